/*
 * Parses JSON into a single object or into a List with Gson. The nested ParameterizedTypeImpl
 * supplies List<clazz> as the target type for lists.
 */
package com.selnorel.smart.printer.util;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

public class GsonUtil {

    public static <T> T parseJsonWithGson(String json, Class<T> clazz) {
        return new Gson().fromJson(json, clazz);
    }

    public static <T> List<T> parseJsonArrayWithGson(String json, Class<T> clazz) {
        // Without this type, Gson would not know the element class and would produce maps in place
        // of clazz objects.
        return new Gson().fromJson(json, new ParameterizedTypeImpl(clazz));
    }

    /**
     * List&lt;clazz&gt; 的类型，供 Gson 解析列表
     */
    public static class ParameterizedTypeImpl implements ParameterizedType {
        Class clazz;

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
            // Null because List is a top-level interface with no enclosing type.
            return null;
        }
    }
}
