package com.mg.core.base;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson 解析基类
 */
public class BaseParse {
    private static final Gson GSON = new Gson();

    /** null for empty or invalid JSON. */
    public static <T> T getJsonObject(String json, Class<T> cls) {
        try {
            return GSON.fromJson(json, cls);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** An empty list for empty or invalid JSON, never null. */
    public static <T> List<T> getJsonList(String json, Class<T> cls) {
        try {
            List<T> list = GSON.fromJson(json, TypeToken.getParameterized(ArrayList.class, cls).getType());
            if (list != null) {
                return list;
            }
        } catch (RuntimeException e) {
            // fall through
        }
        return new ArrayList<T>();
    }
}
