/*
 * Sends the stock-list request and routes the reply back to the view. loadStockList copies the
 * dates, page, stock type and networks from the map into a JSON body and adds the page size,
 * tenant, user and network of the logged-in user. It then posts the body asynchronously with
 * Retrofit. A success code yields a parsed BillStockEntity list for refreshSuccess when type is 1,
 * or loadSuccess otherwise. Any other code goes to loadFaild with the server message; transport or
 * parsing failures go to showError with the network-error string.
 */
package com.renvanix.warehous.modules.saas.modules.application.stock;

import com.renvanix.warehous.R;
import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.saas.api.RetrofitWrapper;
import com.renvanix.warehous.modules.saas.api.SaasProtocol;
import com.renvanix.warehous.modules.saas.api.SaasResponseWrapper;
import com.renvanix.warehous.modules.saas.entity.BillStockEntity;
import com.renvanix.warehous.modules.saas.entity.ResponseEntity;
import com.renvanix.warehous.modules.saas.entity.ResponseItemEntity;
import com.renvanix.warehous.modules.saas.local.SassUserHepler;
import com.renvanix.warehous.utils.GsonUtil;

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

public class StockPresenter extends BasePresenter<StockContract.View> implements StockContract.Presenter {

    @Inject
    public StockPresenter() {
    }

    @Override
    public void loadStockList(Map<String, Object> map, int type) {
        SaasProtocol requestServer = RetrofitWrapper.getInstance().create(SaasProtocol.class);

        RequestWrapper entityWrapper = new RequestWrapper();
        entityWrapper.addJsonEntity("startTime", map.get("startTime"));
        entityWrapper.addJsonEntity("endTime", map.get("endTime"));
        // "network" always comes from the login's group name, not from the map. The chosen
        // networks travel separately as the "networks" array.
        entityWrapper.addJsonEntity("network",  SassUserHepler.getInstance().getLogin().getT().getGroupName());
        entityWrapper.addJsonEntity("limit", SaasResponseWrapper.PAGE_LIMIT);
        entityWrapper.addJsonEntity("pageIndex", map.get("pageIndex"));
        entityWrapper.addJsonEntity("stocktype", map.get("stocktype"));
        entityWrapper.addJsonEntity("tenantId", SassUserHepler.getInstance().getLogin().getT().getTenantId());
        entityWrapper.addJsonEntity("userId", SassUserHepler.getInstance().getLogin().getT().getId());
        try {
            // The String[] is turned into JSON text and then into a JSONArray, so it is sent as an
            // array. On JSONException the field is left out and the request still goes ahead.
            entityWrapper.addJsonEntity("networks", new JSONArray(GsonUtil.toJsonContent(map.get("networks"))));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is declared as application/json-patch+json with UTF-8.
        requestServer.pageShipOrderStockList(RequestBody.create(MediaType.parse("application/json-patch+json;" +
                " charset=utf-8"), entityWrapper.getRequestJsonEntities()))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            // The callback may arrive after the screen is gone, so a detached view
                            // ends handling before anything touches it.
                            if (getView() == null) return;
                            getView().showContent();
                            // Any exception while reading or parsing is printed and reported
                            // with the generic network-error string.
                            String content = response.body().string();
                            ResponseEntity responseEntity = SaasResponseWrapper.getResponseEntity(content);
                            // Only a code equal to the success constant counts. The data field is
                            // parsed twice, first into the item wrapper and then its items into
                            // the row list.
                            if (SaasResponseWrapper.MSG_CODE_SUCESS == responseEntity.getCode()) {
                                ResponseItemEntity items = GsonUtil.parseJsonWithGson(responseEntity.getData(), ResponseItemEntity.class);
                                List<BillStockEntity> list = GsonUtil.parseJsonArrayWithGson(items.getItems(), BillStockEntity.class);
                                if (type == 1) {
                                    getView().refreshSuccess(list);
                                } else {
                                    getView().loadSuccess(list);
                                }

                            }else {
                                getView().loadFaild(responseEntity.getMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // The view is checked again because the exception may come from the
                            // view calls themselves or after it detached.
                            if (getView() != null) {
                                getView().showError(getView().getContext().getString(R.string.net_error));
                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // A detached view gets no error message.
                        if (getView() == null) return;
                        getView().showError(getView().getContext().getString(R.string.net_error));
                    }
                });

    }
}
