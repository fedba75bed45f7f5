/*
 * Fetches the per-vehicle reconciliation summary for a date range and hands it to the attached
 * view. loadData sends BeginDate and EndDate as JSON in a form-encoded body to
 * GetDriverDZReportTotal and returns at once, and the Retrofit callback unwraps the envelope.
 * Status "S" gives showData and then showContent. Any other status, and any exception while
 * reading, gives showLoadEmpty, while a transport failure shows the network error text.
 */
package com.renvanix.warehous.modules.program.modules.application.carverify;

import com.renvanix.warehous.R;
import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.CarVerifyEntity;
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

public class CarVerifyPresenter extends BasePresenter<CarVerifyContract.View> implements CarVerifyContract.Presenter {
    @Inject
    public CarVerifyPresenter() {

    }

    @Override
    public void loadData(String startDate, String endDate) {
        WebServiceProtocol protocol = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addJsonEntity("BeginDate", startDate);
        requestWrapper.addJsonEntity("EndDate", endDate);
        // enqueue sends the call asynchronously, so results reach the view only through the
        // callbacks below.
        protocol.GetDriverDZReportTotal(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                WebServiceWrapper.getRequestJsonBody(requestWrapper.getRequestJsonEntities()))).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A null body or an envelope that fails to parse throws here and lands in the
                    // catch.
                    ResponseEntity result = WebServiceWrapper.getResponseEntity(response.body().string());
                    if ("S".equals(result.getStatus())) {
                        List<CarVerifyEntity> resultData = GsonUtil.parseJsonArrayWithGson(result.getResults(), CarVerifyEntity.class);
                        getView().showData(resultData);
                        getView().showContent();
                    } else {
                        getView().showLoadEmpty();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Unlike the carrier detail presenter, a read or parse failure here shows the
                    // empty state rather than the error text.
                    if (getView() != null) getView().showLoadEmpty();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                getView().showError(getView().getContext().getString(R.string.net_error));
            }
        });
    }
}
