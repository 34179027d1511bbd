/*
 * Click throttle keyed on one static timestamp shared by every view; synchronized so concurrent
 * checks see a consistent time.
 */
package com.melvozo.student.common.listener;

import android.view.View;

public class MultiClickUtil {
    private static long lastClickTime = 0;

    private static final int MIN_CLICK_DELAY_TIME = 1_200;

    public synchronized static boolean isFastClick(View view) {
        boolean flag = true;
        long currentClickTime = System.currentTimeMillis();
        if ((currentClickTime - lastClickTime) < MIN_CLICK_DELAY_TIME) {
            flag = false;
        }
        // Updated even when rejecting, so calls at 0, 800 and 1600 ms after a first accepted click
        // all return false.
        lastClickTime = currentClickTime;
        return flag;
    }
}
