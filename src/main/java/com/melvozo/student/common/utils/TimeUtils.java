/*
 * Turns a millisecond timestamp into a Chinese relative-time label by sorting the elapsed seconds
 * into fixed buckets.
 */
package com.melvozo.student.common.utils;

public class TimeUtils {

    public static String intervalStr(final long timestamp) {
        // A timestamp in the future gives a negative value, which falls into the first bucket.
        long deta = (System.currentTimeMillis() - timestamp) / 1000;
        if (deta < 60) {
            return "刚刚";
        } else if (deta >= 60 && deta <= (30 * 60)) {
            // Integer division rounds down, so 150 s gives 2 minutes.
            return deta / 60 + "分钟前";
        } else if (deta > (30 * 60) && deta <= 60 * 60) {
            return "半小时前";
        }
        else if (deta > 60 * 60 && deta <= 12 * 60 * 60) {
            return deta / 3600 + "小时前";
        } else if (deta > (12 * 60 * 60) && deta <= 24 * 60 * 60) {
            return "半天前";
        } else if (deta > 24 * 60 * 60 && deta <= (15 * 24 * 60 * 60)) {
            return deta / 86400 + "天前";
        } else if (deta > (15 * 24 * 60 * 60) && deta <= (30 * 24 * 60 * 60)) {
            return "半个月前";
        } else if (deta > 30 * 24 * 60 * 60 && deta <= (180 * 24 * 60 * 60)) {
            // Months are counted as 30 days (2592000 s), so 45 days gives 1.
            return deta / 2592000 + "月前";
        }  else if (deta > (180 * 24 * 60 * 60) && deta <= 360 * 24 * 60 * 60) {
            return "半年前";
        } else if (deta > 12 * 30 * 24 * 60 * 60) {
            // Years are counted as 360 days (31104000 s), so 400 days gives 1.
            return deta / 31104000 + "年前";
        }

        return "";
    }
}
