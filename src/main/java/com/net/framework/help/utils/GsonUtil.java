/*
 * Serializes any object to a JSON string with one shared Gson instance, which is thread-safe.
 */
package com.net.framework.help.utils;

import com.google.gson.Gson;

/**
 * 对象转 JSON 字符串
 */
public class GsonUtil {
    private static final Gson gson = new Gson();

    public static String toJson(Object object) {
        return gson.toJson(object);
    }
}
