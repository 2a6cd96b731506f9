/*
 * Wraps a single shared Gson instance; Gson is thread-safe, so it can be used from any thread.
 */
package com.evvenor.softservice.tools;

import com.google.gson.Gson;

public class GsonUtil {
    private static final Gson sGson = new Gson();

    /** 不是该类型的JSON时返回null */
    public static <T> T GsonToBean(String json, Class<T> cls) {
        try {
            return sGson.fromJson(json, cls);
        } catch (Exception e) {
            return null;
        }
    }

    public static String GsonString(Object object) {
        return sGson.toJson(object);
    }
}
