/*
 * Builds five Retrofit instances once, in a private constructor, each bound to a fixed base URL,
 * and hands out service proxies for them. Callers reach the single wrapper through a
 * double-checked getInstance. destroyInstance drops that reference so the next call rebuilds
 * everything. The web-service and CRM instances get their own OkHttp clients with logging
 * interceptors, retry on connection failure and 25-second timeouts, while the other three reuse
 * the client from OKHttpFactory. getRequestBody turns a JSON string into a body for the raw-body
 * service methods.
 */
package com.renvanix.warehous.modules.program.api;

import com.renvanix.warehous.api.interceptor.LoggingInterceptor;
import com.renvanix.warehous.api.interceptor.OKHttpFactory;

import android.util.Log;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class LoginRetrofitWrapper {

    /**
     * volatile makes a fully built wrapper visible to other threads once assigned. The unlocked
     * first check in getInstance relies on this.
     */
    private static volatile LoginRetrofitWrapper instance;

    /**
     * Each Retrofit field is set once in the constructor and never reassigned, so every proxy from
     * one wrapper keeps the same base URL.
     */
    private Retrofit retrofit;
    private Retrofit retrofitsWebService;
    private Retrofit retrofitWarehouse;
    private Retrofit retrofitMongoDB;
    private Retrofit retrofitCRM;

    private LoginRetrofitWrapper() {
        Retrofit.Builder builder = new Retrofit.Builder();
        // The main instance, used by create(), takes the shared OKHttpFactory client. The
        // interceptors and timeouts set below are not added to it here.
        retrofit = builder.client(OKHttpFactory.INSTANCE.getOkHttpClient())
                .baseUrl("http://cloud.example:802")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        //添加日志拦截器
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // The level is read once, when the wrapper is built. It is BODY only if the tag
        // "RetrofitWrapper" is loggable at DEBUG, otherwise NONE. Changing the log property later
        // has no effect until the instance is rebuilt.
        httpLoggingInterceptor.setLevel(Log.isLoggable("RetrofitWrapper", Log.DEBUG)
                ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

            // The web-service and CRM clients each get a new OkHttpClient. Both carry this same
            // logging interceptor instance plus a new LoggingInterceptor, retry on connection
            // failure, and 25-second connect and read timeouts.
            retrofitsWebService = new Retrofit.Builder()
                    .client(new OkHttpClient.Builder()
                            .addInterceptor(httpLoggingInterceptor)
                            .addInterceptor(new LoggingInterceptor())
                            .retryOnConnectionFailure(true)
                            .readTimeout(25, TimeUnit.SECONDS)
                            .connectTimeout(25, TimeUnit.SECONDS)
                            .build())
                    .baseUrl("https://webservice.example:8101")
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        // The warehouse and MongoDB instances, like the main one, reuse the OKHttpFactory client
        // and add only the Gson converter and RxJava2 adapter.
        retrofitWarehouse = new Retrofit.Builder()
                .client(OKHttpFactory.INSTANCE.getOkHttpClient())
                .baseUrl("http://warehouse.example")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        retrofitMongoDB = new Retrofit.Builder()
                .client(OKHttpFactory.INSTANCE.getOkHttpClient())
                .baseUrl("https://mongodb.example")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        retrofitCRM = new Retrofit.Builder()
                .client(new OkHttpClient.Builder()
                        .addInterceptor(httpLoggingInterceptor)
                        .addInterceptor(new LoggingInterceptor())
                        .retryOnConnectionFailure(true)
                        .readTimeout(25, TimeUnit.SECONDS)
                        .connectTimeout(25, TimeUnit.SECONDS)
                        .build())
                .baseUrl("https://crm.example:7808")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();



    }

    /**
     * 单例模式
     */
    public static LoginRetrofitWrapper getInstance() {
        // The first test skips the lock once the wrapper exists. The second test, inside the lock,
        // stops two threads that both saw null from each building a wrapper.
        if (instance == null) {
            synchronized (LoginRetrofitWrapper.class) {
                if (instance == null) {
                    instance = new LoginRetrofitWrapper();
                }
            }
        }
        return instance;
    }

    /**
     * 释放单例
     */
    public static void destroyInstance() {
        // Only clears the reference. The next getInstance builds all five Retrofit instances anew,
        // while service proxies already created keep using the old ones.
        if (instance != null) {
            instance = null;
        }
    }

    /**
     * Sends the string unchanged as the body, labelled as JSON in UTF-8. No serialization happens
     * here, so the caller must pass finished JSON.
     */
    public RequestBody getRequestBody(String body){
        return  RequestBody.create(MediaType.parse("application/json; charset=utf-8"),body);
    }

    /**
     * Retrofit.create builds a proxy for the given interface. The same interface can therefore
     * target any of the five base URLs, depending on which create method is called.
     */
    public <T> T create(Class<T> ts) {
        return retrofit.create(ts);
    }
    public <T> T createWebService(Class<T> ts) { return retrofitsWebService.create(ts); }
    public <T> T createWarehouse(Class<T> ts) { return retrofitWarehouse.create(ts); }
    public <T> T createMongoDB(Class<T> ts) { return retrofitMongoDB.create(ts); }
    public <T> T createCrm(Class<T> ts) { return retrofitCRM.create(ts); }
}
