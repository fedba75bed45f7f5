/*
 * Loads receipt records for the list screen and reports the result to the attached view. getHdList
 * packs the five filters into a request and sends it asynchronously through the web-service
 * interface. On reply it checks the status: "S" leads to loadSuccess with the parsed list, and any
 * other status leads to loadFail with the server's message. Read or parse failures and network
 * failures reach the view through showError. Every callback checks that a view is still attached
 * before using it.
 */
package com.renvanix.warehous.modules.program.modules.application.receiptmanagement.receipt.record;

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

public class ReceiptRecordPresenter extends BasePresenter<ReceiptRecordContract.View> implements ReceiptRecordContract.Presenter {

    @Inject
    public ReceiptRecordPresenter() {
    }

    @Override
    public void getHdList(String startDate, String endDate, String site, String dateType, String hdType) {
        // A service proxy is created from the shared Retrofit wrapper on each call.
        WebServiceProtocol webServiceProtocol = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper wrapper = new RequestWrapper();
        // The filters travel under the keys DateType, HDType (the receipt type), BeginDate,
        // EndDate and Site.
        wrapper.addJsonEntity("DateType", dateType);
        wrapper.addJsonEntity("HDType", hdType);
        wrapper.addJsonEntity("BeginDate", startDate);
        wrapper.addJsonEntity("EndDate", endDate);
        wrapper.addJsonEntity("Site", site);
        // WebServiceWrapper turns the collected entities into the body string, which is sent with
        // a form-urlencoded UTF-8 content type.
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper.getRequestJsonBody(wrapper.getRequestJsonEntities()));
        // enqueue returns at once and the callbacks run later, so the view may have detached by
        // then.
        webServiceProtocol.HDGetList(body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The view may have detached before the response arrived.
                if (getView() == null) {
                    if (response.body() != null) {
                        // Closing the unread body releases the connection when the result is
                        // discarded.
                        response.body().close();
                    }
                    return;
                }
                try {
                    // Content is shown before parsing, so the loading state ends even if parsing
                    // then fails.
                    getView().showContent();
                    // For an unsuccessful HTTP status Retrofit leaves body() null, so this line
                    // throws and the catch reports it through showError.
                    String json = response.body().string();
                    ResponseEntity entity = WebServiceWrapper.getResponseEntity(json);
                    // Only the status "S" counts as success, and its results are parsed as a JSON
                    // array of ReceiptRecordEntity.
                    if (entity.getStatus().equals("S")) {
                        List<ReceiptRecordEntity> list = GsonUtil.parseJsonArrayWithGson(entity.getResults(), ReceiptRecordEntity.class);
                        getView().loadSuccess(list);
                    } else {
                        getView().loadFail(entity.getErrorMsg());
                    }
                } catch (Exception e) {
                    // Read or parse errors are printed and reported to the view.
                    e.printStackTrace();
                    if (getView() != null) {
                        getView().showError(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getView() != null) {
                    // Network or conversion failures pass the throwable's message to the view.
                    getView().showError(t.getMessage());
                }
            }
        });
    }
}
