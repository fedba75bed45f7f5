/*
 * Fetches version info and downloads the new APK for the update flow. loadVersionInfo queries
 * getAppVer; only a response code of 10002 is converted to an UpdateEntity and passed to the
 * IUpdateCheck callback, while any other code or exception produces no callback. downloadApkFile
 * builds its own OkHttp client with a progress interceptor and an RxJava-backed Retrofit instance.
 * It streams the body into the install directory on an IO thread. On completion it reports success
 * only when the written file's length equals the expected size.
 */
package com.selnorel.smart.sdk.modules.version;

import android.os.RecoverySystem;

import com.selnorel.smart.sdk.api.ApiProtocol;
import com.selnorel.smart.sdk.api.ApiWrapper;
import com.selnorel.smart.sdk.api.RetrofitWrapper;
import com.selnorel.smart.sdk.entity.ResponseEntity;
import com.selnorel.smart.sdk.entity.UpdateEntity;
import com.selnorel.smart.sdk.local.download.ProgressInterceptor;
import com.selnorel.smart.sdk.local.listener.IUpdateCheck;
import com.selnorel.smart.sdk.local.listener.IUpdateDowload;
import com.selnorel.smart.sdk.util.FileUtil;
import com.selnorel.smart.sdk.util.GsonUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class UpdateWrapper {

    /**
     * 加载新版本信息
     * @param key 版本查询标识
     * @param updateCheck 检查结果回调
     */
    public void loadVersionInfo(String key, final IUpdateCheck updateCheck){
        ApiProtocol wrapper = RetrofitWrapper.getInstance().create(ApiProtocol.class);
        wrapper.getAppVer(key).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    ResponseBody body = response.body();
                    // response.body() is null for a non-2xx response; the resulting exception
                    // lands in the catch, so checkResult is not called.
                    ResponseEntity responseEntity = ApiWrapper.getResponseEntity(body.string());
                    if(responseEntity.getCode() == 10002) {
                        // The data is turned back into JSON text and then parsed with Gson into
                        // UpdateEntity.
                        String content = GsonUtil.toJsonContent(responseEntity.getData());
                        UpdateEntity entity = GsonUtil.parseJsonWithGson(content, UpdateEntity.class);
                        updateCheck.checkResult(entity);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            // On a network failure no callback runs, so no update dialog appears.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }


    /**
     * 下载新版本
     */
    public void downloadApkFile(String url, final String fileName, final long fileSize, final IUpdateDowload update){
        //声明okHttpClient,并声明拦截器,进行下载进行实时调用刷新
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(new ProgressInterceptor(new RecoverySystem.ProgressListener() {
                    @Override
                    public void onProgress(int progress) {
                        // Each progress value from ProgressInterceptor is passed unchanged to the
                        // caller's listener.
                        update.onProgress(progress);
                    }
                }))
                .build();

        // A separate Retrofit instance is built for each download, so the progress interceptor
        // applies only to this request. No converter is added, so the body arrives as a raw
        // ResponseBody.
        Retrofit retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl("https://download.sdk.example:8443/")
                .build();

        // Both schedulers are io, so onNext, onError and onComplete run off the main thread, and
        // the IUpdateDowload calls made from them do too.
        retrofit.create(ApiProtocol.class)
                .downloadFileWithUrl(url)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io()) //请求完成后在io线程中执行
                .subscribe(new Observer<ResponseBody>(){

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // This is the target directory; the package is written as fileName inside
                        // it, the same path that onComplete later measures.
                        String path = FileUtil.getInstallApkFileDes();
                        InputStream is = null;
                        byte[] buf = new byte[2048];
                        int len = 0;
                        FileOutputStream fos = null;

                        try {
                            is = responseBody.byteStream();
                            // 文件路径 判断父类文件夹是否存在
                            File file = new File(path);
                            // mkdirs also creates any missing parent directories.
                            if (!file.exists()) {
                                file.mkdirs();
                            }
                            //在父文件夹中创建安装包文件
                            file = new File(file, fileName);
                            // Opening the stream truncates any existing file with the same name,
                            // so an older package is overwritten.
                            fos = new FileOutputStream(file);
                            // Copies in 2048-byte chunks until read returns -1 at the end of the
                            // stream.
                            while ((len = is.read(buf)) != -1) {
                                fos.write(buf, 0, len);
                            }

                            fos.flush();
                        }catch (FileNotFoundException e){
                            // Copy errors are only printed; onComplete still runs, and its size
                            // check then reports the mismatch.
                            e.printStackTrace();
                        }catch (IOException e){
                            e.printStackTrace();
                        }finally {
                            if(is != null){
                                try {
                                    is.close();
                                }catch (IOException ex){
                                    ex.printStackTrace();
                                    // A close failure reports onFail with a null message.
                                    update.onFail(null);
                                }
                            }
                            if(fos!=null){
                                try {
                                    fos.close();
                                }catch (IOException ex){
                                    ex.printStackTrace();
                                    update.onFail(null);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any request error is reported with the same network-error text,
                        // including an HTTP error status, which the RxJava adapter raises as an
                        // error.
                        update.onFail("下载异常:网络异常");
                    }

                    @Override
                    public void onComplete() {
                        File file = new File(FileUtil.getInstallApkFileDes(), fileName);
                        // The on-disk length must equal fileSize exactly. For example, if 10485760
                        // bytes are expected but 10485000 are written, the size-mismatch failure
                        // is reported.
                        if(file.length() == fileSize){
                            update.onFinish(file);
                        }else{
                            update.onFail("下载异常:包大小不一致");
                        }
                    }
                });
    }
}
