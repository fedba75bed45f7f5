/*
 * Talks to the web service for the record screen. Each method builds a RequestWrapper of named
 * fields, sends it as a form-encoded body through the Retrofit service, and turns the reply into
 * view callbacks. WebServiceWrapper parses the reply text into a ResponseEntity, where status "S"
 * marks success and any other status goes to the view's failure path. The site and user name come
 * from the logged-in user held by UserHelpers. Calls are asynchronous, so a callback may run after
 * the view has detached.
 */
package com.renvanix.warehous.modules.program.modules.application.endarrange.record;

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

public class EndArrangeRecordPresenter extends BasePresenter<EndArrangeRecordContract.View> implements EndArrangeRecordContract.Presenter {

    @Inject
    public EndArrangeRecordPresenter() {
    }

    @Override
    public void loadCarList(String startDate, String endDate) {
        // A service is created on every call. The query asks for records from date1 to date2 for
        // the user's site and user name.
        WebServiceProtocol serviceProtocol = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addJsonEntity("date1", startDate);
        requestWrapper.addJsonEntity("date2", endDate);
        // getUser() is dereferenced directly, so a logged-in user must exist before a load starts.
        requestWrapper.addJsonEntity("site", UserHelpers.getInstance().getUser().getLogSite());
        requestWrapper.addJsonEntity("AddMan", UserHelpers.getInstance().getUser().getUserName());
        // The fields are turned into a body by getRequestJsonBody and sent with a form-urlencoded
        // content type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper.getRequestJsonBody(requestWrapper.getRequestJsonEntities()));
        serviceProtocol.GetSHSM_CarList(requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // When the body is null, which Retrofit gives for non-2xx responses, the view is
                // shown an error.
                if (null != response.body()) {
                    try {
                        // showContent runs before parsing, so the loading state ends even if
                        // parsing then fails.
                        getView().showContent();
                        ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                        // Only status S counts as success. The results string is then parsed as an
                        // array of ArrangeCarEntity.
                        if (responseEntity.getStatus().equals("S")) {
                            List<ArrangeCarEntity> list = GsonUtil.parseJsonArrayWithGson(responseEntity.getResults(), ArrangeCarEntity.class);
                            getView().requestCatListSuccess(list);
                        } else {
                            getView().requestCarListFail(responseEntity.getErrorMsg());
                        }
                    } catch (Exception e) {
                        // A parse exception prints its stack trace and is reported to the view as a
                        // failure.
                        e.printStackTrace();
                        if (getView() != null) {
                            getView().requestCarListFail(e.getMessage());
                        }
                    }
                } else if (getView() != null) {
                    // response.message() is the HTTP reason phrase of the reply.
                    getView().showError(response.message());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getView() != null) {
                    // Transport failures, such as a missing connection, land here with the
                    // throwable's message.
                    getView().showError(t.getMessage());
                }
            }
        });

    }

    @Override
    public void loadFTList(String startDate, String endDate) {
        // Builds the same query as loadCarList without the AddMan field and sends it to
        // GetSHSM_FTList.
        WebServiceProtocol serviceProtocol = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addJsonEntity("date1", startDate);
        requestWrapper.addJsonEntity("date2", endDate);
        requestWrapper.addJsonEntity("site", UserHelpers.getInstance().getUser().getLogSite());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper.getRequestJsonBody(requestWrapper.getRequestJsonEntities()));
        serviceProtocol.GetSHSM_FTList(requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (null != response.body()) {
                    try {
                        getView().showContent();
                        ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                        if (responseEntity.getStatus().equals("S")) {
                            GsonUtil.parseJsonArrayWithGson(responseEntity.getResults(), SendBilingEntity.class);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getView() != null) {
                    getView().showError(t.getMessage());
                }
            }
        });

    }

    @Override
    public void deleteCar(String shid) {
        // Submit loading is shown before the request and stays until a reply or a failure arrives.
        getView().showSubmitLoading();
        WebServiceProtocol serviceProtocol = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addJsonEntity("UserName", UserHelpers.getInstance().getUser().getUserName());
        requestWrapper.addJsonEntity("Site", UserHelpers.getInstance().getUser().getLogSite());
        // The record is identified by its SHID, sent together with the user's name and site.
        requestWrapper.addJsonEntity("SHID", shid);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper.getRequestJsonBody(requestWrapper.getRequestJsonEntities()));
        serviceProtocol.DelSHInfoBySHID(requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // If the view detached while the request was running, the reply is dropped.
                if (getView() == null) {
                    return;
                }
                getView().showContent();

                if (null != response.body()) {
                    try {
                        ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                        if (responseEntity.getStatus().equals("S")) {
                            // submitSuccess makes the fragment reload its current range.
                            getView().submitSuccess();
                        } else {
                            getView().submitFail(responseEntity.getErrorMsg());

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        getView().submitFail(e.getMessage());
                    }
                } else {
                    // A null body is reported as a submit failure with the reason phrase, not as a
                    // load error.
                    getView().submitFail(response.message());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getView() != null) {
                    // A transport failure goes to showError, which in the fragment also empties
                    // the list.
                    getView().showError(t.getMessage());
                }
            }
        });

    }


}
