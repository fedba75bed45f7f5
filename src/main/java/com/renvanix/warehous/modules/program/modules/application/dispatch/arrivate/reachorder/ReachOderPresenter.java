/*
 * Loads a list of arrived vehicle records for a date range and a status by posting a JSON envelope
 * to the GetFTListArrivedJson service. The envelope carries the signed-in user's identity from
 * UserHelpers, the app version, an API name and the current time, with the query fields nested as
 * Params. The reply is decoded into a ResponseEntity and pushed to the attached view. A
 * non-success status, a parse exception and a transport error all end in showLoadEmpty followed by
 * loadListFail.
 */
package com.renvanix.warehous.modules.program.modules.application.dispatch.arrivate.reachorder;

import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.ResponseEntity;
import com.renvanix.warehous.modules.program.entity.VehicleDetailsEntity;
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

public class ReachOderPresenter extends BasePresenter<ReachOderContract.View> implements ReachOderContract.Presenter {

    @Inject
    public ReachOderPresenter() {
    }

    @Override
    public void loadArriveList(String date1, String date2, String status) {

        // Without a view no request is sent, because the view supplies the Context for the version
        // lookup and receives the loading state.
        if (getView() == null) {
            return;
        }
        getView().showSubmitLoading();
        WebServiceProtocol request = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addJsonEntity("UserName", UserHelpers.getInstance().getUser().getUserName());
        requestWrapper.addJsonEntity("UserID", UserHelpers.getInstance().getUser().getUserId());
        requestWrapper.addJsonEntity("RoleID", UserHelpers.getInstance().getUser().getRoleId());
        requestWrapper.addJsonEntity("Site", UserHelpers.getInstance().getUser().getLogSite());
        requestWrapper.addJsonEntity("Ver", AppUtils.getVersion(getView().getContext()));
        requestWrapper.addJsonEntity("DeviceInfo", "");
        requestWrapper.addJsonEntity("ApiName", "GetGNoSerialNumberByUser");
        requestWrapper.addJsonEntity("OperTime", DateUtil.getCurrentDate());

        // Query filters go into a second wrapper whose JSON text becomes the outer Params entry,
        // so the server gets them nested inside the envelope.
        RequestWrapper sonwrapper =new RequestWrapper();
        sonwrapper.addJsonEntity("FTStatus", status);
        sonwrapper.addJsonEntity("StartDate", date1);
        sonwrapper.addJsonEntity("EndDate", date2);
        sonwrapper.addJsonEntity("Site", UserHelpers.getInstance().getUser().getLogSite());
        requestWrapper.addJsonEntity("Params",sonwrapper.getParamsJson());

        // 创建请求json格式
        String body = WebServiceWrapper.getRequestJsonBody(requestWrapper.getRequestJsonEntities());
        // The JSON text built above is sent as the request body with a form-urlencoded UTF-8
        // content type.
        Call<ResponseBody> oblist = request.GetFTListArrivedJson(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), body));
        oblist.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The callback runs after the request finishes; if the view was detached in the
                // meantime, the result is dropped.
                if (getView() == null) {
                    return;
                }
                getView().showContent();
                try {
                    // A response with no body makes body() null, so this line throws and the catch
                    // reports the exception text as a list failure.
                    ResponseEntity entity = WebServiceWrapper.getResponseEntity(response.body().string());
                    if (entity.getStatus().equals("S")) {
                        List<VehicleDetailsEntity> datas = GsonUtil.parseJsonArrayWithGson(entity.getResults(), VehicleDetailsEntity.class);
                        getView().loadListSuccess(datas);
                    }else {
                        getView().showLoadEmpty();
                        getView().loadListFail(entity.getErrorMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A parse or decode exception is reported like a failed status, with the
                    // exception's toString text as the message.
                    getView().showLoadEmpty();
                    getView().loadListFail(e.toString());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getView() == null) {
                    return;
                }
                // A transport failure gives the view the same sequence as a caught exception, with
                // showContent first as in onResponse.
                getView().showContent();
                getView().showLoadEmpty();
                getView().loadListFail(t.toString());
            }
        });

    }
}
