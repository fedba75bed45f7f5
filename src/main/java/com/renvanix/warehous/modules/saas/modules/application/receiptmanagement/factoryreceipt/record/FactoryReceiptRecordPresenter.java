/*
 * Fetches one page of return-to-factory receipt records and passes the result to the attached
 * view. loadData builds a JSON body with the time range, page size, page index and network names,
 * then sends it asynchronously through the Retrofit protocol. The response is unwrapped twice,
 * first into a ResponseEntity and then into a ResponseItemEntity whose items become
 * ReceiptRecordEntity objects. A success code goes to refreshSuccess when type is 1 and to
 * loadSuccess otherwise. Any other code, or any exception while reading or parsing, goes to
 * loadFail. A transport failure goes to showError.
 */
package com.renvanix.warehous.modules.saas.modules.application.receiptmanagement.factoryreceipt.record;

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

public class FactoryReceiptRecordPresenter extends BasePresenter<FactoryReceiptRecordContract.View>
        implements FactoryReceiptRecordContract.Presenter {

    @Inject
    public FactoryReceiptRecordPresenter() {
    }

    @Override
    public void loadData(String startTime, String endTime, final int pageIndex, String[] netWords, final int type) {
        // The service is created from the RetrofitWrapper singleton on every call.
        final SaasProtocol saasApi = RetrofitWrapper.getInstance().create(SaasProtocol.class);
        RequestWrapper requestor = new RequestWrapper();
        requestor.addJsonEntity("endTime", endTime);
        requestor.addJsonEntity("startTime", startTime);
        // The page size comes from a shared constant, so the server and the view's paging agree on
        // how many rows a page holds.
        requestor.addJsonEntity("limit",SaasResponseWrapper.PAGE_LIMIT);
        requestor.addJsonEntity("pageIndex", pageIndex);

        // If the array cannot be built, only the netWorks key is left out. The request is still
        // sent.
        try {
            requestor.addJsonEntity("netWorks", new JSONArray(netWords));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The body is the accumulated JSON entities, sent with a json-patch+json media type.
        Call<ResponseBody> call = saasApi.ShipOrderBackGetReturnFactoryList(RequestBody.create(MediaType.parse("application/json-patch+json; charset=utf-8"), requestor.getRequestJsonEntities()));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Content is shown before the code is checked, so the loading state ends
                    // whatever the outcome.
                    getView().showContent();
                    ResponseEntity responseBody = SaasResponseWrapper.getResponseEntity(response.body().string());
                    // Only the success code is parsed further. Any other code passes the server's
                    // message to loadFail.
                    if (SaasResponseWrapper.MSG_CODE_SUCESS == responseBody.getCode()) {
                        ResponseItemEntity responseItemEntity = GsonUtil.parseJsonWithGson(responseBody.getData(), ResponseItemEntity.class);
                        List<ReceiptRecordEntity> data = GsonUtil.parseJsonArrayWithGson(responseItemEntity.getItems(), ReceiptRecordEntity.class);
                        // type is final and captured from loadData, so the reply is routed by the
                        // mode the caller asked for.
                        if (type == 1) {
                            getView().refreshSuccess(data);
                        } else {
                            getView().loadSuccess(data);
                        }
                    } else {
                        getView().loadFail(responseBody.getMessage());
                    }
                } catch (Exception e) {
                    // Any parse or body failure is logged and reported to the view as a failure.
                    e.printStackTrace();
                    // The view may have detached by the time the response arrives, so it is
                    // null-checked before loadFail.
                    if (null != getView()) {
                        getView().loadFail(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (null != getView()) {
                    // The throwable's message goes to showError rather than loadFail.
                    getView().showError(t.getMessage());
                }
            }
        });
    }
}
