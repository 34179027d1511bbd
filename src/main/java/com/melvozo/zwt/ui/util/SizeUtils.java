package com.melvozo.zwt.ui.util;

import android.content.Context;

/**
 * Unit conversion by the display metrics of the given context.
 */
public class SizeUtils {

    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }
}
