/*
 * Starts app-wide libraries and singletons from the Application and tears them down again. init
 * must run first, because ContextUtils, RongIM, HTTP configuration and screen adaptation all
 * depend on the context it stores. logout clears the cached user and closes every tracked
 * activity. release closes storage and clears the shared context holders.
 */
package com.melvozo.student.common.utils;

import android.app.Application;
import android.content.Context;
import android.os.StrictMode;

import com.mob.MobSDK;
import com.melvozo.student.common.http.HttpConfigure;
import com.melvozo.student.common.http.HttpUtils;
import com.melvozo.student.common.module.dao.RoomUtils;
import com.melvozo.student.common.view.auto.metrics.ScreenAdapter;

import io.rong.imkit.RongIM;

public class LibControl {
    private final static Singleton<LibControl> SINGLETON = new Singleton<LibControl>() {
        @Override
        protected LibControl create() {
            return new LibControl();
        }
    };

    public static LibControl getInstance() {
        return SINGLETON.get();
    }

    private volatile Context context;

    public void init(Application application) {
        context = application.getApplicationContext();
        // This must come before RongIM.init, which reads the Application back from ContextUtils.
        ContextUtils.getInstance().setContext(application);
        // Called only to create the SysUtils singleton early.
        SysUtils.getInstance();
        /**
         * 融云初始化
         */
        RongIM.init(ContextUtils.getInstance().getApplication());
        HttpUtils.getInstance().setHttpConfigure(new HttpConfigure.Builder().build());
        MobSDK.init(context, "YOUR_MOB_APP_KEY", "YOUR_MOB_APP_SECRET");
        final StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        ScreenAdapter.setup(application);
        ScreenAdapter.register(application, 360f);
    }

    public Context getContext() {
        if (context == null) {
            // A missing context triggers logout, but this method still returns null.
            logout();
        }
        return context;
    }

    public void logout() {
        // Without a cached user there is nothing to undo, so activities stay open.
        if (UserCache.getInstance().getUser() == null) {
            return;
        }
        UserCache.getInstance().recovery();
        ActivityStack.get().finishAll();
    }

    public void release() {
        RoomUtils.getInstance().close();
        SysUtils.getInstance().recovery();
        OtherHelper.getInstance().OnCleared();
        ContextUtils.getInstance().cleared();
        // After this, ContextUtils.getContext and this getContext no longer have a context until
        // init runs again.
        this.context = null;
    }
}
