/*
 * Holds one lazily created Retrofit instance for the S.A.A.S API, built on the shared OkHttp
 * client with Gson conversion and RxJava 2 call adapters; create() turns a service interface into
 * an implementation backed by it.
 */
package com.renvanix.warehous.modules.saas.api;

import com.renvanix.warehous.api.interceptor.OKHttpFactory;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * S.A.A.S 用Retrofit框架-单例
 */
public class RetrofitWrapper {

    /**
     * volatile makes the fully built instance visible to other threads, which the double-checked
     * locking in getInstance depends on.
     */
    private static volatile RetrofitWrapper instance;

    private Retrofit retrofit;

    private RetrofitWrapper() {
        retrofit = new Retrofit.Builder().client(OKHttpFactory.INSTANCE.getOkHttpClient())
                .baseUrl(Constant.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * 单例模式
     */
    public static RetrofitWrapper getInstance() {
        if (instance == null) {
            synchronized (RetrofitWrapper.class) {
                // The second check inside the lock stops two threads that both saw null from
                // building two instances.
                if (instance == null) {
                    instance = new RetrofitWrapper();
                }
            }
        }
        return instance;
    }

    public <T> T create(Class<T> ts) {
        return retrofit.create(ts);
    }

    /**
     * 存放URL常量
     */
    public class Constant {
        public static final String BASE_URL = "http://saas.example";
    }
}
