/*
 * Fetches the payment-summary record list for one set of filters and reports it to the attached
 * view. loadData puts the caller's dates, site, date type and status, plus a fixed HKType and the
 * logged-in user's name, into a request wrapper and serializes it into a form-encoded body. It
 * then enqueues HKGetList. A status of "S" becomes a parsed record list for loadSuccess. Any other
 * status sends the server's error text to loadFail, an exception sends the network-error string to
 * loadFail, and a transport failure goes to showError.
 */
package com.renvanix.warehous.modules.program.modules.application.paymentmanagement.paymentsummary;

import com.renvanix.warehous.R;
import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.PaymentRecoveryRecordEntity;
import com.renvanix.warehous.modules.program.entity.ResponseEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.utils.GsonUtil;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentForGoodsSummaryPresenter extends BasePresenter<PaymentForGoodsSummaryContract.View> implements PaymentForGoodsSummaryContract.Presenter {

    /**
     * It has no dependencies, so the generated factory can build it; the view is supplied later
     * through attachView.
     */
    @Inject
    public PaymentForGoodsSummaryPresenter() {
    }

    @Override
    public void loadData(String startDate, String endDate, String bst, String dateType, String status) {
        // A web-service proxy is created from the shared Retrofit wrapper on each call.
        WebServiceProtocol protocol = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);

        final RequestWrapper wrapper = new RequestWrapper();
        wrapper.addJsonEntity("BeginDate", startDate);
        wrapper.addJsonEntity("EndDate", endDate);
        wrapper.addJsonEntity("Site", bst);
        wrapper.addJsonEntity("DateType", dateType);
        wrapper.addJsonEntity("HKType", "货款总表");
        wrapper.addJsonEntity("HKStatus", status);
        // A logged-in user must already be present in UserHelpers, because every request carries
        // its name.
        wrapper.addJsonEntity("UserName", UserHelpers.getInstance().getUser().getUserName());


        // 通过对象  去创建 RequestBody
        RequestBody body =
                RequestBody.create(
                        MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                        WebServiceWrapper.getRequestJsonBody(wrapper.getRequestJsonEntities()));

        // enqueue returns at once; results reach the view only through the callbacks below, which
        // Retrofit on Android runs on the main thread by default.
        Call<ResponseBody> call = protocol.HKGetList(body);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Content is shown before the response is parsed, so it appears whether
                    // parsing then succeeds or fails.
                    getView().showContent();
                    // A null body or a parse error lands in the catch below, which logs it
                    // and reports it through loadFail.
                    ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                    if ("S".equals(responseEntity.getStatus())) {
                        // Results holds a JSON array; each element becomes one
                        // PaymentRecoveryRecordEntity.
                        List<PaymentRecoveryRecordEntity> recordEntities = GsonUtil.parseJsonArrayWithGson(responseEntity.getResults(),
                                PaymentRecoveryRecordEntity.class);

                        getView().loadSuccess(recordEntities);
                    } else {
                        getView().loadFail(responseEntity.getErrorMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // The view may have been detached while the request was in flight, so it is
                    // checked before use.
                    if (getView() != null) {
                        getView().loadFail(getView().getContext().getString(R.string.net_error));
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getView() != null) {
                    // Transport failures go to showError rather than loadFail, so the view's base
                    // error state handles them.
                    getView().showError(getView().getContext().getString(R.string.net_error));
                }
            }
        });
    }
}
