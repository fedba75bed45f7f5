/*
 * Presenter that sends order and user-lookup requests to a web service and reports each result
 * back to its view. Every public method builds the same envelope from the stored user (name, id,
 * role, site), the app version, an operation name and the current time. It nests its own Params
 * JSON inside that envelope and posts the whole text as a form-encoded body through a Retrofit
 * call made for that one request. Replies arrive asynchronously: status "S" leads to a success
 * callback on the view, other statuses to an error message, and transport failures to showError.
 */
package com.renvanix.warehous.modules.program.modules.application.transportationmanage.warehousein.add;

import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.PreOrderEntryEntity;
import com.renvanix.warehous.modules.program.entity.ResponseEntity;
import com.renvanix.warehous.modules.program.entity.VipEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.utils.AppUtils;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.GsonUtil;

import java.util.List;
import java.util.Map;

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

/**
 * The view comes from BasePresenter, and every method reads getView().getContext() while building
 * its request, so a view must be attached whenever one of them is called. The presenter keeps no
 * state of its own between calls.
 */
public class WarehouseInAddPresenter extends BasePresenter<WarehouseInAddContract.View>
        implements WarehouseInAddContract.Presenter {

    /**
     * The empty constructor is marked for injection so Dagger can build the presenter without
     * arguments.
     */
    @Inject
    public WarehouseInAddPresenter() {
    }

    @Override
    public void addPreOrder(Map<String, Object> user, List<PreOrderEntryEntity> entryEntities) {
        // A new service proxy is created on each call from the instance returned by
        // RetrofitWrapper.getInstance().
        WebServiceProtocol webService = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper wrapper = new RequestWrapper();
        // These envelope fields are read straight from the user held by UserHelpers, so a user
        // must already be stored before any request is built.
        wrapper.addJsonEntity("UserName", UserHelpers.getInstance().getUser().getUserName());
        wrapper.addJsonEntity("UserID", UserHelpers.getInstance().getUser().getUserId());
        wrapper.addJsonEntity("RoleID", UserHelpers.getInstance().getUser().getRoleId());
        wrapper.addJsonEntity("Site", UserHelpers.getInstance().getUser().getLogSite());
        // Ver is read through the view's context, which is why the view must be attached before
        // the call, not just when the reply arrives.
        wrapper.addJsonEntity("Ver", AppUtils.getVersion(getView().getContext()));
        wrapper.addJsonEntity("DeviceInfo", "");// 请求设备信息
        // ApiName names the operation inside the envelope; here it pairs with the PreOrderAdd
        // endpoint called below.
        wrapper.addJsonEntity("ApiName", "PreOrderAdd");
        wrapper.addJsonEntity("OperTime", DateUtil.getCurrentDate());

        RequestWrapper params = new RequestWrapper();
        try {
            // The map and list go through a Gson string so they become org.json values that
            // RequestWrapper can nest. For example, a map {Qty=2} becomes the object {"Qty":2},
            // and an empty entry list becomes [].
            params.addJsonEntity("PreOrder", new JSONObject(GsonUtil.toJsonContent(user)));
            params.addJsonEntity("PreOrderEntry", new JSONArray(GsonUtil.toJsonContent(entryEntities)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // All operation arguments travel as one nested JSON value under Params, next to the
        // envelope fields.
        wrapper.addJsonEntity("Params", params.getParamsJson());

        // WebServiceWrapper turns the envelope entities into the request text, which is sent with
        // a form-urlencoded content type.
        Call<ResponseBody> call = webService.PreOrderAdd(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8")
                , WebServiceWrapper.getRequestJsonBody(wrapper.getRequestJsonEntities())));
        // enqueue runs the call asynchronously, so this method returns before either callback
        // fires.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // showContent runs before any branch, so the view leaves its loading display
                    // whatever the outcome.
                    getView().showContent();
                    // body() is null for non-2xx HTTP responses, so those are reported through
                    // submitFail before the body is read.
                    if (!response.isSuccessful()) {
                        getView().submitFail(response.message());
                        return;
                    }
                    // The body text is parsed into a ResponseEntity. Status "S" means success; any
                    // other status sends the server's error message to submitFail.
                    ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                    if ("S".equals(responseEntity.getStatus())) {
                        getView().submitSuccess();
                    } else {
                        getView().submitFail(responseEntity.getErrorMsg());
                    }
                } catch (Exception e) {
                    // An exception from reading or parsing the body, or from a view call, is
                    // printed only, and the view then gets no result callback.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // onFailure covers errors where no HTTP reply is obtained, such as a lost
                // connection. It checks that a view is still attached before showing the message.
                if (getView() != null){
                    getView().showError(t.getMessage());
                }             
            }
        });
    }


    //-------------------------------------电商拣货单--------------------------------------------------//
    /**
     * 电商提交订单
     * @param user
     * @param entryEntities
     */
    @Override
    public void addDdgjOrder(Map<String, Object> user, List<PreOrderEntryEntity> entryEntities) {
        // This method builds the same PreOrder object and PreOrderEntry array as addPreOrder but
        // sends them to the WenTiJian_Add_DDGJ operation. Results reach the view through
        // submitSuccess or submitFail in the same way.
        WebServiceProtocol webService = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper wrapper = new RequestWrapper();
        wrapper.addJsonEntity("UserName", UserHelpers.getInstance().getUser().getUserName());
        wrapper.addJsonEntity("UserID", UserHelpers.getInstance().getUser().getUserId());
        wrapper.addJsonEntity("RoleID", UserHelpers.getInstance().getUser().getRoleId());
        wrapper.addJsonEntity("Site", UserHelpers.getInstance().getUser().getLogSite());
        wrapper.addJsonEntity("Ver", AppUtils.getVersion(getView().getContext()));
        wrapper.addJsonEntity("DeviceInfo", "");// 请求设备信息
        wrapper.addJsonEntity("ApiName", "WenTiJian_Add_DDGJ");
        wrapper.addJsonEntity("OperTime", DateUtil.getCurrentDate());

        RequestWrapper params = new RequestWrapper();
        try {
            params.addJsonEntity("PreOrder", new JSONObject(GsonUtil.toJsonContent(user)));
            params.addJsonEntity("PreOrderEntry", new JSONArray(GsonUtil.toJsonContent(entryEntities)));
        } catch (JSONException e) {
            // As in addPreOrder, a serialisation error here is printed and the request still goes
            // out without the affected key.
            e.printStackTrace();
        }
        wrapper.addJsonEntity("Params", params.getParamsJson());

        Call<ResponseBody> call = webService.WenTiJian_Add_DDGJ(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8")
                , WebServiceWrapper.getRequestJsonBody(wrapper.getRequestJsonEntities())));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    getView().showContent();
                    // HTTP error replies go to submitFail with the HTTP status message before any
                    // body is read.
                    if (!response.isSuccessful()) {
                        getView().submitFail(response.message());
                        return;
                    }
                    ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                    if ("S".equals(responseEntity.getStatus())) {

                        getView().submitSuccess();
                    } else {
                        getView().submitFail(responseEntity.getErrorMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getView() != null){
                    getView().showError(t.getMessage());
                }
            }
        });
    }
    /**
     * 电商预售加载用户信息
     * @param UAccount
     */
    @Override
    public void searchVipData(String UAccount) {
        // This method sends UAccount as the only parameter. On status "S" it parses Results as a
        // JSON array of VipEntity and passes the list to loadVipSuccess. Other statuses go to
        // showError rather than submitFail, since this is a lookup, not a submission.
        WebServiceProtocol webService = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper wrapper = new RequestWrapper();
        wrapper.addJsonEntity("UserName", UserHelpers.getInstance().getUser().getUserName());
        wrapper.addJsonEntity("UserID", UserHelpers.getInstance().getUser().getUserId());
        wrapper.addJsonEntity("RoleID", UserHelpers.getInstance().getUser().getRoleId());
        wrapper.addJsonEntity("Site", UserHelpers.getInstance().getUser().getLogSite());
        wrapper.addJsonEntity("Ver", AppUtils.getVersion(getView().getContext()));
        wrapper.addJsonEntity("DeviceInfo", "");// 请求设备信息
        wrapper.addJsonEntity("ApiName", "PLUserSearch_DDGJ");
        wrapper.addJsonEntity("OperTime", DateUtil.getCurrentDate());

        RequestWrapper params = new RequestWrapper();
        params.addJsonEntity("UAccount", UAccount);
        wrapper.addJsonEntity("Params", params.getParamsJson());
        Call<ResponseBody> call = webService.PLUserSearch_DDGJ(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8")
                , WebServiceWrapper.getRequestJsonBody(wrapper.getRequestJsonEntities())));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    getView().showContent();
                    // There is no isSuccessful check here, so the body is read directly. A reply
                    // without a body ends in the catch block below with no view callback.
                    ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                    if ("S".equals(responseEntity.getStatus())) {

                        // Here Results is read as an array, so the view gets a list even when only
                        // one user matches.
                        List<VipEntity> list = GsonUtil.parseJsonArrayWithGson(responseEntity.getResults(),VipEntity.class);
                        getView().loadVipSuccess(list);
                    } else {
                        getView().showError(responseEntity.getErrorMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getView() != null){
                    getView().showError(t.getMessage());
                }
            }
        });
    }
    /**
     * 电商预售加载用户地址
     * @param UId
     */
    @Override
    public void searchAddress_DDGJ(String UId) {
        // The flow is the same as searchVipData, with UId as the only parameter. The address
        // results are also parsed as VipEntity items and delivered through the list form of
        // loadVipSuccess.
        WebServiceProtocol webService = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper wrapper = new RequestWrapper();
        wrapper.addJsonEntity("UserName", UserHelpers.getInstance().getUser().getUserName());
        wrapper.addJsonEntity("UserID", UserHelpers.getInstance().getUser().getUserId());
        wrapper.addJsonEntity("RoleID", UserHelpers.getInstance().getUser().getRoleId());
        wrapper.addJsonEntity("Site", UserHelpers.getInstance().getUser().getLogSite());
        wrapper.addJsonEntity("Ver", AppUtils.getVersion(getView().getContext()));
        wrapper.addJsonEntity("DeviceInfo", "");// 请求设备信息
        wrapper.addJsonEntity("ApiName", "PLUserAddress_DDGJ");
        wrapper.addJsonEntity("OperTime", DateUtil.getCurrentDate());

        RequestWrapper params = new RequestWrapper();
        params.addJsonEntity("UId", UId);
        wrapper.addJsonEntity("Params", params.getParamsJson());
        Call<ResponseBody> call = webService.PLUserAddress_DDGJ(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8")
                , WebServiceWrapper.getRequestJsonBody(wrapper.getRequestJsonEntities())));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    getView().showContent();
                    // Exceptions from reading or parsing are printed in the catch below and
                    // produce no view callback.
                    ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                    if ("S".equals(responseEntity.getStatus())) {
                        List<VipEntity> list = GsonUtil.parseJsonArrayWithGson(responseEntity.getResults(),VipEntity.class);
                        getView().loadVipSuccess(list);
                    } else {
                        getView().showError(responseEntity.getErrorMsg());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getView() != null){
                    getView().showError(t.getMessage());
                }
            }
        });
    }
    /**
     * 电商拣货加载  拣货单详情
     * @param OrderId
     */
    @Override
    public void PreOrderDetail(String OrderId) {
        // This method fetches one order by OrderId through the PreOrderDetail endpoint. Unlike the
        // two searches, it parses Results as a single VipEntity object and passes that object to
        // loadVipSuccess.
        WebServiceProtocol webService = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper wrapper = new RequestWrapper();
        wrapper.addJsonEntity("UserName", UserHelpers.getInstance().getUser().getUserName());
        wrapper.addJsonEntity("UserID", UserHelpers.getInstance().getUser().getUserId());
        wrapper.addJsonEntity("RoleID", UserHelpers.getInstance().getUser().getRoleId());
        wrapper.addJsonEntity("Site", UserHelpers.getInstance().getUser().getLogSite());
        wrapper.addJsonEntity("Ver", AppUtils.getVersion(getView().getContext()));
        wrapper.addJsonEntity("DeviceInfo", "");// 请求设备信息
        wrapper.addJsonEntity("ApiName", "PLUserSearch_DDGJ");
        wrapper.addJsonEntity("OperTime", DateUtil.getCurrentDate());

        RequestWrapper params = new RequestWrapper();
        params.addJsonEntity("OrderId", OrderId);
        wrapper.addJsonEntity("Params", params.getParamsJson());
        Call<ResponseBody> call = webService.PreOrderDetail(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8")
                , WebServiceWrapper.getRequestJsonBody(wrapper.getRequestJsonEntities())));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    getView().showContent();
                    ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                    if ("S".equals(responseEntity.getStatus())) {
                        // Results must hold one JSON object here; parsing an array would throw
                        // into the catch block below.
                        VipEntity data = GsonUtil.parseJsonWithGson(responseEntity.getResults(),VipEntity.class);
                        getView().loadVipSuccess(data);
                    } else {
                        getView().showError(responseEntity.getErrorMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getView() != null){
                    getView().showError(t.getMessage());
                }
            }
        });
    }
    /**
     * 电商提交加载  提问单详情
     * @param STID
     */
    @Override
    public void WenTiJian_Detail_DDGJ(String STID) {
        // This method loads one record by STID through the WenTiJian_Detail_DDGJ endpoint. Like
        // PreOrderDetail, it parses Results as a single VipEntity object and passes it to
        // loadVipSuccess.
        WebServiceProtocol webService = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper wrapper = new RequestWrapper();
        wrapper.addJsonEntity("UserName", UserHelpers.getInstance().getUser().getUserName());
        wrapper.addJsonEntity("UserID", UserHelpers.getInstance().getUser().getUserId());
        wrapper.addJsonEntity("RoleID", UserHelpers.getInstance().getUser().getRoleId());
        wrapper.addJsonEntity("Site", UserHelpers.getInstance().getUser().getLogSite());
        wrapper.addJsonEntity("Ver", AppUtils.getVersion(getView().getContext()));
        wrapper.addJsonEntity("DeviceInfo", "");// 请求设备信息
        wrapper.addJsonEntity("ApiName", "PLUserSearch_DDGJ");
        wrapper.addJsonEntity("OperTime", DateUtil.getCurrentDate());

        RequestWrapper params = new RequestWrapper();
        params.addJsonEntity("STID", STID);
        wrapper.addJsonEntity("Params", params.getParamsJson());
        Call<ResponseBody> call = webService.WenTiJian_Detail_DDGJ(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8")
                , WebServiceWrapper.getRequestJsonBody(wrapper.getRequestJsonEntities())));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    getView().showContent();
                    ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                    if ("S".equals(responseEntity.getStatus())) {
                        // The parsed object goes to the same single-object callback that
                        // PreOrderDetail uses, so the view cannot tell the two replies apart.
                        VipEntity data = GsonUtil.parseJsonWithGson(responseEntity.getResults(),VipEntity.class);
                        getView().loadVipSuccess(data);
                    } else {
                        getView().showError(responseEntity.getErrorMsg());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getView() != null){
                    getView().showError(t.getMessage());
                }
            }
        });
    }
    /**
     * 查询pos摆放位置
     * @param VIPNo
     */
    @Override
    public void getOrderPosition(String VIPNo) {
        // Of all the methods here, only this one starts a loading state itself. The showContent
        // call in onResponse ends it, and on a transport failure showError is shown instead.
        getView().showLoading();
        WebServiceProtocol webService = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper wrapper = new RequestWrapper();
        wrapper.addJsonEntity("UserName", UserHelpers.getInstance().getUser().getUserName());
        wrapper.addJsonEntity("UserID", UserHelpers.getInstance().getUser().getUserId());
        wrapper.addJsonEntity("RoleID", UserHelpers.getInstance().getUser().getRoleId());
        wrapper.addJsonEntity("Site", UserHelpers.getInstance().getUser().getLogSite());
        wrapper.addJsonEntity("Ver", AppUtils.getVersion(getView().getContext()));
        wrapper.addJsonEntity("DeviceInfo", "");// 请求设备信息
        wrapper.addJsonEntity("ApiName", "PreOrderPositionByVIPNo");
        wrapper.addJsonEntity("OperTime", DateUtil.getCurrentDate());

        RequestWrapper params = new RequestWrapper();
        // VIPNo is the single parameter for the PreOrderPositionByVIPNo operation.
        params.addJsonEntity("VIPNo", VIPNo);
        wrapper.addJsonEntity("Params", params.getParamsJson());
        Call<ResponseBody> call = webService.PreOrderPositionByVIPNo(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8")
                , WebServiceWrapper.getRequestJsonBody(wrapper.getRequestJsonEntities())));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    getView().showContent();
                    ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                    if ("S".equals(responseEntity.getStatus())) {
                        
                        // toString gives the view the raw text of Results, whatever JSON type it
                        // holds, instead of a parsed entity.
                        getView().positionResult(responseEntity.getResults().toString());
                    } else {
                        getView().showError(responseEntity.getErrorMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getView() != null){
                    // With no reply to parse, the failure message from the Throwable is what the
                    // view shows.
                    getView().showError(t.getMessage());
                }
            }
        });
    }
}
