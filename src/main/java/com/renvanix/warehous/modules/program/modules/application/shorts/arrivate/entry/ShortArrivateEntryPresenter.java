/*
 * Requests the entry list for one sid and reports the outcome to the attached view. The sid is
 * wrapped, encoded as a form-urlencoded body and sent asynchronously. The callback checks the
 * body, reads the envelope and, on status "S", converts the results array into
 * VehicleIDEntryEntity objects for requestListSuccess. A non-success status goes to requestFail,
 * while exceptions, empty bodies and network failures go to showError. This method only starts the
 * call; the caller shows any loading state.
 */
package com.renvanix.warehous.modules.program.modules.application.shorts.arrivate.entry;

import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.ResponseEntity;
import com.renvanix.warehous.modules.program.entity.VehicleIDEntryEntity;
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
 * 短途物流 - 到货登记
 */
public class ShortArrivateEntryPresenter extends BasePresenter<ShortArrivateEntryContract.View> implements ShortArrivateEntryContract.Presenter {

    @Inject
    public ShortArrivateEntryPresenter() {}

    @Override
    public void loadShortArriveEntry(String sid) {
        WebServiceProtocol protocol = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper wrapper = new RequestWrapper();
        wrapper.addEntity("sid",sid);

        Call<ResponseBody> call = protocol.GetShortArriveEntryList(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper.getRequestBody(wrapper.getRequestEntities())));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A null body, which Retrofit gives for non-2xx responses, is reported to the view
                // as an error.
                if (response.body() != null) {
                    try {
                        // showContent runs before parsing, so the view leaves its loading state
                        // even if parsing then fails and showError follows.
                        getView().showContent();
                        final ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                        if (responseEntity.getStatus().equals("S")){
                            // The results are read as an array; each element becomes one list row
                            // for the view.
                            List<VehicleIDEntryEntity> listSuccess = GsonUtil.parseJsonArrayWithGson(responseEntity.getResults(), VehicleIDEntryEntity.class);
                            getView().requestListSuccess(listSuccess);
                        } else {
                            getView().requestFail(responseEntity.getErrorMsg());
                        }
                    }catch (Exception e) {
                        e.printStackTrace();
                        if (getView()!=null) {
                            getView().showError(e.getMessage());
                        }
                    }
                } else if (getView()!=null) {
                    // response.message() carries the HTTP reason phrase of the response that had
                    // no body.
                    getView().showError(response.message());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getView()!=null) {
                    getView().showError(t.getMessage());
                }
            }
        });
    }
}
