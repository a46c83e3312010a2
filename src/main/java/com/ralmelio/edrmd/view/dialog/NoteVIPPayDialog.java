/*
 * Runs a bottom-sheet purchase flow for a VIP plan. On construction it fetches the plan list and
 * FAQ and auto-selects the first plan, and each plan selection asks the server to generate an
 * order whose price fills the pay button. Pressing pay reads the pay type from the radio buttons
 * and requests payment data for it, then either hands that data to PayUtils or finishes at once; a
 * success from PayUtils leads to an order lookup by trade number. Both finish paths post a
 * MessageWrap on EventBus, call SuccessfulInterface and dismiss; a payment failure opens
 * SweetRemindDialog, whose confirm retries pay().
 */
package com.ralmelio.edrmd.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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

/**
 * Acts as the click listener for pay_bt and as the ItemOnClick receiver of the plan adapter, so
 * plan taps arrive in onClickCallbaclk.
 */
public class NoteVIPPayDialog extends BaseDialog implements View.OnClickListener, ItemOnClick {

    private Context context;
    private View view;
    private ImageView cancel_img;
    private TextView coupon_tv;
    private RelativeLayout coupons_layout;
    private RadioButton wx_pay;
    private RadioButton zfb_pay;
    RecyclerView vip_price_recycler;
    RecyclerView question_recycler;
    private BaseRecyclerAdapter<VIPBean> adapter;
    /**
     * Index of the selected plan in vipBeanList; -1 until onClickCallbaclk first runs.
     */
    private int position = -1;
    private List<VIPBean> vipBeanList;
    /**
     * Current order state: priceId and pay_type are set locally, and the whole object is replaced
     * by the server's order on each accepted createOrder reply.
     */
    private OrderBean orderBean;
    private BaseRecyclerAdapter<QuestionBean> questionAdapter;
    private Button pay_bt;
    private TextView vip_privacy;
    private TextView vip_agreement;
    /**
     * Created once in the constructor and reused; FailureInterface shows it only when it is not
     * already showing.
     */
    private SweetRemindDialog sweetRemindDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = this.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        this.getWindow().setAttributes(wl);
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.gravity = Gravity.BOTTOM;
        //重设window的属性
        window.setAttributes(wl);

        //设置动画
        window.setWindowAnimations(R.style.MyAnimation);
    }


    /**
     * Empty, so a touch outside leaves this dialog open, unlike the other dialogs, which dismiss
     * from this hook.
     */
    @Override
    protected void onTouchOutside() {
    }

    private StausInter stausInter;

    /**
     * Takes an Activity rather than a plain Context because the coupon picker is started with
     * startActivityForResult, which only Activity offers.
     */
    public NoteVIPPayDialog(final Activity context, StausInter stausInter) {
        super(context);
        this.context = context;
        this.stausInter = stausInter;
        view = this.getLayoutInflater().inflate(R.layout.dialog_open_note_vip, null);
        super.setContentView(view);
        cancel_img = (ImageView) view.findViewById(R.id.cancel_img);
        coupon_tv = (TextView) view.findViewById(R.id.coupon_tv);
        pay_bt = (Button) view.findViewById(R.id.pay_bt);

        coupons_layout = (RelativeLayout) view.findViewById(R.id.coupons_layout);
        wx_pay = (RadioButton) view.findViewById(R.id.wx_pay);
        zfb_pay = (RadioButton) view.findViewById(R.id.zfb_pay);

        vip_price_recycler = (RecyclerView) view.findViewById(R.id.vip_price_recycler);
        question_recycler = (RecyclerView) view.findViewById(R.id.question_recycler);

        vip_privacy = (TextView) view.findViewById(R.id.vip_privacy);
        vip_agreement = (TextView) view.findViewById(R.id.vip_agreement);
        vip_privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CommonActivity.class);
                intent.putExtra("url", "http://app.vendor.example/app_api/yhys.html");
                context.startActivity(intent);
            }
        });
        vip_agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CommonActivity.class);
                intent.putExtra("url", "http://app.vendor.example/app_api/terms.html");
                context.startActivity(intent);
            }
        });
        coupons_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, CouponActivity.class);
                intent.putExtra("type", "ConfirmOrderActivity");
                // Request code 1010 lets the host Activity's onActivityResult tell this result
                // apart from others.
                context.startActivityForResult(intent, 1010);
            }
        });
        cancel_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        pay_bt.setOnClickListener(this);
        String userName = (String) SPUtils.get(context, "userName", "");
        String userHeadimg = (String) SPUtils.get(context, "userHeadimg", "");
        vip_price_recycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        adapter = new BaseRecyclerAdapter<VIPBean>(R.layout.item_vip, VIPViewHolder.class);
        vip_price_recycler.setAdapter(adapter);
        adapter.setItemOnClick(this);

        // The pay type starts as "2" before any radio button is read; pay() recomputes it from the
        // checked button.
        orderBean = new OrderBean();
        orderBean.setPay_type("2");


        question_recycler.setLayoutManager(new LinearLayoutManager(context));
        questionAdapter = new BaseRecyclerAdapter<QuestionBean>(R.layout.item_question, QuestionViewHolder.class);
        question_recycler.setAdapter(questionAdapter);
        // Starts the async plan request; the adapters above must already be attached because its
        // reply fills them.
        initVIPList();
        // Confirming the reminder calls pay() again with the current plan and radio selection;
        // cancelling does nothing.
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
    public void onClick(View view) {
        pay();
    }

    /**
     * Two checks gate payment: a plan must be chosen (priceId set) and a radio button checked.
     * zfb_pay gives "1" and wx_pay gives "2", and zfb_pay wins if both report checked; each failed
     * check shows a toast and sends nothing.
     */
    private void pay() {
        if (orderBean != null && orderBean.getPriceId() != null) {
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
     * Marks only the tapped plan as selected, stores its vipId as priceId and requests a new order
     * without a coupon. Example with three plans and position 1: items 0 and 2 get false, item 1
     * gets true, priceId becomes item 1's vipId, and createOrder(null) follows. A null list or a
     * position not below the list size is ignored.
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
            // Rebinds every row so each one shows its new select flag.
            adapter.notifyDataSetChanged();
            orderBean.setPriceId(vipBeanList.get(position).getVipId());
            createOrder(null);
        }
    }

    /**
     * Refreshes labels from the order: the chosen coupon's name or a prompt text, and the pay
     * button text followed by getCurrent(). Does nothing while orderBean is null.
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

    /**
     * Sends the stored userId and token as JSON; on a 200 success, the single list feeds the plan
     * adapter and the faq list feeds the question adapter.
     */
    private void initVIPList() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SPUtils.get(context, "userId", ""));
        map.put("token", SPUtils.get(context, "usertoken", ""));
        map.put("client", "android");
        MyApplication.myOkHttp.post().url("https://app.vendor.example/app_api/vip/v3.2/info").jsonParams(GsonUtil.mapToJson(map)).enqueue(new GsonResponseHandler<BaseRespose<VIPPriceBean>>() {
            @Override
            public void onSuccess(int statusCode, BaseRespose<VIPPriceBean> respose) {
                if (statusCode == 200) {
                    if (respose.success()) {
                        vipBeanList = respose.getData().getSingle();
                        adapter.setData(vipBeanList);
                        // Auto-selects the first plan so an order and a price exist before the
                        // user taps anything; an empty list leaves nothing selected.
                        if (vipBeanList != null && vipBeanList.size() > 0) {
                            onClickCallbaclk(0);
                        }
                        questionAdapter.setData(respose.getData().getFaq());
                    } else {
                        // A server-side failure shows its message followed by the status, and a
                        // non-200 code shows nothing.
                        ToastUtils.showToast(respose.getMessage() + respose.getStatus());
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
     * A null or empty couponsUserId sends orderCouponsType "2" and any other value sends "3";
     * couponsUserId itself is sent as given, null included.
     */
    public void createOrder(String couponsUserId) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SPUtils.get(context, "userId", ""));
        map.put("token", SPUtils.get(context, "usertoken", ""));
        map.put("type", 3);
        // Captures the plan this request is for, so the reply can be checked against the plan
        // selected when it arrives.
        final Object requestedPriceId = orderBean.getPriceId();
        map.put("priceId", requestedPriceId);
        if (couponsUserId == null || couponsUserId.isEmpty()) {
            map.put("orderCouponsType", "2");

        } else {
            map.put("orderCouponsType", "3");
        }
        map.put("couponsUserId", couponsUserId);
        map.put("orderCoinType", "2");
        map.put("client", "android");
        MyApplication.myOkHttp.post().url("https://app.vendor.example/app_api/wallet/v3.0/order/generate").jsonParams(GsonUtil.mapToJson(map)).enqueue(new GsonResponseHandler<BaseRespose<OrderBean>>() {
            @Override
            public void onSuccess(int statusCode, BaseRespose<OrderBean> respose) {
                if (statusCode == 200) {
                    if (respose.success()) {
                        // A reply for a plan that is no longer selected is ignored.
                        if (requestedPriceId != null && !requestedPriceId.equals(orderBean.getPriceId())) {
                            // Example: taps on plans A and then B send two requests; if A's reply
                            // arrives last, priceId is already B, so that reply is dropped and the
                            // label keeps B's price.
                            return;
                        }
                        // The server's order gets the local pay type and priceId before it
                        // replaces orderBean, so later pay() calls and stale-reply checks still
                        // see them.
                        respose.getData().setPay_type(orderBean.getPay_type());
                        respose.getData().setPriceId(orderBean.getPriceId());
                        orderBean = respose.getData();
                        initData();
                    } else {
                        ToastUtils.showToast(respose.getMessage() + respose.getStatus());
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
     * Builds the payment request from the current order, adding couponsUserId only when a coupon
     * is attached, and posts it to the create endpoint for pay type "1" or "2".
     */
    private void getPayKey() {

        Map<String, Object> map = new HashMap<>();
        map.put("userId", SPUtils.get(context, "userId", ""));
        map.put("token", SPUtils.get(context, "usertoken", ""));
        map.put("type", 3);
        map.put("priceId", orderBean.getPriceId());
        if (orderBean.getCoupons() != null) {
            map.put("couponsUserId", orderBean.getCoupons().getCouponsUserId());

        }
        map.put("orderCoinType", "2");
        map.put("client", "android");

        String url = "";
        if (orderBean.getPay_type().equals("1")) {
            url = "https://app.vendor.example/app_api/wallet/v3.0/alipay/create";
        } else if (orderBean.getPay_type().equals("2")) {
            url = "https://app.vendor.example/app_api/wallet/v3.0/weixin/create";
        }

        MyApplication.myOkHttp.post().url(url).jsonParams(GsonUtil.mapToJson(map)).enqueue(new GsonResponseHandler<BaseRespose<PayBean>>() {
            @Override
            public void onSuccess(int statusCode, final BaseRespose<PayBean> response) {
                if (statusCode == 200) {
                    if (response.success()) {
                        final PayBean payBean = response.getData();
                        // The reply's own pay type decides the next step: "1" passes the response
                        // to PayUtils with the order's pay type, "2" ends the purchase at once,
                        // and any other value does nothing.
                        if (payBean.getPayType().equals("1")) {
                            PayUtils payUtils = new PayUtils(context);
                            payUtils.payType(orderBean.getPay_type(), payBean.getResponse(), new PayUtils.PayResultCallBack() {
                                @Override
                                public void PayResult(String payType, int status) {
                                    // PayUtils reports the channel as "alipay" or "wechat" with a
                                    // numeric status. 6001 and -2 open the retry reminder, 9000
                                    // and 0 log the buy_vip event and confirm through queryOrder,
                                    // -1 only shows an error toast, and other codes are ignored.
                                    switch (payType) {
                                        case "alipay":
                                            switch (status) {
                                                case 6001:
                                                    FailureInterface();
                                                    break;
                                                case 9000:
                                                    MobclickAgent.onEvent(context, "buy_vip");
                                                    queryOrder(payBean.getOutTradeNo());
                                                    break;
                                            }
                                            break;
                                        case "wechat":

                                            switch (status) {
                                                case -2:
                                                    FailureInterface();
                                                    break;
                                                case -1:
                                                    ToastUtils.showToast("支付错误");
                                                    break;
                                                case 0:
                                                    MobclickAgent.onEvent(context, "buy_vip");
                                                    queryOrder(payBean.getOutTradeNo());
                                                    break;
                                                default:
                                                    break;
                                            }
                                            break;
                                    }
                                }
                            });
                        } else if (response.getData().getPayType().equals("2")) {
                            // No external payment step here: logs buy_vip, notifies EventBus
                            // subscribers and the caller, then closes, the same ending queryOrder
                            // uses.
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
     * Looks the order up by the trade number from the payment reply; only a successful lookup
     * finishes the purchase, and otherwise the server message is shown and the dialog stays open.
     */
    private void queryOrder(String orderId) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SPUtils.get(context, "userId", ""));
        map.put("token", SPUtils.get(context, "usertoken", ""));
        map.put("outTradeNo", orderId);
        map.put("client", "android");
        MyApplication.myOkHttp.post().url("https://app.vendor.example/app_api//wallet/v3.0/order/find").jsonParams(GsonUtil.mapToJson(map)).enqueue(new GsonResponseHandler<BaseRespose<Object>>() {
            @Override
            public void onSuccess(int statusCode, BaseRespose<Object> respose) {
                if (statusCode == 200) {
                    if (respose.success()) {
                        EventBus.getDefault().post(new MessageWrap());
                        stausInter.SuccessfulInterface();
                        dismiss();
                    } else {
                        ToastUtils.showToast(respose.getMessage() + respose.getStatus());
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
     * Called on the payment failure statuses; it shows the reminder only when it is not already
     * visible, so a second failure while the reminder is up adds nothing.
     */
    public void FailureInterface() {
        if (sweetRemindDialog != null && !sweetRemindDialog.isShowing()) {
            sweetRemindDialog.show();
        }
    }

    /**
     * The caller's callback, run once a purchase ends successfully through either finish path.
     */
    public interface StausInter {
        void SuccessfulInterface();
    }

}
