/*
 * Wraps one shared Gson instance for converting between JSON and objects. The parse methods accept
 * either a JSON string or any object. An object is first serialized to JSON, so a parsed map or
 * JsonElement can be re-read as a typed class. List parsing passes a hand-built List<clazz> type
 * so the elements come out as that class.
 */
package com.renvanix.warehous.utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

/**
 * Gson 工具：入参为 json 字符串时直接解析，其他对象（Map、List、JsonElement 等）先转成 json 再解析。
 */
public class GsonUtil {

    /**
     * A Gson instance can safely be shared across threads once built, so one static instance
     * serves every call.
     */
    private static final Gson gson = new Gson();

    private static String json(Object obj) {
        // A String is taken as JSON text. Serializing it instead would wrap it in quotes and make
        // it a JSON string literal.
        return obj instanceof String ? (String) obj : gson.toJson(obj);
    }

    public static <T> T parseJsonWithGson(Object obj, Class<T> clazz) {
        return gson.fromJson(json(obj), clazz);
    }

    public static <T> List<T> parseJsonArrayWithGson(Object obj, Class<T> clazz) {
        // Without the explicit element type, Gson would fill the list with maps instead of clazz
        // instances.
        return gson.fromJson(json(obj), new ParameterizedTypeImpl(clazz));
    }

    public static <T> T fromJsonObject(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    public static String toJsonContent(Object obj) {
        return gson.toJson(obj);
    }

    public static JsonObject toJsonObject(String json) {
        // getAsJsonObject throws IllegalStateException if the JSON is valid but not an object, for
        // example an array.
        return new JsonParser().parse(json).getAsJsonObject();
    }

    public static JsonArray toJsonArray(String json) {
        return new JsonParser().parse(json).getAsJsonArray();
    }

    /**
     * List&lt;clazz&gt; 的类型
     */
    public static class ParameterizedTypeImpl implements ParameterizedType {
        /**
         * The element class the list type reports as its only type argument.
         */
        private final Class clazz;

        public ParameterizedTypeImpl(Class clazz) {
            this.clazz = clazz;
        }

        @Override
        public Type[] getActualTypeArguments() {
            return new Type[]{clazz};
        }

        @Override
        public Type getRawType() {
            return List.class;
        }

        @Override
        public Type getOwnerType() {
            // null, because List is a top-level type with no owner.
            return null;
        }
    }
}
