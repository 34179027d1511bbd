/*
 * Keeps the sign-in reminder switch in shared preferences and turns it into a daily alarm.
 * setStatus only stores the flag; handle must be called to read it and then either schedule the
 * alarm or cancel it. Both paths build the same broadcast intent, aimed at a receiver class named
 * by string inside this app's package.
 */
package com.melvozo.zwt.develop.helper;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.melvozo.student.common.utils.SharedUtils;

import java.util.Calendar;

public class SignedHelper {

    /**
     * Eagerly created single instance; the class holds no fields of its own, and the setting lives
     * in preferences.
     */
    private static final SignedHelper OUR_INSTANCE = new SignedHelper();

    public static SignedHelper getInstance() {
        return OUR_INSTANCE;
    }

    public void setStatus(final boolean isActive) {
        SharedUtils.get().put("config_signed_remind", isActive);
    }

    public void handle(Context context) {
        // The setting defaults to off, so when no value is stored the alarm is cancelled.
        boolean isOpen = (Boolean) SharedUtils.get().get("config_signed_remind", false);
        if (isOpen) {
            register(context);
        } else {
            unregister(context);
        }
    }

    private void register(Context context) {
        Intent intent = new Intent();
        intent.setAction("com.e_eduspace.TIMER_ACTION_REPEATING");
        intent.setComponent(new ComponentName(context.getPackageName(), "com.melvozo.student.ui.receiver.AlarmReceiver"));
        // Uses request code 0 and no flags. An equal intent built later yields a matching
        // PendingIntent, which is what lets unregister cancel this alarm.
        PendingIntent sendIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            Calendar calendar = Calendar.getInstance();
            // From 10:00 onward the first alarm moves to tomorrow. Example: at 10:20 it first
            // fires tomorrow at 10:00, at 09:00 it fires today at 10:00.
            if (calendar.get(Calendar.HOUR_OF_DAY) >= 10) {
                calendar.add(Calendar.DAY_OF_MONTH, 1);
            }
            // Minutes and seconds are zeroed so the alarm fires at 10:00:00; milliseconds keep
            // their current value.
            calendar.set(Calendar.HOUR_OF_DAY, 10);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            // Wakes the device at the computed time and then repeats at the daily interval.
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, sendIntent);
        }
    }

    private void unregister(Context context) {
        // must match the intent used in register() so the pending alarm is found
        Intent intent = new Intent();
        intent.setAction("com.e_eduspace.TIMER_ACTION_REPEATING");
        intent.setComponent(new ComponentName(context.getPackageName(), "com.melvozo.student.ui.receiver.AlarmReceiver"));
        PendingIntent sendIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            alarmManager.cancel(sendIntent);
        }
    }
}
