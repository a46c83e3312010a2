/*
 * Shows one case: init reads the caseId extra, then fetches the case together with its first page
 * of eight answers, and fills the title, text fields, images and answer list. More answer pages
 * come only from pull-to-load-more, through initInternet, which appends to the shared dataBeans
 * list; asking for page 1 replaces the list instead, which happens after a new answer is posted.
 * CommentAdapter renders that same list and sends a like toggle for each row, while ImageAdapter
 * renders the case images, and tapping one opens ImagePagerActivity. mShowPage holds the last page
 * requested and is stepped back when a later page fails, so the next pull asks for that page
 * again.
 */
package com.ralmelio.edrmd.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralmelio.edrmd.MyApplication;
import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.base.BaseActivity;
import com.ralmelio.edrmd.responsetentity.CaseCommentBean;
import com.ralmelio.edrmd.responsetentity.CaseDetailsBean;
import com.ralmelio.edrmd.responsetentity.RewardBean;
import com.ralmelio.edrmd.utils.AutoUtils;
import com.ralmelio.edrmd.utils.GlideImgManager;
import com.ralmelio.edrmd.utils.SPUtils;
import com.ralmelio.edrmd.utils.TimeUtil;
import com.ralmelio.edrmd.utils.TimeUtils;
import com.ralmelio.edrmd.view.view.CommentDialog;
import com.ralmelio.edrmd.view.view.CustomListView;
import com.ralmelio.edrmd.view.view.RoundImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.tsy.sdk.myokhttp.response.GsonResponseHandler;
import com.tsy.sdk.myokhttp.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CaseDetailsActivity extends BaseActivity {


    RoundImageView detailsLinkimg;
    TextView detailsInfo;
    TextView detailsDisease;
    TextView detailsMethod;
    CustomListView detailsListview;
    TextView detailsComment;
    NestedScrollView casedetailsScroll;
    View detailsView;
    TextView casedetailsTitle;
    TextView casedetailsTime;
    ImageView headBack;
    TextView headTitle;
    TextView tvCasecommentCase;
    ImageView ivCasecommentCase;
    RelativeLayout rlCasecommentDialog;
    CustomListView lvCasedatailsComment;
    LinearLayout mylayout;
    LinearLayout llCasedatailsNocomment;
    TextView tvCasecommentComment;
    TextView casedetailsDisease;
    TextView casedetailsMethod;
    TextView casedetailsInfo;
    SmartRefreshLayout srCasedetails;
    AppBarLayout mAppBarLayout;
    CoordinatorLayout mainContent;
    /**
     * Created once in init and reused for every answer. Its send button gets a new click listener
     * each time the comment box is tapped.
     */
    private CommentDialog dialog;
    private String caseId;
    /**
     * Answer total from the case response. It is raised by one after each successful post, so the
     * header shows the new total without fetching the case again.
     */
    private int mCommentCount;
    /**
     * Full URL of the case's link image, built with the same prefix used to load detailsLinkimg.
     */
    private String linkImg;

    //  回答列表节点
    private ArrayList<CaseDetailsBean.DataBean.AnswerDataBean> dataBeans = new ArrayList<>();
    /**
     * Holds the very list object dataBeans, not a copy, so clear/add calls in the activity
     * followed by setAdapter or notifyDataSetChanged are what update the rows.
     */
    private CommentAdapter commentAdapter = new CommentAdapter(CaseDetailsActivity.this, dataBeans);
    /**
     * Last answer page requested. Page 1 arrives with the case details, so the first load-more
     * asks for page 2.
     */
    private int mShowPage = 1;

    @Override
    protected void init() {
        // The layout must be set before binding, because ButterKnife looks the views up in the
        // activity's window.
        setContentView(R.layout.activity_casedetails);
        ButterKnife.bind(this);
        // Sent as the case id in every request made by this screen.
        caseId = getIntent().getStringExtra("caseId");
        dialog = new CommentDialog(this);
        // Refresh and auto load-more are turned off, so a page is fetched only when the user pulls
        // up at the bottom.
        srCasedetails.setEnableAutoLoadMore(false);
        srCasedetails.setEnableRefresh(false);
        srCasedetails.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request. initInternet steps it back if that page
                // fails or comes back with no data.
                mShowPage ++;
                initInternet(mShowPage);
            }
        });
        initData(caseId);
    }


    /**
     * Returns the status bar height in pixels, read from the platform's status_bar_height dimen,
     * or 0 when that resource id is not found. The starting value of -1 is never returned.
     */
    private int fun1() {
        /**
         * 获取状态栏高度——方法1
         * */
        int statusBarHeight1 = -1;
        //获取status_bar_height资源的ID
        int resourceId = this.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            statusBarHeight1 = this.getResources().getDimensionPixelSize(resourceId);
        }else {
            statusBarHeight1 = 0;
        }
        return statusBarHeight1;
    }




    /**
     * Opens the image pager at the tapped index. The list goes through the Serializable extra
     * overload, which ArrayList satisfies.
     */
    protected void imageBrower(int position, ArrayList<String> urls2) {
        Intent intent = new Intent(this, ImagePagerActivity.class);
        intent.putExtra("image_state", "List");
        intent.putExtra("image_urls", urls2);
        intent.putExtra("image_index", position);
        startActivity(intent);
    }

//  得到病例详情数据
    private void initData(String caseId) {
        // Building the JSON body can throw JSONException. In that case the request is never sent
        // and only a stack trace is printed.
        try {
            MyApplication.myOkHttp.post()// post请求
                    .url("http://app.casebook.example/Casebook_App/case/single/")
                    .jsonParams(new JSONObject().put("userId", SPUtils.get(CaseDetailsActivity.this, "userId", ""))
                            .put("token", SPUtils.get(CaseDetailsActivity.this, "usertoken", ""))
                            .put("caseId", caseId)
                            .put("showPage", "1")
                            .put("pageSize", "8")
                            .toString())
                    .enqueue(new GsonResponseHandler<CaseDetailsBean>() {
                        @Override
                        public void onSuccess(int statusCode, CaseDetailsBean response) {
                            // Only status 0000 fills the screen. Any other status leaves every
                            // view unchanged and shows no message.
                            switch (response.getStatus()) {
                                case "0000":
//                                  标题
                                    headTitle.setText(response.getData().getCaseData().getTitle());
                                    casedetailsTitle.setText(response.getData().getCaseData().getTitle());
//                                    病例背景
                                    detailsInfo.setText(response.getData().getCaseData().getInfo());
//                                    病例信息
                                    detailsDisease.setText(response.getData().getCaseData().getRecord());
//                                    处理方法
                                    detailsMethod.setText(response.getData().getCaseData().getMethod());
//                                    发布时间
                                    casedetailsTime.setText("医得:"+ TimeUtils.getStrTime(response.getData().getCaseData().getCreateTime()));
//                                    相关评论
                                    detailsComment.setText("相关评论("+response.getData().getCaseData().getAnswerCount()+")");
                                    mCommentCount = response.getData().getCaseData().getAnswerCount();
                                    // With zero answers the empty placeholder is shown and the
                                    // adapter is not attached. A first answer posted later
                                    // attaches it through initInternet(1).
                                    if (response.getData().getCaseData().getAnswerCount() == 0) {
                                        llCasedatailsNocomment.setVisibility(View.VISIBLE);
                                    }else {
                                        // Appends rather than replaces. dataBeans starts empty, so
                                        // at this point it holds exactly this first page.
                                        dataBeans.addAll(response.getData().getAnswerData());
                                        lvCasedatailsComment.setAdapter(commentAdapter);
                                    }
//                                    病例图片
                                    GlideImgManager.glideLoaderImg("http://app.casebook.example/upload/case/" + response.getData().getCaseData().getLinkImage(),detailsLinkimg);
                                    linkImg = "http://app.casebook.example/upload/case/" + response.getData().getCaseData().getLinkImage();
                                    // The anonymous click listener below captures this list and
                                    // casts it to ArrayList when an image is tapped.
                                    List<String> caseImage = response.getData().getCaseData().getCaseImage();
                                    detailsListview.setAdapter(new ImageAdapter(CaseDetailsActivity.this, caseImage));
                                    detailsListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                            imageBrower(i, (ArrayList<String>) caseImage);
                                        }
                                    });

                                    // Posted with a 1 ms delay so it runs after the lists just
                                    // filled have been laid out. This leaves the page at its top
                                    // instead of wherever the layout change moved it.
                                    casedetailsScroll.postDelayed( new Runnable() {
                                        public void run() {
                                            casedetailsScroll.scrollTo(0, 0);
                                        }
                                    }, 1 );
                                    break;
                            }
                        }

                        @Override
                        public void onFailure(int statusCode, String error) {
                            // A failed request only shows the error text, and the views stay
                            // empty.
                            ToastUtils.showToast(error);
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * One click handler for the comment box, the case/answers jump icon, the back header and the
     * link image, chosen by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_casecomment_comment:
//                  评论
                dialog.show();
                dialog.findViewById(R.id.comment_send).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            MyApplication.myOkHttp.post()
                                    .url("http://app.casebook.example/Casebook_App/case/answer/")// post请求
                                    .jsonParams(new JSONObject()
                                            .put("userId", SPUtils.get(CaseDetailsActivity.this, "userId", ""))
                                            .put("token", SPUtils.get(CaseDetailsActivity.this, "usertoken", ""))
                                            .put("caseId", caseId)
                                            .put("client", "Android")
                                            .put("content", URLEncoder.encode(((EditText) dialog.findViewById(R.id.comment_edit)).getText().toString().trim()).replaceAll("\\+", "%20"))
                                            .toString())
                                    .enqueue(new GsonResponseHandler<RewardBean>() {
                                        @Override
                                        public void onSuccess(int i, RewardBean response) {
                                            // Only status 0000 clears the box, closes the dialog
                                            // and reloads. Any other status leaves the dialog open
                                            // with its text.
                                            switch (response.getStatus()) {
                                                case "0000":
                                                    ToastUtils.showToast(CaseDetailsActivity.this.getString(R.string.sendsuccess));
                                                    ((EditText) dialog.findViewById(R.id.comment_edit)).setText("");
                                                    dialog.dismiss();
                                                    // Shows the count plus one and then increments it.
                                                    // With 3 answers, the header reads 4 and
                                                    // mCommentCount becomes 4.
                                                    detailsComment.setText("相关评论("+(mCommentCount + 1)+")");
                                                    mCommentCount += 1;
                                                    // Resets paging and reloads page 1, which clears
                                                    // dataBeans and rebinds the adapter so the new
                                                    // answer appears.
                                                    mShowPage = 1;
                                                    initInternet(1);
                                                    // Hides the empty placeholder that was shown when
                                                    // the case had no answers.
                                                    if (llCasedatailsNocomment.getVisibility() == View.VISIBLE) {
                                                        llCasedatailsNocomment.setVisibility(View.GONE);
                                                    }
                                                    break;
                                            }
                                        }

                                        @Override
                                        public void onFailure(int i, String s) {

                                        }
                                    });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
            case R.id.iv_casecomment_case:
                // Scroll offset just below detailsView.
                int moveLen = detailsView.getBottom();
                // The label text picks the direction: if it equals the fixed case label the page
                // goes to the top, otherwise to just below detailsView. Nothing in this handler
                // changes the label.
                if (tvCasecommentCase.getText().equals("病例")){
                    casedetailsScroll.scrollTo(0, 0);
                }else {
                    casedetailsScroll.scrollTo(0, moveLen);
                }
                break;
            case R.id.header_back:
                finish();
                break;
            case R.id.details_linkimg:
//                  病例相关笔记
                MobclickAgent.onEvent(this, "case_linkimg");
                Intent intent = new Intent(this, RelatedNoteActivity.class);
                intent.putExtra("caseId", caseId);
                startActivity(intent);
                break;
        }
    }

    /**
     * Binds the views again after the base onCreate. init also binds them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    /**
     * 加载数据
     */
    private void initInternet(int showPage) {
        try {
            MyApplication.myOkHttp.post()
                    .url("http://app.casebook.example/Casebook_App/case/answerList/")// post请求
                    .jsonParams(new JSONObject()
                            .put("userId", SPUtils.get(this, "userId", ""))
                            .put("token", SPUtils.get(this, "usertoken", ""))
                            .put("caseId", caseId)
                            .put("showPage", String.valueOf(showPage))
                            .put("pageSize", "8")
                            .toString())
                    .enqueue(new GsonResponseHandler<CaseCommentBean>() {
                        @Override
                        public void onSuccess(int i, CaseCommentBean response) {
                            switch (response.getStatus()) {
                                case "0000":
                                    if (response.getData() != null) {
                                        // A short page, with fewer than 8 items, is reported as
                                        // the end. Load-more is not turned off here, so the user
                                        // can pull again.
                                        if (response.getData().size() < 8) {
                                            ToastUtils.showToast("已经全部加载完成");
                                        }
                                        if (showPage == 1) {
                                            if (commentAdapter != null) {
                                                // Page 1 clears first so the list mirrors the
                                                // server's first page, for example right after a new
                                                // answer is posted.
                                                dataBeans.clear();
                                                List<?> data = response.getData();
                                                for (int j = 0; j < data.size(); j++) {
                                                    // Each element is converted on its own. A failed
                                                    // conversion yields null, and that null is added as
                                                    // it is.
                                                    CaseDetailsBean.DataBean.AnswerDataBean answerDataBean = modelA2B(data.get(j), CaseDetailsBean.DataBean.AnswerDataBean.class);
                                                    dataBeans.add(answerDataBean);
                                                }
                                                // setAdapter rather than notifyDataSetChanged,
                                                // because the adapter may never have been attached
                                                // when the case had no answers.
                                                lvCasedatailsComment.setAdapter(commentAdapter);
                                            }
                                        } else {
                                            List<?> data = response.getData();
                                            // 此处不能直接赋值,response.getData()的元素不是AnswerDataBean,需通过Gson转化为JSON后再转化为JavaBean
                                            for (int j = 0; j < data.size(); j++) {
                                                CaseDetailsBean.DataBean.AnswerDataBean answerDataBean = modelA2B(data.get(j), CaseDetailsBean.DataBean.AnswerDataBean.class);
                                                dataBeans.add(answerDataBean);
                                            }
                                            commentAdapter.notifyDataSetChanged();
                                            // Stops the load-more footer once the appended rows
                                            // are shown.
                                            srCasedetails.finishLoadMore();
                                        }
                                    } else {
                                        // Null data is taken as past the end. For example, if page
                                        // 3 comes back null, mShowPage goes from 3 to 2 and the
                                        // next pull asks for 3 again.
                                        mShowPage --;
                                        srCasedetails.finishLoadMore();
                                        ToastUtils.showToast("已经全部加载完成");
                                    }
                                    break;
                                default:
                                    // Page 1 is never stepped back, so mShowPage stays at 1 or
                                    // more.
                                    if (showPage != 1) {
                                        mShowPage --;
                                    }
                                    srCasedetails.finishLoadMore();
                                    ToastUtils.showToast("加载失败");
                                    break;
                            }
                        }

                        @Override
                        public void onFailure(int i, String s) {
                            // Same step-back rule as for a non-0000 status, so a failed later page
                            // is asked for again on the next pull.
                            if (showPage != 1) {
                                mShowPage --;
                            }
                            srCasedetails.finishLoadMore();
                            ToastUtils.showToast(s);
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

//  用于转换Gson
    public <B> B modelA2B(Object A, Class<B> B) {
        try {
            Gson gs = new Gson();
            B b = gs.fromJson(gs.toJson(A), B);
            Log.d("tagss", "modelA2B " + "A=" + A.getClass() + " B=" + B + " 转换后=" + b);
            return b;
        } catch (Exception e) {
            Log.e("tagss", "modelA2B " + "Exception=" + A.getClass() + " " + B + " " + e.getMessage());
            return null;
        }
    }


    /**
     * Renders the answers from the list it was given, recycling rows through ViewHolder tags, and
     * sends a like toggle for each row.
     */
    class CommentAdapter extends BaseAdapter {
        private List<CaseDetailsBean.DataBean.AnswerDataBean> mComment;
        private Context mContext;

        public CommentAdapter(Context context, List<CaseDetailsBean.DataBean.AnswerDataBean> comment) {
            mContext = context;
            mComment = comment;
        }

        @Override
        public int getCount() {
            return mComment.size();
        }

        @Override
        public Object getItem(int position) {
            return mComment.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            ViewHolder holder = null;
            final View vv;
            // A new row is inflated and its views are cached in a ViewHolder tag. A recycled row
            // reuses that holder.
            if (view == null) {
                holder = new ViewHolder();
                vv = LayoutInflater.from(mContext).inflate(R.layout.item_casecomment, null);
                AutoUtils.auto(vv);
                holder.rl_casecomment_rl = vv.findViewById(R.id.rl_casecomment_rl);
                holder.iv_casecomment_userhead = vv.findViewById(R.id.iv_casecomment_userhead);
                holder.iv_casecomment_like = vv.findViewById(R.id.iv_casecomment_like);
                holder.tv_casecomment_username = vv.findViewById(R.id.tv_casecomment_username);
                holder.tv_casecomment_content = vv.findViewById(R.id.tv_casecomment_content);
                holder.tv_casecomment_time = vv.findViewById(R.id.tv_casecomment_time);
                holder.v_casecomment_line = vv.findViewById(R.id.v_casecomment_line);
                vv.setTag(holder);
            } else {
                vv = view;
                holder = (ViewHolder) vv.getTag();
            }
            // Reset first, because a recycled row may be a former last row with its divider
            // hidden.
            holder.v_casecomment_line.setVisibility(View.VISIBLE);

//            供点赞回调使用
            ViewHolder finalHolder = holder;

//          数据渲染
            Glide.with(mContext).load("http://app.casebook.example/upload/userHead/images/" + mComment.get(position).getHeadImage()).apply(RequestOptions.bitmapTransform(
                    new CircleCrop()).placeholder(R.drawable.headplaceholder)).into(holder.iv_casecomment_userhead);
            holder.tv_casecomment_username.setText(mComment.get(position).getUserName());
            // Content is stored URL-encoded, as the send path encodes it, so it is decoded for
            // display.
            holder.tv_casecomment_content.setText(URLDecoder.decode(mComment.get(position).getContent()));
            // createTime is passed to Date as epoch milliseconds.
            holder.tv_casecomment_time.setText(TimeUtil.getTimeFormatText(new Date(mComment.get(position).getCreateTime())));
            // Hides the divider on the last row only. With 5 answers, only position 4 hides it.
            if ((position + 1) == mComment.size()){
                holder.v_casecomment_line.setVisibility(View.GONE);
            }
//            判断点赞状态
            if (mComment.get(position).isIsLike()){
                Glide.with(mContext).load(R.drawable.ic_casecomment_like).into(holder.iv_casecomment_like);
            }else if(!mComment.get(position).isIsLike()) {
                Glide.with(mContext).load(R.drawable.ic_casecomment_unlike).into(holder.iv_casecomment_like);
            }


            // Sends type 2 with the answer id. The request does not say like or unlike, so once
            // the server replies 0000 the local isLike decides which way the row flips.
            holder.iv_casecomment_like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        MyApplication.myOkHttp.post()// post请求
                                .url("http://app.casebook.example/Casebook_App/case/like/")
                                .jsonParams(new JSONObject().put("userId", SPUtils.get(mContext, "userId", ""))
                                        .put("token", SPUtils.get(mContext, "usertoken", ""))
                                        .put("type", "2")
                                        .put("id", mComment.get(position).getAnswerId())
                                        .toString())
                                .enqueue(new GsonResponseHandler<RewardBean>() {
                                    @Override
                                    public void onSuccess(int i, RewardBean response) {
                                        if (!"0000".equals(response.getStatus())) {
                                            return;
                                        }
//                                                点亮之前已经点过赞
                                        if (mComment.get(position).isIsLike()){
                                            ToastUtils.showToast("取消点赞");
                                            mComment.get(position).setIsLike(false);
                                            mComment.get(position).setLike(mComment.get(position).getLike() - 1);
                                            Glide.with(mContext).load(R.drawable.ic_casecomment_unlike).into(finalHolder.iv_casecomment_like);

//                                            没点过赞
                                        }else {
                                            ToastUtils.showToast("点赞成功");
                                            mComment.get(position).setIsLike(true);
                                            mComment.get(position).setLike(mComment.get(position).getLike() + 1);
                                            Glide.with(mContext).load(R.drawable.ic_casecomment_like).into(finalHolder.iv_casecomment_like);
                                        }
                                    }

                                    @Override
                                    public void onFailure(int i, String s) {
                                    }
                                });
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });


            return vv;
        }


        /**
         * Caches a row's views so a recycled row skips findViewById.
         */
        class ViewHolder {
            RelativeLayout rl_casecomment_rl;
            ImageView iv_casecomment_userhead;
            ImageView iv_casecomment_like;
            TextView tv_casecomment_username;
            TextView tv_casecomment_content;
            TextView tv_casecomment_time;
            View v_casecomment_line;
        }
    }

    /**
     * Renders case images from a list of file names. A null list counts as empty.
     */
    class ImageAdapter extends BaseAdapter {

        private Context mContext;
        private List<String> mImg;

        public ImageAdapter(Context context, List<String> img) {
            mContext = context;
            mImg = img;
        }

        @Override
        public int getCount() {
            return mImg == null ? 0 : mImg.size();
        }

        @Override
        public Object getItem(int position) {
            return mImg.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            ViewHolder holder = null;
            View vv;
            if (view == null) {
                holder = new ViewHolder();
                vv = LayoutInflater.from(mContext).inflate(R.layout.item_case, null);
                AutoUtils.auto(vv);
                holder.item_img = vv.findViewById(R.id.item_img);
                vv.setTag(holder);
            } else {
                vv = view;
                holder = (ViewHolder) vv.getTag();
            }

            // The file name from the response is appended to the case upload path.
            Glide.with(mContext).load("http://app.casebook.example/upload/case/" + mImg.get(position)).into(holder.item_img);
            return vv;
        }

        class ViewHolder {
            ImageView item_img;
        }
    }
}
