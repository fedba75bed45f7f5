/*
 * Sends the self-sign for a batch of orders to the server and reports back to the view.
 * submitSelfSign copies the form values from the activity's map into a JSON body and adds the
 * signing network and tenant id of the logged-in user. It then posts the body asynchronously
 * through the Retrofit service. The callback turns the reply into submitSuccess, submitFail or
 * showError on the view, checking each time that the view is still attached.
 */
package com.renvanix.warehous.modules.saas.modules.application.sign.edit.selfsign;

import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.saas.api.RetrofitWrapper;
import com.renvanix.warehous.modules.saas.api.SaasProtocol;
import com.renvanix.warehous.modules.saas.api.SaasResponseWrapper;
import com.renvanix.warehous.modules.saas.entity.ResponseEntity;
import com.renvanix.warehous.modules.saas.local.SassUserHepler;
import com.renvanix.warehous.utils.GsonUtil;

import java.io.IOException;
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

public class SignEditPresenter extends BasePresenter<SignEditContract.View> implements SignEditContract.Presenter {

    @Inject
    public SignEditPresenter() {
    }

    @Override
    public void submitSelfSign(Map<String, Object> map) {
        // With no attached view nothing is sent, so no loading state is left on screen.
        if (getView() == null) return;
        getView().showSubmitLoading();
        SaasProtocol protocol = RetrofitWrapper.getInstance().create(SaasProtocol.class);
        RequestWrapper wrapperJson = new RequestWrapper();
        wrapperJson.addJsonEntity("agentCardNo", map.get("agentCardNo"));
        wrapperJson.addJsonEntity("cardNumber", map.get("cardNumber"));
        wrapperJson.addJsonEntity("receiptDate", map.get("receiptDate"));
        wrapperJson.addJsonEntity("realityTotalMoney", map.get("realityTotalMoney"));
        // signNetwork and tenantId come from the stored login, not from the map.
        wrapperJson.addJsonEntity("signNetwork", SassUserHepler.getInstance().getLogin().getT().getGroupName());
        wrapperJson.addJsonEntity("signPersion", map.get("signPersion"));
        wrapperJson.addJsonEntity("tenantId", SassUserHepler.getInstance().getLogin().getT().getTenantId());
        wrapperJson.addJsonEntity("totalMoney", map.get("totalMoney"));
        wrapperJson.addJsonEntity("remark", map.get("remark"));
        try {
            // The lists are serialized with Gson and reparsed as JSONArray so they are added as
            // JSON arrays rather than as text. Both are added only after both parse; a
            // JSONException leaves both out, and the request is still sent.
            JSONArray shipOrders = new JSONArray(GsonUtil.toJsonContent(map.get("shipOrders")));
            JSONArray fileList = new JSONArray(GsonUtil.toJsonContent(map.get("fileList")));
            wrapperJson.addJsonEntity("shipOrders", shipOrders);
            wrapperJson.addJsonEntity("fileList", fileList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is sent with the json-patch+json media type in UTF-8.
        RequestBody body = RequestBody.create(MediaType.parse("application/json-patch+json; charset=utf-8"),
                wrapperJson.getRequestJsonEntities());
        protocol.shipOrderBatchSelfSign(body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // The screen may have closed while the request ran; then the reply is dropped.
                    if (getView() == null) return;
                    // Clears the loading state before any outcome is shown.
                    getView().showContent();
                    ResponseBody responseBody = response.body();
                    // Retrofit leaves the body null for non-2xx replies, so the HTTP status
                    // message is reported instead.
                    if (responseBody == null) {
                        getView().submitFail(response.message());
                        return;
                    }
                    ResponseEntity entity = SaasResponseWrapper.getResponseEntity(responseBody.string());
                    // Only the server's success code counts as success; any other code reports the
                    // server's own message.
                    if (SaasResponseWrapper.MSG_CODE_SUCESS == entity.getCode()) {
                        getView().submitSuccess();
                    } else {
                        getView().submitFail(entity.getMessage());
                    }
                } catch (IOException e) {
                    // A failed body read is logged and reported to the view through submitFail.
                    e.printStackTrace();
                    if (getView() != null) getView().submitFail(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network or conversion failures go to showError rather than submitFail, so the
                // activity's submitFail message handling does not run for them.
                if (getView() == null) return;
                getView().showError(t.getMessage());
            }
        });
    }
}
