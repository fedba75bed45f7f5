/*
 * Process-wide crash handler. It writes each uncaught exception to a timestamped log under the
 * app's files/crash folder, then passes the exception on to the handler that was installed before
 * it. init must run first: it stores the application context and installs the handler.
 * openCheckCrashLog later reads every saved log and posts it, with user, company, app and sign
 * fields, through the Retrofit API. A file is deleted once the server's reply code is 10002.
 */
package com.selnorel.smart.sdk.modules.exception;

import android.content.Context;
import android.os.Build;

import com.selnorel.smart.sdk.api.ApiParams;
import com.selnorel.smart.sdk.api.ApiProtocol;
import com.selnorel.smart.sdk.api.ApiWrapper;
import com.selnorel.smart.sdk.api.RetrofitWrapper;
import com.selnorel.smart.sdk.util.AppUtil;
import com.selnorel.smart.sdk.util.DateUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 异常捕获: 未捕获的异常写入错误日志(files/crash)后交给系统默认处理, openCheckCrashLog 上传已保存的日志, 上传成功后删除
 */
public class ExceptionCrashManager implements Thread.UncaughtExceptionHandler {
    /**
     * Single shared instance, created on the first getInstance call.
     */
    static ExceptionCrashManager mInstance;
    Context context;
    Thread.UncaughtExceptionHandler defaultHandler;

    /**
     * Double-checked creation: the lock is taken only while no instance exists yet.
     */
    public static ExceptionCrashManager getInstance() {
        if (mInstance == null) {
            synchronized (ExceptionCrashManager.class) {
                if (mInstance == null) {
                    mInstance = new ExceptionCrashManager();
                }
            }
        }
        return mInstance;
    }

    public void init(Context context) {
        // The application context is kept so the handler does not hold an Activity in memory.
        this.context = context.getApplicationContext();
        // 再次 init 时不把自己当作系统默认处理
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            // The previous handler is saved so that crashes still reach it after logging.
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    /**
     * Requires init to have set context.
     */
    File getCrashDir() {
        return new File(context.getFilesDir(), "crash");
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        try {
            File dir = getCrashDir();
            // mkdirs returns false when the folder already exists, which is harmless here.
            dir.mkdirs();
            // The name uses a second-resolution timestamp, for example crash_20160919124438.log,
            // so two crashes in the same second write to the same file.
            PrintWriter writer = new PrintWriter(new FileWriter(new File(dir, "crash_" + DateUtil.getTimeStamp() + ".log")));
            writer.println("time:" + DateUtil.getTimeStamp());
            writer.println("version:" + AppUtil.getVersion(context));
            writer.println("device:" + Build.BRAND + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE);
            writer.println("thread:" + thread.getName());
            ex.printStackTrace(writer);
            writer.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With no saved handler, nothing further is done with the exception here.
        if (defaultHandler != null)
            defaultHandler.uncaughtException(thread, ex);
    }

    /*
     * 上传错误日志
     */
    public void openCheckCrashLog(String userName, String companyId, String appName) {
        // Does nothing before init, since the crash folder path depends on the context.
        if (context == null)
            return;
        File[] files = getCrashDir().listFiles();
        // listFiles returns null when the folder is missing or cannot be read.
        if (files == null)
            return;
        ApiProtocol wrapper = RetrofitWrapper.getInstance().create(ApiProtocol.class);
        // One asynchronous upload per file; the replies arrive independently and in any order.
        for (final File file : files) {
            Map<String, String> params = new HashMap<>();
            params.put("userName", userName);
            params.put("companyId", companyId);
            params.put("appName", appName);
            params.put("fileName", file.getName());
            // The whole log is sent as text; a file that cannot be read sends an empty string.
            params.put("content", readFile(file));
            params.put("sign", ApiParams.getSDKAuthorize());
            wrapper.uploadCrashLog(params).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // Only reply code 10002 deletes the file. Any other code, a null body or a
                        // parse error leaves the file for the next call.
                        if (ApiWrapper.getResponseEntity(response.body().string()).getCode() == 10002)
                            file.delete();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                }
            });
        }
    }

    String readFile(File file) {
        try {
            FileInputStream in = new FileInputStream(file);
            // The buffer is sized from the file length; a single read may return fewer bytes.
            byte[] data = new byte[(int) file.length()];
            int len = in.read(data);
            in.close();
            // Math.max turns a len of -1 (an empty file) into zero decoded bytes; only the bytes
            // actually read are decoded.
            return new String(data, 0, Math.max(len, 0), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
