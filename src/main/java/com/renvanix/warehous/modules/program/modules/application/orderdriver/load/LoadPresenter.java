/*
 * Sends two form-encoded requests through Retrofit and reports the outcome to the attached view.
 * loadStockData posts a site and a date range and hands back a parsed BillEntity list. submitData
 * posts two ids and reports success or failure. Both methods build the body from key-value
 * entities, enqueue the call asynchronously, and treat the status "S" as success. The callbacks
 * run after the response arrives, so the view may have detached by then.
 */
package com.renvanix.warehous.modules.program.modules.application.orderdriver.load;

import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.BillEntity;
import com.renvanix.warehous.modules.program.entity.ResponseEntity;
import com.renvanix.warehous.utils.GsonUtil;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoadPresenter extends BasePresenter<LoadContract.View> implements LoadContract.Presenter {

    @Inject
    public LoadPresenter() {
    }

    @Override
    public void loadStockData(String mSite, String startDate, String endDate) {
        // A service proxy is created on every call from the shared RetrofitWrapper instance.
        WebServiceProtocol protocol = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper wrapper = new RequestWrapper();
        wrapper.addEntity("site", mSite);
        wrapper.addEntity("date1", startDate);
        wrapper.addEntity("date2", endDate);
        // The key-value entities become one UTF-8 form-encoded string, built by WebServiceWrapper.
        RequestBody body = RequestBody.create(
                MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                WebServiceWrapper.getRequestBody(wrapper.getRequestEntities()));

        protocol.GetFTPZStockDate(body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A null body, as Retrofit gives for a non-2xx status, is reported to the view
                // through showError.
                if (response.body() != null) {
                    try {
                        // showContent runs before parsing, so the loading state ends even when
                        // parsing then fails.
                        getView().showContent();
                        // OkHttp's string() reads and closes the body, so it can be read only this
                        // once.
                        ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                        // Only an exact "S" counts as success. Any other status, including null,
                        // takes the error-message branch.
                        if ("S".equals(responseEntity.getStatus())) {
                            // The results field is parsed as a JSON array, so each array element
                            // becomes one BillEntity.
                            List<BillEntity> list = GsonUtil.parseJsonArrayWithGson(responseEntity.getResults(), BillEntity.class);
                            if (getView() != null)
                                getView().showStockList(list);
                        } else
                            getView().showStockListFail(responseEntity.getErrorMsg());
                    } catch (Exception e) {
                        // Parse or read errors are printed and passed to the view as a failure
                        // when it is still attached.
                        e.printStackTrace();
                        if (getView() != null)
                            getView().showStockListFail(e.getMessage());
                    }
                } else if (getView() != null) {
                    // HTTP-level failures go to the generic showError with the status reason
                    // phrase, not to showStockListFail.
                    getView().showError(response.message());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Covers network errors and cancelled calls.
                if (getView() != null)
                    getView().showError(t.getMessage());
            }
        });
    }

    @Override
    public void submitData(String fchid, String vid) {
        WebServiceProtocol protocol = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper wrapper = new RequestWrapper();
        // The fchid argument is sent under the key "ftid".
        wrapper.addEntity("ftid", fchid);
        wrapper.addEntity("vid", vid);
        RequestBody body = RequestBody.create(
                MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                WebServiceWrapper.getRequestBody(wrapper.getRequestEntities()));

        // Follows the same flow as loadStockData, except that every kind of failure, including
        // transport and HTTP errors, ends in requestFaild.
        protocol.SubmitVStartEntry(body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.body() != null) {
                    try {
                        getView().showContent();
                        ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                        if ("S".equals(responseEntity.getStatus())) {
                            getView().requestSuccess();
                        } else
                            getView().requestFaild(responseEntity.getErrorMsg());
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (getView() != null)
                            getView().requestFaild(e.getMessage());
                    }
                } else if (getView() != null) {
                    getView().requestFaild(response.message());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getView() != null)
                    getView().requestFaild(t.getMessage());
            }
        });
    }
}
