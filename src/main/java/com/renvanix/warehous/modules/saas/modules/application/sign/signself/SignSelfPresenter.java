/*
 * Loads a page of the user's own sign records from the server and passes the outcome to the
 * attached view. It builds a JSON body from the caller's date range and page index, a fixed page
 * size, and the logged-in user's group name. It then enqueues the call asynchronously. The
 * callback checks that a view is still attached before each use, and it reports a missing body, a
 * non-success code, a read error or a network failure through different view methods.
 */
package com.renvanix.warehous.modules.saas.modules.application.sign.signself;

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

public class SignSelfPresenter extends BasePresenter<SignSelfContract.View>
        implements SignSelfContract.Presenter {

    @Inject
    public SignSelfPresenter() {
    }

    @Override
    public void loadSignSelfList(Map<String, Object> map, int loadType) {
        // A Retrofit service is created on every call, from the shared Retrofit instance.
        SaasProtocol selfSignProtocol = RetrofitWrapper.getInstance().create(SaasProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addJsonEntity("startTime", map.get("startTime"));
        requestWrapper.addJsonEntity("endTime", map.get("endTime"));
        // A key missing from the map yields null, and null is what the body gets for it.
        requestWrapper.addJsonEntity("pageIndex", map.get("pageIndex"));
        // The page size is fixed by SaasResponseWrapper, and callers cannot change it.
        requestWrapper.addJsonEntity("limit", SaasResponseWrapper.PAGE_LIMIT);
        try {
            // networks is a JSON array with one element, the logged-in user's group name. If
            // building the array throws JSONException, the key is left out and the request still
            // goes out.
            requestWrapper.addJsonEntity("networks", new JSONArray(GsonUtil.toJsonContent(new String[]{SassUserHepler.getInstance().getLogin().getT().getGroupName()})));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is sent with the json-patch+json media type in UTF-8, matching what the service
        // method takes.
        Call<ResponseBody> call = selfSignProtocol.getSelfSignShipOrderList(RequestBody.create(MediaType.parse("application/json-patch+json; charset=utf-8"), requestWrapper.getRequestJsonEntities()));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // The view may have detached while the request was running. In that case the
                    // result is dropped.
                    if (getView() == null) return;
                    // Retrofit leaves body() null for non-success HTTP statuses, so the HTTP
                    // status message is shown as the error.
                    if (response.body() == null) {
                        getView().showError(response.message());
                        return;
                    }
                    // The content state is shown before the payload is parsed, so a server-level
                    // failure below still leaves the content visible and only adds loadFaild.
                    getView().showContent();
                    ResponseEntity body = SaasResponseWrapper.getResponseEntity(response.body().string());
                    if (SaasResponseWrapper.MSG_CODE_SUCESS == body.getCode()) {
                        ResponseItemEntity items = GsonUtil.parseJsonWithGson(body.getData(), ResponseItemEntity.class);
                        // The paged wrapper's items are parsed into the entity list through
                        // GsonUtil, which builds List<SignEntity> elements as SignEntity objects.
                        List<SignEntity> signEntityList = GsonUtil.parseJsonArrayWithGson(items.getItems(), SignEntity.class);
                        //刷新
                        if (loadType == 1) {
                            getView().refreshSuccess(signEntityList);
                        } else {
                            getView().loadSuccess(signEntityList);
                        }
                    } else {
                        getView().loadFaild(body.getMessage());
                    }
                } catch (IOException e) {
                    // string() can throw while reading the body. The view is checked again because
                    // it may have detached in the meantime.
                    e.printStackTrace();
                    if (getView() != null) getView().showError(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A transport failure, such as a timeout or no connection, reaches here, and its
                // message goes to the view if one is still attached.
                if (getView() == null) return;
                getView().showError(t.getMessage());
            }
        });


    }


}
