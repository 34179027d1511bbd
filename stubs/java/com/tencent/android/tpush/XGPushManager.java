// Stand-in for Tencent XG push (not available from a registry): no push service here; tags and account are kept in memory only.
package com.tencent.android.tpush;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.LinkedHashSet;
import java.util.Set;

public class XGPushManager {
    private static final String TAG = "XGPushManager";
    private static final Set<String> tags = new LinkedHashSet<>();
    private static String account;

    /**
     * The click intent of the push notification that opened this activity. No push service runs
     * here, so no notification ever opens the app and the answer is always null.
     */
    public static Intent onActivityStarted(Activity activity) {
        return null;
    }

    public static synchronized void setTag(Context context, String tag) {
        tags.add(tag);
        Log.i(TAG, "setTag " + tag + " (not sent: no push service)");
    }

    public static synchronized void bindAccount(Context context, String alias) {
        account = alias;
        Log.i(TAG, "bindAccount " + alias + " (not sent: no push service), tags " + tags);
    }
}
