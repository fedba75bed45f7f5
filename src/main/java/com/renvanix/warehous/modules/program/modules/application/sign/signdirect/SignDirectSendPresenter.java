/*
 * Fetches a sign list and single-bill details from the web service and reports them through the
 * contract's view callbacks. Each method builds a form-encoded body from named entries, enqueues
 * an asynchronous Retrofit call and unwraps the service response. A status of "S" counts as
 * success, and the results are parsed with Gson into SignEntity objects. Transport failures go to
 * showError, and any other status goes to the matching fail callback. The view is read through
 * getView() inside each callback, so the list response does nothing if the view has gone.
 */
package com.renvanix.warehous.modules.program.modules.application.sign.signdirect;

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

public class SignDirectSendPresenter extends BasePresenter<SignDirectSendContract.View> implements SignDirectSendContract.Presenter {

    /**
     * Marked for injection so Dagger can build the presenter; the presenter keeps no state of its
     * own beyond what BasePresenter holds.
     */
    @Inject
    public SignDirectSendPresenter() {
    }

    @Override
    public void loadZSData(String startDate, String endDate, String site) {

        // A service proxy is created from the shared Retrofit wrapper on each call.
        WebServiceProtocol service = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addEntity("date1", startDate);
        requestWrapper.addEntity("date2", endDate);
        // The site value sent is the logged-in user's log site.
        requestWrapper.addEntity("site", UserHelpers.getInstance().getUser().getLogSite());

        // WebServiceWrapper turns the named entries into the body text, which is sent as UTF-8
        // form data.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper.getRequestBody(requestWrapper.getRequestEntities()));
        Call<ResponseBody> call = service.GetZSQSStock(requestBody);
        // enqueue runs the request in the background and delivers exactly one of the two
        // callbacks, on Android's main thread by default.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Returns quietly if the view was detached while the request was in flight.
                    if (getView() == null) return;

                    ResponseBody responseBody = response.body();
                    // Reading the body consumes it; a null body throws here, and the catch block
                    // below reports it.
                    ResponseEntity resultEntity = WebServiceWrapper.getResponseEntity(responseBody.string());
                    // Any status other than "S" is shown as an empty list together with the
                    // server's error message.
                    if (resultEntity.getStatus().equals("S")) {
                        getView().showContent();
                        // Results are parsed as a JSON array, one SignEntity per element; for
                        // example, a two-element array gives a list of two.
                        List<SignEntity> signEntityList = GsonUtil.parseJsonArrayWithGson(resultEntity.getResults(), SignEntity.class);
                        getView().requestZSListSuccess(signEntityList);
                    } else {
                        getView().showLoadEmpty();
                        getView().requestZSListFail(resultEntity.getErrorMsg());
                    }
                } catch (Exception e) {
                    // Any exception from reading or parsing the body ends here and is shown as an
                    // error carrying its message.
                    e.printStackTrace();
                    if (getView() != null) {
                        getView().showError(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A transport failure, such as no connection or a timeout, is shown as an error
                // state.
                if (getView() == null) return;
                getView().showError(t.getMessage());
            }
        });
    }

    @Override
    public void queryBillInfo(String ftid) {

        // Shows a submit loader, which the response path clears with showContent.
        getView().showSubmitLoading();

        WebServiceProtocol service = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addEntity("ftid", ftid);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper.getRequestBody(requestWrapper.getRequestEntities()));
        Call<ResponseBody> call = service.GetFTInfo(requestBody);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // The loader is cleared before parsing, so it goes away whatever the outcome.
                    getView().showContent();

                    ResponseBody responseBody = response.body();
                    ResponseEntity resultEntity = WebServiceWrapper.getResponseEntity(responseBody.string());
                    if ("S".equals(resultEntity.getStatus())) {
                        // Results are serialised back to a JSON string and parsed as a single
                        // object, not as an array.
                        String content= GsonUtil.toJsonContent(resultEntity.getResults());
                        SignEntity signEntity = GsonUtil.parseJsonWithGson(content,SignEntity.class);
                        getView().loadBillInfoSuccess(signEntity);
                    } else {
                        getView().loadBillFail(resultEntity.getErrorMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (getView() != null) {
                        // Parse errors go to loadBillFail rather than showError, so the screen
                        // stays in its content state.
                        getView().loadBillFail(e.getMessage());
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
