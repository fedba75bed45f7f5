/*
 * Persists values in one private SharedPreferences file whose name is given to the constructor.
 * Objects and lists pass through Gson as JSON strings, while strings, ints, longs and booleans are
 * stored natively. Each save opens an editor and commits it at once, so the write finishes before
 * the method returns.
 */
package com.selnorel.smart.excel.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

public class ExcelStore{

    SharedPreferences sp;

    /**
     * The key names the preferences file, not an entry in it.
     */
    public ExcelStore(Context context, String key){
        sp = context.getSharedPreferences(key, Context.MODE_PRIVATE);
    }

    /**
     * Serializes value with a new Gson each call and stores the JSON under key, replacing any
     * previous entry.
     */
    public void save(String key, Object value){
        String json = new Gson().toJson(value);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, json);
        editor.commit();
    }

    /**
     * Reads the stored JSON with an empty-string default; one branch parses it with Gson as cls,
     * the other returns null.
     */
    public Object get(String key, Class cls){
        String json = sp.getString(key,"");
        if(json!=""){
            return new Gson().fromJson(json, cls);
        }else{
            return null;
        }
    }

    /**
     * Same as get, but Gson is given List<cls> through ParameterizedTypeImpl, so the elements are
     * built as cls objects.
     */
    public List getList(String key, Class cls){
        String json = sp.getString(key,"");
        if(json!=""){
            return new Gson().fromJson(json, new ParameterizedTypeImpl(cls));
        }else{
            return null;
        }
    }

    public void saveString(String key, String value){
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public String getString(String key, String defValue){
        return sp.getString(key, defValue);
    }

    public String getString(String key){
        return sp.getString(key, "");
    }

    public void saveInt(String key, int value){
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public int getInt(String key, int defValue){
        return sp.getInt(key, defValue);
    }

    public void saveLong(String key, long value){
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public long getLong(String key, long defValue){
        return sp.getLong(key, defValue);
    }

    public void saveBoolean(String key, boolean value){
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public boolean getBoolean(String key, boolean defValue){
        return sp.getBoolean(key, defValue);
    }

    /**
     * Removes every entry in this preferences file, not only keys written by this class.
     */
    public void onClear(){
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.commit();
    }

    /**
     * Minimal ParameterizedType standing for List<clazz>; its owner type is null because List is
     * not nested in another class.
     */
    public static class ParameterizedTypeImpl implements ParameterizedType {

        Class clazz;

        public ParameterizedTypeImpl(Class clz) {
            this.clazz = clz;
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
