/*
 * Throttles clicks across the whole app to one accepted click per second.
 */
package com.ralmelio.edrmd.utils;

/**
 * 防止重复点击。
 */
public class ClickUtils {

    private static final int MIN_DELAY_TIME = 1000;
    private static long lastClickTime;

    /**
     * @return true 表示这次点击有效（距上次有效点击已超过 1 秒）
     */
    public static boolean isFastClick() {
        long currentClickTime = System.currentTimeMillis();
        // 1500 ms after the last accepted click, the click passes and its time is recorded; at 400
        // ms it is refused and the time is left unchanged.
        if (currentClickTime - lastClickTime >= MIN_DELAY_TIME) {
            lastClickTime = currentClickTime;
            return true;
        }
        return false;
    }
}
