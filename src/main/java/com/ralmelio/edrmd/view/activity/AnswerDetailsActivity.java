/*
 * Shows one question and its answers in a pull-to-refresh list. The signed-in user can like,
 * answer, comment, reward, report, accept or send a reminder, and can share the question. init
 * takes the question id from a link's query or from an intent extra, then initInternet posts a
 * page request. On success, the adapter gets a header row for the question followed by every
 * answer loaded so far. Refresh resets the page counter and the answer list, and load-more raises
 * the counter and appends. Row click handlers post actions to the server, and those that change
 * content reload from page one; sharing first asks for storage permission through a map of request
 * codes to callbacks.
 */
package com.ralmelio.edrmd.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmelio.edrmd.MyApplication;
import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.base.BaseActivity;
import com.ralmelio.edrmd.responsetentity.AnswerBean;
import com.ralmelio.edrmd.responsetentity.RewardBean;
import com.ralmelio.edrmd.serach.PassingData;
import com.ralmelio.edrmd.utils.APKVersionCodeUtils;
import com.ralmelio.edrmd.utils.AutoUtils;
import com.ralmelio.edrmd.utils.SPUtils;
import com.ralmelio.edrmd.utils.TimeUtil;
import com.ralmelio.edrmd.view.EdrmdDialog;
import com.ralmelio.edrmd.view.other.TypeBaseViewHolder;
import com.ralmelio.edrmd.view.view.baseui.BaseDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shuyu.textutillib.RichTextView;
import com.shuyu.textutillib.listener.SpanAtUserCallBack;
import com.shuyu.textutillib.model.TopicModel;
import com.shuyu.textutillib.model.UserModel;
import com.tsy.sdk.myokhttp.response.GsonResponseHandler;
import com.tsy.sdk.myokhttp.util.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class AnswerDetailsActivity extends BaseActivity {
    @BindView(R.id.details_smartrefresh)
    SmartRefreshLayout detailsSmartrefresh;
    @BindView(R.id.details_recyclerviewl)
    RecyclerView detailsRecyclerviewl;

    @BindView(R.id.headshare)
    ImageView headShare;
    @BindView(R.id.headtitle)
    TextView headTitle;
    @BindView(R.id.headback)
    ImageView headBack;

    /**
     * Report reasons shown by EdrmdDialog. The picked list index plus one becomes the reportType
     * that initReport sends, so the order here fixes codes 1 to 5: index 0 sends 1 and index 4
     * sends 5.
     */
    ArrayList<String> strings = new ArrayList<>();

    /**
     * Question id sent with every request and share link. It is null when a link's query has no
     * "=", and it stays null for the rest of the screen's life.
     */
    private String questionId;
    private PassingData passingData;
    private AnswerBean.DataBean data;
    private AnswerDetailsAdapter adapter;
    private ShareAction mShareAction;
    /**
     * sharetitle and sharecontent are filled only by a successful initInternet response. Before
     * the first one arrives both are null, so a share made then carries no title or description.
     */
    private String sharetitle;
    private String sharecontent;
    /**
     * A single PopupWindow is reused by the header and answer menu buttons. Each open replaces its
     * content view, size flags and dismiss listener, so settings from one row type can carry over
     * to the other.
     */
    private PopupWindow popupWindow;
    /**
     * Shared by header binds: it is cleared and refilled on each bind, and the LabelAdapter built
     * in that bind holds this same list object.
     */
    private ArrayList<String> labelList = new ArrayList<String>();
    private String TAG = "SSS";

    static {
        // Assigns a static field of the footer class, so the text applies to every ClassicsFooter
        // in the process once this class is loaded, not only to this screen.
        ClassicsFooter.REFRESH_FOOTER_PULLING = "\u91ca\u653e\u52a0\u8f7d";
    }

    /**
     * Builds the screen. It resolves questionId first, then prepares the adapter, popup, report
     * reasons and share board, then loads the first page and wires refresh and load-more.
     * questionId must be set before initInternet runs, because the request body reads it.
     */
    @Override
    protected void init() {

        setContentView(R.layout.activity_answerdetails);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // A non-null Uri means the activity was opened through a link rather than by an in-app
        // intent carrying the "id" extra.
        Uri data = intent.getData();
        if (data != null) {
            // Link opens are only honoured when a userId is stored. Otherwise a toast is shown,
            // the login screen is started and this activity is finished.
            if (SPUtils.contains(this, "userId")) {
                String query = data.getQuery();
                // Takes the text after the first "=" up to the next "&", so the query
                // "questionId=42&from=share" gives "42". The name of the first key is not checked,
                // so any first parameter's value is used.
                questionId = query != null && query.contains("=") ? query.split("=", 2)[1].split("&")[0] : null;
            } else {
                ToastUtils.showToast("登录了解更多详情");
                Intent intent1 = new Intent(this, LoginActivity2.class);
                startActivity(intent1);
                finish();
            }
        } else {
            questionId = intent.getStringExtra("id");
        }
        // The adapter is created here but attached to the RecyclerView only inside the first
        // successful response, after addList has built its type table.
        adapter = new AnswerDetailsAdapter(this);
        detailsRecyclerviewl.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        popupWindow = new PopupWindow(this);
        headShare.setVisibility(View.VISIBLE);
        headTitle.setText(R.string.qahomepage);
        strings.add(getString(R.string.falsewinning));
        strings.add(getString(R.string.spamadvertising));
        strings.add(getString(R.string.obsceneporn));
        strings.add(getString(R.string.personalattacks));
        strings.add(getString(R.string.other));
        // The share board lists the platforms. Picking one builds a fresh ShareAction for just
        // that platform, carrying the web card made in the click callback.
        mShareAction = new ShareAction(AnswerDetailsActivity.this).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.SMS, SHARE_MEDIA.EMAIL)//传入平台
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // The link carries the question id, the stored user id and the app version
                        // name. It is built at click time, so it uses whatever questionId and
                        // share texts hold at that moment.
                        UMWeb web = new UMWeb("http://api.medqa.example/qa_App/question/share?" + "questionId=" + questionId + "&userId=" + SPUtils.get(AnswerDetailsActivity.this, "userId", "") + "&appVersion=" + APKVersionCodeUtils.getVerName(AnswerDetailsActivity.this));
                        web.setTitle(sharetitle);
                        web.setDescription(sharecontent);
                        // Thumbnail comes from a bundled mipmap resource rather than from the
                        // question's images.
                        web.setThumb(new UMImage(AnswerDetailsActivity.this, R.mipmap.share));
                        new ShareAction(AnswerDetailsActivity.this).withMedia(web).setPlatform(share_media).setCallback(new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {

                            }

                            @Override
                            public void onResult(SHARE_MEDIA share_media) {

                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media) {

                            }
                        }).share();
                    }
                });
        // Loads page one before initView wires the listeners. Refresh and load-more later call
        // this same method after adjusting num and answerDataBeans.
        initInternet();
        initView();
    }

    /**
     * Calls back onSuccess only when both read and write external storage are granted. Otherwise
     * it requests both together and defers the answer to doRequestPermissionsResult through the
     * stored callback.
     */
    private void requestCameraPermission(PermissionCallback callback) {
        // Before API 23 permissions are granted at install time, so the callback runs at once
        // without a request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                if(checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED){
                    //已获得授权
                    callback.onSuccess();
                }else{
                    // Each request gets a new code from the serial counter and stores its callback
                    // under that code. The request asks for both permissions even when read is
                    // already granted.
                    int requestCode = permissionRequestCodeSerial++;
                    permissionCallbacks.put(requestCode, callback);
                    requestPermissions(
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            requestCode);
                }
            } else {
                // Same request path as above, taken when read storage is not yet granted.
                int requestCode = permissionRequestCodeSerial++;
                permissionCallbacks.put(requestCode, callback);
                requestPermissions(
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        requestCode);
            }
        }else{
            //API 23below has no runtime permission request
            callback.onSuccess();
        }
    }
    /**
     * Posts the page request for the current questionId and page num. Only a "0000" status with
     * non-null data changes the list; every reply or failure ends the refresh and load-more
     * indicators.
     */
    public void initInternet() {
        try {
            // Request body: num is sent as showPage, with 10 answers per page, plus the first page
            // of comments at 2 per answer. That limit matches the two comment previews drawn by
            // TypeTwoHolder.
            MyApplication.myOkHttp.post()
                    .url("https://api.medqa.example/qa_App/question/single/")
                    .jsonParams(new JSONObject()
                            .put("userId", SPUtils.get(this, "userId", ""))
                            .put("token", SPUtils.get(this, "usertoken", ""))
                            .put("questionId", questionId)
                            .put("showPage", num)
                            .put("pageSize", "10")
                            .put("commentShowPage", "1")
                            .put("commentPageSize", "2")
                            .toString())
                    .enqueue(new GsonResponseHandler<AnswerBean>() {
                        @Override
                        public void onSuccess(int statusCode, AnswerBean response) {
                            // Statuses other than "0000" fall through the switch with no change to
                            // data or the list.
                            switch (response.getStatus()) {
                                case "0000":
                                    if (response.getData() == null) {
                                        break;
                                    }
                                    // Stored for later use; the header row itself is taken from
                                    // the one-element list built below.
                                    data = response.getData();
                                    if (!TextUtils.isEmpty(response.getData().getTitle())) {
                                        try {
                                            // The title is stored URL-encoded and decoded for the
                                            // share card. If decoding throws, sharetitle keeps its
                                            // value from the previous load.
                                            sharetitle = URLDecoder.decode(response.getData().getTitle(), "UTF-8");
                                        } catch (UnsupportedEncodingException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    if (!TextUtils.isEmpty(response.getData().getContent())) {
                                        try {
                                            sharecontent = URLDecoder.decode(response.getData().getContent(), "UTF-8");
                                            // Removes the mention tags but keeps the text between
                                            // them, so "<edrmd>@amy</edrmd> hi" becomes "@amy hi"
                                            // in the share description.
                                            sharecontent = sharecontent.replaceAll("<edrmd>", "");
                                            sharecontent = sharecontent.replaceAll("</edrmd>", "");
                                        } catch (UnsupportedEncodingException e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        // Fixed share description used when the question has no
                                        // body.
                                        sharecontent = "医答--打造一所没有围墙的医学院";
                                    }
                                    // The header list always holds exactly one element, the
                                    // question, so TYPE_ONE occupies adapter position 0 and
                                    // answers start at position 1.
                                    ArrayList<AnswerBean.DataBean> dataBeans = new ArrayList<>();
                                    dataBeans.add(data);
                                    if (response.getData().getAnswerData() != null) {
                                        // Appended to the running list, so after loading page 3 it
                                        // holds pages 1 to 3 in order. Refresh and the reload
                                        // paths swap in a new empty list before calling this
                                        // method.
                                        answerDataBeans.addAll(response.getData().getAnswerData());
                                    }
                                    // After a pull-to-refresh, the header animation is stopped and
                                    // the adapter is attached again, so the list is rebuilt from
                                    // the fresh answers.
                                    if (detailsSmartrefresh.getState() == RefreshState.Refreshing) {
                                        detailsSmartrefresh.finishRefresh();
                                        adapter.addList(dataBeans, answerDataBeans);
                                        detailsRecyclerviewl.setAdapter(adapter);
                                    }
                                    // After a load-more, the adapter is already attached, so
                                    // notifyDataSetChanged redraws the grown list. Any state other
                                    // than Loading, including the first load, attaches the adapter
                                    // with setAdapter. addList rebuilds its tables from scratch,
                                    // so calling it twice in one response gives the same layout.
                                    if (detailsSmartrefresh.getState() == RefreshState.Loading) {
                                        detailsSmartrefresh.finishLoadMore();
                                        adapter.addList(dataBeans, answerDataBeans);
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        adapter.addList(dataBeans, answerDataBeans);
                                        detailsRecyclerviewl.setAdapter(adapter);
                                    }
                                    break;

                            }
                            // Reached for every status, so a reply other than "0000" still stops
                            // both indicators.
                            detailsSmartrefresh.finishRefresh();
                            detailsSmartrefresh.finishLoadMore();

                        }

                        @Override
                        public void onFailure(int statusCode, String error_msg) {
                            // A failed request leaves the shown data unchanged and only stops the
                            // indicators.
                            detailsSmartrefresh.finishRefresh();
                            detailsSmartrefresh.finishLoadMore();
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Page number sent as showPage. It is 1 on first load, reset to 1 by refresh and by every
     * reload after a post, and increased by one for each load-more.
     */
    private int num = 1;

    /**
     * Wires the two gestures. Both end in initInternet, and which adapter branch runs there
     * depends on the refresh layout's state.
     */
    public void initView() {
        detailsSmartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resets to page 1 and replaces the answer list with a new one rather than
                // clearing it. The adapter keeps the old list until the response passes the new
                // one through addList.
                num = 1;
                answerDataBeans = new ArrayList<>();
                initInternet();
            }
        })
                .setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                        // Asks for the next page; its answers are appended to answerDataBeans when
                        // the reply arrives.
                        num++;
                        initInternet();
                    }
                });
    }

    /**
     * Accumulated answers across loaded pages. addList stores this same list object as the
     * adapter's dataModelTwos.
     */
    ArrayList<AnswerBean.DataBean.AnswerDataBean> answerDataBeans = new ArrayList<>();
    /**
     * Reused by each header bind: userModels is cleared and refilled with the mentions found in
     * the question text. topicModels is handed to setRichText alongside it.
     */
    ArrayList<UserModel> userModels = new ArrayList<>();
    ArrayList<TopicModel> topicModels = new ArrayList<>();

    /**
     * Adapter with one header row (TYPE_ONE, the question) followed by answer rows (TYPE_TWO).
     * types holds the view type for each position and mPositions the first position of each type.
     * A position minus its type's start gives the index into that type's list.
     */
    public class AnswerDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private LayoutInflater layoutInflater;
        public static final int TYPE_ONE = 1;
        public static final int TYPE_TWO = 2;
        private List<AnswerBean.DataBean> dataModelOnes;
        private List<AnswerBean.DataBean.AnswerDataBean> dataModelTwos;
        private List<Integer> types;
        private Map<Integer, Integer> mPositions;
        /**
         * Read once when the adapter is built. It decides which menu entries and buttons the
         * viewer gets, and it is compared against author ids in both row types.
         */
        String userId = SPUtils.get(AnswerDetailsActivity.this, "userId", "").toString();
        private Context mContext;
        /**
         * Set to the question author's user id each time the header row is bound. Answer rows read
         * it to tell whether the viewer asked the question.
         */
        String problemId;

        /**
         * Tapping a mention in the question text opens PersonalInfoActivity with type 2 and the
         * mention's user name. The highlight colour is cleared so the tapped span does not stay
         * tinted.
         */
        SpanAtUserCallBack spanAtUserCallBack = new SpanAtUserCallBack() {
            @Override
            public void onClick(View view, UserModel model) {
                if (view instanceof TextView) {
                    mContext.startActivity(new Intent(mContext, PersonalInfoActivity.class)
                            .putExtra("type", 2).putExtra("value", model.getUser_name()));
                    ((TextView) view).setHighlightColor(Color.TRANSPARENT);
                }
            }
        };


        public AnswerDetailsAdapter(Context context) {
            this.mContext = context;
            layoutInflater = LayoutInflater.from(context);
        }

        //展示图片
        protected void imageBrower(int position, String urls) {
            Intent intent = new Intent(mContext, ImagePagerActivity.class);
            intent.putExtra("image_urls", urls);
            intent.putExtra("image_index", position);
            mContext.startActivity(intent);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Returns null for any other viewType. addList only ever puts the two type constants
            // into types.
            switch (viewType) {
                case TYPE_ONE:
                    View view1 = layoutInflater.inflate(R.layout.item_answerhead, parent, false);
                    return new TypeOneHolder(view1);
                case TYPE_TWO:
                    View view2 = layoutInflater.inflate(R.layout.item_answerdetails, parent, false);
                    return new TypeTwoHolder(view2);
            }
            return null;
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            final int itemViewType = getItemViewType(position);
            // Example: one header and three answers give types [1,2,2,2] and mPositions {1=0,
            // 2=1}. Position 3 is type 2, so realPosition = 3 − 1 = 2, the third answer.
            final int realPosition = position - mPositions.get(itemViewType);
            switch (getItemViewType(position)) {
                case TYPE_ONE:
                    ((TypeOneHolder) holder).bindHolder(dataModelOnes.get(realPosition));
                    ((TypeOneHolder) holder).item_headimg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mContext.startActivity(new Intent(mContext, PersonalInfoActivity.class)
                                    .putExtra("type", 1)
                                    .putExtra("value", dataModelOnes.get(realPosition).getUserId()));
                        }
                    });
                    ((TypeOneHolder) holder).item_dialog.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The header menu offers only a report entry. Choosing it reports the
                            // question (type 1) with reportType 1 directly, without the reason
                            // list that answer reports show.
                            View dialogbottom11 = LayoutInflater.from(mContext).inflate(R.layout.dialog_answerdetailone, null);
                            ((TextView) dialogbottom11.findViewById(R.id.dialog_onlyone)).setText(R.string.report);
                            popupWindow.setContentView(dialogbottom11);
                            popupWindow.setTouchable(true);
                            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            popupWindow.setOutsideTouchable(false);
                            popupWindow.setFocusable(true);
                            // Dims the window to 0.7 while the menu is shown; the dismiss listener
                            // set below restores it to 1.
                            darkenBackground(0.7f);
                            popupWindow.showAsDropDown(((TypeOneHolder) holder).item_dialog);
                            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                @Override
                                public void onDismiss() {
                                    darkenBackground(1f);
                                }
                            });
                            dialogbottom11.findViewById(R.id.dialog_onlyone).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // 0 is the header's only index in dataModelOnes, since the
                                    // header list always has one element.
                                    initReport(0, 1, 1);
                                    popupWindow.dismiss();
                                }
                            });
                        }
                    });
                    ((TypeOneHolder) holder).item_content.setTextColor(mContext.getResources().getColor(R.color.color4A4A4A));
                    // Records the question author's id for answer rows; see problemId.
                    problemId = dataModelOnes.get(realPosition).getUserId();
                    ((TypeOneHolder) holder).item_level.setText(getLevel(Integer.valueOf(dataModelOnes.get(realPosition).getLevel())));
                    ((TypeOneHolder) holder).item_answer_img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Always passes the first header's images string and starts the pager
                            // at image 0, whichever thumbnail was tapped.
                            String imgUrl = dataModelOnes.get(0).getImages();
                            imageBrower(0, imgUrl);
                        }
                    });
                    // isLike "1" means the viewer already liked the question, so the filled icon
                    // is shown.
                    if (dataModelOnes.get(realPosition).getIsLike().equals("1")) {
                        ((TypeOneHolder) holder).item_likeimg.setImageResource(R.drawable.likeimageselect);
                    } else {
                        ((TypeOneHolder) holder).item_likeimg.setImageResource(R.drawable.likeimage);
                    }
                    ((TypeOneHolder) holder).item_likeimg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Sends the like toggle without waiting for the reply. The icon and
                            // count below change locally at once and are not adjusted by the
                            // server's answer.
                            like(1, dataModelOnes.get(realPosition).getId());
                            // The current state is read from the icon itself. If its constant
                            // state matches the unliked drawable, the icon turns liked and the
                            // count goes up by one, otherwise the icon turns unliked and the count
                            // goes down by one. Example: "5" while unliked becomes "6".
                            if (((TypeOneHolder) holder).item_likeimg.getDrawable().getCurrent().getConstantState().equals(getResources().getDrawable(R.drawable.likeimage).getConstantState())) {
                                ((TypeOneHolder) holder).item_likeimg.setImageResource(R.drawable.likeimageselect);
                                ToastUtils.showToast(R.string.likesuccess);
                                ((TypeOneHolder) holder).item_like.setText(((Integer.valueOf(((TypeOneHolder) holder).item_like.getText().toString()) + 1) + ""));
                            } else {
                                ((TypeOneHolder) holder).item_likeimg.setImageResource(R.drawable.likeimage);
                                ToastUtils.showToast(R.string.likecannel);
                                ((TypeOneHolder) holder).item_like.setText(((Integer.valueOf(((TypeOneHolder) holder).item_like.getText().toString()) - 1) + ""));
                            }
                        }
                    });
                    ((TypeOneHolder) holder).item_commmentimg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Bottom sheet for writing an answer. Sending is triggered by the
                            // keyboard's editor action, not by a button.
                            final CommentDialog dialog = new CommentDialog(mContext);
                            dialog.show();
                            final EditText comment_edit = (EditText) dialog.findViewById(R.id.comment_edit);
                            // Multi-line input with single-line mode turned off, so the text can
                            // wrap across lines.
                            comment_edit.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                            comment_edit.setSingleLine(false);
                            comment_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                                @Override
                                public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                                    try {
                                        // Posts the text as a new answer to this question. The
                                        // content is URL-encoded and each "+" is turned into
                                        // "%20", because URLEncoder writes spaces as "+": "a b" is
                                        // sent as "a%20b".
                                        MyApplication.myOkHttp.post()
                                                .url("https://api.medqa.example/qa_App/question/answer/")
                                                .jsonParams(new JSONObject()
                                                        .put("userId", SPUtils.get(mContext, "userId", ""))
                                                        .put("token", SPUtils.get(mContext, "usertoken", ""))
                                                        .put("client", "android")
                                                        .put("questionId", dataModelOnes.get(realPosition).getId())
                                                        .put("content", URLEncoder.encode(comment_edit.getText().toString().trim(), "UTF-8").replaceAll("\\+", "%20"))
                                                        .toString())
                                                .enqueue(new GsonResponseHandler<RewardBean>() {
                                                    @Override
                                                    public void onSuccess(int statusCode, RewardBean response) {
                                                        switch (response.getStatus()) {
                                                            case "0000":
                                                                Toast.makeText(mContext, R.string.sendsuccess, Toast.LENGTH_SHORT).show();
                                                                comment_edit.setText("");
                                                                // After a successful post, reloads from page 1 with
                                                                // a new list so the new answer appears in the right
                                                                // place.
                                                                num = 1;
                                                                answerDataBeans = new ArrayList<>();
                                                                initInternet();
                                                                break;
                                                        }
                                                    }

                                                    @Override
                                                    public void onFailure(int statusCode, String error_msg) {

                                                    }
                                                });
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    } catch (UnsupportedEncodingException e) {
                                        e.printStackTrace();
                                    }
                                    // Closes the sheet right after the request is queued, before
                                    // any reply arrives.
                                    dialog.dismiss();
                                    // Returning true consumes the editor action, so any IME
                                    // action, not only send, posts the text.
                                    return true;
                                }
                            });
                        }
                    });
                    break;
                case TYPE_TWO:
                    ((TypeTwoHolder) holder).bindHolder(dataModelTwos.get(realPosition));
                    if (dataModelTwos.get(realPosition).getIsLike().equals("1")) {
                        ((TypeTwoHolder) holder).item_likeimg.setImageResource(R.drawable.likeimageselect);
                    } else {
                        ((TypeTwoHolder) holder).item_likeimg.setImageResource(R.drawable.likeimage);
                    }
                    // isBest "1" shows the accepted-answer badge. It is set both ways because
                    // holders are recycled between answers.
                    if (dataModelTwos.get(realPosition).getIsBest().equals("1")) {
                        ((TypeTwoHolder) holder).item_adoptionimg.setVisibility(View.VISIBLE);
                    } else {
                        ((TypeTwoHolder) holder).item_adoptionimg.setVisibility(View.GONE);
                    }
                    ((TypeTwoHolder) holder).item_headimg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mContext.startActivity(new Intent(mContext, PersonalInfoActivity.class)
                                    .putExtra("type", 1)
                                    .putExtra("value", dataModelTwos.get(realPosition).getUserId()));
                        }
                    });
                    ((TypeTwoHolder) holder).item_likeimg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            like(2, dataModelTwos.get(realPosition).getId());
                            if (((TypeTwoHolder) holder).item_likeimg.getDrawable().getCurrent().getConstantState().equals(getResources().getDrawable(R.drawable.likeimage).getConstantState())) {
                                ((TypeTwoHolder) holder).item_likeimg.setImageResource(R.drawable.likeimageselect);
                                ToastUtils.showToast(R.string.likesuccess);
                                ((TypeTwoHolder) holder).item_like.setText(((Integer.valueOf(((TypeTwoHolder) holder).item_like.getText().toString()) + 1) + ""));
                            } else {
                                ((TypeTwoHolder) holder).item_likeimg.setImageResource(R.drawable.likeimage);
                                ToastUtils.showToast(R.string.likecannel);
                                ((TypeTwoHolder) holder).item_like.setText(((Integer.valueOf(((TypeTwoHolder) holder).item_like.getText().toString()) - 1) + ""));
                            }
                        }
                    });
                    ((TypeTwoHolder) holder).item_re.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Opens the full comment thread for this answer, passing the answer id
                            // as replyId together with the question id.
                            Intent intent = new Intent(mContext, CommentActivity.class);
                            intent.putExtra("replyId", dataModelTwos.get(realPosition).getId());
                            intent.putExtra("questionId", questionId);
                            startActivity(intent);
                        }
                    });
                    ((TypeTwoHolder) holder).item_bountyimg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Users cannot reward their own answer: the answer's user id is
                            // compared with the stored id, and a match only shows a toast.
                            if (dataModelTwos.get(realPosition).getUserId().equals(SPUtils.get(AnswerDetailsActivity.this, "userId", ""))) {
                                ToastUtils.showToast(R.string.cancelreward);
                            } else {
                                try {
                                    // Rewards this answer and its author with type "1". Status
                                    // "0000" shows success and "3002" shows the not-enough-coins
                                    // toast; other statuses show nothing.
                                    MyApplication.myOkHttp.post()
                                            .url("https://api.medqa.example/qa_App/question/addReward/")
                                            .jsonParams(new JSONObject()
                                                    .put("userId", SPUtils.get(mContext, "userId", ""))
                                                    .put("token", SPUtils.get(mContext, "usertoken", ""))
                                                    .put("type", "1")//打赏
                                                    .put("client", "android")
                                                    .put("id", dataModelTwos.get(realPosition).getId().toString())//回答id
                                                    .put("rewardUserId", dataModelTwos.get(realPosition).getUserId().toString())//用户id
                                                    .toString())
                                            .enqueue(new GsonResponseHandler<RewardBean>() {
                                                @Override
                                                public void onSuccess(int statusCode, RewardBean response) {
                                                    switch (response.getStatus()) {
                                                        case "0000":
                                                            ToastUtils.showToast(R.string.bountysuccess);
                                                            break;
                                                        case "3002":
                                                            ToastUtils.showToast(R.string.havenomorecoin);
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
                    ((TypeTwoHolder) holder).item_commmentimg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            final CommentDialog dialog = new CommentDialog(mContext);
                            dialog.show();
                            final EditText comment_edit = (EditText) dialog.findViewById(R.id.comment_edit);
                            comment_edit.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                            comment_edit.setSingleLine(false);
                            comment_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                                @Override
                                public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                                    try {
                                        // Posts a comment on this answer, encoded the same way as
                                        // a new answer. Success reloads from page 1 so the preview
                                        // comments include the new one.
                                        MyApplication.myOkHttp.post()
                                                .url("https://api.medqa.example/qa_App/question/answerComment/")
                                                .jsonParams(new JSONObject()
                                                        .put("userId", SPUtils.get(mContext, "userId", ""))
                                                        .put("token", SPUtils.get(mContext, "usertoken", ""))
                                                        .put("client", "android")
                                                        .put("questionId", questionId)
                                                        .put("answerId", dataModelTwos.get(realPosition).getId())
                                                        .put("content", URLEncoder.encode(comment_edit.getText().toString().trim(), "UTF-8").replaceAll("\\+", "%20"))
                                                        .toString())
                                                .enqueue(new GsonResponseHandler<RewardBean>() {
                                                    @Override
                                                    public void onSuccess(int statusCode, RewardBean response) {
                                                        switch (response.getStatus()) {
                                                            case "0000":
                                                                Toast.makeText(mContext, R.string.sendsuccess, Toast.LENGTH_SHORT).show();
                                                                comment_edit.setText("");
                                                                num = 1;
                                                                answerDataBeans = new ArrayList<>();
                                                                initInternet();
                                                                break;
                                                        }
                                                    }

                                                    @Override
                                                    public void onFailure(int statusCode, String error_msg) {

                                                    }
                                                });
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    } catch (UnsupportedEncodingException e) {
                                        e.printStackTrace();
                                    }
                                    dialog.dismiss();
                                    return true;
                                }
                            });

                        }
                    });
                    // On a finished question, the answer author loses the menu button on their own
                    // answer.
                    if (dataModelOnes.get(0).getIsFinish().equals("1")) {
                        if (userId.equals(dataModelTwos.get(realPosition).getUserId())) {
                            ((TypeTwoHolder) holder).item_dialog.setVisibility(View.GONE);
                        }
                    }
                    ((TypeTwoHolder) holder).item_dialog.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String answerDetailsId = dataModelTwos.get(realPosition).getUserId();
                            View dialogbottom11;
                            // The menu depends on the viewer's role. The asker gets accept plus
                            // report, the author of this answer gets the remind entry, and anyone
                            // else gets report only.
                            if (problemId.equals(userId)) {
                                dialogbottom11 = LayoutInflater.from(AnswerDetailsActivity.this).inflate(R.layout.dialog_answerdetailtwo, null);
                                ((TextView) dialogbottom11.findViewById(R.id.dialog_one)).setText(R.string.accept);
                                ((TextView) dialogbottom11.findViewById(R.id.dialog_one)).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // initBestAnswer reloads the list on success, which
                                        // refreshes the badge and the finished state.
                                        initBestAnswer(realPosition);
                                        popupWindow.dismiss();
                                    }
                                });
                                ((TextView) dialogbottom11.findViewById(R.id.dialog_two)).setText(R.string.report);
                                ((TextView) dialogbottom11.findViewById(R.id.dialog_two)).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        EdrmdDialog edrmdDialog = new EdrmdDialog(AnswerDetailsActivity.this, new EdrmdDialog.EdrmdDialogListener() {
                                            @Override
                                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                // The EdrmdDialog row index 0 to 4 becomes
                                                // reportType 1 to 5, in the order of the strings
                                                // list.
                                                initReport(realPosition, 2, position + 1);
                                                popupWindow.dismiss();
                                            }
                                        }, strings);
                                        edrmdDialog.show();
                                    }
                                });

                            } else if (userId.equals(answerDetailsId)) {
                                dialogbottom11 = LayoutInflater.from(AnswerDetailsActivity.this).inflate(R.layout.dialog_answerdetailone, null);
                                ((TextView) dialogbottom11.findViewById(R.id.dialog_onlyone)).setText(R.string.invite);
                                dialogbottom11.findViewById(R.id.dialog_onlyone).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Sends a reminder about this answer; see initInvite for
                                        // the ids sent.
                                        initInvite(realPosition);
                                        popupWindow.dismiss();
                                    }
                                });
                            } else {
                                dialogbottom11 = LayoutInflater.from(AnswerDetailsActivity.this).inflate(R.layout.dialog_answerdetailone, null);
                                ((TextView) dialogbottom11.findViewById(R.id.dialog_onlyone)).setText(R.string.report);
                                dialogbottom11.findViewById(R.id.dialog_onlyone).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        EdrmdDialog edrmdDialog = new EdrmdDialog(AnswerDetailsActivity.this, new EdrmdDialog.EdrmdDialogListener() {
                                            @Override
                                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                initReport(realPosition, 2, position + 1);
                                                popupWindow.dismiss();
                                            }
                                        }, strings);
                                        edrmdDialog.show();
                                    }
                                });
                            }
                            // Once the question is finished, a viewer who did not write this
                            // answer gets only report, which replaces the asker's accept option.
                            // Example: the asker opening the menu on someone else's answer in a
                            // finished question sees just report.
                            if (dataModelOnes.get(0).getIsFinish().equals("1")) {
                                if (!userId.equals(answerDetailsId)) {
                                    dialogbottom11 = LayoutInflater.from(mContext).inflate(R.layout.dialog_answerdetailone, null);
                                    ((TextView) dialogbottom11.findViewById(R.id.dialog_onlyone)).setText(R.string.report);
                                    dialogbottom11.findViewById(R.id.dialog_onlyone).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            EdrmdDialog edrmdDialog = new EdrmdDialog(AnswerDetailsActivity.this, new EdrmdDialog.EdrmdDialogListener() {
                                                @Override
                                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                    initReport(realPosition, 2, position + 1);
                                                    popupWindow.dismiss();
                                                }
                                            }, strings);
                                            edrmdDialog.show();
                                        }
                                    });
                                }
                            }

                            popupWindow.setContentView(dialogbottom11);
                            // Unlike the header menu, this menu sets wrap-content size, a tinted
                            // background and outside-touch dismissal before it is shown.
                            popupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
                            popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
                            popupWindow.setTouchable(true);
                            popupWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.color4d4A4A4A)));
                            popupWindow.setOutsideTouchable(true);
                            popupWindow.setFocusable(true);
                            darkenBackground(0.7f);
                            // Dims the window first, then anchors the popup below this row's menu
                            // button.
                            popupWindow.showAsDropDown(((TypeTwoHolder) holder).item_dialog);
                            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                @Override
                                public void onDismiss() {
                                    darkenBackground(1f);
                                }
                            });
                        }
                    });
                    break;
            }
        }

        //设置屏幕的背景透明度
        private void darkenBackground(Float bgcolor) {
            // Changes the alpha of the whole activity window: 0.7f while a popup is shown and 1f
            // to restore full opacity. The boxed Float is unboxed when assigned to lp.alpha.
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = bgcolor;
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getWindow().setAttributes(lp);
        }

        //正则表达式进行@的用户正则识别
        public List<String> getSubUtil(String soap, String rgex) {
            // Returns capture group 1 of every match, in order. With "<edrmd>(.*?)</edrmd>", the
            // text "hi <edrmd>@amy</edrmd> and <edrmd>@bo</edrmd>" gives ["@amy", "@bo"], because
            // the lazy group stops at the first closing tag. The pattern is compiled on each call.
            List<String> list = new ArrayList<String>();
            Pattern pattern = Pattern.compile(rgex);
            Matcher m = pattern.matcher(soap);
            while (m.find()) {
                list.add(m.group(1));
            }
            return list;
        }

        //添加界面显示数据并且区分集合
        public void addList(List<AnswerBean.DataBean> dataModelOnes, List<AnswerBean.DataBean.AnswerDataBean> dataModelTwos) {
            // Rebuilds both tables from scratch each call, so calling it again with the same lists
            // gives the same layout.
            types = new ArrayList<>();
            mPositions = new HashMap<>();
            // Header rows are added first, so they always take the lowest positions and answers
            // follow.
            addListByType(TYPE_ONE, dataModelOnes);
            addListByType(TYPE_TWO, dataModelTwos);
            // Keeps the list references as passed. types is only rebuilt here, so rows appended to
            // a list later are counted only after the next addList call.
            this.dataModelOnes = dataModelOnes;
            this.dataModelTwos = dataModelTwos;
        }

        private void addListByType(int type, List list) {
            // This type starts at the number of rows already listed: the header starts at 0, and
            // the answers start at 1 when there is one header.
            mPositions.put(type, types.size());
            int size = list.size();
            for (int i = 0; i < size; i++) {
                types.add(type);
            }
        }

        @Override
        public int getItemCount() {
            // types is null until addList first runs. The activity attaches this adapter only
            // after calling addList.
            return types.size();
        }

        @Override
        public int getItemViewType(int position) {
            return types.get(position);
        }

        public String getLevel(int level) {
            // A level outside 0 to 14 leaves the empty string.
            String levelstr = "";
            switch (level) {
                case 0:
                    levelstr = getString(R.string.primitiveanimal);
                    break;
                case 1:
                    levelstr = getString(R.string.invertebrates);
                    break;
                case 2:
                    levelstr = getString(R.string.arthropods);
                    break;
                case 3:
                    levelstr = getString(R.string.ancientfish);
                    break;
                case 4:
                    levelstr = getString(R.string.amphibian);
                    break;
                case 5:
                    levelstr = getString(R.string.reptiles);
                    break;
                case 6:
                    levelstr = getString(R.string.mammal);
                    break;
                case 7:
                    levelstr = getString(R.string.ancientaustralopithecus);
                    break;
                case 8:
                    levelstr = getString(R.string.capableperson);
                    break;
                case 9:
                    levelstr = getString(R.string.homoerectus);
                    break;
                case 10:
                    levelstr = getString(R.string.earlyhomosapiens);
                    break;
                case 11:
                    levelstr = getString(R.string.latehomosapiens);
                    break;
                case 12:
                    levelstr = getString(R.string.ancientpeople);
                    break;
                case 13:
                    levelstr = getString(R.string.modernpeople);
                    break;
                case 14:
                    levelstr = getString(R.string.futurepeople);
                    break;
            }
            return levelstr;
        }

        private void initInvite(int realPosition) {
            try {
                // Sends a reminder for this answer. questionId comes from the header row, while
                // questionUserId and answerId both come from the answer at realPosition, so
                // questionUserId carries the answer author's id. Only "0000" shows a toast.
                MyApplication.myOkHttp.post()
                        .url("https://api.medqa.example/qa_App/question/rewardRemind/")
                        .jsonParams(new JSONObject()
                                .put("userId", SPUtils.get(AnswerDetailsActivity.this, "userId", ""))
                                .put("token", SPUtils.get(AnswerDetailsActivity.this, "usertoken", ""))
                                .put("questionId", dataModelOnes.get(0).getId())
                                .put("questionUserId", dataModelTwos.get(realPosition).getUserId())
                                .put("answerId", dataModelTwos.get(realPosition).getId())
                                .toString())
                        .enqueue(new GsonResponseHandler<RewardBean>() {
                            @Override
                            public void onSuccess(int statusCode, RewardBean response) {
                                switch (response.getStatus()) {
                                    case "0000":
                                        ToastUtils.showToast(getString(R.string.invitesuccess));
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

        private void initBestAnswer(int realPosition) {
            try {
                // Marks the answer at realPosition as accepted, sending its author and id. On
                // success it reloads from page 1 so the badge and finished state are redrawn.
                MyApplication.myOkHttp.post()
                        .url("https://api.medqa.example/qa_App/question/bestAnswer/")
                        .jsonParams(new JSONObject()
                                .put("userId", SPUtils.get(AnswerDetailsActivity.this, "userId", ""))
                                .put("token", SPUtils.get(AnswerDetailsActivity.this, "usertoken", ""))
                                .put("questionId", dataModelOnes.get(0).getId())
                                .put("answerUserId", dataModelTwos.get(realPosition).getUserId())
                                .put("answerId", dataModelTwos.get(realPosition).getId())
                                .toString())
                        .enqueue(new GsonResponseHandler<RewardBean>() {
                            @Override
                            public void onSuccess(int statusCode, RewardBean response) {
                                switch (response.getStatus()) {
                                    case "0000":
                                        ToastUtils.showToast(getString(R.string.adoptionsuccess));
                                        num = 1;
                                        answerDataBeans = new ArrayList<>();
                                        initInternet();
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

        private void initReport(int realPosition, int type, int report_type) {
            try {
                // Type 1 takes the id from dataModelOnes (the question) and type 2 from
                // dataModelTwos (an answer); any other type sends an empty id. The type itself is
                // also sent as given.
                String id;
                switch (type) {
                    case 1:
                        id = dataModelOnes.get(realPosition).getId();
                        break;
                    case 2:
                        id = dataModelTwos.get(realPosition).getId();
                        break;
                    default:
                        id = "";
                        break;
                }
                MyApplication.myOkHttp.post()
                        .url("https://api.medqa.example/qa_App/question/report/")
                        .jsonParams(new JSONObject()
                                .put("userId", SPUtils.get(AnswerDetailsActivity.this, "userId", ""))
                                .put("token", SPUtils.get(AnswerDetailsActivity.this, "usertoken", ""))
                                .put("id", id)
                                .put("type", type)
                                .put("reportType", report_type)
                                .toString())
                        .enqueue(new GsonResponseHandler<RewardBean>() {
                            @Override
                            public void onSuccess(int statusCode, RewardBean response) {
                                switch (response.getStatus()) {
                                    case "0000":
                                        ToastUtils.showToast(getString(R.string.reportsuccess));
                                        break;
                                    // "3003" shows the already-reported toast; other statuses
                                    // besides "0000" show nothing.
                                    case "3003":
                                        ToastUtils.showToast(R.string.reportagain);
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

        public void like(int type, final String id) {
            try {
                // Type 1 likes the question and type 2 an answer. The reply does not change
                // anything, since the "0000" case is empty and the like rows update their own icon
                // and count.
                MyApplication.myOkHttp.post()
                        .url("https://api.medqa.example/qa_App/question/like/")
                        .jsonParams(new JSONObject()
                                .put("userId", SPUtils.get(AnswerDetailsActivity.this, "userId", ""))
                                .put("token", SPUtils.get(AnswerDetailsActivity.this, "usertoken", ""))
                                .put("type", type)
                                .put("id", id)
                                .toString())
                        .enqueue(new GsonResponseHandler<RewardBean>() {
                            @Override
                            public void onSuccess(int statusCode, RewardBean response) {
                                switch (response.getStatus()) {
                                    case "0000":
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

        public class CommentDialog extends BaseDialog {
            /**
             * This field initializer runs after super(context) returns and before the constructor
             * body, so the view exists when AutoUtils.auto and setContentView use it below.
             */
            View commentDialog = getLayoutInflater().inflate(R.layout.dialog_comment, null);

            public CommentDialog(Context context) {
                super(context);
                AutoUtils.auto(commentDialog);
                super.setContentView(commentDialog);
            }

            @Override
            protected void onTouchOutside() {
                dismiss();
            }

            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                // 设置窗口，以充满父容器充满

                Window dialogWindow = getWindow();
                // The width is set to the display width and gravity to bottom-left, so the sheet
                // spans the bottom of the screen. The first setAttributes call applies the values
                // unchanged; the second applies the new width and gravity.
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                Display d = getWindow().getWindowManager().getDefaultDisplay();
                getWindow().setAttributes(lp);
                lp.width = d.getWidth();      //设置dialog宽度为屏幕的宽度
                lp.gravity = Gravity.BOTTOM | Gravity.LEFT;
                dialogWindow.setAttributes(lp);
            }
        }

        public class TypeOneHolder extends TypeBaseViewHolder<AnswerBean.DataBean> {
            ImageView item_headimg;
            TextView item_time;
            TextView item_level;
            TextView item_title;
            View item_answer_img;
            RichTextView item_content;
            TextView item_like;
            TextView item_brower;
            TextView item_coin;
            TextView item_name;
            RelativeLayout item_re;
            ImageView item_commmentimg;
            ImageView item_likeimg;
            ImageView item_dialog;
            LinearLayout item_edrmdcoin;
            RecyclerView label_scroll;

            public TypeOneHolder(View itemView) {
                super(itemView);
                item_edrmdcoin = (LinearLayout) itemView.findViewById(R.id.item_edrmdcoin);
                item_headimg = (ImageView) itemView.findViewById(R.id.item_headimg);
                item_name = (TextView) itemView.findViewById(R.id.item_name);
                item_time = (TextView) itemView.findViewById(R.id.item_time);
                item_level = (TextView) itemView.findViewById(R.id.item_level);
                item_title = (TextView) itemView.findViewById(R.id.item_title);
                item_content = (RichTextView) itemView.findViewById(R.id.item_content);
                item_like = (TextView) itemView.findViewById(R.id.item_likenumber);
                item_brower = (TextView) itemView.findViewById(R.id.item_browernumber);
                item_coin = (TextView) itemView.findViewById(R.id.item_coinnumber);
                item_answer_img = itemView.findViewById(R.id.item_img);
                item_re = (RelativeLayout) itemView.findViewById(R.id.item_re);
                item_commmentimg = (ImageView) itemView.findViewById(R.id.item_commmentimg);
                item_likeimg = (ImageView) itemView.findViewById(R.id.item_likeimg);
                item_dialog = (ImageView) itemView.findViewById(R.id.item_dialog);
                label_scroll = (RecyclerView) itemView.findViewById(R.id.label_scroll);
            }

            @Override
            public void bindHolder(AnswerBean.DataBean item) {
                // The author sees no menu button on their own question.
                if (userId.equals(item.getUserId())) {
                    item_dialog.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(item.getLabels())) {
                    JsonParser parser = new JsonParser();
                    // labels is a JSON array string such as ["a","b"]. Each element is read as a
                    // string into the shared labelList, and a fresh LabelAdapter wraps that list
                    // on each bind.
                    JsonArray array = parser.parse(item.getLabels()).getAsJsonArray();
                    labelList.clear();
                    for (int i = 0; i < array.size(); i++) {
                        labelList.add(array.get(i).getAsString());
                    }

                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AnswerDetailsActivity.this);
                    linearLayoutManager.setSmoothScrollbarEnabled(true);
                    linearLayoutManager.setOrientation(OrientationHelper.HORIZONTAL);
                    label_scroll.setLayoutManager(linearLayoutManager);
                    LabelAdapter labelAdapter = new LabelAdapter(labelList);
                    label_scroll.setAdapter(labelAdapter);
                } else {
                    // With no labels, the label strip is hidden.
                    label_scroll.setVisibility(View.GONE);
                }
                // The avatar URL is a fixed upload path plus the stored file name. CircleCrop
                // makes it round, and the placeholder shows while it loads.
                final String headimg = "http://api.medqa.example/upload/userHead/images/" + item.getUserHeader();
                Glide.with(mContext)
                        .load(headimg)
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.drawable.headplaceholder))
                        .into(item_headimg);
                //时间转换
                item_time.setText(TimeUtil.getTimeFormatText(new Date(Long.valueOf(item.getCreateTime()))));

                // Same level text as set in onBindViewHolder.
                item_level.setText(getLevel(Integer.valueOf(item.getLevel())));

                try {
                    item_name.setText(item.getUserName());
                    // The title is decoded as UTF-8. The user name is set inside the same try
                    // block.
                    String titledecode = URLDecoder.decode(item.getTitle(), "UTF-8");
                    item_title.setText(titledecode);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                if (!TextUtils.isEmpty(item.getContent())) {
                    item_content.setAtColor(getResources().getColor(R.color.color4fafbc));
                    item_content.setSpanAtUserCallBackListener(spanAtUserCallBack);
                    // Uses the one-argument URLDecoder.decode, which uses the platform default
                    // charset, unlike the title's explicit UTF-8.
                    String content1 = URLDecoder.decode(item.getContent());
                    // Mentions are pulled out before the tags are stripped, because the stripped
                    // text no longer marks where they are.
                    List<String> subUtil = getSubUtil(content1, "<edrmd>(.*?)</edrmd>");
                    String content2 = content1.replaceAll("<edrmd>", "");
                    String content = content2.replaceAll("</edrmd>", "");
                    if (subUtil.size() != 0) {
                        userModels.clear();
                        for (int i = 0; i < subUtil.size(); i++) {
                            // Each UserModel gets the mention without its first character plus the
                            // full text, so "@amy" becomes ("amy", "@amy"). The first value is
                            // what spanAtUserCallBack sends to PersonalInfoActivity.
                            userModels.add(new UserModel(subUtil.get(i).substring(1), subUtil.get(i)));
                        }
                        item_content.setRichText(content, userModels, topicModels);
                    } else {
                        // With no mentions, the decoded, tag-free text is set without user spans.
                        item_content.setRichText(content);
                    }

                }
                item_like.setText(String.valueOf(item.getLike()));
                item_brower.setText(String.valueOf(item.getBrowseNum()));
                // The coin block is shown only when the question carries a non-zero coin amount.
                if (item.getCoins() == 0) {
                    item_edrmdcoin.setVisibility(View.GONE);
                } else {
                    item_edrmdcoin.setVisibility(View.VISIBLE);
                    item_coin.setText(String.valueOf(item.getCoins()));
                }
                // Six prebuilt grids, one for each image count. The grid matching the count is
                // shown and the other five are hidden.
                LinearLayout one = (LinearLayout) item_answer_img.findViewById(R.id.one);
                LinearLayout two = (LinearLayout) item_answer_img.findViewById(R.id.two);
                LinearLayout three = (LinearLayout) item_answer_img.findViewById(R.id.three);
                LinearLayout four = (LinearLayout) item_answer_img.findViewById(R.id.four);
                LinearLayout five = (LinearLayout) item_answer_img.findViewById(R.id.five);
                LinearLayout six = (LinearLayout) item_answer_img.findViewById(R.id.six);
                if (item.getImages() != null) {
                    // Reads the images from dataModelOnes index 0, which is this same item because
                    // the header list holds a single question.
                    String img = dataModelOnes.get(0).getImages();
                    JsonParser parser1 = new JsonParser();
                    JsonArray array1 = parser1.parse(img).getAsJsonArray();
                    // Example: three file names show group three and load each file after the
                    // question upload path. A count of zero or above six matches no case, so the
                    // grids keep their earlier visibility.
                    switch (array1.size()) {
                        case 1:
                            two.setVisibility(View.GONE);
                            three.setVisibility(View.GONE);
                            four.setVisibility(View.GONE);
                            five.setVisibility(View.GONE);
                            six.setVisibility(View.GONE);
                            ImageView one_firstimg = (ImageView) item_answer_img.findViewById(R.id.one_firstimg);
                            one.setVisibility(View.VISIBLE);
                            Glide.with(mContext).load("http://api.medqa.example/upload/question/images/" + array1.get(0).getAsString()).into(one_firstimg);
                            break;
                        case 2:
                            one.setVisibility(View.GONE);
                            three.setVisibility(View.GONE);
                            four.setVisibility(View.GONE);
                            five.setVisibility(View.GONE);
                            six.setVisibility(View.GONE);
                            ImageView two_firstimg = (ImageView) item_answer_img.findViewById(R.id.two_firstimg);
                            ImageView two_secondimg = (ImageView) item_answer_img.findViewById(R.id.two_secondimg);
                            two.setVisibility(View.VISIBLE);
                            Glide.with(mContext).load("http://api.medqa.example/upload/question/images/" + array1.get(0).getAsString()).into(two_firstimg);
                            Glide.with(mContext).load("http://api.medqa.example/upload/question/images/" + array1.get(1).getAsString()).into(two_secondimg);
                            break;
                        case 3:
                            one.setVisibility(View.GONE);
                            two.setVisibility(View.GONE);
                            four.setVisibility(View.GONE);
                            five.setVisibility(View.GONE);
                            six.setVisibility(View.GONE);
                            ImageView three_firstimg = (ImageView) item_answer_img.findViewById(R.id.three_firstimg);
                            ImageView three_secondimg = (ImageView) item_answer_img.findViewById(R.id.three_secondimg);
                            ImageView three_thirdimg = (ImageView) item_answer_img.findViewById(R.id.three_thirdimg);
                            three.setVisibility(View.VISIBLE);
                            Glide.with(mContext).load("http://api.medqa.example/upload/question/images/" + array1.get(0).getAsString()).into(three_firstimg);
                            Glide.with(mContext).load("http://api.medqa.example/upload/question/images/" + array1.get(1).getAsString()).into(three_secondimg);
                            Glide.with(mContext).load("http://api.medqa.example/upload/question/images/" + array1.get(2).getAsString()).into(three_thirdimg);
                            break;
                        case 4:
                            one.setVisibility(View.GONE);
                            two.setVisibility(View.GONE);
                            three.setVisibility(View.GONE);
                            five.setVisibility(View.GONE);
                            six.setVisibility(View.GONE);
                            ImageView four_firstimg = (ImageView) item_answer_img.findViewById(R.id.four_firstimg);
                            ImageView four_secondimg = (ImageView) item_answer_img.findViewById(R.id.four_secondimg);
                            ImageView four_thirdimg = (ImageView) item_answer_img.findViewById(R.id.four_thirdimg);
                            ImageView fourth_img = (ImageView) item_answer_img.findViewById(R.id.fourth_img);
                            four.setVisibility(View.VISIBLE);
                            Glide.with(mContext).load("http://api.medqa.example/upload/question/images/" + array1.get(0).getAsString()).into(four_firstimg);
                            Glide.with(mContext).load("http://api.medqa.example/upload/question/images/" + array1.get(1).getAsString()).into(four_secondimg);
                            Glide.with(mContext).load("http://api.medqa.example/upload/question/images/" + array1.get(2).getAsString()).into(four_thirdimg);
                            Glide.with(mContext).load("http://api.medqa.example/upload/question/images/" + array1.get(3).getAsString()).into(fourth_img);
                            break;
                        case 5:
                            one.setVisibility(View.GONE);
                            two.setVisibility(View.GONE);
                            three.setVisibility(View.GONE);
                            four.setVisibility(View.GONE);
                            six.setVisibility(View.GONE);
                            ImageView five_firstimg = (ImageView) item_answer_img.findViewById(R.id.five_firstimg);
                            ImageView five_secondimg = (ImageView) item_answer_img.findViewById(R.id.five_secondimg);
                            ImageView five_thirdimg = (ImageView) item_answer_img.findViewById(R.id.five_thirdimg);
                            ImageView five_fourthimg = (ImageView) item_answer_img.findViewById(R.id.five_fourthimg);
                            ImageView five_fifthimg = (ImageView) item_answer_img.findViewById(R.id.five_fifthimg);
                            five.setVisibility(View.VISIBLE);
                            Glide.with(mContext).load("http://api.medqa.example/upload/question/images/" + array1.get(0).getAsString()).into(five_firstimg);
                            Glide.with(mContext).load("http://api.medqa.example/upload/question/images/" + array1.get(1).getAsString()).into(five_secondimg);
                            Glide.with(mContext).load("http://api.medqa.example/upload/question/images/" + array1.get(2).getAsString()).into(five_thirdimg);
                            Glide.with(mContext).load("http://api.medqa.example/upload/question/images/" + array1.get(3).getAsString()).into(five_fourthimg);
                            Glide.with(mContext).load("http://api.medqa.example/upload/question/images/" + array1.get(4).getAsString()).into(five_fifthimg);
                            break;
                        case 6:
                            one.setVisibility(View.GONE);
                            two.setVisibility(View.GONE);
                            three.setVisibility(View.GONE);
                            four.setVisibility(View.GONE);
                            five.setVisibility(View.GONE);
                            ImageView six_firstimg = (ImageView) item_answer_img.findViewById(R.id.six_firstimg);
                            ImageView six_secondimg = (ImageView) item_answer_img.findViewById(R.id.six_secondimg);
                            ImageView six_thirdimg = (ImageView) item_answer_img.findViewById(R.id.six_thirdimg);
                            ImageView six_fourthimg = (ImageView) item_answer_img.findViewById(R.id.six_fourthimg);
                            ImageView six_fifthimg = (ImageView) item_answer_img.findViewById(R.id.six_fifthimg);
                            ImageView six_siximg = (ImageView) item_answer_img.findViewById(R.id.six_siximg);
                            six.setVisibility(View.VISIBLE);
                            Glide.with(mContext).load("http://api.medqa.example/upload/question/images/" + array1.get(0).getAsString()).into(six_firstimg);
                            Glide.with(mContext).load("http://api.medqa.example/upload/question/images/" + array1.get(1).getAsString()).into(six_secondimg);
                            Glide.with(mContext).load("http://api.medqa.example/upload/question/images/" + array1.get(2).getAsString()).into(six_thirdimg);
                            Glide.with(mContext).load("http://api.medqa.example/upload/question/images/" + array1.get(3).getAsString()).into(six_fourthimg);
                            Glide.with(mContext).load("http://api.medqa.example/upload/question/images/" + array1.get(4).getAsString()).into(six_fifthimg);
                            Glide.with(mContext).load("http://api.medqa.example/upload/question/images/" + array1.get(5).getAsString()).into(six_siximg);
                            break;
                    }
                } else {
                    // Null images hide the whole image area.
                    item_answer_img.setVisibility(View.GONE);
                }
            }
        }

        public class TypeTwoHolder extends TypeBaseViewHolder<AnswerBean.DataBean.AnswerDataBean> {
            ImageView item_headimg;
            TextView item_content;
            TextView item_name;
            TextView item_time;
            TextView item_like;
            TextView item_firstcomment;
            TextView item_secondcomment;
            RelativeLayout item_re;
            ImageView item_likeimg;
            TextView item_lookmore;
            ImageView item_dialog;
            ImageView item_commmentimg;
            ImageView item_bountyimg;
            ImageView item_adoptionimg;

            public TypeTwoHolder(View itemView) {
                super(itemView);
                item_headimg = (ImageView) itemView.findViewById(R.id.item_headimg);
                item_name = (TextView) itemView.findViewById(R.id.item_name);
                item_time = (TextView) itemView.findViewById(R.id.item_time);
                item_content = (TextView) itemView.findViewById(R.id.item_content);
                item_like = (TextView) itemView.findViewById(R.id.item_likenumber);
                item_firstcomment = (TextView) itemView.findViewById(R.id.item_firstcomment);
                item_secondcomment = (TextView) itemView.findViewById(R.id.item_secondcomment);
                item_re = (RelativeLayout) itemView.findViewById(R.id.item_re);
                item_lookmore = (TextView) itemView.findViewById(R.id.item_lookmore);
                item_dialog = (ImageView) itemView.findViewById(R.id.item_dialog);
                item_commmentimg = (ImageView) itemView.findViewById(R.id.item_commmentimg);
                item_bountyimg = (ImageView) itemView.findViewById(R.id.item_bountyimg);
                item_likeimg = (ImageView) itemView.findViewById(R.id.item_likeimg);
                item_adoptionimg = (ImageView) itemView.findViewById(R.id.item_adoptionimg);
            }

            @Override
            public void bindHolder(AnswerBean.DataBean.AnswerDataBean item) {
                // Answer avatars use the same path prefix and round crop as the question header.
                final String headimg = "http://api.medqa.example/upload/userHead/images/" + item.getHeadImage();
                Glide.with(mContext)
                        .load(headimg)
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.drawable.headplaceholder))
                        .into(item_headimg);
                try {
                    item_name.setText(item.getUserName());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // createTime is a string of epoch milliseconds, parsed with Long.valueOf before
                // TimeUtil formats it.
                item_time.setText(TimeUtil.getTimeFormatText(new Date(Long.valueOf(item.getCreateTime()))));
                if (!TextUtils.isEmpty(item.getContent())) {
                    try {
                        // Answer content is decoded as UTF-8 and shown as plain text, with no
                        // mention handling.
                        String content = URLDecoder.decode(String.valueOf(item.getContent()), "UTF-8");
                        item_content.setText(content);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                item_like.setText(item.getLike() + "");
                List<AnswerBean.DataBean.AnswerDataBean.CommentDataBean> commentData = item.getCommentData();
                // Shows up to two comment previews (initInternet asks for two per answer) and the
                // look-more link whenever at least one comment exists.
                if (commentData != null && !commentData.isEmpty()) {
                    item_firstcomment.setVisibility(View.VISIBLE);
                    item_lookmore.setVisibility(View.VISIBLE);
                    if (commentData.size() <= 1) {
                        try {
                            String name = commentData.get(0).getUserName();
                            String content = URLDecoder.decode(String.valueOf(commentData.get(0).getContent()), "UTF-8");
                            // Builds "name:content" with only the name coloured. The span covers 0
                            // up to the name's length, so "amy:hi" tints only "amy".
                            SpannableString string = new SpannableString(name + ":" + content);
                            string.setSpan(new ForegroundColorSpan(
                                    Color.parseColor("#4fafbc")), 0, name.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            item_firstcomment.setText(string);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        item_secondcomment.setVisibility(View.GONE);
                    }
                    // With two or more comments, the first preview is rebuilt here as well and the
                    // second is filled; any comments beyond two are not previewed.
                    if (commentData.size() >= 2) {
                        item_secondcomment.setVisibility(View.VISIBLE);
                        try {
                            String name = commentData.get(0).getUserName();
                            String content = URLDecoder.decode(String.valueOf(commentData.get(0).getContent()), "UTF-8");
                            SpannableString string = new SpannableString(name + ":" + content);
                            string.setSpan(new ForegroundColorSpan(
                                    Color.parseColor("#4fafbc")), 0, name.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            item_firstcomment.setText(string);
                            String name1 = commentData.get(1).getUserName();
                            String content1 = URLDecoder.decode(String.valueOf(commentData.get(1).getContent()), "UTF-8");
                            SpannableString string1 = new SpannableString(name1 + ":" + content1);
                            string1.setSpan(new ForegroundColorSpan(
                                    Color.parseColor("#4fafbc")), 0, name1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            item_secondcomment.setText(string1);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // With no comments, both previews and the look-more link are hidden.
                    item_firstcomment.setVisibility(View.GONE);
                    item_secondcomment.setVisibility(View.GONE);
                    item_lookmore.setVisibility(View.GONE);
                }
                // Hides the menu when the viewer both asked the question and wrote this answer.
                // problemId must already be set by a header bind for this to match.
                if (userId.equals(problemId) && userId.equals(item.getUserId())) {
                    item_dialog.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Back finishes the screen. Share asks for storage permission first and opens the share board
     * only when it is granted, otherwise it shows a toast.
     */
    @OnClick({R.id.head_back, R.id.right_img})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.head_back:
                finish();
                break;
            case R.id.right_img:
                requestCameraPermission(new PermissionCallback() {
                    @Override
                    public void onSuccess() {
                        mShareAction.open();
                    }

                    @Override
                    public void onFailure() {
                        ToastUtils.showToast("没有相关权限");
                    }
                });
                break;
        }
    }

    /**
     * Read-only horizontal chip list for the question's labels. onBindViewHolder hides the delete
     * icon on every chip.
     */
    class LabelAdapter extends RecyclerView.Adapter<LabelAdapter.ViewHolder> {
        ArrayList<String> noteListBeans;

        public LabelAdapter(ArrayList<String> noteListBeans) {
            this.noteListBeans = noteListBeans;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(AnswerDetailsActivity.this)
                    .inflate(R.layout.item_label, parent, false);
            AutoUtils.auto(view);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.item_label_text.setText(noteListBeans.get(position));
            holder.item_label_delete.setVisibility(View.GONE);
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows.
            return noteListBeans == null ? 0 : noteListBeans.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            TextView item_label_text;
            RelativeLayout item_label_re;
            ImageView item_label_delete;

            public ViewHolder(View itemView) {
                super(itemView);
                item_label_text = (TextView) itemView.findViewById(R.id.item_label_text);
                item_label_re = (RelativeLayout) itemView.findViewById(R.id.item_label_re);
                item_label_delete = (ImageView) itemView.findViewById(R.id.item_label_delete);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the share library, which finishes share flows that come back
        // through activity results.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Closes the share board when the configuration changes, such as on rotation.
        mShareAction.close();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share library's hold on this activity when it is destroyed.
        UMShareAPI.get(this).release();
    }

    @Override
    public void doRequestPermissionsResult(int requestCode, int[] grantResults) {
        // Removing the callback means each request code is answered once. Unknown or already
        // answered codes are ignored.
        PermissionCallback callback = permissionCallbacks.remove(requestCode);
        if (callback == null) {
            return;
        }
        // Counts as granted only if there is at least one result and every result is granted.
        // Example: [GRANTED, DENIED] calls onFailure, and an empty array also calls onFailure.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (granted) {
            callback.onSuccess();
        } else {
            callback.onFailure();
        }
    }

    /**
     * Answer from requestCameraPermission: onSuccess once both storage permissions are held,
     * onFailure otherwise.
     */
    private interface PermissionCallback {

        void onSuccess();

        void onFailure();
    }

    /**
     * Pending callbacks keyed by request code. requestCameraPermission adds entries and
     * doRequestPermissionsResult removes them.
     */
    private HashMap<Integer, PermissionCallback> permissionCallbacks = new HashMap<>();
    /**
     * Next request code, starting at 0 and increasing by one per request, so pending requests
     * never share a code.
     */
    private int permissionRequestCodeSerial = 0;
}
