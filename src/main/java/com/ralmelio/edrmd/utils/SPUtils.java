/*
 * Stores and reads typed values in the private preferences file share_data, plus boolean first-run
 * flags in a separate share_data_first file that clear() leaves alone. put picks the editor method
 * from the value's runtime type and get picks the getter from the default value's type, so writes
 * and reads of one key must use the same type.
 */
package com.ralmelio.edrmd.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地存储（SharedPreferences）。值按类型保存，按默认值的类型读取。
 */
public class SPUtils {

    private static final String FILE_NAME = "share_data";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * String、Integer、Boolean、Float、Long 按各自类型保存，其它值保存为字符串；null 删除该键。
     */
    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (object == null) {
            editor.remove(key);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Strings land here, and so does any other type; for example a Double 1.5 is stored as
            // the string "1.5".
            editor.putString(key, object.toString());
        }
        // apply() writes to disk in the background but updates the in-memory values at once, so a
        // get right after put sees the new value.
        editor.apply();
    }

    /**
     * 返回类型与 defaultObject 相同：String 默认值取字符串，Integer 取整数，依此类推。
     */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = sp(context);
        // A type mismatch throws: after put(ctx, "age", 18), get(ctx, "age", "") fails with
        // ClassCastException because the stored int is read as a String.
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // A null or String default reads a string, and a null default returns null for a missing
        // key.
        return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
    }

    public static boolean contains(Context context, String key) {
        return sp(context).contains(key);
    }

    /**
     * 清除所有数据（退出登录）。
     */
    public static void clear(Context context) {
        sp(context).edit().clear().apply();
    }

    /**
     * 是否第一次进入，单独保存，退出登录时不清除。
     */
    public static Object getisFirst(Context context, String key, boolean defaultValue) {
        return context.getSharedPreferences(FILE_NAME + "_first", Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }

    public static void putisFirst(Context context, String key, boolean value) {
        context.getSharedPreferences(FILE_NAME + "_first", Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
