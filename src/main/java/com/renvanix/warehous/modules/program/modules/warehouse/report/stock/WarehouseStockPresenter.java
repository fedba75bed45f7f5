/*
 * Requests a page of goods stock from the warehouse service and reports it to the attached
 * WarehouseStockContract.View. loadStock turns the activity's parameter map into a JSON request
 * and sends it asynchronously. The request has a head with the company ID and the stock-search
 * protocol code, and a body with filters, paging and fixed options. The reply's GoodsStock array
 * is parsed into WarehouseGoodsStockEntity objects, and loadType 1 sends them to refreshSuccess
 * while any other value sends them to loadSuccess. A non-zero status or a parsing exception goes
 * to loadFail, and a transport failure goes to showError.
 */
package com.renvanix.warehous.modules.program.modules.warehouse.report.stock;

import com.selnorel.smart.printer.api.ApiWrapper;
import com.selnorel.smart.sdk.entity.ResponseSpecailEntity;
import com.google.gson.JsonObject;
import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.ApiProtocol;
import com.renvanix.warehous.modules.program.api.ApiProtocolCode;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.entity.WarehouseGoodsStockEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WarehouseStockPresenter extends BasePresenter<WarehouseStockContract.View> implements WarehouseStockContract.Presenter {

    @Inject
    public WarehouseStockPresenter() {
    }

    @Override
    public void loadStock(Map<String, Object> params, final int loadType) {
        ApiProtocol apiProtocol = RetrofitWrapper.getInstance().createWarehouse(ApiProtocol.class);

        RequestWrapper request = new RequestWrapper();
        request.addJsonEntity("head", ApiWrapper.getHeader(UserHelpers.getInstance().getUser().getCompanyId(),
                ApiProtocolCode.SearchStock_code, "示例云Android端"));

        RequestWrapper body = new RequestWrapper();
        body.addJsonEntity("PartnerID", params.get("PartnerID"));
        // The map key PDAWorkID is sent as ForeignID; these keys must stay in step with
        // WarehouseStockActivity.refreshOrLoadData.
        body.addJsonEntity("ForeignID", params.get("PDAWorkID"));
        body.addJsonEntity("ShowQtyType", params.get("ShowQtyType"));
        body.addJsonEntity("PageIndex", params.get("PageIndex"));
        body.addJsonEntity("FastText", params.get("FastText"));
        // PageSize is fixed at 100 and MultiBarCode is always false; only the filters and
        // PageIndex vary between calls.
        body.addJsonEntity("PageSize", 100);
        body.addJsonEntity("MultiBarCode", false);
        request.addJsonEntity("body", body.getParamsJson());

        apiProtocol.SearchStock(RetrofitWrapper.getInstance().getRequestBody(request.getRequestJsonEntities())).enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // If the view detached while the call was pending, the reply is ignored.
                    if (getView() == null) return;
                    getView().showContent();
                    ResponseSpecailEntity entity = com.selnorel.smart.sdk.api.ApiWrapper.getResponseSpecialEntity(response.body().string());
                    if (entity.getStatus() == 0) {
                        List<WarehouseGoodsStockEntity> list = new ArrayList<>();
                        if (entity.getData() != null) {
                            // The data is turned into a JsonObject and its GoodsStock member is
                            // read as an array; Gson's get returns null for a missing member, so a
                            // reply without it throws and ends in loadFail.
                            JsonObject jsonObject = GsonUtil.toJsonObject(GsonUtil.toJsonContent(entity.getData()));
                            list = GsonUtil.parseJsonArrayWithGson(jsonObject.get("GoodsStock").getAsJsonArray(), WarehouseGoodsStockEntity.class);
                        }
                        // For example, the activity's pull-to-refresh passes 1, so the rows
                        // replace the list, while its first load and load-more pass 2, so the rows
                        // are appended.
                        if (loadType == 1) {
                            getView().refreshSuccess(list);
                        } else {
                            getView().loadSuccess(list);
                        }
                    } else {
                        getView().loadFail(entity.getMsg());
                    }
                } catch (Exception e) {
                    // Errors after showContent are printed and reported through loadFail so the
                    // refresh or load-more indicator can finish.
                    e.printStackTrace();
                    if (getView() != null) getView().loadFail(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Only transport-level failures arrive here; they skip parsing and go straight to
                // showError.
                if (getView() != null) getView().showError(t.getMessage());
            }
        });
    }
}
