/*
 * Submits a receipt sign for several entries in one request. submitBackSigns turns each SignEntity
 * into a JSON item carrying the shared signer, type and remark. It then adds the network name and
 * id from the current user and the attachment list, and posts the body asynchronously. Unless the
 * view has detached in the meantime, the callbacks switch it back to content and end in either
 * submitSuccess or submitFail.
 */
package com.renvanix.warehous.modules.saas.modules.application.sign.edit.receiptsign;

import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.saas.api.RetrofitWrapper;
import com.renvanix.warehous.modules.saas.api.SaasProtocol;
import com.renvanix.warehous.modules.saas.api.SaasResponseWrapper;
import com.renvanix.warehous.modules.saas.entity.ResponseEntity;
import com.renvanix.warehous.modules.saas.entity.SignEntity;
import com.renvanix.warehous.modules.saas.entity.UploadFileEntity;
import com.renvanix.warehous.modules.saas.local.SassUserHepler;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.GsonUtil;
import com.renvanix.warehous.utils.UIUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignReceiptBatchPresenter extends BasePresenter<SignReceiptBatchContract.View> implements SignReceiptBatchContract.Presenter {

    @Inject
    public SignReceiptBatchPresenter() {

    }

    @Override
    public void submitBackSigns(List<SignEntity> signs, String signName, String signType, String signRemarks, List<UploadFileEntity> uploadFileList) {
        // With no view attached there is no loading indicator and no request.
        if (getView() == null) {
            return;
        }

        getView().showSubmitLoading();
        SaasProtocol saasProtocol = RetrofitWrapper.getInstance().create(SaasProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        JSONArray array = new JSONArray();
        // fromIterable runs synchronously here, so array is complete before it is added below; an
        // empty list yields an empty items array.
        Observable.fromIterable(signs).subscribe(new Consumer<SignEntity>() {
            @Override
            public void accept(SignEntity signEntity) throws Exception {
                JSONObject signObject = new JSONObject();
                signObject.put("shipNo", signEntity.getShipNo());
                signObject.put("shipOrderId", signEntity.getId());
                signObject.put("signDescription", signRemarks);
                signObject.put("signPerson", signName);
                // signTime is read separately for each item, so items need not share the same
                // timestamp.
                signObject.put("signTime", DateUtil.getCurrentTime());
                signObject.put("signType", signType);
                array.put(signObject);
            }
        });

        requestWrapper.addJsonEntity("items", array);
        // The network comes from getUser().getUserInfo() here, not from getLogin() as in
        // SignBatchPresenter.
        requestWrapper.addJsonEntity("netWork", SassUserHepler.getInstance().getUser().getUserInfo().getNetworkName());
        requestWrapper.addJsonEntity("netWorkId", SassUserHepler.getInstance().getUser().getUserInfo().getNetworkId());
        try {
            // If the Gson text does not parse as a JSON array, the exception is only printed and
            // the request goes out without fileList.
            requestWrapper.addJsonEntity("fileList", new org.json.JSONArray(GsonUtil.toJsonContent(uploadFileList)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        saasProtocol.ShipOrderBackSignsAdd(RequestBody.create(MediaType.parse("application/json-patch+json; charset=utf-8"),
                requestWrapper.getRequestJsonEntities()))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // Any exception while reading or parsing the body is caught, printed and
                        // reported through submitFail.
                        try {
                            if (getView() == null) {
                                return;
                            }
                            getView().showContent();
                            // When a non-2xx status leaves body() null, the call fails here. The
                            // catch then reports that exception's message instead of the HTTP
                            // status text.
                            ResponseEntity responseEntity = SaasResponseWrapper.getResponseEntity(response.body().string());
                            // Only the success code counts; any other code passes the server's
                            // message to submitFail.
                            if (SaasResponseWrapper.MSG_CODE_SUCESS == responseEntity.getCode()) {
                                getView().submitSuccess();
                            } else {
                                getView().submitFail(responseEntity.getMessage());
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            if (getView() != null) {
                                getView().submitFail(e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showContent();
                        // Transport failures go through submitFail, so the activity shows the
                        // message itself.
                        getView().submitFail(t.getMessage());
                    }
                });

    }
}
