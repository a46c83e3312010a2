/*
 * Shows one section of a note in a WebView, with a side drawer listing the note's catalog and a
 * pull-up gesture that moves on to the next section. onCreate reads the starting URL and section
 * id from the intent, configures and loads the WebView, and registers the JavaScript bridge
 * "android". requestMenuData then fetches the catalog, finds the current section in it, and hands
 * the list to the expandable adapter. mCompanylist is treated as one flat list in which each
 * CatalogDataBean header is followed by its SubNoteBean sections. The drawer clicks, pull-up
 * loading and sticky-header scrolling all read and move the shared positions index, menu_position
 * and mCurrentPosition. Locked sections open NoteVIPPayDialog, and a successful payment reloads
 * the catalog around the section that was tapped.
 */
package com.ralmelio.edrmd.view.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmelio.edrmd.MyApplication;
import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.base.BaseActivity;
import com.ralmelio.edrmd.holder.CatalogMenuItem;
import com.ralmelio.edrmd.holder.SubNoteItem;
import com.ralmelio.edrmd.responsetentity.BaseRespose;
import com.ralmelio.edrmd.responsetentity.CatalogDataBean;
import com.ralmelio.edrmd.responsetentity.KeyWordInfoBean;
import com.ralmelio.edrmd.responsetentity.KeywordQuestionBean;
import com.ralmelio.edrmd.responsetentity.NoteDetailsBean;
import com.ralmelio.edrmd.responsetentity.RelBean;
import com.ralmelio.edrmd.responsetentity.SubNoteBean;
import com.ralmelio.edrmd.utils.APKVersionCodeUtils;
import com.ralmelio.edrmd.utils.AutoUtils;
import com.ralmelio.edrmd.utils.GlideImgManager;
import com.ralmelio.edrmd.utils.GsonUtil;
import com.ralmelio.edrmd.utils.NestedWebView;
import com.ralmelio.edrmd.utils.SPUtils;
import com.ralmelio.edrmd.utils.SelectDialog;
import com.ralmelio.edrmd.view.dialog.NoteVIPPayDialog;
import com.ralmelio.edrmd.view.view.baseui.BaseDialog;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tsy.sdk.myokhttp.response.GsonResponseHandler;
import com.tsy.sdk.myokhttp.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.zaihuishou.expandablerecycleradapter.ItemOnClickListener;
import com.zaihuishou.expandablerecycleradapter.adapter.BaseExpandableAdapter;
import com.zaihuishou.expandablerecycleradapter.viewholder.AbstractAdapterItem;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the catalog's item-click listener and as the payment dialog's status callback, so both
 * drawer taps and payment results come back to this activity.
 */
@SuppressLint("SetJavaScriptEnabled")
public class WebActivity extends BaseActivity implements ItemOnClickListener, NoteVIPPayDialog.StausInter {
    //上拉加载提示文字
    static {
        // The footer text is a static field of the refresh library. Setting it here, once at class
        // load, changes the pull-up hint for every classic footer in the process, not only this
        // screen's.
        ClassicsFooter.REFRESH_FOOTER_PULLING = "上拉进入下一节";
    }

    @Bind(R.id.main_content)
    CoordinatorLayout main_content;
    @Bind(R.id.web_smartrefresh)
    SmartRefreshLayout webSmartrefresh;
    @Bind(R.id.note_title)
    TextView note_title;
    @Bind(R.id.note_guide_tv)
    TextView note_guide_tv;
    @Bind(R.id.note_study_number_tv)
    TextView note_study_number_tv;
    @Bind(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @Bind(R.id.note_details_img)
    ImageView note_details_img;
    @Bind(R.id.catalog_recycler)
    RecyclerView catalog_recycler;
    @Bind(R.id.note_details_title)
    TextView note_details_title;
    //这是用来获取选中章节的position
    private int index;
    //菜单列表
    private List mCompanylist;
    /**
     * Holds the catalog response. It stays null until requestMenuData succeeds, which is why the
     * details-image click checks it before use.
     */
    private NoteDetailsBean noteData;

    private BaseExpandableAdapter mBaseExpandableAdapter;
    /**
     * Keys that connect the two bean types to their item views: getItemViewType maps a bean class
     * to a key, and getItemView maps that key back to a view holder.
     */
    private final int ITEM_TYPE_COMPANY = 1;
    private final int ITEM_TYPE_EMPLOYEE = 2;
    /**
     * The what-code for messages that carry keyword JSON from the JavaScript thread to the
     * main-thread handler.
     */
    private static final int KEYWORD_HANDLE = 101;

    @Bind(R.id.menu_directory_tv)
    TextView menu_directory_tv;
    @Bind(R.id.iv_arrow)
    ImageView iv_arrow;
    @Bind(R.id.top_ite_decoration)
    RelativeLayout top_ite_decoration;
    @Bind(R.id.buttolayout)
    RelativeLayout buttolayout;

    //当前分组在列表中的位置
    private int menu_position;
    /**
     * Flat position of the first visible catalog row. The scroll listener compares it with the
     * layout manager's current value to tell when the top row has changed.
     */
    private int mCurrentPosition = 0;

    private boolean isShow = true;
    private String notecontent;
    private String paragraphNum;
    private int top;
    private KeywordDialog dialog;
    private NoteVIPPayDialog payDialog;
    @Bind(R.id.progressBar)
    ProgressBar progressBar;
    @Bind(R.id.head_title)
    TextView head_title;
    @Bind(R.id.headImgback)
    ImageView headImgback;
    private String url;
    /**
     * Id of the section being read. It starts from the intent extra "position", changes on each
     * drawer pick, and after a payment becomes onClickChapterId, which requestMenuData sends as
     * "id".
     */
    private String chapterId;
    private LinkedHashSet<String> urlSet;

    //悬浮头部高度
    private int mSuspensionHeight;

    /**
     * Created during activity construction on the main thread, so it is bound to the main looper.
     * This lets getKeyword, which runs on the WebView's bridge thread, hand its work over to UI
     * code.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case KEYWORD_HANDLE:
                    showDialog(msg.obj.toString());
                    break;
            }
        }
    };
    /**
     * Note id of the last locked section the user tried to open. SuccessfulInterface reads it once
     * payment succeeds.
     */
    private String onClickChapterId;

    @Override
    protected void init() {
        // BaseActivity runs this before onCreate's body uses the views. onCreate calls webView
        // straight after super.onCreate, so the layout must already be set and bound by then.
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        getSwipeBackLayout().setEnableGesture(false);
    }

    private void initDrawer() {
        // Locked closed, the drawer cannot be swiped open. It opens only through the openDrawer
        // call on the catalog button.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mCompanylist = new ArrayList();
        // The adapter is built around the list object that exists at this point. requestMenuData
        // later passes the downloaded list in through updateData rather than relying on this
        // reference.
        mBaseExpandableAdapter = new BaseExpandableAdapter(mCompanylist) {
            @Override
            public AbstractAdapterItem<Object> getItemView(Object object) {
                // The type key arrives boxed. An unknown bean gets -1 from getItemViewType and a
                // null view here.
                switch ((int) object) {
                    case ITEM_TYPE_COMPANY:
                        return new CatalogMenuItem();
                    case ITEM_TYPE_EMPLOYEE:
                        return new SubNoteItem();
                    default:
                        return null;
                }
            }

            @Override
            public Object getItemViewType(Object t) {
                // Only the two catalog bean classes get a real type; anything else falls through
                // to -1.
                if (t instanceof CatalogDataBean) {
                    return ITEM_TYPE_COMPANY;
                } else if (t instanceof SubNoteBean) {
                    return ITEM_TYPE_EMPLOYEE;
                }
                return -1;
            }
        };
        mBaseExpandableAdapter.setItemOnClickListener(this);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        catalog_recycler.setLayoutManager(linearLayoutManager);
        catalog_recycler.setAdapter(mBaseExpandableAdapter);
        //RecyclerView滑动事件，悬浮部分
        catalog_recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // When scrolling down, if the row after the first visible one is a header and its
                // top has come within the sticky header's height, the sticky header is pushed up
                // by the overlap. For example, with a height of 60 and a next-header top of 20,
                // setY(-40) is applied. Once that top reaches 0, the title switches to the
                // incoming header's name.
                if (dy > 0) {
                    View itemViewe = linearLayoutManager.findViewByPosition(mCurrentPosition + 1);
                    if (mCompanylist.get(mCurrentPosition + 1) instanceof CatalogDataBean){
                        // 找到第一条可见位置与其距离屏幕顶部的距离
                        if (null != itemViewe && (itemViewe.getTop() <= mSuspensionHeight)) {
                            // 悬浮的tab随下一个分组上推，即上面吸顶的效果
                            top_ite_decoration.setY(-(mSuspensionHeight - itemViewe.getTop()));
                            //顶部显示
                            if (itemViewe.getTop() <= 0) {
                                // The arrow shows the expanded state of the group at
                                // menu_position, which may differ from the header whose name is
                                // written just below.
                                if (((CatalogDataBean) mCompanylist.get(menu_position)).isExpanded())
                                    iv_arrow.setImageResource(R.drawable.arrow_down_log);
                                else
                                    iv_arrow.setImageResource(R.drawable.arrow_up_log);
                                menu_directory_tv.setText(((CatalogDataBean) mCompanylist.get(mCurrentPosition + 1)).getName());
                            }
                        }
                    }


                } else if (dy < 0) {
                    // When scrolling up, the first visible row is checked. If it is a header that
                    // is fully back in view, the sticky header is hidden above the list and
                    // retitled with the nearest header above it.
                    View itemViews = linearLayoutManager.findViewByPosition(mCurrentPosition);
                    if (mCompanylist.get(mCurrentPosition) instanceof CatalogDataBean) {
                        if (null != itemViews) {
                            //顶部消失后恢复初始位置
                            if (itemViews.getTop() < 0) {
                                if (mCurrentPosition == 0) {
                                    top_ite_decoration.setY(itemViews.getTop());
                                }
                            } else if (itemViews.getTop() >= 0) {
                                // At position 0 there is no earlier group to show, so nothing more
                                // is done for this scroll step.
                                if (mCurrentPosition <= 0)
                                    return;
                                top_ite_decoration.setY(-mSuspensionHeight);
                                // Walks back from the row above the first visible one until it
                                // reaches a header. That header is the group the sticky bar should
                                // now name.
                                for (int i = mCurrentPosition - 1; i >= 0; i--) {
                                    if (mCompanylist.get(i) instanceof CatalogDataBean) {
                                        // 改变顶部显示
                                        if (((CatalogDataBean) mCompanylist.get(menu_position)).isExpanded())
                                            iv_arrow.setImageResource(R.drawable.arrow_down_log);
                                        else
                                            iv_arrow.setImageResource(R.drawable.arrow_up_log);
                                        menu_directory_tv.setText(((CatalogDataBean) mCompanylist.get(i)).getName());
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
                // 第一条可见位置变化时，重置悬浮头部位置
                if (mCurrentPosition != linearLayoutManager.findFirstVisibleItemPosition()) {
                    // Each time the first visible row changes, the sticky header snaps back to its
                    // resting place, so the partial offsets above only hold while one boundary is
                    // crossing.
                    mCurrentPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    top_ite_decoration.setY(0);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The sticky header's height is measured here. Until the first scroll-state change
                // it is 0, so the push-up in onScrolled only starts once a header reaches the very
                // top.
                mSuspensionHeight = top_ite_decoration.getHeight();
                // newState 0 means the list has come to rest. The nearest header at or above the
                // first visible row becomes menu_position, and its name and arrow are shown.
                if (newState == 0 && null != mCompanylist && mCompanylist.size() > mCurrentPosition) {
                    for (int i = mCurrentPosition; i >= 0; i--) {
                        if (mCompanylist.get(i) instanceof CatalogDataBean) {
                            menu_position = i;
                            if (((CatalogDataBean) mCompanylist.get(menu_position)).isExpanded())
                                iv_arrow.setImageResource(R.drawable.arrow_down_log);
                            else
                                iv_arrow.setImageResource(R.drawable.arrow_up_log);
                            menu_directory_tv.setText(((CatalogDataBean) mCompanylist.get(i)).getName());
                            return;
                        }
                    }
                }
            }
        });
    }

    /**
     * groupPosition is used as a flat index into mCompanylist, so only taps on section rows react.
     * An available section is loaded, marked as the only seen one, and made the current index. A
     * locked section stores its id and opens the payment dialog.
     */
    @Override
    public void ItemOnClick(int groupPosition, int childPosition) {
        if (mCompanylist.get(groupPosition) instanceof SubNoteBean) {
            if (((SubNoteBean) mCompanylist.get(groupPosition)).isAvailable()) {
                //将当前点击的章节位置存放给index
                index = groupPosition;
                chapterId = ((SubNoteBean) mCompanylist.get(index)).getNoteId();
                // The read URL carries the note id, plus the stored user id, token and app version
                // name. The same pattern is repeated in the pull-up handler.
                url = "https://app.notes.example/notes_app/study/v3.0/read?noteId=" + ((SubNoteBean) mCompanylist.get(index)).getNoteId() + "&userId=" + SPUtils.get(WebActivity.this, "userId", "") + "&token=" + SPUtils.get(WebActivity.this, "usertoken", "")
                        + "&appVersion="+APKVersionCodeUtils.getVerName(WebActivity.this);
                webView.loadUrl(url);
                // Clears the seen flag on every other section so that exactly one row is
                // highlighted after refreshData.
                for (int i = 0; i < mCompanylist.size(); i++) {
                    if (mCompanylist.get(i) instanceof SubNoteBean) {
                        if (i != index) {
                            ((SubNoteBean) mCompanylist.get(i)).setSee(false);
                        }
                    }
                }
                ((SubNoteBean) mCompanylist.get(index)).setSee(true);
                mBaseExpandableAdapter.refreshData(mCompanylist);
                drawerLayout.closeDrawers();
                //获取选择章节的tabPosition
                getMenuPosition(index);
            } else {
                // The id is kept until payment finishes. SuccessfulInterface uses it to reload the
                // catalog for the section that was tapped.
                onClickChapterId = ((SubNoteBean) mCompanylist.get(groupPosition)).getNoteId();
                payDialog = new NoteVIPPayDialog(WebActivity.this, WebActivity.this);
                payDialog.show();
            }
        }
    }

    /**
     * Reads the starting URL and section id, configures and loads the WebView, and wires the
     * pull-up and pull-down gestures. Only then does it build the drawer and request the catalog.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        urlSet = new LinkedHashSet<>();
        Intent intent = getIntent();
        // The extra named "position" holds a section id, not a list position. requestMenuData
        // later matches it against each section's note id.
        url = intent.getStringExtra("url");
        chapterId = intent.getStringExtra("position");
        urlSet.add(url);
        // 设置支持JavaScript脚本
        webView.getSettings().setJavaScriptEnabled(true);
        // 启用本地文件权限
        webView.getSettings().setAllowFileAccess(true);
        // 启用插件
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        // 设置缓存模式
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // 允许JS自动打开窗口
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setDomStorageEnabled(true);
        // 自适应屏幕
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        // 设置可以支持缩放
        webView.getSettings().setBuiltInZoomControls(true);
        // 提高渲染优先级
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // 滚动条不覆盖在内容上
        webView.setVerticalScrollbarOverlay(false);
        myWebChromeClient = new MyWebChromeClient();
        webView.setWebChromeClient(myWebChromeClient);
        // 设置Web视图
        webView.setWebViewClient(mWebViewClient);
        // 允许HTTPS页面加载HTTP资源
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        // The page starts loading before the catalog arrives, so the first section is shown even
        // if the catalog request fails.
        webView.loadUrl(url);
        // 添加js交互接口类，并起别名为 android
        webView.addJavascriptInterface(new AndroidtoJs(), "android");

        // With auto-load off, moving to the next section needs an explicit pull-up. Each pull runs
        // onLoadMore once.
        webSmartrefresh.setEnableAutoLoadMore(false);//关闭自动加载功能
        webSmartrefresh.setEnableScrollContentWhenLoaded(false);//是否在加载完成时滚动列表显示新的内容
        // Advances index to the next readable section. Loading one leaves the footer spinning
        // until onPageFinished sees the Loading state and calls finishLoadMore. Every path that
        // loads nothing finishes the footer itself.
        webSmartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {//上拉加载下一节

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                //如果网络请求失败要检测一下index有没有越界

                if (mCompanylist == null) {
                    webSmartrefresh.finishLoadMore();
                    return;
                }
                // If the catalog request failed, the list is empty, so with index 0 neither 0 < -1
                // nor 0 == -1 holds. The pull just ends through the final else.
                if (index < mCompanylist.size() - 1) {
                    // The row after the current one is a section: it is opened if available,
                    // otherwise the payment dialog is shown for it.
                    if (mCompanylist.get(index + 1) instanceof SubNoteBean) {
                        if (((SubNoteBean) mCompanylist.get(index + 1)).isAvailable()) {
                            url = "https://app.notes.example/notes_app/study/v3.0/read?noteId=" + ((SubNoteBean) mCompanylist.get(index + 1)).getNoteId() + "&userId=" + SPUtils.get(WebActivity.this, "userId", "") + "&token=" + SPUtils.get(WebActivity.this, "usertoken", "")
                                    + "&appVersion="+APKVersionCodeUtils.getVerName(WebActivity.this);
                            webView.loadUrl(url);
                            for (int i = 0; i < mCompanylist.size(); i++) {
                                if (mCompanylist.get(i) instanceof SubNoteBean) {
                                    if (i != index + 1) {
                                        ((SubNoteBean) mCompanylist.get(i)).setSee(false);
                                    }
                                }
                            }
                            ((SubNoteBean) mCompanylist.get(index + 1)).setSee(true);
                            mBaseExpandableAdapter.refreshData(mCompanylist);
                            index++;
                        } else {
                            webSmartrefresh.finishLoadMore();
                            onClickChapterId = ((SubNoteBean) mCompanylist.get(index + 1)).getNoteId();
                            payDialog = new NoteVIPPayDialog(WebActivity.this, WebActivity.this);
                            payDialog.show();
                        }
                    } else {
                        // The next row is a group header. index is moved onto the header first and
                        // the section after it is examined. If that section is locked, index stays
                        // on the header, so the next pull starts from there.
                        if (mCompanylist.get(index + 1) instanceof CatalogDataBean) {
                            // With catalog [A, a1, B, b1] and index 1, a pull moves index to 2,
                            // loads b1 at 3, and then sets index to 3.
                            index++;
                            if (mCompanylist.get(index + 1) instanceof SubNoteBean) {
                                if (((SubNoteBean) mCompanylist.get(index + 1)).isAvailable()) {
                                    url = "https://app.notes.example/notes_app/study/v3.0/read?noteId=" + ((SubNoteBean) mCompanylist.get(index + 1)).getNoteId() + "&userId=" + SPUtils.get(WebActivity.this, "userId", "") + "&token=" + SPUtils.get(WebActivity.this, "usertoken", "")
                                            + "&appVersion="+APKVersionCodeUtils.getVerName(WebActivity.this);
                                    webView.loadUrl(url);
                                    for (int i = 0; i < mCompanylist.size(); i++) {
                                        if (mCompanylist.get(i) instanceof SubNoteBean) {
                                            if (i != index + 1) {
                                                ((SubNoteBean) mCompanylist.get(i)).setSee(false);
                                            }
                                        }
                                    }
                                    ((SubNoteBean) mCompanylist.get(index + 1)).setSee(true);
                                    mBaseExpandableAdapter.refreshData(mCompanylist);
                                    index++;
                                } else {
                                    webSmartrefresh.finishLoadMore();
                                    onClickChapterId = ((SubNoteBean) mCompanylist.get(index + 1)).getNoteId();
                                    payDialog = new NoteVIPPayDialog(WebActivity.this, WebActivity.this);
                                    payDialog.show();
                                }
                            } else {
                                webSmartrefresh.finishLoadMore();
                            }
                        } else {
                            webSmartrefresh.finishLoadMore();
                        }
                    }
                } else {
                    // Reached only when index already points at the last flat row. The toast tells
                    // the user there is no further section.
                    if (index == mCompanylist.size() - 1) {
                        ToastUtils.showToast("已是最后一节");
                        webSmartrefresh.finishLoadMore();
                    } else {
                        webSmartrefresh.finishLoadMore();
                    }
                }
            }
        }).setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-down reloads the same page. onPageFinished ends the refresh animation when
                // the Refreshing state is seen.
                webView.reload();
            }
        });

        // initDrawer must come before requestMenuData, because the response callback calls
        // updateData on the adapter that initDrawer creates.
        initDialog();
        initDrawer();
        requestMenuData();
    }

    @SuppressWarnings("unchecked")
    private void requestMenuData() {
        // The catalog request sends the stored credentials and chapterId. The "type" value is
        // fixed to "1".
        Map params = new HashMap<>();
        params.put("userId", SPUtils.get(WebActivity.this, "userId", ""));
        params.put("token", SPUtils.get(WebActivity.this, "usertoken", ""));
        params.put("id", chapterId);
        params.put("type", "1");
        MyApplication.myOkHttp.post()
                .jsonParams(GsonUtil.mapToJson(params))
                .url("https://app.notes.example/notes_app/study/v3.0/note/catalog")
                .enqueue(new GsonResponseHandler<BaseRespose<NoteDetailsBean>>() {
                    @Override
                    public void onSuccess(int statusCode, BaseRespose<NoteDetailsBean> response) {
                        // Only HTTP 200 is examined. Other codes show the code as a toast, and a
                        // 200 whose body is not successful is ignored.
                        if (statusCode == 200) {
                            if (response.success()) {
                                noteData = response.getData();
                                //得到上次浏览的节索引
                                if (noteData != null) {
                                    if (noteData.getCatalogData() != null) {
                                        List<CatalogDataBean> catalogData = noteData.getCatalogData();
                                        // menuIndex counts flat positions the way the adapter lays
                                        // them out, one for each header and then one for each of
                                        // its sections. With groups A(2 sections) and B(3), the
                                        // second section of B is reached at 0,1,2 for A, then 3
                                        // for B, then 4,5, so index becomes 5 and menu_position 3.
                                        int menuIndex = -1;
                                        boolean isLog = false;
                                        for (CatalogDataBean data : catalogData) {
                                            if (data != null) {
                                                if (data.getSubNote() != null) {
                                                    menuIndex++;
                                                    menu_position = menuIndex;
                                                    for (int i = 0; i < data.getSubNote().size(); i++) {
                                                        menuIndex++;
                                                        // On a match the section is flagged as seen and both
                                                        // loops stop. If nothing matches, index keeps its
                                                        // previous value and menu_position ends on the last
                                                        // counted header.
                                                        if (data.getSubNote().get(i).getNoteId().equals(chapterId)) {
                                                            data.getSubNote().get(i).setSee(true);
                                                            index = menuIndex;
                                                            isLog = true;
                                                            break;
                                                        }
                                                    }
                                                }
                                            }
                                            if (isLog) {
                                                break;
                                            }
                                        }
                                        // The downloaded list replaces the empty placeholder from
                                        // initDrawer. The scroll listener, the drawer clicks and
                                        // the pull-up handler all read this same list afterwards.
                                        mCompanylist = noteData.getCatalogData();
                                        //笔记详情
                                        note_title.setText(noteData.getName());
                                        note_guide_tv.setText(noteData.getGuide());
                                        note_study_number_tv.setText(noteData.getBrowserNum() + "人学习");
                                        //数据修改
                                        mBaseExpandableAdapter.updateData(mCompanylist);
                                        mBaseExpandableAdapter.expandAllParents();
                                        GlideImgManager.glideLoader(noteData.getImage(), note_details_img);
                                    }
                                }
                            }
                        } else {
                            // onFailure below does nothing, so a failed request leaves the catalog
                            // empty and the header views unchanged.
                            ToastUtils.showToast(statusCode);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // resumeTimers acts on all WebViews in the process, not only this one.
        webView.onResume();
        webView.resumeTimers();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The clients are detached before destroy so that no late callback touches this activity's
        // views. Afterwards webView is null, so nothing may use it once the activity is destroyed.
        super.onDestroy();
        webView.stopLoading();
        webView.setWebChromeClient(null);
        webView.setWebViewClient(null);
        webView.destroy();
        webView = null;

    }

    /**
     * Divides by the screen density and rounds half up. For example, 90 px at density 3 gives
     * 30.5, which is truncated to 30 dp.
     */
    public int px2dp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        //四舍五入取整
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Multiplies by the density, adds 0.5 and then rounds. At density 3, 10 dp gives 30.5, which
     * Math.round turns into 31 px.
     */
    public int dp2px(Context context, float dipValue) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return Math.round(dipValue * metrics.density + 0.5f);
    }

    //显示关键词对话框
    private void showDialog(String json) {
        // A fresh dialog is created for every keyword. Question rows filled for an earlier keyword
        // therefore never carry over.
        dialog = new KeywordDialog(this);
        dialog.setWordData(json);
        dialog.show();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Every stop reloads the current page, so onPageFinished runs again and the bridge
        // functions are injected anew.
        webView.reload();
    }

    //判断软键盘是否显示
    private boolean isSoftShowing() {
        // Compares the window's full height with the bottom of its visible frame. For example,
        // 1920 against a bottom of 1100 leaves a gap of 820, which reads as the keyboard being
        // shown.
        int screenHeight = getWindow().getDecorView().getHeight();
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return screenHeight - rect.bottom != 0;
    }

    /**
     * Keeps every http and https navigation inside this WebView and ends the refresh and load-more
     * spinners on errors. After each load finishes it injects the JavaScript helpers.
     */
    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, String url) {
            //只在当前WebView中加载http/https链接
            if (url.startsWith("http://") || url.startsWith("https://")) {
                // Returning true tells the WebView that the navigation has been handled here. Any
                // other scheme returns false and is left to the WebView's default handling.
                view.loadUrl(url);
                webView.stopLoading();
                return true;
            } else {
                //否则不加载
                return false;
            }
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            // cancel() stops the page load on any certificate error. Both gestures are finished so
            // that neither spinner stays stuck.
            sslErrorHandler.cancel();
            webSmartrefresh.finishLoadMore();
            webSmartrefresh.finishRefresh();
        }

        @Override
        @TargetApi(Build.VERSION_CODES.M)
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // This overload is only called on API 23 and above, hence the TargetApi mark. Earlier
            // versions do not reach this spinner cleanup.
            webSmartrefresh.finishLoadMore();
            webSmartrefresh.finishRefresh();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // html加载完成之后，注入关键词和图片点击的js函数
            webView.loadUrl("javascript:function sendKeywordData(keywordData){android.getKeyword(keywordData)}");
            webView.loadUrl("javascript:function imgClick(imgData){android.imgClick(imgData)}");
            // Only the gesture that triggered this load is finished. For a pull-up it also
            // re-syncs the sticky header to the section just loaded.
            switch (webSmartrefresh.getState()) {
                case None:
                    break;
                case Refreshing:
                    webSmartrefresh.finishRefresh();
                    break;
                case Loading:
                    getMenuPosition(index);
                    webSmartrefresh.finishLoadMore();
                    break;
            }
        }
    };

    /**
     * One shared match-parent LayoutParams instance is used whenever the fullscreen video view is
     * added.
     */
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    private View customView;
    private MyWebChromeClient myWebChromeClient;
    private FrameLayout fullscreenContainer;
    private WebChromeClient.CustomViewCallback customViewCallback;

    @Bind(R.id.webView)
    NestedWebView webView;
    @Bind(R.id.video_frame_layout)
    FrameLayout video_frame_layout;

    /**
     * Mirrors the page title into the toolbar and switches between fullscreen video and the normal
     * layout when the page asks.
     */
    class MyWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // The toolbar title follows the page's title tag, not the catalog's section name.
            head_title.setText(title);
        }

        //=========全屏播放配置==========================================================

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // The video view is swapped in and landscape is requested before the base call. If a
            // custom view is already showing, showCustomView rejects the new one.
            showCustomView(view, callback);//设置横屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            super.onShowCustomView(view, callback);
        }

        @Override
        public void onHideCustomView() {
            hideCustomView();//设置竖屏
            // The normal layout is restored before portrait is requested, so the orientation
            // change lands on the regular screen.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            super.onHideCustomView();
        }

    }

    /**
     * A black frame that consumes every touch, so that nothing beneath it reacts while it covers
     * the screen.
     */
    static class FullscreenHolder extends FrameLayout {

        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            // Returning true marks every touch as handled by this frame.
            return true;
        }

    }

    //页内点击互动
    public class AndroidtoJs {
        //定义JS需要调用的方法
        //被JS调用的方法必须加入@JavascriptInterface注解
        @JavascriptInterface
        public void getKeyword(String message) {
            // Runs on the WebView's bridge thread, not the main thread. The keyword JSON is
            // therefore posted to the handler, which opens the dialog on the main thread.
            Message msg = new Message();
            msg.what = KEYWORD_HANDLE;

            //响应对象
            msg.obj = message;
            //发送消息
            handler.sendMessage(msg);
        }

        @JavascriptInterface
        public void sendOnClick() {
        }

        @JavascriptInterface
        public void imgClick(String jsonData) {
            // The defaults stay in place if parsing fails. Keys are read in order, so a missing
            // key stops parsing there: earlier values are kept and later ones keep their defaults.
            String content3dId = "";
            ArrayList<String> imageList = new ArrayList<>();
            String index = "";
            try {
                JSONObject jsonObject = new JSONObject(jsonData);
                index = jsonObject.getString("index");
                jsonObject.getString("clickType");
                content3dId = jsonObject.getString("3d_content_id");
                JSONArray jsonArray = jsonObject.getJSONArray("imageArr");
                imageList = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    imageList.add(jsonArray.getString(i));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            List<String> nameList = new ArrayList<>();
            nameList.add("查看图片");
            // The 3D option is listed only when the page supplied a non-empty content id. Position
            // 1 therefore exists only in that case.
            if (!content3dId.isEmpty()) {
                nameList.add("查看3D模型");
            }
            final ArrayList<String> finalImageList = imageList;
            final String finalIndex = index;
            final String finalContentId = content3dId;
            // Bridge calls arrive off the main thread, so the chooser dialog is built and shown
            // through runOnUiThread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new SelectDialog(WebActivity.this, R.style.transparentFrameWindowStyle,
                            new SelectDialog.SelectDialogListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // Positions follow nameList: 0 opens the image pager at the
                                    // tapped image, 1 opens the 3D model viewer.
                                    switch (position){
                                        case 0:
                                            Intent intent = new Intent(WebActivity.this, ImagePagerActivity.class);
                                            intent.putExtra("image_state","WebActivity");
                                            intent.putExtra("image_urls", finalImageList);//可直接传集合
                                            intent.putExtra("image_index", Integer.valueOf(finalIndex));
                                            startActivity(intent);
                                            break;
                                        case 1:

                                            Intent intent1 = new Intent(WebActivity.this, HumanActivity.class);
                                            intent1.putExtra("3d_content_id",finalContentId);
                                            startActivity(intent1);
                                            break;
                                    }
                                }
                            }, nameList
                    ).show();
                }
            });
        }
    }

    /**
     * One handler covers the toolbar back button, the AR scan button, the sticky group title, the
     * catalog button and the note cover image, branching on the view id.
     */
    @OnClick(value = {R.id.headImgback, R.id.catalog_menu, R.id.camera_ar, R.id.menu_directory_tv, R.id.note_details_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headImgback:
                backLastUrl();
                break;
            //摄像头扫描笔记
            case R.id.camera_ar:
                MobclickAgent.onEvent(this, "note_start_ar");
                Intent intent = new Intent(WebActivity.this, ARActivity.class);
                startActivity(intent);
                break;
            // Tapping the sticky title toggles the group at menu_position and flips the arrow to
            // match. Nothing happens if that position holds a section instead of a header.
            case R.id.menu_directory_tv:
                //传入组件索引
                if (mCompanylist.get(menu_position) instanceof CatalogDataBean) {
                    if (((CatalogDataBean) mCompanylist.get(menu_position)).isExpanded()) {
                        mBaseExpandableAdapter.onParentListItemCollapsed(menu_position);
                        iv_arrow.setImageResource(R.drawable.arrow_up_log);
                    } else {
                        //传入组件索引,参数是组的index
                        mBaseExpandableAdapter.onParentListItemExpanded(menu_position);
                        iv_arrow.setImageResource(R.drawable.arrow_down_log);
                    }
                }

                break;
            // The drawer slides in from the end edge, because its lock mode blocks opening by
            // gesture.
            case R.id.catalog_menu:
                note_details_title.setText("目录");
                //从右侧打开目录菜单
                drawerLayout.openDrawer(Gravity.END);
                // getMenuPosition finds the header of the current section, and scrolling to it
                // with offset 0 puts that group at the top of the drawer list.
                LinearLayoutManager layoutManager = (LinearLayoutManager) catalog_recycler.getLayoutManager();
                //定位到阅读位置
                layoutManager.scrollToPositionWithOffset(getMenuPosition(index), 0);
                layoutManager.setStackFromEnd(false);
                break;
            // The cover opens the note's detail page by book id. Before the catalog has loaded,
            // noteData is null and the tap is ignored.
            case R.id.note_details_img:
                //跳转到笔记详情页
                if (noteData == null) break;
                Intent intent1 = new Intent(WebActivity.this, NoteDetailsActivity.class);
                intent1.putExtra("note_id", noteData.getBookId());
                intent1.putExtra("type", "1");
                startActivity(intent1);
                break;

        }
    }

    /**
     * 获取当前节的菜单位置
     */
    private int getMenuPosition(int index) {
        // Walks back from index to the nearest header, updates the sticky title and arrow from it,
        // and returns its flat position. For example, index 5 in [A,a1,a2,B,b1,b2] returns 3.
        int menuIndex = index;
        if (null != mCompanylist && mCompanylist.size() > menuIndex) {
            for (int i = menuIndex; i >= 0; i--) {
                if (mCompanylist.get(i) instanceof CatalogDataBean) {
                    menu_position = i;
                    if (((CatalogDataBean) mCompanylist.get(menu_position)).isExpanded())
                        iv_arrow.setImageResource(R.drawable.arrow_down_log);
                    else
                        iv_arrow.setImageResource(R.drawable.arrow_up_log);
                    menu_directory_tv.setText(((CatalogDataBean) mCompanylist.get(i)).getName());
                    return i;
                }
            }
        }
        // A null list, an index past the end, or no header at or above index all yield 0, and the
        // sticky header is left as it was.
        return 0;
    }


    //显示关键词解释和相关问题的dialog
    public class KeywordDialog extends BaseDialog {

        /**
         * Bottom sheet for one keyword: its explanation text, and up to three related questions
         * that each open an answer page. setWordData must be called after construction, because it
         * starts both requests.
         */
        private View contentView;
        private TextView keyword_text;
        private LinearLayout keyword_layout;
        private TextView keyword_questionone;
        private TextView keyword_commentone;
        private TextView keyword_questiontwo;
        private TextView keyword_commenttwo;
        private TextView keyword_questionthree;
        private TextView keyword_commentthree;
        private LinearLayout keyword_relword;

        private LinearLayout keyword_relquestion;
        /**
         * Despite its name, this holds the raw JSON sent by the page. initData parses it into
         * RelBean to obtain the actual keyword id.
         */
        private String keywordId;

        public KeywordDialog(Context context) {
            super(context);
            // The layout is inflated without a parent and scaled by AutoUtils before any child
            // view is looked up.
            contentView = getLayoutInflater().inflate(R.layout.dialog_keyword, null);
            AutoUtils.auto(contentView);
            //词语解释
            keyword_text = contentView.findViewById(R.id.keyword_text);
            keyword_text.setMovementMethod(ScrollingMovementMethod.getInstance());

            //相关问题
            keyword_layout = contentView.findViewById(R.id.keyword_layout);
            keyword_questionone = contentView.findViewById(R.id.keyword_questionone);
            keyword_commentone = contentView.findViewById(R.id.keyword_commentone);
            keyword_questiontwo = contentView.findViewById(R.id.keyword_questiontwo);
            keyword_commenttwo = contentView.findViewById(R.id.keyword_commenttwo);
            keyword_questionthree = contentView.findViewById(R.id.keyword_questionthree);
            keyword_commentthree = contentView.findViewById(R.id.keyword_commentthree);

            keyword_relword = contentView.findViewById(R.id.keyword_relword);

            keyword_relquestion = contentView.findViewById(R.id.keyword_relquestion);

            super.setContentView(contentView);
            // The two tabs toggle between the explanation text and the question list, with exactly
            // one of them visible.
            keyword_relword.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    keyword_layout.setVisibility(View.GONE);
                    keyword_text.setVisibility(View.VISIBLE);
                }
            });
            keyword_relquestion.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    keyword_layout.setVisibility(View.VISIBLE);
                    keyword_text.setVisibility(View.GONE);
                }
            });

        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The width and gravity are applied by the second setAttributes call. The first one,
            // made before they change, only re-sets the current values.
            Window win = getWindow();
            WindowManager.LayoutParams lp = win.getAttributes();
            Display d = getWindow().getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
            getWindow().setAttributes(lp);
            lp.width = d.getWidth(); //宽度为屏幕的全宽
            lp.gravity = Gravity.BOTTOM;
            win.setAttributes(lp);
            //设置dialog弹出动画
            win.setWindowAnimations(R.style.MyAnimation);
        }

        /**
         * Fills the explanation view. The null check protects against a response that arrives
         * after the view was cleared.
         */
        private void upData(String json) {
            if (keyword_text != null) {
                keyword_text.setText(json);
            }
        }

        /**
         * Fills as many of the three fixed question rows as there are results, and no more. An
         * empty list changes nothing, and any results beyond the third are not shown.
         */
        private void upData(final KeywordQuestionBean keywordQuestionBean) {
            if (keywordQuestionBean.getData().size() == 1) {
                // Titles arrive URL-encoded and are decoded here. Each stats line joins the browse
                // count, the browse label, the comment count and the comment label.
                keyword_questionone.setText(URLDecoder.decode(keywordQuestionBean.getData().get(0).getTitle()));
                keyword_commentone.setText(keywordQuestionBean.getData().get(0).getBrowseNum() + WebActivity.this.getString(R.string.browse) + keywordQuestionBean.getData().get(0).getComments() + WebActivity.this.getString(R.string.comment));
                keyword_questionone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WebActivity.this.startActivity(new Intent(WebActivity.this, AnswerDetailsActivity.class).putExtra("id", keywordQuestionBean.getData().get(0).getId()));
                    }
                });
            } else if (keywordQuestionBean.getData().size() == 2) {
                keyword_questionone.setText(URLDecoder.decode(keywordQuestionBean.getData().get(0).getTitle()));
                keyword_commentone.setText(keywordQuestionBean.getData().get(0).getBrowseNum() + WebActivity.this.getString(R.string.browse) + keywordQuestionBean.getData().get(0).getComments() + WebActivity.this.getString(R.string.comment));
                keyword_questiontwo.setText(URLDecoder.decode(keywordQuestionBean.getData().get(1).getTitle()));
                keyword_commenttwo.setText(keywordQuestionBean.getData().get(1).getBrowseNum() + WebActivity.this.getString(R.string.browse) + keywordQuestionBean.getData().get(1).getComments() + WebActivity.this.getString(R.string.comment));
                keyword_questionone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WebActivity.this.startActivity(new Intent(WebActivity.this, AnswerDetailsActivity.class).putExtra("id", keywordQuestionBean.getData().get(0).getId()));
                    }
                });
                keyword_questiontwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WebActivity.this.startActivity(new Intent(WebActivity.this, AnswerDetailsActivity.class).putExtra("id", keywordQuestionBean.getData().get(1).getId()));
                    }
                });
            } else if (keywordQuestionBean.getData().size() >= 3) {
                keyword_questionone.setText(URLDecoder.decode(keywordQuestionBean.getData().get(0).getTitle()));
                keyword_commentone.setText(keywordQuestionBean.getData().get(0).getBrowseNum() + WebActivity.this.getString(R.string.browse) + keywordQuestionBean.getData().get(0).getComments() + WebActivity.this.getString(R.string.comment));
                keyword_questiontwo.setText(URLDecoder.decode(keywordQuestionBean.getData().get(1).getTitle()));
                keyword_commenttwo.setText(keywordQuestionBean.getData().get(1).getBrowseNum() + WebActivity.this.getString(R.string.browse) + keywordQuestionBean.getData().get(1).getComments() + WebActivity.this.getString(R.string.comment));
                keyword_questionthree.setText(URLDecoder.decode(keywordQuestionBean.getData().get(2).getTitle()));
                keyword_commentthree.setText(keywordQuestionBean.getData().get(2).getBrowseNum() + WebActivity.this.getString(R.string.browse) + keywordQuestionBean.getData().get(2).getComments() + WebActivity.this.getString(R.string.comment));

                keyword_questionone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WebActivity.this.startActivity(new Intent(WebActivity.this, AnswerDetailsActivity.class).putExtra("id", keywordQuestionBean.getData().get(0).getId()));
                    }
                });
                keyword_questiontwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WebActivity.this.startActivity(new Intent(WebActivity.this, AnswerDetailsActivity.class).putExtra("id", keywordQuestionBean.getData().get(1).getId()));
                    }
                });
                keyword_questionthree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WebActivity.this.startActivity(new Intent(WebActivity.this, AnswerDetailsActivity.class).putExtra("id", keywordQuestionBean.getData().get(2).getId()));
                    }
                });
            }
        }

        /**
         * Sends two independent requests with the same keyword id: one for the explanation and one
         * for the first page of at most three related questions. Their answers may arrive in
         * either order.
         */
        private void initData() {

            try {
                // The keyword id comes from parsing the page JSON with Gson. A JSONException from
                // building either body skips any request not yet sent.
                MyApplication.myOkHttp.post()
                        .jsonParams(new JSONObject()
                                .put("userId", SPUtils.get(WebActivity.this, "userId", ""))
                                .put("token", SPUtils.get(WebActivity.this, "usertoken", ""))
                                .put("keywordId", new Gson().fromJson(keywordId, RelBean.class).getKeywordId())
                                .toString())
                        .url("https://app.notes.example/notes_app/book/keywordInfo/")
                        .enqueue(new GsonResponseHandler<KeyWordInfoBean>() {
                            @Override
                            public void onSuccess(int statusCode, KeyWordInfoBean response) {
                                // Only the status value matched in the switch fills the
                                // explanation. Any other status, and every failure, leaves the
                                // text empty.
                                String status = response.getStatus();
                                switch (status) {
                                    case "0000":
                                        upData(response.getData().getContent());
                                        break;
                                    default:
                                        break;
                                }


                            }

                            @Override
                            public void onFailure(int statusCode, String error_msg) {

                            }
                        });
                MyApplication.myOkHttp.post()
                        .url("https://app.notes.example/notes_app/book/questionInfo/")
                        .jsonParams(new JSONObject()
                                .put("userId", SPUtils.get(WebActivity.this, "userId", ""))
                                .put("token", SPUtils.get(WebActivity.this, "usertoken", ""))
                                .put("keywordId", new Gson().fromJson(keywordId, RelBean.class).getKeywordId())
                                .put("showPage", 0)
                                .put("pageSize", 3)
                                .toString())
                        .enqueue(new GsonResponseHandler<KeywordQuestionBean>() {
                            @Override
                            public void onSuccess(int statusCode, KeywordQuestionBean response) {
                                // A response with no data list is skipped, so the question rows
                                // keep their layout defaults.
                                if (response.getData() != null) {
                                    upData(response);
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

        @Override
        protected void onTouchOutside() {
            // A touch outside hides the dialog rather than dismissing it, and clears the
            // explanation so no stale text remains.
            hide();
            if (keyword_text != null) {
                keyword_text.setText("");
            }
        }

        @Override
        public void dismiss() {
            super.dismiss();
        }

        /**
         * Stores the page JSON and starts both requests at once. showDialog calls show()
         * afterwards, so results may arrive before or after the dialog appears.
         */
        public void setWordData(String json) {
            keywordId = json;
            initData();
        }
    }


    //返回按钮处理
    private void backLastUrl() {
        // The click handler is already on the main thread, where runOnUiThread runs the block at
        // once. An open fullscreen video is closed first; otherwise the activity finishes.
        runOnUiThread(new Runnable() {
            public void run() {
                if (customView != null) {
                    hideCustomView();
                } else {
                    finish();
                }
            }
        });
    }

    private void imageBrower(int position, ArrayList<String> urlList, String content) {
    }

    public void initDialog() {
    }

    @Override
    public void SuccessfulInterface() {
        // Runs after a successful payment. The catalog is re-requested for the section the user
        // tried to open, which refreshes its availability and marks it as the current one.
        if (onClickChapterId != null && !onClickChapterId.isEmpty()) {
            chapterId = onClickChapterId;
            requestMenuData();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the exact request and result code pair checked here passes the returned id to the
        // payment dialog to create an order.
        if (requestCode == 1010 && resultCode == 1020) {
            payDialog.createOrder(data.getStringExtra("id"));
        }
    }


    // 监听返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is always consumed here. It leaves fullscreen video first if that is open, and
        // otherwise closes the activity without going back through web history.
        switch (keyCode) {
            //点击返回图标
            case KeyEvent.KEYCODE_BACK:
                if (customView != null) {
                    hideCustomView();
                } else {
                    finish();
                }
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Only one custom view may be shown at a time. A second request is ended immediately through
     * its own callback, so the WebView does not wait on it.
     */
    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        // The video view fills the frame layout while the main content is made invisible. The main
        // content keeps its layout, ready to come back unchanged.
        video_frame_layout.addView(view, COVER_SCREEN_PARAMS);
        video_frame_layout.setVisibility(View.VISIBLE);
        main_content.setVisibility(View.INVISIBLE);
        // set this.customView
        this.customView = view;
        // set status bar invisibility
        setStatusBarVisibility(false);
        // set customView callback
        this.customViewCallback = callback;
    }

    //参见showCustomView()方法
    private void hideCustomView() {
        // Does nothing when no video is in fullscreen, so back handling can call it freely.
        // Otherwise it restores the layout and the status bar, then tells the WebView that
        // fullscreen has ended.
        if (customView == null) {
            return;
        }
        // then hide it, displaying the non-fullscreen view instead
        // set status bar visibility
        setStatusBarVisibility(true);
        main_content.setVisibility(View.VISIBLE);
        video_frame_layout.removeAllViews();
        video_frame_layout.setVisibility(View.GONE);
        // set this.customView
        customView = null;
        // 通知WebView已退出全屏
        customViewCallback.onCustomViewHidden();
    }

    //全屏时隐藏状态栏
    private void setStatusBarVisibility(boolean visible) {
        // setFlags only changes the bits in the mask. A flag of 0 clears FLAG_FULLSCREEN, and
        // passing the flag itself sets it.
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    //横屏时全屏，竖屏时显示状态栏
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // This callback runs only for configuration changes the activity handles itself. Portrait
        // forces the status bar visible, and landscape hides it.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
        }
    }

}
