/*
 * Binds a RecentUpdateListBean to a note card with the same view ids as NoteViewHolder: cover,
 * title, guide, learner count, and a VIP badge shown only for "1". A tap logs "note_onclick" and
 * opens NoteDetailsActivity.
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
import com.ralmelio.edrmd.view.activity.NoteDetailsActivity;
import com.umeng.analytics.MobclickAgent;

public class RecentUpdateNoteViewHolder extends BaseHolder<RecentUpdateListBean> {

    @BindView(R.id.note_img) ImageView note_img;
    @BindView(R.id.note_title) TextView note_title;
    @BindView(R.id.note_money) TextView note_money;
    @BindView(R.id.note_browserNum) TextView note_browserNum;
    @BindView(R.id.vip_tv) TextView vip_tv;

    public RecentUpdateNoteViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(RecentUpdateListBean data, int position) {
        super.setData(data, position);

        // The image value is used as given, unlike NoteViewHolder, which adds a fixed prefix.
        GlideImgManager.glideLoader(data.getImage(), note_img, R.drawable.default_img_3);
        note_title.setText(data.getName());
        note_money.setText(data.getGuide());
        // A browser count of 45 displays as "45" followed by the fixed suffix.
        note_browserNum.setText(data.getBrowserNum()+"人学习");
        // A null value, an empty value or anything other than "1" makes the badge INVISIBLE, which
        // keeps its space in the layout.
        if(data.getIsVip() != null && !data.getIsVip().isEmpty() && data.getIsVip().equals("1")){
            if(data.getIsVip().equals("1")){
                vip_tv.setVisibility(View.VISIBLE);
            }
        }else{
            vip_tv.setVisibility(View.INVISIBLE);
        }

    }
    @OnClick(R.id.note_item_layout)
    void onClick(View view) {
        switch (view.getId()){
            case R.id.note_item_layout:
                MobclickAgent.onEvent(mContext, "note_onclick");
                Intent intent = new Intent(mContext, NoteDetailsActivity.class);
                // Sends getBookId under "note_id", the same key NoteViewHolder uses for its note
                // id, so both lists open the same details screen.
                intent.putExtra("note_id",mData.getBookId());
                mContext.startActivity(intent);
                break;
        }
    }

}
