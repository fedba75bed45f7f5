/*
 * Presents the dispatch-stock screen: it builds JSON request bodies, sends them through the
 * Retrofit SaasProtocol service, and reports results back to the contract View. loadShipOderList
 * fetches a page of bills filtered by time range and destination networks, then either replaces or
 * appends the view's list. submitTransportOrder creates a transport order from a parameter map
 * plus the logged-in user's group, tenant and display name. submitAddTransportOrder adds detail
 * rows to an existing order. Every response handler first checks that a view is still attached and
 * calls showContent before parsing, so the loading state always ends.
 */
package com.renvanix.warehous.modules.saas.modules.application.dispatch.stock;

import com.renvanix.warehous.R;
import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.saas.api.RetrofitWrapper;
import com.renvanix.warehous.modules.saas.api.SaasProtocol;
import com.renvanix.warehous.modules.saas.api.SaasResponseWrapper;
import com.renvanix.warehous.modules.saas.entity.BillEntity;
import com.renvanix.warehous.modules.saas.entity.ResponseEntity;
import com.renvanix.warehous.modules.saas.entity.ResponseItemEntity;
import com.renvanix.warehous.modules.saas.local.SassUserHepler;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.GsonUtil;
import com.renvanix.warehous.utils.UIUtils;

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

public class DispatchStockPresenter extends BasePresenter<DispatchStockContract.View> implements DispatchStockContract.Presenter {

    /**
     * Takes no dependencies; the view it reports to is reached only through BasePresenter.getView.
     */
    @Inject
    public DispatchStockPresenter() {
    }

    /**
     * refreshType 1 replaces the list; any other value
     * appends a page. When transfer is null or empty, destNetWorks is left out.
     */
    @Override
    public void loadShipOderList(String endTime, String startTime, int limit, int pageIndex, String[] dispatch, String[] transfer, final int refreshType) {
        // A fresh service proxy is created from the shared RetrofitWrapper instance on every call.
        SaasProtocol saasProtocol = RetrofitWrapper.getInstance().create(SaasProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addJsonEntity("endTime", endTime);
        requestWrapper.addJsonEntity("startTime", startTime);
        requestWrapper.addJsonEntity("limit", limit);
        requestWrapper.addJsonEntity("pageIndex",pageIndex);
        // If converting either array to JSON fails, the exception is only printed and the request
        // is still sent; a failure on netWorks also skips destNetWorks, because both sit in the
        // same try.
        try {
            // The login group name is sent as a one-name array.
            requestWrapper.addJsonEntity("netWorks", new JSONArray(GsonUtil.toJsonContent(new String[]{SassUserHepler.getInstance().getLogin().getT().getGroupName()})));
            if (transfer != null && transfer.length > 0) {
                requestWrapper.addJsonEntity("destNetWorks", new JSONArray(GsonUtil.toJsonContent(transfer)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The accumulated JSON entities become the body, sent as application/json-patch+json in
        // UTF-8.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json-patch+json; charset=utf-8"), requestWrapper.getRequestJsonEntities());
        // The call runs asynchronously; the view may be gone by the time a callback fires.
        saasProtocol.getShipOrderListBySpecial(requestBody)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            // Guards against a view that was detached while the request was in
                            // flight.
                            if (getView() == null) {
                                return;
                            }
                            getView().showContent();
                            // On a non-2xx status Retrofit's body() is null, so this throws and
                            // the failure reaches loadDataFaild below.
                            ResponseEntity responseEntity = SaasResponseWrapper.getResponseEntity(response.body().string());
                            if (SaasResponseWrapper.MSG_CODE_SUCESS == responseEntity.getCode()) {
                                // The payload is nested twice: data holds an object whose items
                                // field is the bill array.
                                ResponseItemEntity responseItemEntity = GsonUtil.parseJsonWithGson(responseEntity.getData(), ResponseItemEntity.class);
                                List<BillEntity> billEntities = GsonUtil.parseJsonArrayWithGson(responseItemEntity.getItems(), BillEntity.class);
                                // For example, refreshType 1 on a pull-to-refresh replaces the
                                // list, while 2 for a next page appends to it.
                                if(refreshType==1) {
                                    getView().refreshDataSuccess(billEntities);
                                }else{
                                    getView().loadDataSuccess(billEntities);
                                }
                            } else {
                                getView().loadDataFaild(responseEntity.getMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            getView().loadDataFaild(e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        if (getView() == null) {
                            return;
                        }
                        // A network-level failure is shown as an error state with the throwable's
                        // message.
                        getView().showError(t.getMessage());
                    }
                });
    }

    @Override
    public void submitTransportOrder(Map<String, Object> params) {
        // getView is dereferenced here with no null check, so callers must only submit while the
        // view is attached.
        getView().showSubmitLoading();
        SaasProtocol saasProtocol = RetrofitWrapper.getInstance().create(SaasProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        // Values are copied from params by key; a missing key yields null from Map.get and is
        // passed on as is.
        requestWrapper.addJsonEntity("amount", params.get("amount"));
        requestWrapper.addJsonEntity("arrivePayMoney", params.get("arrivePayMoney"));
        requestWrapper.addJsonEntity("contractNo", params.get("contractNo"));
        // The creator and the two network fields come from the signed-in session, not from params.
        requestWrapper.addJsonEntity("creater", SassUserHepler.getInstance().getUser().getUserInfo().getDisplayName());
        requestWrapper.addJsonEntity("destNetwork", params.get("destNetwork"));
        // distributeTime is stamped with the device's current time at submission.
        requestWrapper.addJsonEntity("distributeTime", DateUtil.getCurrentTime());
        requestWrapper.addJsonEntity("driverMobile", params.get("driverMobile"));
        requestWrapper.addJsonEntity("driverName", params.get("driverName"));
        // New orders are always created with isDepart set to false.
        requestWrapper.addJsonEntity("isDepart", false);
        requestWrapper.addJsonEntity("licenseNo", params.get("licenseNo"));
        requestWrapper.addJsonEntity("network", SassUserHepler.getInstance().getLogin().getT().getGroupName());
        requestWrapper.addJsonEntity("returnPayMoney", params.get("returnPayMoney"));
        requestWrapper.addJsonEntity("currentPayMoney",params.get("currentPayMoney"));
        requestWrapper.addJsonEntity("routeNetwork",  params.get("routeNetwork"));
        requestWrapper.addJsonEntity("startNetwork",SassUserHepler.getInstance().getLogin().getT().getGroupName());
        requestWrapper.addJsonEntity("tenantId",  SassUserHepler.getInstance().getLogin().getT().getTenantId());
        requestWrapper.addJsonEntity("totalMoney", params.get("totalMoney"));
        requestWrapper.addJsonEntity("transportNo", params.get("transportNo"));
        requestWrapper.addJsonEntity("transportType", params.get("transportType"));
        requestWrapper.addJsonEntity("weight", params.get("weight"));
        requestWrapper.addJsonEntity("isInsure", params.get("isInsure"));
        requestWrapper.addJsonEntity("insureAmount", params.get("insureAmount"));
        // details is sent as a JSON string, whereas submitAddTransportOrder sends detailList as a
        // parsed JSONArray.
        requestWrapper.addJsonEntity("details", GsonUtil.toJsonContent(params.get("details")));

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json-patch+json; charset=utf-8"), requestWrapper.getRequestJsonEntities());
        saasProtocol.insertTransportOrder(requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (getView() == null) {
                        return;
                    }
                    // showContent ends the submit loading state before the result is reported.
                    getView().showContent();
                    ResponseEntity responseEntity = SaasResponseWrapper.getResponseEntity(response.body().string());
                    if (SaasResponseWrapper.MSG_CODE_SUCESS == responseEntity.getCode()) {
                        getView().submitSuccess();
                    } else {
                        getView().submitFail(responseEntity.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    getView().submitFail(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getView() == null) {
                    return;
                }
                // On a transport failure the view gets a net_error message through UIUtils.showMsg
                // rather than submitFail.
                getView().showContent();
                UIUtils.showMsg(getView().getContext(), getView().getContext().getString(R.string.net_error));
            }
        });
    }

    @Override
    public void submitAddTransportOrder(Map<String, Object> params) {
        // Like submitTransportOrder, this requires an attached view at call time.
        getView().showSubmitLoading();
        SaasProtocol saasProtocol = RetrofitWrapper.getInstance().create(SaasProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        try {
            // transPortNo is added after detailList inside the same try, so a JSONException on
            // detailList leaves both keys out of the body.
            requestWrapper.addJsonEntity("detailList", new JSONArray(GsonUtil.toJsonContent(params.get("detailList"))));
            // The key is written transPortNo here, while submitTransportOrder uses transportNo.
            requestWrapper.addJsonEntity("transPortNo", params.get("transPortNo"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json-patch+json; charset=utf-8"), requestWrapper.getRequestJsonEntities());
        saasProtocol.addTransportOrderDetail(requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (getView() == null) {
                        return;
                    }
                    getView().showContent();
                    ResponseEntity responseEntity = SaasResponseWrapper.getResponseEntity(response.body().string());
                    if (SaasResponseWrapper.MSG_CODE_SUCESS == responseEntity.getCode()) {
                        // Success is reported through the same submitSuccess callback as
                        // submitTransportOrder.
                        getView().submitSuccess();
                    } else {
                        getView().submitFail(responseEntity.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    getView().submitFail(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getView() == null) {
                    return;
                }
                getView().showContent();
                UIUtils.showMsg(getView().getContext(), getView().getContext().getString(R.string.net_error));
            }
        });
    }
}
