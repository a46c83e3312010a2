// Stand-in for MyOkHttp's ToastUtils (com.tsy.sdk.myokhttp.util): short and long toasts.
package com.tsy.sdk.myokhttp.util;

import android.content.Context;
import android.content.res.Resources;
import android.widget.Toast;

/**
 * Shows toasts with the application context given once by {@link #init(Context)}
 * (MyApplication.onCreate). Call from the main thread.
 */
public class ToastUtils {

    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static void showToast(String msg) {
        Toast.makeText(sContext, msg, Toast.LENGTH_SHORT).show();
    }

    /** A string resource id; callers also pass plain numbers (status codes), shown as such. */
    public static void showToast(int resId) {
        String msg;
        try {
            msg = sContext.getString(resId);
        } catch (Resources.NotFoundException e) {
            msg = String.valueOf(resId);
        }
        showToast(msg);
    }

    public static void showLongToast(String msg) {
        Toast.makeText(sContext, msg, Toast.LENGTH_LONG).show();
    }
}
