// Stand-in for GSYVideoPlayer (not available from a registry): turns the activity between portrait and landscape when the full-screen button asks; there is no orientation sensor here.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class OrientationUtils {
    private final Activity activity;
    private final StandardGSYVideoPlayer player;
    private int screenType = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    private boolean landscape;

    public OrientationUtils(Activity activity, StandardGSYVideoPlayer player) {
        this.activity = activity;
        this.player = player;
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

    /** Switches rotating with the device on or off; no sensor reports here, so only resolveByClick turns the screen. */
    public void setEnable(boolean enable) {
    }
}
