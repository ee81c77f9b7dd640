/*
 * Turns maps into typed objects by passing them through a Gson JSON tree, so map keys must match
 * the target class's field names.
 */
package com.net.framework.help.utils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Map 转实体：按字段名取值(经 Gson 转换)
 */
public class MapUtil {
    private static final Gson gson = new Gson();

    public static <T> T toObject(Map map, Class<T> clazz) {
        // Gson re-reads each value, so a map value such as the Double 3.0 can fill an int field.
        return gson.fromJson(gson.toJsonTree(map), clazz);
    }

    public static <T> List<T> toList(List<Map<String, Object>> list, Class<T> clazz) {
        List<T> result = new ArrayList<>();
        for (Map<String, Object> map : list) {
            result.add(toObject(map, clazz));
        }
        return result;
    }
}
