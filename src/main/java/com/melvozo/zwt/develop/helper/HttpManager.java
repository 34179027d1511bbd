/*
 * Sends form POST and GET requests through a shared OkHttp client and hands the results back on
 * the main thread, with a file-backed response cache in front of the request paths that go through
 * deliveryResult. customPost and commonPost build a sorted form body with an Authorization header.
 * deliveryResult then queues an AsyncRunnable on a background executor, which looks up a cache
 * record by a key made from the URL and the body. A live cached body is replayed through
 * SyncRunnable. Otherwise doRequest enqueues the call, posts the body to the callback, and has
 * RespRunnable store it through saveCache when the server's cacheTime allows. CACHE_LOCK
 * serializes the lookups, and saved files go under JsonCache's directory, so JsonCache.init must
 * run first for saving to take effect.
 */
package com.melvozo.zwt.develop.helper;

import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvozo.student.common.http.HttpUtils;
import com.melvozo.student.common.module.bean.ApiModel;
import com.melvozo.student.common.module.bean.HttpJson;
import com.melvozo.student.common.utils.Encrypt;
import com.melvozo.student.common.utils.ExecutorUtils;
import com.melvozo.student.common.utils.JsonUtils;
import com.melvozo.student.common.utils.MetaDataHelper;
import com.melvozo.student.common.utils.SysUtils;
import com.melvozo.student.common.utils.UserCache;
import com.melvozo.zwt.com.AuthorizationHelper;
import com.melvozo.zwt.ui.util.LiteOrmUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;

/**
 * okhttp http工具类
 */
public class HttpManager {
    private static final String TAG = "OkHttpClientManager";
    private static final String AUTHORIZATION = "Authorization";

    /**
     * Main-looper handler used to replay cached bodies; mDelivery below posts network results, so
     * either way callbacks run on the UI thread.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static HttpManager mInstance;
    private long rTime;
    private OkHttpClient mOkHttpClient;
    private Handler mDelivery = new Handler(Looper.getMainLooper());

    /**
     * Reuses the call factory configured in HttpUtils, so every request here shares that client's
     * settings.
     */
    private HttpManager() {
        mOkHttpClient = HttpUtils.getHttpConfigure().getCallFactory();
    }

    public OkHttpClient getHttpClient() {
        return mOkHttpClient;
    }

    /**
     * Lazily creates the single instance; the second null check inside the class lock stops two
     * racing threads from each building one.
     */
    public static HttpManager getInstance() {
        if (mInstance == null) {
            synchronized (HttpManager.class) {
                if (mInstance == null) {
                    mInstance = new HttpManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Both methods are called on the main thread. Network bodies reach onResponse only when they
     * start with "{", while cached replays are passed as stored.
     */
    public interface StringCallback {
        void onFailure(Request request, IOException e);

        void onResponse(String response);
    }


    /**
     * Runs synchronously with execute(), blocking the calling thread until the response arrives,
     * so it must not run on the main thread.
     */
    private Response _getAsyn(String url) throws IOException {
        final Request request = new Request.Builder()
                .url(url)
                .build();
        Call call = mOkHttpClient.newCall(request);
        return call.execute();
    }

    private String _getAsString(String url) throws IOException {
        Response execute = _getAsyn(url);
        // string() reads the whole body into memory and consumes it, so the response body cannot
        // be read again.
        return execute.body().string();
    }

    private void _getAsyn(String url, final StringCallback callback) {
        final Request request = new Request.Builder()
                .url(url)
                .build();
        deliveryResult(callback, request);
    }

    /**
     * The token becomes the Authorization header, and the request then takes the cache-or-network
     * path.
     */
    private void _postAsyn(String url, String auth, final StringCallback callback, TreeMap<String, String> params) {
        Request request = buildPostRequest(url, params, auth);
        deliveryResult(callback, request);
    }


    /**
     * Unlike buildPostRequest, null values are sent as empty strings instead of being dropped, and
     * the common authorization is always used.
     */
    private void _postCommonAsyn(String url, final StringCallback callback, Map<String, String> params) {
        final Request request = buildCommonPostRequest(url, map2Params(params));
        deliveryResult(callback, request);
    }

    /**
     * Streams the response straight to a file, bypassing the cache, and reports the file's
     * absolute path as the success result.
     */
    private void _downloadAsyn(final String url, final String destFileDir, final StringCallback callback) {
        final Request request = new Request.Builder().url(url).build();
        final Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                sendFailedStringCallback(request, e, callback);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    is = response.body().byteStream();
                    // The file is named after the URL's last path segment, and an existing file of
                    // that name is overwritten.
                    File file = new File(destFileDir, getFileName(url));
                    fos = new FileOutputStream(file);
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                    }
                    fos.flush();
                    sendSuccessStringCallback(file.getAbsolutePath(), callback);
                } catch (IOException e) {
                    sendFailedStringCallback(response.request(), e, callback);
                } finally {
                    if (is != null)
                        try {
                            is.close();
                        } catch (IOException e) {
                        }
                    if (fos != null)
                        try {
                            fos.close();
                        } catch (IOException e) {
                        }
                }
            }
        });
    }

    private String getFileName(String path) {
        int separatorIndex = path.lastIndexOf("/");
        return (separatorIndex < 0) ? path : path.substring(separatorIndex + 1, path.length());
    }


    /**
     * Signs the sorted parameters and posts them with the custom authorization. With {b:"2",
     * a:"1", c:""}, the TreeMap orders the keys a, b, c; c is skipped for its empty value, so the
     * signed text starts from "a=1&b=2".
     */
    public static void customPost(String url, Map<String, String> paramsMap, StringCallback callback) {
        TreeMap<String, String> resultParams = paramsMap == null ? new TreeMap<String, String>() : new TreeMap<String, String>(paramsMap);
        StringBuffer sb = new StringBuffer(200);
        for (String key : resultParams.keySet()) {
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(resultParams.get(key))) {
                sb.append(key).append("=").append(resultParams.get(key)).append("&");
            }
        }
        // Drops the trailing "&". An empty map appends nothing, so there is nothing to trim.
        if(sb.length()>1) {
            sb.deleteCharAt(sb.length() - 1);
        }
        String timestamp = String.valueOf(System.currentTimeMillis());

        String phone = UserCache.getInstance().getTelphone();
        // secretKey is the reversed timestamp-plus-phone string; it is only mixed into the hash
        // and never added to the body.
        String secretKey = Encrypt.getReverseString(timestamp + phone);
        // sign = upper(md5(reverse(upper(md5(query + "&secretKey=" + secretKey))))), applied in
        // exactly that order.
        String sign = Encrypt.md5(Encrypt.getReverseString(Encrypt.md5(sb.toString() + "&secretKey=" + secretKey).toUpperCase())).toUpperCase();

        // timestamp and sign are added after signing, so they are not part of the signed text;
        // getCacheKey strips both again so the cache key stays stable.
        resultParams.put("timestamp", timestamp);
        resultParams.put("sign", sign);
        if (paramsMap != null) {
            // Logs the caller's original parameters, without timestamp or sign.
            Log.i("qxb", "request:" + url + "?" + paramsMap.toString());
        }
        getInstance()._postAsyn(url, AuthorizationHelper.custom(), callback, resultParams);
    }


    /**
     * No signing. A null map stays null here, and buildPostRequest replaces it with an empty one.
     */
    public static void commonPost(String url, Map<String, String> paramsMap, StringCallback callback) {
        TreeMap<String, String> params = paramsMap == null ? null : new TreeMap<String, String>(paramsMap);
        getInstance()._postAsyn(url, AuthorizationHelper.common(), callback, params);
    }


    /**
     * Looks the type up from the file name's extension and falls back to application/octet-stream
     * when nothing matches.
     */
    private String guessMimeType(String path) {
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        String contentTypeFor = fileNameMap.getContentTypeFor(path);
        if (contentTypeFor == null) {
            contentTypeFor = "application/octet-stream";
        }
        return contentTypeFor;
    }


    private Param[] validateParam(Param[] params) {
        if (params == null)
            return new Param[0];
        else return params;
    }

    /**
     * Entries keep the map's iteration order, and null values become "".
     */
    private Param[] map2Params(Map<String, String> params) {
        if (params == null) return new Param[0];
        int size = params.size();
        Param[] res = new Param[size];
        Set<Map.Entry<String, String>> entries = params.entrySet();
        int i = 0;
        for (Map.Entry<String, String> entry : entries) {
            res[i++] = new Param(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        return res;
    }

    /**
     * Key/value pair read field by field in buildCommonPostRequest.
     */
    public static class Param {
        public Param() {
        }

        public Param(String key, String value) {
            this.key = key;
            this.value = value;
        }

        String key;
        String value;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Held while AsyncRunnable reads and prunes cache records, so two lookups cannot interleave
     * their delete and query steps.
     */
    private static final Object CACHE_LOCK = new Object();

    /**
     * Builds the cache key from the URL's method name plus the form body, leaving out pairs
     * containing sign=, timestamp= or secretKey=. Those change on every call, so repeats of the
     * same request share a key. For .../api/integral/student with body
     * "account_id=7&timestamp=...&sign=..." the hashed text is
     * "api_integral_student?account_id=7&". Returns "" if the body cannot be written.
     */
    private String getCacheKey(Request request) {
        try {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            long length=buffer.size();
            byte[] bytes=new byte[(int)length];
            buffer.inputStream().read(bytes);
            String all=new String(bytes,"UTF-8");
            // FormBody percent-encodes names and values, so an "&" inside a value arrives as %26
            // and does not split a pair.
            String[] params=all.split("&");
            StringBuffer stringBuffer=new StringBuffer();
            for(String string:params){
                if(string.contains("sign=")||string.contains("timestamp=")||string.contains("secretKey=")){

                }else{
                    stringBuffer.append(string+"&");
                }
            }
            String url=JsonCache.getInstance().getMethodName(request.url().toString())+"?"+stringBuffer.toString();
            return Encrypt.md5(url);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * cacheTime in the response decides caching. A missing field or 0 means no caching, -1 means
     * the entry never expires, and any other value is added to now as milliseconds: 60000 at time
     * T expires at T+60000. Bodies that are not JSON objects throw, and the exception is
     * swallowed.
     */
    public void saveCache(Request request, String putString) {
        try {
            JSONObject json = JSON.parseObject(putString);
            if (json == null)
                return;
            long time = json.getLongValue("cacheTime");
            if (time == 0)
                return;
            if (time == -1)
                time = Long.MAX_VALUE;
            else time = time + System.currentTimeMillis();
            String cacheKey=getCacheKey(request);
            String path = JsonCache.getInstance().getPath(cacheKey);
            // The database record is saved only after the file write succeeds, so a record never
            // points at a file that was not written.
            if (JsonCache.getInstance().put(path, putString)) {
                LiteOrmUtil.save(new HttpJson(cacheKey, JsonCache.getInstance().getMethodName(request.url().toString()), path, time));
            }
        } catch (Exception e) {

        }
    }

    /**
     * The body is read once and used twice: first for the caller's callback, then for the cache
     * save queued on the executor.
     */
    private void doRequest(final StringCallback callback, final Request request) {
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                sendFailedStringCallback(call.request(), e, callback);
            }

            @Override
            public void onResponse(final Call call, final Response response) throws IOException {
                try {
                    final String string = response.body().string();
                    // Guards against a null body string, reported as a failure with an empty
                    // IOException.
                    if (string == null) {
                        sendFailedStringCallback(response.request(), new IOException(), callback);
                        return;
                    }
                    sendSuccessStringCallback(string, callback);
                    // Caching runs off OkHttp's callback thread, after the result is already
                    // posted to the caller.
                    ExecutorUtils.getInstance().addTask(new RespRunnable(response, string));
                } catch (IOException e) {
                    sendFailedStringCallback(response.request(), e, callback);
                }
            }
        });
    }

    /**
     * Skips empty bodies and otherwise stores the body through saveCache.
     */
    private class RespRunnable implements Runnable {
        private Response response;
        private String string;

        public RespRunnable(Response response, String string) {
            this.response = response;
            this.string = string;
        }

        @Override
        public void run() {
            if (response == null || TextUtils.isEmpty(string))
                return;
            saveCache(response.request(), string);
            ApiModel model = JsonUtils.getInstance().toBean(string, ApiModel.class);
        }
    }

    /**
     * Picks the cached or the network result: no key or no record goes to the network; an expired
     * record is removed together with its file, and the request is refetched; a live record whose
     * file reads back empty also goes to the network.
     */
    private class AsyncRunnable implements Runnable {
        private StringCallback callback;
        private Request request;

        public AsyncRunnable(StringCallback callback, Request request) {
            this.callback = callback;
            this.request = request;
        }

        @Override
        public void run() {
            synchronized (CACHE_LOCK) {
                String cacheKey=getCacheKey(request);
                if(TextUtils.isEmpty(cacheKey)){
                    doRequest(callback, request);
                }
                HttpJson httpJson=LiteOrmUtil.queryFirst(HttpJson.class,"name",new String[]{cacheKey});
                if(httpJson==null) {
                    doRequest(callback, request);
                }else{
                    // getTime holds the expiry set by saveCache. Once it has passed, a refetch
                    // whose response still carries cacheTime writes a new entry.
                    if(System.currentTimeMillis()>=httpJson.getTime()){
                        LiteOrmUtil.deleteWhere(HttpJson.class,"name",new String[]{cacheKey});
                        JsonCache.getInstance().delete(httpJson.getPath());
                        doRequest(callback, request);
                    }else{
                        String cache=JsonCache.getInstance().get(httpJson.getPath());
                        if(TextUtils.isEmpty(cache)){
                            doRequest(callback, request);
                        }else {
                            // Replays the cached body on the main looper after 10 ms, without the
                            // "{" check that network results go through.
                            handler.postDelayed(new SyncRunnable(callback, cache), 10);
                        }
                    }
                }
            }
        }
    }

    private class SyncRunnable implements Runnable {
        private StringCallback callback;
        private String result;

        public SyncRunnable(StringCallback callback, String result) {
            this.callback = callback;
            this.result = result;
        }

        @Override
        public void run() {
            callback.onResponse(result);
        }
    }

    /**
     * Every cached request path enters here, so neither the cache lookup nor the network call runs
     * on the caller's thread.
     */
    private void deliveryResult(StringCallback callback, Request request) {
        ExecutorUtils.getInstance().addTask(new AsyncRunnable(callback, request));
    }

    /**
     * A null callback is allowed, and the failure is then dropped.
     */
    private void sendFailedStringCallback(final Request request, final IOException e, final StringCallback callback) {
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onFailure(request, e);
                }
            }
        });
    }

    /**
     * Bodies that do not start with "{" (arrays, HTML, empty text) reach neither callback method.
     */
    private void sendSuccessStringCallback(final String result, final StringCallback callback) {
        mDelivery.post(() -> {
            if (callback != null && result.startsWith("{")) {
                callback.onResponse(result);
            }
        });
    }


    /**
     * Keys go into the body in TreeMap order, and null or empty values are left out, which matches
     * the pairs customPost signs.
     */
    private Request buildPostRequest(String url, TreeMap<String, String> paramsMap, String token) {
        if (paramsMap == null) {
            paramsMap = new TreeMap<String, String>();
        }

        FormBody.Builder builder = new FormBody.Builder();

        for (String key : paramsMap.keySet()) {
            String str = paramsMap.get(key);
            if (TextUtils.isEmpty(str)) {
                continue;
            }
            builder.add(key, str);
        }
        FormBody body = builder.build();
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.addHeader(AUTHORIZATION, token);
        PackageInfo packageInfo = SysUtils.getInstance().getPackageInfo();
        // getLongVersionCode exists from API 28, where the int versionCode field is deprecated;
        // older releases read the field instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            requestBuilder.addHeader("Appsrc", "{" + "\"os_type\":" + 1 + "," + "\"app_type\":" + 1 + "," + "\"ver_v\":" + packageInfo.getLongVersionCode() + "," + "\"ver_s\":" + "\"" + packageInfo.versionName + "\"" + "," + "\"chan\":" + "\"" + MetaDataHelper.getInstance().getChan() + "\"" + "}");
        } else {
            requestBuilder.addHeader("Appsrc", "{" + "\"os_type\":" + 1 + "," + "\"app_type\":" + 1 + "," + "\"ver_v\":" + packageInfo.versionCode + "," + "\"ver_s\":" + "\"" + packageInfo.versionName + "\"" + "," + "\"chan\":" + "\"" + MetaDataHelper.getInstance().getChan() + "\"" + "}");
        }

        return requestBuilder.url(url).post(body).build();
    }

    /**
     * Every pair is added, empty values included, and the header always carries the common
     * authorization.
     */
    private Request buildCommonPostRequest(String url, Param[] params) {
        if (params == null) {
            params = new Param[0];
        }
        FormBody.Builder builder = new FormBody.Builder();
        for (Param param : params) {
            builder.add(param.key, param.value);
        }
        FormBody body = builder.build();
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.addHeader(AUTHORIZATION, AuthorizationHelper.common());
        return requestBuilder.url(url).post(body).build();
    }


}
