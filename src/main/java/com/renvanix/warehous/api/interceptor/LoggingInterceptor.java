/*
 * OkHttp interceptor that logs each call's method and URL before sending it, then the status, URL
 * and elapsed time once the response arrives.
 */
package com.renvanix.warehous.api.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 请求日志：记录每个请求的地址、方法和耗时，以及响应码。
 */
public class LoggingInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // nanoTime measures elapsed time regardless of clock changes; dividing by 1000000 turns,
        // for example, 25300000 ns into 25 ms.
        long start = System.nanoTime();
        logger.info(String.format("%s %s", request.method(), request.url()));
        Response response = chain.proceed(request);
        // response.request() is the final request, so after a redirect this URL can differ from
        // the first one logged; if proceed throws, no second line is written.
        logger.info(String.format("%d %s (%dms)", response.code(), response.request().url(), (System.nanoTime() - start) / 1000000));
        return response;
    }
}
