/*
 * Builds a JSON upload request from the logged-in user's network, the order number, the file type
 * and the encoded files, then sends it asynchronously through Retrofit. Each callback checks that
 * the view is still attached before showing the content, a result or an error.
 */
package com.renvanix.warehous.modules.saas.modules.application.comprehensive.img.upload;

import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.saas.api.RetrofitWrapper;
import com.renvanix.warehous.modules.saas.api.SaasProtocol;
import com.renvanix.warehous.modules.saas.api.SaasResponseWrapper;
import com.renvanix.warehous.modules.saas.entity.ResponseEntity;
import com.renvanix.warehous.modules.saas.entity.UploadFileEntity;
import com.renvanix.warehous.modules.saas.local.SassUserHepler;
import com.renvanix.warehous.utils.GsonUtil;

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

public class UploadImagePresenter extends BasePresenter<UploadImageContract.View> implements UploadImageContract.Presenter {

    @Inject
    public UploadImagePresenter() {

    }

    @Override
    public void upLoadImage(String orderNo, String fileType, List<UploadFileEntity> uploadBase64Data) {
        // Loading is shown before the request is built, and it is cleared only in onResponse or
        // replaced by an error in onFailure.
        getView().showSubmitLoading();
        SaasProtocol api = RetrofitWrapper.getInstance()
                .create(SaasProtocol.class);

        RequestWrapper requestData = new RequestWrapper();
        // Assumes a user with user info is held by SassUserHepler; otherwise this chain fails
        // before any request is sent.
        requestData.addJsonEntity("netWorkId", SassUserHepler.getInstance().getUser().getUserInfo().getNetworkId());
        requestData.addJsonEntity("netWork", SassUserHepler.getInstance().getUser().getUserInfo().getNetworkName());
        requestData.addJsonEntity("orderNo", orderNo);
        // orderType is always sent as 1.
        requestData.addJsonEntity("orderType", 1);
        requestData.addJsonEntity("fileType", fileType);
        try {
            // The list is turned into Gson text and parsed back into a JSONArray, so fileList is
            // nested as an array rather than a quoted string; on JSONException the field is left
            // out and the request is still sent.
            JSONArray piArray = new JSONArray(GsonUtil.toJsonContent(uploadBase64Data));
            requestData.addJsonEntity("fileList", piArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json-patch+json; charset=utf-8")
                ,requestData.getRequestJsonEntities());
        // enqueue runs the call off the calling thread and delivers both callbacks later, possibly
        // after the view has been detached.
        Call<ResponseBody> call = api.BatchUploadShipOrderImages(body);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (null == getView()) return;
                    getView().showContent();
                    // A null or unreadable body throws here, and the catch below turns that into
                    // submitFail with the exception message.
                    ResponseEntity result = SaasResponseWrapper.getResponseEntity(response.body().string());
                    if (SaasResponseWrapper.MSG_CODE_SUCESS == result.getCode()) {
                        getView().uploadSuccess();
                    } else {
                        // Server-side failures go straight to submitFail with the server's
                        // message, not through uploadFail.
                        getView().submitFail(result.getMessage());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    if (null != getView()) getView().submitFail(e.getMessage());
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (null == getView()) return;
                // A transport failure shows the error state instead of a submit failure.
                getView().showError(t.getMessage());
            }
        });
    }
}
