/*
 * Sends a password change to the server and reports the outcome to the attached view.
 * submitPassWordInfo shows a loading state, builds a request holding UserName, UserPwd and NewPwd,
 * and enqueues UpdateUserPwd. The callback ends loading and then calls submitSuccess for status S,
 * submitFail otherwise, or showError if the call itself fails. Each step checks getView() first,
 * so a screen that has detached is skipped.
 */
package com.renvanix.warehous.modules.program.modules.person.password;

import com.renvanix.warehous.R;
import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.ResponseEntity;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SetPassWordPresenter extends BasePresenter<SetPassWordContract.View> implements SetPassWordContract.Presenter {

    @Inject
    public SetPassWordPresenter() {
    }

    @Override
    public void submitPassWordInfo(final String userName, final String userOldPsd, final String userNewPsd) {
        if (getView() == null) {
            return;
        }
        getView().showSubmitLoading();

        final WebServiceProtocol webServiceProtocol = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);

        RequestWrapper request = new RequestWrapper();
        request.addJsonEntity("UserName", userName);
        request.addJsonEntity("UserPwd", userOldPsd);
        request.addJsonEntity("NewPwd", userNewPsd);

        // WebServiceWrapper turns the collected entries into the body text, which is sent with a
        // form-urlencoded UTF-8 media type.
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper.getRequestJsonBody(request.getRequestJsonEntities()));

        webServiceProtocol.UpdateUserPwd(body).enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // If the screen left while the call was running, the body is closed so its
                    // connection is released.
                    if (getView() == null) {
                        if (response.body() != null) {
                            response.body().close();
                        }
                        return;
                    }
                    getView().showContent();

                    // For a non-success HTTP reply body() is null; the resulting exception lands
                    // in the catch block.
                    String responseBody = response.body().string();

                    ResponseEntity result = WebServiceWrapper.getResponseEntity(responseBody);

                    // Only the exact status S counts as success. A null status throws and is
                    // reported as a network error.
                    if (result.getStatus().equals("S")) {
                        getView().submitSuccess();
                    } else {
                        getView().submitFail(result.getErrorMsg());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    if (getView() != null) {
                        getView().submitFail(getView().getContext().getString(R.string.net_error));
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                if (getView() == null) {
                    return;
                }
                // Transport failures go to showError rather than submitFail, so the activity's
                // submitFail handler does not run for them.
                getView().showError(error.getMessage());
            }
        });
    }
}
