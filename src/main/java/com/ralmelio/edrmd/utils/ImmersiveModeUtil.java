/*
 * Colours the activity's status bar on Android 5.0 and later, by default with the app's
 * colorPrimaryDark; older versions are left unchanged.
 */
package com.ralmelio.edrmd.utils;

import android.app.Activity;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.Window;
import android.view.WindowManager;

import com.ralmelio.edrmd.R;

/**
 * 状态栏颜色
 */
public class ImmersiveModeUtil {

    /**
     * 默认状态栏颜色（colorPrimaryDark）
     */
    public static void setDefaultImmersiveMode(Activity activity) {
        setStatusBarBgColor(activity, ContextCompat.getColor(activity, R.color.colorPrimaryDark));
    }

    public static void setStatusBarBgColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        // A translucent status flag would override the colour, so it is cleared first, and the
        // system bar background flag must be set before setStatusBarColor takes effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }
}
