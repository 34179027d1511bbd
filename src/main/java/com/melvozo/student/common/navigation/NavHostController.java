/*
 * Navigation controller that, when going up from the last destination held by the fragment
 * navigator, finishes the hosting activity instead of popping.
 */
package com.melvozo.student.common.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.support.annotation.NonNull;

import androidx.navigation.NavController;

public class NavHostController extends NavController {
    private Activity mActivity;
    private final NavFragmentNavigator fragmentNavigator;

    public NavHostController(@NonNull Context context,NavFragmentNavigator fragmentNavigator) {
        super(context);
        Context ctx = context;
        // Unwraps ContextWrapper layers until an Activity is found. If none is found, mActivity
        // stays null and navigateUp from the last destination returns false.
        while (ctx instanceof ContextWrapper){
            if (ctx instanceof Activity){
                mActivity = (Activity) ctx;
                break;
            }
            ctx = ((ContextWrapper) ctx).getBaseContext();
        }
        this.fragmentNavigator = fragmentNavigator;
    }

    @Override
    public boolean navigateUp() {
        // With only one destination left there is nothing to pop, so the activity is finished;
        // otherwise the normal back stack pop runs.
        if (fragmentNavigator.isLastOne()){
            if (mActivity!=null){
                mActivity.finish();
                return true;
            }
            return false;
        }
        return popBackStack();
    }
}
