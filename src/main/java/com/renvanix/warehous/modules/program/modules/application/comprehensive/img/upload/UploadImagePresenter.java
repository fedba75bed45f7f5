/*
 * Reports finished uploads to the server. uploadImage packs ftid, bucket, type, user and the
 * object id string into a RequestWrapper, turns it into a form-encoded body, and posts it through
 * the protocol's AddIMG call. The call runs asynchronously. Its callback maps status "S" to
 * submitSuccess, any other status to submitFail with the server's error message, and transport
 * failures to showError.
 */
package com.renvanix.warehous.modules.program.modules.application.comprehensive.img.upload;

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

public class UploadImagePresenter extends BasePresenter<UploadImageContract.View> implements UploadImageContract.Presenter{

     @Inject
     public UploadImagePresenter() {
     }

    @Override
    public void uploadImage(String ftid, String bucket, String type, String user, String objectid) {
        WebServiceProtocol wsp = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper param = new RequestWrapper();
        param.addEntity("ftid", ftid);
        param.addEntity("bucket", bucket);
        param.addEntity("type", type);
        param.addEntity("user", user);
        // The object ids go under the key objid. The activity passes its file names joined with
        // "|".
        param.addEntity("objid", objectid);
        // The wrapper's entities are rendered into one string body declared as UTF-8 form data.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                WebServiceWrapper.getRequestBody(param.getRequestEntities()));
        Call<ResponseBody> call = wsp.AddIMG(requestBody);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Any exception while reading or parsing the body is caught, printed and then
                // passed to showError with its message.
                try {
                    ResponseEntity result = WebServiceWrapper.getResponseEntity(response.body()
                            .string());
                    // The comparison starts from the literal, so a null status counts as a failure
                    // instead of throwing.
                    if ("S".equals(result.getStatus()))
                        getView().submitSuccess();
                    else
                        getView().submitFail(result.getErrorMsg());
                } catch (Exception e) {
                    e.printStackTrace();
                    if (getView() != null)
                        getView().showError(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                // A transport failure passes the throwable's message to the view, and no status is
                // read.
                getView().showError(throwable.getMessage());
            }
        });
    }
}
