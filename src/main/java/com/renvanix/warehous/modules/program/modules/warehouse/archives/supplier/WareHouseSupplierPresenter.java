/*
 * Fetches one page of suppliers from the warehouse API and passes it back to the view.
 * searchSupplier builds a JSON object with a common head and a body holding the search text and
 * paging, then posts it asynchronously. The callback decodes the response wrapper and then the
 * list, and calls showSupplierData. Every outcome that reaches a still-attached view ends in a
 * showSupplierData call, with null for errors or empty data, so the view can always stop its
 * indicators.
 */
package com.renvanix.warehous.modules.program.modules.warehouse.archives.supplier;

import com.selnorel.smart.sdk.api.ApiWrapper;
import com.selnorel.smart.sdk.entity.ResponseSpecailEntity;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.ApiProtocol;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.entity.WareHouseListResponseEntity;
import com.renvanix.warehous.modules.program.entity.WareHouseSupplierEntity;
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

public class WareHouseSupplierPresenter extends BasePresenter<WareHouseSupplierContract.View> implements WareHouseSupplierContract.Presenter {

    @Inject
    public WareHouseSupplierPresenter() {
    }

    @Override
    public void searchSupplier(String keyWord, int index) {
        ApiProtocol protocol = RetrofitWrapper.getInstance().createWarehouse(ApiProtocol.class);
        JSONObject jsonObject = new JSONObject();
        // If anything in this block throws, the error is only printed and the request is still
        // sent with whatever was put so far.
        try {
            /*请求头*/
            jsonObject.put("head", ApiWrapper.getHeader(UserHelpers.getInstance().getUser().getCompanyId(),
                    "1001",
                    "301401",
                    "YOUR_DEVICE_ID",
                    "示例平台Android端"));

            /*body*/
            JSONObject object = new JSONObject();
            object.put("FastText",keyWord);
            object.put("Disabled",2);
            // Each page holds at most 100 rows, and PageIndex is the activity's 1-based pageNum.
            object.put("PageSize",100);
            object.put("PageIndex",index);
            jsonObject.put("body", object);

        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        Call<ResponseBody> call = protocol.TSupplierList(requestBody);
        // The call runs in the background, so the activity may have detached before a callback
        // arrives; this is why getView is checked first.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // With no view to update, the body is closed so the connection is released,
                    // and nothing else happens.
                    if (getView() == null) {
                        if (response.body() != null)
                            response.body().close();
                        return;
                    }

                    /*解析响应头*/
                    ResponseSpecailEntity responseBodyEntity = ApiWrapper.getResponseSpecialEntity(response.body().string());
                    // Status 0 is success; any other status shows the server's message. For a
                    // non-2xx reply response.body() is null, so reading it above throws and the
                    // catch block takes over.
                    if (responseBodyEntity.getStatus() == 0) {

                        /*解析body*/
                        if (responseBodyEntity.getData() != null) {
                            // data is turned back into JSON, read as WareHouseListResponseEntity,
                            // and its list is parsed into supplier entities.
                            List<WareHouseSupplierEntity> list = GsonUtil.parseJsonArrayWithGson(GsonUtil.parseJsonWithGson(GsonUtil.toJsonContent(responseBodyEntity.getData()), WareHouseListResponseEntity.class).getList(), WareHouseSupplierEntity.class);
                            getView().showSupplierData(list);

                        } else {
                            // Success without data is shown as empty, and null tells the activity
                            // to end paging.
                            getView().showLoadEmpty();
                            getView().showSupplierData(null);
                        }
                    } else {
                        getView().showError(responseBodyEntity.getMsg());
                        getView().showSupplierData(null);
                    }
                    // Runs after every response that parses; if parsing throws, the catch ends paging instead.
                    getView().showContent();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Parsing errors end here; if the view is still attached, it gets null so its
                    // refresh and load-more indicators stop.
                    if (getView() != null) {
                        getView().showSupplierData(null);
                        getView().showContent();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Unlike onResponse, a network failure does not call showContent.
                if (getView() == null)
                    return;
                getView().showError(getView().getContext().getString(R.string.net_error));
                getView().showSupplierData(null);
            }
        });
    }
}
