/*
 * Shows case summaries in a RecyclerView, each row with a cover image, title, detail text, share,
 * answer and like counts, and a like icon. Tapping the row opens CaseDetailsActivity with the case
 * id and ACTION "CASE". Tapping the comment area opens it with ACTION "COMMENT", and tapping the
 * like area posts to the case like endpoint. On a "0000" reply, the like callback flips the
 * record's isLike, moves its like count by one, and redraws the icon and count. Listeners look
 * records up in the current list when they run, not when the row was bound.
 */
package com.ralmelio.edrmd.commonadapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralmelio.edrmd.MyApplication;
import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.responsetentity.CaseListBean;
import com.ralmelio.edrmd.responsetentity.RewardBean;
import com.ralmelio.edrmd.utils.AutoUtils;
import com.ralmelio.edrmd.utils.SPUtils;
import com.ralmelio.edrmd.view.activity.CaseDetailsActivity;
import com.ralmelio.edrmd.view.view.RoundImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tsy.sdk.myokhttp.response.GsonResponseHandler;
import com.tsy.sdk.myokhttp.util.ToastUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyAdapter extends RecyclerView.Adapter<MyAdapter.Holder>{

    /**
     * Held by reference; the like callback mutates these records, so a later rebind shows the new
     * like state and count.
     */
    private List<CaseListBean.DataBean> mCaseListBean;
    private Context mContext;

    public MyAdapter(List<CaseListBean.DataBean> caseListBean,Context context){
        this.mCaseListBean= caseListBean;
        this.mContext=context;

    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // With a null parent, the root layout params from the XML are not applied. The view goes
        // through AutoUtils.auto before the holder looks up its children.
        View view= LayoutInflater.from(mContext).inflate(R.layout.item,null);
        AutoUtils.auto(view);
        return new Holder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int i) {
        // Captured for the click listeners and the like callback, which fetch the record again by
        // this index when they run.
        final int position=i;
        holder.case_title.setText(mCaseListBean.get(i).getTitle());
        holder.case_content.setText(mCaseListBean.get(i).getDetail());
        // The counts are numbers, so +"" turns them into strings. Passing an int straight to
        // setText would make it be read as a string resource id.
        holder.case_sharenum.setText(mCaseListBean.get(i).getShareNum()+"");
        holder.case_commentnum.setText(mCaseListBean.get(i).getAnswerNum()+"");
        holder.case_likenum.setText(mCaseListBean.get(i).getLike()+"");
        // The cover URL is the case upload path plus the record's cover image name; the
        // placeholder shows while it loads.
        Glide.with(mContext).load("http://app.medcase.example/upload/case/"+mCaseListBean.get(i).getCoverImage())
                .apply(new RequestOptions().placeholder(R.drawable.ic_case_placeholder))
                .into(holder.case_img);
        // Each bind sets one of the two icons, so a recycled holder does not keep the icon of its
        // previous row.
        if(mCaseListBean.get(i).isIsLike()){
            holder.case_likeimg.setImageDrawable(mContext.getDrawable(R.drawable.caselike));
        }else {
            holder.case_likeimg.setImageDrawable(mContext.getDrawable(R.drawable.caseunlike));
        }


        holder.case_layout.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, CaseDetailsActivity.class)
                        .putExtra("caseId",mCaseListBean.get(position).getCaseId())
                        .putExtra("ACTION","CASE"));

            }
        });
        holder.case_commentre.setOnClickListener(new View.OnClickListener(){


            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, CaseDetailsActivity.class)
                                .putExtra("caseId",mCaseListBean.get(position).getCaseId())
                                .putExtra("ACTION","COMMENT"));
            }
        });
        // Sends type "1" with the case id. The callback works out the new state by inverting the
        // local isLike rather than reading it from the reply.
        holder.case_likere.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                try {
                    MyApplication.myOkHttp.post()
                            .url("https://app.medcase.example/MedCase_App/case/like/")
                            .jsonParams(new JSONObject()
                                    .put("userId",SPUtils.get(mContext,"userId",""))
                                    .put("token",SPUtils.get(mContext,"usertoken",""))
                                    .put("type","1")
                                    .put("id",mCaseListBean.get(position).getCaseId())
                            .toString())
                            .enqueue(new GsonResponseHandler<RewardBean>() {
                                @Override
                                public void onSuccess(int statusCode, RewardBean bean) {
                                    // A non-"0000" status returns here and onFailure is empty, so
                                    // in both cases the record and the views stay unchanged.
                                    if (!"0000".equals(bean.getStatus())) {
                                        return;
                                    }
                                    //点赞成功或者取消

                                    if(mCaseListBean.get(position).isIsLike()){
                                        ToastUtils.showToast("取消点赞");
                                        mCaseListBean.get(position).setIsLike(false);
                                        mCaseListBean.get(position).setLike(mCaseListBean.get(position).getLike()-1);
                                        holder.case_likeimg.setImageDrawable(mContext.getDrawable(R.drawable.caseunlike));
                                        holder.case_likenum.setText(mCaseListBean.get(position).getLike()+"");
                                    }else{
                                        ToastUtils.showToast("点赞成功");
                                        mCaseListBean.get(position).setIsLike(true);
                                        mCaseListBean.get(position).setLike(mCaseListBean.get(position).getLike()+1);
                                        holder.case_likeimg.setImageDrawable(mContext.getDrawable(R.drawable.caselike));
                                        holder.case_likenum.setText(mCaseListBean.get(position).getLike()+"");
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
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mCaseListBean == null ? 0 : mCaseListBean.size();
    }

    /**
     * Replaces only the list reference and does not notify observers, so rows already bound keep
     * their content until they are rebound.
     */
    public void setData(List<CaseListBean.DataBean> caseListBeanList){
        this.mCaseListBean=caseListBeanList;
    }

    /**
     * Caches each row's views once per inflated row. case_layout, case_commentre and case_likere
     * are the tap targets wired in onBindViewHolder.
     */
    class Holder extends RecyclerView.ViewHolder{
        private RoundImageView case_img;
        private TextView case_title;
        private TextView case_content;
        private TextView case_sharenum;
        private TextView case_commentnum;
        private TextView case_likenum;
        private ImageView case_likeimg;
        private RelativeLayout case_layout;
        private RelativeLayout case_likere;
        private RelativeLayout case_commentre;
        private RelativeLayout case_sharere;


        public Holder(@NonNull View itemView) {
            super(itemView);
            case_img=itemView.findViewById(R.id.case_img);
            case_title=itemView.findViewById(R.id.case_title);
            case_content=itemView.findViewById(R.id.case_content);
            case_sharenum=itemView.findViewById(R.id.case_sharetext);
            case_commentnum=itemView.findViewById(R.id.case_commenttext);
            case_likenum=itemView.findViewById(R.id.case_liketext);
            case_likeimg=itemView.findViewById(R.id.case_likeimg);
            case_layout=itemView.findViewById(R.id.case_layout);
            case_likere=itemView.findViewById(R.id.case_likere);
            case_commentre=itemView.findViewById(R.id.case_commentre);
            case_sharere=itemView.findViewById(R.id.case_sharere);

        }
    }
}
