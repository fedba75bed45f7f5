/*
 * Sends one exception's handling details to the web service and reports the outcome to the
 * attached view. submitParams shows a non-cancelable loading state, packs the four values into a
 * request body and enqueues the call. The callback clears the loading state and parses the reply,
 * then maps a status of S to submitSuccess and anything else to submitFail with the server
 * message.
 */
package com.renvanix.warehous.modules.program.modules.application.exception.edit;

import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.ResponseEntity;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExceptionEditPresenter extends BasePresenter<ExceptionContract.View> implements ExceptionContract.Presenter {
    @Inject
    public ExceptionEditPresenter() {
    }

    @Override
    public void submitParams(String errorId, String status, String man, String result) {
        getView().showSubmitNoCancelLoading();
        WebServiceProtocol webService = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        // The four keys sent are ErrorID, DStatus, DMan and DResult.
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addJsonEntity("ErrorID", errorId);
        requestWrapper.addJsonEntity("DStatus", status);
        requestWrapper.addJsonEntity("DMan", man);
        requestWrapper.addJsonEntity("DResult", result);
        MediaType mediaType = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");
        RequestBody requestBody = RequestBody.create(mediaType, WebServiceWrapper.getRequestJsonBody(requestWrapper.getRequestJsonEntities()));
        Call<ResponseBody> request = webService.FTErrorDeal(requestBody);

        // enqueue runs the request off the calling thread; on Android, Retrofit delivers both
        // callbacks on the main thread, so they may touch the view.
        request.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    getView().showContent();
                    // Retrofit gives a null body for non-2xx replies, so string() then throws and
                    // the catch reports it through submitFail.
                    String body = response.body().string();
                    ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(body);
                    if ("S".equals(responseEntity.getStatus())) {
                        getView().submitSuccess();
                    } else {
                        getView().submitFail(responseEntity.getErrorMsg());
                    }
                } catch (Exception e) {
                    // Parsing or view errors here are logged and reported to the view, if still
                    // attached.
                    e.printStackTrace();
                    if (getView() != null) getView().submitFail(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network or conversion failures go to showError rather than submitFail, and only
                // when a view is still attached.
                if (getView() != null) getView().showError(t.getMessage());
            }
        });
    }
}
