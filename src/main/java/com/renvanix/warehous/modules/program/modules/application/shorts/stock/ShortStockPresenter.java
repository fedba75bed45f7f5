/*
 * Fetches the short-haul stock list for a date range and submits one or more bills to the server,
 * passing each outcome to the contract's view. Each call builds a form-encoded request from
 * RequestWrapper entries and the logged-in user's site, plus the user name for submits. It then
 * enqueues the request with Retrofit and reports back from the callback: showContent first, then a
 * success or fail call, or showError when the transport fails. Both submit overloads send an outer
 * object with UserName, Site and a Params array of per-bill objects. They call the view before any
 * request, so one must be attached.
 */
package com.renvanix.warehous.modules.program.modules.application.shorts.stock;

import com.google.gson.JsonArray;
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

public class ShortStockPresenter extends BasePresenter<ShortStockContract.View> implements ShortStockContract.Presenter {

    /**
     * Has no dependencies, so ShortStockPresenter_Factory can build it directly.
     */
    @Inject
    public ShortStockPresenter() {

    }

    /**
     * Sends the date range as date1 and date2, the fixed type text, and the user's logged-in site
     * as form fields. Results come back in the callback as a list of ShortEntity.
     */
    @Override
    public void loadShortStock(String startDate, String endDate) {
        WebServiceProtocol protocol = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addEntity("date1", startDate);
        requestWrapper.addEntity("date2", endDate);
        requestWrapper.addEntity("type", "短途发车");
        requestWrapper.addEntity("site", UserHelpers.getInstance().getUser().getLogSite());
        // WebServiceWrapper encodes the fields, and they are sent with a form-urlencoded UTF-8
        // content type.
        Call<ResponseBody> call = protocol.GetShortArriveStock(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                WebServiceWrapper.getRequestBody(requestWrapper.getRequestEntities())));
        // enqueue returns at once. The callbacks run later, and the view may have detached by
        // then, which the null checks allow for.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Retrofit leaves body null for a non-2xx response. Such a response is reported
                // to the view as an error.
                if (null != response.body()) {
                    try {
                        getView().showContent();
                        ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                        // Only status "S" counts as success, and its results are parsed into
                        // ShortEntity objects; any other status passes the server's error message
                        // to requestStockFail.
                        if ("S".equals(responseEntity.getStatus())) {
                            List<ShortEntity> list = GsonUtil.parseJsonArrayWithGson(responseEntity.getResults(), ShortEntity.class);
                            getView().requestStockSuccess(list);
                        } else {
                            getView().requestStockFail(responseEntity.getErrorMsg());
                        }
                    } catch (Exception e) {
                        // Failures while reading or parsing the body are printed only, so the view
                        // gets no further call after showContent.
                        e.printStackTrace();
                    }
                } else if (null != getView()) {
                    getView().showError(response.message());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport errors such as a failed connection or a timeout arrive here and go to
                // showError with the exception message.
                if (null != getView()) {
                    getView().showError(t.getMessage());
                }
            }
        });
    }

    /**
     * Submits a single bill: billInfo supplies SEst, CarNo, the three money values, DrPhone and
     * Driver, and ftids lists the items sent under FTIDS. A key missing from billInfo passes null
     * to addJsonEntity.
     */
    @Override
    public void submitShortData(Map<String, String> billInfo, List<String> ftids) {
        getView().showSubmitLoading();
        WebServiceProtocol protocol = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        // mRequestWrapper builds the outer object with the user fields and Params; requestWrapper
        // below builds the inner bill object.
        RequestWrapper mRequestWrapper = new RequestWrapper();
        mRequestWrapper.addJsonEntity("UserName", UserHelpers.getInstance().getUser().getUserName());
        mRequestWrapper.addJsonEntity("Site", UserHelpers.getInstance().getUser().getLogSite());
        // Declared final because the Consumer below captures it.
        final RequestWrapper requestWrapper = new RequestWrapper();
        // SCID carries the literal text SCID and SBst the user's logged-in site; SType is the same
        // fixed type text used when loading.
        requestWrapper.addJsonEntity("SCID", "SCID");
        requestWrapper.addJsonEntity("SBst", UserHelpers.getInstance().getUser().getLogSite());
        requestWrapper.addJsonEntity("SEst", billInfo.get("SEst"));
        requestWrapper.addJsonEntity("CarNo", billInfo.get("CarNo"));
        requestWrapper.addJsonEntity("TotalMoney", billInfo.get("TotalMoney"));
        requestWrapper.addJsonEntity("TotalMoneyHF", billInfo.get("TotalMoneyHF"));
        requestWrapper.addJsonEntity("TotalMoneyDF", billInfo.get("TotalMoneyDF"));
        requestWrapper.addJsonEntity("DrPhone", billInfo.get("DrPhone"));
        requestWrapper.addJsonEntity("Driver", billInfo.get("Driver"));
        requestWrapper.addJsonEntity("SType", "短途发车");
        // fromIterable with no scheduler emits on this thread during subscribe, so every ftid is
        // appended before FTIDS is set next. An empty list appends nothing.
        Observable.fromIterable(ftids).subscribe(new Consumer<String>() {
            @Override
            public void accept(String ftid) throws Exception {
                requestWrapper.addJsonArray(ftid);
            }
        });
        // FTIDS is entered before the inner object is read for the outer array, and Params is set
        // only after that object has been appended.
        requestWrapper.addJsonEntity("FTIDS", requestWrapper.getParamsJsonArray());
        mRequestWrapper.addJsonArray(requestWrapper.getParamsJson());
        mRequestWrapper.addJsonEntity("Params", mRequestWrapper.getParamsJsonArray());
        Call<ResponseBody> call = protocol.SubmitShortArrive(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                WebServiceWrapper.getRequestJsonBody(mRequestWrapper.getRequestJsonEntities())));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // showContent runs for every response, with or without a body.
                    getView().showContent();
                    if (null != response.body()) {
                        ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                        // The results become a JSON array before the status test, so if that
                        // conversion throws, even an S status ends in submitFail with the
                        // exception text.
                        JsonArray contentJsonArray = GsonUtil.toJsonArray(GsonUtil.toJsonContent(responseEntity.getResults()));
                        // A null status throws here and is reported through the catch.
                        if (responseEntity.getStatus().equals("S")) {
                            getView().submitSuccess();
                        } else {
                            // The failure text is the Remark of the first result entry. An empty
                            // result array or a missing Remark throws into the catch, which
                            // reports the failure to the view.
                            getView().submitFail(contentJsonArray.get(0).getAsJsonObject().get("Remark").getAsString());
                        }
                    } else {
                        // Without a body, the HTTP status message becomes the failure text.
                        getView().submitFail(response.message());
                    }
                } catch (Exception e) {
                    // Any throw inside the try ends here, and the view, if still attached, gets
                    // submitFail with the exception message.
                    e.printStackTrace();
                    if (null != getView()) {
                        getView().submitFail(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport failures go to showError, not submitFail.
                if (null != getView()) {
                    getView().showError(t.getMessage());
                }
            }
        });
    }

    /**
     * Submits many bills in one request. Each map in billList becomes one Params entry, built like
     * the single-bill submit from the same keys plus "ftids", which must hold a List of String.
     */
    @Override
    public void submitShortData(List<Map<String, Object>> billList) {
        getView().showSubmitLoading();
        WebServiceProtocol protocol = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper mRequestWrapper = new RequestWrapper();
        mRequestWrapper.addJsonEntity("UserName", UserHelpers.getInstance().getUser().getUserName());
        mRequestWrapper.addJsonEntity("Site", UserHelpers.getInstance().getUser().getLogSite());
        for (Map<String, Object> bill : billList) {
            // Each bill gets its own inner wrapper, so ftids from one bill never mix into another
            // bill's FTIDS.
            final RequestWrapper requestWrapper = new RequestWrapper();
            requestWrapper.addJsonEntity("SCID", "SCID");
            requestWrapper.addJsonEntity("SBst", UserHelpers.getInstance().getUser().getLogSite());
            requestWrapper.addJsonEntity("SEst", bill.get("SEst"));
            requestWrapper.addJsonEntity("CarNo", bill.get("CarNo"));
            requestWrapper.addJsonEntity("TotalMoney", bill.get("TotalMoney"));
            requestWrapper.addJsonEntity("TotalMoneyHF", bill.get("TotalMoneyHF"));
            requestWrapper.addJsonEntity("TotalMoneyDF", bill.get("TotalMoneyDF"));
            requestWrapper.addJsonEntity("DrPhone", bill.get("DrPhone"));
            requestWrapper.addJsonEntity("Driver", bill.get("Driver"));
            requestWrapper.addJsonEntity("SType", "短途发车");
            // The cast is unchecked. Each bill must carry an ftids list, because a missing one
            // throws on size() before any request is sent.
            final List<String> ftids = (List<String>) bill.get("ftids");
            // A bill with an empty ftids list is left out of Params; for example, three bills
            // whose ftids have sizes 2, 0 and 1 yield two Params entries.
            if (ftids.size() > 0) {
                Observable.fromIterable(ftids).subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String ftid) throws Exception {
                        requestWrapper.addJsonArray(ftid);
                    }
                });
                requestWrapper.addJsonEntity("FTIDS", requestWrapper.getParamsJsonArray());
                mRequestWrapper.addJsonArray(requestWrapper.getParamsJson());
            }
        }
        // Params is set once, after every bill has been appended.
        mRequestWrapper.addJsonEntity("Params", mRequestWrapper.getParamsJsonArray());
        Call<ResponseBody> call = protocol.SubmitShortArrive(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                WebServiceWrapper.getRequestJsonBody(mRequestWrapper.getRequestJsonEntities())));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    getView().showContent();
                    if (null != response.body()) {
                        ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                        JsonArray contentJsonArray = GsonUtil.toJsonArray(GsonUtil.toJsonContent(responseEntity.getResults()));
                        if (responseEntity.getStatus().equals("S")) {
                            getView().submitSuccess();
                        } else {
                            // As in the single-bill submit, the failure text is the first result's
                            // Remark.
                            getView().submitFail(contentJsonArray.get(0).getAsJsonObject().get("Remark").getAsString());
                        }
                    } else {
                        getView().submitFail(response.message());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (null != getView()) {
                        getView().submitFail(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (null != getView()) {
                    getView().showError(t.getMessage());
                }
            }
        });
    }
}
