/*
 * Turns a past Date into a short relative label by comparing it with the current clock, and falls
 * back to a yyyy-MM-dd date once the gap reaches 30 days.
 */
package com.ralmelio.edrmd.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 相对时间：刚刚、x分钟前、x小时前、x天前，更早的显示日期。
 */
public class TimeUtil {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    public static String getTimeFormatText(Date date) {
        long diff = System.currentTimeMillis() - date.getTime();
        // A future date gives a negative diff and also reads 刚刚.
        if (diff < MINUTE) {
            return "刚刚";
        } else if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        } else if (diff < DAY) {
            // Integer division floors, so a 119-minute gap gives 1小时前.
            return diff / HOUR + "小时前";
        } else if (diff < 30 * DAY) {
            return diff / DAY + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }
}
