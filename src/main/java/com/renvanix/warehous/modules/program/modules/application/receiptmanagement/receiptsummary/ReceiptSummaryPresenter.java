/*
 * Sends one receipt summary request per getHdList call and routes the outcome to the attached
 * view. The five filters become named JSON entities, which are wrapped into a form-encoded body
 * and enqueued asynchronously. A response with status "S" is parsed into ReceiptRecordEntity
 * objects and delivered through loadSuccess. Any other status, or any exception thrown while
 * reading the response, goes to loadFail. A transport failure goes to showError.
 */
package com.renvanix.warehous.modules.program.modules.application.receiptmanagement.receiptsummary;

import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.ReceiptRecordEntity;
import com.renvanix.warehous.modules.program.entity.ResponseEntity;
import com.renvanix.warehous.utils.GsonUtil;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 回单汇总
 */
public class ReceiptSummaryPresenter extends BasePresenter<ReceiptSummaryContract.View> implements ReceiptSummaryContract.Presenter {

    @Inject
    public ReceiptSummaryPresenter() {
    }

    @Override
    public void getHdList(String startDate,String endDate,String site,String dateType,String hdType) {
        // A service instance is created on every call, and nothing is cached between requests.
        WebServiceProtocol webService = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addJsonEntity("DateType", dateType);
        requestWrapper.addJsonEntity("HDType", hdType);
        requestWrapper.addJsonEntity("BeginDate", startDate);
        requestWrapper.addJsonEntity("EndDate", endDate);
        requestWrapper.addJsonEntity("Site", site);
        // The JSON text from WebServiceWrapper is sent with a form-urlencoded content type.
        Call<ResponseBody> call = webService.HDGetList(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                WebServiceWrapper.getRequestJsonBody(requestWrapper.getRequestJsonEntities())));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // showContent runs before parsing, so the loading state ends whether parsing
                    // then succeeds or fails.
                    getView().showContent();
                    ResponseEntity entity = WebServiceWrapper.getResponseEntity(response.body().string());
                    // Only the exact status "S" counts as success, and entity.getResults is then
                    // parsed as a JSON array.
                    if (entity.getStatus().equals("S")) {
                        List<ReceiptRecordEntity> objBeans = GsonUtil
                                .parseJsonArrayWithGson(entity.getResults(), ReceiptRecordEntity.class);
                        getView().loadSuccess(objBeans);
                    } else {
                        getView().loadFail(entity.getErrorMsg());
                    }
                } catch (Exception e) {
                    // A missing body or unparsable JSON lands here, and is reported to the view
                    // through loadFail when the view is still attached.
                    e.printStackTrace();
                    if (getView() != null) {
                        getView().loadFail(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // The view may have been detached before the callback fires; in that case the
                // result is dropped.
                if (getView() == null) {
                    return;
                }
                getView().showError(t.getMessage());
            }
        });

    }
}
