/*
 * Fills a list row with a related note (image, name, guide text, number of related chapters and a
 * tag). A tap passes the row position to the item click callback from BaseHolder. setData fills
 * the views that the binding class assigned.
 */
package com.ralmelio.edrmd.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.base.BaseHolder;
import com.ralmelio.edrmd.responsetentity.RelatedNoteBean;
import com.ralmelio.edrmd.utils.GlideImgManager;

public class RelateNoteViewHolder extends BaseHolder<RelatedNoteBean> {

    TextView vip_tv;
    ImageView note_img;
    TextView note_title;
    TextView note_money;
    TextView note_browserNum;

    public RelateNoteViewHolder(View itemView) {
        super(itemView);

    }

    @Override
    public void setData(RelatedNoteBean data, int position) {
        super.setData(data, position);

        // The image field holds a path relative to the server root
        GlideImgManager.glideLoader("http://app.learning.example/" + data.getImage(),note_img,R.drawable.default_img_3);
        note_title.setText(data.getName());
        note_money.setText(data.getGuide());
        // A related count of 3 gives the text 关联章节3章.
        note_browserNum.setText("关联章节" + data.getRelateNum() + "章");
        // Here the tag follows availability, not isVip. It is hidden with INVISIBLE for available
        // notes and shown for unavailable ones. Both branches set it, so a reused row is reset.
        if (data.isAvailable()) {
            vip_tv.setVisibility(View.INVISIBLE);
        } else {
            vip_tv.setVisibility(View.VISIBLE);
        }
    }

    void onClick(View view){
        switch (view.getId()) {
            case R.id.note_item_layout:
                // Sends the position to the getItemOnClick listener instead of opening a screen
                // here.
                getItemOnClick().onClickCallbaclk(position);
                break;

        }
    }
}
