/*
 * Lazily builds one shared Retrofit client for the printer backend and hands out service proxies
 * from it. Callers use getInstance() and then create with a service interface, whose methods can
 * return RxJava 2 types and whose bodies are parsed with Gson.
 */
package com.selnorel.smart.printer.api;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 打印机后台(设备授权状态)的 Retrofit 单例
 */
public class RetrofitWrapper {
    /**
     * 打印机后台地址(源码中没有，按主机名由本机的替身服务应答)
     */
    public static final String BASE_URL = "https://printer-api.example/";

    /**
     * volatile lets the double-checked locking in getInstance see a fully built instance from any
     * thread.
     */
    private static volatile RetrofitWrapper instance;

    private Retrofit retrofit;

    private RetrofitWrapper() {
        retrofit = new Retrofit.Builder()
                .client(new OkHttpClient.Builder()
                        .readTimeout(25, TimeUnit.SECONDS)
                        .connectTimeout(25, TimeUnit.SECONDS)
                        .build())
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static RetrofitWrapper getInstance() {
        if (instance == null) {
            synchronized (RetrofitWrapper.class) {
                if (instance == null) {
                    instance = new RetrofitWrapper();
                }
            }
        }
        return instance;
    }

    /**
     * Returns a proxy for the given interface, backed by the one shared client and base address.
     */
    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
