/*
 * Holds weak references to the Application and to one badge view. Other utilities use it to reach
 * an application context without a Context argument, and to show or hide that view later.
 * setContext must run before getContext or getApplication, and cleared ends that use.
 */
package com.melvozo.student.common.utils;

import android.app.Application;
import android.content.Context;
import android.view.View;

import java.lang.ref.WeakReference;

public class ContextUtils {
    private volatile WeakReference<Application> weakReference;
    private volatile WeakReference<View> viewWeakReference;
    private final static Singleton<ContextUtils> SINGLETON = new Singleton<ContextUtils>() {
        @Override
        protected ContextUtils create() {
            return new ContextUtils();
        }
    };

    public static ContextUtils getInstance(){
        return SINGLETON.get();
    }

    /**
     * Throws if setContext has not been called yet or cleared has already run.
     */
    public Context getContext() {
        return weakReference.get().getApplicationContext();
    }

    public void setContext(Application context) {
        weakReference = new WeakReference<Application>(context);
    }

    public void setRedTag(View view) {
        viewWeakReference = new WeakReference<>(view);
    }

    public void showRedTag(boolean show) {
        if (viewWeakReference != null && viewWeakReference.get() != null) {
            // The view is shown or hidden after 300 ms. The lambda reads the field again at that
            // time, so a view registered through setRedTag in the meantime is the one that
            // changes.
            viewWeakReference.get().postDelayed(() -> viewWeakReference.get().setVisibility(show ? View.VISIBLE : View.GONE), 300);
        }
    }

    public Application getApplication() {
        return weakReference.get();
    }

    public void cleared() {
        weakReference.clear();
        weakReference = null;
    }
}
