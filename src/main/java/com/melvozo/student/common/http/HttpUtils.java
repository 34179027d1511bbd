/*
 * A process-wide holder of one Retrofit built from an HttpConfigure, caching one service proxy per
 * interface class.
 */
package com.melvozo.student.common.http;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;
import com.melvozo.student.common.utils.Singleton;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;

/**
 * 按 HttpConfigure 建 Retrofit，返回接口的实现
 */
public class HttpUtils {
    private static final Singleton<HttpUtils> SINGLETON = new Singleton<HttpUtils>() {
        @Override
        protected HttpUtils create() {
            return new HttpUtils();
        }
    };

    public static HttpUtils getInstance() {
        return SINGLETON.get();
    }

    private static volatile HttpConfigure httpConfigure;

    private volatile Retrofit retrofit;

    private final Map<Class<?>, Object> services = new HashMap<>();

    private HttpUtils() {
    }

    /**
     * Null until setHttpConfigure is first called.
     */
    public static HttpConfigure getHttpConfigure() {
        return httpConfigure;
    }

    public synchronized void setHttpConfigure(HttpConfigure configure) {
        httpConfigure = configure;
        // Replacing the configuration rebuilds Retrofit and clears the cached proxies, so later
        // create calls use the new client and URL.
        retrofit = new Retrofit.Builder()
                .baseUrl(configure.getBaseUrl())
                .callFactory(configure.getCallFactory())
                .addConverterFactory(Retrofit2ConverterFactory.create())
                .build();
        services.clear();
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T create(Class<T> service) {
        T t = (T) services.get(service);
        if (t == null) {
            t = retrofit.create(service);
            services.put(service, t);
        }
        return t;
    }
}
