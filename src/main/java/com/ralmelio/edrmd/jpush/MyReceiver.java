/*
 * Handles JPush broadcasts by their action string. Registration and custom-message broadcasts are
 * only logged, and a received notification has its title, alert and extras logged. An opened
 * notification has its extras parsed as JSON, and a nested JSON string inside them is decoded into
 * JPushArticleBean with Gson. For type "316" it starts PromoteDetailsActivity with the ad id as
 * "news_url".
 */
package com.ralmelio.edrmd.jpush;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.ralmelio.edrmd.responsetentity.JPushArticleBean;
import com.ralmelio.edrmd.view.activity.PromoteDetailsActivity;
import com.google.gson.Gson;

import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
    private static final String TAG="MyReceiver";
    private NotificationManager nm;
    @Override
    public void onReceive(Context context, Intent intent) {
        if (null == nm) {
            nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        // The same extras bundle is passed to both notification handlers.
        Bundle bundle = intent.getExtras();
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            Log.e(TAG, "JPush用户注册成功");
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Log.e(TAG, "接受到推送下来的自定义消息");
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Log.e(TAG, "接受到推送下来的通知");
            receivingNotification(context,bundle);
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Log.e(TAG, "用户点击打开了通知");
            openNotification(context,bundle);
        } else {
            // Actions not listed above are logged and otherwise ignored.
            Log.e(TAG, "Unhandled intent - " + intent.getAction());
        }
    }

    private void receivingNotification(Context context, Bundle bundle) {
        // These keys are the JPush extras names for the title, alert text and custom extras
        // string.
        String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
        Log.e(TAG, " title : " + title);
        String message = bundle.getString("cn.jpush.android.ALERT");
        Log.e(TAG, "message : " + message);
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        Log.e(TAG, "extras : " + extras);
    }

    private void openNotification(Context context, Bundle bundle){
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        try {
            // Bad or missing JSON, a missing key or an unexpected payload makes one of the steps
            // below throw, and the catch block logs it and stops.
            JSONObject object = new JSONObject(extras);
            // optString returns an empty string when the key is missing. Gson then decodes that to
            // null, so the next call throws and the catch block handles it.
            String key = object.optString("androidNotification extras key");
            Log.e(TAG, key);
            Gson gson = new Gson();
            JPushArticleBean jpush = gson.fromJson(key, JPushArticleBean.class);
            String type = jpush.getType();
            // Only "316" opens a screen; any other type does nothing.
            switch (type){
                case "316":
                    Intent intent316 = new Intent(context, PromoteDetailsActivity.class);
                    // a receiver context has no task of its own
                    intent316.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent316.putExtra("news_url", jpush.getAdId());
                    // The "type" extra is always "1" on this path.
                    intent316.putExtra("type", "1");
                    context.startActivity(intent316);
                    break;
            }
        } catch (Exception e) {
            Log.e(TAG, "Unexpected: extras is not a valid json", e);
            return;
        }
    }



}
