/*
 * Sends the password change to the server through Retrofit without blocking the caller. It shows
 * the loading state first, then reads the response body into a ResponseEntity: the success code
 * leads to submitSuccess and any other code to submitFail with the server's message. Both
 * callbacks check that the view is still attached, because the screen can close before the request
 * finishes.
 */
package com.renvanix.warehous.modules.saas.modules.person.password;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.saas.api.RetrofitWrapper;
import com.renvanix.warehous.modules.saas.api.SaasProtocol;
import com.renvanix.warehous.modules.saas.api.SaasResponseWrapper;
import com.renvanix.warehous.modules.saas.entity.ResponseEntity;
import com.renvanix.warehous.utils.UIUtils;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SetPassWordPresenter extends BasePresenter<SetPassWordContract.View> implements SetPassWordContract.Presenter {

    @Inject
    public SetPassWordPresenter() {
    }

    @Override
    public void submitPassWordData(String oldPwb,String newPwd) {
        if (null == getView()) return;
        getView().showSubmitLoading();
        // updateUserPwd takes the new password first and the old one second, the reverse of this
        // method's parameters.
        Call<ResponseBody> call = RetrofitWrapper.getInstance().create(SaasProtocol.class).updateUserPwd(newPwd, oldPwb);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // If the view has detached, the response is dropped with no UI update.
                    if (null == getView()) return;
                    // Loading ends before parsing, so it is dismissed whichever branch follows.
                    getView().showContent();
                    // Retrofit gives a null body for non-2xx responses, so such replies fail here
                    // and end in the catch below as a network error.
                    String responseStr = response.body().string();
                    ResponseEntity responseEntity = SaasResponseWrapper.getResponseEntity(responseStr);
                    if (SaasResponseWrapper.MSG_CODE_SUCESS == responseEntity.getCode()) {
                        getView().submitSuccess();
                    } else {
                        getView().submitFail(responseEntity.getMessage());
                    }
                } catch (Exception e) {
                    // Any error while reading or parsing the reply reaches the user as the generic
                    // network-error message, not the server's text.
                    e.printStackTrace();
                    if (null != getView())
                        getView().submitFail(getView().getContext().getString(R.string.net_error));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A transport failure only ends loading and shows a toast; submitFail is not
                // called on this path.
                if (null != getView()) {
                    getView().showContent();
                    UIUtils.showMsg(getView().getContext(), getView().getContext().getString(R.string.net_error));
                }
            }
        });
    }
}
