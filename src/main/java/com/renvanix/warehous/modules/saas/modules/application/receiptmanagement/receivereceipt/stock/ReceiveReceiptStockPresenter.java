/*
 * Loads pages of bills awaiting acceptance and submits accepted items through two JSON POST calls
 * made with Retrofit, reporting results to a contract view. Each method builds a JSON body with
 * RequestWrapper and sends it asynchronously. In the callback, it parses a response envelope whose
 * code decides between the success and failure paths. loadData routes a parsed page to
 * refreshSuccess or loadSuccess according to refreshType, while submitData checks both the
 * envelope and each per-item result. Transport failures go to showError; rejected or unparsable
 * responses go to loadFail or submitFail.
 */
package com.renvanix.warehous.modules.saas.modules.application.receiptmanagement.receivereceipt.stock;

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

public class ReceiveReceiptStockPresenter
        extends BasePresenter<ReceiveReceiptStockContract.View>
        implements ReceiveReceiptStockContract.Presenter {

    /**
     * Empty injectable constructor; the class has no fields, so every request builds its own
     * service proxy and body.
     */
    @Inject
    public ReceiveReceiptStockPresenter() {
    }

    @Override
    public void loadData(String startTime, String endTime, String[] salesDept, int pageIndex, final int refreshType) {
        // A new service proxy is created on every call from the shared Retrofit instance.
        SaasProtocol saasProtocol = RetrofitWrapper.getInstance().create(SaasProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addJsonEntity("endTime", endTime);
        requestWrapper.addJsonEntity("startTime", startTime);
        // Page size comes from the shared PAGE_LIMIT constant, while pageIndex chooses which page
        // is requested.
        requestWrapper.addJsonEntity("limit", SaasResponseWrapper.PAGE_LIMIT);
        requestWrapper.addJsonEntity("pageIndex", pageIndex);
        // If salesDept cannot be turned into a JSON array, the exception is printed and the
        // request is still sent without netWorks.
        try {
            requestWrapper.addJsonEntity("netWorks", new JSONArray(salesDept));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Call<ResponseBody> responseBodyCall =
                saasProtocol.ShipOrderBackGetToAcceptList(RequestBody.create(
                        MediaType.parse("application/json-patch+json; charset=utf-8"),
                        requestWrapper.getRequestJsonEntities()));
        // enqueue sends the request asynchronously; results reach the view only through the
        // callbacks below.
        responseBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // showContent runs before the code check, so loading ends on both success and
                    // a rejected request. Any exception while parsing is printed and passed to
                    // loadFail.
                    getView().showContent();
                    // On a non-2xx reply Retrofit leaves body() null, so the resulting exception
                    // lands in the catch and becomes loadFail.
                    ResponseEntity responseEntity = SaasResponseWrapper.getResponseEntity(response.body().string());
                    if (SaasResponseWrapper.MSG_CODE_SUCESS == responseEntity.getCode()) {
                        ResponseItemEntity responseItemEntity = GsonUtil.parseJsonWithGson(responseEntity.getData(), ResponseItemEntity.class);
                        List<BillEntity> receiveReceiptStockEntities =
                                GsonUtil.parseJsonArrayWithGson(responseItemEntity.getItems(), BillEntity.class);
                        // refreshType 1 goes to refreshSuccess; every other value, for example 0
                        // or 2, goes to loadSuccess.
                        if (refreshType == 1) {
                            getView().refreshSuccess(receiveReceiptStockEntities);
                        } else {
                            getView().loadSuccess(receiveReceiptStockEntities);
                        }
                    } else {
                        getView().loadFail(responseEntity.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // If getView() returns null, the unguarded showContent above throws into this
                    // catch, and this guard then skips loadFail.
                    if (getView() != null) {
                        getView().loadFail(e.getMessage());
                    }
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A failed connection reaches showError rather than loadFail, so the view gets a
                // separate callback for transport failures and for rejected requests.
                if (getView() != null) {
                    getView().showError(t.getMessage());
                }
            }
        });

    }

    @Override
    public void submitData(JSONArray json) {
        // The submit loading state is shown before the request; onResponse ends it with
        // showContent, while onFailure only calls showError.
        getView().showSubmitLoading();
        SaasProtocol saasProtocol = RetrofitWrapper.getInstance().create(SaasProtocol.class);

        RequestWrapper requestWrapper = new RequestWrapper();
        // The caller's array is sent whole under items; the reply's data list is read item by item
        // below.
        requestWrapper.addJsonEntity("items", json);

        Call<ResponseBody> responseBodyCall = saasProtocol.ShipOrderBackAccept(RequestBody.create(
                MediaType.parse("application/json-patch+json; charset=utf-8"),
                requestWrapper.getRequestJsonEntities()));
        responseBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    getView().showContent();
                    ResponseEntity responseEntity = SaasResponseWrapper.getResponseEntity(response.body().string());
                    if (SaasResponseWrapper.MSG_CODE_SUCESS == responseEntity.getCode()) {
                        // data is a list of results, one per item. An empty list means success.
                        // Otherwise the first entry whose code is not 10000 is passed to
                        // submitFail, and if every entry succeeded submitSuccess is called.
                        List<ResponseEntity> responseEntities =
                                GsonUtil.parseJsonArrayWithGson(responseEntity.getData(), ResponseEntity.class);
                        ResponseEntity failedEntity = null;
                        for (ResponseEntity itemEntity : responseEntities) {
                            if (itemEntity.getCode() != SaasResponseWrapper.MSG_CODE_SUCESS) {
                                failedEntity = itemEntity;
                                break;
                            }
                        }
                        if (failedEntity != null) {
                            getView().submitFail(failedEntity.getMessage());
                        } else {
                            getView().submitSuccess();
                        }
                    } else {
                        // When the envelope itself is rejected, its message is reported and the
                        // per-item results are not read.
                        getView().submitFail(responseEntity.getMessage());
                    }
                } catch (Exception e) {
                    // Parse errors, or a null body on a non-2xx reply, end here as submitFail
                    // rather than showError.
                    e.printStackTrace();
                    if (getView() != null) {
                        getView().submitFail(e.getMessage());
                    }
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // As in loadData, a transport failure calls showError, not submitFail.
                if (getView() != null) {
                    getView().showError(t.getMessage());
                }
            }
        });
    }
}
