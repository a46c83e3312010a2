/*
 * Shows one note in a learning list as a cover image, a title and a VIP marker. A tap on the item
 * layout opens the note details screen for that note's book id.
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
import com.ralmelio.edrmd.view.activity.NoteDetailsActivity;

public class LearmNoteViewHolder extends BaseHolder<RecentUpdateListBean> {
    ImageView note_img;
    TextView note_title;
    TextView vip_tv;
    public LearmNoteViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(RecentUpdateListBean data, int posi) {
        super.setData(data, posi);
        GlideImgManager.glideLoader(data.getImage(), note_img, R.drawable.default_img_3);
        note_title.setText(data.getName());
        // The marker shows only for the exact string "1"; null, empty or any other value hides it,
        // but keeps its space.
        if (data.getIsVip()!=null &&!data.getIsVip().isEmpty() && data.getIsVip().equals("1")) {
            if (data.getIsVip().equals("1")) {
                vip_tv.setVisibility(View.VISIBLE);
            }
        }else {
            vip_tv.setVisibility(View.INVISIBLE);
        }
    }
    /**
     * Only the item layout id is handled; it passes the book id under "note_id", the key the home
     * card also uses to open note details.
     */
    void onClick(View view){
        switch (view.getId()){
            case R.id.note_item_layout:
                Intent intent = new Intent(mContext, NoteDetailsActivity.class);
                intent.putExtra("note_id",mData.getBookId());
                mContext.startActivity(intent);
                break;
        }
    }
}
