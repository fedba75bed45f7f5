/*
 * Requests one page of short-haul transport orders for the logged-in tenant and hands the parsed
 * list to the attached view. loadShortOrderList builds a JSON body from the caller's time range
 * and page index, plus the tenant and group name from the stored login. It posts that body through
 * the SaasProtocol Retrofit service and handles the reply asynchronously in the callback. The type
 * argument only decides which view method receives the list: 1 calls refreshSuccess, and any other
 * value calls loadSuccess.
 */
package com.renvanix.warehous.modules.saas.modules.application.shorts.record;

import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.saas.api.RetrofitWrapper;
import com.renvanix.warehous.modules.saas.api.SaasProtocol;
import com.renvanix.warehous.modules.saas.api.SaasResponseWrapper;
import com.renvanix.warehous.modules.saas.entity.ResponseEntity;
import com.renvanix.warehous.modules.saas.entity.ResponseItemEntity;
import com.renvanix.warehous.modules.saas.entity.SaasLoginEntity;
import com.renvanix.warehous.modules.saas.entity.TransportOrderEntity;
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

public class ShortRecordPresenter extends BasePresenter<ShortRecordContract.View> implements ShortRecordContract.Presenter {

    @Inject
    public ShortRecordPresenter() {
    }

    /**
     * Read once when the presenter is constructed, so this instance never sees a later change of
     * login; every request dereferences getT() on it.
     */
    SaasLoginEntity entity = SassUserHepler.getInstance().getLogin();

    @Override
    public void loadShortOrderList(Map<String, Object> condition, int type) {

        SaasProtocol saasProtocol = RetrofitWrapper.getInstance().create(SaasProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addJsonEntity("startTime", condition.get("startTime"));
        requestWrapper.addJsonEntity("endTime", condition.get("endTime"));
        requestWrapper.addJsonEntity("pageIndex", condition.get("pageIndex"));
        // The page size is fixed by SaasResponseWrapper.PAGE_LIMIT; only the page index comes from
        // the caller.
        requestWrapper.addJsonEntity("limit", SaasResponseWrapper.PAGE_LIMIT);
        requestWrapper.addJsonEntity("tenantId", entity.getT().getTenantId());
        requestWrapper.addJsonEntity("network", entity.getT().getGroupName());

        // Gson turns the one-element array into JSON text and org.json parses it back into a
        // JSONArray; if parsing throws, the trace is printed and the request still goes out
        // without the networks key.
        try {
            String[] networks = new String[1];
            networks[0] = entity.getT().getGroupName();

            String networksJson = GsonUtil.toJsonContent(networks);

            JSONArray networksArray = new JSONArray(networksJson);

            requestWrapper.addJsonEntity("networks", networksArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Call<ResponseBody> shortOrderList = saasProtocol.GetSendShortTansportOrderList(RequestBody.create(MediaType.parse("application/json-patch+json; charset=utf-8"), requestWrapper.getRequestJsonEntities()));
        shortOrderList.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {
                    // The view may be detached by the time the reply arrives, so nothing is
                    // touched without it.
                    if (getView() == null) {
                        return;
                    }
                    // The loading state is cleared before the body is inspected, so each outcome
                    // below starts from the content view.
                    getView().showContent();

                    if (response.body() == null) {
                        getView().showError(response.message());
                        return;
                    }
                    ResponseEntity responseEntity = SaasResponseWrapper.getResponseEntity(response.body().string());
                    if (SaasResponseWrapper.MSG_CODE_SUCESS == responseEntity.getCode()) {
                        // data is first parsed as a ResponseItemEntity, and its items value is
                        // then parsed as a list of TransportOrderEntity.
                        List<TransportOrderEntity> orderEntityList = GsonUtil.parseJsonArrayWithGson(GsonUtil.parseJsonWithGson(responseEntity.getData(), ResponseItemEntity.class).getItems(), TransportOrderEntity.class);
                        if (type == 1) {
                            getView().refreshSuccess(orderEntityList);
                        } else {
                            getView().loadSuccess(orderEntityList);
                        }
                    } else {
                        getView().loadFaild(responseEntity.getMessage());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    getView().showError(e.getMessage());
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
