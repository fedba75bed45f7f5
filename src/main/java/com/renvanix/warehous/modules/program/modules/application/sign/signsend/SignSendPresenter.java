/*
 * Sends two form-encoded requests through a Retrofit service and reports the parsed SignEntity
 * data to the attached view. loadSHStock posts a date range plus the logged-in user's site and
 * returns a list. queryBillInfo posts a single id and returns one entity. Both responses arrive
 * asynchronously. Only a status of "S" counts as success; any other status passes the server's
 * error message to the view.
 */
package com.renvanix.warehous.modules.program.modules.application.sign.signsend;

import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.ResponseEntity;
import com.renvanix.warehous.modules.program.entity.SignEntity;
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

public class SignSendPresenter extends BasePresenter<SignSendContract.View>
        implements SignSendContract.Presenter {

    @Inject
    public SignSendPresenter() {
    }

    @Override
    public void loadSHStock(String startDate, String endDate) {
        // A service proxy is created from the shared Retrofit wrapper on every call.
        WebServiceProtocol mServiceProtocol = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);

        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addEntity("date1", startDate);
        requestWrapper.addEntity("date2", endDate);
        // Precondition: a user must be stored in UserHelpers, because getUser() is used directly
        // to read the site.
        requestWrapper.addEntity("site", UserHelpers.getInstance().getUser().getLogSite());

        // The body is built from the request entities by WebServiceWrapper and sent as UTF-8
        // form-urlencoded text.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                WebServiceWrapper.getRequestBody(requestWrapper.getRequestEntities()));

        mServiceProtocol.GetSHQSStock(requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // The view may have detached while the request was in flight, so the response
                    // is dropped in that case.
                    if (getView() == null) return;
                    // If the body is null or not valid JSON, the exception is caught below and
                    // shown as an error.
                    ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                    if (responseEntity.getStatus().equals("S")) {
                        getView().showContent();
                        // The results are parsed as a JSON array of SignEntity.
                        List<SignEntity> list = GsonUtil.parseJsonArrayWithGson(responseEntity.getResults(), SignEntity.class);
                        getView().requestListSuccess(list);
                    } else {
                        // On a non-success status the view is shown empty and also receives the
                        // server's message.
                        getView().showLoadEmpty();
                        getView().requestListFail(responseEntity.getErrorMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Read and parse failures are shown as an error screen, but only if a view is
                    // still attached.
                    if (getView() != null) getView().showError(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getView() == null) return;
                // Network or transport failures take this path.
                getView().showError(t.getMessage());
            }
        });
    }

    @Override
    public void queryBillInfo(final String barcode) {
        // Precondition: a view must be attached when this is called, because getView() is used
        // here without a null check.
        getView().showSubmitLoading();
        WebServiceProtocol mServiceProtocol = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);

        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addEntity("ftid", barcode);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                WebServiceWrapper.getRequestBody(requestWrapper.getRequestEntities()));

        mServiceProtocol.GetFTInfo(requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Loading is cleared before parsing, so the indicator hides on both success
                    // and server failure.
                    getView().showContent();
                    ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                    // Putting the constant first means a null status goes to the else branch
                    // instead of throwing.
                    if ("S".equals(responseEntity.getStatus())) {
                        // The results are turned back into JSON text and then parsed as a single
                        // object.
                        SignEntity signEntity = GsonUtil.parseJsonWithGson(GsonUtil.toJsonContent(responseEntity.getResults()), SignEntity.class);
                        getView().loadBillInfoSuccess(signEntity);
                    } else {
                        getView().loadBillFail(responseEntity.getErrorMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Unlike the list request, exceptions here are reported through loadBillFail,
                    // not showError.
                    if (getView() != null) getView().loadBillFail(e.getMessage());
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
