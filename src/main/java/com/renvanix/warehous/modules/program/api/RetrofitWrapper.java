/*
 * Builds the same five Retrofit instances as LoginRetrofitWrapper, but takes every base URL from
 * the nested Constant class. The web-service URL is also passed through UriUtil.getUrl first.
 * Callers get one shared wrapper from the double-checked getInstance and pick a base URL by
 * calling create, createWebService, createWarehouse, createMongoDB or createCrm with a service
 * interface. destroyInstance lets the next getInstance build fresh instances. Construction runs
 * inside getInstance, so an exception from a builder leaves instance null and the next call tries
 * again.
 */
package com.renvanix.warehous.modules.program.api;

import com.renvanix.warehous.api.interceptor.LoggingInterceptor;
import com.renvanix.warehous.api.interceptor.OKHttpFactory;
import com.renvanix.warehous.modules.program.util.UriUtil;

import android.util.Log;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 用Retrofit框架-单例
 *
 */
public class RetrofitWrapper {

    /**
     * volatile lets the unlocked null check in getInstance see only a fully constructed wrapper.
     */
    private static volatile RetrofitWrapper instance;

    private Retrofit retrofit;
    private Retrofit retrofitsWebService;
    private Retrofit retrofitWarehouse;
    private Retrofit retrofitMongoDB;
    private Retrofit retrofitCRM;

    private RetrofitWrapper() {
        Retrofit.Builder builder = new Retrofit.Builder();
        // The main instance shares the OKHttpFactory client, so the logging interceptor built
        // below is not attached to it.
        retrofit = builder.client(OKHttpFactory.INSTANCE.getOkHttpClient())
                .baseUrl(Constant.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        //添加日志拦截器
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // Decided once per wrapper: BODY logging if the "RetrofitWrapper" tag is loggable at
        // DEBUG, otherwise NONE, until the wrapper is rebuilt.
        httpLoggingInterceptor.setLevel(Log.isLoggable("RetrofitWrapper", Log.DEBUG)
                ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

            // This is the only base URL that goes through UriUtil.getUrl before use. Retrofit's
            // baseUrl throws IllegalArgumentException if the resulting string is not a valid HTTP
            // or HTTPS URL, and that failure surfaces from getInstance.
            retrofitsWebService = new Retrofit.Builder()
                    .client(new OkHttpClient.Builder()
                            .addInterceptor(httpLoggingInterceptor)
                            .addInterceptor(new LoggingInterceptor())
                            .retryOnConnectionFailure(true)
                            .readTimeout(25, TimeUnit.SECONDS)
                            .connectTimeout(25, TimeUnit.SECONDS)
                            .build())
                    .baseUrl(UriUtil.getUrl(Constant.WEBSERVICE_URL))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        // The warehouse and MongoDB instances reuse the factory client, with no 25-second timeouts
        // or interceptors added here.
        retrofitWarehouse = new Retrofit.Builder()
                .client(OKHttpFactory.INSTANCE.getOkHttpClient())
                .baseUrl(Constant.WAREHOUSE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        retrofitMongoDB = new Retrofit.Builder()
                .client(OKHttpFactory.INSTANCE.getOkHttpClient())
                .baseUrl(Constant.MONGODB_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        // The CRM client repeats the web-service client's setup and shares the same
        // HttpLoggingInterceptor instance, so both log at the same level.
        retrofitCRM = new Retrofit.Builder()
                .client(new OkHttpClient.Builder()
                        .addInterceptor(httpLoggingInterceptor)
                        .addInterceptor(new LoggingInterceptor())
                        .retryOnConnectionFailure(true)
                        .readTimeout(25, TimeUnit.SECONDS)
                        .connectTimeout(25, TimeUnit.SECONDS)
                        .build())
                .baseUrl(Constant.CRM_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();



    }

    /**
     * 单例模式
     */
    public static RetrofitWrapper getInstance() {
        // Double-checked locking: once the wrapper is built, calls return without taking the class
        // lock. The inner check keeps two racing threads from building two wrappers.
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
     * 释放单例
     */
    public static void destroyInstance() {
        // Nulls the reference without locking. Proxies created earlier keep their old Retrofit
        // instances, and the next getInstance rebuilds all five.
        if (instance != null) {
            instance = null;
        }
    }

    public RequestBody getRequestBody(String body){
        // Wraps the string unchanged as a JSON UTF-8 body. The caller supplies already serialized
        // JSON.
        return  RequestBody.create(MediaType.parse("application/json; charset=utf-8"),body);
    }

    public <T> T create(Class<T> ts) {
        // The chosen method decides which base URL the interface's relative paths resolve against.
        return retrofit.create(ts);
    }
    public <T> T createWebService(Class<T> ts) { return retrofitsWebService.create(ts); }
    public <T> T createWarehouse(Class<T> ts) { return retrofitWarehouse.create(ts); }
    public <T> T createMongoDB(Class<T> ts) { return retrofitMongoDB.create(ts); }
    public <T> T createCrm(Class<T> ts) { return retrofitCRM.create(ts); }

    /**
     * 存放URL常量
     */
    public class Constant {
        /**
         * These are compile-time String constants, so Java allows them in this non-static inner
         * class. They can be read as RetrofitWrapper.Constant fields without any instance.
         */
        public static final String BASE_URL = "http://cloud.example:802";
        public static final String MACHINE_URL = "http://cloud.example:803";
        public static final String WEBSERVICE_URL = "https://webservice.example:8101";
        public static final String WAREHOUSE_URL = "http://warehouse.example";

        public static final String MONGODB_URL = "https://mongodb.example";
        public static final String CRM_URL = "https://crm.example:7808";
    }
}
