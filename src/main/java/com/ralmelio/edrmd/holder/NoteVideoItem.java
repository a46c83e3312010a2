package com.ralmelio.edrmd.holder;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.responsetentity.NoteVideoBean;
import com.zaihuishou.expandablerecycleradapter.viewholder.AbstractAdapterItem;

/**
 * Child row of an expandable video list: one NoteVideoBean under a NoteVideoMenuItem chapter, in
 * SubNoteItem's row layout. It shows the name and duration and a lock for unavailable videos; the
 * playing video is highlighted. A tap reports the row's position, with 1 as the second argument
 * when the video is available and 0 when not.
 */
public class NoteVideoItem extends AbstractAdapterItem implements View.OnClickListener {

    private TextView mName;
    private ImageView see_img;
    private NoteVideoBean mVideo;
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
        if (model instanceof NoteVideoBean) {
            mVideo = (NoteVideoBean) model;
            this.position = position;
            // The duration is in seconds; a video of 754.0 shows "name  12:34".
            long seconds = (long) mVideo.getDuration();
            mName.setText(mVideo.getVideoName() + "  " + String.format("%02d:%02d", seconds / 60, seconds % 60));
            if (mVideo.isAvailable()) {
                see_img.setImageResource(R.drawable.yuedu);
            } else {
                see_img.setImageResource(R.drawable.suo);
            }
            if (mVideo.isIsplay()) {
                mName.setTextColor(Color.parseColor("#4FAFBC"));
            } else {
                mName.setTextColor(Color.parseColor("#333333"));
            }
        }
    }

    @Override
    public void onClick(View v) {
        itemOnClickListener.ItemOnClick(position, mVideo != null && mVideo.isAvailable() ? 1 : 0);
    }
}
