/*
 * Talks to the web service for the vehicle stock-details screen. Both calls build a form-encoded
 * body from a RequestWrapper, enqueue it asynchronously and read a ResponseEntity whose status "S"
 * means success. loadStockData turns the result into DispatchEntryEntity rows for loadSuccess or
 * reports loadFail, and deleteData reports submitSuccess or submitFail. Transport failures go to
 * showError in both cases.
 */
package com.renvanix.warehous.modules.program.modules.application.dispatch.entry.stockdetails;

import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.DispatchEntryEntity;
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

public class StockDetailsPresenter extends BasePresenter<StockDetailsContract.View> implements StockDetailsContract.Presenter {

    @Inject
    public StockDetailsPresenter() {
    }
    @Override
    public void loadStockData(String VID) {
        // A service proxy is requested on each call, and only the "vid" field is sent.
        WebServiceProtocol protocol = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addEntity("vid",VID);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                WebServiceWrapper.getRequestBody(requestWrapper.getRequestEntities()));
        // enqueue returns at once; the callbacks below deliver the result later.
        Call<ResponseBody> call = protocol.GetVStartEntryList(requestBody);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Content is shown before parsing, so the loading state ends even when the
                    // status is not "S" or parsing throws.
                    getView().showContent();
                    ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                    if (responseEntity.getStatus().equals("S")) {
                        // The results are parsed as a JSON array of DispatchEntryEntity.
                        List<DispatchEntryEntity> list = GsonUtil.parseJsonArrayWithGson(responseEntity.getResults(), DispatchEntryEntity.class);
                        getView().loadSuccess(list);
                    } else {
                        getView().loadFail(responseEntity.getErrorMsg());
                    }
                } catch (Exception e) {
                    // A null body, unreadable JSON or a failed parse lands here and is reported as
                    // a load failure with the exception's message, provided a view is still
                    // attached.
                    e.printStackTrace();
                    if (getView()!=null){
                        getView().loadFail(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Only network or transport failures reach this point, and the view may already be
                // detached by then, so it is checked first.
                if (getView()!=null){
                    getView().showError(t.getMessage());
                }
            }
        });
    }

    @Override
    public void deleteData(String VID, String FTID) {
        // Shows the submit progress at once, so the view must already be attached.
        getView().showSubmitLoading();
        WebServiceProtocol protocol = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addEntity("vid",VID);
        requestWrapper.addEntity("ftid",FTID);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                WebServiceWrapper.getRequestBody(requestWrapper.getRequestEntities()));
        // Sends both vid and ftid; the fragment passes the row's own values.
        Call<ResponseBody> call = protocol.DelVStartEntry(requestBody);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    getView().showContent();
                    ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                    if (responseEntity.getStatus().equals("S")) {
                        // The fragment handles this by removing the row locally instead of
                        // reloading.
                        getView().submitSuccess();
                    } else {
                        getView().submitFail(responseEntity.getErrorMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (getView()!=null){
                        getView().submitFail(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getView()!=null){
                    getView().showError(t.getMessage());
                }
            }
        });
    }
}
