/*
 * Presenter that sends a begin date, an end date and a driver to the GetDriverDZReportTotalEntry
 * web service and passes the parsed rows back to the view. Each loadData call builds a new request
 * and enqueues it asynchronously through Retrofit. Results reach the view only in the callback,
 * either as rows followed by the content state, as the empty state, or as the net_error message.
 */
package com.renvanix.warehous.modules.program.modules.application.carverify.entry;

import com.renvanix.warehous.R;
import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.CarVerifyEntryEntity;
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

public class CarVerifyEntryPresenter extends BasePresenter<CarVerifyEntryContract.View> implements
        CarVerifyEntryContract.Presenter {
    @Inject
    public CarVerifyEntryPresenter() {
    }
    @Override
    public void loadData(String beginDate, String endDate, String driver) {
        WebServiceProtocol service= RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        // The wrapper collects the three parameters under the capitalized keys BeginDate, EndDate
        // and Driver, which WebServiceWrapper then turns into the request text.
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addJsonEntity("BeginDate",beginDate);
        requestWrapper.addJsonEntity("EndDate",endDate);
        requestWrapper.addJsonEntity("Driver",driver);

        // WebServiceWrapper serializes the wrapped parameters, and they are sent as a
        // form-urlencoded UTF-8 body.
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper.getRequestJsonBody(requestWrapper.getRequestJsonEntities()));
        service.GetDriverDZReportTotalEntry(body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String content;
                try {
                    // The whole body is read as one string, and ResponseEntity then exposes a
                    // status and a results text.
                    content = response.body().string();
                    ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(content);
                    // Only the status S counts as success. Its results are parsed as a JSON array
                    // of CarVerifyEntryEntity, the rows go to showData, and then showContent
                    // switches the view to its content state. Any other status shows the empty
                    // state.
                    if ("S".equals(responseEntity.getStatus())) {
                        List<CarVerifyEntryEntity> carVerifyEntities = GsonUtil.parseJsonArrayWithGson(responseEntity.getResults(), CarVerifyEntryEntity.class);
                        getView().showData(carVerifyEntities);
                        getView().showContent();
                    } else {
                        getView().showLoadEmpty();
                    }
                } catch (Exception e) {
                    // Read or parse errors are logged, and the view shows the net_error string.
                    e.printStackTrace();
                    if (getView() != null) getView().showError(getView().getContext().getString(R.string.net_error));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport failures, such as no connection, show the same net_error message as
                // read or parse errors.
                getView().showError(getView().getContext().getString(R.string.net_error));
            }
        });
    }
}
