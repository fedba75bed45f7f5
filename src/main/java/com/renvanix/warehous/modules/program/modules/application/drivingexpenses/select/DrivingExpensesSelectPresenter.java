/*
 * Queries driving-expense data from a web service for a date range and site, and hands the results
 * to the contract's view. Both loaders build keyed request entries that include the current user's
 * name, send them through a service proxy as a form-urlencoded body, and enqueue the call
 * asynchronously. Each response callback calls showContent, unwraps the response envelope and, on
 * status "S", parses the results into an entity list for the matching success method. Any other
 * status, or an exception while reading, goes to the matching fail method, and a transport failure
 * goes to showError. The two loaders share no state beyond the view returned by getView().
 */
package com.renvanix.warehous.modules.program.modules.application.drivingexpenses.select;

import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.DrivingExpensesBillEntity;
import com.renvanix.warehous.modules.program.entity.DrivingExpensesCarEntity;
import com.renvanix.warehous.modules.program.entity.ResponseEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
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
 * 行车费用查询详情
 */
public class DrivingExpensesSelectPresenter extends BasePresenter<DrivingExpensesSelectContract.View> implements DrivingExpensesSelectContract.Presenter {

    /**
     * Takes no arguments because each call fetches the service proxy and the current user when it
     * runs.
     */
    @Inject
    public DrivingExpensesSelectPresenter() {
    }

    /**
     * Fetches the bill list; the dates and site are forwarded exactly as given, with no validation
     * here.
     */
    @Override
    public void loadFTList(String startDate, String endDate, String site) {
        WebServiceProtocol webServiceProtocol = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);

        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addJsonEntity("StartDate", startDate);
        requestWrapper.addJsonEntity("EndDate", endDate);
        requestWrapper.addJsonEntity("Site", site);
        // getUser() is dereferenced directly, so a user must be stored in UserHelpers before this
        // runs.
        requestWrapper.addJsonEntity("UserName", UserHelpers.getInstance().getUser().getUserName());

        // The entries are turned into a body string that is sent with a form-urlencoded content
        // type; enqueue returns at once and the callbacks run later.
        webServiceProtocol.CarMoneySelectFTList(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                WebServiceWrapper.getRequestJsonBody(requestWrapper.getRequestJsonEntities())))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            // showContent runs before the body is read, so it is called for both
                            // success and failure; if there is no view, the exception here lands
                            // in the catch, where the null check stops it being used again.
                            getView().showContent();
                            // Retrofit leaves body() null for non-2xx responses, so those throw
                            // here and are reported through loadFtFail rather than showError.
                            ResponseEntity entity = WebServiceWrapper.getResponseEntity(response.body().string());
                            // Only the exact status "S" counts as success; any other value,
                            // including null, takes the else branch.
                            if ("S".equals(entity.getStatus())) {
                                List<DrivingExpensesBillEntity> list = GsonUtil.parseJsonArrayWithGson(entity.getResults(), DrivingExpensesBillEntity.class);
                                getView().loadFtSuccess(list);

                            } else {
                                getView().loadFtFail(entity.getErrorMsg());
                            }

                        } catch (Exception e) {
                            // The exception message is passed as the error text and may be null.
                            e.printStackTrace();
                            if (getView() != null)
                                getView().loadFtFail(e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Transport-level problems such as no connection or a timeout arrive here,
                        // separate from server-side rejections.
                        if (getView() != null)
                            getView().showError(t.getMessage());
                    }
                });
    }

    /**
     * Same flow as loadFTList, but it also sends Type, calls the car-list endpoint, parses car
     * entities and reports through loadCarSuccess and loadCarFail.
     */
    @Override
    public void loadCarList(String startDate, String endDate, String site, String type) {
        WebServiceProtocol webServiceProtocol = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);

        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addJsonEntity("StartDate", startDate);
        requestWrapper.addJsonEntity("EndDate", endDate);
        requestWrapper.addJsonEntity("Type", type);
        requestWrapper.addJsonEntity("Site", site);
        requestWrapper.addJsonEntity("UserName", UserHelpers.getInstance().getUser().getUserName());

        webServiceProtocol.CarMoneySelectCarList(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                WebServiceWrapper.getRequestJsonBody(requestWrapper.getRequestJsonEntities())))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            getView().showContent();
                            // As in loadFTList, a non-2xx response leaves body() null and is
                            // reported through loadCarFail.
                            ResponseEntity entity = WebServiceWrapper.getResponseEntity(response.body().string());
                            if ("S".equals(entity.getStatus())) {
                                List<DrivingExpensesCarEntity> list = GsonUtil.parseJsonArrayWithGson(entity.getResults(), DrivingExpensesCarEntity.class);
                                getView().loadCarSuccess(list);
                            } else {
                                getView().loadCarFail(entity.getErrorMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (getView() != null)
                                getView().loadCarFail(e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        if (getView() != null)
                            getView().showError(t.getMessage());
                    }
                });
    }


}
