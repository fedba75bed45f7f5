/*
 * Sends the warehouse-entry check for one order and reports the outcome to the view. checkPreOrder
 * builds a JSON envelope of user, app and call details, with the order id and position nested
 * under Params, and posts it asynchronously. A status of "S" maps to submitSuccess and any other
 * status to submitFail; network failures go to showError.
 */
package com.renvanix.warehous.modules.program.modules.application.transportationmanage.warehousein.confirm;

import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.ResponseEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.utils.AppUtils;
import com.renvanix.warehous.utils.DateUtil;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class  WarehouseInConfirmPresenter extends BasePresenter<WarehouseInConfirmContract.View> implements WarehouseInConfirmContract.Presenter {

    @Inject
    public WarehouseInConfirmPresenter() {
    }

    @Override
    public void checkPreOrder(String orderId,String position) {
        WebServiceProtocol service = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper wrapper = new RequestWrapper();
        wrapper.addJsonEntity("UserName", UserHelpers.getInstance().getUser().getUserName());
        wrapper.addJsonEntity("UserID",UserHelpers.getInstance().getUser().getUserId());
        wrapper.addJsonEntity("RoleID", UserHelpers.getInstance().getUser().getRoleId());
        wrapper.addJsonEntity("Site", UserHelpers.getInstance().getUser().getLogSite());
        // The view must be attached at this point, because the app version is read through the
        // view's context.
        wrapper.addJsonEntity("Ver", AppUtils.getVersion(getView().getContext()));
        wrapper.addJsonEntity("DeviceInfo", "");
        wrapper.addJsonEntity("ApiName", "PreOrderCheckByOrderId");
        wrapper.addJsonEntity("OperTime", DateUtil.getCurrentDate());

        RequestWrapper params = new RequestWrapper();
        params.addJsonEntity("OrderId",orderId);
        params.addJsonEntity("Position", position);
        // The inner parameters are serialized on their own and stored as a single value of the
        // outer envelope.
        wrapper.addJsonEntity("Params",params.getParamsJson());
        // The envelope's JSON text is sent with a form-urlencoded content type. enqueue returns at
        // once, and the callbacks below run later.
        service.PreOrderCheckByOrderId(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),WebServiceWrapper.getRequestJsonBody(wrapper.getRequestJsonEntities()))).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // The loading state is cleared before parsing, so the view leaves it whatever
                    // the status turns out to be.
                    getView().showContent();
                    ResponseEntity entity = WebServiceWrapper.getResponseEntity(response.body().string());
                    // Only the exact status "S" counts as success; any other value, including
                    // null, reports the server's error message.
                    if ("S".equals(entity.getStatus())) {
                        getView().submitSuccess();
                    } else {
                        getView().submitFail(entity.getErrorMsg());
                    }
                } catch (Exception e) {
                    // A missing body or a parse error is printed and reported to the view through
                    // submitFail.
                    e.printStackTrace();
                    if (getView() != null)
                        getView().submitFail(e.getMessage());
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport failures such as a lost connection go to showError rather than
                // submitFail, and are dropped once the view is detached.
                if (getView() != null)
                    getView().showError(t.getMessage());
            }
        });
    }
}
