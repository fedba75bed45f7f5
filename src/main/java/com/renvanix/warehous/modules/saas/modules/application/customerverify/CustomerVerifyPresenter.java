/*
 * Fetches one page of customer statement summaries from the SaaS API and hands them to the
 * attached view. loadData puts the date range, balance type, paging values and site list into a
 * JSON body. It picks the shipper or receiver endpoint from the customer type and enqueues the
 * call. The callback then reports through the view with showContent and showData, or with
 * showError. Every result goes through getView(), so a result arriving while no view is attached
 * is dropped.
 */
package com.renvanix.warehous.modules.saas.modules.application.customerverify;

import com.google.gson.Gson;
import com.renvanix.warehous.R;
import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.saas.api.RetrofitWrapper;
import com.renvanix.warehous.modules.saas.api.SaasProtocol;
import com.renvanix.warehous.modules.saas.api.SaasResponseWrapper;
import com.renvanix.warehous.modules.saas.entity.CustomerVerifyEntity;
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

/**
 * 客户对账单
 */
public class CustomerVerifyPresenter extends BasePresenter<CustomerVerifyContract.View> implements CustomerVerifyContract.Presenter {

    @Inject
    public CustomerVerifyPresenter() {

    }

    @Override
    public void loadData(String startDate, String endDate, String type, String[] sites, String balanceStr, final int pageNum,
                         final int limit) {
        // A new SaasProtocol proxy is created from RetrofitWrapper's instance on every loadData
        // call.
        SaasProtocol protocol = RetrofitWrapper.getInstance().create(SaasProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addJsonEntity("startDate", startDate);
        requestWrapper.addJsonEntity("endDate", endDate);
        requestWrapper.addJsonEntity("balanceType", balanceStr);
        requestWrapper.addJsonEntity("page", pageNum);
        requestWrapper.addJsonEntity("limit", limit);
        Gson gson = new Gson();
        try {
            // sites is serialized with Gson and reparsed as a JSONArray, so {"A","B"} becomes
            // ["A","B"]. A null array serializes to "null", which JSONArray rejects; the exception
            // is printed and the request is sent without networks.
            requestWrapper.addJsonEntity("networks", new JSONArray(gson.toJson(sites)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json-patch+json; charset=utf-8"), requestWrapper.getRequestJsonEntities());
        Call<ResponseBody> call;
        // type is not sent in the body and only picks the endpoint. It must be non-null; the
        // shipping-customer label selects the shipper statement and any other value selects the
        // receiver one.
        if (type.equals("发货客户"))
            call = protocol.ShipOrderGetDuiZhangDanShipper(requestBody);
        else
            call = protocol.ShipOrderGetDuiZhangDanReceiver(requestBody);
        // enqueue runs the request asynchronously, so loadData returns at once and results reach
        // the view only through this callback.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {

                    // Drops the response when getView() returns null, so nothing is shown on a
                    // view that is no longer there.
                    if (getView() == null) {
                        return;
                    }
                    // Retrofit's body() is null for a non-2xx response, so string() throws and the
                    // catch shows net_error.
                    ResponseEntity responseEntity = SaasResponseWrapper.getResponseEntity(response.body().string());
                    if (SaasResponseWrapper.MSG_CODE_SUCESS == responseEntity.getCode()) {
                        getView().showContent();
                        // data is turned back into JSON and read as ResponseItemEntity, whose
                        // items are then parsed into the CustomerVerifyEntity list.
                        ResponseItemEntity responseItemEntity = GsonUtil.parseJsonWithGson(GsonUtil.toJsonContent(responseEntity.getData()), ResponseItemEntity.class);
                        List<CustomerVerifyEntity> mDatas = GsonUtil.parseJsonArrayWithGson(responseItemEntity.getItems(),
                                CustomerVerifyEntity.class);
                        getView().showData(mDatas);
                    } else {
                        getView().showError(responseEntity.getMessage());
                    }
                } catch (Exception e) {
                    // Any exception while reading or parsing is printed and shown as net_error.
                    e.printStackTrace();
                    getView().showError(getView().getContext().getString(R.string.net_error));
                }
            }

            // Transport failures, such as no connection or a timeout, show net_error unless
            // getView() is null.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getView() == null) {
                    return;
                }
                getView().showError(getView().getContext().getString(R.string.net_error));
            }
        });
    }


}
