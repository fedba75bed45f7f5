/*
 * Sends requests to the web service and routes each asynchronous reply to the attached view. Each
 * method fills a RequestWrapper with parameters, turns them into a url-encoded request body, and
 * enqueues one call on a service obtained from the RetrofitWrapper singleton. In onResponse, the
 * body text becomes a ResponseEntity. A status of "S" selects the success callback, and any other
 * status passes getErrorMsg() to the view. Transport failures reach the view through showError.
 * The four submit methods first call showSubmitLoading, and every reply calls showContent before
 * its outcome so the loading state is cleared whichever branch follows.
 */
package com.renvanix.warehous.modules.program.modules.application.orderdriver.unload;

import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.ResponseEntity;
import com.renvanix.warehous.modules.program.entity.SignEntity;
import com.renvanix.warehous.modules.program.entity.VehicleDetailsEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.utils.GsonUtil;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DriverOrderUnloadPrsenter extends BasePresenter<DriverOrderUnloadContract.View>
        implements DriverOrderUnloadContract.Presenter{

    @Inject
    public DriverOrderUnloadPrsenter(){
    }

    @Override
    public void loadEntryList(String VId) {
        // A fresh service proxy is created on each call; no service or request state is kept
        // between methods.
        WebServiceProtocol apiProtocol = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper requestParams = new RequestWrapper();
        requestParams.addEntity("vid",VId);

        // The form body is built from the wrapper's entities, so the server sees a single field
        // named "vid".
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                WebServiceWrapper.getRequestBody(requestParams.getRequestEntities()));
        apiProtocol.GetVStartEntryList(requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The reply can arrive after the view has detached, so the reply is dropped rather
                // than delivered to a missing view.
                if (getView() == null)
                    return;

                getView().showContent();
                // Retrofit leaves body() null for non-2xx replies; that is reported as a list failure.
                if (response.body() != null) {
                    try {
                        // string() reads the whole body at once and can throw IOException, which
                        // the catch below turns into loadListFail.
                        ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());

                        if(responseEntity.getStatus().equals("S")){
                            // Results are parsed as a JSON array, giving one VehicleDetailsEntity
                            // per element.
                            List<VehicleDetailsEntity> loadEntities = GsonUtil.parseJsonArrayWithGson(
                                    responseEntity.getResults(),VehicleDetailsEntity.class);
                            getView().loadListSuccess(loadEntities);

                        }else{
                            // A non-"S" status shows the empty state before the error message, so
                            // the list area does not keep stale rows.
                            getView().showLoadEmpty();
                            getView().loadListFail(responseEntity.getErrorMsg());
                        }
                    } catch (IOException e) {
                        // A failed body read is logged and reported as a list failure.
                        e.printStackTrace();
                        getView().loadListFail(e.getMessage());
                    }
                } else {
                    getView().loadListFail(response.message());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getView() == null)
                    return;

                // Reached only when no HTTP reply exists, for example on a timeout or a connection
                // error.
                getView().showError(t.getMessage());
            }
        });
    }

    @Override
    public void pushDischargeCargo(String VId, String userName, String site,String loadStatus) {
        getView().showSubmitLoading();
        WebServiceProtocol protocol = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper wrapper = new RequestWrapper();
        // Unlike submitArriveData, the user name comes from the caller rather than from
        // UserHelpers.
        wrapper.addEntity("vid",VId);
        wrapper.addEntity("username",userName);
        wrapper.addEntity("site",site);
        wrapper.addEntity("loadstatus",loadStatus);
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                WebServiceWrapper.getRequestBody(wrapper.getRequestEntities()));

        protocol.VStartArriveXH(requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (getView() == null)
                    return;
                try {
                    getView().showContent();
                    // A null body means a non-2xx reply, so the HTTP status message is reported
                    // and parsing is skipped by the return.
                    if (response.body() == null) {
                        getView().submitFail(response.message());
                        return;
                    }
                    ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                    if(responseEntity.getStatus().equals("S")){
                        getView().submitXhSuccess();
                    }else{
                        getView().submitFail(responseEntity.getErrorMsg());
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getView() == null)
                    return;

                getView().showError(t.getMessage());
            }
        });
    }

    @Override
    public void submitArriveData(String VId, String site) {
        getView().showSubmitLoading();
        WebServiceProtocol wrapper = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper requestParams = new RequestWrapper();
        // The user name is read from the logged-in user at call time, so a user must be stored in
        // UserHelpers before this method runs.
        requestParams.addEntity("username", UserHelpers.getInstance().getUser().getUserName());
        requestParams.addEntity("vid",VId);
        requestParams.addEntity("site",site);

        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                WebServiceWrapper.getRequestBody(requestParams.getRequestEntities()));


        wrapper.VStartArriveConfim(requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (getView() == null)
                    return;
                try {
                    getView().showContent();
                    if (response.body() == null) {
                        getView().submitFail(response.message());
                        return;
                    }
                    ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                    if(responseEntity.getStatus().equals("S")){
                        // This uses the base view's submitSuccess, not submitXhSuccess, so the
                        // view can tell an arrival confirmation apart from an unload submit.
                        getView().submitSuccess();
                    }else{
                        getView().submitFail(responseEntity.getErrorMsg());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getView() == null)
                    return;

                getView().showError(t.getMessage());
            }
        });
    }

    @Override
    public void changeBillFtid(String ftid, String lEndSite) {
        getView().showSubmitLoading();
        WebServiceProtocol protocol = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper wrapper = new RequestWrapper();
        // These keys are capitalised and go through addJsonEntity, unlike the lowercase form
        // fields used by the other methods.
        wrapper.addJsonEntity("FTID", ftid);
        wrapper.addJsonEntity("UserName", UserHelpers.getInstance().getUser().getUserName());
        wrapper.addJsonEntity("Site", UserHelpers.getInstance().getUser().getLogSite());
        wrapper.addJsonEntity("LEndSite",lEndSite);

        // The body comes from getRequestJsonBody but is still sent with the url-encoded media
        // type.
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                WebServiceWrapper.getRequestJsonBody(wrapper.getRequestJsonEntities()));

        protocol.UpdateFTLEndSite(requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    getView().showContent();
                    ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                    if(responseEntity.getStatus().equals("S")){
                        getView().changeSuccess();
                    }else{
                        getView().submitFail(responseEntity.getErrorMsg());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    if (getView() != null)
                        getView().submitFail(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getView() == null)
                    return;

                getView().showError(t.getMessage());
            }
        });
    }

    @Override
    public void queryFtid(String ftid) {
        getView().showSubmitLoading();
        WebServiceProtocol protocol = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper wrapper = new RequestWrapper();
        wrapper.addEntity("ftid", ftid);
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                WebServiceWrapper.getRequestBody(wrapper.getRequestEntities()));


        // The ftid travels as a single form field named "ftid".
        protocol.GetFTInfo(requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    getView().showContent();
                    ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());

                    // "S".equals tolerates a null status, which falls through to the error branch
                    // instead of throwing.
                    if ("S".equals(responseEntity.getStatus())) {
                        // Results are serialised back to JSON text and then parsed as one
                        // SignEntity object, unlike the array parse in loadEntryList.
                        SignEntity signEntity = GsonUtil.parseJsonWithGson (
                                GsonUtil.toJsonContent(responseEntity.getResults()),SignEntity.class);
                        getView().querySuccess(signEntity);
                    } else {
                        getView().submitFail(responseEntity.getErrorMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (getView() != null)
                        getView().submitFail(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getView() == null)
                    return;

                getView().showError(t.getMessage());
            }
        });
    }
}
