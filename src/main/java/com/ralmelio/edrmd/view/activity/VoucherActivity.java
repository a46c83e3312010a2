/*
 * Redeems an exchange code typed by the user. A tap on voucher_bt trims the input, rejects an
 * empty code with a prompt, and otherwise passes it to exchange. exchange posts the stored
 * credentials, the client name and the code as JSON. The button stays disabled while that request
 * is in flight and is re-enabled on either outcome, and results are reported through toasts.
 */
package com.ralmelio.edrmd.view.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralmelio.edrmd.MyApplication;
import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.base.BaseActivity;
import com.ralmelio.edrmd.responsetentity.BaseRespose;
import com.ralmelio.edrmd.responsetentity.VocherBean;
import com.ralmelio.edrmd.utils.GsonUtil;
import com.ralmelio.edrmd.utils.SPUtils;
import com.tsy.sdk.myokhttp.response.GsonResponseHandler;
import com.tsy.sdk.myokhttp.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

//兑换码兑换
public class VoucherActivity extends BaseActivity {
    /**
     * Filled by ButterKnife.bind through VoucherActivity_ViewBinding, which also routes clicks on
     * head_imgback and voucher_bt to onClick.
     */
    TextView head_title;
    ImageView head_imgback;
    EditText voucher_et;
    Button voucher_bt;

    @Override
    protected void init() {
        setContentView(R.layout.activity_voucher);
        ButterKnife.bind(this);
        head_title.setText("兑换码");
    }

    void onClick(View view) {
        switch (view.getId()) {
            case R.id.head_imgback:
                finish();
                break;
            case R.id.voucher_bt:
                String cdkey = voucher_et.getText().toString().trim();
                if (TextUtils.isEmpty(cdkey)) {
                    ToastUtils.showToast("请输入兑换码");
                    return;
                }
                exchange(cdkey);
                break;
        }
    }

    private void exchange(String cdkey) {
        Map map = new HashMap<>();
        map.put("userId", SPUtils.get(VoucherActivity.this, "userId", ""));
        map.put("token", SPUtils.get(VoucherActivity.this, "usertoken", ""));
        map.put("client", "android");
        map.put("cdkey", cdkey);
        // Disabling blocks a second submission until a response arrives; both callbacks turn the
        // button back on.
        voucher_bt.setEnabled(false);
        MyApplication.myOkHttp.post()
                .url("http://app.service.example/App/wallet/v3.0/cdkey/use")
                .jsonParams(GsonUtil.mapToJson(map))
                .enqueue(new GsonResponseHandler<BaseRespose<VocherBean>>() {
                    @Override
                    public void onSuccess(int statusCode, BaseRespose<VocherBean> response) {
                        voucher_bt.setEnabled(true);
                        // Success is judged from the response body alone, and the status code is
                        // not checked. On success the field is cleared and the server message is
                        // shown, or a default text when that message is empty.
                        if (response.success()) {
                            voucher_et.setText("");
                            ToastUtils.showToast(TextUtils.isEmpty(response.getMessage()) ? "兑换成功" : response.getMessage());
                        } else {
                            ToastUtils.showToast(response.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        voucher_bt.setEnabled(true);
                        ToastUtils.showToast(error_msg);
                    }
                });
    }
}
