/*
 * Loads payment records for the fragment through a web service call built with Retrofit. loadData
 * puts the filters and the logged-in user's name into a request wrapper, posts it as a form-typed
 * body and enqueues the call asynchronously. A response with status "S" is parsed into a record
 * list for loadSuccess. Any other status, or any exception while reading or parsing, ends in
 * loadFail, and a transport failure ends in showError.
 */
package com.renvanix.warehous.modules.program.modules.application.paymentmanagement.paymentrecovery.record;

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

public class PaymentRecoveryRecordPresenter extends BasePresenter<PaymentRecoveryRecordContract.View> implements
        PaymentRecoveryRecordContract.Presenter {

    @Inject
    public PaymentRecoveryRecordPresenter() {
    }

    @Override
    public void loadData(String beginDate, String endDate, String operateType, String datetype,
                         String paymentType) {
        // A new service instance is created on every call.
        WebServiceProtocol service = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper request = new RequestWrapper();
        request.addJsonEntity("BeginDate", beginDate);
        request.addJsonEntity("EndDate", endDate);
        request.addJsonEntity("Site", operateType);
        request.addJsonEntity("DateType", datetype);
        // The payment type from the activity is sent under the key HKType, and the user name is
        // read from the stored login.
        request.addJsonEntity("HKType", paymentType);
        request.addJsonEntity("UserName", UserHelpers.getInstance().getUser().getUserName());
        // The body carries the request JSON from WebServiceWrapper but is labelled as
        // form-urlencoded UTF-8.
        Call<ResponseBody> call = service.HKGetList(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                WebServiceWrapper.getRequestJsonBody(request.getRequestJsonEntities())));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Content is shown before the status is checked, so the loading overlay is
                    // removed on both success and failure.
                    getView().showContent();
                    ResponseEntity entity =
                            WebServiceWrapper.getResponseEntity(response.body().string());
                    if ("S".equals(entity.getStatus())) {
                        List<PaymentRecoveryRecordEntity> datas = GsonUtil.parseJsonArrayWithGson(entity.getResults(), PaymentRecoveryRecordEntity.class);
                        getView().loadSuccess(datas);
                    } else {
                        getView().loadFail(entity.getErrorMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (getView() != null) {
                        getView().loadFail(getView().getContext().getString(R.string.net_error));
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getView() != null) {
                    getView().showError(getView().getContext().getString(R.string.net_error));
                }
            }
        });
    }
}
