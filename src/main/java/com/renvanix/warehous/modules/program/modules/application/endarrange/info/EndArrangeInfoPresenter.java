/*
 * Sends the arrangement's driver details to the web service and reports the outcome to the view.
 * submitArrangeInfo builds an outer JSON wrapper holding the user name and site from UserHelpers,
 * plus a nested "Params" JSON with the form values. It posts this as a form-urlencoded body
 * through Retrofit and handles the reply asynchronously. A status of "S" passes the results string
 * to submitSuccess, and any other status or a read or parse exception goes to submitFail. A
 * network failure goes to showError.
 */
package com.renvanix.warehous.modules.program.modules.application.endarrange.info;

import android.text.TextUtils;

import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.ResponseEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 排单信息提交
 */
public class EndArrangeInfoPresenter extends BasePresenter<EndArrangeInfoContract.View> implements EndArrangeInfoContract.Presenter {

    @Inject
    public EndArrangeInfoPresenter() {

    }

    @Override
    public void submitArrangeInfo(Map<String, Object> params) {
        // Loading is shown before the request, and every callback that still has a view calls
        // showContent to hide it.
        getView().showSubmitLoading();
        WebServiceProtocol service = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper wrapper = new RequestWrapper();
        wrapper.addJsonEntity("UserName", UserHelpers.getInstance().getUser().getUserName());
        wrapper.addJsonEntity("Site", UserHelpers.getInstance().getUser().getLogSite());

        RequestWrapper paramsWrapper = new RequestWrapper();
        paramsWrapper.addJsonEntity("SHDate", params.get("SHDate"));
        paramsWrapper.addJsonEntity("SHCarNo", params.get("SHCarNo"));
        paramsWrapper.addJsonEntity("SHDriver", params.get("SHDriver"));
        paramsWrapper.addJsonEntity("SHTel", params.get("SHTel"));
        // SHAddress is always sent as an empty string, since the fragment's map has no address
        // entry.
        paramsWrapper.addJsonEntity("SHAddress", "");
        paramsWrapper.addJsonEntity("SHRemark", params.get("SHRemark"));
        // An empty cost becomes the number 0; for example, "" is sent as 0 while "35" is sent
        // unchanged as "35".
        paramsWrapper.addJsonEntity("SHMoney", TextUtils.isEmpty(params.get("SHMoney").toString()) ? 0 : params.get("SHMoney"));
        // The parameters are serialised to JSON and nested as a single value under "Params" in the
        // outer wrapper.
        wrapper.addJsonEntity("Params", paramsWrapper.getParamsJson());

        Call<ResponseBody> call = service.SubmitSHInfo_Car_App(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper.getRequestJsonBody(wrapper.getRequestJsonEntities())));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> resp) {
                // The reply may arrive after the view has detached, and in that case nothing is
                // updated.
                if (getView() == null) {
                    return;
                }
                getView().showContent();
                // Retrofit leaves body() null for non-2xx statuses. Then only the loading state is
                // hidden, with neither submitSuccess nor submitFail called.
                if (resp.body() != null) {
                    try {
                        ResponseEntity res = WebServiceWrapper.getResponseEntity(resp.body().string());
                        if ("S".equals(res.getStatus())) {
                            getView().submitSuccess(res.getResults().toString());
                        } else {
                            getView().submitFail(res.getErrorMsg());
                        }
                    } catch (Exception e) {
                        // Parse or read errors are logged and reported to the view as a failure.
                        e.printStackTrace();
                        getView().submitFail(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getView() != null) {
                    getView().showContent();
                    getView().showError(t.getMessage());
                }
            }
        });
    }
}
