/*
 * Sends four single-sign requests to the web service through Retrofit and routes each outcome to
 * the attached view. Each method builds form or JSON parameters with RequestWrapper and posts them
 * with a form-urlencoded content type. On a response it parses a ResponseEntity: status "S"
 * selects the success callback, and any other status passes the server's error message to the
 * matching failure callback. Transport failures go to showError. Every call is asynchronous, so
 * callbacks may run after the view is gone, which is why the failure paths check getView() for
 * null.
 */
package com.renvanix.warehous.modules.program.modules.application.singlesign;

import com.google.gson.JsonObject;
import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.BillEntity;
import com.renvanix.warehous.modules.program.entity.ComprehensiveBillEntity;
import com.renvanix.warehous.modules.program.entity.ResponseEntity;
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

public class SingleSignPresenter extends BasePresenter<SingleSignContract.View> implements SingleSignContract.Presenter {


    /**
     * The constructor takes no dependencies, so SingleSignPresenter_Factory can build the
     * presenter directly.
     */
    @Inject
    public SingleSignPresenter() {
    }

    /**
     * 获取单号信息
     *
     * @param ftid
     */
    @Override
    public void queryBillInfo(String ftid) {
        // Shows the loading state before sending the request; showContent in onResponse or
        // showError in onFailure replaces it.
        getView().showSubmitLoading();
        WebServiceProtocol webService = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper wrapper = new RequestWrapper();
        // The bill number is sent as the plain form field ftid, encoded by getRequestBody, not as
        // a JSON entity.
        wrapper.addEntity("ftid", ftid);
        webService.GetFTInfo(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper.getRequestBody(wrapper.getRequestEntities()))).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // An exception while reading or parsing the body is printed and reported to the
                // view as a fail callback.
                try {
                    getView().showContent();
                    ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                    if ("S".equals(responseEntity.getStatus())) {
                        // The results are turned back into JSON text and parsed as a single
                        // BillEntity, so the server is expected to return one bill object here.
                        BillEntity entity = GsonUtil.parseJsonWithGson(GsonUtil.toJsonContent(responseEntity.getResults()), BillEntity.class);

                        getView().requestSuccess(entity);

                    } else {
                        getView().requestFail(responseEntity.getErrorMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (getView() != null)
                        getView().requestFail(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Retrofit calls onFailure only for transport problems such as no connection or a
                // timeout. A non-2xx reply arrives in onResponse with a null body, and the
                // resulting exception is reported through the catch.
                if (getView() != null)
                    getView().showError(t.getMessage());
            }
        });
    }

    @Override
    public void getSignStock(String type, String keyword) {
        getView().showSubmitLoading();
        WebServiceProtocol webService = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper wrapper = new RequestWrapper();
        // Unlike queryBillInfo, these parameters go in as JSON entities serialized by
        // getRequestJsonBody, while the content type stays form-urlencoded.
        wrapper.addJsonEntity("Type", type);
        wrapper.addJsonEntity("Keyword", keyword);
        // The search is limited to the logged-in user's site, read from UserHelpers each time the
        // method is called.
        wrapper.addJsonEntity("Site", UserHelpers.getInstance().getUser().getLogSite());
        webService.GetFTIDByKeyword(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper.getRequestJsonBody(wrapper.getRequestJsonEntities()))).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    getView().showContent();
                    ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                    // A null status throws here and is reported from the catch below.
                    if (responseEntity.getStatus().equals("S")) {
                        // The results are parsed directly as a list of ComprehensiveBillEntity and
                        // handed to the view.
                        List<ComprehensiveBillEntity> list = GsonUtil.parseJsonArrayWithGson(responseEntity.getResults(), ComprehensiveBillEntity.class);
                        getView().requestSignStockSuccess(list);
                    } else {
                        getView().requestSignFaild(responseEntity.getErrorMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (getView() != null)
                        getView().requestSignFaild(e.getMessage());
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
    public void getArriveSite(String ftid, String status) {
        // This request shows no loading state, although onResponse still calls showContent.
        WebServiceProtocol webService = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper wrapper = new RequestWrapper();
        wrapper.addEntity("ftid", ftid);
        webService.GetShortArriveSiteByFTID(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper.getRequestBody(wrapper.getRequestEntities()))).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    getView().showContent();
                    ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                    if (responseEntity.getStatus().equals("S")) {
                        JsonObject jsonObject = GsonUtil.toJsonObject(GsonUtil.toJsonContent(responseEntity.getResults()));
                        // Only the ESite field of the results is read. If ESite is absent, Gson's
                        // get returns null and getAsString throws, which ends in
                        // requestArriveFaild. The status argument is never sent to the server; it
                        // is passed straight back to the view.
                        getView().requestArriveSuccess(jsonObject.get("ESite").getAsString(), status);
                    } else {
                        getView().requestArriveFaild(responseEntity.getErrorMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (getView() != null)
                        getView().requestArriveFaild(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getView() != null)
                    getView().showError(t.getMessage());
            }
        });

    }


    /**
     * 提交签收
     * @param ftid
     */
    @Override
    public void getFTArriveConfim(String ftid) {
        // Like showSubmitLoading here, the version lookup below reads the context from the view
        // synchronously, so the view must be attached when this method is called.
        getView().showSubmitLoading();
        WebServiceProtocol webService = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper wrapper = new RequestWrapper();
        // The outer JSON carries the user's name, id, role and site, the app version, an empty
        // DeviceInfo, the ApiName ZFundVoucherSGZAdd and the current time; the bill number travels
        // separately inside Params.
        wrapper.addJsonEntity("UserName", UserHelpers.getInstance().getUser().getUserName());
        wrapper.addJsonEntity("UserID", UserHelpers.getInstance().getUser().getUserId());
        wrapper.addJsonEntity("RoleID", UserHelpers.getInstance().getUser().getRoleId());
        wrapper.addJsonEntity("Site", UserHelpers.getInstance().getUser().getLogSite());
        wrapper.addJsonEntity("Ver", AppUtils.getVersion(getView().getContext()));
        wrapper.addJsonEntity("DeviceInfo", "");
        wrapper.addJsonEntity("ApiName", "ZFundVoucherSGZAdd");
        wrapper.addJsonEntity("OperTime", DateUtil.getCurrentDate());
        // A second wrapper builds the Params object, so FTID is nested under Params instead of
        // sitting next to the user fields.
        RequestWrapper params = new RequestWrapper();
        params.addJsonEntity("FTID",ftid);
        wrapper.addJsonEntity("Params", params.getParamsJson());
        webService.FTArriveConfim(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper.getRequestJsonBody(wrapper.getRequestJsonEntities()))).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    getView().showContent();
                    ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                    if ("S".equals(responseEntity.getStatus())) {
                        // The confirmation result goes to the view's submitSuccess and submitFail,
                        // not to any callback declared in SingleSignContract.View.
                        getView().submitSuccess();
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
                if (getView() != null)
                    getView().showError(t.getMessage());
            }
        });
    }

}
