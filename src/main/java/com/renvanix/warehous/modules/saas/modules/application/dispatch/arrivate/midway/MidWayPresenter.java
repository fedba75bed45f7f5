/*
 * Sends the two requests behind the en-route screen over Retrofit and routes their results to the
 * attached view. The order list request turns the fragment's map into a JSON body with paging and
 * the route networks, parses the wrapped response, and uses the load type to call refreshSuccess
 * or loadSuccess. The unload confirmation posts the transport number and network with the tenant
 * and the user's display name taken from the login helpers. Every callback returns early when no
 * view is attached.
 */
package com.renvanix.warehous.modules.saas.modules.application.dispatch.arrivate.midway;

import com.renvanix.warehous.R;
import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.saas.api.RetrofitWrapper;
import com.renvanix.warehous.modules.saas.api.SaasProtocol;
import com.renvanix.warehous.modules.saas.api.SaasResponseWrapper;
import com.renvanix.warehous.modules.saas.entity.ResponseEntity;
import com.renvanix.warehous.modules.saas.entity.ResponseItemEntity;
import com.renvanix.warehous.modules.saas.entity.TransportOrderEntity;
import com.renvanix.warehous.modules.saas.local.SassUserHepler;
import com.renvanix.warehous.utils.GsonUtil;
import com.renvanix.warehous.utils.UIUtils;

import java.util.HashMap;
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

public class MidWayPresenter extends BasePresenter<MidWayContract.View> implements MidWayContract.Presenter {

    @Inject
    public MidWayPresenter() {

    }

    @Override
    public void loadRoutedTransportOrderList(Map<String, Object> map, int type) {
        // The service is created from the shared RetrofitWrapper on every call.
        SaasProtocol saasApi = RetrofitWrapper.getInstance().create(SaasProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addJsonEntity("endTime", map.get("endTime"));
        requestWrapper.addJsonEntity("startTime", map.get("startTime"));
        requestWrapper.addJsonEntity("pageIndex", map.get("pageIndex"));
        // Page size is fixed by PAGE_LIMIT; only the page index comes from the caller.
        requestWrapper.addJsonEntity("limit", SaasResponseWrapper.PAGE_LIMIT);
        requestWrapper.addJsonEntity("endTime", map.get("endTime"));
        try {
            // The map must hold a String[] here; another type fails the cast, which the
            // JSONException handler does not catch.
            if (map.get("routeNetworks") != null && ((String[]) map.get("routeNetworks")).length > 0) {
                // The array is turned into JSON text by Gson and reparsed as a JSONArray, so it is
                // sent nested as an array, for example {"A"} becomes ["A"], not as a string.
                JSONArray line = new JSONArray(GsonUtil.toJsonContent(map.get("routeNetworks")));
                requestWrapper.addJsonEntity("routeNetworks", line);
            }
        } catch (JSONException e) {
            // On a JSON error the request is still sent, only without routeNetworks.
            e.printStackTrace();
        }
        saasApi.getRoutedTransportOrderList(RequestBody.create(MediaType.parse("application/json-patch+json; charset=utf-8"), requestWrapper.getRequestJsonEntities())).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (getView() == null) {
                        return;
                    }
                    // Loading ends before parsing, so the spinner stops even if parsing then
                    // fails.
                    getView().showContent();
                    ResponseEntity entity = SaasResponseWrapper.getResponseEntity(response.body().string());
                    // 10000 is the success code. Any other code passes the server message to
                    // loadFaild, which keeps the shown list.
                    if (SaasResponseWrapper.MSG_CODE_SUCESS == entity.getCode()) {
                        // data holds a paging wrapper whose items are parsed into the order list.
                        ResponseItemEntity responseitem = GsonUtil.parseJsonWithGson(entity.getData(), ResponseItemEntity.class);
                        List<TransportOrderEntity> listArrivate = GsonUtil.parseJsonArrayWithGson(responseitem.getItems(), TransportOrderEntity.class);
                        if (type == 1)
                            getView().refreshSuccess(listArrivate);
                        else
                            getView().loadSuccess(listArrivate);
                    } else {
                        getView().loadFaild(entity.getMessage());
                    }
                } catch (Exception e) {
                    // A null body or a parse error is printed and passed to showError.
                    e.printStackTrace();
                    getView().showError(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure goes to showError, which in the fragment clears the shown
                // rows.
                if (getView() == null) {
                    return;
                }
                getView().showError(t.getMessage());
            }
        });
    }

    @Override
    public void submitUnloadConfirm(String transportNo, String network) {
        // With no view nothing is sent and no loading state is shown.
        if (getView() == null) {
            return;
        }
        // Every onResponse path that has a view, and onFailure, calls showContent to end this
        // loading state.
        getView().showSubmitLoading();
        SaasProtocol saasApi = RetrofitWrapper.getInstance().create(SaasProtocol.class);
        Map<String, Object> map = new HashMap<>();
        map.put("transportNo", transportNo);
        map.put("network", network);
        // Tenant and confirming user are read from the login helpers when the call is made.
        map.put("tenantId", SassUserHepler.getInstance().getLogin().getT().getTenantId());
        map.put("confirmPerson", SassUserHepler.getInstance().getUser().getUserInfo().getDisplayName());
        saasApi.transportRouteNetworkUnloadConfirm(map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (getView() == null) {
                        return;
                    }
                    getView().showContent();
                    ResponseEntity entity = SaasResponseWrapper.getResponseEntity(response.body().string());
                    if (SaasResponseWrapper.MSG_CODE_SUCESS == entity.getCode()) {
                        getView().submitSuccess();
                    } else {
                        getView().submitFail(entity.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A missing body or parse error is reported as a generic failure, not the
                    // server's message.
                    getView().submitFail(getView().getContext().getString(R.string.faild));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getView() == null) {
                    return;
                }
                getView().showContent();
                // A network failure shows a generic message directly instead of calling
                // submitFail.
                UIUtils.showMsg(getView().getContext(), getView().getContext().getString(R.string.faild));
            }
        });
    }
}
