/*
 * Runs one Retrofit call and passes its outcome to up to three optional receivers, set by chained
 * setters before start. With a local loader and page 1, start moves to a background executor,
 * posts any cached value and then enqueues. Otherwise it enqueues at once on the calling thread.
 * localShown carries what the first phase did into the response handling.
 */
package com.melvozo.student.common.http.task;

import android.arch.lifecycle.MutableLiveData;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.melvozo.student.common.module.bean.ApiModel;
import com.melvozo.student.common.utils.ExecutorUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * 一次接口请求：先读本地缓存(第1页)，再发请求，结果交给 LiveData 或回调，
 * 成功的数据交给 handle 在子线程保存。
 * netLive 收到 data(失败时为null，已显示本地缓存时不再发null)，netApiLive 收到整个 ApiModel(网络失败时为null)，
 * apiModel 在主线程收到 ApiModel 和异常。
 */
public class HttpTask<T> {
    private static final String TAG = "HttpTask";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface OnApiModel {
        void onResult(ApiModel apiModel, Throwable ex);
    }

    public interface Local<T> {
        T load(Call call);
    }

    public interface Handle<T> {
        void handle(T data);
    }

    private Call call;
    private MutableLiveData<T> netLive;
    private MutableLiveData netApiLive;
    private OnApiModel apiModel;
    private Local<T> localLive;
    private Handle<T> handle;
    private int page = 1;
    /**
     * Written on the executor thread before enqueue and read in the callbacks, hence volatile.
     */
    private volatile boolean localShown;

    public HttpTask<T> call(Call<? extends ApiModel> call) {
        this.call = call;
        return this;
    }

    public HttpTask<T> netLive(MutableLiveData<T> netLive) {
        this.netLive = netLive;
        return this;
    }

    public HttpTask<T> netApiLive(MutableLiveData<? extends ApiModel> netApiLive) {
        this.netApiLive = netApiLive;
        return this;
    }

    public HttpTask<T> apiModel(OnApiModel apiModel) {
        this.apiModel = apiModel;
        return this;
    }

    /**
     * 本地缓存，只用于第1页
     */
    public HttpTask<T> localLive(Local<T> localLive) {
        this.localLive = localLive;
        return this;
    }

    /**
     * 成功后在子线程处理数据(保存缓存)，只用于第1页
     */
    public HttpTask<T> handle(Handle<T> handle) {
        this.handle = handle;
        return this;
    }

    public HttpTask<T> page(int page) {
        this.page = page;
        return this;
    }

    public void start() {
        // The request is enqueued only after loadLocal returns, so localShown is settled before
        // any response arrives.
        if (localLive != null && page == 1) {
            ExecutorUtils.getInstance().addTask(() -> {
                loadLocal();
                enqueue();
            });
        } else {
            enqueue();
        }
    }

    private void loadLocal() {
        try {
            T local = localLive.load(call);
            // A null cache or a missing netLive leaves localShown false, so a later failure still
            // posts null.
            if (local != null && netLive != null) {
                localShown = true;
                netLive.postValue(local);
            }
        } catch (Exception e) {
            // A loader that throws is treated as having no cache, and the request still goes out.
            Log.w(TAG, "no local data: " + e);
        }
    }

    @SuppressWarnings("unchecked")
    private void enqueue() {
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call c, Response response) {
                ApiModel body = (ApiModel) response.body();
                // A non-2xx status or a missing body counts as failure and is wrapped in
                // HttpException; only a parsed body reaches success.
                if (!response.isSuccessful() || body == null) {
                    failure(new HttpException(response));
                    return;
                }
                success(body);
            }

            @Override
            public void onFailure(Call c, Throwable t) {
                failure(t);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void success(ApiModel body) {
        // Only code 1 counts as ok, and any other code gives null data. netApiLive and apiModel
        // still receive the whole body, so its code stays readable.
        boolean ok = body.getCode() == 1;
        T data = ok ? (T) body.getData() : null;
        // 请求失败时不用 null 盖掉已显示的本地缓存
        if (netLive != null && (ok || !localShown)) {
            netLive.postValue(data);
        }
        if (netApiLive != null) {
            netApiLive.postValue(body);
        }
        if (apiModel != null) {
            MAIN.post(() -> apiModel.onResult(body, null));
        }
        if (ok && handle != null && page == 1) {
            // Runs on the executor, only for ok page-1 results. An exception thrown by the handler
            // is logged and dropped.
            ExecutorUtils.getInstance().addTask(() -> {
                try {
                    handle.handle(data);
                } catch (Exception e) {
                    Log.w(TAG, "handle failed", e);
                }
            });
        }
    }

    @SuppressWarnings("unchecked")
    private void failure(Throwable t) {
        Log.w(TAG, "request failed: " + t);
        // For example, a network error after a cached value was posted leaves netLive showing the
        // cache, while netApiLive gets null and apiModel gets (null, t).
        if (netLive != null && !localShown) {
            netLive.postValue(null);
        }
        if (netApiLive != null) {
            netApiLive.postValue(null);
        }
        if (apiModel != null) {
            MAIN.post(() -> apiModel.onResult(null, t));
        }
    }
}
