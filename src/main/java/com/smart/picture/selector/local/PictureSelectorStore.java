/*
 * A thin typed wrapper over one private SharedPreferences file chosen by name; instances built
 * with the same name read and write the same data. Each save opens an editor and commits
 * synchronously, so the value is on disk when the call returns, and the commit result is ignored.
 */
package com.smart.picture.selector.local;

import android.content.Context;
import android.content.SharedPreferences;

public class PictureSelectorStore {
    SharedPreferences sp;
    public PictureSelectorStore(Context context,String storeName) {
        sp = context.getSharedPreferences(storeName, Context.MODE_PRIVATE);
    }
    public void saveString(String key, String value) {
        SharedPreferences.Editor edit = sp.edit();
        edit.putString(key, value);
        edit.commit();
    }

    public String getString(String key, String defValue) {
        return sp.getString(key,defValue);
    }

    public String getString(String key) {
        // A missing key reads as an empty string, not null.
        return sp.getString(key, "");
    }

    public void saveInt(String key, int value) {
        SharedPreferences.Editor edit = sp.edit();
        edit.putInt(key, value);
        edit.commit();
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public void saveLong(String key, long value) {
        SharedPreferences.Editor edit = sp.edit();
        edit.putLong(key, value);
        edit.commit();
    }

    public long getLong(String key, long defValue) {
        return sp.getLong(key, defValue);
    }

    public void saveBoolean(String key, boolean value) {
        SharedPreferences.Editor edit = sp.edit();
        edit.putBoolean(key, value);
        edit.commit();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);

    }
    public void onClear() {
        SharedPreferences.Editor edit = sp.edit();
        // Removes every key in this preferences file, including keys not written through this
        // class.
        edit.clear();
        edit.commit();
    }

}
