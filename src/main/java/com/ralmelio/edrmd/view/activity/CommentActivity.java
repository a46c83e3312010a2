/*
 * Shows one reply together with its paged comments in a pull-to-refresh list, and lets the user
 * like, reward, report and add comments. init reads replyId and questionId from the launching
 * intent, builds one shared response handler, requests page 1 and then wires the refresh and
 * load-more listeners. Each successful response appends its comments to a list that lives across
 * pages and gives that list, plus the reply itself, to the adapter. The adapter lays the reply out
 * as the first row and the comments below it. Posting a comment resets paging to page 1 and
 * reloads through the same handler, so the page counter `num` and both lists are shared by the
 * listeners, the handler and the adapter.
 */
package com.ralmelio.edrmd.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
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
import com.ralmelio.edrmd.responsetentity.CommentBean;
import com.ralmelio.edrmd.responsetentity.RewardBean;
import com.ralmelio.edrmd.utils.AutoUtils;
import com.ralmelio.edrmd.utils.SPUtils;
import com.ralmelio.edrmd.utils.TimeUtil;
import com.ralmelio.edrmd.view.EdrmdDialog;
import com.ralmelio.edrmd.view.other.TypeBaseViewHolder;
import com.ralmelio.edrmd.view.view.baseui.BaseDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tsy.sdk.myokhttp.response.GsonResponseHandler;
import com.tsy.sdk.myokhttp.util.ToastUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentActivity extends BaseActivity {

    /**
     * The header and list views below are injected by ButterKnife.bind in init and are null before
     * that call.
     */
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.comment_recyclerview)
    RecyclerView commentRecyclerview;
    @BindView(R.id.comment_smartrefresh)
    SmartRefreshLayout commentSmartrefresh;
    @BindView(R.id.head_back)
    ImageView headBack;
    @BindView(R.id.head_next)
    TextView headNext;
    @BindView(R.id.head_share)
    ImageView headShare;
    @BindView(R.id.head_bg)
    RelativeLayout headBg;
    /**
     * Read from the intent's "questionId" extra and sent only as questionId when a new comment is
     * posted.
     */
    private String questionId;
    private CommentAdapter adapter;
    /**
     * Sent as replyId when loading comment pages and as answerId when posting a comment, so one
     * value names the reply in both requests.
     */
    private String mReplyId;
    /**
     * One handler instance serves every page request, so it works out from the refresh layout's
     * current state whether a response came from a pull-to-refresh, a load-more or the first load.
     */
    private GsonResponseHandler<CommentBean> mGsonResponseHandler;
    /**
     * Rebuilt on each successful response to hold that response's single DataBean, so the adapter
     * always gets exactly one reply row.
     */
    private ArrayList<CommentBean.DataBean> commentBeanArrayList;
    /**
     * Collects comments across pages: each successful response appends to it, and a refresh or a
     * posted comment replaces it with a new empty list.
     */
    private ArrayList<CommentBean.DataBean.CommentDataBean> commentDataBeanArrayList;
    /**
     * Report reasons in the order shown by the report dialog; a choice at position p is sent as
     * reportType p + 1.
     */
    ArrayList<String> strings = new ArrayList<>();
    /**
     * One-based page number sent as commentShowPage; load-more raises it before requesting, and a
     * failed load-more lowers it again.
     */
    private int num = 1;

    static {
        // The footer text is a static field of the library class, so once this class is loaded the
        // value applies to every ClassicsFooter in the process.
        ClassicsFooter.REFRESH_FOOTER_PULLING = "\u91ca\u653e\u52a0\u8f7d";
    }

    /**
     * Order matters here: the content view must exist before ButterKnife binds, the handler must
     * be built before the first request is queued, and the report reasons are filled before any
     * row can open the report dialog.
     */
    @Override
    protected void init() {
        setContentView(R.layout.activity_comment);
        ButterKnife.bind(this);
        // The adapter is created here but only attached to the RecyclerView by the first
        // successful response, after addList has given it data.
        adapter = new CommentAdapter(this);
        commentRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        headBg.setBackgroundColor(getResources().getColor(R.color.colorFFFFFF));
        headTitle.setText(R.string.qa);
        Intent intent = getIntent();
        mReplyId = intent.getStringExtra("replyId");
        questionId = intent.getStringExtra("questionId");
        commentDataBeanArrayList = new ArrayList<>();
        // Filled in display order; for example, the last entry, R.string.other, is at position 4
        // and is reported as reportType 5.
        strings.add(getString(R.string.falsewinning));
        strings.add(getString(R.string.spamadvertising));
        strings.add(getString(R.string.obsceneporn));
        strings.add(getString(R.string.personalattacks));
        strings.add(getString(R.string.other));
        // initData has to run before initInternet, because initInternet queues the request with
        // mGsonResponseHandler, which would otherwise still be null.
        initData();
        initInternet();
        initView();
    }

    private void initData() {
        mGsonResponseHandler = new GsonResponseHandler<CommentBean>() {
            @Override
            public void onSuccess(int statusCode, CommentBean response) {
                // Only status "0000" touches the lists or the adapter; any other status is left
                // without handling in this switch.
                String status = response.getStatus();
                switch (status) {
                    case "0000":
                        // A new one-item list is made on every success, so the reply row count
                        // stays at one however many pages are loaded.
                        commentBeanArrayList = new ArrayList<>();
                        commentBeanArrayList.add(response.getData());
                        // A page with no comment data adds nothing, but the reply row is still
                        // passed to the adapter below.
                        if (response.getData().getCommentData() != null) {
                            commentDataBeanArrayList.addAll(response.getData().getCommentData());
                        }
                        // After a pull-to-refresh, the lists rebuilt by onRefresh are handed to
                        // the adapter, and the adapter is set on the RecyclerView again.
                        if (commentSmartrefresh.getState() == RefreshState.Refreshing) {
                            commentSmartrefresh.finishRefresh();
                            adapter.addList(commentBeanArrayList, commentDataBeanArrayList);
                            commentRecyclerview.setAdapter(adapter);
                        }
                        // For a load-more, the adapter stays attached and is only told that its
                        // data changed, so the RecyclerView is not given a new adapter.
                        if (commentSmartrefresh.getState() == RefreshState.Loading) {
                            commentSmartrefresh.finishLoadMore();
                            adapter.addList(commentBeanArrayList, commentDataBeanArrayList);
                            adapter.notifyDataSetChanged();
                        } else {
                            adapter.addList(commentBeanArrayList, commentDataBeanArrayList);
                            commentRecyclerview.setAdapter(adapter);
                        }
                        break;
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                if (commentSmartrefresh.getState() == RefreshState.Loading) {
                    // Undoes the increment made in onLoadMore, so the next pull-up asks for the
                    // same page again; for example, if page 2 fails, num goes back to 1 and the
                    // retry requests page 2.
                    num--;
                    commentSmartrefresh.finishLoadMore();
                } else if (commentSmartrefresh.getState() == RefreshState.Refreshing) {
                    commentSmartrefresh.finishRefresh();
                }
            }
        };
    }

    public void initView() {
        commentSmartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // the list only exists after the first successful load
                if (commentBeanArrayList != null) {
                    commentBeanArrayList = new ArrayList<>();
                }
                commentDataBeanArrayList = new ArrayList<>();
                // Paging starts over, so the refreshed response holds page 1 only.
                num = 1;
                initInternet();
            }
        }).setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is raised before the request so that initInternet sends the next page
                // number.
                num++;
                initInternet();
            }
        });
    }

    /**
     * Builds the JSON body from the stored user id and token (empty strings when none are stored),
     * the reply id, the current page and a fixed page size of 10, then posts it. The result is
     * handled by the shared handler. A JSONException is printed, and no request is sent for that
     * call.
     */
    private void initInternet() {

        try {
            JSONObject json = new JSONObject();
            json.put("userId", SPUtils.get(this, "userId", ""));
            json.put("token", SPUtils.get(this, "usertoken", ""));
            json.put("replyId", mReplyId);
            json.put("commentShowPage", num);
            // The page size goes as the string "10", while the page number goes as a JSON number.
            json.put("commentPageSize", "10");
            MyApplication.myOkHttp.post().url("https://app.service.example/api/question/commentSingle/")
                    .jsonParams(json.toString())
                    .enqueue(mGsonResponseHandler);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The header's back arrow closes this screen.
     */
    @OnClick(R.id.head_back)
    public void onViewClicked() {
        finish();
    }


    /**
     * ButterKnife.bind also runs here, after the base class's onCreate returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Puts two row kinds into one flat list. `types` holds one entry per row, and `mPositions`
     * maps each type to the position of its first row, so position minus that offset indexes the
     * matching data list. For example, with 1 reply and 3 comments, types is [1,2,2,2] and
     * mPositions is {1:0, 2:1}, so position 3 is comment index 2.
     */
    private class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * A single popup shared by all reply rows; its content view and listeners are replaced
         * each time the menu icon is tapped.
         */
        PopupWindow popupWindow = new PopupWindow(CommentActivity.this);
        /**
         * TYPE_ONE rows bind a CommentBean.DataBean (the reply), and TYPE_TWO rows bind a
         * CommentDataBean (a comment).
         */
        public static final int TYPE_ONE = 1;
        public static final int TYPE_TWO = 2;
        private List<CommentBean.DataBean> dataModelOnes;
        private List<CommentBean.DataBean.CommentDataBean> dataModelTwos;
        private Map<Integer, Integer> mPositions;
        /**
         * Null until addList runs; the adapter is set on the RecyclerView only after an addList
         * call, so getItemCount sees a list.
         */
        private List<Integer> types;
        private LayoutInflater layoutInflater;
        private Context mContext;

        public CommentAdapter(Context context) {
            this.mContext = context;
            layoutInflater = LayoutInflater.from(mContext);
        }

        /**
         * Maps levels 0 to 14 to their string resources in increasing order; any other value,
         * including negatives, gives an empty string. For example, 3 gives R.string.ancientfish.
         */
        public String getLevel(int num) {
            return (num == 0) ? getString(R.string.primitiveanimal) :
                    (num == 1) ? getString(R.string.invertebrates) :
                            (num == 2) ? getString(R.string.arthropods) :
                                    (num == 3) ? getString(R.string.ancientfish) :
                                            (num == 4) ? getString(R.string.amphibian) :
                                                    (num == 5) ? getString(R.string.reptiles) :
                                                            (num == 6) ? getString(R.string.mammal) :
                                                                    (num == 7) ? getString(R.string.ancientaustralopithecus) :
                                                                            (num == 8) ? getString(R.string.capableperson) :
                                                                                    (num == 9) ? getString(R.string.homoerectus) :
                                                                                            (num == 10) ? getString(R.string.earlyhomosapiens) :
                                                                                                    (num == 11) ? getString(R.string.latehomosapiens) :
                                                                                                            (num == 12) ? getString(R.string.ancientpeople) :
                                                                                                                    (num == 13) ? getString(R.string.modernpeople) :
                                                                                                                            (num == 14) ? getString(R.string.futurepeople) : "";
        }

        /**
         * Inflates the reply header layout or the comment layout by view type and scales it with
         * AutoUtils. addListByType only ever puts TYPE_ONE or TYPE_TWO into types, so this
         * adapter's own data does not lead to the null default.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            switch (viewType) {
                case TYPE_ONE:
                    view = layoutInflater.inflate(R.layout.item_qahead, parent, false);
                    AutoUtils.auto(view);
                    return new TypeOneHolder(view);
                case TYPE_TWO:
                    view = layoutInflater.inflate(R.layout.item_comment_comment, parent, false);
                    AutoUtils.auto(view);
                    return new TypeTwoHolder(view);
                default:
                    return null;
            }
        }

        /**
         * 设置屏幕背景透明度
         *
         * @param bgAlpha
         */
        private void darkenBackground(Float bgAlpha) {
            // Changes the alpha of the activity's own window, so the screen behind the popup
            // fades: it is called with 0.7f when the popup opens and with 1f when the popup is
            // dismissed.
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = bgAlpha;
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getWindow().setAttributes(lp);

        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

            // Turns the flat position into an index into the row's own data list by subtracting
            // that type's first-row offset from mPositions.
            int type = getItemViewType(position);
            final int index = position - mPositions.get(type);
            switch (getItemViewType(position)) {
                case TYPE_ONE:
                    TypeOneHolder typeOneHolder = (TypeOneHolder) holder;
                    typeOneHolder.bindHolder(dataModelOnes.get(index));
                    if (dataModelOnes.get(index).getIsBest().equals("1")) {
                        typeOneHolder.item_adoptionimg.setVisibility(View.VISIBLE);
                    }
                    // When the reply's author is the stored user, the menu icon is hidden, so the
                    // report popup cannot be opened on one's own reply.
                    if (dataModelOnes.get(index).getUserId().equals(SPUtils.get(CommentActivity.this, "userId", ""))) {
                        typeOneHolder.item_dialog.setVisibility(View.GONE);
                    }
                    // The like icon's starting state comes from the server's isLike flag, where
                    // "1" means already liked.
                    if (dataModelOnes.get(index).getIsLike().equals("1")) {
                        typeOneHolder.item_likeimg.setImageResource(R.drawable.likeimageselect);
                    } else {
                        typeOneHolder.item_likeimg.setImageResource(R.drawable.likeimage);
                    }
                    typeOneHolder.item_likeimg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Sends like type 2 for the reply, then switches the icon and count
                            // locally without waiting for the server. The shown drawable's
                            // constant state is compared with likeimage: if they match, the row
                            // was not liked, so the count text is parsed and raised by one ("5"
                            // becomes "6"); otherwise it is lowered by one. Count text that is not
                            // an integer makes Integer.valueOf throw.
                            like(2, dataModelOnes.get(index).getId());
                            if (((TypeOneHolder) holder).item_likeimg.getDrawable().getCurrent().getConstantState().equals(getResources().getDrawable(R.drawable.likeimage).getConstantState())) {
                                ((TypeOneHolder) holder).item_likeimg.setImageResource(R.drawable.likeimageselect);
                                ToastUtils.showToast(R.string.likesuccess);
                                ((TypeOneHolder) holder).item_like.setText(String.valueOf(Integer.valueOf(((TypeOneHolder) holder).item_like.getText().toString()) + 1));
                            } else {
                                ((TypeOneHolder) holder).item_likeimg.setImageResource(R.drawable.likeimage);
                                ToastUtils.showToast(R.string.likecannel);
                                ((TypeOneHolder) holder).item_like.setText(String.valueOf(Integer.valueOf(((TypeOneHolder) holder).item_like.getText().toString()) - 1));
                            }
                        }
                    });
                    typeOneHolder.item_dialog.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A new content view is inflated on every tap, so the shared popup
                            // always shows a single report entry with fresh listeners.
                            View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_answerdetailone, null);
                            TextView only = contentView.findViewById(R.id.dialog_onlyone);
                            only.setText(R.string.report);
                            AutoUtils.auto(contentView);
                            popupWindow.setContentView(contentView);
                            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                            popupWindow.setTouchable(true);
                            popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
                            popupWindow.setOutsideTouchable(false);
                            // Making the popup focusable lets it take input focus, so the back key
                            // closes it before it reaches the activity.
                            popupWindow.setFocusable(true);
                            // The window is dimmed before the popup shows, and the dismiss
                            // listener restores full alpha whichever way the popup closes.
                            darkenBackground(0.7f);
                            popupWindow.showAsDropDown(((TypeOneHolder) holder).item_dialog);
                            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                @Override
                                public void onDismiss() {
                                    darkenBackground(1f);
                                }
                            });
                            contentView.findViewById(R.id.dialog_onlyone).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The report dialog lists `strings`. The chosen position plus
                                    // one becomes reportType, and type 2 marks the reply.
                                    // dataModelOnes holds exactly one entry (see onSuccess), so
                                    // get(0) is this row's reply. The popup is dismissed after the
                                    // report is queued.
                                    new EdrmdDialog(CommentActivity.this, new EdrmdDialog.EdrmdDialogListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                            initReport(dataModelOnes.get(0).getId(), 2, position + 1);
                                            popupWindow.dismiss();
                                        }
                                    }, strings).show();
                                }
                            });
                        }
                    });
                    // This screen hides the browse count and the coin label on the reply row.
                    typeOneHolder.item_bowser.setVisibility(View.GONE);
                    typeOneHolder.item_cointxt.setVisibility(View.GONE);
                    // Rewarding one's own reply only shows a toast and sends nothing. Otherwise it
                    // posts a reward with type "1", the reply id and the author as rewardUserId.
                    // Status "0000" shows the success toast, "3002" shows havenomorecoin, and
                    // other statuses and failures show nothing.
                    typeOneHolder.item_bountyimg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                if (dataModelOnes.get(index).getUserId().equals(SPUtils.get(CommentActivity.this, "userId", ""))) {
                                    ToastUtils.showToast(R.string.cancelreward);
                                } else {
                                    JSONObject json = new JSONObject();
                                    json.put("userId", SPUtils.get(mContext, "userId", ""));
                                    json.put("token", SPUtils.get(mContext, "usertoken", ""));
                                    json.put("type", "1");
                                    json.put("client", "android");
                                    json.put("id", dataModelOnes.get(index).getId().toString());
                                    json.put("rewardUserId", dataModelOnes.get(index).getUserId().toString());
                                    MyApplication.myOkHttp.post().url("https://app.service.example/api/question/addReward/")
                                            .jsonParams(json.toString())
                                            .enqueue(new GsonResponseHandler<RewardBean>() {
                                                @Override
                                                public void onSuccess(int statusCode, RewardBean response) {
                                                    String status = response.getStatus();
                                                    switch (status) {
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
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    typeOneHolder.item_headimg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the author's profile screen, passing type 1 and the author's
                            // user id as "value".
                            mContext.startActivity(new Intent(mContext, PersonalInfoActivity.class).putExtra("type", 1).putExtra("value", dataModelOnes.get(index).getUserId()));
                        }
                    });
                    typeOneHolder.item_commentimg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The edit text is looked up only after show(), once the dialog has
                            // its content. Pressing the editor action sends the comment; there is
                            // no separate send button here.
                            final CommentDialog dialog = new CommentDialog(mContext);
                            dialog.show();
                            final EditText editText = dialog.findViewById(R.id.comment_edit);
                            // Multi-line input is set, and single-line mode is then turned off
                            // explicitly so the field can wrap its text.
                            editText.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                            editText.setSingleLine(false);
                            editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                                @Override
                                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                                    try {
                                        MyApplication.myOkHttp.post().url("https://app.service.example/api/question/answerComment/")
                                                .jsonParams(new JSONObject()
                                                        .put("userId", SPUtils.get(mContext, "userId", ""))
                                                        .put("token", SPUtils.get(mContext, "usertoken", ""))
                                                        .put("questionId", questionId)
                                                        .put("answerId", mReplyId)
                                                        .put("client", "android")
                                                        .put("content", URLEncoder.encode(editText.getText().toString().trim(), "UTF-8").replaceAll("\\+", "%20"))
                                                        .toString()
                                                )
                                                .enqueue(new GsonResponseHandler<RewardBean>() {
                                                    @Override
                                                    public void onSuccess(int statusCode, RewardBean response) {
                                                        String status = response.getStatus();
                                                        switch (status) {
                                                            case "0000":
                                                                Toast.makeText(mContext, R.string.sendsuccess, Toast.LENGTH_SHORT).show();
                                                                editText.setText("");
                                                                // After a successful post, both lists and the page
                                                                // number are reset and page 1 is requested again;
                                                                // the shared handler then picks its branch from the
                                                                // refresh layout's current state.
                                                                commentBeanArrayList = new ArrayList<>();
                                                                commentDataBeanArrayList = new ArrayList<>();
                                                                num = 1;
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
                                    }
                                    // The dialog closes as soon as the request is queued, whatever
                                    // its outcome, and returning true consumes the editor action.
                                    dialog.dismiss();
                                    return true;
                                }
                            });
                        }
                    });
                    break;
                case TYPE_TWO:
                    TypeTwoHolder typeTwoHolder = (TypeTwoHolder) holder;
                    // Comment rows have no menu icon or reply button; they carry profile, like and
                    // reward actions only.
                    typeTwoHolder.bindHolder(dataModelTwos.get(index));
                    typeTwoHolder.item_headimg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mContext.startActivity(new Intent(mContext, PersonalInfoActivity.class).putExtra("type", 1).putExtra("value", dataModelTwos.get(index).getUserId()));
                        }
                    });
                    if (dataModelTwos.get(index).getIsLike().equals("1")) {
                        typeTwoHolder.item_likeimg.setImageResource(R.drawable.likeimageselect);
                    } else {
                        typeTwoHolder.item_likeimg.setImageResource(R.drawable.likeimage);
                    }
                    typeTwoHolder.item_likeimg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Same local like toggle as the reply row, but sent with like type 3
                            // for a comment, using the comment's id.
                            like(3, dataModelTwos.get(index).getId());
                            if (((TypeTwoHolder) holder).item_likeimg.getDrawable().getCurrent().getConstantState().equals(getResources().getDrawable(R.drawable.likeimage).getConstantState())) {
                                ((TypeTwoHolder) holder).item_likeimg.setImageResource(R.drawable.likeimageselect);
                                ToastUtils.showToast(R.string.likesuccess);
                                ((TypeTwoHolder) holder).item_like.setText(String.valueOf(Integer.valueOf(((TypeTwoHolder) holder).item_like.getText().toString()) + 1));
                            } else {
                                ((TypeTwoHolder) holder).item_likeimg.setImageResource(R.drawable.likeimage);
                                ToastUtils.showToast(R.string.likecannel);
                                ((TypeTwoHolder) holder).item_like.setText(String.valueOf(Integer.valueOf(((TypeTwoHolder) holder).item_like.getText().toString()) - 1));
                            }
                        }
                    });
                    typeTwoHolder.item_bountyimg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                // Posts a reward with type "2", the comment id and its author as
                                // rewardUserId, with the same status toasts as the reply reward.
                                // No own-author check is made for comments in this listener.
                                MyApplication.myOkHttp.post().url("https://app.service.example/api/question/addReward/")
                                        .jsonParams(new JSONObject()
                                                .put("userId", SPUtils.get(mContext, "userId", ""))
                                                .put("token", SPUtils.get(mContext, "usertoken", ""))
                                                .put("type", "2")
                                                .put("client", "android")
                                                .put("id", dataModelTwos.get(index).getId().toString())
                                                .put("rewardUserId", dataModelTwos.get(index).getUserId().toString())
                                                .toString()
                                        )
                                        .enqueue(new GsonResponseHandler<RewardBean>() {
                                            @Override
                                            public void onSuccess(int statusCode, RewardBean response) {
                                                String status = response.getStatus();
                                                switch (status) {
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
                    });
                    break;
            }
        }

        /**
         * Rebuilds the row layout from scratch: reply rows first, then comment rows. It keeps
         * references to the caller's lists rather than copies, so index lookups in
         * onBindViewHolder read from the lists passed in the latest call.
         */
        public void addList(List<CommentBean.DataBean> dataModelOnes, List<CommentBean.DataBean.CommentDataBean> dataModelTwos) {
            types = new ArrayList<>();
            mPositions = new HashMap<>();
            addListByType(TYPE_ONE, dataModelOnes);
            addListByType(TYPE_TWO, dataModelTwos);
            this.dataModelOnes = dataModelOnes;
            this.dataModelTwos = dataModelTwos;
        }

        /**
         * The offset is recorded before this type's rows are appended. It equals the number of
         * rows already placed, so an empty list still records an offset but adds no rows. The
         * local num is the list size and is separate from the activity's page number.
         */
        private void addListByType(int type, List list) {
            mPositions.put(type, types.size());
            int num = list.size();
            for (int i = 0; i < num; i++) {
                types.add(type);
            }
        }

        @Override
        public int getItemCount() {
            return types.size();
        }

        @Override
        public int getItemViewType(int position) {
            return types.get(position);
        }

        /**
         * Posts a report with the item id, its kind (_type, 2 for the reply here) and the reason
         * code. Status "0000" shows the success toast, "3003" shows reportagain, and failures show
         * nothing.
         */
        private void initReport(String id, final int _type, int reportType) {
            try {
                MyApplication.myOkHttp.post().url("https://app.service.example/api/question/report/")
                        .jsonParams(new JSONObject()
                                .put("userId", SPUtils.get(CommentActivity.this, "userId", ""))
                                .put("token", SPUtils.get(CommentActivity.this, "usertoken", ""))
                                .put("id", id)
                                .put("type", _type)
                                .put("reportType", reportType)
                                .toString()
                        )
                        .enqueue(new GsonResponseHandler<RewardBean>() {
                            @Override
                            public void onSuccess(int statusCode, RewardBean response) {
                                String status = response.getStatus();
                                switch (status) {
                                    case "0000":
                                        ToastUtils.showToast(getString(R.string.reportsuccess));
                                        break;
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

        /**
         * Holds the reply header row. Its views are looked up once per inflated layout, and the
         * action listeners are set afresh on every bind.
         */
        public class TypeOneHolder extends TypeBaseViewHolder<CommentBean.DataBean> {
            ImageView item_headimg;
            TextView item_name;
            TextView item_time;
            TextView item_level;
            TextView item_content;
            TextView item_like;
            TextView item_comment;
            TextView item_browernumber;
            TextView item_coin;
            View item_answer_img;
            RelativeLayout item_re;
            ImageView item_adoptionimg;
            TextView item_cointxt;
            TextView item_bowser;
            ImageView item_likeimg, item_commentimg, item_bountyimg, item_dialog;

            public TypeOneHolder(View itemView) {
                super(itemView);
                item_adoptionimg = itemView.findViewById(R.id.item_adoptionimg);
                item_bowser = itemView.findViewById(R.id.item_bowser);
                item_headimg = itemView.findViewById(R.id.item_headimg);
                item_name = itemView.findViewById(R.id.item_name);
                item_time = itemView.findViewById(R.id.item_time);
                item_level = itemView.findViewById(R.id.item_level);
                item_content = itemView.findViewById(R.id.item_content);
                item_like = itemView.findViewById(R.id.item_likenumber);
                item_comment = itemView.findViewById(R.id.item_commentnumber);
                item_browernumber = itemView.findViewById(R.id.item_browernumber);
                item_coin = itemView.findViewById(R.id.item_coinnumber);
                item_answer_img = itemView.findViewById(R.id.item_img);
                item_re = itemView.findViewById(R.id.item_re);
                item_cointxt = itemView.findViewById(R.id.item_coin);
                item_likeimg = itemView.findViewById(R.id.item_likeimg);
                item_commentimg = itemView.findViewById(R.id.item_commmentimg);
                item_bountyimg = itemView.findViewById(R.id.item_bountyimg);
                item_dialog = itemView.findViewById(R.id.item_dialog);
            }

            /**
             * The avatar URL is a fixed folder plus the stored image name, shown as a circle with
             * a placeholder. createTime is parsed as epoch milliseconds and level as an integer
             * for getLevel, so non-numeric values throw NumberFormatException. Content is
             * URL-decoded, matching the encoding used when posting.
             */
            @Override
            public void bindHolder(CommentBean.DataBean mD) {
                Glide.with(mContext).load("http://app.service.example/upload/userHead/images/" + mD.getHeadImage()).apply(RequestOptions.bitmapTransform(new CircleCrop())
                        .placeholder(R.drawable.headplaceholder)).into(item_headimg);
                // Any exception from setting the user name is caught and printed, so the rest of
                // the row still binds.
                try {
                    item_name.setText(mD.getUserName());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                item_time.setText(TimeUtil.getTimeFormatText(new Date(Long.valueOf(mD.getCreateTime()))));
                item_level.setText(getLevel(Integer.valueOf(mD.getLevel())));
                try {
                    item_content.setText(URLDecoder.decode(String.valueOf(mD.getContent()), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                item_like.setText(String.valueOf(mD.getLike()));
            }
        }

        /**
         * Holds a comment row. It has no level, browse or coin views, so its bind fills only
         * avatar, name, time, content and like count.
         */
        public class TypeTwoHolder extends TypeBaseViewHolder<CommentBean.DataBean.CommentDataBean> {
            ImageView item_headimg;
            TextView item_name;
            TextView item_time;
            TextView item_level;
            TextView item_content;
            TextView item_like;
            RelativeLayout item_re;
            ImageView item_likeimg, item_bountyimg;

            public TypeTwoHolder(View itemView) {
                super(itemView);
                item_headimg = itemView.findViewById(R.id.item_headimg);
                item_name = itemView.findViewById(R.id.item_name);
                item_time = itemView.findViewById(R.id.item_time);
                item_content = itemView.findViewById(R.id.item_content);
                item_like = itemView.findViewById(R.id.item_likenumber);
                item_re = itemView.findViewById(R.id.item_re);
                item_bountyimg = itemView.findViewById(R.id.item_bountyimg);
                item_likeimg = itemView.findViewById(R.id.item_likeimg);
            }

            @Override
            public void bindHolder(CommentBean.DataBean.CommentDataBean mD) {
                Glide.with(mContext).load("http://app.service.example/upload/userHead/images/" + mD.getHeadImage()).apply(RequestOptions.bitmapTransform(new CircleCrop())
                        .placeholder(R.drawable.headplaceholder)).into(item_headimg);
                item_name.setText(mD.getUserName());
                // As in the reply row, createTime must be a numeric millisecond string for
                // Long.valueOf.
                item_time.setText(TimeUtil.getTimeFormatText(new Date(Long.valueOf(mD.getCreateTime()))));
                try {
                    item_content.setText(URLDecoder.decode(mD.getContent(), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                item_like.setText(String.valueOf(mD.getLike()));
            }
        }

    }

    /**
     * A dialog that holds the comment input layout. Touching outside closes it, and onCreate
     * stretches it to the display width and anchors it to the bottom.
     */
    public class CommentDialog extends BaseDialog {

        /**
         * Field initializers run after super(context) and before the constructor body, so this
         * view already exists when the constructor sets it as content.
         */
        View commentDialog = getLayoutInflater().inflate(R.layout.dialog_comment, null);

        public CommentDialog(Context context) {
            super(context);
            // The layout is scaled with AutoUtils before it becomes the content view, as the
            // adapter does with its rows.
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
            //窗体与屏幕同宽，靠底部显示
            Window win = this.getWindow();
            WindowManager.LayoutParams lp = win.getAttributes();
            Display d = this.getWindow().getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
            this.getWindow().setAttributes(lp);
            // The width is taken in pixels from the default display and assigned before the final
            // setAttributes call, which applies it together with the gravity.
            lp.width = d.getWidth();
            lp.gravity = Gravity.BOTTOM | Gravity.LEFT;
            win.setAttributes(lp);
        }
    }

    /**
     * Sends a like toggle for an item: type 2 is the reply and type 3 a comment, as used by the
     * adapter. Callers update the icon and count before any response arrives. The response status
     * is read, but no status leads to any action, and failures are not handled.
     */
    public void like(int type, String id) {
        try {
            MyApplication.myOkHttp.post().url("https://app.service.example/api/question/like/")
                    .jsonParams(new JSONObject()
                            .put("userId", SPUtils.get(CommentActivity.this, "userId", ""))
                            .put("token", SPUtils.get(CommentActivity.this, "usertoken", ""))
                            .put("type", type)
                            .put("id", id)
                            .toString()
                    )
                    .enqueue(new GsonResponseHandler<RewardBean>() {
                        @Override
                        public void onSuccess(int statusCode, RewardBean response) {
                            String status = response.getStatus();
                            switch (status) {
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
}
