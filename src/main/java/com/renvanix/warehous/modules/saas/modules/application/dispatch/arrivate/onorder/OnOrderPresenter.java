/*
 * Sends the fragment's requests to the SaaS API through Retrofit and turns the replies into view
 * calls. loadDestOnlineTransportOrder builds a JSON body from the parameter map and adds the page
 * size. It routes a successful reply to refreshSuccess or loadSuccess by the mode flag, a failure
 * code to loadFaild, and exceptions or network errors to showError.
 * submitTransportOrderArriveConfirm sends one transport number with the login's group name and
 * tenant id and reports back through submitSuccess or submitFail. Both requests are enqueued, so
 * replies arrive later, and each callback checks getView() for null before using it.
 */
package com.renvanix.warehous.modules.saas.modules.application.dispatch.arrivate.onorder;

import com.renvanix.warehous.R;
import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.saas.api.RetrofitWrapper;
import com.renvanix.warehous.modules.saas.api.SaasProtocol;
import com.renvanix.warehous.modules.saas.api.SaasResponseWrapper;
import com.renvanix.warehous.modules.saas.entity.ResponseEntity;
import com.renvanix.warehous.modules.saas.entity.ResponseItemEntity;
import com.renvanix.warehous.modules.saas.entity.TransportOrderEntity;
import com.renvanix.warehous.modules.saas.local.SassUserHepler;
import com.renvanix.warehous.utils.GsonUtil;
import com.renvanix.warehous.utils.UIUtils;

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

public class OnOrderPresenter extends BasePresenter<OnOrderContract.View> implements OnOrderContract.Presenter {

    @Inject
    public OnOrderPresenter() {

    }

    @Override
    public void loadDestOnlineTransportOrder(Map<String, Object> params, int loadMoreOrRefresh) {
        // Creates the SaasProtocol client from the shared RetrofitWrapper on every call.
        SaasProtocol protocol = RetrofitWrapper.getInstance().create(SaasProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addJsonEntity("startTime",params.get("startTime"));
        requestWrapper.addJsonEntity("endTime",params.get("endTime"));
        requestWrapper.addJsonEntity("pageIndex",params.get("pageIndex"));
        // The page size is fixed by PAGE_LIMIT; only pageIndex changes between calls.
        requestWrapper.addJsonEntity("limit",SaasResponseWrapper.PAGE_LIMIT);
        try {
            // Network arrays are sent only when present and non-empty. Gson writes the String[] as
            // JSON text and JSONArray parses it back, so the body holds a real array: a
            // one-element array N1 is sent as ["N1"], not as a quoted string.
            if (params.get("startNetworks") != null && ((String[]) params.get("startNetworks")).length > 0)
                requestWrapper.addJsonEntity("startNetworks",new JSONArray(GsonUtil.toJsonContent(params.get("startNetworks"))));
            if (params.get("destNewtworks") != null && ((String[]) params.get("destNewtworks")).length > 0)
                requestWrapper.addJsonEntity("destNewtworks",new JSONArray(GsonUtil.toJsonContent(params.get("destNewtworks"))));
        } catch (JSONException e) {
            // A JSONException skips any network fields not yet added, but the request is still
            // sent.
            e.printStackTrace();
        }
        

        // enqueue returns at once, and Retrofit on Android delivers the callbacks on the main
        // thread, where they touch the view.
        protocol.getDestOnlineTransportOrderList(RequestBody.create(MediaType.parse("application/json-patch+json; charset=utf-8"), requestWrapper.getRequestJsonEntities())).enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A view detached while the request ran receives nothing.
                    if (getView() == null) return;
                    getView().showContent();
                    // Reads the body as text and parses the response envelope; the page is nested
                    // under data, and the rows sit in items inside it.
                    ResponseEntity entity = SaasResponseWrapper.getResponseEntity(response.body().string());
                    if (SaasResponseWrapper.MSG_CODE_SUCESS == entity.getCode()) {
                        ResponseItemEntity item =  GsonUtil.parseJsonWithGson(entity.getData(),ResponseItemEntity.class);
                        List<TransportOrderEntity> list =  GsonUtil.parseJsonArrayWithGson(item.getItems(), TransportOrderEntity.class);
                        // Mode 1 is a refresh, which OnOrderFragment passes from initData and
                        // submitSuccess; any other value is a load-more page.
                        if(loadMoreOrRefresh == 1){
                            getView().refreshSuccess(list);
                        }else {
                            getView().loadSuccess(list);
                        }
                    } else {
                        // A non-success code reports the server message and leaves the lists
                        // untouched.
                        getView().loadFaild(entity.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure while reading or parsing goes to showError, which empties the
                    // fragment's shown list.
                    getView().showError(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getView() == null) return;
                // Transport errors, such as a lost connection, also go to showError.
                getView().showError(t.getMessage());
            }
        });
    }

    @Override
    public void submitTransportOrderArriveConfirm(String orderId) {
        // Checked before the loading state is shown, so no request is sent while the view is
        // detached.
        if (getView() == null) return;
        getView().showSubmitLoading();
        // The group name and tenant id are read from the current login at call time.
        RetrofitWrapper.getInstance().create(SaasProtocol.class).transportOrderArriveConfirm(orderId, SassUserHepler.getInstance().getLogin().getT().getGroupName(), SassUserHepler.getInstance().getLogin().getT().getTenantId()).enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (getView() == null) return;
                    getView().showContent();
                    ResponseEntity entity = SaasResponseWrapper.getResponseEntity(response.body().string());
                    // On success the fragment removes the row and reloads page 1.
                    if (SaasResponseWrapper.MSG_CODE_SUCESS == entity.getCode()) {
                        getView().submitSuccess();
                    } else {
                        getView().submitFail(entity.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (getView() != null) {
                        // Parse errors fall back to the generic failure string.
                        getView().submitFail(getView().getContext().getString(R.string.faild));
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getView() == null) return;
                // On a transport failure the loading state is cleared and a message is shown, but
                // submitFail is not called.
                getView().showContent();
                UIUtils.showMsg(getView().getContext(), getView().getContext().getString(R.string.faild));
            }
        });
    }

}
