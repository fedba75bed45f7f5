/*
 * Drives a printer settings screen in two ways: it registers the user's stored Bluetooth devices
 * with the backend in one batch, and it syncs the per-company database file with an OSS bucket by
 * download and upload. Every outcome goes back to the view through PrinterSetContract. The HTTP
 * result comes through a Retrofit callback and goes straight to the contract. The OSS callbacks
 * instead post Message objects to one shared Handler, which turns each what/arg1 pair into the
 * matching contract call. Both transfers use the same remote key, built from the user's app and
 * company ids, and the same local database path, so a download overwrites exactly what an upload
 * sends.
 */
package com.selnorel.smart.printer.modules.main.set.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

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
import com.selnorel.smart.printer.api.ApiProtocol;
import com.selnorel.smart.printer.api.ApiWrapper;
import com.selnorel.smart.printer.api.RetrofitWrapper;
import com.selnorel.smart.printer.entity.MachineEntity;
import com.selnorel.smart.printer.entity.ResponseEntity;
import com.selnorel.smart.printer.entity.SetTypeEntity;
import com.selnorel.smart.printer.local.PrinterAuxiliary;
import com.selnorel.smart.printer.local.Store;
import com.selnorel.smart.printer.local.constant.StoreConstants;
import com.selnorel.smart.printer.modules.main.PrinterManager;
import com.selnorel.smart.printer.modules.main.set.contract.PrinterSetContract;
import com.selnorel.smart.printer.util.FileUtil;
import com.selnorel.smart.printer.util.GsonUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class PrinterSetPresenter {
    Context context;
    PrinterSetContract printerSetContract;
    Store store;
    OSS oss;
    /**
     * Message.what codes. For each of them, arg1 says which transfer the event belongs to
     * (OSS_FILE_UPLOAD or OSS_FILE_DOWNLOAD), and for PROGRESS, arg2 holds a percentage.
     */
    final int HANDLER_MSG_PROGRESS = 100;
    final int HANDLER_MSG_FINISH = 101;
    final int HANDLER_MSG_ERROR = 102;
    final int OSS_FILE_UPLOAD = 1;
    final int OSS_FILE_DOWNLOAD = 2;
    /**
     * Keeps the last upload started, so that a new templateUpload call can cancel it first;
     * downloads are not tracked.
     */
    OSSAsyncTask uploadTask;

    /**
     * PrinterManager's user entity must already be loaded, because the OSS key id and secret are
     * read from it here; the one client built here serves both transfers.
     */
    public PrinterSetPresenter(Context _context, PrinterSetContract _printerSetContract) {
        printerSetContract = _printerSetContract;
        context = _context;
        store = new Store(context, StoreConstants.KEY_PRINTER);
        OSSCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(PrinterManager.getInstance().getUserEntity().getOssKeyId(), PrinterManager.getInstance().getUserEntity().getOssKeySecret());
        oss = new OSSClient(context, "https://oss-cn-hangzhou.aliyuncs.com", credentialProvider);
    }

    /**
     * 批量授权
     */
    public void authBatchDevice(String token, String userId) {
        // Reads the devices saved under this user's key; if nothing is stored, the list is null
        // and the else branch fails with an empty message.
        List<SetTypeEntity> setTypeEntities = (List<SetTypeEntity>) store.getList(PrinterAuxiliary.getStoreListKey(userId), SetTypeEntity.class);
        List<SetTypeEntity> mSetTypeEntities = new ArrayList<SetTypeEntity>();
        if (setTypeEntities != null) {
            for (SetTypeEntity setTypeEntity : setTypeEntities) {
                // Entries without an address are dropped, since the address is both the dedupe key
                // and the machine_mac value sent to the server.
                if (setTypeEntity.getDeviceAddress() == null) continue;
                // skip devices whose address is already in the list
                boolean isSame = false;
                // The first occurrence wins: stored addresses A, B, A, null leave [A, B]. Each
                // entry scans the kept list, so the cost grows with the square of the list size.
                for (SetTypeEntity setTypeEntity1 : mSetTypeEntities) {
                    if (setTypeEntity.getDeviceAddress().equals(setTypeEntity1.getDeviceAddress())) {
                        isSame = true;
                        break;
                    }
                }
                if (!isSame) {
                    mSetTypeEntities.add(setTypeEntity);
                }
            }
            // If every entry lacked an address, nothing is left to send, so it fails here instead
            // of sending an empty batch.
            if (mSetTypeEntities.size() == 0) {
                printerSetContract.authBatchFail("");
                return;
            }
            authBatchRequest(token, userId, mSetTypeEntities);
        } else {
            printerSetContract.authBatchFail("");
        }
    }

    /**
     * 批量授权
     */
    public void authBatchRequest(String token, String userId, List<SetTypeEntity> mSetTypeEntities) {
        // Builds a JSON envelope with head (from ApiWrapper with a fixed request code, the user id
        // and the token) and body.List (one object per device), then posts it without blocking.
        ApiProtocol protocol = RetrofitWrapper.getInstance().create(ApiProtocol.class);
        JSONObject rootJson = new JSONObject();
        try {
            JSONObject jsonObject = ApiWrapper.getHeader(userId, "200002", token);
            rootJson.put("head", jsonObject);

            JSONArray params = new JSONArray();
            for (SetTypeEntity setTypeEntity : mSetTypeEntities) {
                JSONObject param = new JSONObject();
                // Type, model and number are fixed values and brand comes from the stored device
                // mode. Location, city and address come from the current user entity, so every
                // device in one batch gets the same location fields.
                param.put("machine_type", "蓝牙打印机");
                param.put("machine_brand", setTypeEntity.getDeviceMode());
                param.put("machine_model", "");
                param.put("machine_number", "");
                param.put("machine_mac", setTypeEntity.getDeviceAddress());
                param.put("machine_name", setTypeEntity.getDeviceName());
                param.put("machine_location", PrinterManager.getInstance().getUserEntity().getLatlng());
                param.put("machine_city", PrinterManager.getInstance().getUserEntity().getCity());
                param.put("machine_address", PrinterManager.getInstance().getUserEntity().getAddress());

                params.put(param);
            }

            JSONObject body = new JSONObject();
            body.put("List", params);

            rootJson.put("body", body);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), rootJson.toString());
        Call<ResponseBody> call = protocol.GetMachineStatusBatch(requestBody);
        call.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Status 0 means success, and data is then parsed as a MachineEntity array. An
                    // exception here, such as a null body on an error response, is printed and
                    // reported through authBatchFail with an empty message.
                    ResponseEntity responseEntity = ApiWrapper.getResponseEntity(response.body().string());
                    if (responseEntity.getStatus() == 0) {
                        List<MachineEntity> machineEntities = GsonUtil.parseJsonArrayWithGson(responseEntity.getData(), MachineEntity.class);
                        printerSetContract.authBatchSucess(machineEntities);
                    } else {
                        printerSetContract.authBatchFail(responseEntity.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    printerSetContract.authBatchFail("");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network and conversion failures also map to an empty message, so the view cannot
                // tell them apart from the local failures in authBatchDevice.
                printerSetContract.authBatchFail("");
            }
        });
    }

    /**
     * 打印file下载
     */
    public void templateDownload() {
        // Runs inside the OSS SDK callback, so results reach the view only through handler
        // messages, never by direct contract calls.
        final String bucket = PrinterManager.getInstance().getUserEntity().getOssBucket();
        String filePath = PrinterAuxiliary.getOssFilePath(PrinterManager.getInstance().getUserEntity().getAppId(), PrinterManager.getInstance().getUserEntity().getCompanyId());
        GetObjectRequest getObjectRequest = new GetObjectRequest(bucket, filePath);
        oss.asyncGetObject(getObjectRequest, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
            @Override
            public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                InputStream inputStream = null;
                OutputStream output = null;
                try {
                    long length = result.getContentLength();
                    // Makes sure the directory for the temp file exists; mkdir creates only the
                    // last path level.
                    File fileDesc = new File(PrinterAuxiliary.getDbFileDescPath(context));
                    if (!fileDesc.exists()) {
                        try {
                            fileDesc.mkdir();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Creates a uniquely named temp file in that directory, then deletes it and
                    // creates it again empty, so the stream writes into a fresh file.
                    File outputfile = File.createTempFile("DB_TEMP", null, fileDesc);
                    if (outputfile.exists()) {
                        outputfile.delete();
                    }
                    inputStream = result.getObjectContent();
                    byte[] buffer = new byte[2048];
                    int len = 0;
                    long currentLength = 0;
                    outputfile.createNewFile();
                    output = new FileOutputStream(outputfile);
                    // Each chunk of up to 2048 bytes posts one progress message. With a length of
                    // 4096 and 1024 bytes read so far, arg2 = 1024*100/4096 = 25. Multiplying in
                    // long before dividing keeps small fractions from rounding down to 0.
                    while ((len = inputStream.read(buffer)) != -1) {
                        output.write(buffer, 0, len);
                        currentLength += len;
                        Message message = Message.obtain();
                        message.what = HANDLER_MSG_PROGRESS;
                        message.arg1 = OSS_FILE_DOWNLOAD;
                        message.arg2 = (int) ((currentLength * 100) / length);
                        handler.sendMessage(message);
                    }
                    output.flush();
                    // The live database file is replaced only after the whole stream is written,
                    // so an IOException part-way through leaves the old file untouched. Copying
                    // from the temp file then lets the temp file be deleted.
                    File dbFile = new File(PrinterAuxiliary.getDbFilePath(context, PrinterManager.getInstance().getUserEntity().getCompanyId()));
                    if (dbFile.exists()) {
                        dbFile.delete();
                    }
                    dbFile.createNewFile();
                    FileUtil.copyFile(outputfile.getAbsolutePath(), dbFile.getAbsolutePath());
                    outputfile.delete();
                    // FINISH is sent only after the copy, so the view sees success only once the
                    // new file is in place.
                    Message smg = Message.obtain();
                    smg.what = HANDLER_MSG_FINISH;
                    smg.arg1 = OSS_FILE_DOWNLOAD;
                    handler.sendMessage(smg);
                } catch (IOException e) {
                    // An IOException is printed and reported as a download error.
                    e.printStackTrace();
                    Message smg = Message.obtain();
                    smg.what = HANDLER_MSG_ERROR;
                    smg.arg1 = OSS_FILE_DOWNLOAD;
                    handler.sendMessage(smg);
                } finally {
                    try {
                        output.flush();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    // Each stream is closed in its own try, so a failure closing one still lets
                    // the other close.
                    try {
                        if (output != null) output.close();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    try {
                        if (inputStream != null) inputStream.close();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(GetObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // Only client-side errors are printed; either kind of failure becomes the same
                // download error message.
                if (clientExcepion != null) {
                    clientExcepion.printStackTrace();
                }

                Message smg = Message.obtain();
                smg.what = HANDLER_MSG_ERROR;
                smg.arg1 = OSS_FILE_DOWNLOAD;
                handler.sendMessage(smg);
            }
        });
    }

    /**
     * 打印file上传
     */
    public void templateUpload() {
        // Sends the local database file to the same bucket and key that templateDownload reads, so
        // a later download fetches what was sent here.
        String bucket = PrinterManager.getInstance().getUserEntity().getOssBucket();
        String filePath = PrinterAuxiliary.getOssFilePath(PrinterManager.getInstance().getUserEntity().getAppId(), PrinterManager.getInstance().getUserEntity().getCompanyId());
        String mFilePath = PrinterAuxiliary.getDbFilePath(context, PrinterManager.getInstance().getUserEntity().getCompanyId());
        PutObjectRequest put = new PutObjectRequest(bucket, filePath, mFilePath);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Message message = Message.obtain();
                message.what = HANDLER_MSG_PROGRESS;
                // For example, 512 of 2048 bytes gives 100*512/2048 = 25; multiplying first avoids
                // integer truncation to 0 for early chunks.
                int progress = (int) (100 * currentSize / totalSize);
                message.arg1 = OSS_FILE_UPLOAD;
                message.arg2 = progress;
                handler.sendMessage(message);
            }
        });
        // Cancels an earlier upload that may still be running before this one starts; the returned
        // task is stored for the next call.
        if (uploadTask != null) uploadTask.cancel();
        uploadTask = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult result) {
                Message smg = Message.obtain();
                smg.what = HANDLER_MSG_FINISH;
                smg.arg1 = OSS_FILE_UPLOAD;
                handler.sendMessage(smg);
            }

            @Override
            public void onFailure(PutObjectRequest putObjectRequest, ClientException clientExcepion, ServiceException serviceException) {
                if (clientExcepion != null) {
                    clientExcepion.printStackTrace();
                }

                Message smg = Message.obtain();
                smg.what = HANDLER_MSG_ERROR;
                smg.arg1 = OSS_FILE_UPLOAD;
                handler.sendMessage(smg);
            }
        });
    }

    /**
     * Built without a Looper argument, so it binds to the Looper of the thread that constructs the
     * presenter, and every contract call made from the OSS callbacks runs on that thread. A what
     * or arg1 value outside the constants above is ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case HANDLER_MSG_PROGRESS:
                    // Only progress messages use arg2; FINISH and ERROR messages leave it unset.
                    int progress = msg.arg2;
                    switch (msg.arg1) {
                        case OSS_FILE_UPLOAD:
                            printerSetContract.templateUploadProgress(progress);
                            break;
                        case OSS_FILE_DOWNLOAD:
                            printerSetContract.templateDownloadProgress(progress);
                            break;
                    }
                    break;
                case HANDLER_MSG_FINISH:
                    switch (msg.arg1) {
                        case OSS_FILE_UPLOAD:
                            printerSetContract.templateUploadSucess();
                            break;
                        case OSS_FILE_DOWNLOAD:
                            printerSetContract.templateDownloadSucess();
                            break;
                    }
                    break;
                case HANDLER_MSG_ERROR:
                    switch (msg.arg1) {
                        case OSS_FILE_UPLOAD:
                            printerSetContract.templateUploadFial();
                            break;
                        case OSS_FILE_DOWNLOAD:
                            printerSetContract.templateDownloadFial();
                            break;
                    }
                    break;
            }
        }
    };
}
