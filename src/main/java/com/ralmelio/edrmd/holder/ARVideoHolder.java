package com.ralmelio.edrmd.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.base.BaseHolder;
import com.ralmelio.edrmd.responsetentity.ARVideoBean;
import com.ralmelio.edrmd.utils.GlideImgManager;

/**
 * One AR video tile: cover, name and view count, a lock on videos that need VIP and a "播放中"
 * mark on the playing one. A tap reports the position to ARVideoActivity, which plays the video
 * or offers VIP.
 */
public class ARVideoHolder extends BaseHolder<ARVideoBean> {

    @BindView(R.id.ar_video_img) ImageView ar_video_img;
    @BindView(R.id.ar_video_lock_img) ImageView ar_video_lock_img;
    @BindView(R.id.ar_video_playing_tv) TextView ar_video_playing_tv;
    @BindView(R.id.ar_video_name) TextView ar_video_name;
    @BindView(R.id.ar_video_look_number) TextView ar_video_look_number;

    public ARVideoHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(ARVideoBean data, int position) {
        super.setData(data, position);
        GlideImgManager.glideLoader(data.getCoverUrl(), ar_video_img, R.drawable.default_img2);
        ar_video_name.setText(data.getVideoName());
        // Same wording as the activity's header, e.g. "观看12次".
        ar_video_look_number.setText("观看" + data.getViewNum() + "次");
        ar_video_lock_img.setVisibility(data.isAvailable() ? View.GONE : View.VISIBLE);
        ar_video_playing_tv.setVisibility(data.isPlaying() ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.ar_video_layout)
    void onClick(View view) {
        if (getItemOnClick() != null) {
            getItemOnClick().onClickCallbaclk(position);
        }
    }
}
