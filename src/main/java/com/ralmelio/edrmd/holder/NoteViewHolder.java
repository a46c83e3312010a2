/*
 * Binds a StudyBean note to a list card. setData loads the cover from a fixed prefix plus the
 * bean's image path, fills in the title, guide and learner count, and shows the VIP badge only
 * when isVip is "1". Tapping the card logs the analytics event "note_onclick" and opens
 * NoteDetailsActivity with the note id.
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
import com.ralmelio.edrmd.responsetentity.StudyBean;
import com.ralmelio.edrmd.utils.GlideImgManager;
import com.ralmelio.edrmd.view.activity.NoteDetailsActivity;
import com.umeng.analytics.MobclickAgent;

public class NoteViewHolder extends BaseHolder<StudyBean> {

    @BindView(R.id.note_img) ImageView note_img;
    @BindView(R.id.note_title) TextView note_title;
    @BindView(R.id.note_money) TextView note_money;
    @BindView(R.id.note_browserNum) TextView note_browserNum;
    @BindView(R.id.vip_tv) TextView vip_tv;

    public NoteViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(StudyBean data, int position) {
        super.setData(data, position);

        // getImage is appended to a fixed prefix, so it is treated as a relative path here rather
        // than a full address.
        GlideImgManager.glideLoader("http://app.example/" + data.getImage(), note_img, R.drawable.default_img_3);
        note_title.setText(data.getName());
        note_money.setText(data.getGuide());
        // The count is joined with a fixed suffix; a browser count of 120 displays as "120"
        // followed by that suffix.
        note_browserNum.setText(data.getBrowserNum()+"人学习");
        // A null value, an empty value or anything other than "1" takes the else branch. INVISIBLE
        // keeps the badge's layout space, so the card does not reflow.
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
               // The details screen receives the id under the key "note_id";
               // RecentUpdateNoteViewHolder sends its book id under the same key.
               intent.putExtra("note_id",mData.getNoteId());
               mContext.startActivity(intent);
               break;
       }
    }

}
