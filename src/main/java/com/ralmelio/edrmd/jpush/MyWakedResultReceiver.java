/*
 * Lets JPush's WakedResultReceiver handle the wake first, then logs the wake type number through
 * Logger at error level.
 */
package com.ralmelio.edrmd.jpush;

import android.content.Context;

import cn.jpush.android.service.WakedResultReceiver;

public class MyWakedResultReceiver extends WakedResultReceiver {
    @Override
    public void onWake(Context context, int wakeType) {
        super.onWake(context, wakeType);
        Logger.e("MyWakedResultReceiver", "wakeType__" + wakeType);
    }
}
