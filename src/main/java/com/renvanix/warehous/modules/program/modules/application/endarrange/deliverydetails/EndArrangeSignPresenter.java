/*
 * Loads the stock list for the sign screen and submits a sign record built from header fields and
 * the selected ShortEntity rows. Both methods build a request with RequestWrapper, send it through
 * a web service from the shared RetrofitWrapper, and report to the view from Retrofit's
 * asynchronous callbacks. In both, a status of "S" counts as success, and any other status or a
 * parse exception goes to the view's failure method. Transport failures go to showError. The
 * user's login site is added by the presenter, so callers pass only the screen's own values.
 */
package com.renvanix.warehous.modules.program.modules.application.endarrange.deliverydetails;

import android.text.TextUtils;

import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.ResponseEntity;
import com.renvanix.warehous.modules.program.entity.ShortEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.utils.GsonUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EndArrangeSignPresenter extends BasePresenter<EndArrangeSignContract.View> implements EndArrangeSignContract.Presenter {


    /**
     * Takes no arguments, so the factory can build it with a plain constructor call.
     */
    @Inject
    public EndArrangeSignPresenter() {
    }


    @Override
    public void loadStockData(String date1, String date2, String time) {
        WebServiceProtocol webService = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addEntity("date1", date1);
        requestWrapper.addEntity("date2", date2);
        // The time argument is sent under the key "type".
        requestWrapper.addEntity("type", time);
        requestWrapper.addEntity("site", UserHelpers.getInstance().getUser().getLogSite());
        // The entries are turned into the body by WebServiceWrapper and sent with a
        // form-urlencoded UTF-8 content type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper.getRequestBody(requestWrapper.getRequestEntities()));
        webService.GetSHSMStock(requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A response without a body, such as an HTTP error, is reported through
                // requestListFail.
                if (response.body() != null) {
                    try {
                        // Called before parsing, so the loading state ends even when parsing then
                        // fails.
                        getView().showContent();
                        ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                        if (responseEntity.getStatus().equals("S")) {

                            // On success the results string is parsed as a JSON array, and each
                            // element becomes one ShortEntity.
                            List<ShortEntity> entities = GsonUtil.parseJsonArrayWithGson(responseEntity.getResults(), ShortEntity
                                    .class);

                            getView().requestListSuccess(entities);
                        } else {
                            getView().requestListFail(responseEntity.getErrorMsg());
                        }

                    } catch (Exception e) {
                        // Parse errors are printed and passed to the view as a failure.
                        e.printStackTrace();
                        if (getView() != null) {
                            getView().requestListFail(e.getMessage());
                        }
                    }
                } else if (getView() != null) {
                    getView().requestListFail(response.message());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

                // Reached when no HTTP response arrives, for example on a network error.
                getView().showError(t.getMessage());

            }
        });
    }

    @Override
    public void pushSHData(Map<String, String> data, final List<ShortEntity> entities) {

        // The submit loading state is shown before the request is built, and showContent in the
        // callbacks ends it.
        getView().showSubmitLoading();
        WebServiceProtocol webService = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        // The outer wrapper carries UserName and Site, and the header fields read from the map go
        // into paramsWrapper.
        requestWrapper.addJsonEntity("UserName", UserHelpers.getInstance().getUser().getUserName());
        requestWrapper.addJsonEntity("Site", UserHelpers.getInstance().getUser().getLogSite());

        final RequestWrapper paramsWrapper = new RequestWrapper();
        paramsWrapper.addJsonEntity("SHSite", UserHelpers.getInstance().getUser().getLogSite());
        paramsWrapper.addJsonEntity("SHCarNo", data.get("SHCarNo"));
        paramsWrapper.addJsonEntity("SHDriver", data.get("SHDriver"));
        paramsWrapper.addJsonEntity("SHTel", data.get("SHTel"));
        paramsWrapper.addJsonEntity("SHRemark", data.get("SHRemark"));
        paramsWrapper.addJsonEntity("AddMan", UserHelpers.getInstance().getUser().getUserName());
        paramsWrapper.addJsonEntity("SHMoney", data.get("SHMoney"));
        paramsWrapper.addJsonEntity("SHDate", data.get("SHDate"));

        // Observable.fromIterable with no scheduler emits the rows in order on this thread, so
        // every row has been added to paramsWrapper's array before the next step reads it. An
        // empty list gives an empty array.
        Observable.fromIterable(entities).subscribe(new Consumer<ShortEntity>() {
            @Override
            public void accept(ShortEntity entity) throws Exception {
                RequestWrapper requestEntities = new RequestWrapper();
                requestEntities.addJsonEntity("FTID", entity.getFTID());
                // An empty or null SHFTMoney is sent as "0". For example, "" becomes "0", while
                // "12.5" is sent unchanged.
                requestEntities.addJsonEntity("SHFTMoney", TextUtils.isEmpty(entity.getSHFTMoney())?"0":entity.getSHFTMoney());
                // Quantity, weight, volume and total are turned into strings with String.valueOf.
                requestEntities.addJsonEntity("HQty", String.valueOf(entity.getQty()));
                requestEntities.addJsonEntity("HWeight", String.valueOf(entity.getWeight()));
                requestEntities.addJsonEntity("HVolume", String.valueOf(entity.getVolume()));
                requestEntities.addJsonEntity("FTTotal", String.valueOf(entity.getFTotal()));
                paramsWrapper.addJsonArray(requestEntities.getParamsJson());
            }
        });

        // The row array is added to the header under SHInfoEntry before the header's JSON is
        // taken, so this step must come before the next one.
        paramsWrapper.addJsonEntity("SHInfoEntry", paramsWrapper.getParamsJsonArray());

        // The header object becomes the element of the outer wrapper's array, which is sent under
        // Params next to UserName and Site.
        requestWrapper.addJsonArray(paramsWrapper.getParamsJson());
        requestWrapper.addJsonEntity("Params", requestWrapper.getParamsJsonArray());

        // The body is built from the JSON entries but still sent with the form-urlencoded content
        // type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper.getRequestJsonBody(requestWrapper.getRequestJsonEntities()));
        webService.SubmitSHInfo(requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.body() != null) {
                    try {
                        getView().showContent();
                        ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                        // Calling equals on the literal "S" means a null status counts as a
                        // failure.
                        if ("S".equals(responseEntity.getStatus())) {
                            getView().submitSuccess();
                        } else {
                            getView().submitFail(responseEntity.getErrorMsg());
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        if (getView() != null) {
                            getView().submitFail(e.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (null != getView()) {
                    // The loading state is cleared before the error is shown, and both calls are
                    // skipped if no view is attached.
                    getView().showContent();
                    getView().showError(t.getMessage());
                }

            }
        });
    }


}
