/*
 * Draws one sub-note row in an expandable list, using item_sub_note as the layout. onBindViews
 * caches the name text and icon views and makes the whole row clickable. onUpdateViews fills them
 * from a SubNoteBean and records the row's position. A tap reports that position, with 0 as the
 * second argument, to itemOnClickListener.
 */
package com.ralmelio.edrmd.holder;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.responsetentity.SubNoteBean;
import com.zaihuishou.expandablerecycleradapter.viewholder.AbstractAdapterItem;

public class SubNoteItem extends AbstractAdapterItem implements View.OnClickListener {

    private TextView mName;
    private ImageView mArrow;
    private SubNoteBean mCompany;
    private ImageView see_img;
    private int position;

    @Override
    public int getLayoutResId() {
        return R.layout.item_sub_note;
    }

    @Override
    public void onBindViews(View root) {
        mName = (TextView) root.findViewById(R.id.sub_note_tv);
        see_img = (ImageView) root.findViewById(R.id.see_img);
        root.setOnClickListener(this);
    }

    @Override
    public void onSetViews() {
    }

    @Override
    public void onUpdateViews(Object model, int position) {
        // A model of any other type leaves the views and the stored position as they were after
        // the previous update.
        if (model instanceof SubNoteBean) {
            mCompany = (SubNoteBean) model;
            this.position = position;
            mName.setText(mCompany.getName());
            // Unavailable notes get the suo icon and available ones get yuedu. Seen notes are
            // drawn in #4FAFBC and the others in #333333, and both branches set the colour on
            // every update.
            if (!mCompany.isAvailable()){
                see_img.setImageResource(R.drawable.suo);
            }else {
                see_img.setImageResource(R.drawable.yuedu);
            }
            if (mCompany.isSee()){
                mName.setTextColor(Color.parseColor("#4FAFBC"));
            }else {
                mName.setTextColor(Color.parseColor("#333333"));
            }
        }
    }

    @Override
    public void onClick(View v) {
        itemOnClickListener.ItemOnClick(position, 0);
    }
}
