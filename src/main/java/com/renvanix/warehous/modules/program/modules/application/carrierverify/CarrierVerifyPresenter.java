/*
 * Sends one request for carrier totals and passes the outcome to the attached view. loadData puts
 * the dates, type and sites into a JSON entity with an empty TranName and posts it as a
 * form-encoded body. An "S" status makes the view show the parsed rows. Any other status shows the
 * empty state, and exceptions or transport failures show the net_error message.
 */
package com.renvanix.warehous.modules.program.modules.application.carrierverify;

import com.renvanix.warehous.R;
import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.CarrierVerfyEntity;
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

public class CarrierVerifyPresenter extends BasePresenter<CarrierVerifyContract.View> implements CarrierVerifyContract.Presenter {
    @Inject
    public CarrierVerifyPresenter() {
    }

    @Override
    public void loadData(String beginDate, String endDate, String dateType, String site) {
        WebServiceProtocol webService = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper wrapper = new RequestWrapper();
        // The request keys BeginDate, EndDate, DateType, Site and TranName are read by the
        // service. TranName is sent blank so that totals cover all carriers.
        wrapper.addJsonEntity("BeginDate", beginDate);
        wrapper.addJsonEntity("EndDate", endDate);
        wrapper.addJsonEntity("DateType", dateType);
        wrapper.addJsonEntity("Site", site);
        wrapper.addJsonEntity("TranName", "");
        // WebServiceWrapper wraps the JSON entities into the body text, sent with a
        // form-urlencoded UTF-8 media type.
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper.getRequestJsonBody(wrapper.getRequestJsonEntities()));
        Call<ResponseBody> call = webService.GetTranDZReportTotal(body);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Any exception here, including a null body or a parse failure, is logged,
                // and the view shows the net_error string.
                try {
                    ResponseEntity entity = WebServiceWrapper.getResponseEntity(response.body().string());
                    // Only the status "S" counts as success. The results string is then parsed as
                    // a JSON array of CarrierVerfyEntity.
                    if ("S".equals(entity.getStatus())) {
                        List<CarrierVerfyEntity> listResult = GsonUtil.parseJsonArrayWithGson(entity.getResults(), CarrierVerfyEntity.class);
                        getView().showData(listResult);
                        getView().showContent();
                    } else {
                        // A non-"S" status is treated as no data, and the view clears its rows.
                        getView().showLoadEmpty();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (getView() != null) getView().showError(getView().getContext().getString(R.string.net_error));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport failures, such as no connection or a timeout, show the same net_error
                // text as parse errors.
                getView().showError(getView().getContext().getString(R.string.net_error));
            }
        });
    }
}
