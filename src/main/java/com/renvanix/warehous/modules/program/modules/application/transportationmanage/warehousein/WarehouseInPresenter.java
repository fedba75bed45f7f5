/*
 * Sends the warehouse-in screen's web-service requests and reports their results to the attached
 * view. Each public method builds the same envelope (the logged-in user's name, id, role and site,
 * the app version, an empty DeviceInfo, an ApiName and the current time), nests its own arguments
 * under Params, posts that JSON as the body of a Retrofit call and handles the reply
 * asynchronously. A reply whose Status is "S" is parsed into a list or counts as a successful
 * submit. Any other status, a parse exception or a network failure goes to one of the view's error
 * callbacks. Every method reads getView() before sending, so it must only be called while a view
 * is attached.
 */
package com.renvanix.warehous.modules.program.modules.application.transportationmanage.warehousein;

import android.util.Log;

import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.ReservationEntity;
import com.renvanix.warehous.modules.program.entity.ResponseEntity;
import com.renvanix.warehous.modules.program.entity.VipEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.utils.AppUtils;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.GsonUtil;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WarehouseInPresenter extends BasePresenter<WarehouseInContract.View> implements WarehouseInContract.Presenter {

    @Inject
    public WarehouseInPresenter() {
    }

    /**
     * Requests a list for a date range, site and type. The mSite argument fills Params.Site, while
     * the envelope's Site stays the user's login site. The request JSON is also logged under the
     * tag "ddd-->" before sending, and results reach the view as ReservationEntity objects through
     * loadSuccess.
     */
    @Override
    public void loadListData(String mStartDate, String mEndDate, String mSite, String auxiliary) {
        // A new service proxy is created from the shared RetrofitWrapper instance on every call.
        WebServiceProtocol service = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper wrapper = new RequestWrapper();
        // getUser() is dereferenced directly for each field, so a user must be logged in before
        // any of these methods runs.
        wrapper.addJsonEntity("UserName", UserHelpers.getInstance().getUser().getUserName());
        wrapper.addJsonEntity("UserID", UserHelpers.getInstance().getUser().getUserId());
        wrapper.addJsonEntity("RoleID", UserHelpers.getInstance().getUser().getRoleId());
        wrapper.addJsonEntity("Site", UserHelpers.getInstance().getUser().getLogSite());
        // Precondition: a view must be attached, because its Context supplies the version string
        // and getView() is not null-checked here.
        wrapper.addJsonEntity("Ver", AppUtils.getVersion(getView().getContext()));
        wrapper.addJsonEntity("DeviceInfo", "");
        wrapper.addJsonEntity("ApiName", "FAPayList_FT");
        wrapper.addJsonEntity("OperTime", DateUtil.getCurrentDate());

        // The method's own arguments go into a separate wrapper, whose JSON is nested under the
        // single Params key of the outer envelope.
        RequestWrapper params = new RequestWrapper();
        params.addJsonEntity("StartDate", mStartDate);
        params.addJsonEntity("EndDate", mEndDate);
        params.addJsonEntity("Site", mSite);
        params.addJsonEntity("Type", auxiliary);
        wrapper.addJsonEntity("Params", params.getParamsJson());
        Log.i("ddd-->", WebServiceWrapper.getRequestJsonBody(wrapper.getRequestJsonEntities()));
        // The body is the envelope's JSON text, sent with a form-urlencoded UTF-8 content type.
        Call<ResponseBody> call = service.PreOrderList(
                RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                        WebServiceWrapper.getRequestJsonBody(wrapper.getRequestJsonEntities())));
        // enqueue sends the request off the calling thread, and on Android Retrofit delivers these
        // callbacks on the main thread, so the view can be updated directly.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // showContent runs before the body is examined, so the loading state ends on
                    // any HTTP reply, whether or not it turns out to be a success.
                    getView().showContent();
                    // A null body or an unparsable response throws inside this try. The exception
                    // is printed and reported to the attached view through loadFail.
                    ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                    // Only the exact status "S" counts as success; any other value, including
                    // null, goes to loadFail with the server's error message.
                    if ("S".equals(responseEntity.getStatus())) {
                        // Any exception thrown while parsing the results lands in the catch below
                        // rather than reaching loadSuccess.
                        List<ReservationEntity> mBeans = GsonUtil.parseJsonArrayWithGson(responseEntity.getResults(), ReservationEntity.class);
                        getView().loadSuccess(mBeans);
                    } else {
                        getView().loadFail(responseEntity.getErrorMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // The view may have been detached while the request was in flight, so it is
                    // checked before the failure is reported.
                    if (getView() != null) {
                        getView().loadFail(e.getMessage());
                    }
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable e) {
                // Network-level failures such as no connection or a timeout go to showError,
                // unlike the loadFail used when the server answers with an error.
                if (getView() != null) {
                    getView().showError(e.getMessage());
                }
            }
        });
    }

    /**
     * Runs the same flow as loadListData against WenTiJian_List_DDGJ. It sends a Keyword instead
     * of a Site parameter, passes mSearchSite as Type and does not log the request. Results also
     * reach loadSuccess as ReservationEntity lists.
     */
    @Override
    public void loadData(String mEdStartDate, String mEdEndDate, String mEdNumber, String mSearchSite) {
        WebServiceProtocol service = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper wrapper = new RequestWrapper();
        wrapper.addJsonEntity("UserName", UserHelpers.getInstance().getUser().getUserName());
        wrapper.addJsonEntity("UserID", UserHelpers.getInstance().getUser().getUserId());
        wrapper.addJsonEntity("RoleID", UserHelpers.getInstance().getUser().getRoleId());
        wrapper.addJsonEntity("Site", UserHelpers.getInstance().getUser().getLogSite());
        wrapper.addJsonEntity("Ver", AppUtils.getVersion(getView().getContext()));
        wrapper.addJsonEntity("DeviceInfo", "");
        wrapper.addJsonEntity("ApiName", "FAPayList_FT");
        wrapper.addJsonEntity("OperTime", DateUtil.getCurrentDate());

        RequestWrapper params = new RequestWrapper();
        params.addJsonEntity("StartDate", mEdStartDate);
        params.addJsonEntity("EndDate", mEdEndDate);
        params.addJsonEntity("Keyword", mEdNumber);
        params.addJsonEntity("Type", mSearchSite);
        wrapper.addJsonEntity("Params", params.getParamsJson());
        Call<ResponseBody> call = service.WenTiJian_List_DDGJ(
                RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                        WebServiceWrapper.getRequestJsonBody(wrapper.getRequestJsonEntities())));
        // Reply handling matches loadListData: showContent first, then loadSuccess on "S", and
        // loadFail for any other status or an exception.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    getView().showContent();
                    ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                    if ("S".equals(responseEntity.getStatus())) {
                        List<ReservationEntity> mBeans = GsonUtil.parseJsonArrayWithGson(responseEntity.getResults(), ReservationEntity.class);
                        getView().loadSuccess(mBeans);
                    } else {
                        getView().loadFail(responseEntity.getErrorMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (getView() != null) {
                        getView().loadFail(e.getMessage());
                    }
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable e) {
                if (getView() != null) {
                    getView().showError(e.getMessage());
                }
            }
        });
    }

    /**
     * Deletes a pre-order by id through PreOrderDel. An "S" reply calls submitSuccess, a different
     * status calls loadFail, and an exception while reading the reply calls submitFail.
     */
    @Override
    public void deleteOrder(String orderId) {
        // The submit loading state is shown before any request work starts, and every reply path
        // calls showContent first.
        getView().showSubmitLoading();
        WebServiceProtocol service = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper wrapper = new RequestWrapper();
        wrapper.addJsonEntity("UserName", UserHelpers.getInstance().getUser().getUserName());
        wrapper.addJsonEntity("UserID", UserHelpers.getInstance().getUser().getUserId());
        wrapper.addJsonEntity("RoleID", UserHelpers.getInstance().getUser().getRoleId());
        wrapper.addJsonEntity("Site", UserHelpers.getInstance().getUser().getLogSite());
        wrapper.addJsonEntity("Ver", AppUtils.getVersion(getView().getContext()));
        wrapper.addJsonEntity("DeviceInfo", "");
        wrapper.addJsonEntity("ApiName", "PreOrderDel");
        wrapper.addJsonEntity("OperTime", DateUtil.getCurrentDate());

        RequestWrapper params = new RequestWrapper();
        params.addJsonEntity("OrderId", orderId);
        wrapper.addJsonEntity("Params", params.getParamsJson());
        Call<ResponseBody> call = service.PreOrderDel(
                RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                        WebServiceWrapper.getRequestJsonBody(wrapper.getRequestJsonEntities())));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    getView().showContent();
                    ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                    if ("S".equals(responseEntity.getStatus())) {
                        getView().submitSuccess();
                    } else {
                        // A rejected delete reports through loadFail, not submitFail; only
                        // exceptions reach submitFail.
                        getView().loadFail(responseEntity.getErrorMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Exceptions go to submitFail, pairing with the submit loading shown when the
                    // call started.
                    if (getView() != null) {
                        getView().submitFail(e.getMessage());
                    }
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable e) {
                // A network failure after showSubmitLoading is reported through showError, the
                // same as the list requests.
                if (getView() != null) {
                    getView().showError(e.getMessage());
                }
            }
        });
    }

    /**
     * Updates a record through WenTiJian_UptStatus_DDGJ, sending orderId as STID with a fixed Type
     * of "3". It shows submit loading first and handles the reply exactly as deleteOrder does.
     */
    @Override
    public void deleteDDGJOrder(String orderId) {
        getView().showSubmitLoading();
        WebServiceProtocol service = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper wrapper = new RequestWrapper();
        wrapper.addJsonEntity("UserName", UserHelpers.getInstance().getUser().getUserName());
        wrapper.addJsonEntity("UserID", UserHelpers.getInstance().getUser().getUserId());
        wrapper.addJsonEntity("RoleID", UserHelpers.getInstance().getUser().getRoleId());
        wrapper.addJsonEntity("Site", UserHelpers.getInstance().getUser().getLogSite());
        wrapper.addJsonEntity("Ver", AppUtils.getVersion(getView().getContext()));
        wrapper.addJsonEntity("DeviceInfo", "");
        wrapper.addJsonEntity("ApiName", "PreOrderDel");
        wrapper.addJsonEntity("OperTime", DateUtil.getCurrentDate());

        RequestWrapper params = new RequestWrapper();
        params.addJsonEntity("Type", "3");
        params.addJsonEntity("STID", orderId);
        wrapper.addJsonEntity("Params", params.getParamsJson());
        Call<ResponseBody> call = service.WenTiJian_UptStatus_DDGJ(
                RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                        WebServiceWrapper.getRequestJsonBody(wrapper.getRequestJsonEntities())));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    getView().showContent();
                    ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                    if ("S".equals(responseEntity.getStatus())) {
                        getView().submitSuccess();
                    } else {
                        getView().loadFail(responseEntity.getErrorMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (getView() != null) {
                        getView().submitFail(e.getMessage());
                    }
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable e) {
                if (getView() != null) {
                    getView().showError(e.getMessage());
                }
            }
        });
    }

    /**
     * Looks up members by account, sending phoneNumber as UAccount, and hands the parsed VipEntity
     * list to loadVipSuccess. A status other than "S" goes to showError. No loading state is shown
     * before the request.
     */
    @Override
    public void searchVipData(String phoneNumber) {
        WebServiceProtocol service = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper wrapper = new RequestWrapper();
        wrapper.addJsonEntity("UserName", UserHelpers.getInstance().getUser().getUserName());
        wrapper.addJsonEntity("UserID", UserHelpers.getInstance().getUser().getUserId());
        wrapper.addJsonEntity("RoleID", UserHelpers.getInstance().getUser().getRoleId());
        wrapper.addJsonEntity("Site", UserHelpers.getInstance().getUser().getLogSite());
        wrapper.addJsonEntity("Ver", AppUtils.getVersion(getView().getContext()));
        wrapper.addJsonEntity("DeviceInfo", "");
        wrapper.addJsonEntity("ApiName", "PLUserSearch_DDGJ");
        wrapper.addJsonEntity("OperTime", DateUtil.getCurrentDate());

        RequestWrapper params = new RequestWrapper();
        params.addJsonEntity("UAccount", phoneNumber);
        wrapper.addJsonEntity("Params", params.getParamsJson());
        Call<ResponseBody> call = service.PLUserSearch_DDGJ(
                RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                        WebServiceWrapper.getRequestJsonBody(wrapper.getRequestJsonEntities())));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    getView().showContent();
                    ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                    // A successful reply with a matching account is delivered as a list, so the
                    // view receives any number of matches, including none.
                    if ("S".equals(responseEntity.getStatus())) {
                        List<VipEntity> mBeans = GsonUtil.parseJsonArrayWithGson(responseEntity.getResults(), VipEntity.class);
                        getView().loadVipSuccess(mBeans);
                    } else {
                        getView().showError(responseEntity.getErrorMsg());
                    }
                } catch (Exception e) {
                    // An exception while reading or parsing the reply is only printed here, and
                    // the view receives no callback after showContent.
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable e) {
                if (getView() != null) {
                    getView().showError(e.getMessage());
                }
            }
        });
    }

    /**
     * Sends number as KuaiDiNo to WenTiJian_CheckKuaiDiNo_DDGJ. The reply is parsed into VipEntity
     * objects and delivered through loadVipSuccess, the same callback searchVipData uses, so the
     * view cannot tell the two replies apart by callback.
     */
    @Override
    public void WenTiJian_CheckKuaiDiNo_DDGJ(String number) {
        WebServiceProtocol service = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper wrapper = new RequestWrapper();
        wrapper.addJsonEntity("UserName", UserHelpers.getInstance().getUser().getUserName());
        wrapper.addJsonEntity("UserID", UserHelpers.getInstance().getUser().getUserId());
        wrapper.addJsonEntity("RoleID", UserHelpers.getInstance().getUser().getRoleId());
        wrapper.addJsonEntity("Site", UserHelpers.getInstance().getUser().getLogSite());
        wrapper.addJsonEntity("Ver", AppUtils.getVersion(getView().getContext()));
        wrapper.addJsonEntity("DeviceInfo", "");
        wrapper.addJsonEntity("ApiName", "PLUserSearch_DDGJ");
        wrapper.addJsonEntity("OperTime", DateUtil.getCurrentDate());

        RequestWrapper params = new RequestWrapper();
        params.addJsonEntity("KuaiDiNo", number);
        wrapper.addJsonEntity("Params", params.getParamsJson());
        Call<ResponseBody> call = service.WenTiJian_CheckKuaiDiNo_DDGJ(
                RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                        WebServiceWrapper.getRequestJsonBody(wrapper.getRequestJsonEntities())));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    getView().showContent();
                    ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                    if ("S".equals(responseEntity.getStatus())) {
                        List<VipEntity> mBeans = GsonUtil.parseJsonArrayWithGson(responseEntity.getResults(), VipEntity.class);
                        getView().loadVipSuccess(mBeans);
                    } else {
                        // A status other than "S" goes to showError, matching searchVipData rather
                        // than the list methods' loadFail.
                        getView().showError(responseEntity.getErrorMsg());
                    }
                } catch (Exception e) {
                    // As in searchVipData, an exception here is only printed, and the view gets no
                    // callback.
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable e) {
                if (getView() != null) {
                    getView().showError(e.getMessage());
                }
            }
        });
    }

}
