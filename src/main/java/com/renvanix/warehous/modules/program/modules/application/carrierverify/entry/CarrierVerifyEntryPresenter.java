/*
 * Fetches the carrier reconciliation detail rows from the web service and pushes them to the
 * attached view. loadData packs its five arguments as named JSON entries, sends them to
 * GetTranDZReportTotalEntry and returns at once. The Retrofit callback later unwraps the response
 * envelope. A status of "S" leads to showData and then showContent, and any other status leads to
 * showLoadEmpty. A thrown exception or a transport failure shows the network error text.
 */
package com.renvanix.warehous.modules.program.modules.application.carrierverify.entry;

import com.renvanix.warehous.R;
import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.CarrierVerfyEntryEntity;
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

public class CarrierVerifyEntryPresenter extends BasePresenter<CarrierVerifyEntryContract.View> implements CarrierVerifyEntryContract.Presenter {
    @Inject
    public CarrierVerifyEntryPresenter(){

    }

    @Override
    public void loadData(String startDate, String endDate,String type,String site,String tranName) {
        WebServiceProtocol protocol = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        // Server parameter names differ from the argument names: type is sent as DateType and
        // tranName as TranName.
        requestWrapper.addJsonEntity("BeginDate",startDate);
        requestWrapper.addJsonEntity("EndDate",endDate);
        requestWrapper.addJsonEntity("DateType",type);
        requestWrapper.addJsonEntity("Site",site);
        requestWrapper.addJsonEntity("TranName",tranName);
        // The JSON built by WebServiceWrapper becomes the body of a form-encoded request. enqueue
        // runs the call asynchronously, so the view changes only inside the callbacks.
        protocol.GetTranDZReportTotalEntry(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                WebServiceWrapper.getRequestJsonBody(requestWrapper.getRequestJsonEntities()))).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A null body or an envelope that fails to parse throws inside the try and
                    // ends in the catch below.
                    ResponseEntity result = WebServiceWrapper.getResponseEntity(response.body().string());
                    // Only the exact status "S" counts as success, and putting the constant first
                    // means a null status simply fails the test.
                    if("S".equals(result.getStatus())){
                        List<CarrierVerfyEntryEntity> resultData = GsonUtil.parseJsonArrayWithGson(result.getResults(), CarrierVerfyEntryEntity.class);
                        getView().showData(resultData);
                        getView().showContent();
                    }else {
                        getView().showLoadEmpty();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // The null check stops the catch from failing again when no view is attached.
                    if (getView() != null) getView().showError(getView().getContext().getString(R.string.net_error));
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                getView().showError(getView().getContext().getString(R.string.net_error));
            }
        });
    }
}
