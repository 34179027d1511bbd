/*
 * Callbacks for the three outcomes of a share, each given the activity and share parameters behind
 * it.
 */
package com.melvozo.zwt.develop.helper;

import android.app.Activity;

import com.melvozo.zwt.ui.entity.AppShareParam;

public interface OnShareCallbackListener {

    void onComplete(Activity activity, AppShareParam param);

    void onCancel(Activity activity, AppShareParam param);

    void onError(Activity activity, AppShareParam param);

};
