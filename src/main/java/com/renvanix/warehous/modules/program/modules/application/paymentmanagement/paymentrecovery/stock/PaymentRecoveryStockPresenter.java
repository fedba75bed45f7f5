/*
 * Loads the payment recovery stock list for the view. loadData packs the five filter values and
 * the logged-in user name into a request wrapper and sends them through the web service's
 * HKGetStock call asynchronously. On reply it passes parsed rows to loadSuccess, the server's
 * error text to loadFail, or a network error string to showError. The callbacks reach the view
 * through getView() when the reply arrives, not when loadData is called.
 */
package com.renvanix.warehous.modules.program.modules.application.paymentmanagement.paymentrecovery.stock;

import com.renvanix.warehous.R;
import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.PaymentRecoveryStockEntity;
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

public class PaymentRecoveryStockPresenter extends BasePresenter<PaymentRecoveryStockContract.View> implements PaymentRecoveryStockContract.Presenter {

    @Inject
    public PaymentRecoveryStockPresenter() {

    }

    @Override
    public void loadData(String beginDate, String endDate, String site, String dateType, String status) {
        RetrofitWrapper retrofitWrapper = RetrofitWrapper.getInstance();
        WebServiceProtocol webServiceWrapper = retrofitWrapper.createWebService(WebServiceProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addJsonEntity("BeginDate",beginDate);
        requestWrapper.addJsonEntity("EndDate",endDate);
        requestWrapper.addJsonEntity("Site",site);
        requestWrapper.addJsonEntity("DateType",dateType);
        requestWrapper.addJsonEntity("HKType",status);
        // The user name is added on every request, read from UserHelpers at call time.
        requestWrapper.addJsonEntity("UserName", UserHelpers.getInstance().getUser().getUserName());
        // The collected entries become one JSON string, which is sent as the body with a
        // form-urlencoded media type.
        String json = WebServiceWrapper.getRequestJsonBody(requestWrapper.getRequestJsonEntities());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), json);
        final Call<ResponseBody> repos = webServiceWrapper.HKGetStock(requestBody);
        // enqueue runs the call off the calling thread; Retrofit on Android delivers these
        // callbacks on the main thread, where view updates are allowed.
        repos.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Content is shown before the status check, so the success branch and the
                    // server-failure branch both start from the content state.
                    getView().showContent();
                    String json = response.body().string();
                    ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(json);
                    // Only status "S" counts as success; any other value, including null, goes to
                    // loadFail with the server's message.
                    if ("S".equals(responseEntity.getStatus())) {
                        List<PaymentRecoveryStockEntity> data = GsonUtil.parseJsonArrayWithGson(responseEntity.getResults(), PaymentRecoveryStockEntity.class);
                        getView().loadSuccess(data);
                    } else {
                        getView().loadFail(responseEntity.getErrorMsg());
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
