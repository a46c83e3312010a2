/*
 * Shows one study-course row from a RecentUpdateListBean: image, name, guide text and a VIP label.
 * When R.id.study_item_layout is tapped, it opens VideoChapterActivity with only the course's
 * subjectId as an extra.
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
import com.ralmelio.edrmd.responsetentity.RecentUpdateListBean;
import com.ralmelio.edrmd.utils.GlideImgManager;
import com.ralmelio.edrmd.view.activity.VideoChapterActivity;

public class StudyViewHolder extends BaseHolder<RecentUpdateListBean> {
    @BindView(R.id.study_img)
    ImageView study_img;
    @BindView(R.id.study_content)
    TextView study_content;
    @BindView(R.id.study_content_guide)
    TextView study_content_guide;
    @BindView(R.id.vip_tv)
    TextView vip_tv;

    public StudyViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(RecentUpdateListBean data, int position) {
        super.setData(data, position);
        // The image helper gets R.drawable.default_img2 as a third argument, unlike the
        // two-argument call in the search video row.
        GlideImgManager.glideLoader(data.getImage(), study_img,R.drawable.default_img2);
        study_content.setText(data.getName());
        study_content_guide.setText(data.getGuide());

        // The label shows only for an isVip value of exactly "1". Every other value, including
        // null and empty, makes it INVISIBLE, and both branches set the visibility on each call.
        if (data.getIsVip()!=null&&!data.getIsVip().isEmpty()&&data.getIsVip().equals("1")) {
            if (data.getIsVip().equals("1")){
                vip_tv.setVisibility(View.VISIBLE);
            }
        }else {
            vip_tv.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick(R.id.study_item_layout)
    void onClick() {
        Intent intent = new Intent(mContext, VideoChapterActivity.class);
        intent.putExtra("subjectId",mData.getSubjectId());
        mContext.startActivity(intent);
    }
}
