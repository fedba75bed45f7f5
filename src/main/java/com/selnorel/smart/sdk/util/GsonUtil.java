/*
 * Thin wrappers for JSON parsing and writing that create a new Gson on each call.
 */
package com.selnorel.smart.sdk.util;

import com.google.gson.Gson;

public class GsonUtil {

    public static <T> T parseJsonWithGson(String jsonData, Class<T> type) {
        return new Gson().fromJson(jsonData, type);
    }

    public static String toJsonContent(Object object) {
        return new Gson().toJson(object);
    }
}
