package com.melvozo.zwt.ui.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.melvozo.zwt.Application;

/**
 * Description: 模式再封装
 **/
public class Preferences {
    //data_sp_name
    private static final String FILE_NAME = "share_data";


    /**
     * Stores by runtime type. Null is ignored. Types other than the five listed write nothing, but
     * commit still runs.
     */
    public static void setParam(String key, Object o) {
        if (o == null) return;

        String type = o.getClass().getSimpleName();
        SharedPreferences sharedPreferences = Application.getInstance().
                getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // Every stored value is logged.
        AppLoggerUtils.e(o.toString());
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if ("String".equals(type)) {
            editor.putString(key, (String) o);
        } else if ("Integer".equals(type)) {
            editor.putInt(key, (Integer) o);
        } else if ("Boolean".equals(type)) {
            editor.putBoolean(key, (Boolean) o);
        } else if ("Float".equals(type)) {
            editor.putFloat(key, (Float) o);
        } else if ("Long".equals(type)) {
            editor.putLong(key, (Long) o);
        }
        // commit writes synchronously on the calling thread.
        editor.commit();
    }

    /**
     * The default's type picks the getter, so o must not be null. Reading a key stored under
     * another type throws ClassCastException. For unlisted types, o comes back unchanged.
     */
    public static Object getParam(String key, Object o) {
        String type = o.getClass().getSimpleName();
        SharedPreferences sharedPreferences = Application.getInstance().
                getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        if ("String".equals(type)) {
            return sharedPreferences.getString(key, (String) o);
        } else if ("Integer".equals(type)) {
            return sharedPreferences.getInt(key, (Integer) o);
        } else if ("Boolean".equals(type)) {
            return sharedPreferences.getBoolean(key, (Boolean) o);
        } else if ("Float".equals(type)) {
            return sharedPreferences.getFloat(key, (Float) o);
        } else if ("Long".equals(type)) {
            return sharedPreferences.getLong(key, (Long) o);
        } else {
            return o;
        }
    }
}
