/*
 * Sends an edited transfer record to the server and reports the outcome to the attached view.
 * submitTransfer copies a fixed set of keys from the caller's map into a RequestWrapper,
 * serializes them through WebServiceWrapper and posts them to the FTTransfer endpoint without
 * blocking. The Retrofit callback then moves the view from the loading state to content plus a
 * success or failure report, or to an error state.
 */
package com.renvanix.warehous.modules.program.modules.application.transfer.edit;

import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.ResponseEntity;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransferEditPresenter extends BasePresenter<TransferEditContract.View> implements TransferEditContract.Presenter {

    @Inject
    public TransferEditPresenter() {
    }

    /**
     * Each key is read from param under the same name it is sent with, so a key absent from the
     * map passes null to addJsonEntity. The method returns as soon as the call is queued, and the
     * view hears the result later.
     */
    @Override
    public void submitTransfer(Map<String, String> param) {
        // The loading state starts before the request is built. showContent, which runs after
        // a body arrives, or showError replaces it.
        getView().showSubmitLoading();
        WebServiceProtocol webServiceProtocol = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);

        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addJsonEntity("FTID", param.get("FTID"));//中转出发Id
        requestWrapper.addJsonEntity("TranNo", param.get("TranNo"));//中转水单号
        requestWrapper.addJsonEntity("TranName", param.get("TranName"));//中转公司
        requestWrapper.addJsonEntity("LcalTel", param.get("LcalTel"));
        requestWrapper.addJsonEntity("TranMan", param.get("TranMan"));
        requestWrapper.addJsonEntity("ArriveTel", param.get("ArriveTel"));
        requestWrapper.addJsonEntity("FTCash", param.get("FTCash"));
        requestWrapper.addJsonEntity("FTBack", param.get("FTBack"));
        requestWrapper.addJsonEntity("FTMonth", param.get("FTMonth"));
        requestWrapper.addJsonEntity("FTAdvance", param.get("FTAdvance"));
        requestWrapper.addJsonEntity("TRemark", param.get("TRemark"));
        requestWrapper.addJsonEntity("TranType", param.get("TranType"));
        requestWrapper.addJsonEntity("TIsBack", param.get("TIsBack"));

        String paramStr = WebServiceWrapper.getRequestJsonBody(requestWrapper.getRequestJsonEntities());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), paramStr);
        // enqueue runs the call in the background, and the view is only told the outcome when one
        // of the two callbacks below fires.
        webServiceProtocol.FTTransfer(requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Retrofit leaves body() null for unsuccessful HTTP codes, and then the error is
                // shown.
                if (response.body() != null) {
                    try {
                        getView().showContent();
                        ResponseEntity responseEntity =
                            WebServiceWrapper.getResponseEntity(response.body().string());
                        // Only a status of exactly "S" counts as success; any other value sends
                        // the server's error text to submitFail, and a null status throws here and
                        // lands in the catch below.
                        if (responseEntity.getStatus().equals("S")) {
                            getView().submitSuccess();
                        } else {
                            getView().submitFail(responseEntity.getErrorMsg());
                        }
                    } catch (Exception e) {
                        // The catch covers both reading the body, which can throw an IOException,
                        // and parsing it; the exception's own message, possibly null, becomes the
                        // failure text.
                        e.printStackTrace();
                        if (getView() != null) {
                            getView().submitFail(e.getMessage());
                        }
                    }
                } else if (getView() != null) {
                    // Both calls get the HTTP status message, so the view leaves the loading state
                    // and also learns that the submit failed.
                    getView().showError(response.message());
                    getView().submitFail(response.message());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A transport failure such as no connection or a timeout only reaches showError;
                // submitFail is not called on this path.
                if (getView() != null) {
                    getView().showError(t.getMessage());
                }
            }
        });
    }
}
