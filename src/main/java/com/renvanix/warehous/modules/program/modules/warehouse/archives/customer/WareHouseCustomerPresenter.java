/*
 * Fetches one page of warehouse customers for a search keyword. searchCustomer builds a JSON
 * request with a head and a body holding the keyword, page size 100 and the page index. It posts
 * this through the warehouse Retrofit service, and the asynchronous callback converts the reply
 * into customer entities for the view. Every failure path still calls showCustomerData with null,
 * so the activity finishes its refresh indicators and, on load-more, stops asking for further
 * pages.
 */
package com.renvanix.warehous.modules.program.modules.warehouse.archives.customer;

import com.selnorel.smart.sdk.api.ApiWrapper;
import com.selnorel.smart.sdk.entity.ResponseSpecailEntity;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.ApiProtocol;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.entity.WareHouseListResponseEntity;
import com.renvanix.warehous.modules.program.entity.WarehouseCustomerEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.utils.GsonUtil;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WareHouseCustomerPresenter extends BasePresenter<WareHouseCustomerContract.View> implements WareHouseCustomerContract.Presenter {
    @Inject
    public WareHouseCustomerPresenter() {
    }

    @Override
    public void searchCustomer(String keyword, int pageIndex) {
        // Unlike the callbacks, sending the request does not check whether a view is attached.
        ApiProtocol apiProtocol = RetrofitWrapper.getInstance().createWarehouse(ApiProtocol.class);
        JSONObject requestParams = new JSONObject();
        try {
            // This needs a logged-in user, whose company ID goes in the head. A JSONException from
            // any put is only logged, and the request is still sent.
            requestParams.put("head", ApiWrapper.getHeader(UserHelpers.getInstance().getUser().getCompanyId(), "1001", "301501", "YOUR_APP_KEY", "示例应用Android端"));
            JSONObject body = new JSONObject();
            body.put("FastText", keyword);//搜索关键字
            body.put("Disabled", 2);
            // With 100 rows per page, page 3 covers rows 201 to 300.
            body.put("PageSize", 100);
            body.put("PageIndex", pageIndex);
            requestParams.put("body", body);
        } catch (Exception e) {
            e.printStackTrace();
        }
        apiProtocol.CustomerList(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestParams.toString())).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if(getView()==null){
                        return;
                    }
                    // A null body or a malformed reply throws and is handled in the catch as a
                    // network error.
                    ResponseSpecailEntity responseSpecailEntity = ApiWrapper.getResponseSpecialEntity(response.body().string());
                    if (responseSpecailEntity.getStatus() == 0) {
                        //空文本处理
                        if (responseSpecailEntity.getData() != null) {
                            // The data is turned back into JSON and parsed into a list wrapper,
                            // whose list field holds this page's customers.
                            WareHouseListResponseEntity wareHouseListResponseEntity = GsonUtil.parseJsonWithGson(GsonUtil.toJsonContent(responseSpecailEntity.getData()), WareHouseListResponseEntity.class);
                            List<WarehouseCustomerEntity> customerEntityList = GsonUtil.parseJsonArrayWithGson(wareHouseListResponseEntity.getList(), WarehouseCustomerEntity.class);
                            getView().showCustomerData(customerEntityList);
                        } else {
                            // Success without data shows the empty state and sends null, which the
                            // activity treats as the end of paging on load-more.
                            getView().showLoadEmpty();
                            getView().showCustomerData(null);
                        }
                    } else {
                        getView().showError(responseSpecailEntity.getMsg());
                        getView().showCustomerData(null);
                    }
                    getView().showContent();
                } catch (Exception e) {
                    e.printStackTrace();
                    // The view may have detached, so the error is shown only if one is still
                    // attached.
                    if (getView() != null) {
                        getView().showError(getView().getContext().getString(R.string.net_error));
                        getView().showCustomerData(null);
                        getView().showContent();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if(getView()==null){
                    return;
                }
                getView().showError(getView().getContext().getString(R.string.net_error));
                // Sending null lets the activity finish its refresh or load-more indicator.
                getView().showCustomerData(null);
            }
        });
    }
}
