// Stand-in for ShareSDK OnekeyShare (not available from a registry): nothing leaves the machine; show() logs the share and reports it completed on the main thread.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OnekeyShare {
    private final HashMap<String, Object> params = new HashMap<>();
    private final List<String> hiddenPlatforms = new ArrayList<>();
    private PlatformActionListener callback;

    public void addHiddenPlatform(String name) {
        hiddenPlatforms.add(name);
    }

    public void disableSSOWhenAuthorize() {
        // No sign-in to any platform happens here.
    }

    public void setSilent(boolean silent) {
        // No editor page is shown here either way.
    }

    public void setTitle(String title) {
        params.put("title", title);
    }

    public void setTitleUrl(String titleUrl) {
        params.put("titleUrl", titleUrl);
    }

    public void setText(String text) {
        params.put("text", text);
    }

    public void setImageUrl(String imageUrl) {
        params.put("imageUrl", imageUrl);
    }

    public void setUrl(String url) {
        params.put("url", url);
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void show(Context context) {
        final Platform platform = new Platform("Local");
        Log.i("OnekeyShare", "share " + params + ", hidden " + hiddenPlatforms + " (not sent: no share service)");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onComplete(platform, Platform.ACTION_SHARE, new HashMap<>(params));
                }
            }
        });
    }
}
