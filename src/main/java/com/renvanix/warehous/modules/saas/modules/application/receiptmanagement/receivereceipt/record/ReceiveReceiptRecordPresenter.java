/*
 * Fetches one page of accepted receipt records from the SaaS service and reports the result to the
 * attached view. loadData builds a JSON body from the time range, page size, page index and
 * network names, posts it via Retrofit and returns at once. The callback parses the envelope, then
 * the data object and its items array, and chooses refreshSuccess or loadSuccess by loadType. A
 * response code other than success goes to loadFail with the server message, and a transport
 * failure goes to showError.
 */
package com.renvanix.warehous.modules.saas.modules.application.receiptmanagement.receivereceipt.record;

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

public class ReceiveReceiptRecordPresenter extends BasePresenter<ReceiveReceiptRecordContract.View> implements ReceiveReceiptRecordContract.Presenter {

    @Inject
    public ReceiveReceiptRecordPresenter() {
    }

    @Override
    public void loadData(String startTime, String endTime, int pageIndex, String[] netWork, int loadType) {
        SaasProtocol protocol = RetrofitWrapper.getInstance().create(SaasProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addJsonEntity("endTime", endTime);
        requestWrapper.addJsonEntity("startTime", startTime);
        // Page size comes from SaasResponseWrapper.PAGE_LIMIT; the view treats an empty page as
        // the end of the list.
        requestWrapper.addJsonEntity("limit", SaasResponseWrapper.PAGE_LIMIT);
        requestWrapper.addJsonEntity("pageIndex", pageIndex);
        try {
            // If the array cannot be built, the exception is printed and the request goes out
            // without a netWorks key.
            requestWrapper.addJsonEntity("netWorks", new JSONArray(netWork));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is sent with the application/json-patch+json media type in UTF-8.
        Call<ResponseBody> responseBodyCall = protocol.ShipOrderBackGetAcceptedList(RequestBody.create(MediaType.parse("application/json-patch+json; charset=utf-8"), requestWrapper.getRequestJsonEntities()));

        // enqueue runs the call asynchronously; on Android, Retrofit delivers these callbacks on
        // the main thread by default.
        responseBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    getView().showContent();
                    ResponseEntity responseEntity = SaasResponseWrapper.getResponseEntity(response.body().string());
                    // Only the success code reaches parsing; any other code shows the server
                    // message through loadFail.
                    if (SaasResponseWrapper.MSG_CODE_SUCESS == responseEntity.getCode()) {
                        ResponseItemEntity itemEntity = GsonUtil.parseJsonWithGson(responseEntity.getData(), ResponseItemEntity.class);
                        // items is itself a JSON array string and is parsed a second time into
                        // records.
                        String jsonArray = itemEntity.getItems();
                        List<ReceiptRecordEntity> items = GsonUtil.parseJsonArrayWithGson(jsonArray, ReceiptRecordEntity.class);
                        // Type 1 replaces the list and every other value appends to it.
                        if (loadType == 1) {
                            getView().refreshSuccess(items);
                        } else
                            getView().loadSuccess(items);
                    } else
                        getView().loadFail(responseEntity.getMessage());
                } catch (Exception e) {
                    // Any exception here, such as a null body or a parse error, is printed and
                    // reported to the view through loadFail.
                    e.printStackTrace();
                    if (getView() != null)
                        getView().loadFail(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network failures go to showError, not loadFail, so loadFail's page rollback does
                // not run.
                if (getView() != null)
                    getView().showError(t.getMessage());
            }
        });
    }
}
