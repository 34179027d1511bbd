// Stand-in for MobSDK (not available from a registry): there is no share service to register with; init only logs the key.
package com.mob;

import android.content.Context;
import android.util.Log;

public class MobSDK {
    public static void init(Context context, String appKey, String appSecret) {
        Log.i("MobSDK", "init " + appKey + " (no share service)");
    }
}
