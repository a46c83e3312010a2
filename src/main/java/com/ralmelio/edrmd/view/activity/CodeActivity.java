/*
 * Verifies an SMS code for one of five flows chosen by the code_type intent extra: code login,
 * third-party login, rebinding the phone, changing the password and recovering a forgotten
 * password. init() picks the send and check endpoints for that flow and starts a 60-second
 * countdown that locks the resend button. The VerifyCodeView calls login() once input is complete.
 * login() posts the code to the check endpoint and on success does one of three things: it stores
 * the session and opens MainActivity, posts a PhoneUpdate event, or opens PasswordSettingActivity.
 * The view fields and click handlers are filled in by CodeActivity_ViewBinding when
 * ButterKnife.bind runs, so init() must bind before it touches any view.
 */
package com.ralmelio.edrmd.view.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.ralmelio.edrmd.MyApplication;
import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.base.BaseActivity;
import com.ralmelio.edrmd.event.PhoneUpdate;
import com.ralmelio.edrmd.jpush.ExampleUtil;
import com.ralmelio.edrmd.responsetentity.BaseRespose;
import com.ralmelio.edrmd.responsetentity.IPBean;
import com.ralmelio.edrmd.responsetentity.LoginBean;
import com.ralmelio.edrmd.responsetentity.VerificationCodeBean;
import com.ralmelio.edrmd.utils.APKVersionCodeUtils;
import com.ralmelio.edrmd.utils.ClickUtils;
import com.ralmelio.edrmd.utils.SPUtils;
import com.ralmelio.edrmd.utils.VerifyCodeView;
import com.tsy.sdk.myokhttp.response.GsonResponseHandler;
import com.tsy.sdk.myokhttp.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 验证码输入页面
 */

public class CodeActivity extends BaseActivity {
    /**
     * Left package-private rather than private because CodeActivity_ViewBinding assigns them
     * directly; they are null until ButterKnife.bind runs in init().
     */
    TextView loginButGetverificationnumber;
    VerifyCodeView verifyCodeView;
    TextView prompt;
    /**
     * Endpoints chosen in init() from code_type; both stay null when code_type is missing or
     * outside 1 to 5.
     */
    private String sendUrl;
    private String checkUrl;
    /**
     * Read from the intent with default 0; a 0 or any value above 5 matches no case in init() or
     * login(), so completing the code sends nothing.
     */
    private int code_type;
    private String phone;
    private String code;
    TimeCount timeCount;
    /**
     * City name from the IP lookup; it is set only for code_type 1 and only once that request
     * returns, and is null until then.
     */
    private String mLocation;
    /**
     * These default to empty strings so the code-login body still carries the keys; only code_type
     * 2 overwrites them from the intent.
     */
    private String thirdType = "";
    private String thirdToken = "";
    private String thirdId = "";

    TextView left_content;


    @Override
    protected void init() {
        setContentView(R.layout.activity_code);
        ButterKnife.bind(this);
        // The swipe-to-go-back gesture is disabled on this screen.
        getSwipeBackLayout().setEnableGesture(false);
        code_type = getIntent().getIntExtra("code_type", 0);
        phone = getIntent().getStringExtra("phone");
        switch (code_type) {
            case 1://验证码登录
                sendUrl = "https://app.studyapp.example/App/validate/sendCode/";//登录获取验证码
                checkUrl = "https://app.studyapp.example/App/user/v3.0/login/phone/";//验证码验证登录
                // Started here so the city may be known before the user finishes typing; login()
                // sends whatever mLocation holds at that moment.
                getLocationByIp();//根据ip获取位置
                break;
            case 2://三方登录
                sendUrl = "https://app.studyapp.example/App/user/v3.0/third/sendCode/";
                checkUrl = "https://app.studyapp.example/App/user/v3.0/third/phone/login/";
                thirdType = getIntent().getStringExtra("thirdType");
                thirdToken = getIntent().getStringExtra("thirdToken");
                thirdId = getIntent().getStringExtra("thirdId");
                break;
            case 3://更改绑定手机
                sendUrl = "https://app.studyapp.example/App/user/v3.0/bind/phone/send/";
                checkUrl = "https://app.studyapp.example/App/user/v3.0/bind/phone/";
                break;
            case 4://更改密码
                sendUrl = "https://app.studyapp.example/App/password/change/send";
                checkUrl = "https://app.studyapp.example/App/password/change/validate";
                break;
            case 5://忘记密码
                sendUrl = "https://app.studyapp.example/App/password/forget/send";
                checkUrl = "https://app.studyapp.example/App/password/forget/validate";
                break;
            default:
                break;
        }
        left_content.setText("返回");
        prompt.setText("已发送至手机" + phone);
        // Started at once, so the resend button is locked for the first minute on this screen;
        // onViewClicked restarts this same timer after each successful resend.
        timeCount = new TimeCount(60000, 1000);
        timeCount.start();
        // inputComplete submits right away through login(); invalidContent is ignored.
        verifyCodeView.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                login();
            }

            @Override
            public void invalidContent() {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Handles both bound clicks: the resend button asks sendUrl for a new code, and the back view
     * closes the screen.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.loginButGetverificationnumber:
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("type", "phone");
                    jsonObject.put("value", phone);
                    // userId is whatever the preferences hold, an empty string before any login
                    // has stored one.
                    jsonObject.put("userId", SPUtils.get(CodeActivity.this, "userId", ""));
                    jsonObject.put("client", "android");
                    jsonObject.put("version", APKVersionCodeUtils.getVerName(MyApplication.getInstance()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                MyApplication.myOkHttp
                        .post()
                        .url(sendUrl)
                        .jsonParams(jsonObject.toString())
                        .enqueue(new GsonResponseHandler<VerificationCodeBean>() {
                            @Override
                            public void onSuccess(int statusCode, VerificationCodeBean response) {
                                // Status strings are compared exactly: "0000" restarts the
                                // countdown, "1007" means the number is already registered, and
                                // any other status is appended to a retry message.
                                if (response.getStatus().equals("0000")) {

                                    // onDestroy nulls timeCount, so a reply that arrives after the
                                    // screen is gone does not restart it.
                                    if (timeCount != null) {
                                        timeCount.start();
                                    }
                                } else if (response.getStatus().equals("1007")) {
                                    ToastUtils.showToast("该手机号已经被注册");
                                } else {
                                    ToastUtils.showLongToast("请稍后重试" + response.getStatus());
                                }
                            }

                            @Override
                            public void onFailure(int statusCode, String error_msg) {
                                ToastUtils.showToast(error_msg);
                            }
                        });
                break;
            case R.id.back:
                finish();
        }


    }

    /**
     * Reads the entered code and posts it to checkUrl with a body built for the current flow; the
     * code stays in the field so the password flows can forward it.
     */
    private void login() {
        code = verifyCodeView.getEditContent();
        switch (code_type) {
            // Code login and third-party login share one body and one success path; the third*
            // keys are empty strings for code login.
            case 1:
            case 2:
                JSONObject jsonObject1 = new JSONObject();
                try {
                    jsonObject1.put("type", "phone");
                    jsonObject1.put("value", phone);
                    jsonObject1.put("code", code);
                    jsonObject1.put("client", "android");
                    jsonObject1.put("deviceId", Settings.Secure.getString(getContentResolver(),
                            Settings.Secure.ANDROID_ID));
                    jsonObject1.put("registrationId", MyApplication.registrationID);
                    jsonObject1.put("deviceName", Build.MODEL);
                    jsonObject1.put("deviceModel", Build.BRAND);
                    jsonObject1.put("systemVersion", Build.VERSION.RELEASE);
                    jsonObject1.put("version", APKVersionCodeUtils.getVerName(CodeActivity.this));
                    // JSONObject.put with a null value removes the key, so when the IP lookup has
                    // not returned yet, location is left out of the body.
                    jsonObject1.put("location", mLocation);
                    jsonObject1.put("thirdType", thirdType);
                    jsonObject1.put("thirdToken", thirdToken);
                    jsonObject1.put("thirdId", thirdId);
                    // The request is sent only when ClickUtils.isFastClick() returns true;
                    // otherwise the body is discarded with no message.
                    if (ClickUtils.isFastClick()) {
                        MyApplication.myOkHttp
                                .post()
                                .url(checkUrl)
                                .jsonParams(jsonObject1.toString())
                                .enqueue(new GsonResponseHandler<LoginBean>() {
                                    @Override
                                    public void onSuccess(int statusCode, LoginBean response) {
                                        // The status string is parsed as an int, so "0" and "0000"
                                        // both count as success; any other value leaves the screen
                                        // open with no message.
                                        int status = Integer.valueOf(response.getStatus());
                                        if (status == 0) {
                                            // These three preference keys form the session; the
                                            // resend request, the account flows below and
                                            // CollectionBankActivity read userId and usertoken
                                            // back from SPUtils.
                                            SPUtils.put(CodeActivity.this.getApplicationContext(), "userId", response.getData().getUserId());
                                            SPUtils.put(CodeActivity.this.getApplicationContext(), "usertoken", response.getData().getToken());
                                            SPUtils.put(CodeActivity.this.getApplicationContext(), "vipType", response.getData().getUserData().getVipType());
                                            MobclickAgent.onProfileSignIn(response.getData().getUserId());
                                            // Push is resumed if it was stopped, then the push
                                            // alias is set to the user id with sequence 200 and
                                            // recorded under jpushalias.
                                            if (JPushInterface.isPushStopped(CodeActivity.this.getApplicationContext())) {
                                                JPushInterface.resumePush(CodeActivity.this.getApplicationContext());
                                            }
                                            SPUtils.contains(CodeActivity.this, "jpushalias");
                                            JPushInterface.setAlias(CodeActivity.this.getApplicationContext(), 200, response.getData().getUserId());
                                            SPUtils.put(CodeActivity.this.getApplicationContext(), "jpushalias", response.getData().getUserId());
                                            Intent intent = new Intent(CodeActivity.this, MainActivity.class);
                                            startActivity(intent);
                                            // finish() after startActivity removes this screen, so
                                            // going back from MainActivity does not return to code
                                            // entry.
                                            finish();
                                        }
                                    }

                                    @Override
                                    public void onFailure(int statusCode, String error_msg) {
                                        ToastUtils.showToast(error_msg);
                                    }
                                });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            // Account flows send the stored userId and usertoken with the code; the phone number
            // goes in both value and phone.
            case 3://更换手机号
            case 4://修改密码
            case 5://忘记密码
                JSONObject jsonObject = new JSONObject();
                try {

                    jsonObject.put("value", phone);
                    jsonObject.put("phone", phone);
                    jsonObject.put("code", code);
                    jsonObject.put("userId", SPUtils.get(CodeActivity.this, "userId", ""));
                    jsonObject.put("token", SPUtils.get(CodeActivity.this, "usertoken", ""));
                    jsonObject.put("client", "android");
                    jsonObject.put("deviceName", Build.MODEL);
                    jsonObject.put("deviceModel", Build.BRAND);
                    jsonObject.put("systemVersion", Build.VERSION.RELEASE);
                    jsonObject.put("version", APKVersionCodeUtils.getVerName(this));
                    if (ClickUtils.isFastClick()) {
                        MyApplication.myOkHttp
                                .post()
                                .url(checkUrl)
                                .jsonParams(jsonObject.toString())
                                .enqueue(new GsonResponseHandler<BaseRespose<Object>>() {
                                    @Override
                                    public void onSuccess(int statusCode, BaseRespose<Object> response) {
                                        if (response.success()) {
                                            // Rebinding posts PhoneUpdate on the default EventBus
                                            // and closes; the password flows open
                                            // PasswordSettingActivity with code_type, code and
                                            // phone.
                                            if (code_type == 3) {
                                                EventBus.getDefault().post(new PhoneUpdate());
                                            } else {
                                                Intent intent = new Intent(CodeActivity.this, PasswordSettingActivity.class);
                                                intent.putExtra("code_type", code_type);
                                                intent.putExtra("code", code);
                                                intent.putExtra("phone", phone);
                                                startActivity(intent);
                                            }
                                            finish();
                                        } else {
                                            // The server message is shown with the status string
                                            // appended.
                                            ToastUtils.showToast(response.getMessage() + response.getStatus());
                                        }
                                    }

                                    @Override
                                    public void onFailure(int statusCode, String error_msg) {
                                        ToastUtils.showToast(error_msg);
                                    }
                                });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;

        }

    }

    /**
     * Drives the resend button: on each tick it is locked and shows the seconds left, and when
     * time runs out it is unlocked with the plain label.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            loginButGetverificationnumber.setClickable(false);
            // Integer division drops the remainder, so 59 400 ms left shows 重新发送(59).
            loginButGetverificationnumber.setText("重新发送" + "(" + millisUntilFinished / 1000 + ")");
        }

        @Override
        public void onFinish() {
            loginButGetverificationnumber.setText("重新发送验证码");
            loginButGetverificationnumber.setClickable(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from touching the button after destruction; nulling lets the
        // resend callback tell the screen is gone.
        timeCount.cancel();
        timeCount = null;

    }

    /**
     * Looks up the city for the current public IP; on failure or a null city, mLocation is left
     * unchanged.
     */
    public void getLocationByIp() {
        MyApplication.myOkHttp.get()
                .url("http://ip-api.com/json/")
                .enqueue(new GsonResponseHandler<IPBean>() {
                    @Override
                    public void onSuccess(int statusCode, IPBean response) {
                        if (response.getCity() != null) {
                            mLocation = response.getCity();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {

                    }
                });
    }

    /**
     * Trims s and returns it. It returns null after a toast when the trimmed text is empty or
     * fails ExampleUtil.isValidTagAndAlias.
     */
    private String getInPutAlias(String s) {
        String alias = s.trim();
        if (TextUtils.isEmpty(alias)) {
            ToastUtils.showToast("alias为空");
            return null;
        }
        if (!ExampleUtil.isValidTagAndAlias(alias)) {
            ToastUtils.showToast("格式不对");
            return null;
        }
        return alias;
    }
}
