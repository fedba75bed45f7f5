/*
 * Loads the board figures for a time range and network and hands them to the view. loadData posts
 * a JSON body with the range, the network and the logged-in tenant id, and the call runs
 * asynchronously. The callback decodes the wrapped response and turns its data into sixteen tiles,
 * each with a title and a unit. It passes them to showData together with the received and paid
 * totals. Each callback re-checks getView, because the view may detach while the request is
 * pending. A network failure and any exception during decoding both show the same net_error
 * message.
 */
package com.renvanix.warehous.modules.saas.modules.lookboard;

import com.renvanix.warehous.R;
import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.entity.LookBoardEntity;
import com.renvanix.warehous.modules.saas.api.RetrofitWrapper;
import com.renvanix.warehous.modules.saas.api.SaasProtocol;
import com.renvanix.warehous.modules.saas.api.SaasResponseWrapper;
import com.renvanix.warehous.modules.saas.entity.LookBoardResultEntity;
import com.renvanix.warehous.modules.saas.entity.ResponseEntity;
import com.renvanix.warehous.modules.saas.local.SassUserHepler;
import com.renvanix.warehous.utils.ConvertUtils;
import com.renvanix.warehous.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LookBoardPresenter extends BasePresenter<LookBoardContract.View> implements LookBoardContract.Presenter {
    @Inject
    public LookBoardPresenter() {
    }

    /**
     * Builds one tile from its title, display value and unit; the value arrives already formatted
     * as text.
     */
    LookBoardEntity generatorLookBoard(String title, String value, String unit) {
        LookBoardEntity lookBoardEntity = new LookBoardEntity();
        lookBoardEntity.setTitle(title);
        lookBoardEntity.setUnit(unit);
        lookBoardEntity.setValue(value);
        return lookBoardEntity;
    }

    @Override
    public void loadData(String startTime, String endTime, String network) {
        // With no view attached, no request is sent at all.
        if (getView() == null)
            return;
        getView().showSubmitLoading();
        SaasProtocol saasProtocol = RetrofitWrapper.getInstance().create(SaasProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addJsonEntity("startTime", startTime);
        requestWrapper.addJsonEntity("endTime", endTime);
        requestWrapper.addJsonEntity("network", network);
        // The tenant id comes from the stored login rather than the caller, so callers supply only
        // the range and the network.
        requestWrapper.addJsonEntity("tenantId", SassUserHepler.getInstance().getLogin().getT().getTenantId());
        // Sent with a JSON patch media type. enqueue returns at once, and Retrofit delivers the
        // callbacks later on Android's main thread.
        saasProtocol.GetAppBoardData(RequestBody.create(MediaType.parse("application/json-patch+json; charset=utf-8"), requestWrapper.getRequestJsonEntities())).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (getView() == null)
                        return;
                    // A null body or malformed text throws here and is handled by the catch below.
                    ResponseEntity responseEntity = SaasResponseWrapper.getResponseEntity(response.body().string());
                    // Only the success code fills the screen; any other code falls through to the
                    // showContent call after the try.
                    if (SaasResponseWrapper.MSG_CODE_SUCESS == responseEntity.getCode()) {
                        LookBoardResultEntity result= GsonUtil.parseJsonWithGson(responseEntity.getData(),LookBoardResultEntity.class);
                        List<LookBoardEntity> resultList=new ArrayList<>();
                        // Tile order fixes grid order. The first four count and measure tiles are
                        // formatted with String.valueOf. The twelve money tiles after them go
                        // through ConvertUtils.resumerScientific.
                        resultList.add(generatorLookBoard("开单件数",String.valueOf(result.getOrderCount()),"件"));
                        resultList.add(generatorLookBoard("总重量",String.valueOf(result.getWeight()),"吨"));
                        resultList.add(generatorLookBoard("总体积",String.valueOf(result.getVolume()),"方"));
                        resultList.add(generatorLookBoard("货物价值",String.valueOf(result.getWorth()),"元"));
                        resultList.add(generatorLookBoard("返款",ConvertUtils.resumerScientific(result.getReturnCharge()),"元"));
                        resultList.add(generatorLookBoard("已返",ConvertUtils.resumerScientific(result.getHasReturnCharge()),"元"));
                        resultList.add(generatorLookBoard("未返",ConvertUtils.resumerScientific(result.getNoReturnCharge()),"元"));
                        resultList.add(generatorLookBoard("代收货款",ConvertUtils.resumerScientific(result.getCollectionMoney()),"元"));
                        resultList.add(generatorLookBoard("接货成本",ConvertUtils.resumerScientific(result.getDeliveryCharge()),"元"));
                        resultList.add(generatorLookBoard("总运费",ConvertUtils.resumerScientific(result.getTotalMoney()),"元"));
                        resultList.add(generatorLookBoard("现付",ConvertUtils.resumerScientific(result.getCurrentPayMoney()),"元"));
                        resultList.add(generatorLookBoard("提付",ConvertUtils.resumerScientific(result.getDeliveryPayMoney()),"元"));
                        resultList.add(generatorLookBoard("回单付",ConvertUtils.resumerScientific(result.getReturnPayMoney()),"元"));
                        resultList.add(generatorLookBoard("月结",ConvertUtils.resumerScientific(result.getMonthPayMoney()),"元"));
                        resultList.add(generatorLookBoard("货款扣",ConvertUtils.resumerScientific(result.getBuyingPayMoney()),"元"));
                        resultList.add(generatorLookBoard("送货费",ConvertUtils.resumerScientific(result.getDeliveryMoney()),"元"));
                        // The two totals go to the header text views rather than into the grid.
                        getView().showData(result.getTotReceiveMoney(),result.getTotPayMoney(),resultList);
                        getView().showContent();
                    }
                } catch (Exception ex) {
                    // Parse errors are logged and shown as an error instead of the content.
                    ex.printStackTrace();
                    if (getView() != null)
                        getView().showError(getView().getContext().getString(R.string.net_error));
                    return;
                }
                getView().showContent();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // The failure is dropped silently if the view has already detached.
                if (getView() == null)
                    return;
                getView().showError(getView().getContext().getString(R.string.net_error));
            }
        });
    }
}
