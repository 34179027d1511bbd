// Stand-in for GSYVideoPlayer (not available from a registry): turns the activity between portrait and landscape when the full-screen button asks; from when it is made until releaseListener it listens to the orientation sensor, as the library does, but turning the device is not followed here.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class OrientationUtils {
    private final Activity activity;
    private final StandardGSYVideoPlayer player;
    private final OrientationEventListener listener;
    private int screenType = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    private boolean landscape;

    public OrientationUtils(Activity activity, StandardGSYVideoPlayer player) {
        this.activity = activity;
        this.player = player;
        listener = new OrientationEventListener(activity) {
            @Override
            public void onOrientationChanged(int orientation) {
            }
        };
        listener.enable();
    }

    /** The orientation used when not in landscape. */
    public void setScreenType(int screenType) {
        this.screenType = screenType;
    }

    public void resolveByClick() {
        landscape = !landscape;
        activity.setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : screenType);
        player.setIfCurrentIsFullscreen(landscape);
    }

    /** Switches listening to the orientation sensor on or off; only resolveByClick turns the screen here. */
    public void setEnable(boolean enable) {
        if (enable) listener.enable();
        else listener.disable();
    }

    /** Stops listening to the orientation sensor, for good. */
    public void releaseListener() {
        listener.disable();
    }
}
