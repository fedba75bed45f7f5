/*
 * Fetches one transport order from the SaaS service and routes the outcome to the attached view.
 * loadTransportOrder sends an asynchronous Retrofit request with the transport number and the
 * logged-in tenant id. The callback parses the body and calls loadDataSuccess, loadDataFaild or
 * showError, depending on the result.
 */
package com.renvanix.warehous.modules.saas.modules.application.vehicleentry;

import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.saas.api.RetrofitWrapper;
import com.renvanix.warehous.modules.saas.api.SaasProtocol;
import com.renvanix.warehous.modules.saas.api.SaasResponseWrapper;
import com.renvanix.warehous.modules.saas.entity.ResponseEntity;
import com.renvanix.warehous.modules.saas.entity.TransportOrderEntity;
import com.renvanix.warehous.modules.saas.local.SassUserHepler;
import com.renvanix.warehous.utils.GsonUtil;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DispatchEntryPresenter extends BasePresenter<DispatchEntryContract.View> implements DispatchEntryContract.Presenter {

    @Inject
    public DispatchEntryPresenter() {

    }

    @Override
    public void loadTransportOrder(String transportNo) {
        // A service proxy is created on each call. enqueue returns at once and the callbacks run
        // later, by which time the view may have detached.
        RetrofitWrapper.getInstance().create(SaasProtocol.class)
                .getTransportOrder(transportNo, SassUserHepler.getInstance().getLogin().getT().getTenantId()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A detached view means the screen is gone, so the reply is dropped.
                    if (getView() == null)
                        return;
                    getView().showContent();
                    // body() is null for non-2xx responses. The exception is caught below and
                    // passed to loadDataFaild.
                    ResponseEntity responseEntity = SaasResponseWrapper.getResponseEntity(response.body().string());
                    // Only the success code yields an order; any other code passes the server's
                    // message to the view.
                    if (SaasResponseWrapper.MSG_CODE_SUCESS == responseEntity.getCode()) {
                        TransportOrderEntity resultEntity = GsonUtil.parseJsonWithGson(responseEntity.getData(), TransportOrderEntity.class);
                        getView().loadDataSuccess(resultEntity);
                    } else {
                        getView().loadDataFaild(responseEntity.getMessage());
                    }
                } catch (Exception e) {
                    // Parse and body errors are printed and passed to loadDataFaild.
                    e.printStackTrace();
                    if (getView() != null)
                        getView().loadDataFaild(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network-level failures go to showError instead of loadDataFaild, and are dropped
                // if the view is detached.
                if (getView() == null)
                    return;
                getView().showError(t.getMessage());
            }
        });
    }

}
