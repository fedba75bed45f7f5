/*
 * Shows one SignEntity's id and summary and uploads the drawn signature as a compressed image to
 * the user's OSS bucket. Once the put succeeds, it registers the object with the web service
 * through AddIMG. setUpView loads the user that initOSS in setUpData needs, so that order is
 * required. onSave stores the folder and file name in fields that the OSS success callback reads
 * when it builds the registration. The drawing is never rotated, and the screen closes with result
 * code 200 and no data after a successful registration or a failed web-service call.
 */
package com.renvanix.warehous.modules.program.modules.application.sign.edit.signature;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.selnorel.smart.sdk.modules.signature.SignatureView;
import com.renvanix.warehous.R;
import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.ResponseEntity;
import com.renvanix.warehous.modules.program.entity.SignEntity;
import com.renvanix.warehous.modules.program.entity.UserEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.utils.BitmapUtil;
import com.renvanix.warehous.utils.UIUtils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class SignToTureActivity extends BaseActivity {
    /**
     * Put still in flight; a new save cancels it first.
     */
    OSSAsyncTask uploadTask;
    private OSS oss;
    /**
     * Injected from the "param_arg0" extra; its FTID labels the screen and identifies the
     * registered record.
     */
    SignEntity signEntity;

    /**
     * Injected from the "param_arg2" extra; it becomes part of the folder name and is sent as the
     * registration's type.
     */
    String signType;
    TextView tvFtid;
    TextView tvFname;
    SignatureView signaturePad;
    UserEntity user;
    /**
     * Written by each onSave and read later by the OSS success callback.
     */
    String ossFileMaFolder = "";
    String fileName = "";

    @Override
    protected void setUpModel() {

    }

    @Override
    protected void setUpView() {
        // initOSS reads this user's credentials, so it must be loaded before setUpData runs.
        user = UserHelpers.getInstance().getUser();
        initView();
    }

    @Override
    protected void setUpData(Bundle bundle) {
        initOSS();
    }

    private void initOSS() {
        // A null user makes this throw; the endpoint is one fixed region.
        OSSPlainTextAKSKCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(user.getOssKeyId(), user.getOssKeySecret());
        String endpoint = "https://oss-cn-hangzhou.aliyuncs.com";
        oss = new OSSClient(context, endpoint, credentialProvider);
    }

    private void initView() {
        tvFtid.setText(signEntity.getFTID());
        // For example, name "Box", quantity 3 and weight 2.5 give "Box,3件,2.5公斤".
        tvFname.setText(signEntity.getFName() + "," + signEntity.getQty() + "件," + signEntity.getWeight() + "公斤");
    }

    void onClear() {
        // Clears only the pad; the folder and file name from an earlier save remain.
        signaturePad.clear();
    }

    void onSave() {
        showSubmitLoading();
        Bitmap signatureBitmap = signaturePad.getSignatureBitmap();
        // For example, company "C01", signType "2" and label L produce the key "C01/L_2/app_<photo
        // name>", while fileName holds just the last part.
        ossFileMaFolder = getString(R.string.picture_signatrue) + "_" + signType;
        StringBuffer objectKey = new StringBuffer(user.getCompanyId()).append(File.separator)
                .append(ossFileMaFolder + File.separator).append(fileName = "app_" + BitmapUtil.getPhotoFileName());
        // The bitmap is compressed and uploaded as it was drawn, with no rotation and no Base64
        // copy kept.
        byte[] buffer = BitmapUtil.compressImage(signatureBitmap);
        uploadToOss(objectKey.toString(), buffer);
    }

    private void uploadToOss(String objectKey, byte[] path) {
        PutObjectRequest put = new PutObjectRequest(user.getOssBucket(), objectKey, path);
        if (uploadTask != null) {
            // Cancelling the earlier put means only the latest save reaches registration.
            uploadTask.cancel();
        }

        // Registration with the web service follows only a stored object. onFailure registers
        // nothing, clears the loading state, says it failed and keeps the screen open.
        uploadTask = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // Only enqueues a Retrofit call; UI changes happen in its callbacks.
                upload(signEntity.getFTID(), user.getOssBucket(), ossFileMaFolder, user.getUserName(), fileName);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // The views are touched here, so this work runs on the UI thread.
                runOnUiThread(() -> {
                    showContent();
                    UIUtils.showMsg(SignToTureActivity.this, getString(R.string.faild));
                });
            }
        });
    }

    /**
     * Sends the ftid, bucket, folder name as "type", user name, and file name as "objid" as form
     * fields, so the server receives the key in its parts.
     */
    public void upload(final String ftid, final String aliossbucket, final String type, final String fusername, final String objid) {
        WebServiceProtocol protocol = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addEntity("ftid", ftid);
        requestWrapper.addEntity("bucket", aliossbucket);
        requestWrapper.addEntity("type", type);
        requestWrapper.addEntity("user", fusername);
        requestWrapper.addEntity("objid", objid);
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper.getRequestBody(requestWrapper.getRequestEntities()));
        protocol.AddIMG(body).enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Clearing the loading state first means a throw while reading or parsing the
                    // body still clears it; the exception is only printed and the screen stays
                    // open.
                    showContent();
                    ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                    // Only "S" leads to exit. Other statuses show the server's message and keep
                    // the screen open for another save.
                    if ("S".equals(responseEntity.getStatus())) {
                        uploadSucessful();
                    } else {
                        showError(responseEntity.getErrorMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                showContent();
                UIUtils.showMsg(SignToTureActivity.this, getString(R.string.faild));
                // Network failure also closes the screen with result 200; only the message differs
                // from success.
                onExit();
            }
        });
    }

    private void uploadSucessful() {
        UIUtils.showMsg(this, getString(R.string.success));
        onExit();
    }

    private void onExit() {
        // No data Intent is set here, unlike the other signature screen.
        setResult(200);
        finish();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_sign_ature;
    }
}
