/*
 * Runs the settings screen. It fills the cache-size and version labels, and shows a new-version
 * marker when the upgrade info reports a newer version code. On every resume it reloads the three
 * account-binding icons from the user-info endpoint. All clicks wired by
 * MySettingActivity_ViewBinding arrive in onViewClicked, which opens other screens, clears the
 * image disk cache through a confirm dialog, asks for an upgrade check, opens the store page, or
 * logs out after confirmation. Logout posts the stored userId and token; only status "0000" signs
 * off, clears SPUtils storage, stops push and opens the login screen.
 */
package com.ralmelio.edrmd.view.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.ralmelio.edrmd.MyApplication;
import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.base.BaseActivity;
import com.ralmelio.edrmd.responsetentity.MyInfoBean;
import com.ralmelio.edrmd.responsetentity.SaveNoteBean;
import com.ralmelio.edrmd.utils.APKVersionCodeUtils;
import com.ralmelio.edrmd.utils.ActivityUtil;
import com.ralmelio.edrmd.utils.AutoUtils;
import com.ralmelio.edrmd.utils.GlideCacheUtil;
import com.ralmelio.edrmd.utils.GsonUtil;
import com.ralmelio.edrmd.utils.SPUtils;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.tsy.sdk.myokhttp.response.GsonResponseHandler;
import com.tsy.sdk.myokhttp.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/** 设置 */

public class MySettingActivity extends BaseActivity {
    //清除缓存
    ClearCacheDialog clearCacheDialog;

    /**
     * These view fields are assigned by the generated binding and stay null until ButterKnife.bind
     * has run on this activity.
     */
    ImageView binding_qq;
    ImageView binding_weixin;
    ImageView binding_weibo;
    ImageView head_imgback;
    LinearLayout settingInfo;
    LinearLayout settingSafe;
    LinearLayout settingPrivacy;
    LinearLayout settingNotification;
    LinearLayout settingClearcache;
    LinearLayout settingScore;
    TextView settingClearsize;
    LinearLayout myLogout;
    TextView app_version;
    TextView new_version;

    /**
     * Sets the layout and fills the labels that do not depend on the network; the dialog created
     * here is the single instance reused by every showClearCache call.
     */
    @Override
    protected void init() {
        setContentView(R.layout.activity_mysetting);
        // Binding has to follow setContentView and come before the next lines, because
        // settingClearsize and app_version are read right away and would still be null without it.
        ButterKnife.bind(this);
        //设置清除缓存的大小
        settingClearsize.setText(GlideCacheUtil.getInstance().getCacheSize(MySettingActivity.this));
        //清除缓存的弹出框
        clearCacheDialog = new ClearCacheDialog(this);

        //显示本地APP版本号
        String versionName = APKVersionCodeUtils.getVerName(this);
        // The version label shows the version name, while the comparison below uses the numeric
        // version code.
        app_version.setText(versionName);
        //获取本地版本号
        int currentVersionCode = APKVersionCodeUtils.getVersionCode(this);
        //获取最新版本信息
        UpgradeInfo upgradeInfo = Beta.getUpgradeInfo();
        // The marker appears only when upgrade info exists and its code is strictly greater:
        // installed 12 with latest 13 shows it, while latest 12 or no info leaves the layout's own
        // visibility.
        if (upgradeInfo != null && currentVersionCode < upgradeInfo.versionCode) {
            new_version.setVisibility(View.VISIBLE);
        }
    }

    //清除缓存弹出框
    private class ClearCacheDialog extends Dialog {
        /**
         * Inflates the clearcache layout with no parent and applies AutoUtils.auto before it
         * becomes the content, so showClearCache can find clear_cancel and clear_determine in it.
         */
        public ClearCacheDialog(Context context) {
            super(context);
            View view = LayoutInflater.from(context).inflate(R.layout.clearcache, null);
            AutoUtils.auto(view);
            setContentView(view);
        }
    }

    /**
     * Listeners are set on each call, but a view keeps one click listener, so each call replaces
     * the previous pair rather than stacking them.
     */
    private void showClearCache() {
        clearCacheDialog.show();
        clearCacheDialog.findViewById(R.id.clear_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearCacheDialog.dismiss();
            }
        });
        clearCacheDialog.findViewById(R.id.clear_determine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cache is cleared using the dialog's context, then the dialog closes before
                // any result is shown.
                GlideCacheUtil.getInstance().clearImageDiskCache(clearCacheDialog.getContext());
                clearCacheDialog.dismiss();
                // The success toast and the recomputed size are posted to run 1000 ms later on
                // settingClearsize, so the label is re-read one second after the clear call.
                settingClearsize.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast(R.string.clearsuccess);
                        settingClearsize.setText(GlideCacheUtil.getInstance().getCacheSize(MySettingActivity.this));
                    }
                }, 1000);
            }
        });
    }

    /**
     * Refreshing here rather than in init means the icons are reloaded each time the screen comes
     * back, including after returning from the binding screen opened below.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //调用refresh
        Refresh();
    }

    //调用refresh
    private void Refresh() {
        // A JSONException can only come from building the body, in which case enqueue is never
        // reached and no request is sent.
        try {
            // The body carries userId and usertoken from SPUtils, each defaulting to an empty
            // string, plus client "android"; the response is parsed into MyInfoBean.
            MyApplication.myOkHttp.post().url("https://api.example/app/user/v3.0/userInfo/")
                    .jsonParams(new JSONObject().put("userId",SPUtils.get(MySettingActivity.this,"userId","")).put("token",SPUtils.get(MySettingActivity.this,"usertoken","")).put("client","android").toString()).enqueue(new GsonResponseHandler<MyInfoBean>() {
                @Override
                public void onSuccess(int statusCode, MyInfoBean response) {
                    // Icons change only on status "0000"; any other status leaves them as they
                    // were and shows nothing.
                    if (response.getStatus().equals("0000")){
                        // A flag of exactly "1" picks the first drawable; any other value,
                        // including "0", picks the alternate one. The same rule holds for all
                        // three icons.
                        if (response.getData().getBindQQ().equals("1")){//绑定
                            binding_qq.setImageResource(R.drawable.qq);
                        }else {
                            binding_qq.setImageResource(R.drawable.qq1);
                        }
                        if (response.getData().getBindWeixin().equals("1")){
                            binding_weixin.setImageResource(R.drawable.weixin);
                        }else{
                            binding_weixin.setImageResource(R.drawable.weixin1);
                        }
                        if (response.getData().getBindSina().equals("1")){
                            binding_weibo.setImageResource(R.drawable.weibo);
                        }else {
                            binding_weibo.setImageResource(R.drawable.weibo1);
                        }

                    }
                }

                @Override
                public void onFailure(int statusCode, String error_msg) {
                    // Any transport or parse failure only shows the error text, so the icons keep
                    // their previous state.
                    ToastUtils.showToast(error_msg);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Dispatches on the clicked view's id; every id below is wired to this method by the generated
     * binding, so an id added there also needs a case here.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting_update:
                Beta.checkUpgrade(true,false);
                break;
            case R.id.head_imgback:
                finish();
                break;
            case R.id.setting_info:
                startActivity(new Intent(this, MyInfoActivity.class));
                break;
            case R.id.setting_safe:
                startActivity(new Intent(this, SafeActivity.class));
                break;
            case R.id.setting_privacy:
                startActivity(new Intent(this, PrivacyActivity.class));
                break;
            case R.id.setting_notification:
                startActivity(new Intent(this, NotificationActivity.class));
                break;
            case R.id.setting_clearcache:
                showClearCache();
                break;
            case R.id.binding_layout:
                startActivity(new Intent(this,BindingAccountActivity.class));
                break;
            case R.id.setting_score:
                // 进入应用详情界面
                openApplicationMarket("com.ralmelio.edrmd");
                break;
            case R.id.my_logout:
                // The logout request is sent only from the positive button; nothing happens until
                // the user confirms.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("提示");
                builder.setMessage("确定退出吗？");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A raw map is built and turned into JSON by GsonUtil, so the body has
                        // userId and token but no client field.
                        Map map = new HashMap<>();
                        map.put("userId", SPUtils.get(MySettingActivity.this, "userId", ""));
                        map.put("token", SPUtils.get(MySettingActivity.this,"usertoken", ""));
                        MyApplication.myOkHttp.post()
                                .url("https://api.example/app/user/logout/")
                                .jsonParams(GsonUtil.mapToJson(map))
                                .enqueue(new GsonResponseHandler<SaveNoteBean>() {
                                    @Override
                                    public void onFailure(int statusCode, String error_msg) {
                                        ToastUtils.showToast(error_msg);
                                    }

                                    @Override
                                    public void onSuccess(int statusCode, SaveNoteBean response) {
                                        // The status string is compared by value, so only the
                                        // exact string "0000" counts as success.
                                        switch (response.getStatus()) {
                                            case "0000":
                                                // 退出登录，清元数据
                                                MobclickAgent.onProfileSignOff();
                                                // Stored data is cleared before the login screen
                                                // starts, after the analytics profile is signed off.
                                                SPUtils.clear(MyApplication.getInstance());
                                                ToastUtils.showToast(R.string.logoutsuccess);
                                                // 跳到登录页面
                                                startActivity(new Intent(MySettingActivity.this, LoginActivity2.class));
                                                //注销极光推送
                                                JPushInterface.deleteAlias(getApplicationContext(), 200);
                                                // Push is stopped after its alias is removed, using
                                                // the application context because this activity is
                                                // about to be finished.
                                                JPushInterface.stopPush(getApplicationContext());
                                                ActivityUtil.getInstance().finishActivity();
                                                break;
                                            default:
                                                // This shows the response status string returned
                                                // by the server.
                                                ToastUtils.showToast(response.getStatus());
                                                break;
                                        }
                                    }
                                });
                    }
                });

                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The cancel button only shows a toast; AlertDialog buttons dismiss the
                        // dialog themselves, so no dismiss call is needed.
                        Toast.makeText(MySettingActivity.this, "取消退出", Toast.LENGTH_SHORT).show();
                    }
                });
                builder.show();
                break;

        }
    }

    /**
     * 启动到应用商店app详情界面
     *
     * @param appPkg    目标App的包名
     */
    private void openApplicationMarket( String appPkg) {
        try {
            String str = "market://details?id=" + appPkg;
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(str));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            // 打开应用商店失败 可能是没有手机没有安装应用商店 也可能是应用商店中找不到相关应用 打开一个网址
            Toast.makeText(getApplicationContext(), "打开应用商店失败", Toast.LENGTH_SHORT).show();
            openLinkBySystem("http://app.mi.com/detail/163525?ref=search");
            // 调用系统浏览器进入商城
        }
    }

    /**
     * Opens the link with whichever app handles ACTION_VIEW for that URI, with no catch of its
     * own.
     */
    private void openLinkBySystem( String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(link));
        startActivity(intent);
    }

    /**
     * Binds the views again against this activity once the superclass onCreate has returned.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
