/*
 * Sends two kinds of request to the SaaS API over Retrofit and reports each outcome to the
 * attached view: paged queries for stock lists, and return-to-factory submissions. Both build a
 * JSON body with RequestWrapper and send it as json-patch+json. Each reply is parsed as a response
 * envelope whose code decides between a success callback and a failure callback. Transport
 * failures go to showError. Both methods call into the view before or during the request, so a
 * view must be attached when they run.
 */
package com.renvanix.warehous.modules.saas.modules.application.receiptmanagement.factoryreceipt.stock;

import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.saas.api.RetrofitWrapper;
import com.renvanix.warehous.modules.saas.api.SaasProtocol;
import com.renvanix.warehous.modules.saas.api.SaasResponseWrapper;
import com.renvanix.warehous.modules.saas.entity.BillEntity;
import com.renvanix.warehous.modules.saas.entity.ResponseEntity;
import com.renvanix.warehous.modules.saas.entity.ResponseItemEntity;
import com.renvanix.warehous.utils.GsonUtil;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FactoryReceiptStockPresenter extends BasePresenter<FactoryReceiptStockContract.View> implements FactoryReceiptStockContract.Presenter {

    /**
     * Takes no arguments so that Dagger can build it. The view is supplied afterwards through
     * BasePresenter.
     */
    @Inject
    public FactoryReceiptStockPresenter() {
    }

    @Override
    public void loadData(String beginDate, String endDate, String[] netWorks, final int pageIndex, final int refreshType) {

        // A fresh SaasProtocol proxy is created on each call from the shared Retrofit instance.
        SaasProtocol api = RetrofitWrapper.getInstance().create(SaasProtocol.class);
        RequestWrapper wrapper = new RequestWrapper();

        wrapper.addJsonEntity("endTime", endDate);
        wrapper.addJsonEntity("startTime", beginDate);
        // The page size is always the fixed PAGE_LIMIT; only pageIndex varies between calls.
        wrapper.addJsonEntity("limit", SaasResponseWrapper.PAGE_LIMIT);
        wrapper.addJsonEntity("pageIndex", pageIndex);
        try {
            // If the conversion to JSONArray fails, the exception is printed and the request is
            // still sent, just without netWorks.
            wrapper.addJsonEntity("netWorks", new JSONArray(netWorks));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MediaType mediaType = MediaType.parse("application/json-patch+json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(mediaType, wrapper.getRequestJsonEntities());
        // enqueue returns at once. On Android, Retrofit delivers onResponse and onFailure on the
        // main thread.
        api.ShipOrderBackGetToReturnFactoryList(requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Any exception below, including a null body or a parse error, is printed
                    // and reported to the view through loadFail.
                    getView().showContent();
                    ResponseEntity responseEntity = SaasResponseWrapper.getResponseEntity(response.body().string());
                    if (SaasResponseWrapper.MSG_CODE_SUCESS == responseEntity.getCode()) {
                        // data is parsed into a ResponseItemEntity, and then its items are parsed
                        // into the BillEntity list.
                        ResponseItemEntity itemEntity = GsonUtil.parseJsonWithGson(responseEntity.getData(), ResponseItemEntity.class);
                        List<BillEntity> billEntityList = GsonUtil.parseJsonArrayWithGson(itemEntity.getItems(), BillEntity.class);
                        // For example, refreshType 1 calls refreshSuccess, while any other value,
                        // such as 0 or 2, calls loadSuccess.
                        if (refreshType == 1) {
                            getView().refreshSuccess(billEntityList);
                        } else {
                            getView().loadSuccess(billEntityList);
                        }
                    } else {
                        // A non-success code reports the server's message rather than an empty
                        // list.
                        getView().loadFail(responseEntity.getMessage());
                    }
                } catch (Exception ex) {
                    ex.printStackTrace(); //系统报错
                    if (getView() != null) {
                        getView().loadFail(ex.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Only network or transport failures reach here. The view is checked because it
                // may have detached while the call was in flight.
                if (getView() != null) {
                    getView().showError(t.getMessage());
                }
            }
        });
    }

    @Override
    public void submitData(JSONArray netWorks) {
        // The loading state starts before the call. showContent clears it when any response
        // arrives, and showError takes over on a transport failure.
        getView().showSubmitLoading();
        SaasProtocol api = RetrofitWrapper.getInstance().create(SaasProtocol.class);
        RequestWrapper wrapper = new RequestWrapper();
        wrapper.addJsonEntity("items", netWorks);
        MediaType mediaType = MediaType.parse("application/json-patch+json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(mediaType, wrapper.getRequestJsonEntities());
        api.ShipOrderBackReturnFactory(requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    getView().showContent();
                    ResponseEntity responseEntity = SaasResponseWrapper.getResponseEntity(response.body().string());
                    if (SaasResponseWrapper.MSG_CODE_SUCESS == responseEntity.getCode()) {
                        // submitSuccess is reported when data is null. When data is present,
                        // only the first entry's code is inspected: a non-10000 code reports
                        // that entry's message, otherwise submitSuccess is reported.
                        if(null!= responseEntity.getData()) {
                            List<ResponseEntity> list =
                                    GsonUtil.parseJsonArrayWithGson(responseEntity.getData(), ResponseEntity.class);
                            // An empty data array also ends in submitSuccess, because size is
                            // checked before the first entry is read. For example, entries with
                            // codes 10000 then 500 still succeed, since the second entry is never
                            // inspected.
                            if (0 != list.size() && list.get(0).getCode() != SaasResponseWrapper.MSG_CODE_SUCESS)
                                getView().submitFail(list.get(0).getMessage());
                            else
                                getView().submitSuccess();
                        }else{
                            getView().submitSuccess();
                        }
                    } else {
                        getView().submitFail(responseEntity.getMessage());
                    }
                } catch (Exception ex) {
                    // Covers a null body, unreadable JSON, and data that is not an array. The
                    // message is reported through submitFail.
                    ex.printStackTrace(); //系统报错
                    if (getView() != null) {
                        getView().submitFail(ex.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Same as for loadData: a transport failure shows an error if a view is still
                // attached.
                if (getView() != null) {
                    getView().showError(t.getMessage());
                }
            }
        });

    }
}
