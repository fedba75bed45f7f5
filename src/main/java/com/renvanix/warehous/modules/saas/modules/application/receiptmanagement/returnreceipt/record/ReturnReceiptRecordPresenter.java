/*
 * Fetches one page of return records. It builds a JSON body from the time range, the page size,
 * the page index and the network names, then posts it asynchronously through Retrofit. The
 * response's data.items are parsed into ReceiptRecordEntity objects and handed to the view through
 * refreshSuccess or loadSuccess, depending on type. Each callback checks getView first, so a
 * detached view receives nothing.
 */
package com.renvanix.warehous.modules.saas.modules.application.receiptmanagement.returnreceipt.record;

import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.saas.api.RetrofitWrapper;
import com.renvanix.warehous.modules.saas.api.SaasProtocol;
import com.renvanix.warehous.modules.saas.api.SaasResponseWrapper;
import com.renvanix.warehous.modules.saas.entity.ReceiptRecordEntity;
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

public class ReturnReceiptRecordPresenter extends BasePresenter<ReturnReceiptRecordContract.View> implements ReturnReceiptRecordContract.Presenter {
    @Inject
    public ReturnReceiptRecordPresenter() {
    }

    @Override
    public void loadData(String start, String end, int pageIndex, String[] networks, int type) {
        // A new Retrofit service proxy is created on every call.
        SaasProtocol protocol = RetrofitWrapper.getInstance().create(SaasProtocol.class);
        RequestWrapper wrapper = new RequestWrapper();
        wrapper.addJsonEntity("endTime", end);
        wrapper.addJsonEntity("startTime", start);
        wrapper.addJsonEntity("limit", SaasResponseWrapper.PAGE_LIMIT);
        wrapper.addJsonEntity("pageIndex", pageIndex);
        try {
            // JSONArray(Object) throws JSONException when its argument is not an array; if that
            // happens, the request is sent without netWorks.
            wrapper.addJsonEntity("netWorks", new JSONArray(networks));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json-patch+json; charset=utf-8"), wrapper.getRequestJsonEntities());
        Call<ResponseBody> responseBodyCall = protocol.ShipOrderBackGetBackList(body);
        responseBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // The view may have detached while the request was in flight.
                    if (getView() == null) return;
                    // The content is shown before parsing, so the loading state ends even when
                    // parsing later fails.
                    getView().showContent();
                    // In Retrofit, response.body() is null for an unsuccessful HTTP status; the
                    // resulting exception is caught below and reported through loadFail.
                    ResponseEntity entity = SaasResponseWrapper.getResponseEntity(response.body().string());
                    if (SaasResponseWrapper.MSG_CODE_SUCESS == entity.getCode()) {
                        // The data is turned back into JSON and parsed as ResponseItemEntity, and
                        // its items are then parsed as a list of records.
                        String result = GsonUtil.toJsonContent(entity.getData());
                        ResponseItemEntity items = GsonUtil.parseJsonWithGson(result, ResponseItemEntity.class);
                        List<ReceiptRecordEntity> dataList = GsonUtil.parseJsonArrayWithGson(items.getItems(), ReceiptRecordEntity.class);
                        if (type == 1) {
                            getView().refreshSuccess(dataList);
                        } else {
                            getView().loadSuccess(dataList);
                        }
                    } else {
                        // A non-success code shows the server's message through loadFail, which
                        // also rolls back a load-more page.
                        getView().loadFail(entity.getMessage());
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
                if (getView() != null) {
                    // Transport failures go to showError instead of loadFail, so this path leaves
                    // the fragment's page counter and refresh indicators unchanged.
                    getView().showError(t.getMessage());
                }
            }
        });
    }
}
