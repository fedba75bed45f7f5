/*
 * Fetches one page of direct-delivery waybills and reports it to the attached view. loadDirectList
 * builds a JSON body from the time range and page it is given, plus the login's group name and
 * tenant id, and posts it through SaasProtocol. On a success code, the data's items are parsed
 * into SignEntity rows and sent to refreshSuccess when isRefresh is 1, otherwise to loadSuccess.
 * Other codes go to loadFaild, while empty bodies, read errors and transport failures go to
 * showError.
 */
package com.renvanix.warehous.modules.saas.modules.application.sign.signdirect;

import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.saas.api.RetrofitWrapper;
import com.renvanix.warehous.modules.saas.api.SaasProtocol;
import com.renvanix.warehous.modules.saas.api.SaasResponseWrapper;
import com.renvanix.warehous.modules.saas.entity.ResponseEntity;
import com.renvanix.warehous.modules.saas.entity.ResponseItemEntity;
import com.renvanix.warehous.modules.saas.entity.SignEntity;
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

public class SignDirectPresenter extends BasePresenter<SignDirectContract.View> implements SignDirectContract.Presenter {

    @Inject
    public SignDirectPresenter() {

    }

    @Override
    public void loadDirectList(Map<String, Object> param, int isRefresh) {
        SaasProtocol apiProtocol = RetrofitWrapper.getInstance().create(SaasProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addJsonEntity("startTime",param.get("startTime"));
        requestWrapper.addJsonEntity("endTime",param.get("endTime"));
        requestWrapper.addJsonEntity("pageIndex",param.get("pageIndex"));
        // network and signNetworks both carry the login's group name; signNetworks wraps it in a
        // one-element JSON array.
        requestWrapper.addJsonEntity("network", SassUserHepler.getInstance().getLogin().getT().getGroupName());
        requestWrapper.addJsonEntity("limit",SaasResponseWrapper.PAGE_LIMIT);
        requestWrapper.addJsonEntity("tenantId",SassUserHepler.getInstance().getLogin().getT().getTenantId());
        try {
            // If this throws, the stack trace is printed and the request is still sent, without
            // signNetworks.
            requestWrapper.addJsonEntity("signNetworks",new JSONArray(GsonUtil.toJsonContent(
                    new String[]{SassUserHepler.getInstance().getLogin().getT().getGroupName()})));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is sent as application/json-patch+json in UTF-8.
        Call<ResponseBody> call = apiProtocol.getShipOrderListByDirect
                (RequestBody.create(MediaType.parse("application/json-patch+json; charset=utf-8"),
                        requestWrapper.getRequestJsonEntities()));

        // enqueue runs the call asynchronously; on Android, Retrofit delivers the callbacks on the
        // main thread.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // The view may have been detached while the call was in flight, so the
                    // callback checks it before doing anything.
                    if (getView() == null) {
                        return;
                    }
                    // The loading state ends on every reply, before the outcome is known.
                    getView().showContent();
                    ResponseBody body = response.body();
                    if (body == null) {
                        getView().showError(response.message());
                        return;
                    }
                    // The stream can be read only once, and a read failure lands in the
                    // IOException handler below.
                    String data = body.string();
                    ResponseEntity responseEntity = SaasResponseWrapper.getResponseEntity(data);
                    if (SaasResponseWrapper.MSG_CODE_SUCESS == responseEntity.getCode()){
                        // The data's items field is itself a JSON string holding the row array, so
                        // it is parsed a second time.
                        String items =  GsonUtil.parseJsonWithGson(responseEntity.getData(),ResponseItemEntity.class).getItems();
                        List<SignEntity> list = GsonUtil.parseJsonArrayWithGson(items,SignEntity.class);
                        if (isRefresh == 1){
                            getView().refreshSuccess(list);
                        }else {
                            getView().loadSuccess(list);
                        }
                    }else {
                        getView().loadFaild(responseEntity.getMessage());
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                    // The view is checked again before it is used, because the catch can also run
                    // after it has been detached.
                    if (getView() != null) {
                        getView().showError(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getView() == null) {
                    return;
                }
                 getView().showError(t.getMessage());
            }
        });
    }
}
