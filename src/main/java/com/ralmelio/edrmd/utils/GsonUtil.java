/*
 * Serialises a map or an integer list to JSON with one shared Gson instance; a null argument
 * yields the text null.
 */
package com.ralmelio.edrmd.utils;

import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

/**
 * 请求参数转 JSON。
 */
public class GsonUtil {

    private static final Gson gson = new Gson();

    public static String mapToJson(Map map) {
        return gson.toJson(map);
    }

    /**
     * 例如 [1, 3] 得到 "[1,3]"，作为字符串放进参数 map。
     */
    public static String listToJson(List<Integer> list) {
        return gson.toJson(list);
    }
}
