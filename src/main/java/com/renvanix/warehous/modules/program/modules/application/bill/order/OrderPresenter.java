/*
 * Sends the paged order-list query for OrderPopWindow and returns the result through
 * OrderContract.View. loadOrderList copies the date range, keyword and page index from the map,
 * adds the logged-in user's site and a fixed page size, and posts them as a JSON body. Retrofit's
 * enqueue runs the request asynchronously. The reply then goes to refreshSuccess or loadSuccess
 * depending on type, or to loadFaild or showError.
 */
package com.renvanix.warehous.modules.program.modules.application.bill.order;

import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.OrderEntity;
import com.renvanix.warehous.modules.program.entity.ResponseEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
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

public class OrderPresenter extends BasePresenter<OrderContract.View> implements OrderContract.Presenter {
    /**
     * Sent as pagesize with every request; the view's pageNum chooses which page.
     */
    private static final int PAGESIZE=20;
    @Inject
    public OrderPresenter() {

    }

    @Override
    public void loadOrderList(Map<String, Object> queryMap, final int type) {
        WebServiceProtocol api= RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper requestWrapper=new RequestWrapper();
        requestWrapper.addJsonEntity("date1", queryMap.get("date1"));
        requestWrapper.addJsonEntity("date2", queryMap.get("date2"));
        requestWrapper.addJsonEntity("keyword", queryMap.get("keyword"));
        requestWrapper.addJsonEntity("site", UserHelpers.getInstance().getUser().getLogSite());
        requestWrapper.addJsonEntity("pageindex", queryMap.get("pageindex"));
        requestWrapper.addJsonEntity("pagesize", PAGESIZE);
        api.GetOrderByKeyword_Page(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                WebServiceWrapper.getRequestJsonBody(requestWrapper.getRequestJsonEntities()))).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Returns quietly when the view has been detached while the request was in
                    // flight.
                    if (getView() == null) return;
                    getView().showContent();
                    if (response.body() == null || getView() == null) {
                        getView().showError(response.message());
                        return;
                    }
                    ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                    // Status "S" means success: the results are parsed into OrderEntity rows, and
                    // type 1 goes to refreshSuccess, any other type to loadSuccess. Any other
                    // status passes the server's error message to loadFaild.
                    if (responseEntity.getStatus().equals("S")) {
                        List<OrderEntity> list = GsonUtil.parseJsonArrayWithGson(responseEntity.getResults(), OrderEntity.class);
                        if (type == 1) {
                            getView().refreshSuccess(list);
                        } else {
                            getView().loadSuccess(list);
                        }
                    } else {
                        getView().loadFaild(responseEntity.getErrorMsg(), type);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (getView() != null) {
                        getView().loadFaild(e.getMessage(), type);
                    }
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getView() == null) return;
                // Transport failures call showError only, not loadFaild, so the view's rows and
                // pageNum stay as they were.
                getView().showError(t.getMessage());
            }
        });
    }

}
