/*
 * Sends one payment submission to the web service and reports the result to the attached view.
 * submitAction wraps the user's name and site, the type string, the app version and the caller's
 * map as JSON, then posts it asynchronously. The callback turns an answer into submitSuccess or
 * submitFail, and a transport failure into showError. The view must be attached when submitAction
 * starts.
 */
package com.renvanix.warehous.modules.program.modules.application.paymentmanagement.paymentrecovery.info;

import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.ResponseEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.utils.AppUtils;
import com.renvanix.warehous.utils.GsonUtil;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentInfoPresenter extends BasePresenter<PaymentInfoContract.View> implements PaymentInfoContract.Presenter {

    @Inject
    public PaymentInfoPresenter() {

    }

    @Override
    public void submitAction(String hkTYpe, Map<String, Object> map) {
        // Called without a null check, so a view has to be attached at this point.
        getView().showSubmitLoading();
        WebServiceProtocol webServiceProtocol = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addJsonEntity("UserName", UserHelpers.getInstance().getUser().getUserName());
        requestWrapper.addJsonEntity("Site", UserHelpers.getInstance().getUser().getLogSite());
        requestWrapper.addJsonEntity("HKType", hkTYpe);
        requestWrapper.addJsonEntity("Ver", AppUtils.getVersion(getView().getContext()));
        try {
            // The map is turned into JSON text with Gson and parsed into a JSONObject for Data. On
            // JSONException, Data is left out and the request is still sent.
            JSONObject jsonObject = new JSONObject(GsonUtil.toJsonContent(map));
            requestWrapper.addJsonEntity("Data", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON body is sent under a form-urlencoded content type; enqueue returns at once and
        // the callbacks run later.
        webServiceProtocol.HKAction(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                WebServiceWrapper.getRequestJsonBody(requestWrapper.getRequestJsonEntities()))).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Loading is ended before parsing, so every answer clears the loading state
                    // whatever its status.
                    getView().showContent();
                    ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                    // Only status "S" counts as success. Any other status passes the server's
                    // error text to submitFail. A body or parse error is logged and its message
                    // is passed to submitFail.
                    if (responseEntity.getStatus().equals("S")) {
                        getView().submitSuccess();
                    } else {
                        String errorMsg = responseEntity.getErrorMsg();
                        getView().submitFail(errorMsg);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    if (getView() != null) {
                        getView().submitFail(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getView() != null) {
                    getView().showError(t.getMessage());
                }
            }
        });
    }
}
