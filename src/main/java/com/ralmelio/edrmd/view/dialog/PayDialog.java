/*
 * Shows a bottom-sheet payment dialog for one order and carries it through order refresh, payment
 * creation and confirmation. The constructor binds the views and renders the order; choosing
 * Alipay or WeChat and pressing the pay button stores the pay type on the order and calls
 * getPayKey. getPayKey asks the server for payment data, hands it to PayUtils when an SDK payment
 * is needed, and on SDK success calls queryOrder to confirm the trade. Confirmation posts a
 * MessageWrap on EventBus, reports success through StausInter and dismisses. createOrder can swap
 * in a server-recalculated order, for example after a coupon is chosen, and re-renders it through
 * initData.
 */
package com.ralmelio.edrmd.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralmelio.edrmd.MyApplication;
import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.event.MessageWrap;
import com.ralmelio.edrmd.responsetentity.BaseRespose;
import com.ralmelio.edrmd.responsetentity.OrderBean;
import com.ralmelio.edrmd.responsetentity.PayBean;
import com.ralmelio.edrmd.utils.GsonUtil;
import com.ralmelio.edrmd.utils.PayUtils;
import com.ralmelio.edrmd.utils.SPUtils;
import com.ralmelio.edrmd.view.activity.CouponActivity;
import com.ralmelio.edrmd.view.view.baseui.BaseDialog;
import com.tsy.sdk.myokhttp.response.GsonResponseHandler;
import com.tsy.sdk.myokhttp.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds a single mutable orderBean that createOrder replaces and getPayKey reads, so the latest
 * server order is always the one that gets paid.
 */
public class PayDialog extends BaseDialog implements View.OnClickListener {
    private Context context;
    private View view;
    private ImageView cancel_img;
    private TextView original_tv, current_tv, coupon_tv;
    private Button pay_bt;
    private RadioButton wx_pay, zfb_pay;
    /**
     * Replaced wholesale by createOrder; the pay type chosen in onClick is written onto whichever
     * bean is current.
     */
    private OrderBean orderBean;
    private RelativeLayout coupons_layout;
    /**
     * Captured from the order once in the constructor and not refreshed when createOrder replaces
     * orderBean, so every request sends the original order type.
     */
    private int type;
    private TextView pay_title_tv;
    /**
     * Told of the outcome: the close icon reports failure, and a confirmed order query reports
     * success.
     */
    private StausInter stausInter;

    /**
     * Host callback for the payment outcome; the dialog calls FailureInterface without dismissing
     * itself, so the host decides whether to close it.
     */
    public interface StausInter {
        void SuccessfulInterface();

        void FailureInterface();
    }

    /**
     * Docks the window to the bottom at full screen width with content height, and slides it in
     * with the MyAnimation style.
     */
    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        getWindow().getWindowManager();
        getWindow().setAttributes(lp);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(R.style.MyAnimation);
    }

    /**
     * The order must be non-null here because its type is read immediately, even though initData
     * tolerates a null bean.
     */
    public PayDialog(final Activity activity, OrderBean orderBean, StausInter stausInter) {
        super(activity);
        this.context = activity;
        this.orderBean = orderBean;
        this.stausInter = stausInter;
        view = getLayoutInflater().inflate(R.layout.dialog_pay, null);
        super.setContentView(view);
        type = orderBean.getType();
        cancel_img = (ImageView) view.findViewById(R.id.cancel_img);
        original_tv = (TextView) view.findViewById(R.id.original_tv);
        current_tv = (TextView) view.findViewById(R.id.current_tv);
        coupon_tv = (TextView) view.findViewById(R.id.coupon_tv);
        pay_bt = (Button) view.findViewById(R.id.pay_bt);
        pay_title_tv = (TextView) view.findViewById(R.id.pay_title_tv);
        coupons_layout = (RelativeLayout) view.findViewById(R.id.coupons_layout);
        wx_pay = (RadioButton) view.findViewById(R.id.wx_pay);
        zfb_pay = (RadioButton) view.findViewById(R.id.zfb_pay);
        // Starts the coupon picker from the host activity with request code 1010, so the picked
        // coupon is returned to that activity's onActivityResult and not to this dialog.
        coupons_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CouponActivity.class);
                intent.putExtra("type", "ConfirmOrderActivity");
                activity.startActivityForResult(intent, 1010);
            }
        });
        // Only notifies the host; the dialog stays open unless the host dismisses it.
        cancel_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stausInter.FailureInterface();
            }
        });
        pay_bt.setOnClickListener(this);
        initData();
    }

    /**
     * Alipay maps to pay type "1" and WeChat to "2", matching the endpoint choice in getPayKey;
     * with neither radio checked a toast asks for a method and no request is sent.
     */
    @Override
    public void onClick(View v) {
        if (zfb_pay.isChecked()) {
            orderBean.setPay_type("1");
        } else if (wx_pay.isChecked()) {
            orderBean.setPay_type("2");
        } else {
            ToastUtils.showToast("请选择支付方式");
            return;
        }
        getPayKey();
    }

    /**
     * Left empty so a tap outside the dialog triggers nothing from this class, keeping the payment
     * sheet up.
     */
    @Override
    protected void onTouchOutside() {
    }

    /**
     * Called again after createOrder replaces orderBean, so every field must be rewritten from the
     * current bean. An absent coupon shows the 选择优惠券 prompt again.
     */
    private void  initData(){
        if (orderBean==null){
            return;
        }
        pay_title_tv.setText(orderBean.getTitle());
        original_tv.setText(""+orderBean.getOriginal());
        current_tv.setText(""+orderBean.getCurrent());
        if (orderBean.getCoupons() != null) {
            coupon_tv.setText(orderBean.getCoupons().getName());
        } else {
            coupon_tv.setText("选择优惠券");
        }

        pay_bt.setText("确认付款"+orderBean.getCurrent());
    }
    /**
     * Requests a recalculated order for the current price: a non-empty coupon user id sends
     * orderCouponsType "3", while null or "" sends "1" and the id value as given.
     */
    public void createOrder(String couponsUserId) {
        Map<String, Object> jsonParam = new HashMap<>();
        jsonParam.put("userId", SPUtils.get(context, "userId", ""));
        jsonParam.put("token", SPUtils.get(context, "usertoken", ""));
        jsonParam.put("type", type);
        jsonParam.put("priceId", orderBean.getPriceId());
        if (couponsUserId != null && !couponsUserId.isEmpty()) {
            jsonParam.put("orderCouponsType", "3");
        } else {
            jsonParam.put("orderCouponsType", "1");
        }
        jsonParam.put("couponsUserId", couponsUserId);
        jsonParam.put("orderCoinType", "2");
        jsonParam.put("client", "android");
        String url = "https://app.demo.example/Demo_App/wallet/v3.0/order/generate";
        //生成订单
        MyApplication.myOkHttp.post()
                .url(url)
                .jsonParams(GsonUtil.mapToJson(jsonParam))
                .enqueue(new GsonResponseHandler<BaseRespose<OrderBean>>() {
                    @Override
                    public void onSuccess(int statusCode, BaseRespose<OrderBean> response) {
                        // Responses other than HTTP 200 are dropped silently; only a failed
                        // business result is shown, as message followed by status.
                        if (statusCode == 200) {
                            if (response.success()) {
                                // Copies the pay type and price id from the old bean onto the new
                                // one before the swap, so a later getPayKey still sends the same
                                // priceId and can choose an endpoint.
                                response.getData().setPay_type(orderBean.getPay_type());
                                response.getData().setPriceId(orderBean.getPriceId());
                                orderBean = response.getData();
                                initData();
                            } else {
                                ToastUtils.showToast(response.getMessage() + response.getStatus());
                            }
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        ToastUtils.showToast(error_msg);
                    }
                });
    }


    /**
     * Relies on onClick having set pay type "1" or "2"; "1" posts to the Alipay create endpoint
     * and "2" to the WeChat one.
     */
    private void getPayKey() {
        Map<String, Object> jsonParam = new HashMap<>();
        jsonParam.put("userId", SPUtils.get(context, "userId", ""));
        jsonParam.put("token", SPUtils.get(context, "usertoken", ""));
        jsonParam.put("type", type);
        jsonParam.put("priceId", orderBean.getPriceId());
        // The coupon is sent only when the order carries one; otherwise couponsUserId is left out
        // of the request.
        if (orderBean.getCoupons() != null) {
            jsonParam.put("couponsUserId", orderBean.getCoupons().getCouponsUserId());
        }
        jsonParam.put("orderCoinType", "2");
        jsonParam.put("client", "android");

        String url = "";
        if (orderBean.getPay_type().equals("1")) {
            url = "https://app.demo.example/Demo_App/wallet/v3.0/alipay/create";
        } else if (orderBean.getPay_type().equals("2")) {
            url = "https://app.demo.example/Demo_App/wallet/v3.0/weixin/create";
        }

        MyApplication.myOkHttp.post()
                .url(url)
                .jsonParams(GsonUtil.mapToJson(jsonParam))
                .enqueue(new GsonResponseHandler<BaseRespose<PayBean>>() {
                    @Override
                    public void onSuccess(int statusCode, final BaseRespose<PayBean> response) {
                        if (statusCode == 200) {
                            if (response.success()) {
                                // A response payType of "1" means client SDK payment data was
                                // returned; "2" is treated as already paid, so it skips the SDK
                                // and queryOrder and never calls stausInter.
                                if (response.getData().getPayType().equals("1")) {
                                    PayUtils payUtils = new PayUtils(context);
                                    payUtils.payType(orderBean.getPay_type(), response.getData().getResponse(), new PayUtils.PayResultCallBack() {
                                        @Override
                                        public void PayResult(String pay_type, int errorCode) {
                                            // Success and cancel codes follow each SDK: WeChat 0
                                            // is success, -1 error and -2 cancel; Alipay 9000 is
                                            // success and 6001 cancel. Any other code, or any
                                            // other channel name, ends with no message and no
                                            // callback.
                                            switch (pay_type) {
                                                case "wechat":
                                                    switch (errorCode) {
                                                        case 0:
                                                            MobclickAgent.onEvent(context, "buy_vip");
                                                            ToastUtils.showToast("支付成功");
                                                            // A successful SDK result is confirmed with the
                                                            // server, using the trade number from this same
                                                            // response, before success is reported.
                                                            queryOrder(response.getData().getOutTradeNo());
                                                            break;
                                                        case -1:
                                                            ToastUtils.showToast("支付错误");
                                                            break;
                                                        case -2:
                                                            ToastUtils.showToast("取消支付");
                                                            break;
                                                    }
                                                    break;
                                                case "alipay":
                                                    switch (errorCode) {
                                                        case 9000:
                                                            MobclickAgent.onEvent(context, "buy_vip");
                                                            ToastUtils.showToast("支付成功");
                                                            queryOrder(response.getData().getOutTradeNo());
                                                            break;
                                                        case 6001:
                                                            ToastUtils.showToast("取消支付");
                                                            break;
                                                    }
                                                    break;
                                            }
                                        }
                                    });
                                } else if (response.getData().getPayType().equals("2")) {
                                    MobclickAgent.onEvent(context, "buy_vip");
                                    ToastUtils.showToast("支付成功");
                                    // Posts the same MessageWrap used after an order query so that
                                    // subscribers refresh, but only dismisses and does not tell
                                    // stausInter.
                                    EventBus.getDefault().post(new MessageWrap());
                                    dismiss();
                                }
                            } else {
                                ToastUtils.showToast(response.getMessage() + response.getStatus());
                            }
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        ToastUtils.showToast(error_msg);
                    }
                });
    }


    /**
     * Looks up the trade on the server; only a successful lookup posts MessageWrap, shows the
     * server message, calls SuccessfulInterface and then dismisses.
     */
    private void queryOrder(String outTradeNo) {
        Map<String, Object> jsonParam = new HashMap<>();
        jsonParam.put("userId", SPUtils.get(context, "userId", ""));
        jsonParam.put("token", SPUtils.get(context, "usertoken", ""));
        jsonParam.put("outTradeNo", outTradeNo);
        jsonParam.put("client", "android");
        String url = "https://app.demo.example/Demo_App//wallet/v3.0/order/find";
        MyApplication.myOkHttp.post()
                .url(url)
                .jsonParams(GsonUtil.mapToJson(jsonParam))
                .enqueue(new GsonResponseHandler<BaseRespose<Object>>() {
                    @Override
                    public void onSuccess(int statusCode, BaseRespose<Object> response) {
                        if (statusCode == 200) {
                            if (response.success()) {
                                EventBus.getDefault().post(new MessageWrap());
                                ToastUtils.showToast(response.getMessage());
                                stausInter.SuccessfulInterface();
                                dismiss();
                            } else {
                                ToastUtils.showToast(response.getMessage() + response.getStatus());
                            }
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        ToastUtils.showToast(error_msg);
                    }
                });
    }
}
