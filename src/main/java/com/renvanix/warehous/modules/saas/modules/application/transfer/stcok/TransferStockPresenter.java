/*
 * Fetches one page of transfer bills from the SaaS service for the fragment, from either the local
 * or the destination endpoint. Both methods build the same JSON body: startTime, endTime and
 * pageIndex from the params map, the page limit, an empty shipNo, and a switchNetworks array
 * holding the logged-in user's group name. Each then enqueues the call asynchronously. On a
 * success code the items are parsed into BillEntity objects and passed to refreshSuccess when
 * loadType is 1, or to loadSuccess otherwise. Transport failures, null bodies and unreadable
 * bodies go to showError.
 */
package com.renvanix.warehous.modules.saas.modules.application.transfer.stcok;

import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.saas.api.RetrofitWrapper;
import com.renvanix.warehous.modules.saas.api.SaasProtocol;
import com.renvanix.warehous.modules.saas.api.SaasResponseWrapper;
import com.renvanix.warehous.modules.saas.entity.BillEntity;
import com.renvanix.warehous.modules.saas.entity.ResponseEntity;
import com.renvanix.warehous.modules.saas.entity.ResponseItemEntity;
import com.renvanix.warehous.modules.saas.local.SassUserHepler;
import com.renvanix.warehous.utils.GsonUtil;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * <pre>
 *     desc  : 中转入库 Presenter
 * </pre>
 */

public class TransferStockPresenter extends BasePresenter<TransferStockContract.View>
        implements TransferStockContract.Presenter {
    @Inject
    public TransferStockPresenter() {

    }

    @Override
    public void loadLocalOrderList(Map<String, Object> params, final int loadType) {
        // A new service proxy is created on every call.
        SaasProtocol saasService = RetrofitWrapper.getInstance().create(SaasProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        // The keys match those put in by the fragment's refreshOrLoadData, and the values are
        // passed through as given.
        requestWrapper.addJsonEntity("startTime", params.get("startTime"));
        requestWrapper.addJsonEntity("endTime", params.get("endTime"));
        requestWrapper.addJsonEntity("pageIndex", params.get("pageIndex"));
        // The page size is fixed at PAGE_LIMIT, whatever the caller passes.
        requestWrapper.addJsonEntity("limit", SaasResponseWrapper.PAGE_LIMIT);
        requestWrapper.addJsonEntity("shipNo", "");
        try {
            // The group name is serialized to a JSON array string and then parsed into a
            // JSONArray, so the body holds a nested one-element array. If parsing throws, the
            // field is left out and the request is still sent.
            requestWrapper.addJsonEntity("switchNetworks",
                    new JSONArray(GsonUtil.toJsonContent(new String[]{SassUserHepler.getInstance().getLogin().getT().getGroupName()})));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The request body is the wrapper's JSON text sent as application/json-patch+json in
        // UTF-8.
        Call<ResponseBody> call = saasService.getLocalSwitchShipOrderList(RequestBody.create(
                MediaType.parse("application/json-patch+json; charset=utf-8"),
                requestWrapper.getRequestJsonEntities()));

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The view may have detached while the request was in flight; if so, the response
                // is dropped.
                if (getView() == null) {
                    return;
                }
                try {
                    // Content is shown first, so the loading state is cleared in every branch that
                    // follows.
                    getView().showContent();
                    // Retrofit gives a null body for unsuccessful HTTP responses, so the HTTP
                    // status message is reported instead.
                    if (response.body() == null) {
                        getView().showError(response.message());
                        return;
                    }
                    // string() reads the whole body and may throw the IOException caught below.
                    ResponseEntity responseEntity = SaasResponseWrapper.getResponseEntity(response.body().string());
                    // Only a response carrying the success code is parsed: data becomes a
                    // ResponseItemEntity, and its items become the bill list.
                    if (SaasResponseWrapper.MSG_CODE_SUCESS == responseEntity.getCode()) {
                        ResponseItemEntity entity = GsonUtil.parseJsonWithGson(responseEntity.getData(),
                                ResponseItemEntity.class);
                        List<BillEntity> list = GsonUtil.parseJsonArrayWithGson(entity.getItems(), BillEntity.class);

                        // loadType 1 replaces the fragment's list; any other value appends to it.
                        if (loadType == 1) {
                            getView().refreshSuccess(list);
                        } else {
                            getView().loadSuccess(list);
                        }
                    }

                } catch (IOException e) {
                    // A failed body read is logged and reported through showError.
                    e.printStackTrace();
                    getView().showError(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getView() == null) {
                    return;
                }

                // A network or conversion failure passes the throwable's message to the view.
                getView().showError(t.getMessage());
            }
        });
    }

    @Override
    public void loadDestOrderList(Map<String, Object> params, final int loadType) {
        // Builds the same request as loadLocalOrderList; only the endpoint,
        // getDestSwitchShipOrderList, differs, and the response is handled the same way.
        SaasProtocol saasService = RetrofitWrapper.getInstance().create(SaasProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addJsonEntity("startTime", params.get("startTime"));
        requestWrapper.addJsonEntity("endTime", params.get("endTime"));
        requestWrapper.addJsonEntity("pageIndex", params.get("pageIndex"));
        requestWrapper.addJsonEntity("limit", SaasResponseWrapper.PAGE_LIMIT);
        requestWrapper.addJsonEntity("shipNo", "");
        try {
            requestWrapper.addJsonEntity("switchNetworks"
                    , new JSONArray(GsonUtil.toJsonContent(new String[]{SassUserHepler.getInstance().getLogin().getT().getGroupName()})));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Call<ResponseBody> call = saasService.getDestSwitchShipOrderList(RequestBody.create(
                MediaType.parse("application/json-patch+json; charset=utf-8"),
                requestWrapper.getRequestJsonEntities()));

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The response is dropped if the view detached while the call was running.
                if (getView() == null) {
                    return;
                }
                try {
                    getView().showContent();
                    if (response.body() == null) {
                        getView().showError(response.message());
                        return;
                    }
                    ResponseEntity responseEntity = SaasResponseWrapper.getResponseEntity(response.body().string());
                    // Only the success code leads to a parsed list and a refresh or append on the
                    // view.
                    if (SaasResponseWrapper.MSG_CODE_SUCESS == responseEntity.getCode()) {
                        ResponseItemEntity entity = GsonUtil.parseJsonWithGson(responseEntity.getData(),
                                ResponseItemEntity.class);
                        List<BillEntity> list = GsonUtil.parseJsonArrayWithGson(entity.getItems(), BillEntity.class);

                        if (loadType == 1) {
                            getView().refreshSuccess(list);
                        } else {
                            getView().loadSuccess(list);
                        }
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                    getView().showError(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getView() == null) {
                    return;
                }

                getView().showError(t.getMessage());
            }
        });
    }

}
