/*
 * Sends four web-service requests asynchronously through Retrofit and passes the parsed results or
 * errors to the attached view. Each method builds its request with RequestWrapper, posts it as a
 * form-encoded body and enqueues it. Each response is decoded into a ResponseEntity, and a status
 * of "S" counts as success. loadSHList sends a single flat shid entry. The other three send the
 * user name and site, with their own arguments nested as a JSON string under "Params". Three
 * methods show a loading state before sending and clear it with showContent on every branch that
 * reaches the view.
 */
package com.renvanix.warehous.modules.program.modules.application.endarrange.sign;

import com.google.gson.JsonObject;
import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.ImgEntity;
import com.renvanix.warehous.modules.program.entity.ResponseEntity;
import com.renvanix.warehous.modules.program.entity.SignEntity;
import com.renvanix.warehous.modules.program.entity.VehicleDetailsEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.utils.AppUtils;
import com.renvanix.warehous.utils.DateUtil;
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

public class EndArrangeTrainSignPresenter extends BasePresenter<EndArrangeTrainSignContract.View> implements EndArrangeTrainSignContract.Presenter {

    /**
     * Has no dependencies, so Dagger can build it directly. The view is attached later through
     * BasePresenter.
     */
    @Inject
    public EndArrangeTrainSignPresenter() {

    }

    @Override
    public void loadSHList(String shId) {
        // A service proxy is created on each call from the RetrofitWrapper singleton.
        WebServiceProtocol webService = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        // Uses the flat entity form, addEntity with getRequestEntities, instead of the JSON form
        // the other requests use.
        requestWrapper.addEntity("shid", shId);

        // enqueue returns at once. The result arrives in one of the two callbacks below.
        webService.GetSHInfoEntryList(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper.getRequestBody(requestWrapper.getRequestEntities()))).enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Retrofit gives a null body for non-2xx responses, which is reported as a failed
                // load.
                if (response.body() != null){
                    try {
                        // Content is shown before parsing, so the list state is restored even when
                        // the server reports a failure.
                        getView().showContent();
                        ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                        if (responseEntity.getStatus().equals("S")){
                            // Results must be a JSON array. Each element becomes one
                            // VehicleDetailsEntity.
                            List<VehicleDetailsEntity> list = GsonUtil.parseJsonArrayWithGson(responseEntity.getResults(), VehicleDetailsEntity.class);
                            getView().requestListSuccess(list);
                        }else{
                            // A non-"S" status shows the empty state and passes the server's error
                            // message on.
                            getView().showLoadEmpty();
                            getView().requestListFail(responseEntity.getErrorMsg());
                        }
                    } catch (Exception e) {
                        // Parse or read errors are only printed. The view receives no list
                        // callback in this case.
                        e.printStackTrace();
                    }
                } else if (getView() != null) {
                    getView().showLoadEmpty();
                    getView().requestListFail(response.message());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport failures, such as no connection or a timeout, reach the view as an
                // error carrying the throwable's message.
                if (getView() != null) {
                    getView().showError(t.getMessage());
                }
            }
        });
    }

    @Override
    public void submitArrangeEntry(String shId, String ftId) {
        // Shows the loading state first. Every branch below that reaches the view calls
        // showContent to clear it.
        getView().showSubmitLoading();
        WebServiceProtocol webService = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        // The logged-in user must exist, because its name and site are read here without a check.
        requestWrapper.addJsonEntity("UserName",
                UserHelpers.getInstance().getUser().getUserName());
        requestWrapper.addJsonEntity("Site",
                UserHelpers.getInstance().getUser().getLogSite());
        // SHID and FTID go in a separate wrapper whose JSON is nested under "Params", rather than
        // sitting at the top level.
        RequestWrapper paramsWrapper = new RequestWrapper();
        paramsWrapper.addJsonEntity("SHID", shId);
        paramsWrapper.addJsonEntity("FTID", ftId);

        requestWrapper.addJsonEntity("Params", paramsWrapper.getParamsJson());
        webService.SubmitSHInfo_CarEntry_App(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                WebServiceWrapper.getRequestJsonBody(requestWrapper.getRequestJsonEntities()))).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.body() != null){
                    try {
                        getView().showContent();
                        ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                        // The comparison starts from the constant, so a null status counts as a
                        // failure instead of throwing.
                        if ("S".equals(responseEntity.getStatus())) {
                            // An "S" status with null results produces no further callback. The
                            // view only returns to its content state.
                            if (responseEntity.getResults() != null) {
                                JsonObject resultJson = GsonUtil.toJsonObject(GsonUtil.toJsonContent(responseEntity.getResults()));
                                // Results must carry an int addstatus. For example,
                                // {"addstatus":1,"ft":{...}} leads to submitSuccess, while
                                // {"addstatus":0,"msg":"text"} shows "text" through
                                // UIUtils.showMsg.
                                int addstatus = resultJson.get("addstatus").getAsInt();
                                if (addstatus == 1){//提交成功
                                    SignEntity signEntity = GsonUtil.parseJsonWithGson(resultJson.get("ft").getAsJsonObject(),
                                            SignEntity.class);
                                    getView().submitSuccess();
                                }else{
                                    UIUtils.showMsg(getView().getContext(), resultJson.get("msg").getAsString());
                                }
                            }
                        } else {
                            // A non-"S" status reports the server's error message as a submit
                            // failure.
                            getView().submitFail(responseEntity.getErrorMsg());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (getView() != null) {
                    // With a null body, the HTTP reason phrase from response.message() is reported
                    // as a submit failure.
                    getView().showContent();
                    getView().submitFail(response.message());
                }


            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if(getView()!=null){
                    // The loading state is cleared before the transport error is shown.
                    getView().showContent();
                    getView().showError(t.getMessage());
                }
            }
        });
    }

    @Override
    public void deleteArrangeBill(String shId, String ftId) {
        // Builds the same request shape as submitArrangeEntry but calls the delete endpoint. Only
        // the status is checked, and no results are parsed.
        getView().showSubmitLoading();
        WebServiceProtocol webService = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addJsonEntity("UserName",
                UserHelpers.getInstance().getUser().getUserName());
        requestWrapper.addJsonEntity("Site",
                UserHelpers.getInstance().getUser().getLogSite());
        RequestWrapper paramsWrapper = new RequestWrapper();
        paramsWrapper.addJsonEntity("SHID", shId);
        paramsWrapper.addJsonEntity("FTID", ftId);

        requestWrapper.addJsonEntity("Params", paramsWrapper.getParamsJson());
        webService.DelSHEntryBySHIDAndFTID(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                WebServiceWrapper.getRequestJsonBody(requestWrapper.getRequestJsonEntities()))).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.body() != null){
                    try {
                        getView().showContent();
                        ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                        if ("S".equals(responseEntity.getStatus())) {
                            // Deletion reports through submitSuccess too, so the view cannot tell
                            // from the callback alone which of the two operations finished.
                            getView().submitSuccess();
                        } else {
                            getView().submitFail(responseEntity.getErrorMsg());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (getView() != null) {
                    getView().showContent();
                    // With a null body, the HTTP reason phrase is reported as a failure.
                    getView().submitFail(response.message());
                }


            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if(getView()!=null){
                    getView().showContent();
                    getView().showError(t.getMessage());
                }
            }
        });
    }

    @Override
    public void getPic(String id, String type) {
        // Uses the loading variant that cannot be cancelled, unlike the submit and delete calls.
        getView().showSubmitNoCancelLoading();
        WebServiceProtocol webService = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addJsonEntity("UserName",
                UserHelpers.getInstance().getUser().getUserName());
        requestWrapper.addJsonEntity("UserID",
                UserHelpers.getInstance().getUser().getUserId());
        requestWrapper.addJsonEntity("RoleID",
                UserHelpers.getInstance().getUser().getRoleId());
        requestWrapper.addJsonEntity("Site",
                UserHelpers.getInstance().getUser().getLogSite());
        // The app version is read through the view's context, so a view must be attached before
        // this call.
        requestWrapper.addJsonEntity("Ver", AppUtils.getVersion(getView().getContext()));
        requestWrapper.addJsonEntity("DeviceInfo", "");
        requestWrapper.addJsonEntity("ApiName", "");
        // OperTime is the current date, as formatted by DateUtil.
        requestWrapper.addJsonEntity("OperTime", DateUtil.getCurrentDate());
        RequestWrapper paramsWrapper = new RequestWrapper();
        // The id argument travels as FTID and the type argument as IMGType.
        paramsWrapper.addJsonEntity("FTID", id);
        paramsWrapper.addJsonEntity("IMGType", type);

        requestWrapper.addJsonEntity("Params", paramsWrapper.getParamsJson());
        webService.GetImageListV2(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                WebServiceWrapper.getRequestJsonBody(requestWrapper.getRequestJsonEntities()))).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // If the view has been detached, the response is dropped before any view call.
                if (getView() == null) {
                    return;
                }
                getView().showContent();
                try {
                    // A null body makes this call throw, and that case is handled in the catch
                    // below.
                    ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                    if (responseEntity.getStatus().equals("S")) {
                        // Results must be a JSON array. Each element becomes one ImgEntity.
                        List<ImgEntity> list = GsonUtil.parseJsonArrayWithGson(responseEntity.getResults(), ImgEntity.class);
                        getView().requestImgListSuccess(list);
                    } else {
                        if(getView()!=null){
                            getView().showError(responseEntity.getErrorMsg());
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    if (getView() != null) {
                        // Picks the message to show: with a null body it shows response.message(),
                        // the HTTP reason; otherwise it shows the exception's message, for example
                        // from a parse failure.
                        getView().showError(response.body() == null ? response.message() : e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if(getView()!=null){
                    // The loading state is cleared before the transport error is shown.
                    getView().showContent();
                    getView().showError(t.getMessage());
                }

            }
        });
    }
}
