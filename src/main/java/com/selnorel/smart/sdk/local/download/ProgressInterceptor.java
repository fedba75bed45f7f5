/*
 * OkHttp interceptor that wraps each response body so that reading it reports download progress as
 * a whole percentage to a RecoverySystem.ProgressListener. The request proceeds unchanged. The
 * returned response carries a new body whose source is a forwarding source that counts bytes.
 * Progress fires only while the caller reads the body, and only when the percentage changes.
 */
package com.selnorel.smart.sdk.local.download;

import android.os.RecoverySystem;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * 下载进度拦截器: 读取返回内容时按百分比回调进度
 */
public class ProgressInterceptor implements Interceptor {
    RecoverySystem.ProgressListener listener;

    public ProgressInterceptor(RecoverySystem.ProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        final ResponseBody body = response.body();
        // A response without a body passes through untouched.
        if (body == null)
            return response;
        final BufferedSource source = Okio.buffer(new ForwardingSource(body.source()) {
            long read;
            // Starts at -1 so the first read always reports, even at 0%.
            int progress = -1;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long len = super.read(sink, byteCount);
                // End of stream returns -1, which must not lower the byte count.
                read += len == -1 ? 0 : len;
                long total = body.contentLength();
                // An unknown length (-1) or an empty body reports 0; for example, 512 of 2048
                // bytes gives 512 * 100 / 2048 = 25.
                int current = total > 0 ? (int) (read * 100 / total) : 0;
                if (current != progress) {
                    progress = current;
                    listener.onProgress(current);
                }
                return len;
            }
        });
        // Content type and length are forwarded from the original body so callers still see them.
        return response.newBuilder().body(new ResponseBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() {
                return body.contentLength();
            }

            @Override
            public BufferedSource source() {
                return source;
            }
        }).build();
    }
}
