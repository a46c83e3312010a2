/*
 * Base class for screens. In onCreate it registers the activity with ActivityUtil, starts
 * listening for connectivity broadcasts, runs the subclass init() hook, applies the default
 * status-bar style and subscribes to EventBus, in that order. NetworkChangeEvent posts reach
 * subclasses through the NetChange() hook. From onResume to onPause it listens for the
 * single-login broadcast. When that broadcast carries a token, it offers a dialog that clears
 * saved data, stops push and opens the login screen. It also provides helpers for runtime
 * permissions, status-bar colour and navigation-bar height.
 */
package com.ralmelio.edrmd.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import cn.jpush.android.api.JPushInterface;

import com.ralmelio.edrmd.Broadcast.NetworkConnectChangedReceiver;
import com.ralmelio.edrmd.MyApplication;
import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.event.NetworkChangeEvent;
import com.ralmelio.edrmd.utils.ActivityUtil;
import com.ralmelio.edrmd.utils.ImmersiveModeUtil;
import com.ralmelio.edrmd.utils.SPUtils;
import com.ralmelio.edrmd.view.activity.LoginActivity2;
import com.tsy.sdk.myokhttp.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends SwipeBackActivity {


    /**
     * Read in onCreate to decide whether to register and again in onDestroy to decide whether to
     * unregister. Set it through setEventBus before onCreate reaches the check (from init() at the
     * latest) and do not change it afterwards.
     */
    private boolean eventBus = true;
    /**
     * Registered for CONNECTIVITY_ACTION in onCreate and unregistered in onDestroy, so it lives as
     * long as the activity, unlike the single-login receiver.
     */
    private NetworkConnectChangedReceiver mNetWorkChangReceiver;



    /**
     * Checked once in onCreate, right after init(). Setting it false from init() skips
     * configImmersiveMode, so the subclass can style the status bar itself.
     */
    private boolean isDefaultImmersive = true;//是否默认状态栏颜色

    /**
     * Runs in onCreate before the immersive and EventBus flags are read, so this is where
     * subclasses call setEventBus or setDefaultImmersive.
     */
    protected abstract void init();//初始化


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.getInstance().addActivity(this);

        mNetWorkChangReceiver = new NetworkConnectChangedReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(mNetWorkChangReceiver, filter);

        init();
        if (isDefaultImmersive)
            configImmersiveMode();
        // EventBus only accepts a subscriber that has at least one @Subscribe method;
        // onNetworkChangeEvent below gives every subclass one.
        if (eventBus)
            EventBus.getDefault().register(this);//注册EventBus

    }

    /**
     * 是否注册eventbus，默认true
     */
    protected void setEventBus(boolean eventBus) {
        this.eventBus = eventBus;
    }

    /**
     * 设置系统状态栏颜色，是否使用默认的
     */
    public void setDefaultImmersive(boolean isDefaultImmersive) {
        this.isDefaultImmersive = isDefaultImmersive;
    }


    //友盟统计
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // Pairs with the registration in onResume, so the single-login receiver only reacts while
        // this screen is in the foreground; each onResume makes a new receiver instance.
        unregisterReceiver(mBroadcastReceiver);//注销广播
    }

    //获取当前NavigationBar 的高度
    public float getNavigationBarHeight() {
        // getIdentifier returns 0 when the system has no such dimen, and the method then returns
        // 0. Otherwise getDimension gives the height in pixels, e.g. 48dp at density 3.0 returns
        // 144.0.
        int resourceId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        float size;
        if (resourceId > 0)
            size = getResources().getDimension(resourceId);
        else
            size = 0;
        return size;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        mBroadcastReceiver = new MyBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // Only intents with this action reach MyBroadcastReceiver, and it still needs a non-empty
        // token extra before it acts.
        intentFilter.addAction("app_single_login_action");
        registerReceiver(mBroadcastReceiver, intentFilter);//注册广播

    }

    /**
     * 网络改变
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkChangeEvent(NetworkChangeEvent mNetworkChangeEvent) {
        // Forwards to NetChange so subclasses can react without declaring their own @Subscribe
        // method; EventBus delivers this on the main thread.
        NetChange();
    }

    protected void NetChange() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 注销广播
        unregisterReceiver(mNetWorkChangReceiver);
        // Uses the same flag as onCreate, so it only unregisters when onCreate registered.
        if (eventBus)
            EventBus.getDefault().unregister(this);//解除EventBus注册
    }

    /**
     * 返回键销毁当前界面
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key finishes the activity, and the event is then still passed to the
            // default handling, whose result is returned.
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 设置系统状态栏顏色
     */
    public void setStatusBarColor(Activity activity, @ColorInt int color) {
        // 清除flag
        Window window = activity.getWindow();
        // The colour set below only shows when the translucent status flag is cleared and the
        // window draws the system bar backgrounds.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // android 5.0以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(color);
        }
        // Resetting visibility to 0 clears any fullscreen-layout or light-bar flags set earlier.
        window.getDecorView().setSystemUiVisibility(0);
        // The first child of the content frame is the screen's layout root. Turning off
        // fitsSystemWindows and re-applying insets drops padding reserved for the status bar.
        ViewGroup mContentView = (ViewGroup) window.findViewById(Window.ID_ANDROID_CONTENT);
        View mChildView = mContentView.getChildAt(0);
        if (mChildView != null) {
            ViewCompat.setFitsSystemWindows(mChildView, false);
            ViewCompat.requestApplyInsets(mChildView);
        }
    }


    /** --------------------------------------  动态权限申请  -----------------------------------**/
    public boolean hasPermission(String... permissions) {
        // Returns false at the first permission not granted. With no arguments the loop never
        // runs, so the result is true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void requestPermission(int requestCode, String... permissions) {
        // The outcome arrives in onRequestPermissionsResult with the same requestCode.
        ActivityCompat.requestPermissions(this, permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the request code and grant results are passed on. grantResults follows the order in
        // which the permissions were requested.
        doRequestPermissionsResult(requestCode, grantResults);
    }

    public void doRequestPermissionsResult(int requestCode, int[] grantResults) {

    }


    protected void configImmersiveMode() {
        // Only called when isDefaultImmersive is still true after init(); subclasses may override
        // it to change the default style.
        ImmersiveModeUtil.setDefaultImmersiveMode(this);//设置默认的状态栏颜色
    }


    /**
     * Created anew in each onResume and unregistered in onPause.
     */
    private MyBroadcastReceiver mBroadcastReceiver;

    public class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(final Context context, Intent intent) {
            // A null or empty token extra turns the broadcast into a no-op.
            String token = intent.getStringExtra("token");
            if (!TextUtils.isEmpty(token)) {
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
                builder.setTitle("抱歉，当前账号Token失效，请重新登录");
                builder.setMessage("确定退出吗？");
                // Only a positive button is set. Dismissing the dialog any other way leaves saved
                // data and the session as they are.
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Sign-off runs in order: end the analytics profile, confirm with a toast,
                        // wipe shared preferences, stop push delivery, open the login screen, then
                        // finish activities through ActivityUtil.
                        MobclickAgent.onProfileSignOff();
                        ToastUtils.showToast(R.string.logoutsuccess);
                        //删除保存数据
                        SPUtils.clear(MyApplication.getInstance());
                        //停止极光推送
                        JPushInterface.stopPush(getApplicationContext());
                        //跳转
                        startActivity(new Intent(BaseActivity.this, LoginActivity2.class));
                        // Runs after startActivity, so the login screen has already been started
                        // when activities are finished.
                        ActivityUtil.getInstance().finishActivity();
                    }
                });
                builder.show();
            }

        }
    }
}
