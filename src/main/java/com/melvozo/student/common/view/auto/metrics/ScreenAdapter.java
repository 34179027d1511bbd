/*
 * Rescales display density so that a fixed design width in dp spans the screen. setup captures the
 * system density and scaled density, and keeps the scaled density current when the configuration
 * changes. register stores the design width, rewrites the application's metrics at once, and
 * rewrites them again for each activity created afterwards. setup must run first; otherwise the
 * font ratio in adapt is 0/0, which is NaN.
 */
package com.melvozo.student.common.view.auto.metrics;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;

/**
 * 屏幕适配：按设计图宽度（dp）改写density，使设计宽度正好铺满屏幕宽。
 * setup记下系统原始的density并跟踪字体缩放，register给出设计宽度并对之后创建的每个Activity生效。
 */
public class ScreenAdapter {
    private static float systemDensity;
    private static float systemScaledDensity;
    private static float designWidth;

    /**
     * Must run before register, because adapt divides systemScaledDensity by systemDensity.
     */
    public static void setup(final Application application) {
        final DisplayMetrics metrics = application.getResources().getDisplayMetrics();
        systemDensity = metrics.density;
        systemScaledDensity = metrics.scaledDensity;
        application.registerComponentCallbacks(new ComponentCallbacks() {
            @Override
            public void onConfigurationChanged(Configuration newConfig) {
                if (newConfig != null && newConfig.fontScale > 0) {
                    systemScaledDensity = application.getResources().getDisplayMetrics().scaledDensity;
                }
            }

            @Override
            public void onLowMemory() {
            }
        });
    }

    /**
     * designWidthDp must be above zero; zero makes every density infinite.
     */
    public static void register(final Application application, float designWidthDp) {
        designWidth = designWidthDp;
        adapt(application.getResources().getDisplayMetrics(), application.getResources().getDisplayMetrics());
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // The width always comes from the application metrics, so every activity gets the
                // same density.
                adapt(application.getResources().getDisplayMetrics(), activity.getResources().getDisplayMetrics());
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * Example: a screen 1080 px wide with a design width of 360 dp gives density 3.0 and
     * densityDpi 480. With system density 2.75 and scaled density 3.3, the font ratio is 1.2, so
     * scaledDensity becomes 3.6.
     */
    private static void adapt(DisplayMetrics appMetrics, DisplayMetrics activityMetrics) {
        float density = appMetrics.widthPixels / designWidth;
        float scaledDensity = density * (systemScaledDensity / systemDensity);
        int densityDpi = (int) (160 * density);
        appMetrics.density = density;
        appMetrics.scaledDensity = scaledDensity;
        appMetrics.densityDpi = densityDpi;
        activityMetrics.density = density;
        activityMetrics.scaledDensity = scaledDensity;
        activityMetrics.densityDpi = densityDpi;
    }
}
