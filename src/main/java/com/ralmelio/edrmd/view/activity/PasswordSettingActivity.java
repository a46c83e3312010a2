/*
 * Submits a new password to one of two update endpoints, chosen from the launching intent. init
 * reads code_type, code and phone from the intent; code_type 4 selects the change endpoint and 5
 * the forget endpoint. The submit button is enabled only while the field matches isPassword. A
 * click posts the trimmed password, the stored userId and usertoken, the client and version, and
 * the intent's code and phone. Status "0000" closes the screen, and when code_type is 4 it first
 * posts a PhoneUpdate event.
 */
package com.ralmelio.edrmd.view.activity;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralmelio.edrmd.MyApplication;
import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.base.BaseActivity;
import com.ralmelio.edrmd.event.PhoneUpdate;
import com.ralmelio.edrmd.responsetentity.BaseRespose;
import com.ralmelio.edrmd.utils.APKVersionCodeUtils;
import com.ralmelio.edrmd.utils.SPUtils;
import com.tsy.sdk.myokhttp.response.GsonResponseHandler;
import com.tsy.sdk.myokhttp.util.ToastUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class PasswordSettingActivity extends BaseActivity {

    EditText password_edit;
    TextView left_content;
    ImageView password_img;
    Button login_but_getverificationnumber;
    private int code_type;
    private String url=null;
    private String code;
    private String phone;

    @Override
    protected void init() {
        setContentView(R.layout.activity_password_setting);
        ButterKnife.bind(this);
        getSwipeBackLayout().setEnableGesture(false);
        // A missing extra gives 0, and then neither branch below assigns url, so it keeps its
        // initial null.
        code_type = getIntent().getIntExtra("code_type",0);
        if (code_type == 4){
            url = "https://app.service.example/Service_App/password/change/update";
        }else if (code_type==5){
            url = "https://app.service.example/Service_App/password/forget/update";
        }
        // Either value may be null if the intent omits it; JSONObject.put then leaves that key out
        // of the body.
        code = getIntent().getStringExtra("code");
        phone = getIntent().getStringExtra("phone");
        left_content.setText("返回");
        password_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This screen has a single field, so the button follows this password alone, e.g.
                // "pass12" enables it and "pass1" disables it.
                if (s != null) {
                    if (isPassword(s.toString())) {
                        login_but_getverificationnumber.setEnabled(true);
                    } else {
                        login_but_getverificationnumber.setEnabled(false);
                    }
                } else {
                    login_but_getverificationnumber.setEnabled(false);
                }
            }
        });
    }

    public void onViewClicked(View v){

        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.login_but_getverificationnumber:
                JSONObject jsonObject = new JSONObject();
                try {
                    // isPassword admits no spaces, so when the button is enabled, the trim leaves
                    // the validated text unchanged.
                    jsonObject.put("password",password_edit.getText().toString().trim());
                    // SPUtils.get falls back to an empty string, so without saved login data
                    // userId and token are sent as "" rather than left out.
                    jsonObject.put("userId", SPUtils.get(this,"userId",""));
                    jsonObject.put("token",SPUtils.get(this,"usertoken",""));
                    jsonObject.put("client","android");
                    jsonObject.put("version", APKVersionCodeUtils.getVerName(this));
                    jsonObject.put("code",code);
                    jsonObject.put("phone",phone);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The request is sent even if a put above threw; the body then holds only the keys
                // added before the exception.
                MyApplication.myOkHttp.post()
                        .url(url)
                        .jsonParams(jsonObject.toString())           //上传json对象
                        .enqueue(new GsonResponseHandler<BaseRespose<Object>>() {
                            @Override
                            public void onSuccess(int statusCode, BaseRespose<Object> response) {
                                // Success here is the exact string "0000", unlike the numeric
                                // status comparison on the login screen.
                                if (response.getStatus().equals("0000")){
                                    if (code_type == 4){
                                        // Only the code_type 4 flow notifies subscribers through
                                        // EventBus before closing.
                                        EventBus.getDefault().post(new PhoneUpdate());
                                    }
                                    finish();
                                } else {
                                    // The failure toast appends the status to the server message,
                                    // e.g. message "bad code" with status "1002" shows "bad
                                    // code1002".
                                    ToastUtils.showToast(response.getMessage()+response.getStatus());
                                }
                            }
                            @Override
                            public void onFailure(int statusCode, String error_msg) {
                                ToastUtils.showLongToast(error_msg);
                            }
                        });
                break;
            case R.id.password_img:
                // Same toggle as on the login screen: the selected state marks a visible password,
                // and the cursor returns to the end.
                if (password_img.isSelected()) {
                    password_img.setSelected(false);
                    password_edit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    password_edit.setSelection(password_edit.length());
                } else {
                    password_img.setSelected(true);
                    password_edit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    password_edit.setSelection(password_edit.length());
                }
                break;
        }
    }

    /**
     * Same rule as the login screen: 6 to 24 ASCII letters or digits, matched against the whole
     * string.
     */
    public boolean isPassword(String password) {
        Pattern p = Pattern.compile("^[0-9A-Za-z]{6,24}$");
        Matcher m = p.matcher(password);
        return m.matches();
    }
}
