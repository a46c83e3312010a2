/*
 * Fills one question bank's card and opens that bank's collected chapters on tap. onClick builds
 * the intent from mData and mContext, both fields of BaseHolder, using the note id and name of the
 * bound item.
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
import com.ralmelio.edrmd.view.activity.CollectionChapterActivity;

/**
 * Card for one question bank holding collected questions. A tap opens CollectionChapterActivity,
 * where QuestionBankViewHolder opens the bank's full chapter list instead.
 */
public class CollectionBankViewHolder extends BaseHolder<StudyBean> {

    @BindView(R.id.note_img) ImageView note_img;
    @BindView(R.id.note_title) TextView note_title;
    @BindView(R.id.note_type) TextView note_type;
    @BindView(R.id.note_num) TextView note_num;
    @BindView(R.id.vip_tv) TextView vip_tv;

    public CollectionBankViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(StudyBean data, int position) {
        super.setData(data, position);

        // Unlike BuyNoteViewHolder, the image value is loaded as given, without a base-address
        // prefix.
        GlideImgManager.glideLoader(data.getImage(), note_img, R.drawable.default_img_3);
        note_title.setText(data.getName());
        note_type.setText(data.getGuide());
        // For example, 12 collected questions show "共12题".
        note_num.setText("共" + data.getTotal() + "题");
        // Only the exact string "1" shows the VIP mark. Null or any other value hides it but keeps
        // its space, because it is set INVISIBLE rather than GONE.
        if (data.getIsVip() != null && data.getIsVip().equals("1")) {
            vip_tv.setVisibility(View.VISIBLE);
        } else {
            vip_tv.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick(R.id.note_item_layout)
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.note_item_layout:
                Intent intent = new Intent(mContext, CollectionChapterActivity.class);
                // The note id is passed under the key bookId and the name under title; the
                // receiving activity must read the same keys.
                intent.putExtra("bookId", mData.getNoteId());
                intent.putExtra("title", mData.getName());
                mContext.startActivity(intent);
                break;
        }
    }
}
