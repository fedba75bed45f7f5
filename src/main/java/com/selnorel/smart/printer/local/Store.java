/*
 * Wraps one named SharedPreferences file. Objects are stored as Gson JSON strings, and primitives
 * are stored directly. Lists are read back through ParameterizedTypeImpl so that Gson rebuilds
 * List<clzz>. Every save and clear uses commit, which writes to storage before returning.
 */
package com.selnorel.smart.printer.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

public class Store {
    SharedPreferences sp;

    /**
     * Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
     */
    public Store(Context context, String listname) {
        this.sp = context.getSharedPreferences(listname, 0);
    }

    /**
     * Serializes data to JSON and commits it.
     */
    public void save(String key, Object data) {
        Gson gson = new Gson();
        String object = gson.toJson(data);
        SharedPreferences.Editor edit = this.sp.edit();
        edit.putString(key, object);
        edit.commit();
    }

    /**
     * Decodes the stored JSON string into an instance of clss.
     */
    public Object get(String key, Class clss) {
        Gson gson = new Gson();
        String data = this.sp.getString(key, "");
        if (data == "") {
            return null;
        }
        return gson.fromJson(data, clss);
    }

    /**
     * Passing List<clzz> lets Gson build elements of clzz. Without that type, Gson turns JSON
     * objects into generic maps.
     */
    public Object getList(String key, Class clzz) {
        Gson gson = new Gson();
        String data = this.sp.getString(key, "");
        if (data == "") {
            return null;
        }
        return gson.fromJson(data, new ParameterizedTypeImpl(clzz));
    }

    public void saveString(String key, String data) {
        SharedPreferences.Editor edit = this.sp.edit();
        edit.putString(key, data);
        edit.commit();
    }

    public String getString(String key, String defaultvalue) {
        return this.sp.getString(key, defaultvalue);
    }

    public String getString(String key) {
        return this.sp.getString(key, "");
    }

    public void saveInt(String key, int data) {
        SharedPreferences.Editor edit = this.sp.edit();
        edit.putInt(key, data);
        edit.commit();
    }

    public int getInt(String key, int defaultvalue) {
        return this.sp.getInt(key, defaultvalue);
    }

    public void saveLong(String key, long data) {
        SharedPreferences.Editor edit = this.sp.edit();
        edit.putLong(key, data);
        edit.commit();
    }

    public long getLong(String key, long defaultvalue) {
        return this.sp.getLong(key, defaultvalue);
    }

    public void saveBoolean(String key, boolean data) {
        SharedPreferences.Editor edit = this.sp.edit();
        edit.putBoolean(key, data);
        edit.commit();
    }

    public boolean getBoolean(String key, boolean defaultvalue) {
        return this.sp.getBoolean(key, defaultvalue);
    }

    /**
     * Removes every key in this preferences file, not just those written through one key.
     */
    public void onClear() {
        SharedPreferences.Editor edit = this.sp.edit();
        edit.clear();
        edit.commit();
    }

    /**
     * A minimal ParameterizedType describing List<clazz>, with clazz as the only type argument.
     * The owner type is null because List is a top-level interface.
     */
    public static class ParameterizedTypeImpl implements ParameterizedType {
        Class clazz;

        public ParameterizedTypeImpl(Class clz) {
            this.clazz = clz;
        }

        @Override
        public Type[] getActualTypeArguments() {
            return new Type[]{this.clazz};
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
