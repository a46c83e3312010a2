/*
 * Formats a millisecond timestamp string as yyyy-MM-dd in the device time zone; a non-numeric
 * string throws NumberFormatException.
 */
package com.ralmelio.edrmd.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间戳（毫秒，字符串）转日期。
 */
public class TimeUtils {

    public static String getStrTime(String time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(Long.valueOf(time)));
    }
}
