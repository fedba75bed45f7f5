/*
 * Posts one receipt sign to the web service. It builds a form-encoded body from the FTID, the
 * signer, the remark, a fixed sign type and the logged-in user's name. The view shows a loading
 * state, and HDQS is called asynchronously. A parsed status of "S" reports success, and any other
 * status forwards the server's error message. Parse errors and network failures reach showError,
 * but only while a view is attached.
 */
package com.renvanix.warehous.modules.program.modules.application.sign.edit.signreceiptsingle;

import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.ResponseEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignReceiptSinglePresenter extends BasePresenter<SignReceiptSingleConract.View> implements SignReceiptSingleConract.Presenter {

    @Inject
    public SignReceiptSinglePresenter() {
    }

    @Override
    public void pushHDSignSingle(String ftid, String qsman, String remak) {
        // Loading is shown before the request is built, so each later branch must replace it.
        getView().showSubmitLoading();
        WebServiceProtocol api = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);

        RequestWrapper wrapper = new RequestWrapper();
        wrapper.addEntity("ftid", ftid);
        wrapper.addEntity("qsman", qsman);
        wrapper.addEntity("remark", remak);
        // The sign type is a fixed value for this screen.
        wrapper.addEntity("qstype", "正常签收");
        // The server records the current user as the one who added the sign.
        wrapper.addEntity("addman", UserHelpers.getInstance().getUser().getUserName());

        // The entities are serialized by WebServiceWrapper and sent as a UTF-8 form body.
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper.getRequestBody(wrapper.getRequestEntities()));

        Call<ResponseBody> call = api.HDQS(body);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // For a non-2xx response, body() is null, so string() throws and the catch
                    // shows the error.
                    ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                    // showContent runs before the branch, so loading ends in both outcomes. If the
                    // view has detached, this call throws into the catch, which then skips
                    // showError.
                    getView().showContent();
                    if (responseEntity.getStatus().equals("S")) {
                        getView().submitSuccess();
                    } else {
                        getView().submitFail(responseEntity.getErrorMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (getView() != null) {
                        getView().showError(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A failure after the view detached is dropped.
                if (getView() == null){
                    return;
                }
                getView().showError(t.getMessage());
            }
        });
    }
}
