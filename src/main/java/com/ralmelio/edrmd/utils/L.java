/*
 * Writes error-level log messages under one fixed tag.
 */
package com.ralmelio.edrmd.utils;

import android.util.Log;

/**
 * 日志
 */
public class L {

    private static final String TAG = "edrmd";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
