/*
 * Adapts OkHttp's Callback into two abstract methods that always run on the main thread. The body
 * is read on the network thread, then a Runnable is posted to a main-looper Handler that parses
 * the envelope into ApiModel and reports the outcome.
 */
package com.melvozo.zwt.com;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.welritro.abstracts.TRunnable;
import com.welritro.tools.JsonUtils;
import com.melvozo.zwt.ui.entity.ApiModel;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public abstract class HttpResponse implements Callback {
    private static Handler MAIN_THREAD_HANDLER;

    static {
        if (MAIN_THREAD_HANDLER == null) {
            MAIN_THREAD_HANDLER = new Handler(Looper.getMainLooper());
        }
    }

    @Override
    public void onFailure(Call call, final IOException e) {
        MAIN_THREAD_HANDLER.post(new TRunnable<String>(e.getMessage()) {
            @Override
            public void run(String message) {
                onFailure(message);
            }
        });
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The body is read here because string() does blocking I/O and the body can be consumed
        // only once.
        final String responseString = response.body().string();
        MAIN_THREAD_HANDLER.post(new TRunnable<String>(responseString) {
            @Override
            public void run(String responseString) {
                Log.i("qxb", "success:" + responseString);
                // Bodies that are empty, lack the text "code", or fail to parse fire neither
                // callback.
                if (!TextUtils.isEmpty(responseString) && responseString.contains("code")) {
                    ApiModel apiModel = JsonUtils.toBean(responseString, ApiModel.class);
                    if (apiModel == null) {
                        return;
                    }
                    // isSuccess is true only when CODE equals 1.
                    onSuccess(apiModel.getCODE() == 1, apiModel.getData(), apiModel.getTotal(), apiModel.getMsg());
                }
            }
        });
    }

    public abstract void onFailure(String message);

    public abstract void onSuccess(boolean isSuccess, String data, int total, String msg);
}
