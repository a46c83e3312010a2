/*
 * Displays a promotional web page in a WebView and lets the user share it through the Umeng share
 * board. init builds the load URL from the intent's news_url, appending the stored user id, token
 * and app version unless type is "2". It then configures the WebView and its clients, loads the
 * page or shows an offline image, and prepares the share board. Tapping the share button first
 * runs requestCameraPermission, whose callback is parked under a request code until
 * doRequestPermissionsResult delivers the outcome. The page title reported by the WebView becomes
 * the share title, while the shared link is the raw news_url without credentials.
 */
package com.ralmelio.edrmd.view.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.base.BaseActivity;
import com.ralmelio.edrmd.utils.APKVersionCodeUtils;
import com.ralmelio.edrmd.utils.NetworkUtil;
import com.ralmelio.edrmd.utils.SPUtils;
import com.tsy.sdk.myokhttp.util.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.HashMap;
import java.util.Map;

public class PromoteDetailsActivity extends BaseActivity {

    /**
     * These views are filled by ButterKnife.bind through the companion
     * PromoteDetailsActivity_ViewBinding, so they are null until init has called it.
     */
    WebView webView;
    ImageView net_normal_img;
    ProgressBar progressBar;
    TextView head_title;
    ImageView right_img;

    private ShareAction mShareAction;
    private String share_Url;
    private String sharetitle;

    /**
     * Pending permission callbacks keyed by request code; each entry is removed when its result
     * arrives.
     */
    private HashMap<Integer, PermissionCallback> permissionCallbacks = new HashMap<>();
    /**
     * Next request code to hand out. It only grows, so two outstanding requests never share a
     * code: the first request gets 0 and the second gets 1.
     */
    private int permissionRequestCodeSerial = 0;

    /**
     * Despite the name, this asks for external-storage read and write access. Below API 23, or
     * when both are already granted, the callback's onSuccess runs synchronously; otherwise the
     * callback is stored and the system dialog is shown, with the result arriving later.
     */
    private void requestCameraPermission(PermissionCallback callback) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                int requestCode = permissionRequestCodeSerial;
                permissionRequestCodeSerial += 1;
                permissionCallbacks.put(requestCode, callback);
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        requestCode);
            } else {
                callback.onSuccess();
            }
        } else {
            callback.onSuccess();
        }
    }

    @Override
    protected void init() {
        setContentView(R.layout.activity_news_details);
        ButterKnife.bind(this);
        right_img.setVisibility(View.VISIBLE);
        //设置跳转的页面
        share_Url = getIntent().getStringExtra("news_url");
        String type = getIntent().getStringExtra("type");
        String loadUrl;
        // Type "2" loads news_url unchanged; any other value, including a missing extra, adds the
        // credentials.
        if (type != null && type.equals("2")) {
            loadUrl = share_Url;
        }
        else {
            String userId = SPUtils.get(this, "userId", "").toString();
            String token = SPUtils.get(this, "usertoken", "").toString();
            loadUrl = share_Url + "&userId=" + userId + "&token=" + token + "&appVersion=" + APKVersionCodeUtils.getVersionCode(this);
        }
        WebSettings webSettings = webView.getSettings();

        // 设置与Js交互的权限
        webSettings.setJavaScriptEnabled(true);

        // Color 0 is fully transparent, so the layout behind shows through until the page paints.
        webView.setBackgroundColor(0);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // 设置支持缩放
        webSettings.setSupportZoom(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //扩大比例的缩放

        webSettings.setUseWideViewPort(true);
        //自适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        webView.setWebChromeClient(new WebChromeClient() {
            //载入进度改变而触发
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // At 100 the page is revealed and the progress bar hidden; clearCache(true) also
                // drops cached files on disk, so later loads fetch fresh content.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                    webView.setVisibility(View.VISIBLE);
                    webView.clearCache(true);
                } else {
                    progressBar.setProgress(newProgress);// 设置进度值
                }

            }

            // 当WebView的页面Title接收
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Stored for the share board; until a title arrives, sharetitle is null.
                sharetitle=title;
                head_title.setText(title);// 设置网页标题
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            String referer = "http://app.portal.example/";
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Returning false lets the WebView handle the load itself.
                if (url == null) {
                    return false;
                }
                try {
                    // Payment-app schemes are handed to an external app via ACTION_VIEW. If no app
                    // can take the intent, startActivity throws and the catch returns false so the
                    // WebView handles the URL.
                    if (url.startsWith("weixin://") || url.startsWith("alipays://")) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    return false;
                }
                // tenpay pages get an explicit Referer. The first one sends the portal address,
                // and each later one sends the previous tenpay URL, since referer is replaced
                // after every such load.
                if (url.contains("https://wx.tenpay.com")) {
                    Map<String, String> extraHeaders = new HashMap<String, String>();
                    extraHeaders.put("Referer", referer);
                    view.loadUrl(url, extraHeaders);
                    referer = url;
                } else {
                    view.loadUrl(url);
                }
                // Every other URL is loaded in this same WebView rather than in an outside
                // browser.
                return true;
            }
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }
        });

        // When offline, nothing is loaded: the placeholder image shows and the WebView is hidden
        // but keeps its layout space.
        if (NetworkUtil.isNetworkConnected(this)) {
            webView.loadUrl(loadUrl);
        } else {
            net_normal_img.setVisibility(View.VISIBLE);
            webView.setVisibility(View.INVISIBLE);
        }

        // The share board is built once here and opened later from onClick, only after the
        // permission check.
        mShareAction = new ShareAction(this)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE,
                        SHARE_MEDIA.SINA, SHARE_MEDIA.QQ,
                        SHARE_MEDIA.QZONE, SHARE_MEDIA.SMS, SHARE_MEDIA.EMAIL)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // The shared link is share_Url, the news_url extra without the appended
                        // credentials.
                        UMWeb web = new UMWeb(share_Url);
                        web.setTitle(sharetitle);//标题
                        web.setDescription("打造一所终身医学院");//描述
                        UMImage thumb = new UMImage(PromoteDetailsActivity.this, R.mipmap.share);
                        web.setThumb(thumb);
                        new ShareAction(PromoteDetailsActivity.this).withMedia(web)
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
    }


     /**
      * Called by the click listeners that the binding class installs on head_finish and right_img.
      */
     void onClick(View view){
            switch (view.getId()){
                case R.id.head_finish:
                    finish();
                    break;
                case R.id.right_img:
                    // The share board opens only after the storage permissions are confirmed; a
                    // denial shows a toast instead.
                    requestCameraPermission(new PermissionCallback() {

                        @Override
                        public void onSuccess() {
                            // 分享实现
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



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 回调方法
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void doRequestPermissionsResult(int requestCode, int[] grantResults) {
        // remove makes each callback fire at most once, and a code with no stored callback is
        // ignored.
        PermissionCallback callback = permissionCallbacks.remove(requestCode);
        if (callback == null) {
            return;
        }
        // An empty results array, which the system delivers when the request is cancelled, counts
        // as denied. Otherwise every entry must be granted, so {GRANTED, DENIED} gives onFailure.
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

    // 配置变化时关闭分享面板
    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        mShareAction.close();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share SDK's hold on this activity, then stops and destroys the WebView; the
        // WebView must not be used after destroy.
        UMShareAPI.get(this).release();
        webView.stopLoading();
        webView.destroy();
    }

    /**
     * One-shot result callback for requestCameraPermission.
     */
    private interface PermissionCallback {
        void onSuccess();

        void onFailure();
    }
}
