/*
 * Fetches the loading-list rows and a single bill for the screen above. Each method builds a
 * form-encoded body from a one-key RequestWrapper and sends it asynchronously through a
 * WebServiceProtocol made by RetrofitWrapper. The reply is unwrapped into a ResponseEntity, where
 * status "S" means success and results carries the payload. The view may detach while a call is in
 * flight, so the callbacks check getView before using it.
 */
package com.renvanix.warehous.modules.program.modules.application.arrange.details;

import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.ResponseEntity;
import com.renvanix.warehous.modules.program.entity.SignEntity;
import com.renvanix.warehous.modules.program.entity.VehicleDetailsEntity;
import com.renvanix.warehous.utils.GsonUtil;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Description：装车清单
 */
public class ArrangeTrainDetailsPresenter extends BasePresenter<ArrangeTrainDetailsContract.View> implements ArrangeTrainDetailsContract.Presenter {

    /**
     * The empty constructor lets Dagger build the presenter; the view is supplied later through
     * attachView.
     */
    @Inject
    public ArrangeTrainDetailsPresenter() {
    }

    @Override
    public void loadSHList(String shid) {
        WebServiceProtocol protocol = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper mRequestWrapper = new RequestWrapper();
        // The shid is sent under the key "shid", and WebServiceWrapper turns the entries into a
        // form-urlencoded body.
        mRequestWrapper.addEntity("shid", shid);
        protocol.GetSHInfoEntryList(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper.getRequestBody(mRequestWrapper.getRequestEntities())))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // Retrofit returns a null body for non-2xx responses; then the error is
                        // shown instead.
                        if (response.body() != null) {
                            try {
                                // If the screen detached during the request, the reply is dropped.
                                if (getView() == null) return;
                                // Content is shown before parsing, so the loading state ends even
                                // when parsing fails.
                                getView().showContent();
                                // OkHttp lets a response body be read only once, so the text is
                                // kept in content.
                                String content = response.body().string();
                                ResponseEntity mResponseEntity = WebServiceWrapper.getResponseEntity(content);
                                // Any status other than "S" counts as failure: the empty state is
                                // shown and the server's error message is passed on.
                                if (mResponseEntity.getStatus().equals("S")) {
                                    // On success, results is parsed as a JSON array of
                                    // VehicleDetailsEntity rows.
                                    List<VehicleDetailsEntity> mList = GsonUtil.parseJsonArrayWithGson(mResponseEntity.getResults(), VehicleDetailsEntity.class);
                                    getView().requestListSuccess(mList);
                                } else {
                                    getView().showLoadEmpty();
                                    getView().requestListFail(mResponseEntity.getErrorMsg());
                                }
                            } catch (Exception e) {
                                // A read or parse error becomes requestListFail carrying the
                                // exception message.
                                e.printStackTrace();
                                if (getView() != null)
                                    getView().requestListFail(e.getMessage());
                            }
                        } else if (getView() != null) {
                            // For a reply without a body, the HTTP reason phrase is shown as an
                            // error.
                            getView().showError(response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // A network failure or cancelled call reaches the view as showError with
                        // the throwable's message.
                        if (getView() != null)
                            getView().showError(t.getMessage());
                    }
                });
    }

    @Override
    public void queryBillInfo(String ftid) {
        // The submit loading is shown before the request; the response handler calls showContent
        // first when the view is still attached.
        getView().showSubmitLoading();
        WebServiceProtocol protocol = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper mRequestWrapper = new RequestWrapper();
        mRequestWrapper.addEntity("ftid", ftid);
        protocol.GetFTInfo(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper.getRequestBody(mRequestWrapper.getRequestEntities())))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            if (getView() == null) return;
                            getView().showContent();
                            // Unlike loadSHList, a missing body is reported through loadBillFail,
                            // so the activity shows it as a message.
                            if (response.body() == null) {
                                getView().loadBillFail(response.message());
                                return;
                            }
                            String content = response.body().string();
                            ResponseEntity mResponseEntity = WebServiceWrapper.getResponseEntity(content);
                            // The constant comes first, so a null status is treated as a failure.
                            if ("S".equals(mResponseEntity.getStatus())) {
                                // results is serialized back to JSON and parsed as one SignEntity,
                                // so whatever form getResults holds becomes the entity.
                                SignEntity signEntity = GsonUtil.parseJsonWithGson(GsonUtil.toJsonContent(mResponseEntity.getResults()), SignEntity.class);
                                getView().loadBillInfoSuccess(signEntity);
                            } else {
                                getView().loadBillFail(mResponseEntity.getErrorMsg());
                            }
                        } catch (Exception e) {
                            // Exceptions here are printed, and the view receives no callback.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Transport failures go to showError rather than loadBillFail.
                        if (getView() != null)
                            getView().showError(t.getMessage());
                    }
                });
    }
}
