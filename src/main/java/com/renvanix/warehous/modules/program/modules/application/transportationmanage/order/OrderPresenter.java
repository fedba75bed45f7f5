/*
 * Sends the transport order requests for OrderFragment and turns the replies into view callbacks.
 * loadOrderList copies the fragment's query map into a request with a fixed page size. On a reply
 * with status S, it parses the results into OrderEntity objects and routes them by load type to
 * refreshSuccess or loadSuccess. deleteOrder wraps the order id in an envelope of the logged-in
 * user's details and reports success through deleteOrderSuccess. Both use enqueue, so answers
 * arrive later in the Retrofit callbacks, which look up the view through getView at that time.
 */
package com.renvanix.warehous.modules.program.modules.application.transportationmanage.order;

import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.OrderEntity;
import com.renvanix.warehous.modules.program.entity.ResponseEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.utils.AppUtils;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.GsonUtil;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 描述:运输单
 */

public class OrderPresenter extends BasePresenter<OrderContract.View> implements OrderContract.Presenter {

    @Inject
    public OrderPresenter() {
    }

    @Override
    public void loadOrderList(Map<String, Object> params, final int type) {
        // A service proxy is built on every call from the shared Retrofit wrapper.
        WebServiceProtocol protocol= RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper wrapper = new RequestWrapper();
        // Only these five keys are copied from params; any other entries in the map are not sent.
        wrapper.addJsonEntity("date1", params.get("date1"));
        wrapper.addJsonEntity("date2", params.get("date2"));
        wrapper.addJsonEntity("site", params.get("site"));
        wrapper.addJsonEntity("keyword", params.get("keyword"));
        wrapper.addJsonEntity("pageindex",  params.get("pageindex"));
        // Page size is fixed at 100 here; the fragment supplies only the page index.
        wrapper.addJsonEntity("pagesize",  100);
        // The JSON built from the entities is sent with a form-urlencoded media type in UTF-8.
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper.getRequestJsonBody(wrapper.getRequestJsonEntities()));
        protocol.GetOrderByKeyword_Page_DDGJ(body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    getView().showContent();
                    // A missing body goes to showError with the HTTP message rather than to
                    // loadFail.
                    if (response.body() != null && null!=getView()){
                        ResponseEntity responeEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                        // Status "S" marks success; any other status passes the server's error
                        // message and the load type to loadFail.
                        if (responeEntity.getStatus().equals("S")) {
                            List<OrderEntity> list = GsonUtil.parseJsonArrayWithGson(responeEntity.getResults(), OrderEntity.class);
                            // Type 1 replies replace the list through refreshSuccess; any other
                            // type appends through loadSuccess.
                            if (type == 1){
                                getView().refreshSuccess(list);
                            }else {
                                getView().loadSuccess(list);
                            }

                        } else {
                            getView().loadFail(responeEntity.getErrorMsg(), type);
                        }
                    }else {
                        getView().showError(response.message());
                    }
                }catch (Exception e){
                    // Errors from reading or parsing the body are reported as a load failure with
                    // the same type, if a view is still attached.
                    e.printStackTrace();
                    if (null != getView()) {
                        getView().loadFail(e.getMessage(), type);
                    }
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network failures go to showError instead of loadFail, so the list keeps its
                // current rows.
                if(null==getView()) return;
                getView().showError(t.getMessage());
            }
        });
    }

    @Override
    public void deleteOrder(String orderId) {
        // Shows the submit indicator before building the request; getView is also used below to
        // get the context for the version.
        getView().showSubmitLoading();
        WebServiceProtocol protocol= RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper wrapper = new RequestWrapper();
        // The outer envelope carries the user's name, id, role and site, the app version, the API
        // name and the current date as the operation time.
        wrapper.addJsonEntity("UserName", UserHelpers.getInstance().getUser().getUserName());
        wrapper.addJsonEntity("UserID", UserHelpers.getInstance().getUser().getUserId());
        wrapper.addJsonEntity("RoleID", UserHelpers.getInstance().getUser().getRoleId());
        wrapper.addJsonEntity("Site", UserHelpers.getInstance().getUser().getLogSite());
        wrapper.addJsonEntity("Ver", AppUtils.getVersion(getView().getContext()));
        wrapper.addJsonEntity("DeviceInfo", "");
        wrapper.addJsonEntity("ApiName", "OrderDel_DDGJ");
        wrapper.addJsonEntity("OperTime", DateUtil.getCurrentDate());
        // The order id travels in a separate wrapper, serialized by getParamsJson and stored under
        // Params.
        RequestWrapper paramsWrapper = new RequestWrapper();
        paramsWrapper.addJsonEntity("OrderId", orderId);
        wrapper.addJsonEntity("Params",paramsWrapper.getParamsJson());
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper.getRequestJsonBody(wrapper.getRequestJsonEntities()));
        protocol.OrderDel_DDGJ(body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Returns early when no view is attached any more.
                if(null==getView()) return;
                try {
                    ResponseEntity  result = WebServiceWrapper.getResponseEntity(response.body().string());
                    // Status "S" means the delete succeeded, which makes the fragment reload; any
                    // other status shows the server's message.
                    if (result.getStatus().equals("S")) {
                        getView().deleteOrderSuccess();
                    } else {
                        getView().showError(result.getErrorMsg());
                    }
                }catch (Exception e){
                    // A missing body or an unreadable reply ends up here and is shown as an error.
                    e.printStackTrace();
                    getView().showError(e.getMessage());
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if(null==getView()) return;
                getView().showError(t.getMessage());
            }
        });
    }

}
