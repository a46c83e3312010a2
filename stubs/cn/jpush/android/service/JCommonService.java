// Stand-in for the JPush SDK (cn.jpush.android), not the real push service: local push delivery.
package cn.jpush.android.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import cn.jpush.android.api.JPushInterface;

/**
 * Delivers a push given to it as the start intent: action "cn.jpush.android.intent.MESSAGE_RECEIVED"
 * or "...NOTIFICATION_RECEIVED" with the JPush extras (e.g. "cn.jpush.android.ALERT",
 * "cn.jpush.android.NOTIFICATION_CONTENT_TITLE", "cn.jpush.android.EXTRA"). The intent is passed
 * on to the app as that broadcast; a notification is also shown, and tapping it sends
 * "...NOTIFICATION_OPENED" with the same extras. Nothing is delivered while push is stopped.
 */
public class JCommonService extends Service {

    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";

    private static final String CHANNEL = "jpush";
    private static int sNotificationId;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && !JPushInterface.isPushStopped(this)) {
            String action = intent.getAction();
            if (ACTION_MESSAGE_RECEIVED.equals(action) || ACTION_NOTIFICATION_RECEIVED.equals(action)) {
                JPushInterface.sendToApp(this, new Intent(action).putExtras(intent));
            }
            if (ACTION_NOTIFICATION_RECEIVED.equals(action)) {
                showNotification(intent);
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    private void showNotification(Intent push) {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                    new NotificationChannel(CHANNEL, "推送", NotificationManager.IMPORTANCE_DEFAULT));
        }
        int id = ++sNotificationId;
        Intent opened = new Intent(ACTION_NOTIFICATION_OPENED).putExtras(push)
                .setPackage(getPackageName()).addCategory(getPackageName());
        PendingIntent tap = PendingIntent.getBroadcast(this, id, opened, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL)
                .setSmallIcon(getApplicationInfo().icon)
                .setContentTitle(push.getStringExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE"))
                .setContentText(push.getStringExtra("cn.jpush.android.ALERT"))
                .setContentIntent(tap)
                .setAutoCancel(true);
        manager.notify(id, builder.build());
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
