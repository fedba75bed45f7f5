/*
 * Sends a new exception record to the web service and reports the outcome to the attached view.
 * submitData copies ten fields from the form map into a JSON wrapper and posts them. On the
 * asynchronous callback it parses the reply's status, where "S" means success and anything else is
 * a failure carrying the server's error message.
 */
package com.renvanix.warehous.modules.program.modules.application.exception.add;

import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.ResponseEntity;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExceptionAddPresenter extends BasePresenter<ExceptionAddContract.View> implements ExceptionAddContract.Presenter {

    /**
     * Has no dependencies, and Dagger builds it through ExceptionAddPresenter_Factory.
     */
    @Inject
    public ExceptionAddPresenter() {
    }

    @Override
    public void submitData(Map<String, String> map) {
        // Loading is shown before the call. showContent ends it when a body arrives, and showError
        // ends it on network failure. A non-2xx response or an unreadable reply ends it through
        // showContent and is reported through submitFail.
        getView().showSubmitLoading();
        // A new service proxy is created from the shared Retrofit wrapper on each submit.
        WebServiceProtocol webServiceProtocol = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper wrapper = new RequestWrapper();
        // A key missing from the map gives null here. The activity puts all ten keys, though ftid
        // itself can be null.
        wrapper.addJsonEntity("FTID", map.get("FTID"));
        wrapper.addJsonEntity("EDate", map.get("EDate"));
        wrapper.addJsonEntity("FBSite", map.get("FBSite"));
        wrapper.addJsonEntity("DtySite", map.get("DtySite"));
        wrapper.addJsonEntity("FBManWr", map.get("FBManWr"));
        wrapper.addJsonEntity("EType", map.get("EType"));
        wrapper.addJsonEntity("EQty", map.get("EQty"));
        wrapper.addJsonEntity("EMoney", map.get("EMoney"));
        wrapper.addJsonEntity("DtyCar", map.get("DtyCar"));
        wrapper.addJsonEntity("EDescribe", map.get("EDescribe"));

        // The JSON text is sent in a body declared as form-urlencoded. enqueue runs the call
        // asynchronously, and on Android Retrofit delivers the callbacks on the main thread later,
        // so the getView checks guard against a view detached in the meantime.
        webServiceProtocol.FTErrorAdd(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper.getRequestJsonBody(wrapper.getRequestJsonEntities()))).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Retrofit gives a null body for non-2xx responses. In that case submitFail reports
                // the HTTP status message.
                if (response.body() != null) {
                    String data;
                    try {
                        // string() reads the whole body once and can throw IOException, which the
                        // catch below turns into showContent plus submitFail with the exception
                        // message.
                        data = response.body().string();
                        getView().showContent();
                        ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(data);
                        // Any status but "S" counts as failure. A null status throws here and ends
                        // up in the catch below.
                        if (responseEntity.getStatus().equals("S")) {
                            getView().submitSuccess();
                        } else {
                            getView().submitFail(responseEntity.getErrorMsg());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (getView() != null) {
                            getView().showContent();
                            getView().submitFail(e.getMessage());
                        }
                    }
                } else if (getView() != null) {
                    getView().showContent();
                    getView().submitFail(response.message());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                // For failures with no response, showError alone ends the loading state, and
                // submitFail is not called.
                if (getView() != null) {
                    getView().showError(throwable.getMessage());
                }
            }
        });
    }

}
