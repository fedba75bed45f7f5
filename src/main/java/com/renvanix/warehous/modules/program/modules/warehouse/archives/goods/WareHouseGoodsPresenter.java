/*
 * Fetches one page of goods from the warehouse service and pushes it to the view. searchGoods
 * builds a JSON request with a header and a body of search text, page size and page index, posts
 * it, and handles the reply asynchronously. While a view is attached, each outcome ends in
 * showGoodsData. It receives a list on success and null when the status is nonzero, the data is
 * missing, parsing fails or the call fails.
 */
package com.renvanix.warehous.modules.program.modules.warehouse.archives.goods;

import com.selnorel.smart.sdk.api.ApiWrapper;
import com.selnorel.smart.sdk.entity.ResponseSpecailEntity;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.ApiProtocol;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.entity.WareHouseGoodsEntity;
import com.renvanix.warehous.modules.program.entity.WareHouseListResponseEntity;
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

public class WareHouseGoodsPresenter extends BasePresenter<WareHouseGoodsContract.View> implements WareHouseGoodsContract.Presenter {
    @Inject
    public WareHouseGoodsPresenter() {

    }

    @Override
    public void searchGoods(String keyword, int pageIndex) {
        ApiProtocol apiProtocol = RetrofitWrapper.getInstance().createWarehouse(ApiProtocol.class);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("head", ApiWrapper.getHeader(UserHelpers.getInstance().getUser().getCompanyId(), "1001", "YOUR_APP_ID", "YOUR_APP_KEY", "样例仓储Android端"));
            JSONObject body = new JSONObject();
            // FastText carries the search text and PageIndex the page. PageSize caps each page at
            // 100 rows.
            body.put("FastText", keyword);
            body.put("Disabled", 2);
            body.put("PageSize", 100);
            body.put("PageIndex", pageIndex);
            jsonObject.put("body", body);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The body is sent as UTF-8 JSON. enqueue returns at once and the callback runs later, so
        // searchGoods finishes before any data arrives.
        apiProtocol.TGoodsList(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString()))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            // If the view was detached while the call ran, nothing is updated.
                            if (getView() == null) return;
                            // A null body or a parse failure lands in the catch below, where it is
                            // printed and the view is told so its indicators stop.
                            ResponseSpecailEntity responseEntity = ApiWrapper.getResponseSpecialEntity(response.body().string());
                            // Status 0 counts as success. Any other status shows the server's
                            // message and passes null.
                            if (responseEntity.getStatus() == 0) {
                                if (responseEntity.getData() != null) {
                                    // data is turned back into JSON and parsed into the list
                                    // wrapper, whose list field is then parsed into goods
                                    // entities.
                                    WareHouseListResponseEntity listResponseEntity = GsonUtil.parseJsonWithGson(GsonUtil.toJsonContent(responseEntity.getData()), WareHouseListResponseEntity.class);
                                    List<WareHouseGoodsEntity> data = GsonUtil.parseJsonArrayWithGson(listResponseEntity.getList(), WareHouseGoodsEntity.class);
                                    getView().showGoodsData(data);
                                } else {
                                    // Success without data shows the empty state and passes null,
                                    // which on load-more marks that there is no more data.
                                    getView().showLoadEmpty();
                                    getView().showGoodsData(null);
                                }
                            } else {
                                getView().showError(responseEntity.getMsg());
                                getView().showGoodsData(null);
                            }
                            // Reached after all three status branches, but not on the exception
                            // path.
                            getView().showContent();
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (getView() == null) return;
                            getView().showError(getView().getContext().getString(R.string.net_error));
                            getView().showGoodsData(null);
                         }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                        // On a network failure the error is shown and showGoodsData(null) runs
                        // so the indicators stop.
                        if (getView() == null) return;
                        getView().showError(getView().getContext().getString(R.string.net_error));
                        getView().showGoodsData(null);
                    }
                });
    }
}
