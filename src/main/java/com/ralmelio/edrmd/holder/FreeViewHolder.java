/*
 * Shows one free note as an image and a name, and opens NoteDetailsActivity with its note id when
 * the row is tapped.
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
import com.ralmelio.edrmd.responsetentity.FreeDataBean;
import com.ralmelio.edrmd.utils.GlideImgManager;
import com.ralmelio.edrmd.view.activity.NoteDetailsActivity;

public class FreeViewHolder extends BaseHolder<FreeDataBean> {
    @BindView(R.id.note_img)
    ImageView note_img;
    @BindView(R.id.note_title)
    TextView note_title;
    @BindView(R.id.note_money)
    TextView note_money;
    @BindView(R.id.note_browserNum)
    TextView note_browserNum;

    public FreeViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(FreeDataBean data, int position) {
        super.setData(data, position);
        // The bean holds only an image path, which is appended to a fixed host to form the URL
        // passed to the loader.
        String img_url = "http://app.notes-host.example/" + data.getImage();
        GlideImgManager.glideLoader(img_url,note_img);
        note_title.setText(data.getName());
    }

    @OnClick({R.id.note_item_layout})
    void onClick() {
        // mData is read at click time, so the tap opens whichever note the holder was last bound
        // to.
        Intent intent = new Intent(mContext, NoteDetailsActivity.class);
        intent.putExtra("note_id", mData.getNoteId());
        mContext.startActivity(intent);
    }
}
