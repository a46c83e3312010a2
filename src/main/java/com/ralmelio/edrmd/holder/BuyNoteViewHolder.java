package com.ralmelio.edrmd.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.base.BaseHolder;
import com.ralmelio.edrmd.responsetentity.StudyBean;
import com.ralmelio.edrmd.utils.GlideImgManager;

/**
 * One note that can be bought, drawn like NoteViewHolder. Unlike it, a tap does not open the note:
 * it reports the position to BuyNoteActivity, which creates the order.
 */
public class BuyNoteViewHolder extends BaseHolder<StudyBean> {

    @BindView(R.id.note_img) ImageView note_img;
    @BindView(R.id.note_title) TextView note_title;
    @BindView(R.id.note_money) TextView note_money;
    @BindView(R.id.note_browserNum) TextView note_browserNum;
    @BindView(R.id.vip_tv) TextView vip_tv;

    public BuyNoteViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(StudyBean data, int position) {
        super.setData(data, position);

        // The image path is relative to the same base address as in NoteViewHolder.
        GlideImgManager.glideLoader("http://app.example/" + data.getImage(), note_img, R.drawable.default_img_3);
        note_title.setText(data.getName());
        note_money.setText(data.getGuide());
        note_browserNum.setText(data.getBrowserNum() + "人学习");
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
                if (getItemOnClick() != null) {
                    getItemOnClick().onClickCallbaclk(position);
                }
                break;
        }
    }
}
