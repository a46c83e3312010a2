/*
 * Binds a list of followed-user records to RecyclerView rows, each showing a circular avatar, a
 * name, a level title and a follow button, and lets the button follow or unfollow that user over
 * HTTP. onBindViewHolder fills the row from the record at its position and attaches a click
 * listener. The listener picks the add or cancel endpoint from the button's current text, not from
 * the record. When the server answers with status "0000", the callback writes the new isFocus
 * value into the shared list and swaps the button's text and background, but only if the holder
 * still shows the same position.
 */
package com.ralmelio.edrmd.commonadapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralmelio.edrmd.MyApplication;
import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.responsetentity.MyFollowBean;
import com.ralmelio.edrmd.responsetentity.RewardBean;
import com.ralmelio.edrmd.utils.AutoUtils;
import com.ralmelio.edrmd.utils.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.tsy.sdk.myokhttp.response.GsonResponseHandler;
import com.tsy.sdk.myokhttp.util.ToastUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class FollowAdapter extends RecyclerView.Adapter<FollowAdapter.ViewHolder> {

    private Context context;
    /**
     * Held by reference; follow results are written back into these records, so a later rebind of
     * the row shows the updated state.
     */
    private ArrayList<MyFollowBean.DataBean> beanArrayList;

    class ViewHolder extends RecyclerView.ViewHolder{

        ImageView followheadimg;
        TextView followname;
        TextView followlevel;
        TextView followfollow;

        public ViewHolder(View view) {
            super(view);
            followheadimg = view.findViewById(R.id.follow_headimg);
            followname = view.findViewById(R.id.follow_name);
            followlevel = view.findViewById(R.id.follow_level);
            followfollow = view.findViewById(R.id.follow_follow);
        }
    }

    public FollowAdapter(Context context, ArrayList<MyFollowBean.DataBean> beanArrayList){
        this.context = context;
        this.beanArrayList = beanArrayList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null parent, the root layout params from the XML are not applied. The view goes
        // through AutoUtils.auto before the holder looks up its children.
        View view = LayoutInflater.from(context).inflate(R.layout.item_follow,null);
        AutoUtils.auto(view);
        return new ViewHolder(view);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // This is the position the row was bound for. The network callbacks use it to pick the
        // record to update and to detect whether the holder was rebound in the meantime.
        final int p = position;

        // The avatar URL is the fixed upload path plus the record's head image name. CircleCrop
        // trims the image to a circle, and the placeholder shows until the load completes.
        Glide.with(context).load("http://app.medcase.example/upload/userHead/images/"+beanArrayList.get(position).getHeadImage()).apply(RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.drawable.headplaceholder)).into(holder.followheadimg);
        holder.followname.setText(beanArrayList.get(position).getName());
        // The level value is mapped by a temporary AnswerBaseAdapter built with a null first
        // argument. A null or empty result falls back to the default title "医学小白".
        String level = new AnswerBaseAdapter(null, context).getLevel(beanArrayList.get(position).getLevel());
        holder.followlevel.setText(TextUtils.isEmpty(level) ? "医学小白" : level);

        // The button's text also carries the follow state, because the click listener reads it
        // back to choose follow or unfollow. These strings must match the ones compared below.
        if (beanArrayList.get(position).isIsFocus()){
            holder.followfollow.setText("已关注");
            holder.followfollow.setBackground(context.getResources().getDrawable(R.drawable.follow_followed));
        } else {
            holder.followfollow.setText("关注");
            holder.followfollow.setBackground(context.getResources().getDrawable(R.drawable.follow_tofollow));
        }

        holder.followfollow.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Any text other than "关注" leads to the cancel branch.
                if (TextUtils.equals("关注",holder.followfollow.getText())){ // 当前未关注，则关注
                    try {
                        // The JSON body carries the stored userId and usertoken (an empty string
                        // when absent) and the target's user id. A JSONException from put is only
                        // logged, and in that case the request is never enqueued.
                        MyApplication.myOkHttp.post()
                                .url("https://app.medcase.example/MedCase_App/user/addFollow/")
                                .jsonParams(new JSONObject()
                                        .put("userId", SPUtils.get(context,"userId",""))
                                        .put("token",SPUtils.get(context,"usertoken",""))
                                        .put("followId",beanArrayList.get(position).getUserId()).toString())
                                .enqueue(new GsonResponseHandler<RewardBean>() {
                                    @SuppressLint("UseCompatLoadingForDrawables")
                                    @Override
                                    public void onSuccess(int statusCode, RewardBean bean) {
                                        // Only status "0000" changes anything. Any other status,
                                        // or a call to onFailure, leaves both the record and the
                                        // label as they were.
                                        String status = bean.getStatus();
                                        switch (status){
                                            case "0000" :
                                                ToastUtils.showToast("关注成功"+p);
                                                // The record is updated before the position check,
                                                // so the new state survives even if this holder now
                                                // shows another row. The next bind of position p
                                                // reads it back from isFocus.
                                                beanArrayList.get(p).setIsFocus(true);
                                                // Example: a request is sent for row 3, the user
                                                // scrolls, and the holder is rebound to row 12.
                                                // Because 12 != 3, only row 3's record changes and
                                                // the views are left alone.
                                                if (holder.getAdapterPosition() != p) break;

                                                // Flips whichever label is showing; here it is
                                                // normally still "关注", which becomes "已关注" with the
                                                // followed background.
                                                if (TextUtils.equals("关注",holder.followfollow.getText())){
                                                    holder.followfollow.setText("已关注");
                                                    holder.followfollow.setBackground(context.getResources().getDrawable(R.drawable.follow_followed));
                                                } else if (TextUtils.equals("已关注",holder.followfollow.getText())){
                                                    holder.followfollow.setText("关注");
                                                    holder.followfollow.setBackground(context.getResources().getDrawable(R.drawable.follow_tofollow));
                                                }
                                                break;
                                        }
                                    }

                                    @Override
                                    public void onFailure(int statusCode, String error_msg) {

                                    }
                                });
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        MyApplication.myOkHttp.post()
                                .url("https://app.medcase.example/MedCase_App/user/cancelFollow/")
                                .jsonParams(new JSONObject()
                                        .put("userId", SPUtils.get(context,"userId",""))
                                        .put("token",SPUtils.get(context,"usertoken",""))
                                        .put("followId",beanArrayList.get(position).getUserId()).toString())
                                .enqueue(new GsonResponseHandler<RewardBean>() {
                                    @SuppressLint("UseCompatLoadingForDrawables")
                                    @Override
                                    public void onSuccess(int statusCode, RewardBean bean) {
                                        // This mirrors the follow callback: on "0000", isFocus
                                        // becomes false, and the label flips only if the holder
                                        // still shows position p.
                                        String status = bean.getStatus();
                                        switch (status){
                                            case "0000" :
                                                ToastUtils.showToast("取消关注成功"+p);
                                                beanArrayList.get(p).setIsFocus(false);
                                                if (holder.getAdapterPosition() != p) break;

                                                if (TextUtils.equals("已关注",holder.followfollow.getText())){
                                                    holder.followfollow.setText("关注");
                                                    holder.followfollow.setBackground(context.getResources().getDrawable(R.drawable.follow_tofollow));
                                                } else if (TextUtils.equals("关注",holder.followfollow.getText())){
                                                    holder.followfollow.setText("已关注");
                                                    holder.followfollow.setBackground(context.getResources().getDrawable(R.drawable.follow_followed));
                                                }
                                                break;
                                        }
                                    }

                                    @Override
                                    public void onFailure(int statusCode, String error_msg) {

                                    }
                                });
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows.
        return beanArrayList == null ? 0 : beanArrayList.size();
    }
}
