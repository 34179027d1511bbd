/*
 * Wraps SharedPreferences with one cached wrapper per file name, which getInstance hands out, and
 * reads and writes values by their runtime type. Writes go through apply, so reads see them at
 * once while the disk write happens in the background.
 */
package com.welritro.db;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * SharedPreferences封装：每个文件一个实例，按值的类型存取
 */
public class SharedUtils {

    private static final String FILE_NAME = "shared_utils";
    /**
     * getInstance is synchronized, and that guards this HashMap across threads.
     */
    private static final Map<String, SharedUtils> INSTANCES = new HashMap<>();

    private SharedPreferences preferences;

    private SharedUtils(Context context, String file) {
        // The application context is used, so a cached wrapper doesn't keep the first caller's
        // activity alive.
        preferences = context.getApplicationContext().getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static SharedUtils getInstance(Context context) {
        return getInstance(context, FILE_NAME);
    }

    public static synchronized SharedUtils getInstance(Context context, String file) {
        // Only the first call for a file uses its context; later calls return the cached wrapper.
        SharedUtils utils = INSTANCES.get(file);
        if (utils == null) {
            utils = new SharedUtils(context, file);
            INSTANCES.put(file, utils);
        }
        return utils;
    }

    /**
     * 默认值的类型决定读取方式；没有存过时返回默认值
     */
    public Object get(String key, Object defValue) {
        // The default's class picks the typed getter: get("n", 0) calls getInt and returns an
        // Integer. If the stored value has a different type, the typed getter throws
        // ClassCastException.
        if (defValue instanceof String) {
            return preferences.getString(key, (String) defValue);
        } else if (defValue instanceof Integer) {
            return preferences.getInt(key, (Integer) defValue);
        } else if (defValue instanceof Boolean) {
            return preferences.getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof Float) {
            return preferences.getFloat(key, (Float) defValue);
        } else if (defValue instanceof Long) {
            return preferences.getLong(key, (Long) defValue);
        }
        // A null default, or one of another type, falls back to the raw map. That returns whatever
        // is stored under the key, or the default when nothing is.
        Object value = preferences.getAll().get(key);
        return value == null ? defValue : value;
    }

    /**
     * 按值的类型保存，null会删除该键
     */
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        // A null value removes the key, so contains returns false afterwards.
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Other types are stored as their toString, so a Double 1.5 is saved as the string
            // "1.5" and has to be read back with a String default.
            editor.putString(key, value.toString());
        }
        // apply reports no failure; a failed disk write goes unnoticed here.
        editor.apply();
    }

    public boolean contains(String key) {
        return preferences.contains(key);
    }

    public void clear() {
        preferences.edit().clear().apply();
    }
}
