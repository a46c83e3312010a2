/*
 * Lets a user start sign-in by asking the server to send a code to an eleven-digit number, or by
 * signing in through WEIXIN, QQ or SINA via the share SDK, and also opens password login and two
 * web pages. init skips the screen when a userId is already stored, and otherwise starts a
 * background lookup whose city later goes into the third-party login request. A third-party
 * sign-in runs from getPlatformInfo through onActivityResult to umAuthListener, which posts the
 * account's uid and token. The server then either returns a user, stored in SPUtils before
 * MainActivity opens, or status 1006, which sends the same third-party values to BindingActivity.
 */
package com.ralmelio.edrmd.view.activity;

import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.ralmelio.edrmd.MyApplication;
import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.base.BaseActivity;
import com.ralmelio.edrmd.responsetentity.IPBean;
import com.ralmelio.edrmd.responsetentity.LoginBean;
import com.ralmelio.edrmd.responsetentity.VerificationCodeBean;
import com.ralmelio.edrmd.utils.APKVersionCodeUtils;
import com.ralmelio.edrmd.utils.SPUtils;
import com.tsy.sdk.myokhttp.response.GsonResponseHandler;
import com.tsy.sdk.myokhttp.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity2 extends BaseActivity {

    /**
     * These view fields are filled by the binding class during ButterKnife.bind in init and are
     * null before that.
     */
    EditText loginEdNumber;

    TextView error_message;

    Button loginButGetverificationnumber;

    TextView left_content;

    @Override
    protected void init() {
        // The layout must be set before ButterKnife.bind, which finds views in the window, and
        // both must come before any view field is used.
        setContentView(R.layout.activity_login2);
        ButterKnife.bind(this);
        getSwipeBackLayout().setEnableGesture(false);

        // A stored userId, written by a successful third-party login, skips this screen; finish
        // does not return early, so the rest of init still runs on the closing activity.
        if (SPUtils.contains(this, "userId")) {
            startActivity(new Intent(LoginActivity2.this, MainActivity.class));
            finish();
        } else {
            getLocationByIp();
        }

        // Configures the share SDK to ask for authorization each time getPlatformInfo requests
        // user info.
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(config);

        left_content.setText("返回");

        loginEdNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button is enabled only for exactly eleven characters that pass isMobile; an
                // eleven-character non-match shows error_message, while any other length disables
                // the button and leaves error_message as it was.
                if (s != null && s.length() == 11) {
                    // isMobile gets the trimmed text, so a leading space plus ten digits has
                    // length 11 here but trims to ten digits, fails, and shows the error.
                    if (isMobile(loginEdNumber.getText().toString().trim())) {
                        loginButGetverificationnumber.setEnabled(true);
                        if (error_message.getVisibility() == View.VISIBLE) {
                            error_message.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        loginButGetverificationnumber.setEnabled(false);
                        if (error_message.getVisibility() != View.VISIBLE) {
                            error_message.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    loginButGetverificationnumber.setEnabled(false);
                }
            }
        });

    }


    /**
     * Single click handler for every view wired in the binding class, branching on the view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_back:
                finish();
                break;
            case R.id.login_but_getverificationnumber:
                //获取验证码
                JSONObject jsonObject = new JSONObject();
                // The body is {"type":"phone","value":<number>}, with the number read when the
                // button is pressed, which the watcher only allows for a valid eleven-digit entry.
                try {
                    jsonObject.put("type", "phone");
                    jsonObject.put("value", loginEdNumber.getText().toString().trim());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                MyApplication.myOkHttp.post()
                        .url("https://app.example/app/validate/sendCode/")
                        .jsonParams(jsonObject.toString())
                        .enqueue(new GsonResponseHandler<VerificationCodeBean>() {
                            @Override
                            public void onSuccess(int statusCode, VerificationCodeBean response) {
                                // Only the exact status string "0000" counts as success;
                                // CodeActivity then receives the phone and code_type 1, and any
                                // other status is appended to the retry toast.
                                if (response.getStatus().equals("0000")) {
                                    Intent intent = new Intent(LoginActivity2.this, CodeActivity.class);
                                    intent.putExtra("phone", loginEdNumber.getText().toString().trim());
                                    intent.putExtra("code_type", 1);
                                    startActivity(intent);
                                } else {
                                    ToastUtils.showToast("请稍后重试" + response.getStatus());
                                }
                            }

                            @Override
                            public void onFailure(int statusCode, String error_msg) {
                                ToastUtils.showLongToast(error_msg);
                            }
                        });
                break;
            case R.id.login_wx:
                // The three social options differ only in the SHARE_MEDIA passed; the result comes
                // back through onActivityResult to umAuthListener.
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, umAuthListener);
                break;
            case R.id.login_qq:
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, umAuthListener);
                break;
            case R.id.login_wb:
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.SINA, umAuthListener);
                break;
            // use_tv and privacy_tv both open CommonActivity and differ only in the url extra.
            case R.id.use_tv:
                Intent intent1 = new Intent(this, CommonActivity.class);
                intent1.putExtra("url", "http://app.example/app/yhxy.html");
                startActivity(intent1);
                break;
            case R.id.password_tv:
                startActivity(new Intent(this, PasswordLoginActivity.class));
                break;
            case R.id.privacy_tv:
                Intent intent2 = new Intent(this, CommonActivity.class);
                intent2.putExtra("url", "http://app.example/app/yhys.html");
                startActivity(intent2);
                break;
        }

    }

    //第三方登录返回数据
    private String thirdId;
    /**
     * thirdId, thirdToken and thirdType are written in onComplete and read again in the login
     * response handler, which forwards whatever values the latest onComplete wrote.
     */
    private String thirdToken;
    private String thirdType;

    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

            // thirdType comes from the media's toString: WEIXIN gives "1", QQ "2", SINA "3"; any
            // other media leaves the previous value, or null on first use.
            if (share_media != null && share_media.toString() != null) {
                if (share_media.toString().equals("WEIXIN")) {
                    thirdType = "1";
                } else if (share_media.toString().equals("QQ")) {
                    thirdType = "2";
                } else if (share_media.toString().equals("SINA")) {
                    thirdType = "3";
                }
                // Map.get returns null for an absent key, and JSONObject.put with a null value
                // leaves that key out of the body.
                thirdId = map.get("uid");
                thirdToken = map.get("accessToken");

                JSONObject object = new JSONObject();
                try {
                    object.put("thirdId", thirdId);
                    object.put("thirdToken", thirdToken);
                    object.put("thirdType", thirdType);
                    object.put("client", "android");
                    // deviceId is the ANDROID_ID secure setting; deviceName and deviceModel take
                    // Build.MODEL and Build.BRAND respectively.
                    object.put("deviceId", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
                    object.put("deviceName", Build.MODEL);
                    object.put("deviceModel", Build.BRAND);
                    object.put("systemVersion", Build.VERSION.RELEASE);
                    object.put("version", APKVersionCodeUtils.getVerName(LoginActivity2.this));
                    // mLocation stays null until getLocationByIp succeeds, and in that case put
                    // drops the location key.
                    object.put("location", mLocation);
                } catch (JSONException e) {
                    e.printStackTrace();
                }


                MyApplication.myOkHttp.post()
                        .url("https://app.example/app/user/v3.0/third/login/")
                        .jsonParams(object.toString())
                        .enqueue(new GsonResponseHandler<LoginBean>() {
                            @Override
                            public void onSuccess(int statusCode, final LoginBean response) {
                                // The status string is parsed to an int, so "0" and "0000" both
                                // reach the success branch, unlike the string comparison used for
                                // the verification code.
                                int s = Integer.valueOf(response.getStatus());

                                // Status 1006 hands the third-party values to BindingActivity with
                                // isUpdate false and keeps this screen open.
                                if (s == 1006) {
                                    Intent intent2 = new Intent(LoginActivity2.this, BindingActivity.class);
                                    intent2.putExtra("isUpdate", false);
                                    intent2.putExtra("thirdId", thirdId);
                                    intent2.putExtra("thirdToken", thirdToken);
                                    intent2.putExtra("thirdType", thirdType);
                                    startActivity(intent2);
                                } else if (s == 0) {

                                    // The userId written here is the key init checks, so later
                                    // launches go straight to MainActivity.
                                    SPUtils.put(getApplicationContext(), "userId", response.getData().getUserId());
                                    SPUtils.put(getApplicationContext(), "usertoken", response.getData().getToken());
                                    SPUtils.put(getApplicationContext(), "vipType", response.getData().getUserData().getVipType());

                                    //统计登录
                                    MobclickAgent.onProfileSignIn(response.getData().getUserId());

                                    //开启极光推送
                                    if (JPushInterface.isPushStopped(getApplicationContext())) {
                                        JPushInterface.resumePush(getApplicationContext());
                                    }
                                    //设置别名
                                    if (!SPUtils.contains(LoginActivity2.this, "jpushalias")) {
                                        // The alias is set only when no jpushalias entry is
                                        // stored; the entry then records the userId the alias was
                                        // set to.
                                        JPushInterface.setAlias(getApplicationContext(), 200, response.getData().getUserId());
                                        SPUtils.put(getApplicationContext(), "jpushalias", response.getData().getUserId());
                                    }

                                    // Unlike the 1006 branch, success finishes this activity, so
                                    // back does not return to login.
                                    Intent intent = new Intent(LoginActivity2.this, MainActivity.class);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    ToastUtils.showToast(response.getMessage() + response.getStatus());
                                }
                            }

                            @Override
                            public void onFailure(int statusCode, String error_msg) {
                                ToastUtils.showLongToast(error_msg);
                            }
                        });

            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
        }
    };


    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The share SDK relies on this call to deliver the authorization result started by
        // getPlatformInfo to umAuthListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /*
     *  获取当前所在地
     */
    private String mLocation;

    /**
     * Asynchronous GET whose IPBean city is kept in mLocation; on failure nothing is stored and
     * mLocation stays null.
     */
    public void getLocationByIp() {
        MyApplication.myOkHttp.get()
                .url("http://ip-api.com/json/")
                .enqueue(new GsonResponseHandler<IPBean>() {
                    @Override
                    public void onSuccess(int statusCode, IPBean response) {
                        mLocation = response.getCity();
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {

                    }
                });
    }


    /**
     * 验证手机格式
     */
    public boolean isMobile(String number) {
        // Matches exactly eleven digits: a 1, a second digit from 3 to 9, then nine more digits,
        // so a number starting with 12 or one of ten digits fails.
        String num2 = "^(((13[0-9])|(14[0-9])|(15([0-9]))|(16[0-9])|(17[0-9])|(18[0-9])|(19[0-9]))\\d{8})$";
        return Pattern.matches(num2, number);
    }

    /**
     * 严格验证邮箱
     */
    public boolean isEmail(String email) {
        // The local part is alphanumeric runs, each optionally followed by one of -, |, _ or .,
        // ending in a letter or digit; the domain is one or more labels, each allowing one inner
        // hyphenated segment, then a top-level part of at least two letters.
        String str = "^([a-z0-9A-Z]+[-|_|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
        Pattern p = Pattern.compile(str);
        Matcher m = p.matcher(email);
        return m.matches();
    }
}
