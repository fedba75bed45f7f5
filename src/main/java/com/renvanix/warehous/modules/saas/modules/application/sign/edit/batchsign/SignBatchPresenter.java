/*
 * Sends two kinds of batch sign submissions for shipping orders and reports the outcome to the
 * attached view. Each method combines values from the caller's data map with the logged-in
 * session's group name and tenant id and the current time. RequestWrapper turns them into a JSON
 * body, and the method enqueues an asynchronous Retrofit call. The view is checked for null before
 * sending and again in every callback, because it may detach while the request is in flight. A
 * response counts as success only when its parsed code equals SaasResponseWrapper.MSG_CODE_SUCESS.
 */
package com.renvanix.warehous.modules.saas.modules.application.sign.edit.batchsign;

import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.saas.api.RetrofitWrapper;
import com.renvanix.warehous.modules.saas.api.SaasProtocol;
import com.renvanix.warehous.modules.saas.api.SaasResponseWrapper;
import com.renvanix.warehous.modules.saas.entity.ResponseEntity;
import com.renvanix.warehous.modules.saas.local.SassUserHepler;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.GsonUtil;
import com.renvanix.warehous.utils.UIUtils;

import java.io.IOException;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds no fields of its own. The only state in play is the view kept by BasePresenter, so a view
 * must be attached before either submit method does anything.
 */
public class SignBatchPresenter extends BasePresenter<SignBatchContract.View> implements SignBatchContract.Presenter {

    @Inject
    public SignBatchPresenter() {

    }

    @Override
    public void submitDeliverySign(Map<String, Object> data) {
        // With no view attached, nothing is shown and no request is sent.
        if (getView() == null) {
            return;
        }

        // Loading is shown first. onResponse and onFailure both switch back to content, and
        // onFailure also shows the error message.
        getView().showSubmitLoading();
        SaasProtocol saasProtocol = RetrofitWrapper.getInstance().create(SaasProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addJsonEntity("cardNumber", data.get("cardNumber"));   //卡号
        // The network and tenant id come from the logged-in session, not from data.
        requestWrapper.addJsonEntity("network", SassUserHepler.getInstance().getLogin().getT().getGroupName()); //网点名称
        // The receipt date is the device's time at submission, not a value from the caller.
        requestWrapper.addJsonEntity("receiptDate", DateUtil.getCurrentTime());  //签收日期
        requestWrapper.addJsonEntity("remark", data.get("remark"));  //备注
        // shipOrders goes in as GsonUtil's serialized text, while fileList below is parsed back
        // into a JSONArray.
        requestWrapper.addJsonEntity("shipOrders", GsonUtil.toJsonContent(data.get("shipOrders")));   //托运单的jsonarray
        requestWrapper.addJsonEntity("signPersion", data.get("signPersion"));  //签收人
        requestWrapper.addJsonEntity("tenantId", SassUserHepler.getInstance().getLogin().getT().getTenantId()); //租户id

        try {
            // Round-trips the attachment list through Gson text into an org.json JSONArray. If
            // that text does not parse as an array, the exception is only printed, fileList is
            // left out and the request is still sent.
            requestWrapper.addJsonEntity("fileList", new org.json.JSONArray(GsonUtil.toJsonContent(data.get("fileList"))));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // enqueue returns at once, and the outcome arrives later in exactly one of the two
        // callbacks below.
        saasProtocol.shipOrderBatchDeliverySign(RequestBody.create(MediaType.parse("application/json-patch+json; charset=utf-8"),
                requestWrapper.getRequestJsonEntities()))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            // The view may have detached while the request was running; in that
                            // case nothing is touched.
                            if (getView() == null) {
                                return;
                            }
                            getView().showContent();
                            // Retrofit leaves body() null for a non-2xx status, so the HTTP status
                            // message is reported instead.
                            if (response.body() == null) {
                                getView().submitFail(response.message());
                                return;
                            }
                            // string() reads the whole body and can throw IOException, which the
                            // catch below turns into a submitFail.
                            ResponseEntity responseEntity = SaasResponseWrapper.getResponseEntity(response.body().string());
                            if (SaasResponseWrapper.MSG_CODE_SUCESS == responseEntity.getCode()) {
                                getView().submitSuccess();
                            } else {
                                getView().submitFail(responseEntity.getMessage());
                            }

                        } catch (IOException e) {
                            e.printStackTrace();
                            // A read failure is reported through the same submitFail path as a
                            // rejection by the server.
                            if (getView() != null) getView().submitFail(e.getMessage());
                        }
                    }


                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showContent();
                        // A transport failure produces only a toast. submitFail is not called
                        // here, so the view's own failure handling does not run.
                        UIUtils.showMsg(getView().getContext(), t.getMessage());
                    }
                });

    }

    /**
     * Builds the same body as submitDeliverySign plus a shipNo and a fixed shipType, and posts it
     * to a different endpoint. Loading, callbacks and error reporting behave the same way.
     */
    @Override
    public void submitDirectSign(Map<String, Object> data) {
        if (getView() == null) {
            return;
        }

        getView().showSubmitLoading();
        SaasProtocol saasProtocol = RetrofitWrapper.getInstance().create(SaasProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addJsonEntity("cardNumber", data.get("cardNumber"));   //卡号
        requestWrapper.addJsonEntity("network", SassUserHepler.getInstance().getLogin().getT().getGroupName()); //网点名称
        requestWrapper.addJsonEntity("receiptDate", DateUtil.getCurrentTime());  //签收日期
        requestWrapper.addJsonEntity("remark", data.get("remark"));  //备注
        requestWrapper.addJsonEntity("shipNo", data.get("shipNo"));  //托运单运单号
        // The sign type is the same literal on every call, and data cannot change it.
        requestWrapper.addJsonEntity("shipType", "正常签收"); //签收类型
        requestWrapper.addJsonEntity("signPersion", data.get("signPersion"));  //签收人
        requestWrapper.addJsonEntity("tenantId", SassUserHepler.getInstance().getLogin().getT().getTenantId()); //租户id
        requestWrapper.addJsonEntity("shipOrders", GsonUtil.toJsonContent(data.get("shipOrders")));
        try {
            // As in submitDeliverySign, a parse failure drops fileList without stopping the
            // request.
            requestWrapper.addJsonEntity("fileList", new org.json.JSONArray(GsonUtil.toJsonContent(data.get("fileList"))));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        saasProtocol.shipOrderBatchDirectSign(RequestBody.create(MediaType.parse("application/json-patch+json; charset=utf-8"),
                requestWrapper.getRequestJsonEntities()))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            if (getView() == null) {
                                return;
                            }
                            getView().showContent();
                            // A null body means a non-2xx status, and its HTTP message is passed
                            // to submitFail.
                            if (response.body() == null) {
                                getView().submitFail(response.message());
                                return;
                            }
                            ResponseEntity responseEntity = SaasResponseWrapper.getResponseEntity(response.body().string());
                            if (SaasResponseWrapper.MSG_CODE_SUCESS == responseEntity.getCode()) {
                                getView().submitSuccess();
                            } else {
                                getView().submitFail(responseEntity.getMessage());
                            }

                        } catch (IOException e) {
                            e.printStackTrace();
                            if (getView() != null) getView().submitFail(e.getMessage());
                        }
                    }


                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showContent();
                        // As in submitDeliverySign, a transport failure is shown as a toast only
                        // and submitFail is not called.
                        UIUtils.showMsg(getView().getContext(), t.getMessage());
                    }
                });

    }
}
