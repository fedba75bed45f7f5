/*
 * Sends three requests for the arrange-record screen and reports each outcome to the attached
 * view. Each method builds a RequestWrapper of named values that includes the logged-in user's
 * site. It wraps the resulting JSON in a request body and enqueues a Retrofit call on
 * WebServiceProtocol. The callbacks parse the body into a ResponseEntity. A status of "S" means
 * success, and the results are then turned into an entity list. Any other status, a missing body,
 * an exception or a network failure goes to the view's fail or error method. Because the callbacks
 * run later, each one checks getView() for null before touching the view.
 */
package com.renvanix.warehous.modules.program.modules.application.arrange.record;

import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.ArrangeCarEntity;
import com.renvanix.warehous.modules.program.entity.ResponseEntity;
import com.renvanix.warehous.modules.program.entity.SendBilingEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.utils.GsonUtil;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ArrangeRecordPresenter extends BasePresenter<ArrangeRecordContract.View> implements ArrangeRecordContract.Presenter {

    @Inject
    public ArrangeRecordPresenter() {
    }

    @Override
    public void loadCarList(String startDate, String endDate) {
        WebServiceProtocol webServiceProtocol = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addJsonEntity("date1", startDate);
        requestWrapper.addJsonEntity("date2", endDate);
        // If getUser() returned null, this chained call would throw before any request is sent.
        requestWrapper.addJsonEntity("site", UserHelpers.getInstance().getUser().getLogSite());
        // The JSON text from getRequestJsonBody is sent under a form-urlencoded content type
        // rather than application/json.
        RequestBody aParam = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                WebServiceWrapper.getRequestJsonBody(requestWrapper.getRequestJsonEntities()));
        Call<ResponseBody> call = webServiceProtocol.GetSHSM_CarList(aParam);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Retrofit leaves body() null for non-2xx responses, and that case is shown
                // through showError with the HTTP status message.
                if (response.body() != null) {
                    try {
                        // Returning here skips parsing when no view is attached, since nothing
                        // would display the result.
                        if (getView() == null) return;
                        // showContent runs before the status check, so the loading state ends
                        // whether the server reports success or not.
                        getView().showContent();
                        // string() reads and consumes the whole body; an IO or parse error here
                        // lands in the catch below.
                        ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                        // Only the exact status "S" counts as success; a null status throws a
                        // NullPointerException here, which the catch reports as a list failure.
                        if (responseEntity.getStatus().equals("S")) {
                            List<ArrangeCarEntity> sendBilingEntities = GsonUtil.parseJsonArrayWithGson(responseEntity.getResults(), ArrangeCarEntity.class);
                            getView().requestCatListSuccess(sendBilingEntities);
                        } else {
                            getView().requestCarListFail(responseEntity.getErrorMsg());
                        }
                    } catch (Exception e) {
                        // Exceptions from reading, parsing or the view's own callbacks are
                        // reported through requestCarListFail with their message, which may itself
                        // be null.
                        e.printStackTrace();
                        if (getView() != null)
                            getView().requestCarListFail(e.getMessage());
                    }
                } else if (getView() != null) {
                    getView().showError(response.message());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport errors such as a lost connection or a timeout go to showError rather
                // than to the list-fail method.
                if (getView() != null)
                    getView().showError(t.getMessage());
            }
        });
    }

    @Override
    public void loadFTList(String startDate, String endDate) {
        WebServiceProtocol webServiceProtocol = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addJsonEntity("date1", startDate);
        requestWrapper.addJsonEntity("date2", endDate);
        requestWrapper.addJsonEntity("site", UserHelpers.getInstance().getUser().getLogSite());
        RequestBody aParam = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                WebServiceWrapper.getRequestJsonBody(requestWrapper.getRequestJsonEntities()));
        Call<ResponseBody> call = webServiceProtocol.GetSHSM_FTList(aParam);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.body() != null) {
                    try {
                        if (getView() == null) return;
                        getView().showContent();
                        ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                        if (responseEntity.getStatus().equals("S")) {
                            List<SendBilingEntity> sendBilingEntities = GsonUtil.parseJsonArrayWithGson(responseEntity.getResults(), SendBilingEntity.class);
                            getView().requestFTListSuccess(sendBilingEntities);
                        } else {
                            getView().requestFTListFail(responseEntity.getErrorMsg());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (getView() != null)
                            getView().requestFTListFail(e.getMessage());
                    }
                } else if (getView() != null) {
                    getView().showError(response.message());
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
    public void deleteCar(String carNo) {
        // This runs synchronously on the caller's thread, so a view must be attached when
        // deleteCar is called; the loading state it shows is ended by showContent when a response
        // arrives.
        getView().showSubmitLoading();
        WebServiceProtocol webServiceProtocol = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addJsonEntity("UserName", UserHelpers.getInstance().getUser().getUserName());
        requestWrapper.addJsonEntity("Site", UserHelpers.getInstance().getUser().getLogSite());
        requestWrapper.addJsonEntity("SHID", carNo);
        RequestBody aParam = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                WebServiceWrapper.getRequestJsonBody(requestWrapper.getRequestJsonEntities()));
        Call<ResponseBody> call = webServiceProtocol.DelSHInfoBySHID(aParam);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Here showContent runs before the body check, so it also runs for a response with
                // no body.
                if (getView() == null) return;
                getView().showContent();
                if (response.body() != null) {
                    try {
                        ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                        if (responseEntity.getStatus().equals("S")) {
                            getView().submitSuccess();
                        } else {
                            getView().submitFail(responseEntity.getErrorMsg());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (getView() != null)
                            getView().submitFail(e.getMessage());
                    }
                } else {
                    // Unlike the load methods, a missing body is reported as a submit failure
                    // rather than through showError.
                    getView().submitFail(response.message());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A transport failure still goes to showError, not submitFail.
                if (getView() != null)
                    getView().showError(t.getMessage());
            }
        });
    }
}
