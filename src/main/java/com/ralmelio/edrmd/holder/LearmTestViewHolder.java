/*
 * Shows one question bank in the Learn list with its cover, name and a VIP badge.
 * LearmTestViewHolder_ViewBinding sets the three view fields and the click on note_item_layout, so
 * these fields stay null until that binding runs. A tap logs a "question" analytics event and then
 * opens QuestionBankChapterActivity with the bank's id and name.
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
import com.ralmelio.edrmd.view.activity.QuestionBankChapterActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * Question bank tile of the Learn tab, in the same layout as LearmNoteViewHolder. Tapping it opens
 * the bank's chapters.
 */
public class LearmTestViewHolder extends BaseHolder<RecentUpdateListBean> {
    ImageView note_img;
    TextView note_title;
    TextView vip_tv;

    public LearmTestViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(RecentUpdateListBean data, int posi) {
        super.setData(data, posi);
        // default_img_3 is passed to GlideImgManager together with the cover URL.
        GlideImgManager.glideLoader(data.getImage(), note_img, R.drawable.default_img_3);
        note_title.setText(data.getName());
        // Null is checked first so equals never runs on null. Only the string "1" shows the badge,
        // and INVISIBLE rather than GONE keeps the badge's space in the row.
        if (data.getIsVip() != null && data.getIsVip().equals("1")) {
            vip_tv.setVisibility(View.VISIBLE);
        } else {
            vip_tv.setVisibility(View.INVISIBLE);
        }
    }

    void onClick(View view) {
        switch (view.getId()) {
            case R.id.note_item_layout:
                // The event is sent before the activity starts, once for each tap that gets
                // through.
                MobclickAgent.onEvent(mContext, "question");
                Intent intent = new Intent(mContext, QuestionBankChapterActivity.class);
                intent.putExtra("bookId", mData.getBookId());
                intent.putExtra("title", mData.getName());
                mContext.startActivity(intent);
                break;
        }
    }
}
