/*
 * Loads exception records for a date range from the web service and reports the result to the
 * attached view. loadRecord builds a form-encoded request from the two dates plus the logged-in
 * user's site and name, then queues the call. The response callback parses the body and picks a
 * success or fail view call. A transport failure goes instead to showError.
 */
package com.renvanix.warehous.modules.program.modules.application.exception.record;

import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.ExceptionEntity;
import com.renvanix.warehous.modules.program.entity.ResponseEntity;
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

public class ExceptionRecordPresenter extends BasePresenter<ExceptionRecordContract.View> implements ExceptionRecordContract.Presenter {

    @Inject
    public ExceptionRecordPresenter() {
    }

    @Override
    public void loadRecord(String date1, String date2) {
        WebServiceProtocol webServiceProtocol = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addEntity("date1", date1);
        requestWrapper.addEntity("date2", date2);
        // Site and user name come from the current user held by UserHelpers, so a user must be
        // logged in before this runs.
        requestWrapper.addEntity("site", UserHelpers.getInstance().getUser().getLogSite());
        requestWrapper.addEntity("user", UserHelpers.getInstance().getUser().getUserName());
        // WebServiceWrapper turns the collected entries into the form body, sent with a UTF-8
        // form-urlencoded media type.
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper.getRequestBody(requestWrapper.getRequestEntities()));
        webServiceProtocol.GetFTError(body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // The view leaves its loading state before parsing, so it shows content even
                    // when parsing then fails; if the view is gone, the exception from this call
                    // ends in the catch below.
                    getView().showContent();
                    // Retrofit gives a null body for non-2xx responses, so that case also ends in
                    // the catch as a fail call.
                    ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                    // Only the status "S" counts as success; any other status passes the server's
                    // error message to the view.
                    if (responseEntity.getStatus().equals("S")) {
                        List<ExceptionEntity> dataList = GsonUtil.parseJsonArrayWithGson(responseEntity.getResults(), ExceptionEntity.class);
                        getView().requestRecordSuccess(dataList);
                    } else {
                        getView().requestRecordFail(responseEntity.getErrorMsg());
                    }
                } catch (Exception e) {
                    // Read and parse errors end here and are passed to the view as a fail call.
                    e.printStackTrace();
                    if (getView() != null) {
                        getView().requestRecordFail(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network or conversion failures go to showError, not requestRecordFail, so the
                // view can tell them apart from server-side errors.
                if (getView() != null) {
                    getView().showError(t.getMessage());
                }
            }
        });
    }
}
