/*
 * Takes a phone number and requests a verification code for it, then opens CodeActivity to enter
 * the code. The screen runs in one of two modes, chosen by the isUpdate extra. When changing the
 * phone number, the third-party type is "0" and a separate send endpoint is used. When binding a
 * third-party account, the type, token and id come from the intent. The get-code button is enabled
 * only while the input is exactly 11 characters and passes isMobile.
 */
package com.ralmelio.edrmd.view.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralmelio.edrmd.MyApplication;
import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.base.BaseActivity;
import com.ralmelio.edrmd.responsetentity.VerificationCodeBean;
import com.ralmelio.edrmd.utils.SPUtils;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.GsonResponseHandler;
import com.tsy.sdk.myokhttp.util.ToastUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 绑定手机号
 */
public class BindingActivity extends BaseActivity {
    TextView left_content;//返回键
    TextView error_message;//错误提示
    EditText loginEdNumber;//手机号输入
    Button loginButGetverificationnumber;//获取

    private boolean isUpdate;//是否是来跟换手机好
    private String thirdType, thirdToken, thirdId;//第三方绑定接受

    @Override
    protected void init() {
        setContentView(R.layout.activity_binding);
        ButterKnife.bind(this);
        // Turns off the swipe-back gesture on this screen.
        getSwipeBackLayout().setEnableGesture(false);
        isUpdate=getIntent().getBooleanExtra("isUpdate",false);
        // In change-phone mode, thirdToken and thirdId stay null and are passed on as null extras.
        if (isUpdate){//更换手机号时需要重置第三方绑定类型
            thirdType="0";
        }else {
            thirdType=getIntent().getStringExtra("thirdType");
            thirdToken=getIntent().getStringExtra("thirdToken");
            thirdId=getIntent().getStringExtra("thirdId");
        }
        left_content.setText("返回");
        loginEdNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable editable) {
                // The length gate runs before the regex. Input shorter or longer than 11
                // characters only disables the button and leaves the error message as it is.
                if (editable != null && editable.length() == 11) {
                    //获取验证码按钮可用
                    if (isMobile(loginEdNumber.getText().toString().trim())) {//判断手机号输入是否合法
                        loginButGetverificationnumber.setEnabled(true);
                        if (error_message.getVisibility() == View.VISIBLE) {//输入正确隐藏提示框
                            error_message.setVisibility(View.INVISIBLE);
                        }
                    } else {//提示格式输入不正确
                        loginButGetverificationnumber.setEnabled(false);
                        if (error_message.getVisibility() != View.VISIBLE) {//提示框
                            error_message.setVisibility(View.VISIBLE);
                        }
                    }
                } else {//获取验证码按钮不可用
                    loginButGetverificationnumber.setEnabled(false);
                }
            }
        });
    }

    //按钮
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back://返回
                finish();
                break;
            case R.id.login_but_getverificationnumber://获取验证码
                // The request body holds the stored userId and token, type "phone", and the
                // trimmed number as value.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("userId", SPUtils.get(this,"userId",""));
                    jsonObject.put("token", SPUtils.get(this,"usertoken",""));
                    jsonObject.put("type","phone");
                    jsonObject.put("value",loginEdNumber.getText().toString().trim());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                MyOkHttp myOkHttp = MyApplication.myOkHttp;
                myOkHttp.post()
                        .url(isUpdate?"https://app.example/mobile_app/user/v3.0/bind/phone/send/":"https://app.example/mobile_app/user/v3.0/third/sendCode/")
                        .jsonParams(jsonObject.toString())
                        .enqueue(new GsonResponseHandler<VerificationCodeBean>() {
                            @Override
                            public void onSuccess(int statusCode, VerificationCodeBean bean) {
                                // "0000" opens CodeActivity with the number and the mode data.
                                // "1007" means the number is already registered, and any other
                                // status shows its code in a long toast.
                                if (bean.getStatus().equals("0000")) {
                                    final Intent intent = new Intent(BindingActivity.this, CodeActivity.class);
                                    intent.putExtra("phone", loginEdNumber.getText().toString().trim());
                                    intent.putExtra("isUpdate",isUpdate);
                                    intent.putExtra("thirdType",thirdType);
                                    intent.putExtra("thirdToken",thirdToken);
                                    intent.putExtra("thirdId",thirdId);
                                    // code_type 3 is the change-phone flow and 2 is the
                                    // third-party bind flow.
                                    intent.putExtra("code_type", isUpdate?3:2);
                                    startActivity(intent);
                                    // Only change-phone mode closes this screen. In bind mode it
                                    // stays on the back stack under CodeActivity.
                                    if (isUpdate){
                                        finish();
                                    }
                                }else if(bean.getStatus().equals("1007")){
                                    ToastUtils.showToast("该手机号已经被注册");
                                } else {
                                    ToastUtils.showLongToast("请稍后重试"+bean.getStatus());
                                }
                            }
                            @Override
                            public void onFailure(int statusCode, String error_msg) {
                                ToastUtils.showToast(error_msg);
                            }
                        });
                break;
        }
    }


    /**
     * 验证手机号
     */
    public boolean isMobile(String mobiles) {
        // Matches exactly 11 digits: an accepted three-digit prefix followed by 8 digits. The
        // accepted prefixes are 130-139, 145/147/149, 150-153, 155-159, 166, 170/171/173/175-178,
        // 180-189 and 198/199. For example, "13812345678" matches and "12012345678" does not. The
        // pattern is compiled again on every call.
        Pattern p = Pattern.compile("^(((13[0-9])|(14[579])|(15([0-3]|[5-9]))|(16[6])|(17[0135678])|(18[0-9])|(19[89]))\\d{8})$");
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }

}
