/*
 * Wraps one private SharedPreferences file, chosen at construction, with typed save and get
 * helpers. Objects and lists are stored as JSON strings written by Gson and parsed back on read,
 * while primitives are stored directly. Each save uses commit, so the write is finished when the
 * call returns.
 */
package com.renvanix.warehous.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.renvanix.warehous.utils.GsonUtil;

import java.lang.reflect.Type;
import java.util.List;

public class StoreAuxiliary {

    /**
     * Preference file names to pass as fileName; StatisticalAuxiliary uses S_P_OTHER.
     */
    public static final String S_P_APP = "s_p_app";
    public static final String S_S_APP = "s_s_app";

    public static final String S_P_OTHER = "s_p_other";
    public static final String S_S_OTHER = "s_s_other";

    public static final String S_P_USER = "s_p_user";
    public static final String S_S_USER = "s_s_user";

    public static final String S_BASE = "s_base";




    SharedPreferences sp;

    public StoreAuxiliary(Context context,String fileName){
        sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    /**
     * The file name is the two parts joined, so s_p_user with add 42 opens s_p_user42.
     */
    public StoreAuxiliary(Context context, String fileName,String add) {
        sp = context.getSharedPreferences(fileName + add, Context.MODE_PRIVATE);
    }

    /**
     * Any object is turned into a JSON string, so it must be read back with get or getList using
     * the matching type.
     */
    public void save(String key, Object object) {
        String value = new Gson().toJson(object);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * Returns null when nothing is stored under key; clazz must match the type that was saved.
     */
    public Object get(String key, Class clazz) {
        String info = sp.getString(key, "");
        Object object = null;
        if (info != "") {
            object = new Gson().fromJson(info, clazz);
        }
        return object;
    }

    /**
     * Works like get but for lists: yields null when the key is absent, otherwise a list whose
     * elements are parsed as clzz.
     */
    public <T> List<T> getList(String key, Class<T> clzz) {
        String info = sp.getString(key, "");
        List<T> list = null;
        if (info != "") {
            // A plain Class cannot carry the list's element type, so a parameterized Type is built
            // from clzz for Gson.
            Type type = new GsonUtil.ParameterizedTypeImpl(clzz);
            list = new Gson().fromJson(info, type);
        }
        return list;
    }

    public void saveString(String key,String value){
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public String getString(String key,String defValue){
        return sp.getString(key,defValue);
    }


    public String getString(String key){
        return sp.getString(key,"");
    }



    public void saveInt(String key,int value){
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(key, value);
        editor.commit();
    }


    public int getInt(String key,int defValue){
        return sp.getInt(key,defValue);
    }


    public void saveLong(String key,long value){
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(key, value);
        editor.commit();
    }


    public long getLong(String key,long defValue){
        return sp.getLong(key,defValue);
    }

    public void saveBoolean(String key,boolean value){
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }


    public boolean getBoolean(String key,boolean defValue){
        return sp.getBoolean(key,defValue);
    }


    /**
     * Removes every key in this one preference file; other files are untouched.
     */
    public void clear(){
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.commit();
    }

}
