/*
 * Holds the base URL and one OkHttpClient, built with fixed timeouts and an interceptor that
 * rewrites marked requests. Builder assembles the client builder in its constructor, and each
 * build() produces a separate client from it. The custom branch rebuilds the body as a sorted,
 * filtered form with a signature computed from it.
 */
package com.melvozo.student.common.http;

import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;

import com.melvozo.student.common.utils.Encrypt;
import com.melvozo.student.common.utils.MetaDataHelper;
import com.melvozo.student.common.utils.OtherHelper;
import com.melvozo.student.common.utils.SysUtils;
import com.melvozo.student.common.utils.UserCache;
import com.welritro.http.OkHttp3Helper;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Retrofit 使用的地址和 OkHttpClient。接口上的 "auth:common" / "auth:custom" 头在这里换成
 * Authorization 和 Appsrc，custom 请求还要加上 timestamp 和 sign。
 */
public class HttpConfigure {
    private static final String AUTH = "auth";
    private static final String AUTH_CUSTOM = "custom";
    private static final String AUTHORIZATION = "Authorization";
    private static final String APP_SRC = "Appsrc";

    private final String baseUrl;
    private final OkHttpClient callFactory;

    private HttpConfigure(Builder builder) {
        this.baseUrl = builder.baseUrl;
        this.callFactory = builder.clientBuilder.build();
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public OkHttpClient getCallFactory() {
        return callFactory;
    }

    public static class Builder {
        private String baseUrl = "https://api.backend.example/api/";
        private OkHttpClient.Builder clientBuilder;

        public Builder() {
            clientBuilder = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .addInterceptor(new AuthInterceptor());
            // The interceptor is added before OkHttp3Helper.redirect receives the builder, and the
            // builder it returns replaces the local one.
            clientBuilder = OkHttp3Helper.redirect(clientBuilder);
        }

        public HttpConfigure build() {
            return new HttpConfigure(this);
        }
    }

    private static class AuthInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String auth = request.header(AUTH);
            // A request without the marker header is sent exactly as it was built.
            if (auth == null) {
                return chain.proceed(request);
            }
            // The marker is removed so it does not reach the server. Any value other than
            // "custom", including "common", takes the common authorization branch.
            Request.Builder builder = request.newBuilder().removeHeader(AUTH).header(APP_SRC, appSrc());
            if (AUTH_CUSTOM.equals(auth)) {
                builder.header(AUTHORIZATION, OtherHelper.getInstance().custom());
                // The body is replaced by the signed form while the original HTTP method is kept.
                builder.method(request.method(), sign(request.body()));
            } else {
                builder.header(AUTHORIZATION, OtherHelper.getInstance().common());
            }
            return chain.proceed(builder.build());
        }

        /**
         * 去掉空值，按键排序签名，再加上 timestamp 和 sign
         */
        private RequestBody sign(RequestBody body) {
            TreeMap<String, String> params = new TreeMap<>();
            // Only form bodies contribute parameters. A JSON or absent body yields an empty map,
            // and the rebuilt form then carries just timestamp and sign.
            if (body instanceof FormBody) {
                FormBody form = (FormBody) body;
                for (int i = 0; i < form.size(); i++) {
                    // Pairs with an empty name or value are left out of both the signature and the
                    // rebuilt body.
                    if (!TextUtils.isEmpty(form.name(i)) && !TextUtils.isEmpty(form.value(i))) {
                        params.put(form.name(i), form.value(i));
                    }
                }
            }
            StringBuilder sb = new StringBuilder(200);
            for (Map.Entry<String, String> entry : params.entrySet()) {
                sb.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
            }
            // Removes the trailing ampersand. For example, {b=2, a=1, c=""} becomes "a=1&b=2": the
            // TreeMap sorts the keys and the empty c was dropped. With no parameters, the string
            // stays empty.
            if (sb.length() > 1) {
                sb.deleteCharAt(sb.length() - 1);
            }
            String timestamp = String.valueOf(System.currentTimeMillis());
            // The timestamp used here is the same one added to the form below, joined with the
            // cached telephone number and passed through Encrypt.getReverseString.
            String secretKey = Encrypt.getReverseString(timestamp + UserCache.getInstance().getTelphone());
            // Applies Encrypt.md5 to the query plus "&secretKey=" and the secret, upper-cases
            // that, passes it through Encrypt.getReverseString, applies Encrypt.md5 again and
            // upper-cases the result.
            String sign = Encrypt.md5(Encrypt.getReverseString(Encrypt.md5(sb.toString() + "&secretKey=" + secretKey).toUpperCase())).toUpperCase();

            FormBody.Builder builder = new FormBody.Builder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.add(entry.getKey(), entry.getValue());
            }
            builder.add("timestamp", timestamp);
            builder.add("sign", sign);
            return builder.build();
        }

        private String appSrc() {
            PackageInfo packageInfo = SysUtils.getInstance().getPackageInfo();
            // Android P introduced the long version code; older releases read the int field.
            long versionCode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? packageInfo.getLongVersionCode() : packageInfo.versionCode;
            // Produces JSON such as
            // {"os_type":1,"app_type":1,"ver_v":12,"ver_s":"1.2","chan":"x"}, built by
            // concatenation, so versionName and the channel go in without escaping.
            return "{" + "\"os_type\":" + 1 + "," + "\"app_type\":" + 1 + "," + "\"ver_v\":" + versionCode + "," + "\"ver_s\":" + "\"" + packageInfo.versionName + "\"" + "," + "\"chan\":" + "\"" + MetaDataHelper.getInstance().getChan() + "\"" + "}";
        }
    }
}
