/*
 * Sends the two requests behind the transport screens and reports each outcome to the attached
 * view. Both methods build the same envelope: caller identity from the logged-in user, app
 * version, API name and time. They nest a Params object inside it and post it through a Retrofit
 * service. The reply is read as a ResponseEntity, and its status decides between the success and
 * failure callbacks. loadListData reports through loadSuccess or loadFail; cancelOrder runs a
 * submit flow through showSubmitLoading, submitSuccess and submitFail. A view must be attached
 * before either call, because both read it while building the request.
 */
package com.renvanix.warehous.modules.program.modules.application.transportationmanage.transport;

import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.ReservationEntity;
import com.renvanix.warehous.modules.program.entity.ResponseEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.utils.AppUtils;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.GsonUtil;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransportPresenter extends BasePresenter<TransportContract.View> implements TransportContract.Presenter{

    @Inject
    public TransportPresenter(){

    }

    @Override
    public void loadListData(String startDate, String endDate,String logSite,String type) {
        WebServiceProtocol protocol = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper jsonEntity = new RequestWrapper();
        jsonEntity.addJsonEntity("UserName",UserHelpers.getInstance().getUser().getUserName());//接口调用人
        jsonEntity.addJsonEntity("UserID",UserHelpers.getInstance().getUser().getUserId());//接口调用人
        jsonEntity.addJsonEntity("RoleID",UserHelpers.getInstance().getUser().getRoleId());//接口调用人
        jsonEntity.addJsonEntity("Site",UserHelpers.getInstance().getUser().getLogSite());//接口调用人
        // getView() is dereferenced here, so calling this with no view attached throws before any
        // request is sent.
        jsonEntity.addJsonEntity("Ver", AppUtils.getVersion(getView().getContext()));//接口版本号
        jsonEntity.addJsonEntity("DeviceInfo","");//手机唯一标识；
        jsonEntity.addJsonEntity("ApiName", "FAPayList_FT");//接口名称
        jsonEntity.addJsonEntity("OperTime", DateUtil.getCurrentDate());//操作时间

        RequestWrapper params = new RequestWrapper();
        params.addJsonEntity("StartDate",startDate);
        params.addJsonEntity("EndDate",endDate);
        params.addJsonEntity("Site",logSite);
        params.addJsonEntity("Type",type);

        // The per-call fields live in their own wrapper and are added under the single key Params,
        // so they travel nested inside the envelope rather than merged into it.
        jsonEntity.addJsonEntity("Params", params.getParamsJson());//其他信息json
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper.getRequestJsonBody(jsonEntity.getRequestJsonEntities()));
        // enqueue returns at once. The view learns the result only through one of the two
        // callbacks below.
        protocol.PreOrderList(body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // showContent runs before the status is checked, so the loading state ends on
                    // success and on a server error alike.
                    getView().showContent();
                    // Status "S" means success; anything else goes to loadFail with the server
                    // message. A read or parse failure, including a missing body, also goes to loadFail.
                    String result = response.body().string();
                    ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(result);
                    if("S".equals(responseEntity.getStatus())){
                        // Results is parsed as a JSON array of ReservationEntity and passed to the
                        // view in full; any filtering is left to the view.
                        List<ReservationEntity> list = GsonUtil.parseJsonArrayWithGson(responseEntity.getResults(), ReservationEntity.class);
                        getView().loadSuccess(list);
                    }else{
                        getView().loadFail(responseEntity.getErrorMsg());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    if(getView() != null){
                        getView().loadFail(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // onFailure covers transport errors, where no reply exists. These go to showError
                // rather than loadFail, and TransportPopWindow's showError then forwards them to
                // loadFail.
                if(getView() != null){
                    getView().showError(t.getMessage());
                }
            }
        });
    }

    @Override
    public void cancelOrder(String orderId, String position) {
        // The submit loading state starts before the request is built, and showContent in
        // onResponse ends it.
        getView().showSubmitLoading();
        WebServiceProtocol protocol = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper jsonEntity = new RequestWrapper();
        jsonEntity.addJsonEntity("UserName",UserHelpers.getInstance().getUser().getUserName());//接口调用人
        jsonEntity.addJsonEntity("UserID",UserHelpers.getInstance().getUser().getUserId());//接口调用人
        jsonEntity.addJsonEntity("RoleID",UserHelpers.getInstance().getUser().getRoleId());//接口调用人
        jsonEntity.addJsonEntity("Site",UserHelpers.getInstance().getUser().getLogSite());//接口调用人
        jsonEntity.addJsonEntity("Ver", AppUtils.getVersion(getView().getContext()));//接口版本号
        jsonEntity.addJsonEntity("DeviceInfo","");//手机唯一标识；
        jsonEntity.addJsonEntity("ApiName", "PreOrderCheckByOrderId");//接口名称
        jsonEntity.addJsonEntity("OperTime", DateUtil.getCurrentDate());//操作时间

        RequestWrapper params = new RequestWrapper();
        params.addJsonEntity("OrderId",orderId);
        // Position is passed as the caller's string unchanged, and IsCancel is fixed at 1 on every
        // call.
        params.addJsonEntity("Position",position);
        params.addJsonEntity("IsCancel",1);
        jsonEntity.addJsonEntity("Params", params.getParamsJson());//其他信息json
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper.getRequestJsonBody(jsonEntity.getRequestJsonEntities()));
        protocol.PreOrderCheckByOrderId(body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    getView().showContent();
                    String result = response.body().string();
                    ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(result);
                    // The same status rule as the list request applies. "S" calls submitSuccess,
                    // any other status passes the server message to submitFail, and a read or
                    // parse failure passes the exception message.
                    if("S".equals(responseEntity.getStatus())){
                        getView().submitSuccess();
                    }else{
                        getView().submitFail(responseEntity.getErrorMsg());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    if(getView() != null){
                        getView().submitFail(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport failures go through showError, so submitFail is not called for them.
                if(getView() != null){
                    getView().showError(t.getMessage());
                }
            }
        });
    }
}
