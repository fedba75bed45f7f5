/*
 * Fetches the SaaS insurance settings for the splash screen. loadSaasInsure builds a JSON body
 * with type 1 and empty startNetwork and destNetwork, then sends it asynchronously through
 * SaasProtocol.GetInsureRate. The reply is unwrapped into a ResponseEntity; on the success code
 * its data is parsed into an InsureSetEntity for the view. Any other code, a transport failure or
 * an exception during handling ends in loadSaasInsureDataFail.
 */
package com.renvanix.warehous.modules.splash;

import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.saas.api.RetrofitWrapper;
import com.renvanix.warehous.modules.saas.api.SaasProtocol;
import com.renvanix.warehous.modules.saas.api.SaasResponseWrapper;
import com.renvanix.warehous.modules.saas.entity.InsureSetEntity;
import com.renvanix.warehous.modules.saas.entity.ResponseEntity;
import com.renvanix.warehous.utils.GsonUtil;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashPresenter extends BasePresenter<SplashContract.View> implements SplashContract.Presenter {

    @Inject
    public SplashPresenter() {
    }

    @Override
    public void loadSaasInsure() {
        SaasProtocol protocol = RetrofitWrapper.getInstance().create(SaasProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addJsonEntity("type", 1);
        requestWrapper.addJsonEntity("startNetwork", "");
        requestWrapper.addJsonEntity("destNetwork", "");
        // The JSON from RequestWrapper is sent with the media type "application/json-patch+json;
        // charset=utf-8".
        Call<ResponseBody> getInsureRate = protocol.GetInsureRate(RequestBody.create(MediaType.parse("application/json-patch+json; charset=utf-8"), requestWrapper.getRequestJsonEntities()));
        getInsureRate.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    getView().showContent();
                    // Retrofit gives a null body for non-2xx responses; the resulting exception
                    // lands in the catch below and reports failure.
                    String json = response.body().string();
                    ResponseEntity responseEntity = SaasResponseWrapper.getResponseEntity(json);
                    if (SaasResponseWrapper.MSG_CODE_SUCESS == responseEntity.getCode()) {
                        InsureSetEntity body = GsonUtil.parseJsonWithGson(responseEntity.getData(), InsureSetEntity.class);
                        getView().loadSaasInsureDataSucessful(body);
                    } else {
                        getView().loadSaasInsureDataFail();
                    }
                } catch (Exception e) {
                    // If reading or parsing throws, the exception is printed and failure is
                    // reported to the view.
                    e.printStackTrace();
                    if (getView() != null) getView().loadSaasInsureDataFail();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Called by Retrofit when the request could not complete, such as on a network
                // error.
                getView().loadSaasInsureDataFail();
            }
        });
    }

}
