/*
 * Lazily built singleton holding three Retrofit instances, one each for the main, pay and SMS base
 * URLs. All three share one OkHttpClient with logging and timeouts, and create, createPay and
 * createSms turn a service interface into a proxy for the matching host.
 */
package com.selnorel.smart.sdk.api;

import android.util.Log;

import com.selnorel.smart.sdk.api.interceptor.logger;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 用Retrofit框架-单例: SDK 后台、支付、短信各一个
 */
public class RetrofitWrapper {
    public static final String BASE_URL = "https://api.sdk.example:8443/";
    public static final String PAY_URL = "https://pay.sdk.example:8443/";
    public static final String SMS_URL = "https://sms.sdk.example:8443/";

    /**
     * volatile, so the double-checked locking in getInstance never publishes a half-built object.
     */
    private static volatile RetrofitWrapper instance;

    private Retrofit retrofit;
    private Retrofit retrofitPay;
    private Retrofit retrofitSms;

    private RetrofitWrapper() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                logger.info(message);
            }
        });
        // Bodies are logged only when the tag is loggable at DEBUG. By default Android allows INFO
        // and above, so logging stays off unless that level is enabled for the tag.
        loggingInterceptor.setLevel(Log.isLoggable("RetrofitWrapper", Log.DEBUG)
                ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        // Read and connect each time out after 25 seconds.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .readTimeout(25, TimeUnit.SECONDS)
                .connectTimeout(25, TimeUnit.SECONDS)
                .build();
        // Sharing one client lets all three hosts share its connection pool and interceptor.
        retrofit = build(client, BASE_URL);
        retrofitPay = build(client, PAY_URL);
        retrofitSms = build(client, SMS_URL);
    }

    /**
     * The Gson converter parses typed bodies, and the RxJava2 adapter lets interfaces return
     * Observable. Retrofit requires each base URL to end with a slash, as all three do.
     */
    private static Retrofit build(OkHttpClient client, String url) {
        return new Retrofit.Builder()
                .client(client)
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static RetrofitWrapper getInstance() {
        if (instance == null) {
            // The second null check inside the lock stops two threads that both passed the first
            // check from each building an instance.
            synchronized (RetrofitWrapper.class) {
                if (instance == null) {
                    instance = new RetrofitWrapper();
                }
            }
        }
        return instance;
    }

    /**
     * Services created here resolve their paths against BASE_URL. Use createPay or createSms for
     * the other hosts.
     */
    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }

    public <T> T createPay(Class<T> service) {
        return retrofitPay.create(service);
    }

    public <T> T createSms(Class<T> service) {
        return retrofitSms.create(service);
    }
}
