/*
 * Sends the screen's two requests through Retrofit and reports results to the attached view. Each
 * request packs its fields with RequestWrapper, wraps them via
 * WebServiceWrapper.getRequestJsonBody and posts them as a form-encoded body; the reply's status
 * "S" means success. The list query hands parsed ArrivateEntity rows to loadSuccess and any other
 * outcome to loadFaild or showError, while the departure confirmation drives the submit loading
 * and ends in submitSuccess or submitFail. Calls are asynchronous, so callbacks first check that a
 * view is still attached.
 */
package com.renvanix.warehous.modules.program.modules.application.orderdriver;

import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.ArrivateEntity;
import com.renvanix.warehous.modules.program.entity.ResponseEntity;
import com.renvanix.warehous.utils.GsonUtil;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DriverOrderPresenter extends BasePresenter<DriverOrderContract.View>
        implements DriverOrderContract.Presenter {

    @Inject
    public DriverOrderPresenter() {

    }

    @Override
    public void getVStartListByDriver(String Date1, String Date2, String Driver) {
        WebServiceProtocol protocol = RetrofitWrapper.getInstance()
                .createWebService(WebServiceProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addJsonEntity("Date1", Date1);
        requestWrapper.addJsonEntity("Date2", Date2);
        requestWrapper.addJsonEntity("Driver", Driver);
        // VStatus is always sent empty; only the dates and driver vary between calls.
        requestWrapper.addJsonEntity("VStatus", "");

        RequestBody stringBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                WebServiceWrapper.getRequestJsonBody(requestWrapper.getRequestJsonEntities()));
        Call<ResponseBody> calls = protocol.GetVStartListByDriver(stringBody);
        // enqueue returns at once; on Android, Retrofit delivers these callbacks on the main
        // thread, so they may touch the view directly.
        calls.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (getView() == null) return;
                    // The loading view is hidden before parsing, so it is hidden whether parsing
                    // then succeeds or fails.
                    getView().showContent();
                    ResponseEntity responseEntity = WebServiceWrapper
                            .getResponseEntity(response.body().string());
                    if (responseEntity.getStatus().equals("S")) {
                        List<ArrivateEntity> entities = GsonUtil
                                .parseJsonArrayWithGson(responseEntity.getResults(), ArrivateEntity.class);
                        getView().loadSuccess(entities);
                    } else {
                        getView().loadFaild(responseEntity.getErrorMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception from reading or parsing, including a missing body, ends in
                    // loadFaild with the exception's message, provided a view is still attached.
                    if (getView() != null) getView().loadFaild(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getView() == null) return;
                // Transport failures go to showError instead of loadFaild; the activity's override
                // also stops the refresh spinner.
                getView().showError(t.getMessage());
            }
        });
    }

    @Override
    public void comfirmStartCar(String VID, String UserName) {
        // Called before any null check, so a view must be attached when this method is called.
        getView().showSubmitLoading();
        //发车，确定
        WebServiceProtocol protocol = RetrofitWrapper.getInstance()
                .createWebService(WebServiceProtocol.class);
        RequestWrapper wrapper = new RequestWrapper();
        wrapper.addJsonEntity("VID", VID);
        wrapper.addJsonEntity("UserName", UserName);
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                WebServiceWrapper.getRequestJsonBody(wrapper.getRequestJsonEntities()));
        Call<ResponseBody> call = protocol.VStartFaChe(body);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (getView() == null) return;
                // A null body ends the submit loading and reports the failure.
                if (response.body() == null) {
                    getView().showContent();
                    getView().submitFail(response.message());
                    return;
                }
                try {
                    // The submit loading is hidden before the body is read, so a read failure
                    // below still leaves it hidden.
                    getView().showContent();
                    ResponseEntity entity = WebServiceWrapper.getResponseEntity(response.body().string());
                    // Status "S" leads to submitSuccess, which makes the activity reload its list;
                    // any other status passes the server's error message to submitFail.
                    if (entity.getStatus().equals("S")) {
                        getView().submitSuccess();

                    } else {
                        getView().submitFail(entity.getErrorMsg());
                    }
                } catch (IOException e) {
                    // A failure to read the body is only logged; the view gets neither
                    // submitSuccess nor submitFail.
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getView() == null) return;
                getView().showError(t.getMessage());
            }
        });

    }

}
