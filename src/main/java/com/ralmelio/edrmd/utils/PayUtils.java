/*
 * Starts an Alipay or WeChat payment from the server's order response and reports the outcome
 * through PayResultCallBack. payType picks the channel by code. Alipay runs PayTask on a worker
 * thread and posts the parsed resultStatus back to the main thread. WeChat builds a PayReq from
 * the JSON and hands it to the WeChat app, calling back here only when the request cannot be sent.
 */
package com.ralmelio.edrmd.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.ralmelio.edrmd.constants.Constants;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * 调起支付宝或微信支付。结果在主线程回调：
 * 支付宝 PayResult("alipay", resultStatus)，9000 成功、6001 取消；
 * 微信 PayResult("wechat", errCode)，0 成功、-1 错误、-2 取消。
 */
public class PayUtils {

    public interface PayResultCallBack {
        void PayResult(String payType, int code);
    }

    /**
     * Kept for the object's life and cast to Activity on the Alipay path, so a non-Activity
     * context fails there with ClassCastException.
     */
    private Context context;

    public PayUtils(Context context) {
        this.context = context;
    }

    /**
     * @param payType  "1" 支付宝，"2" 微信
     * @param response 服务端下单返回：支付宝为订单字符串，微信为含 appid、partnerid、prepayid、package、
     *                 noncestr、timestamp、sign 的 JSON 字符串
     */
    public void payType(String payType, String response, PayResultCallBack callBack) {
        // Any other code, null included, does nothing and never calls back.
        if ("1".equals(payType)) {
            alipay(response, callBack);
        } else if ("2".equals(payType)) {
            wechat(response, callBack);
        }
    }

    private void alipay(final String orderInfo, final PayResultCallBack callBack) {
        // PayTask 会阻塞，不能在主线程调用
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Blocks this worker thread until the user leaves the Alipay flow.
                Map<String, String> result = new PayTask((Activity) context).payV2(orderInfo, true);
                final int status = Integer.parseInt(result.get("resultStatus"));
                // Posting to the main looper runs the callback on the UI thread, so it may update
                // views.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.PayResult("alipay", status);
                    }
                });
            }
        }).start();
    }

    /**
     * 请求发给微信客户端后，结果由微信回到 wxapi.WXPayEntryActivity；请求发不出去（未安装微信、参数不对）时
     * 直接回调 ERR_COMM。
     */
    private void wechat(String response, PayResultCallBack callBack) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, Constants.WECHATPAYAPP_ID);
        api.registerApp(Constants.WECHATPAYAPP_ID);
        // Stays false unless sendReq accepts the request, so a missing app, a missing JSON key or
        // a refused send all end in the ERR_COMM callback below.
        boolean sent = false;
        if (api.isWXAppInstalled()) {
            try {
                JSONObject json = new JSONObject(response);
                PayReq req = new PayReq();
                req.appId = json.getString("appid");
                req.partnerId = json.getString("partnerid");
                req.prepayId = json.getString("prepayid");
                req.packageValue = json.getString("package");
                req.nonceStr = json.getString("noncestr");
                req.timeStamp = json.getString("timestamp");
                req.sign = json.getString("sign");
                sent = api.sendReq(req);
            } catch (JSONException e) {
                sent = false;
            }
        }
        if (!sent) {
            callBack.PayResult("wechat", BaseResp.ErrCode.ERR_COMM);
        }
    }
}
