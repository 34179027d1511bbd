/*
 * Queries the system about this process: getCurProcessName matches the current pid against the
 * running app processes, and setTaskTop checks whether this app is in front. From Lollipop on, the
 * check reads usage stats from the last ten seconds. Below it, the check reads the top running
 * task and, if that task belongs to this app, restarts its top activity with
 * FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.welritro.tools;

import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * 系统工具类
 */
public class SystemUtils {

    /**
     * 获取当前进程进程名
     */
    public static String getCurProcessName(Context context) {
        int pid = android.os.Process.myPid();
        android.app.ActivityManager activityManager = (android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Returns null when no running process entry has this pid.
        for (android.app.ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }

    /**
     * 将当前activity置前
     */
    public static boolean setTaskTop(Context context) {
        String packageName = context.getPackageName();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            UsageStatsManager usageStatsManager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
            long currentTime = System.currentTimeMillis();

            // Looks only at usage recorded in the last 10000 ms, so an app last used earlier than
            // that is not considered.
            List<UsageStats> queryUsageStats = usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, currentTime - 10000, currentTime);

            if (queryUsageStats == null)
                return false;

            // Keyed by last-used time so that lastKey gives the most recently used package;
            // entries with equal times overwrite each other, and the later one in the list wins.
            SortedMap<Long, UsageStats> usageStatsSortedMap = new TreeMap<>();
            for (final UsageStats usageStats : queryUsageStats) {
                usageStatsSortedMap.put(usageStats.getLastTimeUsed(), usageStats);
            }

            if (!usageStatsSortedMap.isEmpty()) {
                String topPackageName = usageStatsSortedMap.get(usageStatsSortedMap.lastKey()).getPackageName();
                // On this branch a match only reports true and starts nothing, unlike the older
                // branch.
                if (packageName.equals(topPackageName))
                    return true;
            }
        } else {
            android.app.ActivityManager activityManager = (android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Asks for at most one task, the one in front.
            List<android.app.ActivityManager.RunningTaskInfo> runningTasks = activityManager.getRunningTasks(1);
            if (!runningTasks.isEmpty()) {

                ComponentName topActivity = runningTasks.get(0).topActivity;
                if (packageName.equals(topActivity.getPackageName())) {
                    Intent intent = new Intent();
                    intent.setComponent(topActivity);
                    // Restarts the component found on top with FLAG_ACTIVITY_CLEAR_TOP, so
                    // activities above an existing instance in its task are cleared.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                    return true;
                }
            }
        }
        return false;
    }
}
