/*
 * Loads one transport order over Retrofit and reports it to the attached view. loadTransportOrder
 * sends the transport number with the current login's tenant id and queues the call
 * asynchronously. The reply is parsed into a ResponseEntity. The success code leads to
 * loadDataSuccess with the data read as a TransportOrderEntity, any other code leads to
 * loadDataFaild with the message, and parse errors or network failures go to showError.
 */
package com.renvanix.warehous.modules.saas.modules.application.dispatch.arrivate.detail;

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

public class VehicleDetailPresenter extends BasePresenter<VehicleDetailContract.View> implements VehicleDetailContract.Presenter {

    @Inject
    public VehicleDetailPresenter() {
    }

    @Override
    public void loadTransportOrder(String transportNo) {
        // A service is created from RetrofitWrapper.getInstance() on each call, and the tenant id
        // is read at call time, so it follows whoever is logged in then.
        RetrofitWrapper.getInstance().create(SaasProtocol.class).getTransportOrder(
                transportNo, SassUserHepler.getInstance().getLogin().getT().getTenantId())
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            // The reply can arrive after the view has detached; returning early
                            // leaves it untouched.
                            if (getView() == null) return;
                            // showContent runs before parsing, so the loading state ends on
                            // success, server failure and parse error alike.
                            getView().showContent();
                            // Retrofit gives a null body for non-2xx responses; that and any parse
                            // error land in the catch, which passes them to showError.
                            ResponseEntity responseEntity = SaasResponseWrapper.getResponseEntity(response.body().string()); //获取返回实体类
                            if (SaasResponseWrapper.MSG_CODE_SUCESS == responseEntity.getCode()){  //请求成功,返回数据
                                TransportOrderEntity entity = GsonUtil.parseJsonWithGson(responseEntity.getData(), TransportOrderEntity.class);
                                getView().loadDataSuccess(entity);
                            }else{ //请求失败
                                getView().loadDataFaild(responseEntity.getMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            getView().showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        if (getView() == null) return;
                        getView().showError(t.getMessage());
                    }
                });
    }
}
