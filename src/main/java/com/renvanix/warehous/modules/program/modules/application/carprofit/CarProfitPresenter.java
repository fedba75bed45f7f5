/*
 * Fetches the vehicle profit report for a date range and sites from the web service and passes the
 * rows to the attached view. loadData builds a form-encoded body and enqueues the call
 * asynchronously. On status "S" the results are parsed into CarProfitEntity rows and sent to
 * showData, followed by showContent. Any other status calls showLoadEmpty, and a read, parse or
 * network failure shows the net_error message.
 */
package com.renvanix.warehous.modules.program.modules.application.carprofit;

import com.renvanix.warehous.R;
import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.CarProfitEntity;
import com.renvanix.warehous.modules.program.entity.ResponseEntity;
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
 * Description :  车辆利润报表
 */
public class CarProfitPresenter extends BasePresenter<CarProfitContract.View> implements CarProfitContract.Presenter {

    @Inject
    public CarProfitPresenter() {
    }

    @Override
    public void loadData(String bdate, String edate, String bst, String est) {
        WebServiceProtocol webService = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        // The four keys are sent as given; empty bst or est strings are passed through, which the
        // view uses to mean all sites.
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addEntity("date1", bdate);
        requestWrapper.addEntity("date2", edate);
        requestWrapper.addEntity("bst", bst);
        requestWrapper.addEntity("est", est);
        // The body is declared as form-urlencoded UTF-8 text built by WebServiceWrapper from the
        // collected entities.
        Call call = webService.GetCarProfitReport(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                WebServiceWrapper.getRequestBody(requestWrapper.getRequestEntities())));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Any exception while reading or parsing is printed and shows the net_error
                // string.
                try {
                    ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                    // Only status "S" counts as success. showData runs before showContent so the
                    // table is filled when it becomes visible.
                    if ("S".equals(responseEntity.getStatus())) {
                        List<CarProfitEntity> list = GsonUtil.parseJsonArrayWithGson(responseEntity.getResults(), CarProfitEntity.class);
                        getView().showData(list);
                        getView().showContent();
                    } else {
                        getView().showLoadEmpty();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (getView() != null) getView().showError(getView().getContext().getString(R.string.net_error));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport failures show the same message as read or parse errors, so the user
                // sees one error for both.
                getView().showError(getView().getContext().getString(R.string.net_error));
            }
        });
    }
}
