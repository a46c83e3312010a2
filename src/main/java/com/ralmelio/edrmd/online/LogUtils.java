package com.ralmelio.edrmd.online;

import android.util.Log;

/**
 *  Log封装类
 */
public class LogUtils {
    /**
     * 控制Log打印的状态
     */
    private static boolean IS_PRINT_lOG = true;
    /**
     * 错误信息
     * @param tag
     * @param msg
     */
    public static void e(String tag, String msg) {
        // Every method checks this flag first, so setting IS_PRINT_lOG to false silences all
        // output routed through this class.
        if (IS_PRINT_lOG) {
            // Calls go straight to android.util.Log with the given tag.
            Log.e(tag, msg);
        }
    }
    /**
     * 打印调试状态信息
     *
     * @param tag
     * @param msg
     */
    public static void d(String tag, String msg) {
        if (IS_PRINT_lOG) {
            Log.d(tag, msg);
        }
    }
    /**
     * Log开发常态信息
     * @param tag
     * @param msg
     */
    public static void i(String tag, String msg) {
        if (IS_PRINT_lOG) {
            Log.i(tag, msg);
        }
    }
}
