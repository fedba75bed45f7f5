/*
 * Fetches one page of receipt records for a date range and a set of networks, and passes the
 * parsed list to the attached view. loadData builds a JSON body and sends it asynchronously
 * through SaasProtocol.ShipOrderBackGetList. The callback then picks refreshSuccess or loadSuccess
 * according to refreshType. Server-reported errors and parse failures reach the view through
 * loadFail, and transport failures reach it through showError. Each callback checks getView()
 * first, so a view detached while the request was in flight receives nothing.
 */
package com.renvanix.warehous.modules.saas.modules.application.receiptmanagement.summary;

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

public class SummaryPresenter extends BasePresenter<SummaryContract.View> implements SummaryContract.Presenter {

    @Inject
    public SummaryPresenter() {

    }


    @Override
    public void loadData(String startTime, String endTime, int keywordsType, String[] netWorks, int refreshType) {
        SaasProtocol server = RetrofitWrapper.getInstance().create(SaasProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addJsonEntity("endTime", endTime);
        requestWrapper.addJsonEntity("startTime", startTime);
        requestWrapper.addJsonEntity("limit", SaasResponseWrapper.PAGE_LIMIT);
        requestWrapper.addJsonEntity("pageIndex", keywordsType);
        // If building the array throws, the error is only printed and the request still goes out,
        // just without a netWorks field.
        try {
            requestWrapper.addJsonEntity("netWorks", new JSONArray(netWorks));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Call<ResponseBody> call = server.ShipOrderBackGetList(RequestBody.create(MediaType.parse("application/json-patch+json; charset=utf-8"), requestWrapper.getRequestJsonEntities()));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (getView() == null) return;
                    // showContent runs before the body is inspected, so the content state is shown
                    // even when the call then ends in loadFail.
                    getView().showContent();
                    // Any exception from here on, including a missing body, is logged and reported
                    // to the view through loadFail.
                    ResponseEntity responseEntity = SaasResponseWrapper.getResponseEntity(response.body().string());
                    // Only the success code leads to parsing. The data holds a wrapper whose items
                    // field is itself a JSON string, so it is parsed twice: first into
                    // ResponseItemEntity, then as a ReceiptRecordEntity array.
                    if (SaasResponseWrapper.MSG_CODE_SUCESS == responseEntity.getCode()) {
                        String items = GsonUtil.parseJsonWithGson(responseEntity.getData(), ResponseItemEntity.class).getItems();
                        List<ReceiptRecordEntity> data = GsonUtil.parseJsonArrayWithGson(items, ReceiptRecordEntity.class);
                        if (refreshType == 1) {
                            getView().refreshSuccess(data);
                        } else {
                            getView().loadSuccess(data);
                        }
                    } else {
                        getView().loadFail(responseEntity.getMessage());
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
                // Network-level failures go to showError, keeping them apart from errors the
                // server reports.
                if (getView() != null) {
                    getView().showError(t.getMessage());
                }
            }
        });

    }
}
