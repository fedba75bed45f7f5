/*
 * Carries out the screen's three actions against an OSS bucket and the tenant's local directory.
 * Upload sends the local bill XML to the object key tenantId/OSS_COMPONENT/SAAS_BILL_XML and
 * reports percent progress and the result to the view. Download fetches the same key, streams it
 * into a temporary file, then replaces the local bill XML with a copy of it. Recovery deletes the
 * local bill XML and has FileUtils copy a replacement in. A single OSS client is created on first
 * use and shared by upload and download, and ossTask holds whichever request was started last.
 */
package com.renvanix.warehous.modules.saas.modules.person.component;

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
import com.renvanix.warehous.modules.saas.local.SassUserHepler;
import com.renvanix.warehous.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.inject.Inject;

public class SetupCpmponentPresenter extends BasePresenter<SetupCpmponentContract.View> implements SetupCpmponentContract.Presenter {

    @Inject
    public SetupCpmponentPresenter() {

    }

    /**
     * Holds the request most recently started by either action. Upload cancels it before starting
     * a new one, while download overwrites it without cancelling.
     */
    OSSAsyncTask ossTask;
    OSS oss;
    /**
     * Kept as a field so the download's finally block can close it. It is assigned in each
     * download's onSuccess.
     */
    OutputStream output = null;
    /**
     * Access key pair given to the OSS client when the client is first created.
     */
    OSSCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider("YOUR_ACCESS_KEY_ID", "YOUR_ACCESS_KEY_SECRET");

    @Override
    public void cloudUpload() {
        if (getView() == null)
            return;
        // Builds the remote object key. For tenant T1 the key is T1, a separator, OSS_COMPONENT, a
        // separator, then SAAS_BILL_XML, using File.separator as the separator.
        StringBuffer stringBuffer = new StringBuffer(SassUserHepler.getInstance().getUser().getUserInfo().getTenantId()).
                append(File.separator).append(Constants.OSS_COMPONENT).append(File.separator).append(Constants.SAAS_BILL_XML);
        // Local source is SAAS_BILL_XML inside the tenant's local directory. This is the same file
        // that download writes and recovery replaces.
        StringBuffer stringBufferPath = new StringBuffer(FileUtils.getLocalMkdir(SassUserHepler.getInstance().getUser().getUserInfo().getTenantId())).append(File.separator).append(Constants.SAAS_BILL_XML);

        // Built on first use with the view's context, then reused by later uploads and downloads.
        if (oss == null)
            oss = new OSSClient(getView().getContext(), "https://oss-cn-hangzhou.aliyuncs.com", credentialProvider);
        PutObjectRequest put = new PutObjectRequest("wlerpt0", stringBuffer.toString(), stringBufferPath.toString());

        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                if (getView() == null)
                    return;
                // Multiplies before dividing in long arithmetic so small fractions are not
                // truncated to zero. For example, 300 of 1200 bytes gives 30000 / 1200 = 25.
                int progress = (int) (100 * currentSize / totalSize);
                getView().cloudUploading(progress);
            }
        });

        // Cancels whatever request is still tracked, whether an upload or a download, before this
        // upload replaces it in ossTask.
        if (ossTask != null) {
            ossTask.cancel();
        }
        // Each callback checks the view first, because the view may have been detached by the time
        // the request completes.
        ossTask = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                if (getView() == null)
                    return;
                getView().cloudUploadSuccessful();
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                if (getView() == null)
                    return;
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    serviceException.printStackTrace();
                }
                // Network and server errors are reported to the view in the same way. Both kinds
                // are only printed.
                getView().cloudUploadFailure();
            }
        });
    }


    @Override
    public void cloudDownload() {
        if (getView() == null)
            return;
        // Shows the base view's loading state. Both callbacks below clear it again with
        // showContent.
        getView().showSubmitLoading();
        StringBuffer buffer = new StringBuffer(SassUserHepler.getInstance().getUser().getUserInfo().getTenantId()).
                append(File.separator).append(Constants.OSS_COMPONENT).append(File.separator).append(Constants.SAAS_BILL_XML);
        // Uses the same key the upload writes, so this fetches the tenant's last uploaded bill
        // XML.
        GetObjectRequest get = new GetObjectRequest("wlerpt0", buffer.toString());

        if (oss == null)
            oss = new OSSClient(getView().getContext(), "https://oss-cn-hangzhou.aliyuncs.com", credentialProvider);

        ossTask = oss.asyncGetObject(get, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
            @Override
            public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                // 请求成功
                InputStream inputStream = null;
                try {
                    // Creates the tenant directory if it is missing, before anything is written
                    // into it.
                    File billPath = new File(FileUtils.getLocalMkdir(SassUserHepler.getInstance().getUser().getUserInfo().getTenantId()));
                    if (!billPath.exists()) {
                        FileUtils.fileMkdirs(billPath);
                    }
                    // Content is written to FILE_TEMP first and only later copied over the bill
                    // file. An IOException while reading therefore leaves the existing bill XML
                    // untouched.
                    File tempFile = new File(billPath, "FILE_TEMP");
                    if (tempFile.exists()) {
                        tempFile.delete();
                    }
                    Debug.d("===tempFile:" + tempFile.getAbsolutePath());
                    tempFile.createNewFile();

                    inputStream = result.getObjectContent();
                    // Copies the stream in 2048-byte chunks until read returns -1 at the end of
                    // the stream.
                    byte[] buffer = new byte[2048];
                    int len;
                    output = new FileOutputStream(tempFile);
                    while ((len = inputStream.read(buffer)) != -1) {
                        // process result
                        output.write(buffer, 0, len);

                    }
                    output.flush();

                    // Deletes and recreates the bill file, copies the finished temporary file into
                    // it, then removes the temporary file.
                    File billFile = new File(FileUtils.getLocalMkdir(SassUserHepler.getInstance().getUser().getUserInfo().getTenantId()), Constants.SAAS_BILL_XML);
                    if (billFile.exists()) {
                        billFile.delete();
                    }
                    billFile.createNewFile();
                    FileUtil.copyFile(tempFile.getAbsolutePath(), billFile.getAbsolutePath());
                    tempFile.delete();
                    if (getView() != null)
                        getView().showContent();
                } catch (IOException e) {
                    e.printStackTrace();
                    if (getView() != null)
                        getView().showContent();
                } finally {
                    // Closes both streams whether or not the copy succeeded. A failure to close is
                    // only printed.
                    try {
                        if (output != null)
                            output.close();
                        if (inputStream != null)
                            inputStream.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(GetObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                // Logs the server's error code, request id, host id and raw message separately.
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
                // Clears the loading state that was shown at the start of cloudDownload.
                if (getView() != null)
                    getView().showContent();
            }
        });
    }

    @Override
    public void recovery() {
        if (getView() == null)
            return;
        // The tenant id here comes from the login record, not from the user info that upload and
        // download use.
        File billFile = new File(FileUtils.getLocalMkdir(SassUserHepler.getInstance().getLogin().getT().getTenantId()), Constants.SAAS_BILL_XML);
        if (billFile.exists()) {
            billFile.delete();
        }
        // The old bill file is removed before FileUtils.copyBillComponentFile runs, and the view
        // is then told that recovery succeeded.
        FileUtils.copyBillComponentFile(getView().getContext());
        getView().recoverySuccessful();
    }
}
