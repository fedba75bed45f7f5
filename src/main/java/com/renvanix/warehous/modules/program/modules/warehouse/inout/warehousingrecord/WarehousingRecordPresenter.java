/*
 * Sends warehouse stock-in requests for the record screen and passes the results to the attached
 * view. Each request builds a JSON envelope. It holds a "head", made from the user's company ID
 * and a per-operation protocol code, and a "body" of parameters. The envelope is posted through
 * the warehouse Retrofit service and the reply is handled on the enqueued callback. loadRecord
 * fetches a page of records and sends it to the refresh or load-more handler based on operateType.
 * stockInMulti submits one batch action for several record IDs. The view can detach while a call
 * is in flight, so each callback checks getView() before using it.
 */
package com.renvanix.warehous.modules.program.modules.warehouse.inout.warehousingrecord;

import com.selnorel.smart.printer.api.ApiWrapper;
import com.selnorel.smart.sdk.entity.ResponseSpecailEntity;
import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.ApiProtocol;
import com.renvanix.warehous.modules.program.api.ApiProtocolCode;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.entity.WareHouseListResponseEntity;
import com.renvanix.warehous.modules.program.entity.WarehousingRecordEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WarehousingRecordPresenter extends BasePresenter<WarehousingRecordContract.View> implements WarehousingRecordContract.Presenter {

    /**
     * No dependencies to inject; the view is not set here, and the callbacks read it through
     * getView().
     */
    @Inject
    public WarehousingRecordPresenter() {

    }

    @Override
    public void loadRecord(Map<String, Object> params, final int operateType) {

        ApiProtocol apiProtocol = RetrofitWrapper.getInstance().createWarehouse(ApiProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        // The head carries the StockInSearch protocol code and the logged-in user's company ID, so
        // a user must be present in UserHelpers before this runs.
        requestWrapper.addJsonEntity("head", ApiWrapper.getHeader(UserHelpers.getInstance().getUser().getCompanyId(), ApiProtocolCode.StockInSearch_code, "示例平台Android端"));

        RequestWrapper body = new RequestWrapper();
        body.addJsonEntity("Status", params.get("Status")); //汇总状态
        body.addJsonEntity("ForeignID", params.get("ForeignID"));//客户端仓库Code
        body.addJsonEntity("DateStart", params.get("DateStart"));//开始时间
        body.addJsonEntity("DateEnd", params.get("DateEnd"));//结束时间
        body.addJsonEntity("PageIndex", params.get("PageIndex"));//当前页
        // Page size is fixed at 100 whatever the caller's map holds. Only Status, ForeignID,
        // DateStart, DateEnd and PageIndex are read from params, and a missing key yields a null
        // value.
        body.addJsonEntity("pageSize", 100);//页面条数
        body.addJsonEntity("HasEntry", true);
        // The inner wrapper's getParamsJson result is nested under the outer envelope's "body"
        // key.
        requestWrapper.addJsonEntity("body", body.getParamsJson());
        Call<ResponseBody> call = apiProtocol.StockInSearch(RetrofitWrapper.getInstance().getRequestBody(requestWrapper.getRequestJsonEntities()));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // If the view detached while the request was running, the response body is
                    // closed to release the connection and the result is dropped.
                    if (getView() == null) {
                        if (response.body() != null) {
                            response.body().close();
                        }
                        return;
                    }
                    // showContent runs before parsing, so the loading state ends even when parsing
                    // later fails and reports through loadFail.
                    getView().showContent();
                    // In Retrofit, response.body() is null for a non-2xx HTTP reply, so .string()
                    // throws here and the catch below turns that into loadFail.
                    ResponseSpecailEntity responseSpecailEntity = com.selnorel.smart.sdk.api.ApiWrapper.getResponseSpecialEntity(response.body().string());
                    // Status 0 counts as success; any other status sends the server's message to
                    // loadFail.
                    if (responseSpecailEntity.getStatus() == 0) {
                        List<WarehousingRecordEntity> recordEntities = new ArrayList<>();
                        // With no data the list stays empty, so the view still gets a success call
                        // with zero records.
                        if (responseSpecailEntity.getData() != null) {
                            //解析json 获取入库记录列表
                            WareHouseListResponseEntity listResponseEntity = GsonUtil.parseJsonWithGson(responseSpecailEntity.getData(), WareHouseListResponseEntity.class);
                            recordEntities = GsonUtil.parseJsonArrayWithGson(listResponseEntity.getList(), WarehousingRecordEntity.class);
                        }

                        // operateType 1 means refresh (replace the shown list); any other value,
                        // such as 2, is handled as load-more (append).
                        if (operateType == 1) {
                            getView().refreshSuccess(recordEntities);
                        } else {
                            getView().loadSuccess(recordEntities);
                        }
                    } else {
                        getView().loadFail(responseSpecailEntity.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (getView() != null) {
                        getView().loadFail(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // onFailure means no HTTP response arrived at all, and it is reported through
                // showError rather than loadFail.
                if (getView() != null) {
                    getView().showError(t.getMessage());
                }
            }
        });
    }


    @Override
    public void stockInMulti(int operform, String[] dataKey) {
        // With no view attached, no request is sent, because the detail spinner and the results
        // need the view.
        if (getView() == null) {
            return;
        }
        getView().showDetailLoading();
        ApiProtocol apiProtocol = RetrofitWrapper.getInstance().createWarehouse(ApiProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addJsonEntity("head", ApiWrapper.getHeader(UserHelpers.getInstance().getUser().getCompanyId(), ApiProtocolCode.StockInMulti_code, "示例平台Android端"));

        RequestWrapper body = new RequestWrapper();
        // operform is forwarded unchanged as OperateType; this code gives it no meaning of its
        // own.
        body.addJsonEntity("OperateType", operform);
        body.addJsonEntity("UserName", UserHelpers.getInstance().getUser().getUserName());
        try {
            // If the JSONArray cannot be built, for example from a null dataKey, the exception is
            // printed and the request is sent without StockInIDs.
            body.addJsonEntity("StockInIDs", new JSONArray(dataKey));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestWrapper.addJsonEntity("body", body.getParamsJson());
        Call<ResponseBody> call = apiProtocol.StockInMulti(RetrofitWrapper.getInstance().getRequestBody(requestWrapper.getRequestJsonEntities()));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (getView() == null) {
                        if (response.body() != null) {
                            response.body().close();
                        }
                        return;
                    }
                    getView().showContent();
                    ResponseSpecailEntity responseSpecailEntity = com.selnorel.smart.sdk.api.ApiWrapper.getResponseSpecialEntity(response.body().string());
                    // The batch action reports through submitSuccess and submitFail, so the view
                    // can tell it apart from list loading, which uses loadSuccess and loadFail.
                    if (responseSpecailEntity.getStatus() == 0) {
                        getView().submitSuccess();
                    } else {
                        getView().submitFail(responseSpecailEntity.getMsg());
                    }
                } catch (Exception e) {
                    // Read and parse errors reach the view as submitFail with the exception
                    // message.
                    e.printStackTrace();
                    if (getView() != null) {
                        getView().submitFail(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport failures use showError, the same as in loadRecord.
                if (getView() != null) {
                    getView().showError(t.getMessage());
                }
            }
        });
    }
}
