/*
 * Talks to the CRM service for the trial screen. sendMessage posts the phone as JSON to request a
 * verification code. submitTrialPrivacy posts the name, phone and code, along with fixed product
 * and source fields, DES-encrypted to the addClue endpoint. Both methods show the loading state
 * first, run the call asynchronously through Retrofit, parse the body into ResponseCrmEntity and
 * treat code 200 as success. Other codes go to the matching fail method with the server message. A
 * missing body, a parse error or a network failure goes to showError.
 */
package com.renvanix.warehous.modules.login.trialapplication;

import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.entity.ResponseCrmEntity;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.utils.DesUtil;
import com.renvanix.warehous.utils.GsonUtil;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrialApplicationPresenter extends BasePresenter<TrialApplicationContract.View> implements TrialApplicationContract.Presenter {

    @Inject
    public TrialApplicationPresenter() {
    }

    @Override
    public void submitTrialPrivacy(String name, String phone, String code) {
        // Loading is shown before the request; showContent is called only once a body arrives.
        getView().showSubmitLoading();
        WebServiceProtocol protocol = RetrofitWrapper.getInstance().createCrm(WebServiceProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addJsonEntity("sourceKey", "YOUR_SOURCE_KEY");
        requestWrapper.addJsonEntity("phone", phone);
        requestWrapper.addJsonEntity("code", code);
        // The name is sent under the concator key.
        requestWrapper.addJsonEntity("concator", name);
        requestWrapper.addJsonEntity("product", "TMS");
        requestWrapper.addJsonEntity("source", "ExampleApp(android)");
        // The JSON built by RequestWrapper is DES-encrypted by DesUtil with the given key and sent
        // as the addClue body with a form-urlencoded media type.
        Call<ResponseBody> call = protocol.addClue(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), DesUtil.encrypt(requestWrapper.getRequestJsonEntities(), "YOUR_KEY")));
        // enqueue returns at once and the callbacks run later, when the view may already be
        // detached; this is why the error paths check getView for null.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.body() != null) {
                    try {

                        // Loading is cleared before parsing, so it does not stay on screen if
                        // parsing throws.
                        getView().showContent();
                        ResponseCrmEntity responseEntity = GsonUtil.parseJsonWithGson(response.body().string(),
                                ResponseCrmEntity.class);

                        // Only code 200 counts as success; for any other code, the server's msg is
                        // passed to submitFail.
                        if (responseEntity.getCode() == 200) {
                            getView().submitSuccess();
                        } else {
                            getView().submitFail(responseEntity.getMsg());
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        if (getView() != null) {
                            getView().showError(e.getMessage());
                        }
                    }
                } else if (getView() != null) {
                    // Retrofit gives a null body for a non-2xx HTTP status, so the HTTP status
                    // message is shown instead.
                    getView().showError(response.message());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getView() != null) {
                    getView().showError(t.getMessage());
                }
            }
        });
    }

    @Override
    public void sendMessage(String mobile) {
        getView().showSubmitLoading();
        WebServiceProtocol protocol = RetrofitWrapper.getInstance().createCrm(WebServiceProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addJsonEntity("phone", mobile);
        // Unlike the submit request, this request is plain JSON and is not encrypted.
        Call<ResponseBody> call = protocol.captchaSend(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestWrapper.getRequestJsonEntities()));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.body() != null) {
                    try {

                        getView().showContent();
                        ResponseCrmEntity responseEntity = GsonUtil.parseJsonWithGson(response.body().string(),
                                ResponseCrmEntity.class);

                        // The same code-200 rule as for submit applies, routed to sendSuccess or
                        // sendFail.
                        if (responseEntity.getCode() == 200) {
                            getView().sendSuccess();
                        } else {
                            getView().sendFail(responseEntity.getMsg());
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        if (getView() != null) {
                            getView().showError(e.getMessage());
                        }
                    }
                } else if (getView() != null) {
                    getView().showError(response.message());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getView() != null) {
                    getView().showError(t.getMessage());
                }
            }
        });

    }
}
