/*
 * Fetches one page of outbound orders from the warehouse API and reports it to the attached view.
 * loadOutOrderList builds a header with the user's company ID and operation code, and a body from
 * the view's query map, then sends it asynchronously with Retrofit. In the callback it parses the
 * status envelope, then the inner list. Type 1 results go to refreshSuccess and all others to
 * loadSuccess; a non-zero status or any parsing exception goes to loadFail, and a transport
 * failure goes to showError. Each callback first checks that a view is still attached.
 */
package com.renvanix.warehous.modules.program.modules.warehouse.inout.warehouseout.warehouseoutorder;

import com.selnorel.smart.printer.api.ApiWrapper;
import com.selnorel.smart.sdk.entity.ResponseSpecailEntity;
import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.ApiProtocol;
import com.renvanix.warehous.modules.program.api.ApiProtocolCode;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.entity.WareHouseListResponseEntity;
import com.renvanix.warehous.modules.program.entity.WarehouseOutOrderEntity;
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

public class WarehouseOutOrderPresenter extends BasePresenter<WarehouseOutOrderContract.View>
        implements WarehouseOutOrderContract.Presenter {

    @Inject
    public WarehouseOutOrderPresenter() {

    }
    @Override
    public void loadOutOrderList(final Map<String, Object> map, final int type) {
        ApiProtocol apiProtocol = RetrofitWrapper.getInstance().createWarehouse(ApiProtocol.class);

        RequestWrapper rootRequestWrapper = new RequestWrapper();
        rootRequestWrapper.addJsonEntity("head",
                ApiWrapper.getHeader(UserHelpers.getInstance().getUser().getCompanyId(),
                        ApiProtocolCode.SearchForStockOut_code, "示例平台Android端"));

        RequestWrapper requestWrapper = new RequestWrapper();
        // OutType and pageSize are fixed here; the remaining fields are copied unchanged from the
        // view's map, so a missing key is sent as null.
        requestWrapper.addJsonEntity("OutType", 3);
        requestWrapper.addJsonEntity("ForeignID", map.get("ForeignID"));
        requestWrapper.addJsonEntity("PartnerID", map.get("PartnerID"));
        requestWrapper.addJsonEntity("DateStart", map.get("DateStart"));
        requestWrapper.addJsonEntity("DateEnd", map.get("DateEnd"));
        requestWrapper.addJsonEntity("PageIndex", map.get("PageIndex"));
        requestWrapper.addJsonEntity("pageSize", 100);
        requestWrapper.addJsonEntity("HasEntry", true);
        // The body is nested as its own JSON text under "body", beside the "head" entry.
        rootRequestWrapper.addJsonEntity("body", requestWrapper.getParamsJson());


        Call<ResponseBody> call = apiProtocol.SearchForStockOut(RetrofitWrapper.getInstance().
                getRequestBody(rootRequestWrapper.getRequestJsonEntities()));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // The view can detach while the request is in flight, and nothing is reported
                    // then.
                    if (getView() == null) {
                        return;
                    }
                    // Content is shown before the status is checked, so the loading state ends on
                    // success and on a server-side error alike.
                    getView().showContent();
                    // For a non-2xx HTTP response Retrofit's body() is null, so this throws and
                    // the catch block reports it through loadFail.
                    ResponseSpecailEntity responseSpecailEntity = com.selnorel.smart.sdk.api.ApiWrapper.getResponseSpecialEntity(response.body().string());
                    if (responseSpecailEntity.getStatus() == 0) {
                        List<WarehouseOutOrderEntity> salesOrderList = new ArrayList<>();
                        // Missing data leaves an empty list, which the view treats as an empty
                        // page: end of data for load more, the empty state for a refresh.
                        if (responseSpecailEntity.getData() != null){
                            WareHouseListResponseEntity wareHouseListResponseEntity =
                                    GsonUtil.parseJsonWithGson(responseSpecailEntity.getData(), WareHouseListResponseEntity.class);
                            salesOrderList = GsonUtil.parseJsonArrayWithGson(wareHouseListResponseEntity.getList(), WarehouseOutOrderEntity.class);
                        }
                        if(type == 1){
                            getView().refreshSuccess(salesOrderList);
                        }else {
                            getView().loadSuccess(salesOrderList);
                        }
                    } else {
                        getView().loadFail(responseSpecailEntity.getMsg());
                    }
                } catch (Exception e) {
                    if (getView() != null) {
                        getView().loadFail(e.getMessage());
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
