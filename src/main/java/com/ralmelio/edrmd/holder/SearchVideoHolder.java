/*
 * Fills one video-course search result row from a SearchVideoBean. When the row's R.id.note_layout
 * view is tapped, it opens VideoChapterActivity with the course's subjectId and the search keyword
 * as extras.
 */
package com.ralmelio.edrmd.holder;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.base.BaseHolder;
import com.ralmelio.edrmd.responsetentity.SearchVideoBean;
import com.ralmelio.edrmd.utils.GlideImgManager;
import com.ralmelio.edrmd.view.activity.VideoChapterActivity;

public class SearchVideoHolder extends BaseHolder<SearchVideoBean> {

    @BindView(R.id.note_img)
    ImageView note_img;
    @BindView(R.id.note_name)
    TextView note_name;
    @BindView(R.id.subject_name)
    TextView subject_name;
    @BindView(R.id.total_tv)
    TextView total_tv;
    @BindView(R.id.study_num_tv)
    TextView study_num_tv;

    @BindView(R.id.vip_tv)
    TextView vip_tv;

    public SearchVideoHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(SearchVideoBean data, int position) {
        super.setData(data, position);
        GlideImgManager.glideLoader(data.getImage(),note_img);
        note_name.setText(data.getSubjectName());
        subject_name.setText(data.getCollegeName());
        total_tv.setText(data.getTotal()+" 课时");
        study_num_tv.setText(data.getStudyNum()+"人学习");
        // The VIP label is visible only when isVip is exactly "1". A null, empty or any other
        // value makes it INVISIBLE, which keeps its space in the layout. Both branches set the
        // visibility, so a reused holder does not carry over the previous row's state.
        if (data.getIsVip()!=null&&!data.getIsVip().isEmpty()&&data.getIsVip().equals("1")) {
            if (data.getIsVip().equals("1")){
                vip_tv.setVisibility(View.VISIBLE);
            }
        }else {
            vip_tv.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick(R.id.note_layout)
    void onClick(View view) {
        // The id check passes for the note_layout view this method is bound to, which the binding
        // passes in as the clicked view.
        if (view.getId()==R.id.note_layout){
            Intent intent = new Intent(mContext, VideoChapterActivity.class);
            intent.putExtra("subjectId",mData.getSubjectId());
            intent.putExtra("keyword",mData.getKeyword());
            mContext.startActivity(intent);
        }
    }
}
