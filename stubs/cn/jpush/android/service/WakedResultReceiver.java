// Stand-in for the JPush SDK (cn.jpush.android), not the real push service: the "waked" receiver base.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Passes a received wake broadcast (int extra "wakeType") on to onWake. Nothing here wakes apps. */
public class WakedResultReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        onWake(context, intent.getIntExtra("wakeType", 0));
    }

    public void onWake(Context context, int wakeType) {
    }
}
