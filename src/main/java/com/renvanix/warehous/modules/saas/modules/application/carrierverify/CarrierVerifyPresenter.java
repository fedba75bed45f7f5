/*
 * Posts the carrier statement query to the SaaS API and hands the parsed rows back to the view.
 * loadData builds a JSON body from the date range, page, limit and site names, then sends it
 * asynchronously. On reply it shows the rows, the server's message or a generic network error.
 * Each callback first checks that a view is still attached.
 */
package com.renvanix.warehous.modules.saas.modules.application.carrierverify;

import com.google.gson.Gson;
import com.renvanix.warehous.R;
import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.saas.api.RetrofitWrapper;
import com.renvanix.warehous.modules.saas.api.SaasProtocol;
import com.renvanix.warehous.modules.saas.api.SaasResponseWrapper;
import com.renvanix.warehous.modules.saas.entity.CarrierVerifyEntity;
import com.renvanix.warehous.modules.saas.entity.ResponseEntity;
import com.renvanix.warehous.modules.saas.entity.ResponseItemEntity;
import com.renvanix.warehous.utils.GsonUtil;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CarrierVerifyPresenter extends BasePresenter<CarrierVerifyContract.View> implements CarrierVerifyContract.Presenter {

    @Inject
    public CarrierVerifyPresenter() {
    }

    @Override
    public void loadData(String startDate,
                         String endDate,
                         String[] sites,
                         int pageNum,
                         int limit) {
        SaasProtocol api = RetrofitWrapper.getInstance().create(SaasProtocol.class);
        RequestBody loginBody = null;
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addJsonEntity("startDate", startDate);
        requestWrapper.addJsonEntity("endDate", endDate);
        requestWrapper.addJsonEntity("page", pageNum);
        requestWrapper.addJsonEntity("limit", limit);
        Gson gson = new Gson();
        try {
            // sites is serialized with Gson and parsed back into a JSONArray so it lands in the
            // body as an array; on a JSONException the networks key is left out and the request is
            // still sent.
            requestWrapper.addJsonEntity("networks", new JSONArray(gson.toJson(sites)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is sent with the json-patch+json media type and the UTF-8 charset.
        loginBody = RequestBody.create(
                MediaType.parse("application/json-patch+json; charset=utf-8"),
                requestWrapper.getRequestJsonEntities());

        api.ShipOrderSwitchGetChengYunShangDuiZhangDan(loginBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // The reply can arrive after the view is gone; in that case nothing is shown.
                    if (getView() == null) return;
                    /**解析数据包*/
                    ResponseEntity responseEntity = SaasResponseWrapper.getResponseEntity(response.body().string());
                    if (SaasResponseWrapper.MSG_CODE_SUCESS == responseEntity.getCode()) {   // 状态码10000 接口请求成功
                        // On success the view switches to content first; the data field is then
                        // re-serialized, read as a ResponseItemEntity, and its items are parsed
                        // into CarrierVerifyEntity rows.
                        getView().showContent();
                        /**解析非标准化数据*/
                        List<CarrierVerifyEntity> listData =
                                GsonUtil.parseJsonArrayWithGson(GsonUtil.parseJsonWithGson(GsonUtil.toJsonContent(responseEntity.getData()), ResponseItemEntity.class)
                                        .getItems(), CarrierVerifyEntity.class);
                        getView().showData(listData);

                    } else
                        getView().showError(responseEntity.getMessage());// code 错误码
                } catch (Exception e) {
                    // Errors while reading or parsing are logged and shown as the generic
                    // network error.
                    e.printStackTrace();
                    // The view may be gone by now, so it is checked again before the message is
                    // shown.
                    if (getView() != null)
                        getView().showError(getView().getContext().getString(R.string.net_error));
                }
            }


            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) { //网络请求异常回调方法
                // Transport failures show the same generic network error string as parse failures.
                if (getView() == null) return;
                getView().showError(getView().getContext().getString(R.string.net_error));
            }
        });
    }

}
