/*
 * Sends the load and cancel requests for delivery details and routes each result to the attached
 * view. Both methods build an empty JSON body, create a SaasProtocol service from the shared
 * Retrofit wrapper and enqueue the call, so results arrive later through a callback. The response
 * body is parsed into a ResponseEntity, and its code is compared with the success code to choose
 * the success or failure view method. When the view is detached, the callbacks return early.
 */
package com.renvanix.warehous.modules.saas.modules.application.delivery.details;

import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.saas.api.RetrofitWrapper;
import com.renvanix.warehous.modules.saas.api.SaasProtocol;
import com.renvanix.warehous.modules.saas.api.SaasResponseWrapper;
import com.renvanix.warehous.modules.saas.entity.DeliveryEntity;
import com.renvanix.warehous.modules.saas.entity.ResponseEntity;
import com.renvanix.warehous.utils.GsonUtil;
import com.renvanix.warehous.utils.UIUtils;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ArrangeDeliveryDetailsPresenter extends
        BasePresenter<ArrangeDeliveryDetailsContract.View> implements ArrangeDeliveryDetailsContract.Presenter {
    /**
     * Media type for the empty request bodies; the request data travels in the other call
     * argument.
     */
    private final MediaType JSON = MediaType.parse("application/json-patch+json; charset=utf-8");

    @Inject
    public ArrangeDeliveryDetailsPresenter(){

    }

    @Override
    public void loadDeliveryDetailList(String id) {
        RequestBody body = RequestBody.create(JSON, "");
        SaasProtocol protocol = RetrofitWrapper.getInstance().create(SaasProtocol.class);
        // The parameter is named id, but the screen passes the delivery number.
        Call<ResponseBody> call = protocol.getDeliveryDetailListByDeliveryId(body,id);
        call.enqueue(new Callback<ResponseBody>(){
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try{
                    // Checked first because the screen may be gone by the time the response
                    // arrives.
                    if(getView() == null) return;
                    getView().showContent();
                    // Any exception here, such as a missing body on an error status, a parse error
                    // or a failed string read, lands in the catch below and is reported through
                    // loadFaild.
                    ResponseEntity responseEntity = SaasResponseWrapper.getResponseEntity(response.body().string());
                    if(SaasResponseWrapper.MSG_CODE_SUCESS == responseEntity.getCode()){
                        // The data part is parsed as a JSON array of DeliveryEntity.
                        List<DeliveryEntity> dataList = GsonUtil.parseJsonArrayWithGson(responseEntity.getData(),DeliveryEntity.class);
                        getView().loadSuccess(dataList);
                    }else{
                        getView().loadFaild(responseEntity.getMessage());
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                    if(getView() != null) getView().loadFaild(e.getMessage());
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if(getView() == null) return;
                // Transport failures go to showError, which on the details screen also stops the
                // refresh spinner.
                getView().showError(t.getMessage());
            }
        });
    }

    @Override
    public void submitCancleDelivery(String deliveryDetailId) {
        // Called before any null check, so the view must be attached when a cancel is submitted.
        getView().showSubmitLoading();
        RequestBody body = RequestBody.create(JSON, "");
        SaasProtocol protocol = RetrofitWrapper.getInstance().create(SaasProtocol.class);
        Call<ResponseBody> call = protocol.reduceDestDeliveryDetail(body,deliveryDetailId);
        call.enqueue(new Callback<ResponseBody>(){
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try{
                    if(getView() == null) return;
                    getView().showContent();
                    ResponseEntity responseEntity = SaasResponseWrapper.getResponseEntity(response.body().string());
                    // Only a success code triggers submitSuccess, which removes the row locally on
                    // the screen.
                    if(SaasResponseWrapper.MSG_CODE_SUCESS == responseEntity.getCode()){
                        getView().submitSuccess();
                    }else{
                        getView().submitFail(responseEntity.getMessage());
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                    if(getView() != null) getView().submitFail(e.getMessage());
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if(getView() == null) return;
                // A transport failure dismisses the loading and shows the message; submitFail is not called.
                getView().showContent();
                UIUtils.showMsg(getView().getContext(),t.getMessage());
            }
        });
    }

}
