/*
 * Fetches one order's detail from the web service and reports it to the attached view.
 * loadOrderDetail shows a loading state, then builds a JSON envelope of the current user's fields,
 * app version, API name and time, with the order ID nested under Params, and enqueues the call. On
 * a response, the callback restores content and parses the reply. Status "S" sends the parsed
 * ReservationDetailEntity to loadOrderDetailSuccess; any other status sends the server's error
 * message to loadFail. A transport failure goes to showError instead.
 */
package com.renvanix.warehous.modules.program.modules.application.transportationmanage.order.details;

import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.ReservationDetailEntity;
import com.renvanix.warehous.modules.program.entity.ResponseEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.utils.AppUtils;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.GsonUtil;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderDetailsPresenter extends BasePresenter<OrderDetailsContract.View> implements OrderDetailsContract.Presenter {


    @Inject
    public OrderDetailsPresenter() {
    }

    @Override
    public void loadOrderDetail(String orderId) {
        // getView() is used here without a check, so a view must be attached before this is
        // called.
        getView().showSubmitLoading();

        WebServiceProtocol webServiceProtocol = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);

        RequestWrapper requestWrapper = new RequestWrapper();
        // UserHelpers must hold a logged-in user, since these four entries each read from
        // getUser().
        requestWrapper.addJsonEntity("UserName", UserHelpers.getInstance().getUser().getUserName());
        requestWrapper.addJsonEntity("UserID", UserHelpers.getInstance().getUser().getUserId());
        requestWrapper.addJsonEntity("RoleID", UserHelpers.getInstance().getUser().getRoleId());
        requestWrapper.addJsonEntity("Site", UserHelpers.getInstance().getUser().getLogSite());
        requestWrapper.addJsonEntity("Ver", AppUtils.getVersion(getView().getContext()));
        requestWrapper.addJsonEntity("DeviceInfo", "");
        requestWrapper.addJsonEntity("ApiName", "OrderDetail");
        requestWrapper.addJsonEntity("OperTime", DateUtil.getCurrentDate());

        // The order ID goes in its own wrapper; that wrapper is serialised and added to the
        // envelope as the single Params entry.
        RequestWrapper params = new RequestWrapper();
        params.addJsonEntity("OrderId", orderId);

        requestWrapper.addJsonEntity("Params", params.getParamsJson());


        // WebServiceWrapper turns the envelope entries into the body text, which is sent with a
        // form-urlencoded UTF-8 media type.
        Call<ResponseBody> call = webServiceProtocol.OrderDetail(
                RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8")
                        , WebServiceWrapper.getRequestJsonBody(requestWrapper.getRequestJsonEntities())));

        // Runs the request in the background. On Android, Retrofit delivers these callbacks on the
        // main thread, so they can update views directly.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                // Any exception here, such as a missing body or a bad parse, is printed and goes to
                // loadFail, since showContent has already hidden the loading state.
                try {
                    getView().showContent();

                    ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());

                    // Only the exact status "S" counts as success. A null status throws and lands
                    // in the catch below.
                    if(responseEntity.getStatus().equals("S")){
                        // A null parse result is still passed on; the activity answers it with its
                        // net_error message.
                        ReservationDetailEntity reservationDetailEntity = GsonUtil.parseJsonWithGson(responseEntity.getResults(),ReservationDetailEntity.class);
                        getView().loadOrderDetailSuccess(reservationDetailEntity);
                    }else if(getView() != null){
                        getView().loadFail(responseEntity.getErrorMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if(getView() != null){
                        getView().loadFail(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Uses the base view's showError, not loadFail, and checks for a view first.
                if(getView() != null){
                    getView().showError(t.getMessage());
                }
            }
        });

    }
}
