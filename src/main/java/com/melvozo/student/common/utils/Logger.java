/*
 * Singleton wrapper that writes messages under the fixed tag "Logger". The d method prints to
 * standard output instead of going through android.util.Log.
 */
package com.melvozo.student.common.utils;

import android.util.Log;

public final class Logger {
    public static final boolean isDebug = true;

    private static final String TAG = "Logger";

    private final static Singleton<Logger> SINGLETON = new Singleton<Logger>() {
        @Override
        protected Logger create() {
            return new Logger();
        }
    };

    public static Logger getInstance() {
        return SINGLETON.get();
    }

    public void v(String msg) {
        Log.v(TAG, msg);
    }

    public void d(String msg) {
        // Messages logged with d appear on System.out, not under the Logger tag.
        System.out.println(msg);
    }

    public void i(String msg) {
        Log.i(TAG, msg);
    }

    public void e(String msg) {
        Log.e(TAG, msg);
    }

    public void w(String msg) {
        Log.w(TAG, msg);
    }
}
