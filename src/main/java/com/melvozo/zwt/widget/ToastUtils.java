/*
 * Shows a QToast from any thread: on the main thread it shows at once, and otherwise the call is
 * posted to a handler bound to the main looper. It always uses the application context.
 */
package com.melvozo.zwt.widget;

import android.os.Handler;
import android.os.Looper;

import com.melvozo.zwt.Application;
import com.melvozo.zwt.ui.util.QToast;

/**
 * 可在任意线程调用的提示
 */
public class ToastUtils {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void show(final String text) {
        // Comparing loopers tells whether the caller runs on the main thread. A background thread
        // without a looper gets null and takes the post branch.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            QToast.toast(Application.getInstance(), text);
        } else {
            HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    QToast.toast(Application.getInstance(), text);
                }
            });
        }
    }
}
