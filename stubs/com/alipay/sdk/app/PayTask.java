// Stand-in for the Alipay SDK (com.alipay.sdk.app), not the real billing service: never pays.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/** Every payment ends as cancelled by the user (resultStatus "6001"). Call off the main thread. */
public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Alipay's result string: resultStatus={6001};memo={...};result={}. */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        return "resultStatus={6001};memo={用户取消};result={}";
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户取消");
        result.put("result", "");
        return result;
    }
}
