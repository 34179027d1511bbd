/*
 * Static helpers for moving between screens: toNavigation turns a NavAttr into extras for
 * NavHostActivity, jump and goBack drive the NavController of the fragment's hosting
 * NavHostActivity, and toVideoPlay starts the video player with a VideoAttr extra. The fragment
 * helpers work only in fragments hosted by NavHostActivity.
 */
package com.melvozo.student.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;

import androidx.navigation.NavController;

import com.melvozo.student.common.navigation.NavAttr;
import com.melvozo.student.common.navigation.NavHostActivity;
import com.melvozo.student.common.video.VideoAttr;
import com.melvozo.student.common.video.VideoPlayActivity;

/**
 * 页面跳转：打开导航页、导航页内前进/返回、播放视频
 */
public class NavigationUtils {

    /**
     * 打开导航页，设置了forResult且context是Activity时等待返回结果
     */
    public static void toNavigation(Context context, NavAttr attr) {
        Intent intent = new Intent(context, NavHostActivity.class);
        intent.putExtra(NavHostActivity.GRAPH_RES, attr.getGraphRes());
        intent.putExtra(NavHostActivity.NAV_ID, attr.getNavId());
        intent.putExtra(NavHostActivity.PARAMS, attr.getParams());
        // A context that is not an Activity, such as the application context, cannot start for a
        // result, so the request code is dropped and a plain start is used.
        if (attr.getRequestCode() != -1 && context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, attr.getRequestCode());
        } else {
            context.startActivity(intent);
        }
    }

    public static void jump(Fragment fragment, @IdRes int navId) {
        // Null args means the destination gets no arguments.
        jump(fragment, navId, null);
    }

    public static void jump(Fragment fragment, @IdRes int navId, Bundle args) {
        findNavController(fragment).navigate(navId, args);
    }

    public static void goBack(Fragment fragment) {
        // At the start page navigateUp returns false, which is ignored here; the activity stays
        // open.
        findNavController(fragment).navigateUp();
    }

    public static void toVideoPlay(Context context, VideoAttr attr) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra(VideoAttr.TAG, attr);
        context.startActivity(intent);
    }

    private static NavController findNavController(Fragment fragment) {
        // Requires the fragment to be attached to a NavHostActivity; any other host fails the
        // cast.
        return ((NavHostActivity) fragment.getActivity()).getNavController();
    }
}
