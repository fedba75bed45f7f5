/*
 * Shows one SignEntity's id and summary and lets the user draw a signature. On save, it compresses
 * the drawing, stores it as an object in the user's OSS bucket and, once the put succeeds,
 * registers the object with the web service through AddIMG. The route arguments and bound views
 * must be in place before setUpView, and setUpView must run before setUpData because initOSS reads
 * the user that setUpView loads. onSave writes the folder and file name into fields that the OSS
 * success callback reads later. Both a successful registration and a failed web-service call end
 * in onExit, which returns result code 200 with the signature as Base64 under "image".
 */
package com.renvanix.warehous.modules.program.modules.application.sign.edit.signature;

import android.content.Intent;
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
import com.efs.sdk.base.core.util.Log;
import com.renvanix.warehous.R;
import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.local.StoreAuxiliary;
import com.renvanix.warehous.local.constant.StoreConstants;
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

/**
 * 描述 手写签名
 */
public class SignATureActivity extends BaseActivity {

    /**
     * Set from the "param_arg0" extra by the ARouter injector; initView and the OSS success
     * callback both read its FTID.
     */
    SignEntity signEntity;

    /**
     * Set from the "param_arg2" extra; onSave appends it after an underscore to build the folder
     * name, which is also sent as the registration's type.
     */
    String signType;

    TextView tvFtid;
    TextView tvFname;
    SignatureView signaturePad;
    /**
     * Preference store named "s_p_app"; onSave reads the electronic-signature flag from it to
     * decide whether to rotate.
     */
    StoreAuxiliary storeAuxiliary;

    private OSS oss;
    /**
     * Put still in flight, kept so that the next save can cancel it before starting its own.
     */
    OSSAsyncTask uploadTask;

    UserEntity user;
    Bitmap signatureBitmap;
    /**
     * Base64 of the final bitmap, rotated or not; onExit hands it back to the caller.
     */
    String signString;
    /**
     * Written by each onSave and read by the OSS success callback when it registers the object.
     */
    String ossFileMaFolder = "";
    String fileName = "";


    @Override
    protected void setUpView() {
        // The user must be loaded before setUpData runs, because initOSS takes its credentials
        // from it; later steps read its bucket, company id and user name.
        storeAuxiliary = new StoreAuxiliary(this.context, "s_p_app");
        user = UserHelpers.getInstance().getUser();
        initView();
    }

    @Override
    protected void setUpModel() {

    }

    @Override
    protected void setUpData(Bundle bundle) {
        initOSS();
    }

    private void initOSS() {
        // The client is built from the user's OSS key id and secret against one fixed region
        // endpoint; a null user makes this throw.
        OSSPlainTextAKSKCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(user.getOssKeyId(), user.getOssKeySecret());
        String endpoint = "https://oss-cn-hangzhou.aliyuncs.com";
        oss = new OSSClient(context, endpoint, credentialProvider);
    }

    private void initView() {
        tvFtid.setText(signEntity.getFTID());
        // For example, name "Box", quantity 3 and weight 2.5 produce "Box,3件,2.5公斤".
        tvFname.setText(signEntity.getFName() + "," + signEntity.getQty() + "件," + signEntity.getWeight() + "公斤");
    }

    void onClear() {
        // Only the pad is reset; the fields set by an earlier save keep their values.
        signaturePad.clear();
    }

    void onSave() {
        // The loading state is cleared by showContent in the web-service callbacks or after a
        // failed put.
        showSubmitLoading();
        signatureBitmap = signaturePad.getSignatureBitmap();
        // The image is rotated 90 degrees only when the flag is set; a null store or a missing key
        // counts as false. The Base64 result and the uploaded bytes both come from this bitmap, so
        // the caller and the bucket receive the same image.
        if (storeAuxiliary != null && storeAuxiliary.getBoolean(StoreConstants.KEY_ELECTRONICSIGNATREU, false)) {
            signatureBitmap = BitmapUtil.rotateBitmap90Degrees(signatureBitmap);
        }
        signString = BitmapUtil.imageToBase64(signatureBitmap);

        // For example, company "C01", signType "2" and a label L produce the key
        // "C01/L_2/app_<photo name>"; fileName keeps only the last part.
        ossFileMaFolder = getString(R.string.picture_signatrue) + "_" + signType;
        StringBuffer objectKey = new StringBuffer(user.getCompanyId()).append(File.separator)
                .append(ossFileMaFolder + File.separator).append(fileName = "app_" + BitmapUtil.getPhotoFileName());
        // The put stores these compressed bytes, not the Base64 string.
        byte[] buffer = BitmapUtil.compressImage(signatureBitmap);
        uploadToOss(objectKey.toString(), buffer);
    }

    private void uploadToOss(String objectKey, byte[] path) {
        PutObjectRequest put = new PutObjectRequest(user.getOssBucket(), objectKey, path);
        if (uploadTask != null) {
            // A second save cancels the previous put, so only the latest drawing goes on to
            // registration.
            uploadTask.cancel();
        }

        // The record is registered with the web service only after the object is stored. A put
        // that ends in onFailure registers nothing, clears the loading state, says it failed and
        // keeps the screen open for another save.
        uploadTask = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // upload only builds and enqueues a Retrofit call; the UI is touched in that
                // call's callbacks, not here.
                Log.i("faaf", "asf---->" + result);
                upload(signEntity.getFTID(), user.getOssBucket(), ossFileMaFolder, user.getUserName(), fileName);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // The views are touched here, so this work moves to the UI thread.
                runOnUiThread(() -> {
                    showContent();
                    UIUtils.showMsg(SignATureActivity.this, getString(R.string.faild));
                });
            }
        });
    }

    /**
     * Posts five form fields. The folder name goes as "type" and only the file name goes as
     * "objid", so the server gets the bucket, folder and file name rather than the full key.
     */
    public void upload(final String ftid, final String aliossbucket, final String type, final String fusername, final String objid) {
        WebServiceProtocol protocol = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addEntity("ftid", ftid);
        requestWrapper.addEntity("bucket", aliossbucket);
        requestWrapper.addEntity("type", type);
        requestWrapper.addEntity("user", fusername);
        requestWrapper.addEntity("objid", objid);
        // The entities are encoded by WebServiceWrapper and sent as a UTF-8 form-urlencoded body.
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper.getRequestBody(requestWrapper.getRequestEntities()));
        protocol.AddIMG(body).enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // The loading state is cleared before the body is read, so it clears even when
                    // reading or parsing throws. In that case the exception is only printed and
                    // the screen stays open.
                    showContent();
                    ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                    // Only the status "S" counts as success. Any other status shows the server's
                    // error message and leaves the screen open for another save.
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
                UIUtils.showMsg(SignATureActivity.this, getString(R.string.faild));
                // A failed call still exits with result 200 and the image, just as success does;
                // only the message shown differs.
                onExit();
            }
        });
    }

    private void uploadSucessful() {
        UIUtils.showMsg(this, getString(R.string.success));
        onExit();
    }

    private void onExit() {
        Bundle bundle = new Bundle();
        bundle.putString("image", signString);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        // Result code 200 is used on both exit paths; the caller reads the signature from the
        // "image" extra.
        setResult(200, intent);
        finish();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_sign_ature;
    }

}
