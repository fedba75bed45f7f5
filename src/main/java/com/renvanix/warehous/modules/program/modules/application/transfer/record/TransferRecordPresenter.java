/*
 * Fetches transfer records and single bill details from the web service and reports the results to
 * the attached view. Each method builds a form-encoded body from key/value entries, enqueues an
 * asynchronous Retrofit call and unwraps the reply into a ResponseEntity, where status "S" means
 * success. Successful results are parsed with Gson into entities. Any other status passes the
 * server's error message to the view, and transport failures go to showError instead. Both
 * callbacks reach getView(), and queryBillInfo also calls it before sending, so a view should be
 * attached before either method runs.
 */
package com.renvanix.warehous.modules.program.modules.application.transfer.record;

import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.ResponseEntity;
import com.renvanix.warehous.modules.program.entity.SignEntity;
import com.renvanix.warehous.modules.program.entity.TransferRecordEntity;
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

/**
 * No state is kept between calls; the only thing both requests share is the view reached through
 * getView().
 */
public class TransferRecordPresenter extends BasePresenter<TransferRecordContract.View>
        implements TransferRecordContract.Presenter {
    /**
     * The constructor is empty and marked for injection, so Dagger can build the presenter with no
     * dependencies.
     */
    @Inject
    public TransferRecordPresenter() {
    }

    @Override
    public void loadRecord(String startDate, String endDate, String type) {

        WebServiceProtocol webService = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        // The request entities become the form fields: date1 and date2 bound the range, while site
        // and user are read from the logged-in user held by UserHelpers at call time.
        RequestWrapper request = new RequestWrapper();
        request.addEntity("date1", startDate);
        request.addEntity("date2", endDate);
        request.addEntity("site", UserHelpers.getInstance().getUser().getLogSite());
        request.addEntity("type", type);
        request.addEntity("user", UserHelpers.getInstance().getUser().getUserName());
        // The string from WebServiceWrapper.getRequestBody is sent with a form-urlencoded UTF-8
        // media type.
        MediaType mediaType = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");
        RequestBody body = RequestBody.create(mediaType, WebServiceWrapper.getRequestBody(request.getRequestEntities()));
        Call<ResponseBody> call = webService.GetTranList(body);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(final Call<ResponseBody> call, final Response<ResponseBody> response) {
                try {
                    // Content is shown before parsing, so the loading state ends on success, on a
                    // server error and on a parse exception alike.
                    getView().showContent();
                    // Retrofit's body() is null for a non-2xx response, so string() throws here
                    // and the catch reports the failure through requestRecordFail.
                    ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                    // Only status "S" counts as success. The results are then parsed as a JSON
                    // array of TransferRecordEntity.
                    if (responseEntity.getStatus().equals("S")){
                        List<TransferRecordEntity> records = GsonUtil.parseJsonArrayWithGson(responseEntity.getResults(), TransferRecordEntity.class);
                        getView().requestRecordSuccess(records);
                    }else {
                        getView().requestRecordFail(responseEntity.getErrorMsg());
                    }

                } catch (Exception e) {
                    // Any exception here, such as a missing body or unparsable results, is
                    // printed and reported to the view as a failure.
                    e.printStackTrace();
                    // The view can be gone by the time the callback fires, so it is checked before
                    // the failure is reported.
                    if (getView() != null)
                        getView().requestRecordFail(e.getMessage());
                }
            }

            @Override
            public void onFailure(final Call<ResponseBody> call, final Throwable t) {
                // Network-level failures such as no connection or a timeout go to showError, a
                // different path from failures reported by the server.
                if (getView() != null)
                    getView().showError(t.getMessage());
            }
        });
    }

    @Override
    public void queryBillInfo(String id) {
        // The submit-style loading indicator stays up until showContent runs in onResponse.
        getView().showSubmitLoading();
        WebServiceProtocol webService = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper request = new RequestWrapper();
        // The bill is looked up by its transfer id, which is sent as the single field ftid.
        request.addEntity("ftid", id);
        MediaType mediaType = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");
        RequestBody body = RequestBody.create(mediaType, WebServiceWrapper.getRequestBody(request.getRequestEntities()));
        Call<ResponseBody> call = webService.GetFTInfo(body);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(final Call<ResponseBody> call, final Response<ResponseBody> response) {
                try {
                    getView().showContent();
                    ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                    // With the constant on the left, a null status falls to the else branch
                    // instead of throwing.
                    if ("S".equals(responseEntity.getStatus())) {
                        // The results are turned back into JSON text with toJsonContent and then
                        // parsed as one SignEntity, not as an array as in loadRecord.
                        SignEntity signEntity = GsonUtil.parseJsonWithGson(GsonUtil.toJsonContent(responseEntity.getResults()), SignEntity.class);
                        getView().loadBillInfoSuccess(signEntity);
                    }else {
                        getView().loadBillFail(responseEntity.getErrorMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (getView() != null)
                        getView().loadBillFail(e.getMessage());
                }
            }

            @Override
            public void onFailure(final Call<ResponseBody> call, final Throwable t) {
                // Transport failures take the same showError path as in loadRecord.
                if (getView() != null)
                    getView().showError(t.getMessage());
            }
        });
    }
}
