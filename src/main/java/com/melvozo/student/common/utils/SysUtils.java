/*
 * Answers device and app questions through the context held by ContextUtils, fetched on each call:
 * main-thread check, network state, color and display lookups, package info and device id. Package
 * info is cached after the first successful lookup until recovery clears it.
 */
package com.melvozo.student.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

/**
 * 系统信息：线程、网络、屏幕、包信息
 */
public class SysUtils {
    private static final Singleton<SysUtils> SINGLETON = new Singleton<SysUtils>() {
        @Override
        protected SysUtils create() {
            return new SysUtils();
        }
    };

    public static SysUtils getInstance() {
        return SINGLETON.get();
    }

    private PackageInfo packageInfo;

    private SysUtils() {
    }

    private Context getContext() {
        return ContextUtils.getInstance().getContext();
    }

    public boolean isMainThread() {
        // A thread without a prepared looper gets null from myLooper, so it reads as not main.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService can return null, which counts as offline.
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // Only an active network that reports connected counts; no active network gives false.
        return info != null && info.isConnected();
    }

    public int convertColor(@ColorRes int color) {
        return ContextCompat.getColor(getContext(), color);
    }

    public DisplayMetrics getDisplayMetrics() {
        return getContext().getResources().getDisplayMetrics();
    }

    public PackageInfo getPackageInfo() {
        // Looked up once; on NameNotFoundException the stack trace is printed and null is
        // returned, so the next call tries again.
        if (packageInfo == null) {
            Context context = getContext();
            try {
                // Flags 0 asks only for the basic package fields, such as version name and code.
                packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return packageInfo;
    }

    /**
     * 设备号，没有权限时为空字符串
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public String imei() {
        // A missing phone-state permission raises SecurityException; that and a null id both
        // become an empty string, so this never returns null.
        try {
            TelephonyManager manager = (TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE);
            String imei = manager == null ? null : manager.getDeviceId();
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            return "";
        }
    }

    /**
     * Clears the cached package info so the next getPackageInfo reads it again.
     */
    public void recovery() {
        packageInfo = null;
    }
}
