/*
 * Fills a list row with a recently watched video course (image, name and VIP tag). Tapping the row
 * opens the video chapter screen for that subject, at the video last watched. setData fills the
 * views that the binding class assigned. onClick reads mData and mContext from BaseHolder, so
 * setData must have run for the row first.
 */
package com.ralmelio.edrmd.holder;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.base.BaseHolder;
import com.ralmelio.edrmd.responsetentity.RecentUpdateListBean;
import com.ralmelio.edrmd.utils.GlideImgManager;
import com.ralmelio.edrmd.view.activity.VideoChapterActivity;

public class RecentWatchViewHolder extends BaseHolder<RecentUpdateListBean> {

    TextView vip_tv;
    ImageView study_img;
    TextView study_content;

    public RecentWatchViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(RecentUpdateListBean data, int position) {
        super.setData(data, position);

        GlideImgManager.glideLoader(data.getImage(),study_img,R.drawable.default_img2);
        study_content.setText(data.getName());
        // Only an isVip value of "1" shows the tag. Any other value, null included, sets it
        // INVISIBLE and resets a reused row.
        if (data.getIsVip()!=null&&!data.getIsVip().isEmpty()&&data.getIsVip().equals("1")) {
            if (data.getIsVip().equals("1")) {
                vip_tv.setVisibility(View.VISIBLE);
            }
        }else {
            vip_tv.setVisibility(View.INVISIBLE);
        }
    }

    void onClick(){
        Intent intent = new Intent(mContext, VideoChapterActivity.class);
        intent.putExtra("subjectId", mData.getSubjectId());
        // Unlike a tap on a recently updated video row, this tap also passes currentVideoId, as
        // well as subjectId.
        intent.putExtra("currentVideoId", mData.getCurrentVideoId());
        mContext.startActivity(intent);
    }

}
