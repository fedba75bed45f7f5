/*
 * Loads paged shipper and consignee lists for the customer picker and passes them to the attached
 * view. Each load method first checks that a view is attached and shows loading. It then builds a
 * JSON body from the query, the paging values and the logged-in user's group name and tenant id,
 * and posts it asynchronously through the Retrofit service. The callback reads the body, checks
 * the response code, unwraps the paged items into typed entities and hands them to the view, or
 * shows the server message or the exception text as an error. Each callback checks the view again,
 * because it may have detached while the request was in flight.
 */
package com.renvanix.warehous.modules.saas.modules.application.bill.customer;

import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.saas.api.RetrofitWrapper;
import com.renvanix.warehous.modules.saas.api.SaasProtocol;
import com.renvanix.warehous.modules.saas.api.SaasResponseWrapper;
import com.renvanix.warehous.modules.saas.entity.ConsigneeEntity;
import com.renvanix.warehous.modules.saas.entity.ResponseEntity;
import com.renvanix.warehous.modules.saas.entity.ResponseItemEntity;
import com.renvanix.warehous.modules.saas.entity.ShipperEntity;
import com.renvanix.warehous.modules.saas.local.SassUserHepler;
import com.renvanix.warehous.utils.GsonUtil;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomerPresenter extends BasePresenter<CustomerContract.View> implements CustomerContract.Presenter {

    /**
     * Empty injectable constructor; the view is attached later through the base presenter, and
     * every load returns early until then.
     */
    @Inject
    public CustomerPresenter() {
    }

    @Override
    public void loadShipper(String query, int pageIndex, int limit) {
        // Without an attached view there is nowhere to show results, so no request is sent and no
        // loading state is shown.
        if (getView() == null) {
            return;
        }
        getView().showLoading();

        SaasProtocol restApi = RetrofitWrapper.getInstance().create(SaasProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addJsonEntity("query", query);
        requestWrapper.addJsonEntity("PageIndex", pageIndex);
        requestWrapper.addJsonEntity("Limit", limit);
        // Network and tenant come from the current login session, not from the caller, so every
        // query carries the logged-in tenant's scope.
        requestWrapper.addJsonEntity("network", SassUserHepler.getInstance().getLogin().getT().getGroupName());
        requestWrapper.addJsonEntity("tenantId", SassUserHepler.getInstance().getLogin().getT().getTenantId());
        Call<ResponseBody> call = restApi.getCustomerShipperPageList(RequestBody.create(MediaType.parse("application/json-patch+json; charset=utf-8"), requestWrapper.getRequestJsonEntities()));
        // enqueue runs the call asynchronously; the callbacks below arrive after this method has
        // returned.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {

                    // The view may have detached while the request ran, so it is checked again
                    // before any use.
                    if (getView() == null) {
                        return;
                    }
                    // For an unsuccessful HTTP status Retrofit's body() is null, so this line
                    // throws and control goes to the catch block below.
                    String json = response.body().string();
                    ResponseEntity responseEntity = SaasResponseWrapper.getResponseEntity(json);
                    // Only the success code produces data; any other code shows the server's
                    // message as an error instead.
                    if (SaasResponseWrapper.MSG_CODE_SUCESS == responseEntity.getCode()) {
                        // data is serialized back to JSON and parsed as ResponseItemEntity to
                        // reach its items array, and that array is then parsed into shipper
                        // entities.
                        ResponseItemEntity itemEntity = GsonUtil.parseJsonWithGson(GsonUtil.toJsonContent(responseEntity.getData()), ResponseItemEntity.class);
                        List<ShipperEntity> list = GsonUtil.parseJsonArrayWithGson(itemEntity.getItems(), ShipperEntity.class);
                        getView().showShipperData(list);
                        // showContent comes after the data is handed over, which ends the loading
                        // state shown before the request.
                        getView().showContent();

                    } else {
                        getView().showError(responseEntity.getMessage());
                    }


                } catch (Exception e) {
                    // Read or parse errors are printed and shown on the view if it is still
                    // attached.
                    e.printStackTrace();
                    if (getView() != null) {
                        getView().showError(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport failures show the throwable's message, but only while a view is still
                // attached.
                if (getView() != null) {
                    getView().showError(t.getMessage());
                }
            }
        });
    }

    /**
     * Same flow as loadShipper, except that the body also carries the Shipper value next to the
     * query and paging fields.
     */
    @Override
    public void loadConsignee(String Shipper, String query, int pageIndex, int limit) {

        if (getView() == null) {
            return;
        }
        getView().showLoading();

        SaasProtocol restApi = RetrofitWrapper.getInstance().create(SaasProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addJsonEntity("Shipper", Shipper);
        requestWrapper.addJsonEntity("query", query);
        requestWrapper.addJsonEntity("PageIndex", pageIndex);
        requestWrapper.addJsonEntity("Limit", limit);
        requestWrapper.addJsonEntity("network", SassUserHepler.getInstance().getLogin().getT().getGroupName());
        requestWrapper.addJsonEntity("tenantId", SassUserHepler.getInstance().getLogin().getT().getTenantId());
        // Consignee results come from a different endpoint but are unwrapped the same way, into
        // ConsigneeEntity items.
        Call<ResponseBody> call = restApi.BatchGetCustomerReceiverKaiDan(RequestBody.create(MediaType.parse("application/json-patch+json; charset=utf-8"), requestWrapper.getRequestJsonEntities()));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {

                    if (getView() == null) {
                        return;
                    }
                    String json = response.body().string();
                    ResponseEntity responseEntity = SaasResponseWrapper.getResponseEntity(json);
                    if (SaasResponseWrapper.MSG_CODE_SUCESS == responseEntity.getCode()) {
                        ResponseItemEntity itemEntity = GsonUtil.parseJsonWithGson(GsonUtil.toJsonContent(responseEntity.getData()), ResponseItemEntity.class);
                        List<ConsigneeEntity> list = GsonUtil.parseJsonArrayWithGson(itemEntity.getItems(), ConsigneeEntity.class);
                        getView().showConsigneeData(list);
                        getView().showContent();

                    } else {
                        getView().showError(responseEntity.getMessage());
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    if (getView() != null) {
                        getView().showError(e.getMessage());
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
