/*
 * Presenter for the arrange-stock screen that calls the web service through Retrofit and reports
 * results to the attached view. loadStockData posts a date range, a bill type and the user's login
 * site, then turns a successful reply into a list of ShortEntity rows. pushSHData builds a nested
 * JSON submission from the form values and the chosen rows. Both calls run asynchronously through
 * enqueue, and UserHelpers' current user supplies the site and user name for both requests.
 */
package com.renvanix.warehous.modules.program.modules.application.arrange.stock;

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

public class ArrangeStockPresenter extends BasePresenter<ArrangeStockContract.View> implements ArrangeStockContract.Presenter {

    /**
     * Empty injectable constructor, so the injector can build the presenter with no arguments.
     */
    @Inject
    public ArrangeStockPresenter() {

    }

    @Override
    public void loadStockData(String startTime, String endTime, String type) {
        WebServiceProtocol service = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);

        RequestWrapper warpper = new RequestWrapper();
        warpper.addEntity("date1", startTime); // 起始时间
        warpper.addEntity("date2", endTime); // 截至时间
        warpper.addEntity("type", type); // 单据类型
        warpper.addEntity("site", UserHelpers.getInstance().getUser().getLogSite());
        // params holds the collected entries as built by WebServiceWrapper and is sent with a
        // form-urlencoded UTF-8 content type.
        String params = WebServiceWrapper.getRequestBody(warpper.getRequestEntities());
        Call<ResponseBody> call = service.GetSHSMStock(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), params));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Retrofit leaves the body null for an unsuccessful HTTP status. That case goes to
                // showError with the response's status message.
                if (response.body() != null) {
                    try {
                        // The view may have been detached while the request was in flight; in that
                        // case the reply is dropped.
                        if (getView() == null) return;
                        getView().showContent();
                        ResponseEntity entity = WebServiceWrapper.getResponseEntity(response.body().string());
                        // Status "S" marks success, and its results string is parsed as a JSON
                        // array of ShortEntity. Any other status passes the server's error message
                        // to requestListFail.
                        if (entity.getStatus().equals("S")) {
                            List<ShortEntity> result = GsonUtil.parseJsonArrayWithGson(entity.getResults(), ShortEntity.class);
                            getView().requestListSuccess(result);
                        } else {
                            getView().requestListFail(entity.getErrorMsg());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (getView() != null) {
                            getView().requestListFail(e.getMessage());
                        }
                    }
                } else if (getView() != null) {
                    getView().showError(response.message());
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

    @Override
    public void pushSHData(Map<String, String> info, List<ShortEntity> filterData) {
        // The loading state is shown before the request is built. The outer wrapper carries user
        // name and site, and arragRequest is the single header object for this submission.
        getView().showSubmitLoading();
        WebServiceProtocol service = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper warpper = new RequestWrapper();
        warpper.addJsonEntity("UserName", UserHelpers.getInstance().getUser().getUserName());
        warpper.addJsonEntity("Site", UserHelpers.getInstance().getUser().getLogSite());
        RequestWrapper arragRequest = new RequestWrapper();
        arragRequest.addJsonEntity("SHSite", UserHelpers.getInstance().getUser().getLogSite());
        // Header values are taken from info by key. Map.get returns null for an absent key, and
        // that null is what gets passed on.
        arragRequest.addJsonEntity("SHCarNo", info.get("SHCarNo"));
        arragRequest.addJsonEntity("SHDriver", info.get("SHDriver"));
        arragRequest.addJsonEntity("SHTel", info.get("SHTel"));
        arragRequest.addJsonEntity("SHRemark", info.get("SHRemark"));
        arragRequest.addJsonEntity("AddMan", UserHelpers.getInstance().getUser().getUserName());
        arragRequest.addJsonEntity("SHMoney", info.get("SHMoney"));
        arragRequest.addJsonEntity("SHDate", info.get("SHDate"));

        // subscribe with no scheduler runs on the calling thread, so every row has been appended
        // before SHInfoEntry is set below. An empty list appends nothing.
        Observable.fromIterable(filterData).subscribe(new Consumer<ShortEntity>() {
            @Override
            public void accept(ShortEntity shortEntity) throws Exception {
                RequestWrapper requestWrapper = new RequestWrapper();
                requestWrapper.addJsonEntity("FTID", shortEntity.getFTID());
                // A null or empty split money, for example "", is sent as "0". The numeric
                // quantity, weight, volume and total are sent as their String.valueOf text.
                requestWrapper.addJsonEntity("SHFTMoney", TextUtils.isEmpty(shortEntity.getSHFTMoney()) ? "0" : shortEntity.getSHFTMoney());
                requestWrapper.addJsonEntity("HQty", String.valueOf(shortEntity.getQty()));
                requestWrapper.addJsonEntity("HWeight", String.valueOf(shortEntity.getWeight()));
                requestWrapper.addJsonEntity("HVolume", String.valueOf(shortEntity.getVolume()));
                requestWrapper.addJsonEntity("FTTotal", String.valueOf(shortEntity.getFTotal()));
                arragRequest.addJsonArray(requestWrapper.getParamsJson());
            }
        });
        // The steps nest in this order: the rows go under SHInfoEntry on the header, the header is
        // appended to the outer array, and that array becomes Params beside UserName and Site.
        arragRequest.addJsonEntity("SHInfoEntry", arragRequest.getParamsJsonArray());
        warpper.addJsonArray(arragRequest.getParamsJson());
        warpper.addJsonEntity("Params", warpper.getParamsJsonArray());
        String params = WebServiceWrapper.getRequestJsonBody(warpper.getRequestJsonEntities());
        Call<ResponseBody> call = service.SubmitSHInfo(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), params));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.body() != null) {
                    try {
                        // showContent runs before parsing, so it has already run if parsing throws
                        // and the catch only reports submitFail.
                        getView().showContent();
                        ResponseEntity entity = WebServiceWrapper.getResponseEntity(response.body().string());
                        if ("S".equals(entity.getStatus())) {
                            getView().submitSuccess();
                        } else {
                            getView().submitFail(entity.getErrorMsg());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (getView() != null) {
                            getView().submitFail(e.getMessage());
                        }
                    }
                } else if (getView() != null) {
                    // The null-body and failure paths also call showContent before showError, so
                    // every path that reaches the view ends the submit loading display.
                    getView().showContent();
                    getView().showError(response.message());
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
