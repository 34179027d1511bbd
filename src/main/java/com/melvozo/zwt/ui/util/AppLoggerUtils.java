/*
 * Writes a message to the Android error log under one fixed tag.
 */
package com.melvozo.zwt.ui.util;

import android.util.Log;

public class AppLoggerUtils {
    private static final String TAG = "qxb";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
