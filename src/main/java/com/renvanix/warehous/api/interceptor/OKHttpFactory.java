/*
 * Enum singleton holding one OkHttpClient, built when the enum is first initialised, so every
 * caller shares the same client, connection pool and settings.
 */
package com.renvanix.warehous.api.interceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * 共用的 OkHttpClient：连接/读/写超时 25 秒，失败重连，带请求日志。
 */
public enum OKHttpFactory {

    INSTANCE;

    private final OkHttpClient okHttpClient;

    OKHttpFactory() {
        // The logger is added as an application interceptor, so it runs once per call rather than
        // once per network attempt; retryOnConnectionFailure lets OkHttp retry a failed connection
        // within the 25-second limits.
        okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new LoggingInterceptor())
                .retryOnConnectionFailure(true)
                .connectTimeout(25, TimeUnit.SECONDS)
                .readTimeout(25, TimeUnit.SECONDS)
                .writeTimeout(25, TimeUnit.SECONDS)
                .build();
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }
}
