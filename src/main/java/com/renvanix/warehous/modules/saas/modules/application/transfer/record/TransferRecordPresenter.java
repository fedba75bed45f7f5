/*
 * Fetches pages of transfer records and cancels a transfer through the SaaS backend, reporting to
 * TransferRecordContract.View. A list request carries the date range, page index, the fixed page
 * limit, the query type and the login's group name as the one network. The reply's data becomes a
 * ResponseItemEntity whose items are parsed into TransferRecordEntity objects. The caller's
 * refreshType decides whether the page goes to refreshSuccess or loadSuccess. Replies with no
 * body, a non-success code or an IO error become loadFaild or submitFail.
 */
package com.renvanix.warehous.modules.saas.modules.application.transfer.record;

import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.saas.api.RetrofitWrapper;
import com.renvanix.warehous.modules.saas.api.SaasProtocol;
import com.renvanix.warehous.modules.saas.api.SaasResponseWrapper;
import com.renvanix.warehous.modules.saas.entity.ResponseEntity;
import com.renvanix.warehous.modules.saas.entity.ResponseItemEntity;
import com.renvanix.warehous.modules.saas.entity.TransferRecordEntity;
import com.renvanix.warehous.modules.saas.local.SassUserHepler;
import com.renvanix.warehous.utils.GsonUtil;

import java.io.IOException;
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

public class TransferRecordPresenter extends BasePresenter<TransferRecordContract.View> implements TransferRecordContract.Presenter {

    @Inject
    public TransferRecordPresenter() {
    }

    @Override
    public void loadSwitchSignShipOrderList(Map<String, Object> dateMap, final int refreshType) {
        SaasProtocol protocol = RetrofitWrapper.getInstance().create(SaasProtocol.class);
        RequestWrapper wrapper = new RequestWrapper();
        wrapper.addJsonEntity("startTime", dateMap.get("startTime"));
        wrapper.addJsonEntity("endTime", dateMap.get("endTime"));
        wrapper.addJsonEntity("pageIndex", dateMap.get("pageIndex"));
        wrapper.addJsonEntity("limit", SaasResponseWrapper.PAGE_LIMIT);
        wrapper.addJsonEntity("queryType", dateMap.get("queryType"));
        try {
            // The group name is serialised with Gson and reparsed into an org.json JSONArray; if
            // that parse throws, the error is logged and the request goes out without
            // switchNetworks.
            String[] array = {
                    SassUserHepler.getInstance().getLogin().getT().getGroupName()
            };
            String json = GsonUtil.toJsonContent(array);
            wrapper.addJsonEntity("switchNetworks", new JSONArray(json));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        protocol.getSwitchSignShipOrderList(RequestBody.create(MediaType.parse("application/json-patch+json; charset=utf-8"),
                wrapper.getRequestJsonEntities())).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (getView() == null) {
                        return;
                    }
                    getView().showContent();
                    // Retrofit leaves body() null for non-2xx replies, so the HTTP status message
                    // is reported instead.
                    if (response.body() == null) {
                        getView().loadFaild(response.message());
                        return;
                    }
                    ResponseEntity entity = SaasResponseWrapper.getResponseEntity(response.body().string());
                    if (SaasResponseWrapper.MSG_CODE_SUCESS == entity.getCode()) {
                        // data holds a paging wrapper; its items are parsed into the record list.
                        ResponseItemEntity entityItem = GsonUtil.parseJsonWithGson(entity.getData(),
                                ResponseItemEntity.class);
                        List<TransferRecordEntity> dispatchEntities = GsonUtil.parseJsonArrayWithGson(entityItem.getItems()
                                , TransferRecordEntity.class);
                        if (refreshType == 1) {
                            getView().refreshSuccess(dispatchEntities);
                        } else {
                            getView().loadSuccess(dispatchEntities);
                        }
                    } else {
                        getView().loadFaild(entity.getMessage());
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                    if (getView() != null) {
                        getView().loadFaild(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network failures go to showError, where the fragment rolls back pageNum and
                // finishes both indicators.
                if (getView() == null) {
                    return;
                }
                getView().showError(t.getMessage());
            }
        });
    }

    /**
     * Cancels one transfer by id; the body is empty and the id is a separate argument to
     * canceSwitch. The success code leads to submitSuccess, where the fragment removes the row,
     * and any other reply leads to submitFail.
     */
    @Override
    public void submitCancleSwitch(String submitCancleSwitchid) {
        // Needs an attached view when called, since this runs before the request.
        getView().showSubmitLoading();
        SaasProtocol protocol = RetrofitWrapper.getInstance().create(SaasProtocol.class);
        protocol.canceSwitch(RequestBody.create(MediaType.parse("application/json-patch+json; charset=utf-8"), ""),submitCancleSwitchid)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            if (getView() == null){
                                return;
                            }
                            getView().showContent();
                            if (response.body() == null) {
                                getView().submitFail(response.message());
                                return;
                            }
                            ResponseEntity entity = SaasResponseWrapper.getResponseEntity(response.body().string());
                            if (SaasResponseWrapper.MSG_CODE_SUCESS == entity.getCode()) {
                                getView().submitSuccess();
                            } else {
                                getView().submitFail(entity.getMessage());
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            getView().submitFail(e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Unlike the list request, a failure here clears the loading state and
                        // reports through submitFail.
                        if (getView() != null) {
                            getView().showContent();
                            getView().submitFail(t.getMessage());
                        }
                    }
                });
    }
}
