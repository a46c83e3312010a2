/*
 * Shows the details of one wallet order. init binds the views, sets the header, and requests the
 * order only when the intent carries an "order_number". A successful reply fills seven text views.
 * An unsuccessful reply or a failed request only shows a toast and leaves the views as laid out.
 */
package com.ralmelio.edrmd.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmelio.edrmd.MyApplication;
import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.base.BaseActivity;
import com.ralmelio.edrmd.responsetentity.BaseRespose;
import com.ralmelio.edrmd.responsetentity.OrderDetailsBean;
import com.ralmelio.edrmd.utils.GsonUtil;
import com.ralmelio.edrmd.utils.SPUtils;
import com.tsy.sdk.myokhttp.response.GsonResponseHandler;
import com.tsy.sdk.myokhttp.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class OrderDetailsActivity extends BaseActivity {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.time_tv)
    TextView time_tv;
    @BindView(R.id.order_number_tv)
    TextView order_number_tv;
    @BindView(R.id.pay_type_tv)
    TextView pay_type_tv;
    @BindView(R.id.status_tv)
    TextView status_tv;
    @BindView(R.id.source_tv)
    TextView source_tv;
    @BindView(R.id.head_title)
    TextView head_title;

    /**
     * Trade number from the intent, sent as "tradeNo"; when it is absent, no request is made.
     */
    private String order_number;

    @Override
    protected void init() {
        setContentView(R.layout.activity_order_details);
        ButterKnife.bind(this);
        head_title.setText("订单明细");
        order_number = getIntent().getStringExtra("order_number");
        if (order_number != null) {
            loadData();
        }
    }

    @OnClick(R.id.back)
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * The request body is the stored user id and token plus the trade number, converted to JSON.
     */
    private void loadData() {
        Map map = new HashMap<String, Object>();
        map.put("userId", SPUtils.get(this, "userId", ""));
        map.put("token", SPUtils.get(this, "usertoken", ""));
        map.put("tradeNo", order_number);
        MyApplication.myOkHttp.post().jsonParams(GsonUtil.mapToJson(map)).url("http://app.medstudy.example/Med_App/wallet/order/detail").enqueue(new GsonResponseHandler<BaseRespose<OrderDetailsBean>>() {
            @Override
            public void onSuccess(int statusCode, BaseRespose<OrderDetailsBean> response) {
                if (response.success()) {
                    // The heading shows the order's message, and the order-number row shows
                    // getOutTradeNo, not the tradeNo that was sent.
                    title.setText(response.getData().getMessage());
                    money.setText(response.getData().getMoney());
                    time_tv.setText(response.getData().getTime());
                    order_number_tv.setText(response.getData().getOutTradeNo());
                    pay_type_tv.setText(response.getData().getTradeType());
                    status_tv.setText(response.getData().getTradeStatus());
                    source_tv.setText(response.getData().getSource());
                } else {
                    ToastUtils.showToast(response.getMessage());
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                // On failure, the library's error text is shown as it is.
                ToastUtils.showToast(error_msg);
            }
        });
    }
}
