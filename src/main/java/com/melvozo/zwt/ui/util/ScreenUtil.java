/*
 * Returns the display height in pixels from the context's current resource metrics.
 */
package com.melvozo.zwt.ui.util;

import android.content.Context;

public class ScreenUtil {

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
