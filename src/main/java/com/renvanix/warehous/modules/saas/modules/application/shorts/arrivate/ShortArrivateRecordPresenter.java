/*
 * Serves the short-haul arrival screen: it fetches one page of transport orders for a date range
 * and sends arrival confirmations or cancellations, all through asynchronous Retrofit calls. Each
 * response callback first checks that a view is still attached, hides loading with showContent,
 * then parses the reply envelope and compares its code with the success code. List replies go to
 * refreshSuccess or loadSuccess according to the type the activity passed; submit replies go to
 * submitSuccess or submitFail. The stored login's tenant id and group name are added to every list
 * request.
 */
package com.renvanix.warehous.modules.saas.modules.application.shorts.arrivate;

import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.saas.api.RetrofitWrapper;
import com.renvanix.warehous.modules.saas.api.SaasProtocol;
import com.renvanix.warehous.modules.saas.api.SaasResponseWrapper;
import com.renvanix.warehous.modules.saas.entity.ResponseEntity;
import com.renvanix.warehous.modules.saas.entity.ResponseItemEntity;
import com.renvanix.warehous.modules.saas.entity.SaasLoginEntity;
import com.renvanix.warehous.modules.saas.entity.TransportOrderEntity;
import com.renvanix.warehous.modules.saas.local.SassUserHepler;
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

public class ShortArrivateRecordPresenter extends BasePresenter<ShortArrivateRecordContract.View> implements
        ShortArrivateRecordContract.Presenter {

    /**
     * The login is read once when the presenter is built and never reassigned, so later requests
     * keep using this login's tenant id and group name.
     */
    SaasLoginEntity entity = SassUserHepler.getInstance().getLogin();

    @Inject
    public ShortArrivateRecordPresenter() {
    }

    @Override
    public void loadArriveShortList(Map<String, Object> params, int type) {
        SaasProtocol procotol = RetrofitWrapper.getInstance().create(SaasProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addJsonEntity("startTime", params.get("startTime"));
        requestWrapper.addJsonEntity("endTime", params.get("endTime"));
        requestWrapper.addJsonEntity("pageIndex", params.get("pageIndex"));
        // Page size comes from the shared SaasResponseWrapper constant; pageIndex comes from the
        // activity, starting at 1.
        requestWrapper.addJsonEntity("limit", SaasResponseWrapper.PAGE_LIMIT);//每页多少条
        requestWrapper.addJsonEntity("tenantId", entity.getT().getTenantId());
        requestWrapper.addJsonEntity("network", entity.getT().getGroupName());
        try {
            // The group name is also sent as a one-element JSON array under networks; if building
            // the array fails, the request goes out without that field.
            JSONArray jsonArray = new JSONArray(GsonUtil.toJsonContent(new String[]{entity.getT().getGroupName()}));
            requestWrapper.addJsonEntity("networks", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The collected fields are sent as one JSON body with this media type.
        procotol.GetArriveShortTansportOrderList(RequestBody.create(MediaType.parse("application/json-patch+json; charset=utf-8"), requestWrapper.getRequestJsonEntities()))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            // The response can arrive after the view detaches, so the callback
                            // returns without touching it.
                            if (getView() == null) return;
                            getView().showContent();
                            // The first parse reads the common envelope; only on the success code
                            // is its data parsed again into an item wrapper whose items become the
                            // order list.
                            ResponseEntity responseEntity = SaasResponseWrapper.getResponseEntity(response.body().string());//第一步解析
                            if (SaasResponseWrapper.MSG_CODE_SUCESS == responseEntity.getCode()) {
                                List<TransportOrderEntity> orderList = GsonUtil.parseJsonArrayWithGson(GsonUtil.parseJsonWithGson(responseEntity.getData(), ResponseItemEntity.class).getItems(), TransportOrderEntity.class);
                                // type 1 means refresh and replaces the list; any other value is
                                // treated as load-more and appends.
                                if (type == 1) {
                                    getView().refreshSuccess(orderList);
                                } else {
                                    getView().loadSuccess(orderList);
                                }
                            } else {
                                getView().loadFaild(responseEntity.getMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (getView() != null) getView().loadFaild(e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Transport failure goes to showError, which the activity overrides to
                        // stop both indicators.
                        if (getView() == null) return;
                        getView().showError(t.getMessage());
                    }
                });
    }


    @Override
    public void submitShortArriveConfirm(String mTransportOrderCode) {
        if (getView() == null) return;
        // Loading is shown before the call and hidden with showContent in each callback path where
        // the view is still attached.
        getView().showSubmitLoading();
        RetrofitWrapper.getInstance().create(SaasProtocol.class)
                .transportOrderShortArriveConfirm(mTransportOrderCode, entity.getT().getTenantId())
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            if (getView() == null) return;
                            getView().showContent();
                            ResponseEntity mResponseEntity = SaasResponseWrapper.getResponseEntity(response.body().string());//第一步解析
                            if (SaasResponseWrapper.MSG_CODE_SUCESS == mResponseEntity.getCode()) {
                                getView().submitSuccess();
                            } else {
                                getView().submitFail(mResponseEntity.getMessage());
                            }
                        } catch (Exception e) {
                            // Parse errors or a missing body are shown like a server rejection.
                            if (getView() != null) getView().submitFail(e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        if (getView() == null) return;
                        // Network failure hides the submit loading and shows the message.
                        getView().showContent();
                        // No submitFail here: the message is shown directly, and the list is not
                        // reloaded.
                        UIUtils.showMsg(getView().getContext(), t.getMessage());
                    }
                });
    }

    @Override
    public void submitArrviedCance(String mTransportOrderCode) {
        getView().showSubmitLoading();
        RetrofitWrapper.getInstance().create(SaasProtocol.class)
                .ShortTransportArrviedCance(RequestBody.create(MediaType.parse("application/json-patch+json; charset=utf-8"), ""), mTransportOrderCode)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            if (getView() == null) return;
                            getView().showContent();
                            ResponseEntity mResponseEntity = SaasResponseWrapper.getResponseEntity(response.body().string());
                            if (SaasResponseWrapper.MSG_CODE_SUCESS == mResponseEntity.getCode()) {
                                getView().submitSuccess();
                            } else {
                                getView().submitFail(mResponseEntity.getMessage());
                            }
                        } catch (Exception e) {
                            if (getView() != null) getView().submitFail(e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        if (getView() == null) return;
                        getView().showContent();
                        UIUtils.showMsg(getView().getContext(), t.getMessage());
                    }
                });
    }

}
