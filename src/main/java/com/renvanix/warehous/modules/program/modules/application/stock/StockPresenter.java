/*
 * Loads stock rows and deletes a record through the web service, then reports the results to the
 * attached view. Each method builds a RequestWrapper, encodes it into a form-urlencoded body and
 * enqueues the Retrofit call. The callbacks parse the reply into a ResponseEntity. A status of "S"
 * selects the success path; any other status shows the server's error message. loadStockData also
 * requires the view to be a StockActivity, because it locks that screen's search bar until the
 * call finishes.
 */
package com.renvanix.warehous.modules.program.modules.application.stock;

import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.ResponseEntity;
import com.renvanix.warehous.modules.program.entity.StockEntity;
import com.renvanix.warehous.modules.program.entity.UserEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.utils.GsonUtil;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StockPresenter extends BasePresenter<StockContract.View> implements StockContract.Presenter {
    /**
     * Read once when the presenter is constructed. deleteData sends this user's name, so the user
     * must be non-null by the time deleteData runs.
     */
    UserEntity user = UserHelpers.getInstance().getUser();
    @Inject
    public StockPresenter() {
    }

    /**
     * Disables the search bar first so that no second search can start while this one is in
     * flight. Both callbacks turn the bar back on.
     */
    @Override
    public void loadStockData(String date1, String date2, String site, String type) {
        ((StockActivity)getView()).searchbar.setSearchFocusable(false);
        ((StockActivity)getView()).searchbar.setSearchEnable(false);
        WebServiceProtocol webService = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addEntity("date1",date1);
        requestWrapper.addEntity("date2",date2);
        requestWrapper.addEntity("site",site);
        requestWrapper.addEntity("type",type);
        // The parameters go in as plain entities encoded by getRequestBody, unlike deleteData,
        // which uses the JSON entity variant and getRequestJsonBody.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper.getRequestBody(requestWrapper.getRequestEntities()));
        webService.GetFTStock(requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The search bar is re-enabled before the body is parsed, so a reply that fails to
                // parse still leaves the bar usable.
                try {
                    ((StockActivity)getView()).searchbar.setSearchFocusable(true);
                    ((StockActivity)getView()).searchbar.setSearchEnable(true);
                    getView().showContent();
                    ResponseEntity entity = WebServiceWrapper.getResponseEntity(response.body().string());
                    if ("S".equals(entity.getStatus())) {
                        // Results holds a JSON array string, and each element becomes one
                        // StockEntity in the same order.
                        List<StockEntity> stockEntityList = GsonUtil.parseJsonArrayWithGson(entity.getResults(), StockEntity.class);
                        getView().showStockData(stockEntityList);
                    }else {
                        getView().showError(entity.getErrorMsg());
                    }
                }catch (Exception e){
                    // Any exception in the block above lands here, such as a missing body, an
                    // unparsable reply or a view that is not a StockActivity. Its message is shown
                    // only if a view is still attached.
                    e.printStackTrace();
                    if (getView() != null) {
                        getView().showError(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // On a network failure the search bar is restored only when a view is still
                // attached.
                if (getView() != null) {
                    ((StockActivity)getView()).searchbar.setSearchFocusable(true);
                    ((StockActivity)getView()).searchbar.setSearchEnable(true);
                    getView().showError(t.getMessage());
                }
            }
        });

    }

    @Override
    public void deleteData(String ftId,String ver) {
        // The loading state shown here is replaced by showContent once a reply arrives.
        getView().showLoading();
        WebServiceProtocol webService = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        // The fields go in through the JSON entity variant and are encoded by getRequestJsonBody.
        // The record id and Ver are passed through unchanged.
        requestWrapper.addJsonEntity("UserName",user.getUserName());
        requestWrapper.addJsonEntity("FTID",ftId);
        requestWrapper.addJsonEntity("Ver",ver);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper.getRequestJsonBody(requestWrapper.getRequestJsonEntities()));
        webService.DelFTByLog(requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A reply that arrives after the view has detached is dropped.
                if (getView() == null) {
                    return;
                }
                try {
                    getView().showContent();
                    ResponseEntity entity = WebServiceWrapper.getResponseEntity(response.body().string());
                    // On success a fixed message goes to deleteSuccess. Any other status goes to
                    // submitFail with the server's text rather than to showError.
                    if ("S".equals(entity.getStatus())){
                        getView().deleteSuccess("删除成功");
                    }else {
                        getView().submitFail(entity.getErrorMsg());
                    }
                } catch (Exception e) {
                    // Exceptions here are only printed, and the view receives no callback for
                    // them.
                    e.printStackTrace();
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
