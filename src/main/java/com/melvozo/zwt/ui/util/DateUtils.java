/*
 * Hands relative-time formatting to TimeUtils.intervalStr unchanged and adds no logic of its own.
 */
package com.melvozo.zwt.ui.util;

import com.melvozo.student.common.utils.TimeUtils;

public class DateUtils {

    /**
     * 距今多久，如“刚刚”“5分钟前”“3天前”
     */
    public static String getPastTime(long time) {
        return TimeUtils.intervalStr(time);
    }
}
