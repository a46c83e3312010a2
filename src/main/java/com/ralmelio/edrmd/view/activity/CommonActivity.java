/*
 * Shows the web page named by the "url" intent extra, copies the page title into the header, and
 * lets the user share that address through the Umeng share board. init binds the views and builds
 * a board ShareAction whose callback wraps the url and the current mTitle in a UMWeb. It then
 * loads the page and sets up the WebView. mTitle is filled only by onPageFinished, so it stays
 * null until the first page finishes. Both back controls close the screen, and onDestroy stops and
 * destroys the WebView.
 */
package com.ralmelio.edrmd.view.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.base.BaseActivity;
import com.ralmelio.edrmd.utils.AutoUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

public class CommonActivity extends BaseActivity {
    TextView headTitle;
    ImageView headImgback;
    TextView headBack;
    ImageView headShare;
    WebView webView;
    private ShareAction mShareAction;
    /**
     * Title of the most recently finished page; it is written in onPageFinished and read each time
     * a share platform is picked.
     */
    private String mTitle;
    @Override
    protected void init() {
        setContentView(R.layout.activity_common);
        AutoUtils.auto(this);
        // The views must be bound here, before headShare and webView are used below.
        ButterKnife.bind(this);
        //详情分享
        final String baseurl = getIntent().getStringExtra("url");
        // This ShareAction only shows the board with these eight platforms. The actual share is a
        // second ShareAction built on each pick.
        mShareAction = new ShareAction(this)
                .setDisplayList(SHARE_MEDIA.WEIXIN,
                        SHARE_MEDIA.WEIXIN_CIRCLE,
                        SHARE_MEDIA.WEIXIN_FAVORITE,
                        SHARE_MEDIA.SINA,
                        SHARE_MEDIA.QQ,
                        SHARE_MEDIA.QZONE,
                        SHARE_MEDIA.SMS,
                        SHARE_MEDIA.EMAIL)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        //创建网页实例，定义标题、描述、图标
                        UMWeb web = new UMWeb(baseurl);
                        web.setTitle(mTitle);
                        web.setDescription("医得--打造一所终身医学院");
                        web.setThumb(new UMImage(CommonActivity.this, R.mipmap.share));
                        //进行分享
                        new ShareAction(CommonActivity.this).withMedia(web)
                                .setPlatform(share_media)
                                .setCallback(new UMShareListener() {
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
        headShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the board; choosing a platform there runs the onclick callback above.
                mShareAction.open();
            }
        });
        webView.loadUrl(baseurl);
        webView.clearCache(true);
        WebSettings set = webView.getSettings();
        set.setJavaScriptEnabled(true);// 设置WebView属性，能够执行Javascript脚本
        set.setSupportZoom(false);//支持缩放，默认为true。是下面那个的前提。
        set.setBuiltInZoomControls(false);//false设置不显示缩放按钮,true设置显示缩放按钮
        // A wide viewport with overview mode fits the page to the screen width, and single-column
        // layout reflows the text to match.
        set.setUseWideViewPort(true);
        set.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        set.setLoadWithOverviewMode(true);
        // Every finished load, including in-page navigation, updates both the header text and
        // mTitle.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                headTitle.setText(view.getTitle());
                mTitle=view.getTitle();
            }
        });
    }

    /**
     * Both the back image and the back text close the screen; any other id falls through and does
     * nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_imgback:
            case R.id.head_back:
                finish();
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any load in progress before destroying the WebView. This relies on webView still
        // being bound at this point.
        webView.stopLoading();
        webView.destroy();
    }
}

