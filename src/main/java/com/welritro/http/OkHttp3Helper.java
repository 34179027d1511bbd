/*
 * Holds one shared OkHttpClient whose interceptor can send every request to another server. On
 * each request the interceptor reads the zwt.base.url system property, then the ZWT_BASE_URL
 * environment variable. If either is set, the request's scheme, host and port are replaced and its
 * path and query are kept; otherwise the request goes out unchanged.
 */
package com.welritro.http;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 共用的OkHttpClient
 */
public class OkHttp3Helper {

    /**
     * 基地址设置：先读系统属性，再读环境变量；设置后所有请求改发到该地址（保留路径和参数）
     */
    private static final String BASE_URL_PROPERTY = "zwt.base.url";
    private static final String BASE_URL_ENV = "ZWT_BASE_URL";

    /**
     * Built on first use. getOkHttpClient is synchronized, so concurrent first calls share one
     * client.
     */
    private static OkHttpClient okHttpClient;

    public static synchronized OkHttpClient getOkHttpClient(Context context) {
        if (okHttpClient == null) {
            okHttpClient = redirect(new OkHttpClient.Builder()).build();
        }
        return okHttpClient;
    }

    /**
     * 给builder加一个拦截器：每次请求时读基地址设置，设置了就把请求改发到该地址（保留路径和参数），未设置时原样发出
     */
    public static OkHttpClient.Builder redirect(OkHttpClient.Builder builder) {
        return builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                // The setting is read on every request, so changing it takes effect without
                // rebuilding the client.
                String base = System.getProperty(BASE_URL_PROPERTY);
                if (TextUtils.isEmpty(base)) {
                    base = System.getenv(BASE_URL_ENV);
                }
                if (TextUtils.isEmpty(base)) {
                    return chain.proceed(request);
                }
                HttpUrl baseUrl = HttpUrl.parse(base.trim());
                // HttpUrl.parse returns null for anything that isn't an http or https address, and
                // the call then fails with this exception instead of being sent.
                if (baseUrl == null) {
                    throw new IllegalArgumentException(BASE_URL_ENV + " is not an http(s) address: " + base);
                }
                // Only scheme, host and port come from the base. Any path in the base is dropped,
                // and the request keeps its own path and query.
                HttpUrl url = request.url().newBuilder()
                        .scheme(baseUrl.scheme())
                        .host(baseUrl.host())
                        .port(baseUrl.port())
                        .build();
                return chain.proceed(request.newBuilder().url(url).build());
            }
        });
    }
}
