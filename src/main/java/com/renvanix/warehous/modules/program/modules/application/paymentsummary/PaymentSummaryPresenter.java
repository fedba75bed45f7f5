/*
 * Fetches the site list and the payment summary report over Retrofit and delivers parsed results
 * to the attached view. Each load builds a form-encoded body, using a RequestWrapper for the
 * report or an empty string for sites, and enqueues the call. The callback reads the body as JSON,
 * checks the wrapped status and parses the results array with Gson. Because a callback can arrive
 * after the view has gone, loadData returns early when getView() is null. Any exception while
 * reading or parsing is shown as the network error message.
 */
package com.renvanix.warehous.modules.program.modules.application.paymentsummary;

import com.renvanix.warehous.R;
import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.PaymentSummaryEntity;
import com.renvanix.warehous.modules.program.entity.ResponseEntity;
import com.renvanix.warehous.modules.program.entity.SiteEntity;
import com.renvanix.warehous.utils.GsonUtil;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentSummaryPresenter extends BasePresenter<PaymentSummaryContract.View> implements PaymentSummaryContract.Presenter {

    @Inject
    public PaymentSummaryPresenter() {
    }

    @Override
    public void loadData(String dateType, String startTime, String endTime, String startSite, String endSite) {
        // A web service proxy is created on every call from the shared RetrofitWrapper instance.
        WebServiceProtocol webService = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        // Key names are sent as written, so renaming one changes the request the server receives.
        requestWrapper.addEntity("type",dateType);
        requestWrapper.addEntity("date1",startTime);
        requestWrapper.addEntity("date2",endTime);
        requestWrapper.addEntity("bst",startSite);
        requestWrapper.addEntity("est",endSite);
        // The body is declared form-url-encoded UTF-8, and its text comes from
        // WebServiceWrapper.getRequestBody applied to the collected entities.
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper.getRequestBody(requestWrapper.getRequestEntities()));
        webService.GetHKTotalReport(body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Checked before the body is read, so a response that arrives after the view
                    // detaches is dropped without parsing.
                    if (getView() == null) return;
                    // Retrofit returns a null body for a non-2xx response, and the resulting
                    // exception is caught below and shown as the network error.
                    String resultJson = response.body().string();
                    ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(resultJson);
                    // Only status "S" counts as success; any other status, null included, shows
                    // the empty state rather than an error message.
                    if ("S".equals(responseEntity.getStatus())) {
                        List<PaymentSummaryEntity> siteEntities =  GsonUtil.parseJsonArrayWithGson(responseEntity.getResults(),PaymentSummaryEntity.class);
                        getView().showData(siteEntities) ;
                        getView().showContent();
                    } else {
                        getView().showLoadEmpty();
                    }
                } catch (Exception e) {
                    // Parse failures and exceptions thrown by the view both land here, and the
                    // view is checked again because it may have detached.
                    e.printStackTrace();
                    if (getView() != null)
                        getView().showError(getView().getContext().getString(R.string.net_error));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport failures such as no connection or a timeout report the same network
                // error string.
                if (getView() != null)
                    getView().showError(getView().getContext().getString(R.string.net_error));
            }
        });
    }

    @Override
    public void loadSite() {
        WebServiceProtocol webService =
                RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        // The site list request sends an empty payload through the same body builder.
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper.getRequestBody(""));
        Call<ResponseBody> call = webService.GetSiteList(body);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String resultJson = response.body().string();
                    ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(resultJson);
                    if ("S".equals(responseEntity.getStatus())) {
                        List<SiteEntity> siteEntities =  GsonUtil.parseJsonArrayWithGson(responseEntity.getResults(),SiteEntity.class);
                        getView().showSiteData(siteEntities);
                    } else {
                        // Unlike loadData, a non-success status here shows the server's error
                        // message instead of the empty state.
                        getView().showError(responseEntity.getErrorMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (getView() != null)
                        getView().showError(getView().getContext().getString(R.string.net_error));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getView() != null)
                    getView().showError(getView().getContext().getString(R.string.net_error));
            }
        });
    }


}
