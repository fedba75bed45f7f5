/*
 * Fetches one page of stock-in orders for the view. loadOrderList builds a head (company id,
 * request code, client label) and a body holding the view's ForeignID, date range and page, plus
 * fixed InType 1, pageSize 100 and HasEntry true. It sends the request with enqueue and routes the
 * reply. Status 0 gives a parsed list to refreshSuccess when type is 1 and to loadSuccess
 * otherwise. Any other status goes to loadFail, and transport or parsing failures go to showError.
 */
package com.renvanix.warehous.modules.program.modules.warehouse.inout.warehousing.warehousingorder;

import android.support.annotation.NonNull;

import com.selnorel.smart.printer.api.ApiWrapper;
import com.selnorel.smart.sdk.entity.ResponseSpecailEntity;
import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.ApiProtocol;
import com.renvanix.warehous.modules.program.api.ApiProtocolCode;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.entity.WareHouseListResponseEntity;
import com.renvanix.warehous.modules.program.entity.WarehousingOrderEntity;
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

public class WarehousingOrderPresenter extends BasePresenter<WarehousingOrderContract.View> implements WarehousingOrderContract.Preseneter {

    @Inject
    public WarehousingOrderPresenter() {
    }

    @Override
    public void loadOrderList(final Map<String, Object> params, final int type) {
        // The API client is made on every call from the warehouse Retrofit setup.
        ApiProtocol mApiProtocol = RetrofitWrapper.getInstance().createWarehouse(ApiProtocol.class);
        RequestWrapper mRequestWrapper = new RequestWrapper();
        mRequestWrapper.addJsonEntity("head", ApiWrapper.getHeader(UserHelpers.getInstance().getUser().getCompanyId(), ApiProtocolCode.SearchForStockIn_code, "示例云Android端"));
        RequestWrapper mBodyWrapper = new RequestWrapper();
        mBodyWrapper.addJsonEntity("InType", 1);
        mBodyWrapper.addJsonEntity("ForeignID", params.get("ForeignID"));
        mBodyWrapper.addJsonEntity("DateStart", params.get("DateStart"));
        mBodyWrapper.addJsonEntity("DateEnd", params.get("DateEnd"));
        mBodyWrapper.addJsonEntity("PageIndex", params.get("PageIndex"));
        mBodyWrapper.addJsonEntity("pageSize", 100);
        mBodyWrapper.addJsonEntity("HasEntry", true);
        mRequestWrapper.addJsonEntity("body", mBodyWrapper.getParamsJson());
        mApiProtocol.SearchForStockIn(RetrofitWrapper.getInstance().getRequestBody(mRequestWrapper.getRequestJsonEntities())).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                try {
                    // The screen may have detached while the call ran; the reply is then dropped.
                    if (getView() == null) return;
                    // Loading is hidden before parsing, so it ends even for an error status.
                    getView().showContent();
                    // Retrofit gives a null body for unsuccessful HTTP responses; the resulting
                    // exception lands in the catch below.
                    ResponseSpecailEntity result = com.selnorel.smart.sdk.api.ApiWrapper.getResponseSpecialEntity(response.body().string());
                    if (result.getStatus() == 0) {
                        List<WarehousingOrderEntity> data = new ArrayList<>();
                        // Missing data yields an empty list, so the view treats it as an empty
                        // page rather than an error.
                        if(result.getData() != null) {
                            WareHouseListResponseEntity isGoEntity = GsonUtil.parseJsonWithGson(result.getData(), WareHouseListResponseEntity.class);
                            data = GsonUtil.parseJsonArrayWithGson(isGoEntity.getList(), WarehousingOrderEntity.class);
                        }
                        if (type == 1)
                            getView().refreshSuccess(data);
                        else
                            getView().loadSuccess(data);
                    } else {
                        getView().loadFail(result.getMsg());
                    }
                } catch (Exception e) {
                    // Exceptions while reading or parsing the body are printed and passed to
                    // the view as an error.
                    e.printStackTrace();
                    if (getView() != null) {
                        getView().showError(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                // Network failures reach the view as showError, which also rolls back its page.
                if (getView() != null) {
                    getView().showError(t.getMessage());
                }
            }
        });
    }
}
