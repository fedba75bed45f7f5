/*
 * Fetches one page of goods stock-flow records from the warehouse service and passes them to the
 * attached InoutEntryContract.View. loadGoodsStockFlow builds a JSON request from two parts. The
 * head holds the company ID and the stock-flow protocol code, and the body is copied from the
 * caller's params. The request is sent asynchronously through Retrofit, and the callback parses
 * the reply into WarehouseStockFlowEntity objects. A loadType of 1 sends them to refreshSuccess
 * and any other value to loadSuccess, while service errors and parsing exceptions reach loadFail
 * and transport failures reach showError.
 */
package com.renvanix.warehous.modules.program.modules.warehouse.report.inout;

import com.selnorel.smart.printer.api.ApiWrapper;
import com.selnorel.smart.sdk.entity.ResponseSpecailEntity;
import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.ApiProtocol;
import com.renvanix.warehous.modules.program.api.ApiProtocolCode;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.entity.WareHouseListResponseEntity;
import com.renvanix.warehous.modules.program.entity.WarehouseStockFlowEntity;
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

public class InoutEntryPresenter extends BasePresenter<InoutEntryContract.View> implements InoutEntryContract.Presenter {

    @Inject
    public InoutEntryPresenter() {
    }

    @Override
    public void loadGoodsStockFlow(Map<String, Object> params, final int loadType) {
        ApiProtocol apiProtocol = RetrofitWrapper.getInstance().createWarehouse(ApiProtocol.class);

        RequestWrapper request = new RequestWrapper();
        // The head reads the company ID straight from getUser(), so a logged-in user is required
        // before calling.
        request.addJsonEntity("head", ApiWrapper.getHeader(UserHelpers.getInstance().getUser().getCompanyId(),
                ApiProtocolCode.GoodsStockFlow_code, "示例云Android端"));

        RequestWrapper body = new RequestWrapper();
        // DocType is fixed at 0 and PageSize at 100; only the dates, IDs and PageIndex come from
        // params, and a key absent from the map is added as null because Map.get returns null for
        // it.
        body.addJsonEntity("DocType", 0);
        body.addJsonEntity("StartDate", params.get("StartDate"));
        body.addJsonEntity("EndDate", params.get("EndDate"));
        body.addJsonEntity("ForeignID", params.get("ForeignID"));
        body.addJsonEntity("PartnerID", params.get("PartnerID"));
        body.addJsonEntity("PageIndex", params.get("PageIndex"));
        body.addJsonEntity("PageSize", 100);
        request.addJsonEntity("body", body.getParamsJson());

        apiProtocol.GoodsStockFlow(RetrofitWrapper.getInstance().getRequestBody(request.getRequestJsonEntities())).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // If the view detached while the call was pending, the reply is ignored.
                    if (getView() == null) return;
                    getView().showContent();
                    // A missing body or malformed JSON throws here and ends in the catch below,
                    // which reports it through loadFail.
                    ResponseSpecailEntity entity = com.selnorel.smart.sdk.api.ApiWrapper.getResponseSpecialEntity(response.body().string());
                    if (entity.getStatus() == 0) {
                        List<WarehouseStockFlowEntity> list = new ArrayList<>();
                        // Without data the view still receives an empty list on success.
                        if (entity.getData() != null) {
                            // The data is first read as a wrapper whose list field holds the
                            // records, and that list is then parsed into stock-flow entities.
                            WareHouseListResponseEntity responseEntity = GsonUtil.parseJsonWithGson(entity.getData(), WareHouseListResponseEntity.class);
                            list = GsonUtil.parseJsonArrayWithGson(responseEntity.getList(), WarehouseStockFlowEntity.class);
                        }
                        if (loadType == 1) {
                            getView().refreshSuccess(list);
                        } else {
                            getView().loadSuccess(list);
                        }
                    } else {
                        getView().loadFail(entity.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (getView() != null) getView().loadFail(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getView() != null) getView().showError(t.getMessage());
            }
        });

    }
}
