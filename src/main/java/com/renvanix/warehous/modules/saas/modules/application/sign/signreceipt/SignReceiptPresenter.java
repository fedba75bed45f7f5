/*
 * Fetches one page of waybills awaiting receipt signing. It posts a JSON body with the time range,
 * page, page size and the user's network, and reports to the view from Retrofit's asynchronous
 * callback. A success code is parsed into SignEntity items and sent to refreshSuccess or
 * loadSuccess depending on loadType; a server error code goes to loadFaild, and transport or read
 * failures go to showError.
 */
package com.renvanix.warehous.modules.saas.modules.application.sign.signreceipt;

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

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignReceiptPresenter extends BasePresenter<SignReceiptContract.View> implements SignReceiptContract.Presenter {

    @Inject
    public SignReceiptPresenter() {
        super();
    }

    @Override
    public void loadBackGetToSignList(String startTime, String endTime, final int pageIndex,final int loadType) {
        // The API proxy is created anew on every call.
        SaasProtocol api = RetrofitWrapper.getInstance().create(SaasProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addJsonEntity("startTime",startTime);
        requestWrapper.addJsonEntity("endTime",endTime);
        requestWrapper.addJsonEntity("pageIndex",pageIndex);
        requestWrapper.addJsonEntity("limit",SaasResponseWrapper.PAGE_LIMIT);
        try {
            // The networks array holds only the logged-in user's group name. If building the JSON
            // fails, the error is printed and the request goes out without networks.
            requestWrapper.addJsonEntity("networks",new JSONArray(GsonUtil.toJsonContent(new String[]{SassUserHepler.getInstance().getLogin().getT().getGroupName()})));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Call<ResponseBody> listCall = api.ShipOrderBackGetToSignList(
                RequestBody.create(MediaType.parse("application/json-patch+json; charset=utf-8"), requestWrapper.getRequestJsonEntities()));

        listCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // The view may have been detached before the response arrived; in that case
                    // the result is dropped.
                    if(getView() ==null)return;
                    // Content is shown before the result is checked so that the loading state ends
                    // on every path.
                    getView().showContent();
                    if (response.body() == null) { getView().showError(response.message()); return; }
                    ResponseEntity responseEntity = SaasResponseWrapper.getResponseEntity(response.body().string());
                    if (SaasResponseWrapper.MSG_CODE_SUCESS == responseEntity.getCode()){
                        // The payload is unwrapped in two steps: data becomes a
                        // ResponseItemEntity, and its items become the SignEntity list.
                        ResponseItemEntity itemEntity = GsonUtil.parseJsonWithGson(responseEntity.getData(), ResponseItemEntity.class);
                        List<SignEntity> signEntities = GsonUtil.parseJsonArrayWithGson(itemEntity.getItems(), SignEntity.class);
                        //1 为下拉刷新
                        if (loadType == 1){
                            getView().refreshSuccess(signEntities);
                        }else {
                            getView().loadSuccess(signEntities);
                        }
                    }else {
                        // Routing a server error to loadFaild also steps the view's page number
                        // back.
                        getView().loadFaild(responseEntity.getMessage());
                    }
                } catch (IOException e) {
                    // Reading the body can throw IOException, which is reported like a failed
                    // request.
                    e.printStackTrace();
                    getView().showError(e.getMessage());
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network and transport failures arrive here and, like read errors, are shown
                // through showError.
                if(getView() ==null)return;
                getView().showError(t.getMessage());
            }
        });
    }
}
