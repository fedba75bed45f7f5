/*
 * Loads track records for one FTID. The id is sent as a form-encoded body through Retrofit's
 * asynchronous enqueue, and Retrofit on Android delivers the callbacks on the main thread. A
 * parsed status of "S" sends the decoded TrackEntity list to loadSuccess, and any other status
 * sends the error message to loadFaild. A network failure or any exception while reading the
 * response shows the net_error string instead.
 */
package com.renvanix.warehous.modules.program.modules.application.comprehensive.trajectory;

import com.renvanix.warehous.R;
import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.ResponseEntity;
import com.renvanix.warehous.modules.program.entity.TrackEntity;
import com.renvanix.warehous.utils.GsonUtil;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrajectoryPresenter extends BasePresenter<TrajectoryContract.View> implements TrajectoryContract.Presenter {

    @Inject
    public TrajectoryPresenter() {

    }

    @Override
    public void loadtFTTrackInfo(String FTID) {
        // Without an attached view, no request is sent at all.
        if (getView() == null) {
            return;
        } else {
            // The loading state is ended later by showContent once a response is parsed, or by
            // showError on failure.
            getView().showSubmitLoading();
        }
        WebServiceProtocol protocol = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        // The request carries a single entry, the FTID under the key "ftid".
        requestWrapper.addEntity("ftid", FTID);
        protocol.GetFTTrackInfo(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                WebServiceWrapper.getRequestBody(requestWrapper.getRequestEntities())))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            // The view can detach while the request is in flight, so it is checked
                            // again before any UI call.
                            if (getView() == null) {
                                return;
                            }
                            // response.body() is null for a non-2xx response; the resulting
                            // exception lands in the catch below and shows net_error.
                            ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                            // showContent runs before the status check, so the loading state is
                            // ended whether the result is success or failure.
                            getView().showContent();
                            // Only the exact string "S" counts as success; a null status throws
                            // and is reported as net_error.
                            if (responseEntity.getStatus().equals("S")) {
                                List<TrackEntity> list = GsonUtil.parseJsonArrayWithGson(responseEntity.getResults(), TrackEntity.class);
                                getView().loadSuccess(list);
                            } else {
                                getView().loadFaild(responseEntity.getErrorMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (getView() != null) {
                                // Any exception, including a JSON parse failure, shows the same
                                // message as a network failure.
                                getView().showError(getView().getContext().getString(R.string.net_error));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // The view may have detached by the time the failure arrives, so it is
                        // checked before use.
                        if (getView() != null) {
                            getView().showError(getView().getContext().getString(R.string.net_error));
                        }
                    }
                });
    }

}
