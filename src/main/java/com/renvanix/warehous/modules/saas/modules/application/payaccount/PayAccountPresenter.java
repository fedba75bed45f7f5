/*
 * Fetches payable records for the pay-account screen. loadData builds a JSON body from the
 * filters, posts it asynchronously through SaasProtocol, and either passes the parsed
 * PayAccountEntity rows to the view or reports an error. The view may be detached by the time the
 * callback runs, so each path checks getView first.
 */
package com.renvanix.warehous.modules.saas.modules.application.payaccount;

import com.renvanix.warehous.R;
import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.saas.api.RetrofitWrapper;
import com.renvanix.warehous.modules.saas.api.SaasProtocol;
import com.renvanix.warehous.modules.saas.api.SaasResponseWrapper;
import com.renvanix.warehous.modules.saas.entity.PayAccountEntity;
import com.renvanix.warehous.modules.saas.entity.ResponseEntity;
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

public class PayAccountPresenter  extends BasePresenter<PayAccountContract.View> implements PayAccountContract.Presenter {
    @Inject
    public PayAccountPresenter() {
    }

    @Override
    public void loadData(String startDate, String endDate, Object status,String[] site, int queryType, int pageNum, int limit) {
        // A new SaasProtocol instance is created on every call from the shared RetrofitWrapper.
        SaasProtocol protocol = RetrofitWrapper.getInstance().create(SaasProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addJsonEntity("startTime",startDate);
        requestWrapper.addJsonEntity("endTime",endDate);
        requestWrapper.addJsonEntity("queryType",queryType);
        requestWrapper.addJsonEntity("page",pageNum);
        requestWrapper.addJsonEntity("limit",limit);
        // status is sent as given: an empty string or a JSONArray holding one code.
        requestWrapper.addJsonEntity("jsstatus",status);
        try {
            // sites are turned into JSON text by Gson and parsed back as a JSONArray so networks
            // is sent as an array. If that parse fails, the field is omitted and the request is
            // still sent.
            requestWrapper.addJsonEntity("networks", new JSONArray(GsonUtil.toJsonContent(site)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is sent with the json-patch+json media type and UTF-8, and enqueue runs the
        // call off the calling thread.
        Call<ResponseBody> call = protocol.ShiOrderGetYinFu(RequestBody.create(MediaType.parse("application/json-patch+json; charset=utf-8"), requestWrapper.getRequestJsonEntities()));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if(getView() == null) return;
                    // On a non-2xx reply Retrofit's body() is null. That exception, like any parse
                    // error, is printed and the view is shown the net_error message.
                    ResponseEntity entity =SaasResponseWrapper.getResponseEntity(response.body().string());
                    // On the success code, the loading state is cleared with showContent, then the
                    // data field is parsed as an array of PayAccountEntity and handed to showData.
                    if (SaasResponseWrapper.MSG_CODE_SUCESS == entity.getCode()) {
                        getView().showContent();
                        List<PayAccountEntity> data = GsonUtil.parseJsonArrayWithGson(entity.getData(),PayAccountEntity.class);
                        getView().showData(data);
                    }else {
                        // Any other code shows the server's own message.
                        getView().showError(entity.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (getView() != null) getView().showError(getView().getContext().getString(R.string.net_error));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A transport failure shows the generic net_error string, but only while a view is
                // still attached.
                if(getView() == null) return;
                getView().showError(getView().getContext().getString(R.string.net_error));
            }
        });
    }
}
