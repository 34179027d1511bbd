/*
 * Adapts the sharing library's PlatformActionListener callbacks to the app's
 * OnShareCallbackListener. Each of the three outcomes first passes the stored activity and share
 * parameters to the listener, if one was given. It then shows a toast whose text is looked up by
 * resource name at runtime.
 */
package com.melvozo.zwt.develop.helper;

import android.app.Activity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.mob.tools.utils.ResHelper;
import com.melvozo.zwt.ui.entity.AppShareParam;
import com.melvozo.zwt.widget.ToastUtils;

import java.util.HashMap;

public class OnPlatformActionListener implements PlatformActionListener {

    private Activity context;
    private AppShareParam param;
    private OnShareCallbackListener listener;

    /**
     * listener may be null, and the result toast is still shown in that case.
     */
    public OnPlatformActionListener(Activity context, AppShareParam param, OnShareCallbackListener listener) {
        this.context = context;
        this.param = param;
        this.listener = listener;
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        if (listener != null) {
            listener.onComplete(context, param);
        }
        // The string resource is resolved by its name. The toast appears only when the lookup
        // returns a positive id, so if the name cannot be resolved nothing is shown.
        int resId = ResHelper.getStringRes(context, "ssdk_oks_share_completed");
        if (resId > 0) {
            ToastUtils.show(context.getString(resId));
        }
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        if (listener != null) {
            listener.onError(context, param);
        }
        int resId = ResHelper.getStringRes(context, "ssdk_oks_share_failed");
        if (resId > 0) {
            ToastUtils.show(context.getString(resId));
        }
    }

    @Override
    public void onCancel(Platform platform, int i) {
        if (listener != null) {
            listener.onCancel(context, param);
        }
        int resId = ResHelper.getStringRes(context, "ssdk_oks_share_canceled");
        if (resId > 0) {
            ToastUtils.show(context.getString(resId));
        }
    }
};
