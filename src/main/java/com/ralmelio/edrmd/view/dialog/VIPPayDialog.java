/*
 * A bottom-sheet payment dialog for VIP plans: it loads the plan list and FAQ from the server,
 * keeps one plan selected, asks the server to price an order for it, and then pays through Alipay
 * or WeChat. State flows through orderBean: a plan click sets its priceId, createOrder replaces it
 * with the server's order while keeping priceId and pay type, and pay reads it to build the
 * payment request. A reported payment is checked with queryOrder, after which the dialog posts a
 * MessageWrap event, calls StausInter and closes. A cancelled payment opens SweetRemindDialog,
 * whose confirm button retries pay.
 */
package com.ralmelio.edrmd.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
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
import com.ralmelio.edrmd.base.BaseRecyclerAdapter;
import com.ralmelio.edrmd.base.ItemOnClick;
import com.ralmelio.edrmd.event.MessageWrap;
import com.ralmelio.edrmd.holder.QuestionViewHolder;
import com.ralmelio.edrmd.holder.VIPViewHolder;
import com.ralmelio.edrmd.responsetentity.BaseRespose;
import com.ralmelio.edrmd.responsetentity.OrderBean;
import com.ralmelio.edrmd.responsetentity.PayBean;
import com.ralmelio.edrmd.responsetentity.QuestionBean;
import com.ralmelio.edrmd.responsetentity.VIPBean;
import com.ralmelio.edrmd.responsetentity.VIPPriceBean;
import com.ralmelio.edrmd.utils.GlideImgManager;
import com.ralmelio.edrmd.utils.GsonUtil;
import com.ralmelio.edrmd.utils.PayUtils;
import com.ralmelio.edrmd.utils.SPUtils;
import com.ralmelio.edrmd.view.activity.CommonActivity;
import com.ralmelio.edrmd.view.activity.CouponActivity;
import com.ralmelio.edrmd.view.view.baseui.BaseDialog;
import com.tsy.sdk.myokhttp.response.GsonResponseHandler;
import com.tsy.sdk.myokhttp.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class VIPPayDialog extends BaseDialog implements View.OnClickListener, ItemOnClick {

    private TextView pay_title_tv;
    private ImageView user_img, cancel_img;
    private RelativeLayout coupons_layout;
    private RadioButton wx_pay, zfb_pay;
    private Button pay_bt;
    private int position = -1;
    private List<VIPBean> vipBeanList;
    private BaseRecyclerAdapter<VIPBean> adapter;
    RecyclerView vip_price_recycler, question_recycler;
    private BaseRecyclerAdapter<QuestionBean> questionAdapter;
    /**
     * Holds the current selection and the last server-priced order. It starts with pay type "2"
     * and no priceId, so pay refuses until a plan is chosen.
     */
    private OrderBean orderBean;
    private TextView coupon_tv;
    private Context context;
    private StausInter stausInter;
    private TextView vip_privacy, vip_agreement;
    /**
     * Reminder shown after a cancelled payment, built once in the constructor and reused for every
     * cancel.
     */
    private SweetRemindDialog sweetRemindDialog;

    public interface StausInter {
        void SuccessfulInterface();

    }

    public VIPPayDialog(final Activity activity, StausInter stausInter) {
        super(activity);
        context = activity;
        this.stausInter = stausInter;
        view = getLayoutInflater().inflate(R.layout.dialog_open_vip, null);
        super.setContentView(view);
        cancel_img = view.findViewById(R.id.cancel_img);
        coupon_tv = view.findViewById(R.id.coupon_tv);
        pay_bt = view.findViewById(R.id.pay_bt);
        pay_title_tv = view.findViewById(R.id.pay_title_tv);
        user_img = view.findViewById(R.id.user_img);
        coupons_layout = view.findViewById(R.id.coupons_layout);
        wx_pay = view.findViewById(R.id.wx_pay);
        zfb_pay = view.findViewById(R.id.zfb_pay);
        vip_price_recycler = view.findViewById(R.id.vip_price_recycler);
        question_recycler = view.findViewById(R.id.question_recycler);
        vip_privacy = view.findViewById(R.id.vip_privacy);
        vip_agreement = view.findViewById(R.id.vip_agreement);
        // Both links open CommonActivity with the page address passed in the "url" extra.
        vip_privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CommonActivity.class);
                intent.putExtra("url", "http://app.example/app/yhys.html");
                context.startActivity(intent);
            }
        });
        vip_agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, CommonActivity.class);
                intent.putExtra("url", "http://app.example/app/terms.html");
                context.startActivity(intent);
            }
        });
        coupons_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CouponActivity.class);
                intent.putExtra("type", "ConfirmOrderActivity");
                // Started on the host activity with request code 1010, so the coupon result goes
                // to that activity's onActivityResult and not to this dialog; the only public
                // method here that sends a coupon id is createOrder.
                activity.startActivityForResult(intent, 1010);

            }
        });
        cancel_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        pay_bt.setOnClickListener(this);
        // Name, avatar and the credentials used by every request below are read from values cached
        // under these keys through SPUtils, with an empty string as the default.
        String userName = (String) SPUtils.get(context, "userName", "");
        String userHeadimg = (String) SPUtils.get(context, "userHeadimg", "");
        pay_title_tv.setText(userName);
        GlideImgManager.glideHeadePportrait(userHeadimg, user_img);
        // Plans scroll horizontally, and each item click comes back through onClickCallbaclk
        // because this dialog is the adapter's ItemOnClick.
        vip_price_recycler.setLayoutManager(new LinearLayoutManager(context, OrientationHelper.HORIZONTAL, false));
        adapter = new BaseRecyclerAdapter<>(R.layout.item_vip, VIPViewHolder.class);
        vip_price_recycler.setAdapter(adapter);
        adapter.setItemOnClick(this);
        orderBean = new OrderBean();
        // "2" selects the weixin endpoint in getPayKey; it is only a default until pay reads the
        // radio buttons.
        orderBean.setPay_type("2");
        question_recycler.setLayoutManager(new LinearLayoutManager(context));
        questionAdapter = new BaseRecyclerAdapter<>(R.layout.item_question, QuestionViewHolder.class);
        question_recycler.setAdapter(questionAdapter);
        // Starts the asynchronous plan request; on success it selects the first plan, which in
        // turn calls createOrder.
        initVIPList();
        // Confirm in the reminder calls pay again with the current radio selection; cancel adds
        // nothing to what the reminder does itself.
        sweetRemindDialog = new SweetRemindDialog(context, new SweetRemindDialog.SetInterface() {
            @Override
            public void Sure() {
                pay();
            }

            @Override
            public void cancel() {

            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();

        getWindow().setAttributes(lp);

        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Full width, content height, anchored to the bottom of the screen.
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.MyAnimation);

    }

    private View view;

    /**
     * Registered only on pay_bt, so every call here comes from the pay button.
     */
    @Override
    public void onClick(View v) {
        pay();
    }

    private void pay() {

        // priceId is set only by a plan click, so payment is blocked while the plan list is empty
        // or still loading. The toasts ask the user to choose a payment method or a subscription
        // period.
        if (orderBean != null && orderBean.getPriceId() != null) {
            // Alipay ("1") wins if both are checked; if neither is checked, no request is sent.
            if (zfb_pay.isChecked()) {
                orderBean.setPay_type("1");
            } else if (wx_pay.isChecked()) {
                orderBean.setPay_type("2");
            } else {
                ToastUtils.showToast("请选择支付方式");
                return;
            }
            getPayKey();
        } else {
            ToastUtils.showToast("请选择开通时间");
        }
    }

    /**
     * Overrides the base hook with no action, whereas SweetRemindDialog dismisses on the same
     * hook.
     */
    @Override
    protected void onTouchOutside() {

    }

    /**
     * Marks exactly one plan selected; for example, with three plans and position 1 the flags
     * become false, true, false. It then records that plan's vipId as the order priceId and prices
     * a fresh order with no coupon. Positions past the end of the list are ignored.
     */
    @Override
    public void onClickCallbaclk(int position) {
        if (vipBeanList != null && vipBeanList.size() > position) {
            for (int i = 0; i < vipBeanList.size(); i++) {
                if (i == position) {
                    vipBeanList.get(i).setSelect(true);
                } else {
                    vipBeanList.get(i).setSelect(false);
                }
            }
            this.position = position;
            // Redraws every item so the previously selected plan loses its selected state.
            adapter.notifyDataSetChanged();
            orderBean.setPriceId(vipBeanList.get(position).getVipId());
            // A null coupon id makes the request use orderCouponsType "2" and no coupon.
            createOrder(null);
        }


    }

    /**
     * Shows the order's coupon name, or the prompt 选择优惠券 (choose a coupon), and appends the
     * order's getCurrent value to the pay button label.
     */
    private void initData() {
        if (orderBean == null) {
            return;
        }

        if (orderBean.getCoupons() != null) {
            coupon_tv.setText(orderBean.getCoupons().getName());
        } else {
            coupon_tv.setText("选择优惠券");
        }

        pay_bt.setText("确认付款" + orderBean.getCurrent());
    }

    private void initVIPList() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SPUtils.get(context, "userId", ""));
        map.put("token", SPUtils.get(context, "usertoken", ""));

        map.put("client", "android");

        MyApplication.myOkHttp.post().
                url("http://app.example/app/vip/v3.2/info")
                .jsonParams(GsonUtil.mapToJson(map))
                .enqueue(new GsonResponseHandler<BaseRespose<VIPPriceBean>>() {
                    @Override
                    public void onSuccess(int statusCode, BaseRespose<VIPPriceBean> response) {
                        if (statusCode == 200) {
                            if (response.success()) {
                                // getSingle supplies the plans and getFaq the questions. A null or
                                // empty plan list leaves nothing selected, so pay keeps refusing.
                                vipBeanList = response.getData().getSingle();
                                adapter.setData(vipBeanList);
                                if (vipBeanList != null && vipBeanList.size() > 0) {
                                    onClickCallbaclk(0);
                                }

                                questionAdapter.setData(response.getData().getFaq());

                            } else {
                                // A server rejection is shown as its message followed by its
                                // status. A non-200 status inside onSuccess changes nothing and
                                // shows nothing.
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

    public void createOrder(String couponsUserId) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SPUtils.get(context, "userId", ""));
        map.put("token", SPUtils.get(context, "usertoken", ""));
        map.put("type", 3);
        // Captured before the request so the reply can be compared with whichever plan is selected
        // when it arrives.
        final Object requestedPriceId = orderBean.getPriceId();
        map.put("priceId", requestedPriceId);
        // Null and empty ids both count as no coupon, giving type "2"; any other id gives "3". The
        // id itself is still sent, even when null.
        if (couponsUserId == null || couponsUserId.isEmpty()) {
            map.put("orderCouponsType", "2");
        } else {
            map.put("orderCouponsType", "3");
        }
        map.put("couponsUserId", couponsUserId);

        map.put("orderCoinType", "2");
        map.put("client", "android");

        MyApplication.myOkHttp.post().
                url("http://app.example/app/wallet/v3.0/order/generate")
                .jsonParams(GsonUtil.mapToJson(map))
                .enqueue(new GsonResponseHandler<BaseRespose<OrderBean>>() {
                    @Override
                    public void onSuccess(int statusCode, BaseRespose<OrderBean> response) {
                        if (statusCode == 200) {
                            if (response.success()) {
                                // A reply for a plan that is no longer selected is ignored.
                                if (requestedPriceId != null && !requestedPriceId.equals(orderBean.getPriceId())) {
                                    return;
                                }
                                // The server's order replaces orderBean entirely, so the local pay
                                // type and priceId are copied onto it first to keep the user's
                                // selection.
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
     * 获取支付秘钥
     */
    private void getPayKey() {
        // Stays empty only for a pay type other than "1" or "2". pay sets one of these two before
        // every call, and createOrder carries it forward.
        String url = "";
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SPUtils.get(context, "userId", ""));
        map.put("token", SPUtils.get(context, "usertoken", ""));
        map.put("type", 3);
        map.put("priceId", orderBean.getPriceId());
        // The coupon comes from the last createOrder reply, not directly from the coupon screen.
        if (orderBean.getCoupons() != null) {
            map.put("couponsUserId", orderBean.getCoupons().getCouponsUserId());
        }
        map.put("orderCoinType", "2");
        map.put("client", "android");
        if (orderBean.getPay_type().equals("1")) {
            url = "http://app.example/app/wallet/v3.0/alipay/create";
        } else if (orderBean.getPay_type().equals("2")) {
            url = "http://app.example/app/wallet/v3.0/weixin/create";
        }
        MyApplication.myOkHttp.post().
                url(url)
                .jsonParams(GsonUtil.mapToJson(map))
                .enqueue(new GsonResponseHandler<BaseRespose<PayBean>>() {
                    @Override
                    public void onSuccess(int statusCode, BaseRespose<PayBean> response) {
                        if (statusCode == 200) {
                            if (response.success()) {
                                // A server payType of "1" means the payment must be finished
                                // through PayUtils with the returned response. "2" is treated as
                                // already paid and completes at once without queryOrder. Any other
                                // value does nothing.
                                if (response.getData().getPayType().equals("1")) {
                                    new PayUtils(context).payType(orderBean.getPay_type(), response.getData().getResponse(), new PayUtils.PayResultCallBack() {
                                        @Override
                                        public void PayResult(String payType, int errCode) {
                                            // Codes follow each SDK: for WeChat, 0 is success, -1
                                            // is an error and -2 is a user cancel; for Alipay,
                                            // 9000 is success and 6001 is a user cancel. A success
                                            // also records a buy_vip analytics event and is
                                            // confirmed with queryOrder before the dialog reports
                                            // it. Other codes are ignored.
                                            switch (payType) {
                                                case "wechat":

                                                    switch (errCode) {

                                                        case -2:
                                                            FailureInterface();
                                                            break;

                                                        case -1:
                                                            ToastUtils.showToast("支付错误");
                                                            break;

                                                        case 0:
                                                            MobclickAgent.onEvent(context, "buy_vip");
                                                            queryOrder(response.getData().getOutTradeNo());
                                                            break;

                                                    }


                                                    break;

                                                case "alipay":

                                                    switch (errCode) {

                                                        case 9000:
                                                            MobclickAgent.onEvent(context, "buy_vip");
                                                            queryOrder(response.getData().getOutTradeNo());
                                                            break;
                                                        case 6001:
                                                            FailureInterface();
                                                            break;

                                                    }

                                                    break;
                                            }
                                        }
                                    });
                                } else if (response.getData().getPayType().equals("2")) {
                                    MobclickAgent.onEvent(context, "buy_vip");
                                    EventBus.getDefault().post(new MessageWrap());
                                    stausInter.SuccessfulInterface();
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
     * Shows the retry reminder only if it is not already showing, so repeated cancels do not stack
     * prompts.
     */
    public void FailureInterface() {

        if (sweetRemindDialog != null && !sweetRemindDialog.isShowing()) {
            sweetRemindDialog.show();
        }
    }

    /**
     * Looks the order up by the trade number from the payment reply. Only a successful lookup
     * broadcasts MessageWrap, calls SuccessfulInterface and dismisses; otherwise the dialog stays
     * open with a toast.
     */
    private void queryOrder(String tradeNo) {

        Map<String, Object> map = new HashMap<>();
        map.put("userId", SPUtils.get(context, "userId", ""));
        map.put("token", SPUtils.get(context, "usertoken", ""));
        map.put("outTradeNo", tradeNo);
        map.put("client", "android");

        MyApplication.myOkHttp.post().
                url("http://app.example/app//wallet/v3.0/order/find")
                .jsonParams(GsonUtil.mapToJson(map))
                .enqueue(new GsonResponseHandler<BaseRespose<Object>>() {
                    @Override
                    public void onSuccess(int statusCode, BaseRespose<Object> response) {
                        if (statusCode == 200) {
                            if (response.success()) {

                                EventBus.getDefault().post(new MessageWrap());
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
