/*
 * Sends four asynchronous Retrofit requests for the driver-order stock screen and reports each
 * result to the attached view. They load current stock for a site and date range, submit a
 * dispatch plan, submit an entry pairing two ids, and load pass lines. Each method builds a fresh
 * web service, fills a `RequestWrapper`, and sends it as a form-urlencoded body. The callback
 * parses the body into a `ResponseEntity`. Status `"S"` leads to the view's success method; a null
 * body or a network failure leads to an error method. The only state shared between methods is the
 * view held by `BasePresenter`.
 */
package com.renvanix.warehous.modules.program.modules.application.orderdriver.add.stock;

import com.google.gson.JsonArray;
import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.BillEntity;
import com.renvanix.warehous.modules.program.entity.PassLineEntity;
import com.renvanix.warehous.modules.program.entity.ResponseEntity;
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

public class DriverOrderStockPresenter extends BasePresenter<DriverOrderStockContract.View> implements DriverOrderStockContract.Presenter {

    /**
     * Has no dependencies, so the injector only needs this no-argument constructor.
     */
    @Inject
    public DriverOrderStockPresenter(){}
    /**
     *现有库存===============
     * @param type
     * @param startTime
     * @param endTime
     */
    @Override
    public void loadStockData(String type, String startTime, String endTime) {
        // The service is created from the `RetrofitWrapper` singleton on every call, not cached in
        // the presenter.
        WebServiceProtocol webService = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper wrapper = new RequestWrapper();
        // `type` is sent as the `site` form field, and `startTime` and `endTime` are sent as
        // `date1` and `date2`.
        wrapper.addEntity("site",type);
        wrapper.addEntity("date1",startTime);
        wrapper.addEntity("date2",endTime);
        webService.GetFTPZStockDate(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper.getRequestBody(wrapper.getRequestEntities()))).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Retrofit leaves the body null for unsuccessful HTTP codes, so that branch shows
                // the HTTP status message instead.
                if (response.body() != null) {
                    try {
                        getView().showContent();
                        ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                        // Any status other than `"S"` only switches the view to content, with
                        // neither a list nor an error shown.
                        if ("S".equals(responseEntity.getStatus())) {
                            List<BillEntity> billEntityList = GsonUtil.parseJsonArrayWithGson(responseEntity.getResults(), BillEntity.class);
                            if (getView() != null)
                                getView().showStockList(billEntityList);
                        }
                    } catch (Exception e) {
                        // Parsing and IO failures are only printed, so the view stays in its
                        // content state with no error message.
                        e.printStackTrace();
                    }
                } else if (getView() != null) {
                    getView().showError(response.message());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // This branch covers transport failures such as no connection or a timeout, where
                // no HTTP response exists.
                if (getView() != null)
                    getView().showError(t.getMessage());
            }
        });
    }

    /**
     *提交派车计划===============
     * @param data
     * @param ftids
     */
    @Override
    public void pushDispatchinfo(Map<String, String> data, List<String> ftids) {
        // The submit spinner is shown before the request. Both callbacks call `showContent` to
        // dismiss it.
        getView().showSubmitLoading();
        WebServiceProtocol webService = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        // The outer wrapper holds the user, site and push flag plus `Params`. The inner wrapper
        // builds the single dispatch record that goes into `Params`.
        final RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addJsonEntity("UserName",UserHelpers.getInstance().getUser().getUserName());
        requestWrapper.addJsonEntity("Site",UserHelpers.getInstance().getUser().getLogSite());
        requestWrapper.addJsonEntity("IsPushMsg","0");
        final RequestWrapper requestWrapperParams = new RequestWrapper();

        requestWrapperParams.addJsonEntity("VID","VID");
        // The origin site is taken from the logged-in user, not from `data`.
        requestWrapperParams.addJsonEntity("VBst",UserHelpers.getInstance().getUser().getLogSite());
        // Missing keys yield null values from `data`, and these are passed to the record as they
        // are.
        requestWrapperParams.addJsonEntity("VEst",data.get("VEst"));
        requestWrapperParams.addJsonEntity("Vechileno",data.get("Vechileno"));
        requestWrapperParams.addJsonEntity("FVCash",data.get("FVCash"));
        requestWrapperParams.addJsonEntity("FVYBack",data.get("FVYBack"));
        requestWrapperParams.addJsonEntity("FVCarry",data.get("FVCarry"));
        requestWrapperParams.addJsonEntity("DriTel",data.get("DriTel"));
        requestWrapperParams.addJsonEntity("Driver",data.get("Driver"));
        requestWrapperParams.addJsonEntity("FVLoad",data.get("FVLoad"));
        requestWrapperParams.addJsonEntity("FGUnLoad",data.get("FGUnLoad"));
        requestWrapperParams.addJsonEntity("FVOther",data.get("FVOther"));
        requestWrapperParams.addJsonEntity("FGLoad",data.get("FGLoad"));
        requestWrapperParams.addJsonEntity("FGForlift",data.get("FGForlift"));
        requestWrapperParams.addJsonEntity("FGWeighing",data.get("FGWeighing"));
        requestWrapperParams.addJsonEntity("FGCrane",data.get("FGCrane"));
        requestWrapperParams.addJsonEntity("FGTransfer",data.get("FGTransfer"));
        requestWrapperParams.addJsonEntity("FGWarehouse",data.get("FGWarehouse"));
        requestWrapperParams.addJsonEntity("CRemark",data.get("CRemark"));
        requestWrapperParams.addJsonEntity("VType",data.get("VType"));
        // `data` must contain `PassSite`. An empty string leaves that field out of the record
        // entirely.
        if (!data.get("PassSite").isEmpty()) requestWrapperParams.addJsonEntity("PassSite",data.get("PassSite"));
        // With no scheduler given, `fromIterable` emits synchronously on this thread, so every id
        // is in the inner array before `FTIDS` is read below.
        Observable.fromIterable(ftids).subscribe(new Consumer<String>() {
            @Override
            public void accept(String ftid) throws Exception {
                requestWrapperParams.addJsonArray(ftid);
            }
        });

        // Order matters: FTIDS must be read after all ids are added, and the inner object is added
        // to Params only once it is complete. For example, ftids ["A","B"] gives Params
        // holding a single object whose FTIDS carries A and B.
        requestWrapperParams.addJsonEntity("FTIDS",requestWrapperParams.getParamsJsonArray());
        requestWrapper.addJsonArray(requestWrapperParams.getParamsJson());
        requestWrapper.addJsonEntity("Params",requestWrapper.getParamsJsonArray());
        // This endpoint takes the JSON-entity body, unlike the form-entity body used by the other
        // three requests.
        webService.SubmitVStart_APP(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper.getRequestJsonBody(requestWrapper.getRequestJsonEntities()))).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // If the view has detached, the response is dropped without parsing.
                if (getView() == null) return;
                getView().showContent();
                if (response.body() != null) {
                    try {
                        ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                        // The results are parsed before the status is checked. Unparsable results
                        // therefore reach the catch block and show the exception message even when
                        // the status is `"S"`.
                        JsonArray jsonArray = GsonUtil.toJsonArray(GsonUtil.toJsonContent(responseEntity.getResults()));
                        if(responseEntity.getStatus().equals("S")){
                            getView().submitSuccess();
                        }else{
                            // On failure the message is the `Remark` of the first result element.
                            // An empty array throws here and falls through to
                            // `showError(e.getMessage())`.
                            getView().showError(jsonArray.get(0).getAsJsonObject().get("Remark").getAsString());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        getView().showError(e.getMessage());
                    }
                } else {
                    getView().showError(response.message());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getView() != null){
                    getView().showContent();
                    getView().showError(t.getMessage());
                }

            }
        });
    }

    @Override
    public void submitData(String id, String ids) {
        WebServiceProtocol webService = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        final RequestWrapper wrapper = new RequestWrapper();
        // `id` is sent as `ftid` and `ids` as `vid`.
        wrapper.addEntity("ftid",id);
        wrapper.addEntity("vid",ids);
        webService.SubmitVStartEntry(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper.getRequestBody(wrapper.getRequestEntities()))).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A null body produces no view callback at all, unlike the other requests.
                if (response.body() != null) {
                    try {
                        getView().showContent();
                        ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                        if ("S".equals(responseEntity.getStatus())) {
                            getView().requestSuccess();
                        }else{
                            // Non-`"S"` replies pass the server's error message to `requestFaild`.
                            getView().requestFaild(responseEntity.getErrorMsg());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }


            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getView() != null){
                    // Network failures use the same `requestFaild` path as server rejections.
                    getView().requestFaild(t.getMessage());
                }
            }
        });
    }

    @Override
    public void getLinelData() {
        // The loading state is shown before the request and cleared by `showContent` once a
        // response arrives.
        getView().showLoading();
        WebServiceProtocol webService = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        final RequestWrapper wrapper = new RequestWrapper();
        // The form field `type` is always `"1"`, so this call has no parameters from the caller.
        wrapper.addEntity("type","1");
        webService.GetPassLine(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper.getRequestBody(wrapper.getRequestEntities()))).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    getView().showContent();
                    // For a null body the method returns early after showing the HTTP message, so
                    // the parse below only runs on a body.
                    if (response.body() == null) {
                        getView().showError(response.message());
                        return;
                    }
                    ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                    // As in `loadStockData`, a non-`"S"` status leaves the view in content state
                    // without any callback.
                    if ("S".equals(responseEntity.getStatus())) {
                        List<PassLineEntity> billEntityList = GsonUtil.parseJsonArrayWithGson(responseEntity.getResults(), PassLineEntity.class);
                        getView().loadPressLineSuccess(billEntityList);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getView() != null)
                    getView().showError(t.getMessage());
            }
        });
    }
}
