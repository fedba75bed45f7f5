/*
 * Handles network work for a short-transport stock screen: it loads pages of pending ship orders,
 * creates a short-transport order, and adds orders to an existing transport. Each method builds a
 * JSON body with RequestWrapper and posts it through a Retrofit SaasProtocol with enqueue. The
 * callback checks that a view is still attached, clears the loading state, and unwraps the
 * response envelope with SaasResponseWrapper. It then calls the view's success or failure method.
 * The login entity cached at construction supplies the network name and tenant id for every
 * request.
 */
package com.renvanix.warehous.modules.saas.modules.application.shorts.stock;

import com.renvanix.warehous.R;
import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.saas.api.RetrofitWrapper;
import com.renvanix.warehous.modules.saas.api.SaasProtocol;
import com.renvanix.warehous.modules.saas.api.SaasResponseWrapper;
import com.renvanix.warehous.modules.saas.entity.BillEntity;
import com.renvanix.warehous.modules.saas.entity.ResponseEntity;
import com.renvanix.warehous.modules.saas.entity.ResponseItemEntity;
import com.renvanix.warehous.modules.saas.entity.SaasLoginEntity;
import com.renvanix.warehous.modules.saas.local.SassUserHepler;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.GsonUtil;
import com.renvanix.warehous.utils.UIUtils;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 开单待出库
 */

public class ShortStockPresenter  extends BasePresenter<ShortStockContract.View> implements ShortStockContract.Presenter{
    /**
     * Read once in the constructor, so a login change after that is not seen; getT() supplies the
     * group name and tenant id.
     */
    SaasLoginEntity entity;
    @Inject
    public ShortStockPresenter() {
        entity = SassUserHepler.getInstance().getLogin();
    }

    @Override
    public void loadShortOrderList(Map<String,Object> params,final int refreshType) {
        SaasProtocol protocol = RetrofitWrapper.getInstance().create(SaasProtocol.class);
        RequestWrapper wrapper = new RequestWrapper();
        wrapper.addJsonEntity("currentNetwork",entity.getT().getGroupName());
        wrapper.addJsonEntity("startTime",params.get("startTime"));
        wrapper.addJsonEntity("endTime",params.get("endTime"));
        wrapper.addJsonEntity("pageIndex",params.get("pageIndex"));
        // The page size is the fixed SaasResponseWrapper.PAGE_LIMIT, and the caller sets only
        // pageIndex.
        wrapper.addJsonEntity("limit",SaasResponseWrapper.PAGE_LIMIT);
        protocol.getStartShortTransportShipOrderList(RequestBody.create(MediaType.parse("application/json-patch+json; charset=utf-8"),
                wrapper.getRequestJsonEntities())).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // The callback may arrive after the view has detached, so nothing is shown
                    // then.
                    if (getView() == null) return;
                    // Loading ends before the body is checked, so every outcome past this point
                    // leaves the content visible.
                    getView().showContent();
                    // Retrofit gives a null body for a non-2xx HTTP status, and the HTTP status
                    // message is shown instead.
                    if (response.body() == null) {
                        getView().loadFaild(response.message());
                        return;
                    }
                    // string() reads the body stream. On an IOException the trace is only printed
                    // and the view gets no failure callback.
                    ResponseEntity parse = SaasResponseWrapper.getResponseEntity(response.body().string());
                    if(SaasResponseWrapper.MSG_CODE_SUCESS == parse.getCode()) {
                        // The envelope's data holds an object whose items field is the BillEntity
                        // array.
                        ResponseItemEntity responseItemEntity = GsonUtil.parseJsonWithGson(parse.getData(), ResponseItemEntity.class);
                        List<BillEntity> list = GsonUtil.parseJsonArrayWithGson(responseItemEntity.getItems(),BillEntity.class);
                        // For example, a pull-to-refresh passing 1 calls refreshSuccess, while a
                        // load-more passing 2 calls loadSuccess.
                        if(refreshType == 1){
                            getView().refreshSuccess(list);
                        }else{
                            getView().loadSuccess(list);
                        }
                    }else{
                        getView().loadFaild(parse.getMessage());
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getView() == null) return;
                // A transport-level failure, such as no connection, shows the error state with the
                // throwable's message.
                getView().showError(t.getMessage());
            }
        });
    }

    @Override
    public void submitInsertOrder(Map<String, Object> params) {
        getView().showSubmitLoading();
        SaasProtocol protocol = RetrofitWrapper.getInstance().create(SaasProtocol.class);
        RequestWrapper wrapper = new RequestWrapper();
        wrapper.addJsonEntity("arrivePayMoney",params.get("arrivePayMoney"));
        // The creator name comes from the current user at submit time, while the network fields
        // come from the login cached at construction.
        wrapper.addJsonEntity("creater",SassUserHepler.getInstance().getUser().getUserInfo().getDisplayName());
        wrapper.addJsonEntity("currentPayMoney",params.get("currentPayMoney"));
        wrapper.addJsonEntity("destNetwork",params.get("destNetwork"));
        // distributeTime is stamped on the device when the request is built.
        wrapper.addJsonEntity("distributeTime",DateUtil.getCurrentTime());
        wrapper.addJsonEntity("driverMobile",params.get("driverMobile"));
        wrapper.addJsonEntity("driverName",params.get("driverName"));
        // isDepart and shortTransportType are always sent as true and "1".
        wrapper.addJsonEntity("isDepart",true);
        wrapper.addJsonEntity("licenseNo",params.get("licenseNo"));
        wrapper.addJsonEntity("network",entity.getT().getGroupName());
        wrapper.addJsonEntity("remark",params.get("remark"));
        wrapper.addJsonEntity("returnPayMoney",params.get("returnPayMoney"));
        wrapper.addJsonEntity("routeNetwork",params.get("routeNetwork"));
        wrapper.addJsonEntity("shortTransportType","1");
        wrapper.addJsonEntity("startNetwork",entity.getT().getGroupName());
        wrapper.addJsonEntity("supplierAddress",params.get("supplierAddress"));
        wrapper.addJsonEntity("tenantId",entity.getT().getTenantId());
        wrapper.addJsonEntity("totalMoney",params.get("totalMoney"));
        // details is sent as the JSON text from GsonUtil.toJsonContent, unlike submitAddOrder,
        // which nests its list as a JSONArray.
        wrapper.addJsonEntity("details", GsonUtil.toJsonContent(params.get("details")));
        protocol.insertShortTransportOrder(RequestBody.create(MediaType.parse("application/json-patch+json; charset=utf-8"),
                wrapper.getRequestJsonEntities())).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (getView() == null) return;
                    getView().showContent();
                    if (response.body() == null) {
                        getView().submitFail(response.message());
                        return;
                    }
                    ResponseEntity parse = SaasResponseWrapper.getResponseEntity(response.body().string());
                    if(SaasResponseWrapper.MSG_CODE_SUCESS == parse.getCode()) {
                        getView().submitSuccess();
                    }else{
                        getView().submitFail(parse.getMessage());
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getView() == null) return;
                getView().showContent();
                // A network failure shows a generic toast and does not call submitFail.
                UIUtils.showMsg(getView().getContext(), getView().getContext().getString(R.string.faild));
            }
        });
    }

    @Override
    public void submitAddOrder(String transportNo, List<BillEntity> addList) {
        getView().showSubmitLoading();
        SaasProtocol protocol = RetrofitWrapper.getInstance().create(SaasProtocol.class);
        RequestWrapper wrapper = new RequestWrapper();
        wrapper.addJsonEntity("transportNo",transportNo);
        try {
            // The list is serialized to JSON and reparsed as a JSONArray so it nests as an array.
            // If parsing fails, shipOrderList is left out and the request is still sent.
            wrapper.addJsonEntity("shipOrderList",new JSONArray(GsonUtil.toJsonContent(addList)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        protocol.shortTransportDetailAdd(RequestBody.create(MediaType.parse("application/json-patch+json; charset=utf-8"),
                wrapper.getRequestJsonEntities())).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (getView() == null) return;
                    getView().showContent();
                    if (response.body() == null) {
                        getView().submitFail(response.message());
                        return;
                    }
                    ResponseEntity parse = SaasResponseWrapper.getResponseEntity(response.body().string());
                    if(SaasResponseWrapper.MSG_CODE_SUCESS == parse.getCode()) {
                        getView().submitSuccess();
                    }else{
                        getView().submitFail(parse.getMessage());
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getView() == null) return;
                getView().showContent();
                UIUtils.showMsg(getView().getContext(), getView().getContext().getString(R.string.faild));

            }
        });
    }
}
