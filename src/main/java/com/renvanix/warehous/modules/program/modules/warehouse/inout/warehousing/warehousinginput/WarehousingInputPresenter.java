/*
 * Sends the add-goods screen's two requests through Retrofit and reports the outcome to the view.
 * searchGoods posts a barcode or name lookup limited to one partner, then passes the parsed goods
 * to loadSuccess or the server message to loadFaild. submitWarehousingData wraps one order's
 * fields into a single-item list and reports submitSuccess or submitFail. Both build a JSON
 * envelope: a "head" with the user's company ID and an operation code, and a "body" with the
 * parameters. The callbacks check that a view is still attached before using it, because a
 * response can arrive after the screen has gone.
 */
package com.renvanix.warehous.modules.program.modules.warehouse.inout.warehousing.warehousinginput;

import com.selnorel.smart.printer.api.ApiWrapper;
import com.selnorel.smart.sdk.entity.ResponseSpecailEntity;
import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.ApiProtocol;
import com.renvanix.warehous.modules.program.api.ApiProtocolCode;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.entity.GoodsEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.utils.GsonUtil;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WarehousingInputPresenter extends BasePresenter<WarehousingInputContract.View> implements WarehousingInputContract.Presenter {
    /**
     * Dagger builds this presenter with no arguments; it keeps no state of its own.
     */
    @Inject
    public WarehousingInputPresenter() {
    }

    @Override
    public void searchGoods(String PartnerID, String searchText, boolean isSearchName) {
        ApiProtocol apiProtocol = RetrofitWrapper.getInstance().createWarehouse(ApiProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addJsonEntity("head", ApiWrapper.getHeader(UserHelpers.getInstance().getUser().getCompanyId(), ApiProtocolCode.SearchGoods_code, "示例云Android端"));//公共头
        RequestWrapper requestWrapperBody = new RequestWrapper();
        requestWrapperBody.addJsonEntity("PartnerID", PartnerID);
        // With isSearchName true, the text goes under FastText and FuzzyName is true; otherwise it
        // goes under BarCode and FuzzyName is false.
        requestWrapperBody.addJsonEntity(isSearchName?"FastText":"BarCode", searchText);
        requestWrapperBody.addJsonEntity("FuzzyName", isSearchName);
        requestWrapper.addJsonEntity("body", requestWrapperBody.getParamsJson());
        // enqueue runs the call in the background; on Android, Retrofit delivers these callbacks
        // on the main thread, so view methods can be called directly.
        apiProtocol.SearchGoods(RetrofitWrapper.getInstance().getRequestBody(requestWrapper.getRequestJsonEntities())).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (getView() == null) {
                        return;
                    }
                    // Shown before parsing, so the loading state ends even when parsing then
                    // throws.
                    getView().showContent();
                    // Retrofit returns a null body for a non-2xx response. The resulting
                    // NullPointerException is caught below and its message goes to loadFaild.
                    ResponseSpecailEntity responseEntity = com.selnorel.smart.sdk.api.ApiWrapper.getResponseSpecialEntity(response.body().string());
                    // Status 0 means success; any other status sends the server's message to the
                    // view.
                    if (responseEntity.getStatus() == 0) {
                        List<GoodsEntity> listEntity = GsonUtil.parseJsonArrayWithGson(responseEntity.getData(), GoodsEntity.class);
                        getView().loadSuccess(listEntity);
                    } else {
                        getView().loadFaild(responseEntity.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (getView() != null) {
                        getView().loadFaild(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getView() != null) {
                    // Transport or conversion failures show the error state rather than loadFaild.
                    getView().showError(t.getMessage());
                }
            }
        });
    }

    @Override
    public void submitWarehousingData(Map<String, Object> paramsMap) {
        // With no view attached there is nothing to show progress or results on, so no request is
        // sent.
        if (getView() == null) {
            return;
        }
        getView().showDetailLoading();
        ApiProtocol apiProtocol = RetrofitWrapper.getInstance().createWarehouse(ApiProtocol.class);

        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addJsonEntity("head", ApiWrapper.getHeader(UserHelpers.getInstance().getUser().getCompanyId(), ApiProtocolCode.StockInInserts_code, "示例云Android端"));//公共头
        RequestWrapper requestWrapperModelBody = new RequestWrapper();
        // OrderInID is added only when the map holds that key; the header map from getParameData
        // does not include it.
        if (paramsMap.containsKey("OrderInID")) {
            requestWrapperModelBody.addJsonEntity("OrderInID", paramsMap.get("OrderInID"));
        }
        requestWrapperModelBody.addJsonEntity("ForeignID", paramsMap.get("ForeignID"));
        requestWrapperModelBody.addJsonEntity("PartnerID", paramsMap.get("PartnerID"));
        requestWrapperModelBody.addJsonEntity("SupplierID", paramsMap.get("SupplierID"));
        requestWrapperModelBody.addJsonEntity("ReceiveType", paramsMap.get("ReceiveType"));
        requestWrapperModelBody.addJsonEntity("Remark", paramsMap.get("Remark"));
        requestWrapperModelBody.addJsonEntity("Entrys", paramsMap.get("Entrys"));
        RequestWrapper requestWrapperListBody = new RequestWrapper();
        // The body carries a list of orders; here it is an array with just this one order, sent
        // together with the current user's name.
        JSONArray jsonArray = new JSONArray();
        jsonArray.put(requestWrapperModelBody.getParamsJson());
        requestWrapperListBody.addJsonEntity("List", jsonArray);
        requestWrapperListBody.addJsonEntity("UserName", UserHelpers.getInstance().getUser().getUserName());

        requestWrapper.addJsonEntity("body", requestWrapperListBody.getParamsJson());
        apiProtocol.StockInInserts(RetrofitWrapper.getInstance().getRequestBody(requestWrapper.getRequestJsonEntities())).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (getView() == null) {
                        return;
                    }
                    // As in searchGoods, content is shown first. A non-zero status or an exception
                    // goes to submitFail, and a transport failure goes to showError.
                    getView().showContent();
                    ResponseSpecailEntity responseEntity = com.selnorel.smart.sdk.api.ApiWrapper.getResponseSpecialEntity(response.body().string());
                    if (responseEntity.getStatus() == 0) {
                        getView().submitSuccess();
                    } else {
                        getView().submitFail(responseEntity.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (getView() != null) {
                        getView().submitFail(e.getMessage());
                    }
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
