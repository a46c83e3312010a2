/*
 * Shows the user's VIP membership status and lets them pick a price tier, apply a coupon and pay
 * through Alipay or WeChat. On start it requests the user profile for the header and the tier list
 * with FAQ entries; the first tier is selected automatically, which asks the server to generate an
 * order whose amount labels the pay button. Changing the tier or coupon generates a new order, and
 * the shared fields position, vipId, couponID and orderBean link these steps. Paying needs a
 * chosen tier, a generated order and a checked payment method; it then fetches payment parameters
 * and hands them to PayUtils. When PayUtils reports success, the order is confirmed with the
 * server before a completion dialog is shown and a MessageWrap event is posted.
 */
package com.ralmelio.edrmd.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralmelio.edrmd.MyApplication;
import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.base.BaseActivity;
import com.ralmelio.edrmd.base.BaseRecyclerAdapter;
import com.ralmelio.edrmd.base.ItemOnClick;
import com.ralmelio.edrmd.event.MessageWrap;
import com.ralmelio.edrmd.holder.QuestionViewHolder;
import com.ralmelio.edrmd.holder.VIPViewHolder;
import com.ralmelio.edrmd.responsetentity.BaseRespose;
import com.ralmelio.edrmd.responsetentity.MyInfoBean;
import com.ralmelio.edrmd.responsetentity.OrderBean;
import com.ralmelio.edrmd.responsetentity.PayBean;
import com.ralmelio.edrmd.responsetentity.QuestionBean;
import com.ralmelio.edrmd.responsetentity.UserBean;
import com.ralmelio.edrmd.responsetentity.VIPBean;
import com.ralmelio.edrmd.responsetentity.VIPPriceBean;
import com.ralmelio.edrmd.utils.GlideImgManager;
import com.ralmelio.edrmd.utils.GsonUtil;
import com.ralmelio.edrmd.utils.ImmersiveModeUtil;
import com.ralmelio.edrmd.utils.PayUtils;
import com.ralmelio.edrmd.utils.SPUtils;
import com.ralmelio.edrmd.view.dialog.BuyCompleteDialog;
import com.ralmelio.edrmd.view.dialog.SweetRemindDialog;
import com.tsy.sdk.myokhttp.response.GsonResponseHandler;
import com.tsy.sdk.myokhttp.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("ALL")
public class MyVIPActivity extends BaseActivity implements ItemOnClick {

    TextView head_title;

    RelativeLayout head_li;

    ImageView head_imgback;

    ImageView user_img;

    RelativeLayout vip_layout;

    TextView vip_name_tv, vip_type,vip_status;

    ImageView vip_logo_img;

    //优惠券布局
    RelativeLayout coupons_layout;

    //支付宝单选框
    RadioButton zfb_pay;

    //微信单选框
    RadioButton wx_pay;

    //优惠券文字
    TextView coupon_tv;

    RecyclerView vip_price_recycler,question_recycler;

    Button open_vip;

    /**
     * Tier list adapter; registering this activity as its ItemOnClick sends each tap back to
     * onClickCallbaclk with the tapped index.
     */
    private BaseRecyclerAdapter<VIPBean> adapter;
    private BaseRecyclerAdapter<QuestionBean> questionAdapter;
    private UserBean userBean;
    /**
     * Tiers from the last successful info response; the same list is handed to the adapter, so
     * selection flags set on its items show after notifyDataSetChanged.
     */
    private List<VIPBean> vipBeanList;

    /**
     * Index into vipBeanList of the selected tier; -1 until a tier is chosen, which pay() treats
     * as no choice made.
     */
    private int position = -1;

    /**
     * Its Sure button calls pay() again, retrying with the current order and payment choice.
     */
    private SweetRemindDialog sweetRemindDialog;//购买失败提示框
    /**
     * Latest order the server generated for the selected tier and coupon; null until the first
     * generate response arrives, and pay() will not proceed while it is null.
     */
    private OrderBean orderBean;
    /**
     * priceId of the most recent generate request; createOrder drops any response that carries an
     * older one.
     */
    private String vipId;
    /**
     * Coupon for the order, first taken from the launching intent's "couponID" extra and later
     * from the coupon screen; null or empty means no coupon.
     */
    private String couponID=null;

    @Override
    protected void init() {
        setDefaultImmersive(false);
        ImmersiveModeUtil.setStatusBarBgColor(this,Color.parseColor("#2c303b"));
        // The layout has to be set before ButterKnife.bind, and binding has to happen before any
        // view field below is used, because those fields stay null until then.
        setContentView(R.layout.activity_my_vip);
        ButterKnife.bind(this);
        getSwipeBackLayout().setEnableGesture(false);
        head_li.setBackgroundColor(Color.parseColor("#2C303B"));
        head_title.setText("我的VIP会员");
        couponID=getIntent().getStringExtra("couponID");
        head_imgback.setImageResource(R.drawable.back_white);
        head_title.setTextColor(Color.parseColor("#ffffff"));
        vip_price_recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        adapter = new BaseRecyclerAdapter<>(R.layout.item_vip, VIPViewHolder.class);
        vip_price_recycler.setAdapter(adapter);
        adapter.setItemOnClick(this);
        question_recycler.setLayoutManager(new LinearLayoutManager(this));
        questionAdapter = new BaseRecyclerAdapter<>(R.layout.item_question, QuestionViewHolder.class);
        question_recycler.setAdapter(questionAdapter);

        sweetRemindDialog = new SweetRemindDialog(this, new SweetRemindDialog.SetInterface() {
            @Override
            public void Sure() {
                pay();
            }

            @Override
            public void cancel() {

            }
        });
        // Runs last so both adapters and the dialog exist before any response tries to use them.
        initData();
    }

    private void initData() {
        // The profile header is requested separately from the tier list below, and the two
        // responses may arrive in either order.
        Refresh();
        Map map = new HashMap<>();
        map.put("userId", SPUtils.get(this, "userId", ""));
        map.put("token", SPUtils.get(this, "usertoken", ""));
        map.put("client", "android");
        MyApplication.myOkHttp.post().url("https://api.medapp.example/App/vip/v3.2/info").jsonParams(GsonUtil.mapToJson(map)).
                enqueue(new GsonResponseHandler<BaseRespose<VIPPriceBean>>() {
                    @Override
                    public void onSuccess(int i, BaseRespose<VIPPriceBean> respose) {
                        // Only a 200 with a successful body updates the lists; other status codes
                        // are ignored.
                        if (i == 200){
                            if (respose.success()){
                                vipBeanList = respose.getData().getSingle();
                                adapter.setData(vipBeanList);
                                // Selecting index 0 flags the first tier and triggers createOrder,
                                // so the pay button shows a price without a tap; a null or empty
                                // list leaves position at -1.
                                if (vipBeanList != null && vipBeanList.size() > 0){
                                    onClickCallbaclk(0);
                                }
                                questionAdapter.setData(respose.getData().getFaq());
                            }else {
                                ToastUtils.showToast(respose.getMessage()+respose.getStatus());
                            }
                        }
                    }

                    @Override
                    public void onFailure(int i, String s) {
                        ToastUtils.showToast(s);

                    }
                });
    }

    /**
     * Click handler for the five views wired in MyVIPActivity_ViewBinding; it dispatches on the
     * view id.
     */
    void btonClick(View view) {
        switch (view.getId()) {
            case R.id.head_imgback:
                finish();
                break;
            case R.id.coupons_layout:
                // The intent declared here is scoped to the whole switch block, so later cases
                // assign to it instead of declaring it again.
                Intent intent = new Intent(this, CouponActivity.class);
                intent.putExtra("type", "ConfirmOrderActivity");
                // Request code 1010 is matched in onActivityResult, which expects result 1020 with
                // the chosen coupon's "id".
                startActivityForResult(intent, 1010);
                break;
            case R.id.open_vip:
                pay();
                break;
            case R.id.vip_agreement:

                intent = new Intent(this, CommonActivity.class);
                intent.putExtra("url", "http://api.medapp.example/App/terms.html");
                startActivity(intent);
                break;
            case R.id.vip_privacy:
                intent = new Intent(this, CommonActivity.class);
                intent.putExtra("url", "http://api.medapp.example/App/yhys.html");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    private void pay() {
        // Checks run in order: tier chosen, order generated, then payment method picked; the first
        // one that fails shows a toast and stops.
        if (position<0){
            ToastUtils.showToast("请选择开通时间");
            return;
        }
        if (orderBean == null) {
            ToastUtils.showToast("订单生成中，请稍后");
            return;
        }
        // The pay type is written onto orderBean itself, "1" for the Alipay button and "2" for
        // WeChat, and getPayKey reads it back to choose the endpoint.
        if (zfb_pay.isChecked()) {
            orderBean.setPay_type("1");
        }else
            if (wx_pay.isChecked()){
                orderBean.setPay_type("2");
            }else {
                ToastUtils.showToast("请选择支付方式");
                return;
            }
        getPayKey();//调支付宝或微信支付
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs when the activity comes back after being stopped, for example after
        // another screen covered it, so the header reloads and shows any new VIP status.
        Refresh();
    }

    private void Refresh() {
        // JSONObject.put declares JSONException, hence the try; if building the body fails, the
        // error is only logged and no request is sent.
        try {
            MyApplication.myOkHttp.post()
                    .url("https://api.medapp.example/App/user/v3.0/userInfo/")
                    .jsonParams(new JSONObject().put("userId",SPUtils.get(this, "userId", ""))
                              .put("token",SPUtils.get(this, "usertoken", ""))
                            .put("client","android").toString())
                    .enqueue(new GsonResponseHandler<MyInfoBean>() {
                        @Override
                        public void onSuccess(int statusCode, MyInfoBean bean) {

                            // Only status "0000" updates the header; any other status leaves the
                            // views unchanged.
                            switch (bean.getStatus()) {  //0000正常
                                case "0000":
                                    userBean = bean.getData();
                                    if (userBean == null)return;
                                    vip_name_tv.setText("" + userBean.getUserName());
                                    // The stored headImage is a file name appended to the upload
                                    // directory URL; without one the avatar keeps its current
                                    // image.
                                    if (userBean.getHeadImage() != null)
                                    GlideImgManager.glideHeadePportrait("http://api.medapp.example/upload/userHead/images/"

                                            + userBean.getHeadImage(), user_img);
                                    // vipType "1" gets the member look: brown text, the VIP
                                    // background and logo, and the expiry date; any other value
                                    // gets the non-member look.
                                    if (userBean.getVipType().equals("1")){
                                    vip_type.setText(userBean.getVipName());
                                    vip_type.setTextColor(Color.parseColor("#593400"));
                                    vip_status.setTextColor(Color.parseColor("#593400"));
                                    vip_name_tv.setTextColor(Color.parseColor("#593400"));
                                    vip_status.setText("会员有效期至" + userBean.getVipEndTime());
                                    vip_layout.setBackgroundResource(R.drawable.vip_bg);
                                    vip_logo_img.setImageResource(R.drawable.vip_log);
                                    }else {
                                        vip_status.setText("非会员用户");
                                        vip_layout.setBackgroundResource(R.drawable.vip_bg_default);
                                        vip_logo_img.setImageResource(R.drawable.vip_log_default);
                                    }
                                    break;
                            }
                        }

                        @Override
                        public void onFailure(int statusCode, String error_msg) {
                            ToastUtils.showToast(error_msg);
                        }

                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClickCallbaclk(int position) {
        // Indices at or beyond the list size are ignored, and no order is requested. Example: with
        // three tiers, position 1 flags item 1 as selected and clears items 0 and 2.
        if (vipBeanList != null && vipBeanList.size() > position){
            for (int i = 0; i < vipBeanList.size(); i++) {
                if (i == position){
                    vipBeanList.get(i).setSelect(true);
                }else vipBeanList.get(i).setSelect(false);
            }
            // Stored before createOrder, which reads the tier through this index.
            this.position = position;
            adapter.notifyDataSetChanged();

            // Every selection, including tapping the current tier again, requests a new order; the
            // previous orderBean stays in place until the new response arrives.
            createOrder();
        }

    }

    private void createOrder() {
        // Builds an order request for the tier at position and the current coupon, so it relies on
        // vipBeanList being loaded and a tier chosen.
        Map map = new HashMap<>();
        map.put("userId", SPUtils.get(this, "userId", ""));
        map.put("token", SPUtils.get(this, "usertoken", ""));
        map.put("type", "3");
        vipId = vipBeanList.get(position).getId();
        // vipId is overwritten by every call, while this local copy stays with its own request;
        // onSuccess compares the two.
        final String priceId = vipId;
        map.put("priceId", vipId);
        // Coupon mode is "3" when a coupon id is present and "2" otherwise; e.g. couponID null or
        // "" gives "2" and sends couponsUserId as null, while "abc" gives "3".
        map.put("orderCouponsType", couponID == null || couponID.isEmpty() ? "2" : "3");
        map.put("couponsUserId", couponID);
        map.put("orderCoinType", "2");
        map.put("client", "android");

        MyApplication.myOkHttp.post().url("https://api.medapp.example/App/wallet/v3.0/order/generate").
                jsonParams(GsonUtil.mapToJson(map)).    //封装数据
                enqueue(new GsonResponseHandler<BaseRespose<OrderBean>>(){

                    @Override
                    public void onSuccess(int statusCode, BaseRespose<OrderBean> respose) {
                        // Drops a response for a tier that is no longer the latest one requested.
                        // Example: tap tier A, then tier B; a late reply for A is ignored, so it
                        // cannot overwrite B's order and price.
                        if (!TextUtils.equals(priceId, vipId)) return;
                        if (statusCode == 200) {
                            if (respose.success()) {
                                // The priceId is stored on the order because getPayKey reads it
                                // back from orderBean, not from the tier list.
                                respose.getData().setPriceId(priceId);
                                respose.getData().setType(3);
                                // Shows the coupon the server applied, or a no-coupon label when
                                // it returned none; getPayKey later sends this coupon's
                                // couponsUserId, not couponID.
                                if (respose.getData().getCoupons()!=null)
                                    coupon_tv.setText(respose.getData().getCoupons().getName());
                                else
                                    coupon_tv.setText("暂无可用优惠券");
                                open_vip
.setText("立即支付"+respose.getData().getCurrent()+"元");
                                // Assigned after the button text is updated, so pay() only sees an
                                // order whose amount is already shown.
                                orderBean = respose.getData();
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

    /*
     * 弹出支付失败提示框
     */
    private void FailureInterface() {
        // The isShowing check stops a second cancel from opening the dialog twice.
        if (sweetRemindDialog != null && !sweetRemindDialog.isShowing()) {
            sweetRemindDialog.show();
        }
    }

    private void showComplete(){
        // Both callbacks are empty, so closing the completion dialog does nothing more here.
        new BuyCompleteDialog(this, new BuyCompleteDialog.SetInterface() {
            @Override
            public void Sure() {

            }

            @Override
            public void cancel() {

            }
        },false).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the coupon screen's request 1010 with result 1020 is handled; any other result
        // keeps the current coupon and order.
        if (requestCode == 1010) {
            if (resultCode == 1020) {
                // The coupon screen returns an intent carrying "id" with result 1020; the new id
                // generates a fresh order, so the price and coupon label update.
                couponID=data.getStringExtra("id");
                createOrder();
            }
        }
    }

    /*
    *获取支付秘匙
    */
    private void getPayKey() {
        // Requests payment parameters for orderBean, whose pay type pay() sets before calling; the
        // coupon sent is the one the order applied, and it is left out when the order has none.
        Map map = new HashMap<>();
        map.put("userId", SPUtils.get(this, "userId", ""));
        map.put("token", SPUtils.get(this, "usertoken", ""));
        map.put("type", "3");
        map.put("priceId", orderBean.getPriceId());
        if (orderBean.getCoupons()!=null){
            map.put("couponsUserId",  orderBean.getCoupons().getCouponsUserId());
        }
        map.put("orderCoinType", "2");
        map.put("client", "android");
        String url = "";
        // Pay type "1" selects the Alipay endpoint and "2" the WeChat one, and pay() only ever
        // sets these two.
        if (orderBean.getPay_type().equals("1")){//支付宝
            url = "https://api.medapp.example/App/wallet/v3.0/alipay/create";

        }else
            if (orderBean.getPay_type().equals("2")){//微信
            url = "https://api.medapp.example/App/wallet/v3.0/weixin/create";
            }
        MyApplication.myOkHttp.post().url(url).
                jsonParams(GsonUtil.mapToJson(map)).    //封装数据
                enqueue(new GsonResponseHandler<BaseRespose<PayBean>>() {

                    @Override
                    public void onSuccess(int statusCode,  BaseRespose<PayBean> response) {
                        if (statusCode == 200) {
                            if (response.success()) {
                                // Response payType "1" means an external payment must be run
                                // through PayUtils; "2" means the purchase finished without one,
                                // so success is shown at once; any other value does nothing.
                                if (response.getData().getPayType().equals("1")) {
                                    // PayUtils receives the chosen pay type and the server's
                                    // payment payload, and reports back a channel name and a
                                    // result code.
                                    new PayUtils(MyVIPActivity.this).payType(orderBean.getPay_type(), response.getData().getResponse(), new PayUtils.PayResultCallBack() {
                                        @Override
                                        public void PayResult(String payWay, int code) {
                                            // Success codes differ by channel: 0 for "wechat" and
                                            // 9000 for "alipay". Success records the analytics
                                            // event and confirms with the server, while cancel (-2
                                            // or 6001) opens the retry dialog. Other alipay codes
                                            // are ignored.
                                            switch (payWay) {
                                                case "wechat":
                                                    switch (code) {
                                                        case 0:    //成功
                                                            MobclickAgent.onEvent(MyVIPActivity.this,"buy_vip");
                                                            // The client's success code is not enough on its
                                                            // own; queryOrder asks the server whether the order
                                                            // behind this trade number is complete.
                                                            queryOrder(response.getData().getOutTradeNo());    //查询订单是否完成
                                                            break;
                                                        case -1:    //错误
                                                            ToastUtils.showToast("支付错误");
                                                            break;
                                                        case -2:    //取消
                                                            FailureInterface();
                                                            break;
                                                    }
                                                    break;
                                                case "alipay":
                                                    switch (code) {
                                                        case 9000:    //成功
                                                            MobclickAgent.onEvent(MyVIPActivity.this,"buy_vip");
                                                            queryOrder(response.getData().getOutTradeNo());//查询订单是否完成
                                                            break;
                                                        case 6001:   //取消
                                                            FailureInterface();
                                                            break;
                                                        default:
                                                            break;
                                                    }
                                                    break;
                                                default:
                                                    break;
                                            }
                                        }
                                    });
                                } else if (response.getData().getPayType().equals("2")){
                                    showComplete();
                                    MobclickAgent.onEvent(MyVIPActivity.this,"buy_vip");
                                    // MessageWrap is posted on the default EventBus so other
                                    // subscribers can react to the finished purchase.
                                    EventBus.getDefault().post(new MessageWrap());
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

    /*
    * 查询订单是否完成
    * */
    private void queryOrder(String tradeNo) {
        // Confirms a paid order by its trade number. Only a successful server reply shows the
        // completion dialog and posts MessageWrap, the same result as the no-payment branch in
        // getPayKey, but without the analytics event, which was recorded before this call.
        Map map = new HashMap<>();
        map.put("userId", SPUtils.get(this, "userId", ""));
        map.put("token", SPUtils.get(this, "usertoken", ""));
        map.put("outTradeNo", tradeNo);
        map.put("client", "android");
        MyApplication.myOkHttp.post().url("https://api.medapp.example/App//wallet/v3.0/order/find").
                jsonParams(GsonUtil.mapToJson(map)).    //封装数据
                enqueue(new GsonResponseHandler<BaseRespose<Object>>(){

                    @Override
                    public void onSuccess(int statusCode, BaseRespose<Object> respose) {
                        if (statusCode == 200) {
                            if (respose.success()) {
                                showComplete();
                                EventBus.getDefault().post(new MessageWrap());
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

}
