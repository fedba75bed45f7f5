/*
 * Drives the warehouse-out entry screen through three asynchronous Retrofit calls. searchGoods
 * pages through goods that match a text, loadOutGoods fetches stock and barcode entries for a
 * store, partner, barcode and goods ids, and submitStockOut posts one stock-out record. Each call
 * builds a JSON request with a head, made from the current user's company id, and a body. It then
 * enqueues the request and reports the result through the attached view. Each response is parsed
 * into a status and message, and status 0 counts as success.
 */
package com.renvanix.warehous.modules.program.modules.warehouse.inout.warehouseout.warehouseoutinput;

import com.selnorel.smart.printer.api.ApiWrapper;
import com.selnorel.smart.sdk.entity.ResponseSpecailEntity;
import com.google.gson.JsonObject;
import com.renvanix.warehous.R;
import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.ApiProtocol;
import com.renvanix.warehous.modules.program.api.ApiProtocolCode;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.entity.BCodesEntity;
import com.renvanix.warehous.modules.program.entity.GoodsEntity;
import com.renvanix.warehous.modules.program.entity.WareHouseListResponseEntity;
import com.renvanix.warehous.modules.program.entity.WarehouseOutGoodsEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.utils.GsonUtil;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 描述:录入出库
 */
public class WarehouseOutInputPresenter extends BasePresenter<WarehouseOutInputContract.View> implements WarehouseOutInputContract.Presenter {

    /**
     * Takes no dependencies, so Dagger can create it without any bindings; getView() is supplied
     * by BasePresenter.
     */
    @Inject
    public WarehouseOutInputPresenter() {
    }

    @Override
    public void loadOutGoods(String storeId, String partnerId, final String GoodsBarCode, String mGoodsIds) {
        // getView() is not null-checked here, so a view must be attached when this is called.
        getView().showSubmitLoading();
        ApiProtocol apiProtocol = RetrofitWrapper.getInstance().createWarehouse(ApiProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        String companyId = UserHelpers.getInstance().getUser().getCompanyId();
        // getUser() must return a user, since its company id is read directly; the head pairs that
        // id with the GetGSForInOut protocol code.
        requestWrapper.addJsonEntity("head", ApiWrapper.getHeader(companyId, ApiProtocolCode.GetGSForInOut_code, "示例云Android端"));

        RequestWrapper wrapper = new RequestWrapper();
        wrapper.addJsonEntity("StoreID", storeId);
        wrapper.addJsonEntity("PartnerID", partnerId);
        // InOutType and MultiBarCode are sent as fixed values; only store, partner, barcode and
        // goods ids change from call to call.
        wrapper.addJsonEntity("InOutType", 3);
        wrapper.addJsonEntity("MultiBarCode", true);
        wrapper.addJsonEntity("GoodsBarCode", GoodsBarCode);
        wrapper.addJsonEntity("GoodsIDs", mGoodsIds);
        // The inner wrapper's params become the body object, so the request looks like {head:...,
        // body:{StoreID, PartnerID, ...}}.
        requestWrapper.addJsonEntity("body", wrapper.getParamsJson());

        RequestBody body = RetrofitWrapper.getInstance().getRequestBody(requestWrapper.getRequestJsonEntities());
        Call<ResponseBody> call = apiProtocol.GetGSForInOut(body);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // The response can arrive after the view has gone, and in that case the
                    // callback does nothing.
                    if (getView() == null) {
                        return;
                    }
                    getView().showContent();
                    // Status 0 is success. Any other status forwards the server message to
                    // loadFail. A null body or bad JSON throws into the catch below, which then
                    // passes the exception message to loadFail.
                    ResponseSpecailEntity responseEntity = com.selnorel.smart.sdk.api.ApiWrapper.getResponseSpecialEntity(response.body().string());
                    if (responseEntity.getStatus() == 0) {
                        JsonObject data = GsonUtil.toJsonObject(GsonUtil.toJsonContent(responseEntity.getData()));
                        // GoodsStock and BCodes must both be present as arrays. A missing key
                        // throws into the catch, which calls loadFail.
                        List<WarehouseOutGoodsEntity> goodsEntities = GsonUtil.parseJsonArrayWithGson(data.get("GoodsStock").getAsJsonArray(), WarehouseOutGoodsEntity.class);
                        List<BCodesEntity> bCodesEntities = GsonUtil.parseJsonArrayWithGson(data.get("BCodes").getAsJsonArray(), BCodesEntity.class);
                        // GoodsBarCode is final so this callback can hand the requested barcode
                        // back together with its results.
                        getView().loadSuccess(goodsEntities,bCodesEntities,GoodsBarCode);
                    } else {
                        getView().loadFail((responseEntity.getMsg()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (getView() != null) {
                        getView().loadFail(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getView() != null) {
                    // A transport failure goes to showError rather than loadFail, which keeps
                    // network errors apart from server rejections.
                    getView().showError(t.getMessage());
                }
            }
        });
    }

    @Override
    public void submitStockOut(JSONObject requestJson, JSONArray bCodes) {
        getView().showSubmitLoading();
        ApiProtocol apiProtocol = RetrofitWrapper.getInstance().createWarehouse(ApiProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        String companyId = UserHelpers.getInstance().getUser().getCompanyId();
        requestWrapper.addJsonEntity("head", ApiWrapper.getHeader(companyId, ApiProtocolCode.StockOutInserts_code, "示例云Android端"));

        RequestWrapper wrapper = new RequestWrapper();
        try {
            // requestJson is changed in place: the bCodes array is stored on it as Entrys before
            // it is wrapped, so the caller's object still has that key after this call.
            requestJson.put("Entrys", bCodes);
            JSONArray jsonArray=new JSONArray();
            // The single record is sent as a one-element List, e.g. {List:[{..., Entrys:[...]}],
            // UserName:...}.
            jsonArray.put(requestJson);
            wrapper.addJsonEntity("List", jsonArray);
            wrapper.addJsonEntity("UserName", UserHelpers.getInstance().getUser().getUserName());
        } catch (JSONException e) {
            // If a put fails, the exception is only printed, and the request still goes out with
            // whatever entries were added before the failure.
            e.printStackTrace();
        }
        requestWrapper.addJsonEntity("body", wrapper.getParamsJson());

        RequestBody body = RetrofitWrapper.getInstance().getRequestBody(requestWrapper.getRequestJsonEntities());
        Call<ResponseBody> call = apiProtocol.StockOutInserts(body);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (getView() == null) {
                        return;
                    }
                    getView().showContent();
                    ResponseSpecailEntity responseEntity = com.selnorel.smart.sdk.api.ApiWrapper.getResponseSpecialEntity(response.body().string());
                    // Status 0 means the stock-out was accepted. Any other status, or a body that
                    // fails to parse, reaches submitFail with a message.
                    if (responseEntity.getStatus() == 0) {
                        getView().submitSuccess();
                    } else {
                        getView().submitFail((responseEntity.getMsg()));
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

    @Override
    public void searchGoods(String searchText, int pageIndex) {
        // Unlike the other two calls, this one shows no loading state. It builds the request as a
        // plain JSONObject, with a header from the fully qualified sdk ApiWrapper.
        ApiProtocol apiProtocol = RetrofitWrapper.getInstance().createWarehouse(ApiProtocol.class);
        JSONObject jsonObject = new JSONObject();
        try {
            String companyId = UserHelpers.getInstance().getUser().getCompanyId();
            jsonObject.put("head", com.selnorel.smart.sdk.api.ApiWrapper.getHeader(companyId, "1001", "301605", "YOUR_IDENTITY_SIGNATURE", "示例云Android端"));
            JSONObject jsonObjectBody = new JSONObject();
            jsonObjectBody.put("FastText", searchText);
            jsonObjectBody.put("Disabled", 2);
            // The page size is fixed at 100; pageIndex picks the page.
            jsonObjectBody.put("PageSize", 100);
            jsonObjectBody.put("PageIndex", pageIndex);
            jsonObject.put("body", jsonObjectBody);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The JSON is posted directly as UTF-8 application/json instead of going through
        // RetrofitWrapper.getRequestBody.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        Call<ResponseBody> call = apiProtocol.TGoodsList(body);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (getView() == null) {
                        return;
                    }
                    ResponseSpecailEntity responseEntity = com.selnorel.smart.sdk.api.ApiWrapper.getResponseSpecialEntity(response.body().string());
                    if (responseEntity.getStatus() == 0) {
                        // Status 0 with null data is treated as an empty result: showLoadEmpty,
                        // then loadGoodsData(null).
                        if (responseEntity.getData() != null) {
                            String json = GsonUtil.toJsonContent(responseEntity.getData());
                            // The data is serialized again and read as a list response, whose list
                            // is then mapped to GoodsEntity items.
                            WareHouseListResponseEntity wareHouseListResponseEntity = GsonUtil.parseJsonWithGson(json, WareHouseListResponseEntity.class);
                            List<GoodsEntity> goodsList = GsonUtil.parseJsonArrayWithGson(wareHouseListResponseEntity.getList(), GoodsEntity.class);
                            getView().loadGoodsData(goodsList);
                        } else {
                            getView().showLoadEmpty();
                            getView().loadGoodsData(null);
                        }
                    } else {
                        // A server error shows its message and still clears the list with
                        // loadGoodsData(null).
                        getView().showError((responseEntity.getMsg()));
                        getView().loadGoodsData(null);
                    }
                    // Every branch above reaches this line, so showContent also runs after
                    // showError when the server reports an error.
                    getView().showContent();
                } catch (Exception e) {
                    e.printStackTrace();
                    if (getView() != null) {
                        // On a parse failure the list is cleared and the content is shown, with no
                        // error message.
                        getView().loadGoodsData(null);
                        getView().showContent();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getView() != null) {
                    // A network failure shows the generic net_error string and, unlike the other
                    // paths, does not call loadGoodsData.
                    getView().showError(getView().getContext().getString(R.string.net_error));
                }
            }
        });
    }

}
