/*
 * Moves the bill component XML between local storage and an object-storage bucket, and restores a
 * default copy. Upload and download use an object key built from the user's company id,
 * Constants.OSS_COMPONENT and Constants.PROGRAM_BILL_XML. They lazily create one OSS client from
 * the view's context and the user's key pair, and they report back only while a view is attached.
 * Download streams the object into a temporary file, then copies it over the saved file; recovery
 * deletes the local file and copies the default in. The oss, ossTask and output fields persist
 * across calls.
 */
package com.renvanix.warehous.modules.program.modules.person.component;

import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.selnorel.smart.printer.util.FileUtil;
import com.selnorel.smart.sdk.util.Debug;
import com.renvanix.warehous.local.constant.Constants;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.inject.Inject;

public class SetupCpmponentPresenter extends BasePresenter<SetupCpmponentContract.View> implements SetupCpmponentContract.Presenter {

    /**
     * Created on the first upload or download and reused by later ones.
     */
    OSS oss;
    /**
     * Holds the latest async request; cloudUpload cancels it before starting a new put.
     */
    OSSAsyncTask ossTask;

    /**
     * Built once, when the presenter is constructed, from the current user's key id and secret. A
     * user must therefore be available at construction, and these keys stay fixed for the
     * presenter's lifetime.
     */
    OSSCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(UserHelpers.getInstance().getUser().getOssKeyId(), UserHelpers.getInstance().getUser().getOssKeySecret());

    @Inject
    public SetupCpmponentPresenter() {
    }

    /**
     * 上传云端
     */
    @Override
    public void cloudUpload() {
        // Without a view there is no context to build the client and nothing to report to, so no
        // request starts.
        if (getView() == null) {
            return;
        }
        // The key takes the form companyId/OSS_COMPONENT/PROGRAM_BILL_XML, joined with
        // File.separator. Download builds the same key, so it fetches what upload stored.
        StringBuffer objectKey = new StringBuffer(UserHelpers.getInstance().getUser().getCompanyId())
                .append(File.separator)
                .append(Constants.OSS_COMPONENT)
                .append(File.separator)
                .append(Constants.PROGRAM_BILL_XML);
        // The local source is the bill XML directly under FileUtils.getLocalMkdir().
        StringBuffer uploadFilePath = new StringBuffer(FileUtils.getLocalMkdir())
                .append(File.separator)
                .append(Constants.PROGRAM_BILL_XML);

        if (oss == null) {
            oss = new OSSClient(getView().getContext(), "https://oss-cn-hangzhou.aliyuncs.com", credentialProvider);
        }
        PutObjectRequest put = new PutObjectRequest(UserHelpers.getInstance().getUser().getOssBucket(), objectKey.toString(), uploadFilePath.toString());

        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Debug.d("==>Upload:currentSize: " + currentSize + " " + "totalSize: " + totalSize);
                // Converts bytes to a whole percentage, e.g. 512 of 2048 bytes gives 512*100/2048
                // = 25. Multiplying first keeps the fraction from truncating to 0, and long
                // arithmetic avoids overflow on large files.
                int progress = (int) (currentSize * 100 / totalSize);
                // The view may detach while the request runs, so every callback checks it again.
                if (getView() != null) {
                    getView().cloudUploading(progress);
                }
            }
        });


        if (ossTask != null) {
            ossTask.cancel();
        }
        ossTask = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Debug.d("==>UploadSuccess");
                if (getView() != null) {
                    getView().cloudUploadSuccessful();
                }
            }

            // Either exception may be null. Each non-null one is printed, and the view gets a
            // single failure callback.
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常，如网络异常等
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    serviceException.printStackTrace();
                }

                if (getView() != null) {
                    getView().cloudUploadFailure();
                }
            }
        });
    }

    /**
     * 从云端下载
     */
    @Override
    public void cloudDownload() {
        if (getView() == null) {
            return;
        }
        // The loading state is cleared by showContent once the file is saved or the download fails.
        getView().showSubmitLoading();

        // Built the same way as the upload key, so both operations address one object.
        StringBuffer objectKey = new StringBuffer(UserHelpers.getInstance().getUser().getCompanyId())
                .append(File.separator)
                .append(Constants.OSS_COMPONENT)
                .append(File.separator)
                .append(Constants.PROGRAM_BILL_XML);

        GetObjectRequest get = new GetObjectRequest(UserHelpers.getInstance().getUser().getOssBucket(), objectKey.toString());

        if (oss == null) {
            // Creates the shared client here too, in case no upload has run yet.
            oss = new OSSClient(getView().getContext(), "https://oss-cn-hangzhou.aliyuncs.com", credentialProvider);
        }
        ossTask = oss.asyncGetObject(get, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
            @Override
            public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                InputStream in = null;
                try {

                    // Both the temporary file and the final file live in the company's local
                    // directory, which is created if absent.
                    File tempDir = new File(FileUtils.getLocalMkdir(UserHelpers.getInstance().getUser().getCompanyId()));
                    if (!tempDir.exists()) {
                        FileUtils.fileMkdirs(tempDir);
                    }
                    // Writing to FILE_TEMP first means the saved XML is replaced only after the
                    // whole object has been read; a read error leaves the old saved file in place.
                    File tempFile = new File(tempDir, "FILE_TEMP");
                    if (tempFile.exists()) {
                        tempFile.delete();
                    }

                    Debug.d("===tempFile:" + tempFile.getAbsolutePath());

                    tempFile.createNewFile();

                    in = result.getObjectContent();
                    // Copies up to 2048 bytes per read until read returns -1, writing only
                    // readCount bytes each time. For example, a 5000-byte object is written as
                    // 2048, 2048 and 904.
                    byte[] buffer = new byte[2048];
                    int readCount = 0;
                    // Assigned to the output field rather than a local, so the finally block can
                    // close it.
                    output = new FileOutputStream(tempFile);

                    while ((readCount = in.read(buffer)) != -1) {
                        output.write(buffer, 0, readCount);
                    }
                    output.flush();

                    // The existing saved file is deleted and recreated empty before the temporary
                    // copy is written over it.
                    File saveFile = new File(FileUtils.getLocalMkdir(UserHelpers.getInstance().getUser().getCompanyId()), Constants.PROGRAM_BILL_XML);
                    if (saveFile.exists()) {
                        saveFile.delete();
                    }
                    saveFile.createNewFile();

                    FileUtil.copyFile(tempFile.getAbsolutePath(), saveFile.getAbsolutePath());
                    // The temporary file is removed only after the copy call returns.
                    tempFile.delete();
                    if (getView() != null) {
                        getView().cloudDownloadSuccessful();
                        getView().showContent();
                    }
                } catch (IOException e) {
                    // Only an IOException is caught here; both streams are still closed in
                    // finally.
                    e.printStackTrace();
                    if (getView() != null) {
                        getView().cloudDownloadFailure();
                        getView().showContent();
                    }
                } finally {

                    // Each close has its own try, so a failure closing the output stream still
                    // lets the input stream close.
                    try {
                        if (output != null) {
                            output.close();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        if (in != null) {
                            in.close();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(GetObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常，如网络异常等
                    clientExcepion.printStackTrace();
                }
                // Service errors log their error code, request id, host id and raw message under
                // separate tags.
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
                if (getView() != null) {
                    getView().cloudDownloadFailure();
                    getView().showContent();
                }

            }
        });

    }




    @Override
    public void recovery() {
        // Without a view there is no context for the default copy, so nothing changes on disk.
        if (getView() == null) {
            return;
        }
        // Deletes the bill XML under getLocalMkdir(), then FileUtils.copyBillComponentFile writes
        // the default using the view's context and the company id. recoverySuccessful is called as
        // soon as that call returns.
        File saveFile = new File(FileUtils.getLocalMkdir(), Constants.PROGRAM_BILL_XML);
        if (saveFile.exists()) {
            saveFile.delete();
        }
        FileUtils.copyBillComponentFile(getView().getContext(), UserHelpers.getInstance().getUser().getCompanyId(), Constants.PROGRAM_BILL_XML);

        getView().recoverySuccessful();
    }


    /**
     * Stream for the current download, kept as a field so the download callback's finally block
     * can close it.
     */
    OutputStream output = null;


}
