/*
 * Fetches stock-out records and sends batch stock-out operations to the warehouse API, then
 * reports each outcome to the attached view. Each request is sent as a JSON envelope with a "head"
 * and a "body". The head is built from the current user's company ID, an operation code and a
 * fixed client tag string. The body holds the request fields. Calls are queued with Retrofit, and
 * the callbacks check that the view is still attached before using it. They parse the reply with
 * the SDK response helper and treat status 0 as success. Transport failures go to showError in
 * both methods.
 */
package com.renvanix.warehous.modules.program.modules.warehouse.inout.warehouseoutrecord;

import com.selnorel.smart.printer.api.ApiWrapper;
import com.selnorel.smart.sdk.entity.ResponseSpecailEntity;
import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.ApiProtocol;
import com.renvanix.warehous.modules.program.api.ApiProtocolCode;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.entity.WareHouseListResponseEntity;
import com.renvanix.warehous.modules.program.entity.WarehouseOutRecordEntity;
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

/**
 * 出库记录
 */
public class WarehouseOutRecordPresenter extends BasePresenter<WarehouseOutRecordContract.View> implements WarehouseOutRecordContract.Presenter {

    /**
     * The constructor is empty and marked for injection, so the injector can build the presenter
     * with no arguments; the view is attached later through BasePresenter.
     */
    @Inject
    public WarehouseOutRecordPresenter() {
    }

    /**
     * The caller's map should supply Status, ForeignID, DateStart, DateEnd and PageIndex, and any
     * missing key is sent as null. type selects which success callback receives the page.
     */
    @Override
    public void loadRecord(Map<String, Object> params, final int type) {
        ApiProtocol api = RetrofitWrapper.getInstance().createWarehouse(ApiProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        // The company ID is read from the user stored in UserHelpers, so a user must already be
        // set there.
        requestWrapper.addJsonEntity("head", ApiWrapper.getHeader(UserHelpers.getInstance().getUser().getCompanyId(), ApiProtocolCode.StockOutSearch_code, "ExampleCloudAndroid\u7aef"));
        // 请求参数
        RequestWrapper listRequest = new RequestWrapper();
        listRequest.addJsonEntity("Status", params.get("Status"));
        listRequest.addJsonEntity("ForeignID", params.get("ForeignID"));
        listRequest.addJsonEntity("DateStart", params.get("DateStart"));
        listRequest.addJsonEntity("DateEnd", params.get("DateEnd"));
        listRequest.addJsonEntity("PageIndex", params.get("PageIndex"));
        // The page size is fixed at 100 and is never taken from params, so callers move through
        // results only by changing PageIndex.
        listRequest.addJsonEntity("pageSize", 100);
        listRequest.addJsonEntity("HasEntry", true);
        // 整合数据
        requestWrapper.addJsonEntity("body", listRequest.getParamsJson());
        // enqueue returns at once, and the view hears the result only through the callbacks below.
        api.StockOutSearch(RetrofitWrapper.getInstance().getRequestBody(requestWrapper.getRequestJsonEntities()))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            // The view may have detached while the request was in flight, and in
                            // that case the reply is dropped without any callback.
                            if (getView() == null) return;

                            // Content is shown before the status is checked, so the loading state
                            // ends on success and on a rejected status alike.
                            getView().showContent();
                            String responseJsonString = response.body().string();
                            ResponseSpecailEntity responseSpecailEntity = com.selnorel.smart.sdk.api.ApiWrapper.getResponseSpecialEntity(responseJsonString);
                            if (responseSpecailEntity.getStatus() == 0) {
                                // The list starts empty, so a success reply with null data still
                                // reaches the view as an empty list.
                                List<WarehouseOutRecordEntity> result = new ArrayList<>();
                                if (responseSpecailEntity.getData() != null) {
                                    // 解析得到数据
                                    WareHouseListResponseEntity bean = GsonUtil.parseJsonWithGson(responseSpecailEntity.getData(), WareHouseListResponseEntity.class);
                                    // The data field is parsed in two steps: first into the list
                                    // wrapper, then its list into record entities.
                                    result = GsonUtil.parseJsonArrayWithGson(bean.getList(), WarehouseOutRecordEntity.class);
                                }

                                // 加载成功
                                if (type == 1) {
                                    // Only type 1 goes to refreshSuccess; any other value, for
                                    // example 0 or 2, goes to loadSuccess.
                                    getView().refreshSuccess(result);
                                } else {
                                    getView().loadSuccess(result);
                                }
                            } else {
                                // 加载失败
                                getView().loadFail(responseSpecailEntity.getMsg());
                            }
                        } catch (Exception e) {
                            // Any exception here, whether from reading, parsing or a view call, is
                            // printed and passed to showError.
                            e.printStackTrace();
                            if (getView() != null) {
                                getView().showError(e.getMessage());
                            }
                        }
                    }

                    // This runs when no HTTP response arrived at all. It reports through
                    // showError, not loadFail, so the view can tell network errors apart from a
                    // rejected status.
                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // 加载失败
                        if (getView() != null) {
                            getView().showError(t.getMessage());
                        }
                    }
                });
    }

    /**
     * 出库批量操作
     * @param requestType 操作类型
     * @param Ids 仓储出货记录ID数组
     */
    @Override
    public void stockOutMulti(int requestType, String[] Ids) {
        // With no view attached, nothing is sent and no loading indicator is shown.
        if (getView() == null) return;
        // This indicator is followed by showContent in onResponse, but onFailure calls only
        // showError.
        getView().showDetailLoading();
        // 绑定接口
        ApiProtocol api = RetrofitWrapper.getInstance().createWarehouse(ApiProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addJsonEntity("head", ApiWrapper.getHeader(UserHelpers.getInstance().getUser().getCompanyId(), ApiProtocolCode.StockOutMulti_code, "ExampleCloudAndroid\u7aef"));
        // 请求参数
        RequestWrapper listRequest = new RequestWrapper();
        // The operator is identified by the current user's name, taken from the same stored user
        // as the company ID.
        listRequest.addJsonEntity("OperateType", requestType);
        listRequest.addJsonEntity("UserName", UserHelpers.getInstance().getUser().getUserName());
        try {
            // Wrapping the String array in a JSONArray makes the IDs serialize as a JSON list of
            // strings.
            listRequest.addJsonEntity("StockOutIDs", new JSONArray(Ids));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 整合数据
        requestWrapper.addJsonEntity("body", listRequest.getParamsJson());
        api.StockOutMulti(RetrofitWrapper.getInstance().getRequestBody(requestWrapper.getRequestJsonEntities()))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            if (getView() == null) return;
                            getView().showContent();
                            String responseJsonString = response.body().string();
                            ResponseSpecailEntity responseSpecailEntity = com.selnorel.smart.sdk.api.ApiWrapper.getResponseSpecialEntity(responseJsonString);
                            // Status 0 leads to submitSuccess. A rejected status and any read or
                            // parse exception both go to submitFail, unlike loadRecord, which
                            // sends exceptions to showError.
                            if (responseSpecailEntity.getStatus() == 0) {
                                getView().submitSuccess();
                            } else {
                                getView().submitFail(responseSpecailEntity.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (getView() != null) {
                                getView().submitFail(e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // A transport failure is reported with showError rather than submitFail.
                        if (getView() != null) {
                            getView().showError(t.getMessage());
                        }
                    }
                });
    }

}
