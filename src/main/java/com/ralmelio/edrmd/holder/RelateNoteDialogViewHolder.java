/*
 * Fills a chapter row in a related-notes dialog with the chapter name and a marker shown for
 * unavailable chapters. A tap sends the row position back through the item click callback from
 * BaseHolder.
 */
package com.ralmelio.edrmd.holder;

import android.view.View;
import android.widget.TextView;

import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.base.BaseHolder;
import com.ralmelio.edrmd.responsetentity.RelatedChapterBean;

public class RelateNoteDialogViewHolder extends BaseHolder<RelatedChapterBean> {

    TextView see_img;
    TextView sub_note_tv;


    public RelateNoteDialogViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(RelatedChapterBean data, int position) {
        super.setData(data, position);

        // The marker is shown for an unavailable chapter and removed with GONE otherwise, so it
        // takes no space on available rows.
        if (!data.isAvailable()) {
            see_img.setVisibility(View.VISIBLE);
        } else {
            see_img.setVisibility(View.GONE);
        }
        sub_note_tv.setText(data.getName());

    }

    void onClick(View view){
        switch (view.getId()) {
            case R.id.sub_item:
                // Sends the position to the listener from getItemOnClick, which then decides what
                // the tap does.
                getItemOnClick().onClickCallbaclk(position);
                break;

        }

    }

}
