/*
 * Handles the server side of the arrived-order screen. It builds a JSON request for one page of
 * arrived transport orders and another request to cancel an arrival, and passes each outcome back
 * to the attached ReachContract.View. Both calls run through Retrofit's enqueue, and each response
 * callback first checks that a view is still attached. The only thing that tells refresh results
 * apart from next-page results is the refreshType the caller passes.
 */
package com.renvanix.warehous.modules.saas.modules.application.dispatch.arrivate.reach;

import com.renvanix.warehous.R;
import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.saas.api.RetrofitWrapper;
import com.renvanix.warehous.modules.saas.api.SaasProtocol;
import com.renvanix.warehous.modules.saas.api.SaasResponseWrapper;
import com.renvanix.warehous.modules.saas.entity.ResponseEntity;
import com.renvanix.warehous.modules.saas.entity.ResponseItemEntity;
import com.renvanix.warehous.modules.saas.entity.TransportOrderEntity;
import com.renvanix.warehous.utils.GsonUtil;
import com.renvanix.warehous.utils.UIUtils;

import java.util.List;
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

public class ReachPresenter extends BasePresenter<ReachContract.View> implements ReachContract.Presenter {

    @Inject
    public ReachPresenter() {
    }

    /**
     * Des: 获取已到车辆列表
     */
    @Override
    public void loadArrivedList(Map<String, Object> parme, final int refreshType) {
        // The body is built from parme, except limit, which always comes from
        // SaasResponseWrapper.PAGE_LIMIT.
        SaasProtocol protocol=RetrofitWrapper.getInstance().create(SaasProtocol.class);
        RequestWrapper wrapper=new RequestWrapper();
        wrapper.addJsonEntity("startTime", parme.get("startTime"));
        wrapper.addJsonEntity("endTime",parme.get("endTime"));
        wrapper.addJsonEntity("pageIndex",parme.get("pageIndex"));
        wrapper.addJsonEntity("limit",SaasResponseWrapper.PAGE_LIMIT);
        try {
            // Network arrays are sent only when present and non-empty. Each String[] is turned
            // into JSON text by GsonUtil and wrapped in a JSONArray. A JSONException skips the
            // rest of this block, but the request is still sent.
            if (parme.get("startNetworks")!=null&&((String[])parme.get("startNetworks")).length>0)
                wrapper.addJsonEntity("startNetworks",new JSONArray(GsonUtil.toJsonContent(parme.get("startNetworks"))));
            if (parme.get("destNewtworks")!=null&&((String[])parme.get("destNewtworks")).length>0)
                wrapper.addJsonEntity("destNewtworks",new JSONArray(GsonUtil.toJsonContent(parme.get("destNewtworks"))));
        }catch (JSONException e){
            e.printStackTrace();
        }
        // The JSON body is sent with the application/json-patch+json media type in UTF-8.
        Call<ResponseBody> call=protocol.getArrivedTransportOrderList(RequestBody.create(MediaType.parse("application/json-patch+json; charset=utf-8"), wrapper.getRequestJsonEntities()));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A response that arrives after the view has detached is dropped.
                    if (getView()==null)
                        return;
                    getView().showContent();
                    ResponseEntity responseEntity= SaasResponseWrapper.getResponseEntity(response.body().string());
                    // Only a code of 10000 is passed on to the view as data. Other codes go to
                    // loadFaild; parse exceptions go to showError.
                    if (SaasResponseWrapper.MSG_CODE_SUCESS==responseEntity.getCode()) {
                        // data holds a ResponseItemEntity whose items are the orders of this page.
                        ResponseItemEntity item= GsonUtil.parseJsonWithGson(responseEntity.getData(), ResponseItemEntity.class);
                        List<TransportOrderEntity> dataList= GsonUtil.parseJsonArrayWithGson(item.getItems(),TransportOrderEntity.class);
                        // refreshType 1 replaces the list; any other value appends to it.
                        if (refreshType==1)
                            getView().refreshSuccess(dataList);
                        else
                            getView().loadSuccess(dataList);

                    } else
                        getView().loadFaild(responseEntity.getMessage());
                }catch (Exception e){
                    e.printStackTrace();
                    // A missing body or a parse error ends here and is reported through showError.
                    getView().showError(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getView()==null)
                    return;
                // A transport failure is reported the same way as a parse error.
                getView().showError(t.getMessage());
            }
        });
    }


    @Override
    public void submitCanceArrived(String transportNo){
        // getView is used here without a null check, so an attached view is a precondition of this
        // call.
        getView().showSubmitLoading();
        SaasProtocol protocol=RetrofitWrapper.getInstance().create(SaasProtocol.class);
        // The request body is empty, and the transport number is passed as a separate argument of
        // the protocol call.
        Call<ResponseBody> call=protocol
                .canceSpecialTransportArrived(
                        RequestBody.create(MediaType.parse("application/json-patch+json; charset=utf-8"),""),
                        transportNo
                );

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (getView()==null)
                        return;
                    getView().showContent();
                    ResponseEntity responseEntity=SaasResponseWrapper.getResponseEntity(response.body().string());
                    // On any other code, the server's message is passed to submitFail.
                    if (SaasResponseWrapper.MSG_CODE_SUCESS==responseEntity.getCode())
                        getView().submitSuccess();
                    else
                        getView().submitFail(responseEntity.getMessage());

                }catch (Exception e){
                    e.printStackTrace();
                    // An exception is reported with the generic failure string rather than the
                    // exception message.
                    getView().submitFail(getView().getContext().getString(R.string.faild));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getView()==null)
                    return;
                // On a network failure submitFail is not called. The content state is restored and
                // a generic failure message is shown instead.
                getView().showContent();
                UIUtils.showMsg(getView().getContext(),getView().getContext().getString(R.string.faild));
            }
        });
    }

}
