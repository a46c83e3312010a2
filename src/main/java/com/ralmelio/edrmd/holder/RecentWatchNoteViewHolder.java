/*
 * Fills a list row with a recently watched note (image, name and VIP tag). A tap opens the note in
 * a web screen when a network connection exists, and a no-network screen otherwise. The page
 * address joins the item's current note id, the userId and usertoken values read through SPUtils
 * (defaulting to empty strings) and the app version name. onClick uses mData and mContext from
 * BaseHolder, so setData must have bound the row first.
 */
package com.ralmelio.edrmd.holder;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.base.BaseHolder;
import com.ralmelio.edrmd.responsetentity.RecentUpdateListBean;
import com.ralmelio.edrmd.utils.APKVersionCodeUtils;
import com.ralmelio.edrmd.utils.GlideImgManager;
import com.ralmelio.edrmd.utils.NetworkUtil;
import com.ralmelio.edrmd.utils.SPUtils;
import com.ralmelio.edrmd.view.activity.NetNormalActivity;
import com.ralmelio.edrmd.view.activity.WebActivity;

public class RecentWatchNoteViewHolder extends BaseHolder<RecentUpdateListBean> {

    TextView vip_tv;
    ImageView study_img;
    TextView study_content;

    public RecentWatchNoteViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(RecentUpdateListBean data, int position) {
        super.setData(data, position);

        GlideImgManager.glideLoader(data.getImage(),study_img,R.drawable.default_img_3);
        study_content.setText(data.getName());
        // The tag becomes visible only for isVip equal to "1". Null, empty or other values set it
        // INVISIBLE, which also resets a reused row.
        if (data.getIsVip()!=null&&!data.getIsVip().isEmpty()&&data.getIsVip().equals("1")) {
            if (data.getIsVip().equals("1")) {
                vip_tv.setVisibility(View.VISIBLE);
            }
        }else {
            vip_tv.setVisibility(View.INVISIBLE);
        }
    }

    void onClick(){
        // The connection is checked before the address is built, so an offline tap never opens the
        // web screen.
        if (NetworkUtil.isNetworkConnected(mContext)) {
            Intent intent = new Intent(mContext, WebActivity.class);
            // Query parameters are noteId, userId, token and appVersion, in that order. A missing
            // stored value leaves its parameter empty, because SPUtils is given an empty default.
            intent.putExtra("url", "https://app.learning.example/Learning_App/study/v3.0/read?noteId=" + mData.getCurrentNoteId() + "&userId=" + SPUtils.get(mContext, "userId", "") + "&token=" + SPUtils.get(mContext, "usertoken", "")+"&appVersion="+ APKVersionCodeUtils.getVerName(mContext));
            // The current note id is passed a second time under the key "position".
            intent.putExtra("position", mData.getCurrentNoteId());
            mContext.startActivity(intent);
        } else {
            // Offline taps open NetNormalActivity with no extras.
            mContext.startActivity(new Intent(mContext, NetNormalActivity.class));
        }

    }
}
