/*
 * Fetches one page of a single customer's statement detail rows and delivers them to the attached
 * view. loadData sends the date range, balance type, paging values, the customer name under
 * shipper or receiver, and the site list as JSON. The detail endpoint is chosen by type. The
 * enqueued callback then calls showContent and showData, or showError. Results are dropped when
 * getView() is null.
 */
package com.renvanix.warehous.modules.saas.modules.application.customerverify.entry;

import com.google.gson.Gson;
import com.renvanix.warehous.R;
import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.saas.api.RetrofitWrapper;
import com.renvanix.warehous.modules.saas.api.SaasProtocol;
import com.renvanix.warehous.modules.saas.api.SaasResponseWrapper;
import com.renvanix.warehous.modules.saas.entity.CustomerVerifyEntryEntity;
import com.renvanix.warehous.modules.saas.entity.ResponseEntity;
import com.renvanix.warehous.modules.saas.entity.ResponseItemEntity;
import com.renvanix.warehous.utils.GsonUtil;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomerVerifyEntryPresenter extends BasePresenter<CustomerVerifyEntryContract.View> implements CustomerVerifyEntryContract.Presenter {

    @Inject
    public CustomerVerifyEntryPresenter() {

    }

    @Override
    public void loadData(String custName, String startDate, String endDate, String type, String[] sites, String balanceStr, final int pageNum,
                         final int limit) {
        SaasProtocol protocol = RetrofitWrapper.getInstance().create(SaasProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addJsonEntity("startDate", startDate);
        requestWrapper.addJsonEntity("endDate", endDate);
        requestWrapper.addJsonEntity("balanceType", balanceStr);
        requestWrapper.addJsonEntity("page", pageNum);
        requestWrapper.addJsonEntity("limit", limit);
        // type must be non-null. The shipping-customer label sends custName as shipper and every
        // other value sends it as receiver, so type "收货客户" with custName X adds receiver: X.
        if (type.equals("发货客户")) {
            requestWrapper.addJsonEntity("shipper", custName);
        } else {
            requestWrapper.addJsonEntity("receiver", custName);
        }

        Gson gson = new Gson();
        try {
            // A null sites array serializes to "null", which JSONArray rejects; the exception is
            // printed and networks is left out of the body.
            requestWrapper.addJsonEntity("networks", new JSONArray(gson.toJson(sites)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json-patch+json; charset=utf-8"), requestWrapper.getRequestJsonEntities());
        Call<ResponseBody> call;
        // This is the same type test as above, so the name field and the endpoint agree: shipper
        // goes with ShipperDetail, and receiver goes with ReceiverDetail.
        if (type.equals("发货客户"))
            call = protocol.ShipOrderGetDuiZhangDanShipperDetail(requestBody);
        else
            call = protocol.ShipOrderGetDuiZhangDanReceiverDetail(requestBody);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // The check sits inside the try, so a response that arrives after getView()
                    // turns null does nothing.
                    if (getView() == null) {
                        return;
                    }
                    // body() is null for a non-2xx response, so string() throws and the catch
                    // shows net_error.
                    ResponseEntity responseEntity = SaasResponseWrapper.getResponseEntity(response.body().string());
                    // Only 10000 counts as success. showContent runs before parsing, and a parse
                    // failure then shows net_error.
                    if (SaasResponseWrapper.MSG_CODE_SUCESS == responseEntity.getCode()) {
                        getView().showContent();
                        // data is re-serialized and read as ResponseItemEntity, and its items are
                        // parsed into CustomerVerifyEntryEntity rows.
                        ResponseItemEntity responseItemEntity = GsonUtil.parseJsonWithGson(GsonUtil.toJsonContent(responseEntity.getData()), ResponseItemEntity.class);
                        List<CustomerVerifyEntryEntity> mDatas = GsonUtil.parseJsonArrayWithGson(responseItemEntity.getItems(),
                                CustomerVerifyEntryEntity.class);
                        getView().showData(mDatas);
                    } else {
                        getView().showError(responseEntity.getMessage());
                    }
                } catch (Exception e) {
                    // Exceptions are printed and shown as net_error.
                    e.printStackTrace();
                    getView().showError(getView().getContext().getString(R.string.net_error));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport failures such as no connection or a timeout show net_error unless
                // getView() is null.
                if (getView() == null) {
                    return;
                }
                getView().showError(getView().getContext().getString(R.string.net_error));
            }
        });
    }


}
