/*
 * Turns the activity's query map into a JSON request, adds the page limit and the login network
 * and tenant, posts it through Retrofit asynchronously and parses the reply envelope. Results
 * reach the view through refreshSuccess or loadSuccess by state, server error codes through
 * loadFaild, and transport or read failures through showError.
 */
package com.renvanix.warehous.modules.saas.modules.application.signrecord;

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

public class SignRecordPresenter extends BasePresenter<SignRecordContract.View> implements SignRecordContract.Presenter {

    @Inject
    public SignRecordPresenter() {
    }

    @Override
    public void loadSignList(Map<String, Object> params, int state) {
        // A service instance is created from the shared Retrofit wrapper on each request.
        final SaasProtocol billListProtocol = RetrofitWrapper.getInstance().create(SaasProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        // These keys must match the ones refreshOrLoadData puts in the map.
        requestWrapper.addJsonEntity("endTime", params.get("endTime"));
        requestWrapper.addJsonEntity("startTime", params.get("startTime"));
        requestWrapper.addJsonEntity("pageIndex", params.get("pageIndex"));
        requestWrapper.addJsonEntity("limit", SaasResponseWrapper.PAGE_LIMIT);
        // network is always the login group, separate from the signNetworks filter the user picks.
        requestWrapper.addJsonEntity("network", SassUserHepler.getInstance().getLogin().getT().getGroupName());
        requestWrapper.addJsonEntity("tenantId", SassUserHepler.getInstance().getLogin().getT().getTenantId());
        try {
            // The array is serialized by Gson and reparsed into a JSONArray so it is sent as a
            // JSON array rather than as a string; on a JSONException the field is left out.
            requestWrapper.addJsonEntity("signNetworks", new JSONArray(GsonUtil.toJsonContent(params.get("signNetworks"))));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The body is the collected JSON sent with the json-patch+json media type.
        Call<ResponseBody> call = billListProtocol.pageShipOrderSignList(RequestBody.create(MediaType.parse("application/json-patch+json; charset=utf-8"), requestWrapper.getRequestJsonEntities()));

        // enqueue runs the call off the caller's thread; on Android, Retrofit hands the callbacks
        // back on the main thread by default.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // The view may have detached while the call was running, so nothing is
                    // delivered then.
                    if (getView() == null) return;
                    // Content is shown before the outcome is known, which ends the loading state
                    // for every result path.
                    getView().showContent();
                    // Retrofit leaves body null for non-successful HTTP responses, so the HTTP
                    // message is reported instead.
                    if (response.body() == null) {
                        getView().showError(response.message());
                        return;
                    }
                    ResponseEntity responseEntity = SaasResponseWrapper
                            .getResponseEntity(response.body().string());
                    // data is parsed into the page wrapper first, then its items into the sign
                    // entity list.
                    if (SaasResponseWrapper.MSG_CODE_SUCESS == responseEntity.getCode()) {
                        ResponseItemEntity items = GsonUtil.parseJsonWithGson(responseEntity.getData(), ResponseItemEntity.class);
                        List<SignEntity> dataList = GsonUtil.parseJsonArrayWithGson(items.getItems(), SignEntity.class);
                        // State 1 means refresh; any other state is treated as a load more.
                        if (state == 1)
                            getView().refreshSuccess(dataList);
                        else
                            getView().loadSuccess(dataList);
                    } else
                        getView().loadFaild(responseEntity.getMessage());
                } catch (IOException e) {
                    // If the body cannot be read, the trace is logged and the error goes to
                    // showError.
                    e.printStackTrace();
                    if (getView() != null) getView().showError(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport failures go to showError, where the activity rolls pageNum back.
                if (getView() == null) return;
                getView().showError(t.getMessage());
            }
        });
    }
}
