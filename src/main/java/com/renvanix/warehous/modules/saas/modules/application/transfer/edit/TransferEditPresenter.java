/*
 * Sends transfer orders to the SaaS backend and loads one order back for editing, reporting each
 * outcome to the attached TransferEditContract.View. The two submit methods build one JSON object
 * and post it under a details array. The object's fields come from the caller's dataMap, plus the
 * signed-in user's display name and the login's group name and tenant id. The load method posts an
 * empty body with a switch id and parses the reply into a TransferEntity. Each call first puts the
 * view into its submit-loading state, and each callback checks that a view is still attached
 * before updating it.
 */
package com.renvanix.warehous.modules.saas.modules.application.transfer.edit;

import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.saas.api.RetrofitWrapper;
import com.renvanix.warehous.modules.saas.api.SaasProtocol;
import com.renvanix.warehous.modules.saas.api.SaasResponseWrapper;
import com.renvanix.warehous.modules.saas.entity.ResponseEntity;
import com.renvanix.warehous.modules.saas.entity.SaasLoginEntity;
import com.renvanix.warehous.modules.saas.entity.TransferEntity;
import com.renvanix.warehous.modules.saas.local.SassUserHepler;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.GsonUtil;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransferEditPresenter extends BasePresenter<TransferEditContract.View> implements TransferEditContract.Presenter {
    /**
     * Login read once, when the presenter is constructed; network and tenantId in both submit
     * requests come from it, so a later login change is not seen by this instance.
     */
    SaasLoginEntity entity = SassUserHepler.getInstance().getLogin();

    @Inject
    public TransferEditPresenter() {

    }

    /**
     * Submits a local transfer order. Most map keys are copied under the same JSON name, with two
     * renames: balanceTypeT is sent as balanceType and supplierName as SupplierName. A key missing
     * from dataMap gives null from Map.get, which is handed to addJsonEntity as is. Unlike the
     * dest variant, switchTime is the current device time, and totalMoney and returnMidMoney are
     * also sent.
     */
    @Override
    public void submitInsertLocalOrder(Map<String, Object> dataMap) {
        // Runs before any request work, so a view must be attached when this is called; the
        // callbacks later leave this state through showContent or showError.
        getView().showSubmitLoading();
        SaasProtocol protocol = RetrofitWrapper.getInstance().create(SaasProtocol.class);
        RequestWrapper ordersWrapper = new RequestWrapper();
        ordersWrapper.addJsonEntity("SwitchPerson", dataMap.get("SwitchPerson"));
        ordersWrapper.addJsonEntity("balanceType", dataMap.get("balanceTypeT"));
        // The creator name comes from the current user, not from dataMap.
        ordersWrapper.addJsonEntity("creater", SassUserHepler.getInstance().getUser().getUserInfo().getDisplayName());
        ordersWrapper.addJsonEntity("destPhone", dataMap.get("destPhone"));
        ordersWrapper.addJsonEntity("dischargeMoney", dataMap.get("dischargeMoney"));
        ordersWrapper.addJsonEntity("loadingMoney", dataMap.get("loadingMoney"));
        ordersWrapper.addJsonEntity("miDSendMoney", dataMap.get("miDSendMoney"));
        ordersWrapper.addJsonEntity("network", entity.getT().getGroupName());
        ordersWrapper.addJsonEntity("ohterMoney", dataMap.get("ohterMoney"));
        ordersWrapper.addJsonEntity("payMoney", dataMap.get("payMoney"));
        ordersWrapper.addJsonEntity("remark", dataMap.get("remark"));
        ordersWrapper.addJsonEntity("startPhone", dataMap.get("startPhone"));
        ordersWrapper.addJsonEntity("SupplierName", dataMap.get("supplierName"));
        ordersWrapper.addJsonEntity("switchNo", dataMap.get("switchNo"));
        ordersWrapper.addJsonEntity("switchTime", DateUtil.getCurrentTime());
        ordersWrapper.addJsonEntity("tenantId", entity.getT().getTenantId());
        ordersWrapper.addJsonEntity("shipNo", dataMap.get("shipNo"));
        ordersWrapper.addJsonEntity("totalMoney", dataMap.get("totalMoney"));
        ordersWrapper.addJsonEntity("returnMidMoney", dataMap.get("returnMidMoney"));
        // The flat fields collected above are pushed into the wrapper's JSON array, and that array
        // becomes the details value of a second wrapper, so the body holds a details list rather
        // than the order fields at top level.
        ordersWrapper.addJsonArray(ordersWrapper.getParamsJson());
        RequestWrapper requestWrapper= new RequestWrapper();
        requestWrapper.addJsonEntity("details", ordersWrapper.getParamsJsonArray());
        // Sent with the json-patch+json media type in UTF-8, the same type every request in these
        // presenters uses.
        protocol.insertLocalSwitchOrder(RequestBody.create(MediaType.parse("application/json-patch+json; charset=utf-8"), requestWrapper.getRequestJsonEntities()))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            // The view may have been detached while the request was in flight;
                            // nothing is updated then.
                            if (getView() == null) {
                                return;
                            }
                            getView().showContent();
                            // A null body, as Retrofit gives for a non-2xx reply, throws here and
                            // lands in the catch below, which reports it through submitFail.
                            ResponseEntity entity = SaasResponseWrapper.getResponseEntity(response.body().string());
                            // Only the success code counts as submitted; any other code passes the
                            // server's message to submitFail.
                            if (SaasResponseWrapper.MSG_CODE_SUCESS == entity.getCode()) {
                                getView().submitSuccess();
                            } else {
                                getView().submitFail(entity.getMessage());
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            getView().submitFail(e.getMessage());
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

    /**
     * Submits a destination transfer order with the same field mapping and details nesting as
     * submitInsertLocalOrder. Here switchTime comes from dataMap instead of the clock, and
     * totalMoney and returnMidMoney are not sent. Replies are handled the same way.
     */
    @Override
    public void submitInsertDestOrder(Map<String, Object> dataMap) {
        getView().showSubmitLoading();
        SaasProtocol protocol = RetrofitWrapper.getInstance().create(SaasProtocol.class);
        RequestWrapper ordersWrapper = new RequestWrapper();
        ordersWrapper.addJsonEntity("SwitchPerson", dataMap.get("SwitchPerson"));
        ordersWrapper.addJsonEntity("balanceType", dataMap.get("balanceTypeT"));
        ordersWrapper.addJsonEntity("creater", SassUserHepler.getInstance().getUser().getUserInfo().getDisplayName());
        ordersWrapper.addJsonEntity("destPhone", dataMap.get("destPhone"));
        ordersWrapper.addJsonEntity("dischargeMoney", dataMap.get("dischargeMoney"));
        ordersWrapper.addJsonEntity("loadingMoney", dataMap.get("loadingMoney"));
        ordersWrapper.addJsonEntity("miDSendMoney", dataMap.get("miDSendMoney"));
        ordersWrapper.addJsonEntity("network", entity.getT().getGroupName());
        ordersWrapper.addJsonEntity("ohterMoney", dataMap.get("ohterMoney"));
        ordersWrapper.addJsonEntity("payMoney", dataMap.get("payMoney"));
        ordersWrapper.addJsonEntity("remark", dataMap.get("remark"));
        ordersWrapper.addJsonEntity("startPhone", dataMap.get("startPhone"));
        ordersWrapper.addJsonEntity("SupplierName", dataMap.get("supplierName"));
        ordersWrapper.addJsonEntity("switchNo", dataMap.get("switchNo"));
        ordersWrapper.addJsonEntity("switchTime", dataMap.get("switchTime"));
        ordersWrapper.addJsonEntity("tenantId", entity.getT().getTenantId());
        ordersWrapper.addJsonEntity("shipNo", dataMap.get("shipNo"));
        ordersWrapper.addJsonArray(ordersWrapper.getParamsJson());
        RequestWrapper requestWrapper= new RequestWrapper();
        requestWrapper.addJsonEntity("details", ordersWrapper.getParamsJsonArray());
        // Posted to insertDestSwitchOrder instead of the local endpoint.
        protocol.insertDestSwitchOrder(RequestBody.create(MediaType.parse("application/json-patch+json; charset=utf-8"), requestWrapper.getRequestJsonEntities()))
                .enqueue(new Callback<ResponseBody>() {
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
                            getView().submitFail(e.getMessage());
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

    /**
     * Loads one transfer by switchId; the body is empty and the id travels as a separate argument
     * to GetSwitchInfo. On the success code the data payload becomes a TransferEntity for
     * loadLocalOrderInfoSuccess, otherwise loadFail gets the server message or the exception text.
     */
    @Override
    public void getLocalOrderInfo(String switchId) {
        getView().showSubmitLoading();
        SaasProtocol protocol = RetrofitWrapper.getInstance().create(SaasProtocol.class);
        protocol.GetSwitchInfo(RequestBody.create(MediaType.parse("application/json-patch+json; charset=utf-8"), ""),switchId)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            if (getView()==null){
                                return;
                            }
                            getView().showContent();
                            ResponseEntity entity = SaasResponseWrapper.getResponseEntity(response.body().string());
                            if (SaasResponseWrapper.MSG_CODE_SUCESS == entity.getCode()) {
                                // Any exception thrown while parsing the payload is caught below
                                // and reported through loadFail.
                                TransferEntity transferEntity = GsonUtil.parseJsonWithGson(entity.getData(),
                                        TransferEntity.class);
                                getView().loadLocalOrderInfoSuccess(transferEntity);
                            } else {
                                getView().loadFail(entity.getMessage());
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            getView().loadFail(e.getMessage());
                        }
                    }

                    // Unlike the submit callbacks, a failure here also clears the loading state
                    // with showContent before reporting through loadFail.
                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        if (getView() != null) {
                            getView().showContent();
                            getView().loadFail(t.getMessage());
                        }
                    }
                });
    }
}
