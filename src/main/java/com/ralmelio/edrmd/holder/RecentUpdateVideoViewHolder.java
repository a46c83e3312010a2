/*
 * Fills a list row with a recently updated video course item (cover, name, college name, class
 * period, learner count and a VIP tag). Tapping the row opens the video chapter screen for the
 * item's subject. The binding class assigns the view fields before setData runs. OnClickBt reads
 * mData and mContext from BaseHolder, so it depends on setData having bound this row first.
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
import com.umeng.analytics.MobclickAgent;

public class RecentUpdateVideoViewHolder extends BaseHolder<RecentUpdateListBean> {

    TextView vip_tv;
    ImageView note_img;
    TextView note_title;
    TextView collegeName;
    TextView classPeriod;
    TextView studyNum;


    public RecentUpdateVideoViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(RecentUpdateListBean data, int position) {
        super.setData(data, position);

        // The video cover uses default_img2 as its fallback, not the default_img_3 used by the
        // question bank rows.
        GlideImgManager.glideLoader(data.getImage(),note_img,R.drawable.default_img2);

        note_title.setText(data.getName());
        collegeName.setText(data.getCollegeName());
        // Concatenating with an empty string turns the period value into text, whatever its type.
        classPeriod.setText(data.getClassPeriod()+"");
        // A study count of 35 gives the text 35人加入学习.
        studyNum.setText(data.getStudyNum() + "人加入学习");
        // The tag shows only when isVip equals "1". Every other value, null included, hides it
        // while keeping its space. Both branches set the visibility so that a reused row is reset.
        if (data.getIsVip()!=null&&!data.getIsVip().isEmpty()&&data.getIsVip().equals("1")) {
            if (data.getIsVip().equals("1")) {
                vip_tv.setVisibility(View.VISIBLE);
            }
        }else {
            vip_tv.setVisibility(View.INVISIBLE);
        }
    }

    void OnClickBt(View view){
        // Logs the analytics event "video_onclick" and then opens the chapter screen. Only
        // subjectId is passed, with no starting video.
        MobclickAgent.onEvent(mContext,"video_onclick");
        Intent intent = new Intent(mContext, VideoChapterActivity.class);
        intent.putExtra("subjectId", mData.getSubjectId());
        mContext.startActivity(intent);
    }


}
