/*
 * Accepts a click only if more than DELAY ms have passed since the last accepted one, using one
 * static time shared by all callers; rejected calls keep the old time.
 */
package com.melvozo.zwt.ui.util;

public class NoDoubleClickListenerUtil{
    public static final int DELAY =1000;
    private static long lastClickTime;

    public static boolean isNotFastClick(){
        long time = System.currentTimeMillis();
        if (time-lastClickTime>DELAY){
            lastClickTime = time;
            return true;
        }
        return false;
    }
}
