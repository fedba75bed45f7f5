/*
 * Fetches data for the dispatch form over Retrofit: a newly created transport and contract number
 * pair, and the insurance price list. Both calls are enqueued asynchronously. Each callback first
 * checks that a view is still attached, then unwraps the body with SaasResponseWrapper and
 * compares its code with the success code before parsing the payload and handing it to the view.
 * Non-success codes go to loadFaild, and network failures go to showError.
 */
package com.renvanix.warehous.modules.saas.modules.application.dispatch.info;

import com.google.gson.JsonObject;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.saas.api.RetrofitWrapper;
import com.renvanix.warehous.modules.saas.api.SaasProtocol;
import com.renvanix.warehous.modules.saas.api.SaasResponseWrapper;
import com.renvanix.warehous.modules.saas.entity.InsureEntity;
import com.renvanix.warehous.modules.saas.entity.ResponseEntity;
import com.renvanix.warehous.utils.GsonUtil;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;

public class DispatchInfoPresenter extends BasePresenter<DispatchInfoContract.View> implements DispatchInfoContract.Presenter {
    @Inject
    public DispatchInfoPresenter() {
    }

    @Override
    public void loadTransportNo() {
        // The request body is empty, and only its content type is set.
        RetrofitWrapper.getInstance().create(SaasProtocol.class).CreateTransportNoAndContractNo(RequestBody.create(MediaType.parse("application/json-patch+json; charset=utf-8"), "")
        ).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                try {
                    // The view may have been detached while the request was in flight.
                    if (getView() == null) return;
                    // Retrofit leaves body() null for a non-2xx status, and that case is reported
                    // with the HTTP message.
                    if (response.body() == null) {
                        getView().showError(response.message());
                        return;
                    }
                    ResponseEntity data = SaasResponseWrapper.getResponseEntity(response.body().string());
                    if (SaasResponseWrapper.MSG_CODE_SUCESS == data.getCode()) {
                        if (getView() != null) {
                            // Turns the data field back into JSON text and parses it into a
                            // JsonObject; the payload must contain both transportNo and
                            // contractNo.
                            JsonObject jsonObject = GsonUtil.toJsonObject(GsonUtil.toJsonContent(data.getData()));
                            getView().loadSuccess(jsonObject.get("transportNo").getAsString(), jsonObject.get("contractNo").getAsString());
                        }
                    } else
                        getView().loadFaild(data.getMessage());
                } catch (IOException e) {
                    // Only reading the body throws IOException here. It is logged, and the view
                    // gets no callback.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getView() != null)
                    getView().showError(t.getMessage());
            }
        });
    }

    @Override
    public void getInsurePriceData() {
        RetrofitWrapper.getInstance().create(SaasProtocol.class).GetInsurePriceList()
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                        if (getView() == null) return;
                        // showContent is called before parsing, on every response that reaches an
                        // attached view.
                        getView().showContent();
                        try {
                            // A null body makes this line throw, and the catch below turns that
                            // into showError.
                            ResponseEntity data = SaasResponseWrapper.getResponseEntity(response.body().string());
                            if (SaasResponseWrapper.MSG_CODE_SUCESS == data.getCode()) {
                                // Parses the data field straight into InsureEntity, whose price
                                // list feeds the fragment's insurance picker.
                                InsureEntity entity = GsonUtil.parseJsonWithGson(data.getData(), InsureEntity.class);
                                getView().loadInsureSuccess(entity);
                            } else
                                getView().loadFaild(data.getMessage());
                        } catch (Exception e) {
                            // Any exception, including a parse failure, is logged and reported
                            // to the view.
                            e.printStackTrace();
                            getView().showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        if (getView() == null) return;
                        getView().showError(t.getMessage());
                    }
                });
    }
}
