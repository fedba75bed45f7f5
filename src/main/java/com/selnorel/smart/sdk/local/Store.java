/*
 * Wraps one named private SharedPreferences file with typed save and read pairs for strings, ints,
 * longs and booleans. Objects and lists are stored as JSON text through Gson. Every write uses
 * commit, so it is synchronous and done before the method returns. get and getList read back what
 * save wrote and return null when the key is absent.
 */
package com.selnorel.smart.sdk.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

public class Store {
    SharedPreferences sp;

    public Store(Context ctx, String store) {
        // Each distinct store name is a separate preferences file, readable only by this app.
        sp = ctx.getSharedPreferences(store, Context.MODE_PRIVATE);
    }

    public void save(String key, Object value) {
        // A new Gson per call; the value is stored as its JSON text under key.
        Gson gson = new Gson();
        String json = gson.toJson(value);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, json);
        // commit writes to disk before returning; its success flag is not checked.
        editor.commit();
    }

    /**
     * Parses JSON written by save into clazz and returns null when the key is absent.
     */
    public Object get(String key, Class clazz) {
        String json = sp.getString(key, "");
        if (json != "") {
            Gson gson = new Gson();
            return gson.fromJson(json, clazz);
        }
        return null;
    }

    /**
     * Parses a stored JSON array as List of clazz. ParameterizedTypeImpl supplies the element type
     * that a plain Class cannot carry.
     */
    public Object getList(String key, Class clazz) {
        String json = sp.getString(key, "");
        if (json != "") {
            Gson gson = new Gson();
            // For example getList(k, Foo.class) parses to a List of Foo instead of Gson's default
            // map objects.
            return gson.fromJson(json, new ParameterizedTypeImpl(clazz));
        }
        return null;
    }

    /*******
     * save string
     ***/
    public void saveString(String key, String value) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public String getString(String key) {
        return sp.getString(key, "");
    }

    /*******
     * save int
     ***/
    public void saveInt(String key, int value) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public int getInt(String key, int defValue) {
        // Throws ClassCastException if the key holds a non-int, such as JSON text written by save.
        return sp.getInt(key, defValue);
    }

    /*******
     * save Long
     ***/
    public void saveLong(String key, long value) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public long getLong(String key, long defValue) {
        return sp.getLong(key, defValue);
    }

    /**********
     * save boolean
     ********/
    public void saveBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    // 清除
    public void onClear() {
        // Removes every key in this file, including keys written by other Store instances opened
        // with the same name.
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.commit();
    }

    /**
     * Minimal ParameterizedType describing List of clazz, enough for Gson to resolve the element
     * type; the owner type is null because List is not nested.
     */
    public static class ParameterizedTypeImpl implements ParameterizedType {
        Class clazz;

        public ParameterizedTypeImpl(Class clz) {
            clazz = clz;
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
            return null;
        }
    }
}
