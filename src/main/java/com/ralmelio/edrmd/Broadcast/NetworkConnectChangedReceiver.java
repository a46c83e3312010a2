/*
 * Turns the system's connectivity-change broadcast into a NetworkChangeEvent on the default
 * EventBus. The event carries no details, so subscribers must read the current network state
 * themselves.
 */
package com.ralmelio.edrmd.Broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.ralmelio.edrmd.event.NetworkChangeEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 网络变化广播（BaseActivity 动态注册），转成 NetworkChangeEvent 发出。
 */
public class NetworkConnectChangedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action delivered to this receiver is ignored.
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            EventBus.getDefault().post(new NetworkChangeEvent());
        }
    }
}
