/*
 * Shows the outcome of a test and hands the user's next choice back to the screen that opened it.
 * init posts the user id, token, noteId, client and app version as JSON to the result endpoint
 * and, on a successful response, fills the correct-count, accuracy, time and error-count views.
 * Restart (after confirming in a dialog) finishes with result code 101 and see-errors with 102;
 * back and quit finish without setting a result.
 */
package com.ralmelio.edrmd.view.activity;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.ralmelio.edrmd.MyApplication;
import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.base.BaseActivity;
import com.ralmelio.edrmd.responsetentity.BaseRespose;
import com.ralmelio.edrmd.responsetentity.ResultBean;
import com.ralmelio.edrmd.utils.APKVersionCodeUtils;
import com.ralmelio.edrmd.utils.SPUtils;
import com.ralmelio.edrmd.view.dialog.TestDialog;
import com.tsy.sdk.myokhttp.response.GsonResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class TestResultActivity extends BaseActivity {
    TextView headTitle;
    TextView correct_number;
    TextView correct_tv;
    TextView time_tv;
    TextView error_tv;
    TestDialog reTestDialog;

    @Override
    protected void init() {
        setContentView(R.layout.activity_testresult);
        ButterKnife.bind(this);
        // Created once and reused: showReTest replaces its listener each time it is shown.
        reTestDialog = new TestDialog(this);
        // JSONException can only come from the put calls; if one is thrown the request is never
        // sent and the views keep their layout values.
        try {
            JSONObject object = new JSONObject();
            object.put("userId", SPUtils.get(this, "userId", ""));
            object.put("token", SPUtils.get(this, "usertoken", ""));
            object.put("noteId", getIntent().getStringExtra("noteId"));
            object.put("client", "android");
            object.put("version", APKVersionCodeUtils.getVerName(this));
            MyApplication.myOkHttp.post()
                    .url("https://app.example/api/test/v3.0/getTestResult")
                    .jsonParams(object.toString())
                    .enqueue(new GsonResponseHandler<BaseRespose<ResultBean>>() {
                        @Override
                        public void onSuccess(int statusCode, BaseRespose<ResultBean> response) {
                            // An unsuccessful response leaves the views untouched and shows
                            // nothing.
                            if (response.success()) {
                                // String concatenation turns the count into text before it reaches
                                // setText.
                                correct_number.setText(response.getData().getCorrect() + "");
                                correct_tv.setText("正确率：" + response.getData().getAccuracy());
                                time_tv.setText("用时：" + response.getData().getUseTime());
                                error_tv.setText("错题数：" + response.getData().getError());
                            }
                        }

                        @Override
                        public void onFailure(int statusCode, String error_msg) {
                            Toast.makeText(TestResultActivity.this, error_msg, Toast.LENGTH_SHORT).show();
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    private void showReTest() {
        reTestDialog.setContent("是否重新测试?");
        reTestDialog.setOnclickBt(new TestDialog.OnclickBt() {
            @Override
            public void close() {
                reTestDialog.dismiss();
            }

            @Override
            public void sure() {
                reTestDialog.dismiss();
                // 101 makes TestQuestionsActivity reopen the test from the start in normal mode.
                setResult(101);
                finish();
            }
        });
        reTestDialog.show();
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.restart_bt:
                showReTest();
                break;
            case R.id.see_error_tv:
                // 102 makes TestQuestionsActivity reopen in review mode with one page per wrong
                // answer.
                setResult(102);
                finish();
                break;
            // Back and quit leave without a result, which TestQuestionsActivity ignores.
            case R.id.back_bt:
                finish();
                break;
            case R.id.quit:
                finish();
                break;
        }
    }
}
