/*
 * Fills a list row with a recently practised question bank chapter (image, name and VIP tag).
 * Tapping the row opens the chapter's test question screen. setData fills the views that the
 * binding class assigned. onClick reads mData and mContext from BaseHolder, so it relies on
 * setData having bound this row first.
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
import com.ralmelio.edrmd.view.activity.TestQuestionBankActivity;

public class RecentWatchTestViewHolder extends BaseHolder<RecentUpdateListBean> {

    TextView vip_tv;
    ImageView study_img;
    TextView study_content;


    public RecentWatchTestViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(RecentUpdateListBean data, int position) {
        super.setData(data, position);

        GlideImgManager.glideLoader(data.getImage(),study_img,R.drawable.default_img_3);
        study_content.setText(data.getName());
        // The tag is visible only when isVip equals "1". Otherwise it is INVISIBLE, so a reused
        // row never keeps an old tag.
        if (data.getIsVip()!=null&&!data.getIsVip().isEmpty()&&data.getIsVip().equals("1")) {
            if (data.getIsVip().equals("1")) {
                vip_tv.setVisibility(View.VISIBLE);
            }
        }else {
            vip_tv.setVisibility(View.INVISIBLE);
        }
    }

    void onClick(){
        Intent intent = new Intent(mContext, TestQuestionBankActivity.class);
        // The test screen gets the item's current chapter id under "chapterId" and its name under
        // "title".
        intent.putExtra("chapterId", mData.getCurrentChapterId());
        intent.putExtra("title", mData.getName());
        mContext.startActivity(intent);
    }


}
