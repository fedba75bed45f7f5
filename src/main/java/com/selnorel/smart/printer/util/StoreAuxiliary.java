/*
 * Wraps one SharedPreferences file opened in private mode, storing objects as Gson JSON strings
 * and primitives directly. Each save and clear commits synchronously before returning.
 */
package com.selnorel.smart.printer.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

public class StoreAuxiliary {
	public static final String S_BASE = "s_base";
	public static final String S_S_APP = "s_s_app";
	public static final String S_S_USER = "s_s_user";
	public static final String S_S_OTHER = "s_s_other";
	public static final String S_P_APP = "s_p_app";
	public static final String S_P_USER = "s_p_user";
	public static final String S_P_OTHER = "s_p_other";

	/**
	 * Set by either constructor and used by every method.
	 */
	SharedPreferences sp;

	public StoreAuxiliary(Context context, String main_name) {
		sp = context.getSharedPreferences(main_name, Context.MODE_PRIVATE);
	}

	public StoreAuxiliary(Context context, String main_name, String branch_name) {
		// The two names are joined with no separator, so ("ab", "c") and ("a", "bc") open the same
		// file, "abc".
		sp = context.getSharedPreferences(main_name + branch_name, Context.MODE_PRIVATE);
	}

	public void save(String key, Object obj) {

		Gson gson = new Gson();

		String valueString = gson.toJson(obj);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString(key, valueString);
		// commit writes to disk on the calling thread; its boolean result is ignored.
		editor.commit();
	}

	public Object get(String key, Class c) {

		Gson gson = new Gson();

		// For a missing key the "" default comes back and null is returned; otherwise the JSON is
		// parsed into class c.
		String valueString = sp.getString(key, "");
		if (valueString != "") {
			return gson.fromJson(valueString, c);
		} else {
			return null;
		}

	}

	public <T> List<T> getList(String key, Class<T> clazz) {
		Gson gson = new Gson();

		String valueString = sp.getString(key, "");
		if (valueString != "") {
			// The JSON is parsed against the Type that GsonUtil.ParameterizedTypeImpl builds from
			// clazz, so Gson is given the element class that a plain List type would not carry.
			Type listType = new GsonUtil.ParameterizedTypeImpl(clazz);
			return gson.fromJson(valueString, listType);
		} else {
			return null;
		}

	}

	public void saveString(String key, String value) {
		SharedPreferences.Editor editor = sp.edit();
		editor.putString(key, value);
		editor.commit();
	}

	public String getString(String key, String defaultValue) {
		return sp.getString(key, defaultValue);
	}

	public String getString(String key) {
		// A missing key reads as the empty string.
		return sp.getString(key, "");
	}

	public void saveInt(String key, int value) {
		SharedPreferences.Editor editor = sp.edit();
		editor.putInt(key, value);
		editor.commit();
	}

	public int getInt(String key, int defaultValue) {
		return sp.getInt(key, defaultValue);
	}

	public void saveLong(String key, long value) {
		SharedPreferences.Editor editor = sp.edit();
		editor.putLong(key, value);
		editor.commit();
	}

	public long getLong(String key, long defaultValue) {
		return sp.getLong(key, defaultValue);
	}

	public void saveBoolean(String key, boolean value) {
		SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}

	public boolean getBoolean(String key, boolean defaultValue) {
		return sp.getBoolean(key, defaultValue);
	}

	public void clear() {
		SharedPreferences.Editor editor = sp.edit();
		editor.clear();
		editor.commit();
	}

}
