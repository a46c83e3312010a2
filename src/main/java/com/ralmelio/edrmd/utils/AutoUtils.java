/*
 * Both overloads do nothing, so calling them leaves the activity or view unchanged.
 */
package com.ralmelio.edrmd.utils;

import android.app.Activity;
import android.view.View;

/**
 * 屏幕适配。本项目的布局尺寸都以 dp 写成，由系统按屏幕密度换算，所以这里不再对 View 做缩放。
 */
public class AutoUtils {

    public static void auto(Activity activity) {
    }

    public static void auto(View view) {
    }
}
