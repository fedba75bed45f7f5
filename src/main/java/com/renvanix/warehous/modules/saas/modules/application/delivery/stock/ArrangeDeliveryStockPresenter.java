/*
 * Fetches and submits destination delivery data for the stock delivery screen through Retrofit
 * calls on SaasProtocol. Each public method builds a JSON body with RequestWrapper, sends it as
 * application/json-patch+json, and handles the reply in the enqueued callback. Replies go through
 * SaasResponseWrapper: a success code leads to the view's success method, and any other code
 * passes the server message to the failure method. A thrown exception or a transport failure
 * reports the net_error string, and every callback returns early when the view has been detached.
 * The login snapshot in the entity field supplies the network group name for both the list query
 * and the delivery submission.
 */
package com.renvanix.warehous.modules.saas.modules.application.delivery.stock;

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

public class ArrangeDeliveryStockPresenter extends BasePresenter<ArrangeDeliveryStockContract.View> implements ArrangeDeliveryStockContract.Presenter {

    /**
     * Read once, when the presenter is built, so later login changes are not seen here; both the
     * list query and submitDelivery take the group name from it.
     */
    SaasLoginEntity entity= SassUserHepler.getInstance().getLogin();
    @Inject
    public ArrangeDeliveryStockPresenter() {  }

    @Override
    public void loadArrangeDeliveryList(String startTime,String endTime,int pageIndex,final int type) {
        SaasProtocol protocol= RetrofitWrapper.getInstance().create(SaasProtocol.class);
        RequestWrapper wrapper=new RequestWrapper();
        wrapper.addJsonEntity("startTime",startTime);
        wrapper.addJsonEntity("endTime",endTime);
        // pageIndex comes from the caller while limit is always the fixed PAGE_LIMIT, so paging
        // steps through pages of that size.
        wrapper.addJsonEntity("pageIndex",Integer.valueOf(pageIndex));
        wrapper.addJsonEntity("limit",Integer.valueOf(SaasResponseWrapper.PAGE_LIMIT));
        try {
            // The single group name is turned into JSON text and parsed back into a JSONArray, so
            // stockNetworks is sent as a one-element array such as ["A"]; on a JSONException the
            // key is left out and the request still goes out.
            JSONArray object = new JSONArray(GsonUtil.toJsonContent(new String[]{entity.getT().getGroupName()}));
            wrapper.addJsonEntity("stockNetworks",object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Call<ResponseBody> call=protocol.batchDestDeliveryList(RequestBody.create(
                MediaType.parse("application/json-patch+json; charset=utf-8"),wrapper.getRequestJsonEntities()));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {
                    if(getView()==null){
                        return;
                    }
                    // The loading state ends before parsing, so it also ends for non-success
                    // codes. A parse exception is printed and reported to the view as a failure.
                    getView().showContent();
                    ResponseEntity responseEntity= SaasResponseWrapper.getResponseEntity(response.body().string());
                    // Only the success code reads data: it is parsed into a ResponseItemEntity,
                    // and that entity's items into BillEntity objects.
                    if(SaasResponseWrapper.MSG_CODE_SUCESS==responseEntity.getCode()){
                        ResponseItemEntity items= GsonUtil.parseJsonWithGson(responseEntity.getData(),ResponseItemEntity.class);
                        List<BillEntity> billEntities=GsonUtil.parseJsonArrayWithGson(items.getItems(),BillEntity.class);
                        // type 1 routes the page to refreshSuccess; every other value goes to
                        // loadSuccess.
                        if(type==1)
                            getView().refreshSuccess(billEntities);
                        else
                            getView().loadSuccess(billEntities);
                    }
                    else{
                        getView().loadFaild(responseEntity.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if(getView()!=null){
                        getView().loadFaild(getView().getContext().getString(R.string.net_error));
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable e) {
                if(getView()==null){
                    return;
                }
                // A transport failure uses showError rather than loadFaild, so the view gets the
                // net_error string through its error state.
                getView().showError(getView().getContext().getString(R.string.net_error));
            }
        });
    }

    @Override
    public void submitDelivery(Map<String, Object> params) {
        // The view must be attached when this is called, since showSubmitLoading runs before any
        // null check.
        getView().showSubmitLoading();
        SaasProtocol protocol= RetrofitWrapper.getInstance().create(SaasProtocol.class);
        RequestWrapper wrapper=new RequestWrapper();
        wrapper.addJsonEntity("amount",params.get("amount"));
        // The creator's display name and the tenant id are read from SassUserHepler at call time,
        // not from the entity field.
        wrapper.addJsonEntity("creater",SassUserHepler.getInstance().getUser().getUserInfo().getDisplayName());
        wrapper.addJsonEntity("deliveryCharge",params.get("deliveryCharge"));
        // The delivery date is the device's current time from DateUtil, not a value from params.
        wrapper.addJsonEntity("deliveryDate", DateUtil.getCurrentTime());
        // Unlike the list and detail calls, details is added as Gson JSON text instead of as a
        // JSONArray.
        wrapper.addJsonEntity("details",GsonUtil.toJsonContent(params.get("details")));
        wrapper.addJsonEntity("driverMobile",params.get("driverMobile"));
        wrapper.addJsonEntity("driverName",params.get("driverName"));
        wrapper.addJsonEntity("licenseNo",params.get("licenseNo"));
        wrapper.addJsonEntity("network",entity.getT().getGroupName());
        wrapper.addJsonEntity("remark",params.get("remark"));
        wrapper.addJsonEntity("tenantId",SassUserHepler.getInstance().getLogin().getT().getTenantId());
        wrapper.addJsonEntity("weight",params.get("weight"));
        Call<ResponseBody> call=protocol.shipOrderDestDelivery(RequestBody.create(
                MediaType.parse("application/json-patch+json; charset=utf-8"),wrapper.getRequestJsonEntities()));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if(getView()==null){
                        return;
                    }
                    getView().showContent();
                    // Same handling as the list call: loading ends first, then the response code
                    // decides between submitSuccess and submitFail.
                    ResponseEntity responseEntity= SaasResponseWrapper.getResponseEntity(response.body().string());
                    if(SaasResponseWrapper.MSG_CODE_SUCESS==responseEntity.getCode()){
                        getView().submitSuccess();
                    }
                    else{
                        getView().submitFail(responseEntity.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if(getView()!=null){
                        getView().submitFail(getView().getContext().getString(R.string.net_error));
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable e) {
                if(getView()==null){
                    return;
                }
                // A transport failure leaves the submit flow through showError, so neither
                // submitSuccess nor submitFail is called.
                getView().showError(getView().getContext().getString(R.string.net_error));
            }
        });
    }

    @Override
    public void submitAddDelivery(String deliveryId, List<BillEntity> billEntities) {
        getView().showSubmitLoading();
        SaasProtocol protocol= RetrofitWrapper.getInstance().create(SaasProtocol.class);
        RequestWrapper wrapper=new RequestWrapper();
        // deliveryId must be a decimal integer string; otherwise Integer.valueOf throws here,
        // outside any try, before the request is built.
        wrapper.addJsonEntity("deliveryId",Integer.valueOf(deliveryId));
        try {
            // The bills are serialized by Gson and re-parsed so shipOrders is a JSON array; a
            // JSONException drops the key but still sends the request.
            JSONArray array=new JSONArray(GsonUtil.toJsonContent(billEntities));
            wrapper.addJsonEntity("shipOrders",array);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Call<ResponseBody> call=protocol.addDestDeliveryDetail(RequestBody.create(
                MediaType.parse("application/json-patch+json; charset=utf-8"),wrapper.getRequestJsonEntities()));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if(getView()==null){
                        return;
                    }
                    getView().showContent();
                    ResponseEntity responseEntity= SaasResponseWrapper.getResponseEntity(response.body().string());
                    if(SaasResponseWrapper.MSG_CODE_SUCESS==responseEntity.getCode()){
                        getView().submitSuccess();
                    }
                    else
                        getView().submitFail(responseEntity.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                    if(getView()!=null){
                        getView().submitFail(getView().getContext().getString(R.string.net_error));
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable e) {
                if(getView()==null){
                    return;
                }
                // Here a transport failure ends the loading state with showContent and shows the
                // throwable's message through UIUtils instead of the net_error string.
                getView().showContent();
                UIUtils.showMsg(getView().getContext(),e.getMessage());
            }
        });
    }
}
