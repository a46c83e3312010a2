/*
 * Drives a phone-and-password sign-in screen. init binds the views and starts an IP-based city
 * lookup. It also installs text watchers that keep two validity flags and enable the login button
 * only while both are true. onViewClicked copies the field text into phone and password, and login
 * then builds a JSON body with device details and the looked-up city. On status 0, the user id,
 * token and vip type are saved to preferences, push is resumed if it was stopped and aliased, and
 * MainActivity replaces this screen. Any other status or a transport failure shows a toast.
 */
package com.ralmelio.edrmd.view.activity;

import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.ralmelio.edrmd.MyApplication;
import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.base.BaseActivity;
import com.ralmelio.edrmd.responsetentity.IPBean;
import com.ralmelio.edrmd.responsetentity.LoginBean;
import com.ralmelio.edrmd.utils.APKVersionCodeUtils;
import com.ralmelio.edrmd.utils.ClickUtils;
import com.ralmelio.edrmd.utils.SPUtils;
import com.tsy.sdk.myokhttp.response.GsonResponseHandler;
import com.tsy.sdk.myokhttp.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class PasswordLoginActivity extends BaseActivity {

    EditText loginEdNumber;
    Button loginButGetverificationnumber;
    TextView left_content;
    ImageView password_img;
    ImageView clear_phone_img;
    EditText password_edit;
    /**
     * Each watcher reads both flags, so the button reflects the field just edited plus the other
     * field's last result.
     */
    private boolean phone_correct;
    private boolean password_correct;
    private String phone;
    private String password;
    /**
     * Stays null until the IP lookup succeeds; JSONObject.put with a null value leaves "location"
     * out of the login body.
     */
    private String mLocation;

    @Override
    protected void init() {
        setContentView(R.layout.activity_password_login);
        ButterKnife.bind(this);
        getSwipeBackLayout().setEnableGesture(false);
        // The lookup is asynchronous, so a login sent before it returns carries no location.
        getLocationByIp();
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

                // The clear icon is shown after every edit, even one that empties the field; it is
                // hidden again only when the field loses focus.
                if (s != null) {
                    clear_phone_img.setVisibility(View.VISIBLE);
                    // isMobile needs exactly 11 digits with 1 first and 3 to 9 second, e.g.
                    // "13812345678" passes, while "12812345678" and "1381234567" fail.
                    if (isMobile(s.toString())) {
                        phone_correct = true;
                    } else {
                        phone_correct = false;
                    }
                } else {
                    phone_correct = false;
                }
                // A valid phone number alone does not enable the button while the password is
                // still invalid.
                if (password_correct && phone_correct) {
                    loginButGetverificationnumber.setEnabled(true);
                } else {
                    loginButGetverificationnumber.setEnabled(false);
                }
            }
        });
        loginEdNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    clear_phone_img.setVisibility(View.INVISIBLE);
                }
            }
        });
        password_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    // isPassword accepts 6 to 24 ASCII letters or digits, e.g. "abc123" passes,
                    // while "abc12" (five characters) and "abc 123" (space) fail.
                    if (isPassword(s.toString())) {
                        password_correct = true;
                    } else {
                        password_correct = false;
                    }
                } else {
                    password_correct = false;
                }
                if (password_correct && phone_correct) {
                    loginButGetverificationnumber.setEnabled(true);
                } else {
                    loginButGetverificationnumber.setEnabled(false);
                }
            }
        });
    }

    /**
     * Receives clicks from the listeners set in PasswordLoginActivity_ViewBinding; the ids in this
     * switch must match the ones bound there.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.login_but_getverificationnumber:
                // The text is captured at click time, and login reads these fields rather than the
                // EditTexts.
                phone = loginEdNumber.getText().toString();
                password = password_edit.getText().toString();
                login();
                break;
            case R.id.password_img:
                // The image's selected state records whether the password is shown; each tap flips
                // it and swaps the input type between masked and visible text.
                if (password_img.isSelected()) {
                    password_img.setSelected(false);
                    password_edit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    // Puts the cursor back at the end of the text after the input type changes.
                    password_edit.setSelection(password_edit.length());
                } else {
                    password_img.setSelected(true);
                    password_edit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);

                    password_edit.setSelection(password_edit.length());
                }
                break;
            case R.id.forgot_password_tv:
                startActivity(new Intent(PasswordLoginActivity.this, ForgetPasswordActivity.class));
                break;
            case R.id.clear_phone_img:
                if (loginEdNumber != null) {
                    // Emptying the field fires the phone watcher, which sets phone_correct to
                    // false and disables the login button.
                    loginEdNumber.setText("");
                }
                break;
        }
    }

    /**
     * Requests the public-IP location as an IPBean and keeps only its city; a failure is ignored
     * and leaves mLocation as it was.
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
     * Sends "type" fixed to "phone" with the number in "value", plus device, app and push
     * identifiers, the city and the password in one JSON body.
     */
    private void login() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", "phone");
            jsonObject.put("value", phone);
            jsonObject.put("client", "android");
            // deviceId is the ANDROID_ID from secure settings; deviceName takes Build.MODEL and
            // deviceModel takes Build.BRAND.
            jsonObject.put("deviceId", Settings.Secure.getString(getContentResolver(),
                    Settings.Secure.ANDROID_ID));
            jsonObject.put("registrationId", MyApplication.registrationID);
            jsonObject.put("deviceName", Build.MODEL);
            jsonObject.put("deviceModel", Build.BRAND);
            jsonObject.put("systemVersion", Build.VERSION.RELEASE);
            jsonObject.put("version", APKVersionCodeUtils.getVerName(PasswordLoginActivity.this));
            jsonObject.put("location", mLocation);
            jsonObject.put("password", password);
            // The request goes out only when ClickUtils.isFastClick() returns true; otherwise the
            // method returns with no request and no message.
            if (ClickUtils.isFastClick()) {
                MyApplication.myOkHttp.post()
                        .url("https://app.service.example/Service_App/login/password")
                        .jsonParams(jsonObject.toString())           //上传json对象
                        .enqueue(new GsonResponseHandler<LoginBean>() {
                            @Override
                            public void onSuccess(int statusCode, LoginBean response) {
                                // The status string is parsed as an integer, so "0" and "0000"
                                // both count as success.
                                if (Integer.valueOf(response.getStatus()) == 0) {
                                    SPUtils.put(getApplicationContext(), "userId", response.getData().getUserId());
                                    SPUtils.put(getApplicationContext(), "usertoken", response.getData().getToken());
                                    SPUtils.put(getApplicationContext(), "vipType", response.getData().getUserData().getVipType());
                                    MobclickAgent.onProfileSignIn(response.getData().getUserId());
                                    // Push delivery is resumed only if it had been stopped.
                                    if (JPushInterface.isPushStopped(getApplicationContext())) {
                                        JPushInterface.resumePush(getApplicationContext());
                                    }
                                    // The alias is set and stored only if absent, so a later
                                    // login with another account keeps the earlier value.
                                    if (!SPUtils.contains(PasswordLoginActivity.this, "jpushalias")) {
                                        JPushInterface.setAlias(getApplicationContext(), 200, response.getData().getUserId());
                                        SPUtils.put(getApplicationContext(), "jpushalias", response.getData().getUserId());
                                    }
                                    Intent intent = new Intent(PasswordLoginActivity.this, MainActivity.class);
                                    startActivity(intent);
                                    // Finishing this screen means Back from MainActivity does not
                                    // return to the login form.
                                    finish();
                                } else {
                                    ToastUtils.showToast(response.getMessage());
                                }
                            }

                            @Override
                            public void onFailure(int statusCode, String error_msg) {
                                ToastUtils.showToast(error_msg);
                            }
                        });
            }
        } catch (JSONException e) {
            // The post sits inside the try, so a JSON error skips the request and is only logged.
            e.printStackTrace();
        }
    }

    /**
     * 匹配手机号
     */
    public boolean isMobile(String mobile) {
        // The pattern is compiled on every call, which happens on each edit of the phone field.
        Pattern p = Pattern.compile("^(((13[0-9])|(14[0-9])|(15([0-9]))|(16[0-9])|(17[0-9])|(18[0-9])|(19[0-9]))\\d{8})$");
        Matcher m = p.matcher(mobile);
        return m.matches();
    }

    /**
     * 匹配邮箱
     */
    public boolean isEmail(String EMail) {
        Pattern p = Pattern.compile("^([a-z0-9A-Z]+[-|_|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$");
        Matcher m = p.matcher(EMail);
        return m.matches();
    }

    /**
     * 匹配password
     */
    public boolean isPassword(String password) {
        // Anchored at both ends, so the whole string must consist of allowed characters.
        Pattern p = Pattern.compile("^[0-9A-Za-z]{6,24}$");
        Matcher m = p.matcher(password);
        return m.matches();
    }
}
