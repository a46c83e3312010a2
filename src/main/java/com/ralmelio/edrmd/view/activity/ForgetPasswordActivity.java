/*
 * Lets a user start a password reset by entering a mobile number. A text watcher enables the send
 * button only while the field holds exactly 11 characters that pass isMobile, and shows
 * error_message otherwise. Clicking the button posts the number, a client tag and the app version
 * name as JSON. On a "0000" status the screen opens CodeActivity with the number and finishes; any
 * other status or a failed request is shown as a toast. init must run first, since it sets the
 * layout and binds the views the listeners use.
 */
package com.ralmelio.edrmd.view.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmelio.edrmd.MyApplication;
import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.base.BaseActivity;
import com.ralmelio.edrmd.responsetentity.VerificationCodeBean;
import com.ralmelio.edrmd.utils.APKVersionCodeUtils;
import com.tsy.sdk.myokhttp.response.GsonResponseHandler;
import com.tsy.sdk.myokhttp.util.ToastUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

//忘记密码页面
public class ForgetPasswordActivity extends BaseActivity {
    @BindView(R.id.login_ed_number)
    EditText loginEdNumber;
    @BindView(R.id.error_message)
    TextView error_message;
    @BindView(R.id.login_but_getverificationnumber)
    Button loginButGetverificationnumber;
    /**
     * Holds the number read at click time so the asynchronous success callback forwards that same
     * value to CodeActivity.
     */
    private String phone;
    @BindView(R.id.left_content)
    TextView left_content;

    @Override
    protected void init() {
        setContentView(R.layout.activity_forget_password);
        ButterKnife.bind(ForgetPasswordActivity.this);
        getSwipeBackLayout().setEnableGesture(false);
        left_content.setText("返回");
        loginEdNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Length is checked before the pattern, so partial input only disables the button
                // without showing the error. For example, 10 digits stay silent, while 11 digits
                // such as 12345678901 fail isMobile and reveal the message.
                if (editable == null || editable.length() != 11) {
                    loginButGetverificationnumber.setEnabled(false);
                } else {
                    if (isMobile(loginEdNumber.getText().toString().trim())) {
                        loginButGetverificationnumber.setEnabled(true);
                        if (error_message.getVisibility() == View.VISIBLE) {
                            // INVISIBLE hides the message but keeps its space in the layout, so
                            // the form does not shift when it toggles.
                            error_message.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        loginButGetverificationnumber.setEnabled(false);
                        if (error_message.getVisibility() != View.VISIBLE) {
                            error_message.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
    }

    @OnClick({R.id.back, R.id.login_but_getverificationnumber})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.login_but_getverificationnumber:
                //跳到验证码页面
                phone = loginEdNumber.getText().toString();//获取输入的手机号码
                // A JSONException from put is only logged, so the request still goes out with
                // whatever fields were added before it.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("phone", phone);
                    jsonObject.put("client", "android");
                    jsonObject.put("version", APKVersionCodeUtils.getVerName(this));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs asynchronously; the handler parses the response body into
                // VerificationCodeBean before calling onSuccess.
                MyApplication.myOkHttp.post()
                        .url("http://app.example/mobile_App/password/forget/send")
                        .jsonParams(jsonObject.toString())
                        .enqueue(new GsonResponseHandler<VerificationCodeBean>() {
                            @Override
                            public void onSuccess(int statusCode, VerificationCodeBean response) {
                                // Only the exact status string "0000" counts as success. The
                                // intent carries the phone and a code_type of 5, and finish
                                // removes this screen from the back stack.
                                if (response.getStatus().equals("0000")) {
                                    Intent intent = new Intent(ForgetPasswordActivity.this, CodeActivity.class);
                                    intent.putExtra("phone", phone);
                                    intent.putExtra("code_type", 5);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    // Message and status are joined with no separator.
                                    ToastUtils.showToast(response.getMessage() + response.getStatus());
                                }
                            }

                            @Override
                            public void onFailure(int statusCode, String error_msg) {
                                // Request or parse failures show the handler's error text in a
                                // long toast.
                                ToastUtils.showLongToast(error_msg);
                            }
                        });
                break;
        }
    }

    /**
     * 手机号验证
     *
     * @return 验证通过返回true
     */
    public boolean isMobile(String str) {
        Pattern p = null;
        Matcher m = null;
        boolean b = false;
        // Accepts exactly 11 digits: a leading 1, a second digit from 3 to 9, then eight more. For
        // example, 13912345678 matches and 12912345678 does not. The pattern is compiled again on
        // every call.
        p = Pattern.compile("^(((13[0-9])|(14[0-9])|(15([0-9]))|(16[0-9])|(17[0-9])|(18[0-9])|(19[0-9]))\\d{8})$"); // 验证手机号
        m = p.matcher(str);
        b = m.matches();
        return b;
    }
}
