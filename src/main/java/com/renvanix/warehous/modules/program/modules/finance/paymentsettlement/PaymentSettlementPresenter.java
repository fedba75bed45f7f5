/*
 * Submits one fund voucher to the server and reports the outcome to the attached view.
 * insertVoucher first shows the submit loader. It then wraps the caller's map and entry array in a
 * request envelope that carries the logged-in user's name, id, role and site, the app version, the
 * API name and the current time. The envelope is posted asynchronously through Retrofit. The
 * callback then calls showContent followed by submitSuccess or submitFail, or it calls showError
 * when the call itself fails.
 */
package com.renvanix.warehous.modules.program.modules.finance.paymentsettlement;

import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.ResponseEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.utils.AppUtils;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.GsonUtil;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentSettlementPresenter extends BasePresenter<PaymentSettlementContract.View> implements PaymentSettlementContract.Presenter {

    @Inject
    public PaymentSettlementPresenter() {
    }

    @Override
    public void insertVoucher(Map<String, Object> map, JSONArray entry) {
        // getView is used here without a null check, so a view must be attached before
        // insertVoucher is called.
        getView().showSubmitLoading();
        WebServiceProtocol webService = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper wrapper = new RequestWrapper();
        wrapper.addJsonEntity("UserName", UserHelpers.getInstance().getUser().getUserName());
        wrapper.addJsonEntity("UserID", UserHelpers.getInstance().getUser().getUserId());
        wrapper.addJsonEntity("RoleID", UserHelpers.getInstance().getUser().getRoleId());
        wrapper.addJsonEntity("Site", UserHelpers.getInstance().getUser().getLogSite());
        wrapper.addJsonEntity("Ver", AppUtils.getVersion(getView().getContext()));
        wrapper.addJsonEntity("DeviceInfo", "");
        wrapper.addJsonEntity("ApiName", "ZFundVoucherAdd");
        wrapper.addJsonEntity("OperTime", DateUtil.getCurrentDate());
        // The map becomes Params through a Gson round trip into a JSONObject, and entry is then
        // put under "Entry", replacing any Entry key the map already had. If either step throws
        // JSONException, the exception is only logged and the request is still sent.
        try {
            wrapper.addJsonEntity("Params", new JSONObject(GsonUtil.toJsonContent(map)));
            wrapper.getParamsJson().getJSONObject("Params").put("Entry", entry);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The body is the wrapper's JSON entities passed through getRequestJsonBody and labelled
        // as a UTF-8 form-urlencoded body.
        Call<ResponseBody> call = webService.ZFundVoucherAdd(
                RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                        WebServiceWrapper.getRequestJsonBody(wrapper.getRequestJsonEntities())));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // The reply can arrive after the view has detached; it is then dropped without
                    // any view callback.
                    if (getView() == null) {
                        return;
                    }
                    getView().showContent();
                    // Retrofit leaves body() null on a non-2xx reply, which is reported through
                    // submitFail. A parse error is only logged, after showContent has already run.
                    if (response.body() == null) {
                        getView().submitFail(response.message());
                        return;
                    }
                    ResponseEntity mResponse = WebServiceWrapper.getResponseEntity(response.body().string());
                    // Only the status "S" counts as success; any other status, null included, goes
                    // to submitFail with the server's error message.
                    if ("S".equals(mResponse.getStatus())) {
                        getView().submitSuccess();
                    } else {
                        getView().submitFail(mResponse.getErrorMsg());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable tx) {
                // Network errors and other failures of the call land here and are shown with the
                // throwable's message, unless the view has gone.
                if (getView() != null) {
                    getView().showError(tx.getMessage());
                }
            }
        });
    }
}
