/*
 * Loads and deletes driving-expense records through the web service for a DrivingExpensesContract
 * view. Each method puts its fields and the current user's name into a RequestWrapper, has
 * WebServiceWrapper turn them into a form-urlencoded body, and enqueues an asynchronous Retrofit
 * call. In the response callback the body is read into a ResponseEntity, and status "S" counts as
 * success. Listing first checks a permission and shows a message instead of calling the service
 * when it is missing. Deleting puts the view into a submit-loading state first. A transport
 * failure in either method goes to showError.
 */
package com.renvanix.warehous.modules.program.modules.application.drivingexpenses;

import com.renvanix.warehous.R;
import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.DrivingExpensesEntity;
import com.renvanix.warehous.modules.program.entity.ResponseEntity;
import com.renvanix.warehous.modules.program.local.Permissions;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.utils.GsonUtil;
import com.renvanix.warehous.utils.UIUtils;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DrivingExpensesPresenter extends BasePresenter<DrivingExpensesContract.View> implements DrivingExpensesContract.Presenter {

    @Inject
    public DrivingExpensesPresenter() {
    }

    @Override
    public void getDrivingExpensesList(String startDate, String endDate, String site) {
        Permissions permissions = new Permissions(getView().getContext());
        // When the permission is missing, no request is sent and the view's loading state is left
        // unchanged; only a toast-style message is shown.
        if (!(permissions.hasPermission(55003001L))) {
            UIUtils.showMsg(getView().getContext(), getView().getContext().getString(R.string.tips_no_permission));
            return;
        }
        WebServiceProtocol webServiceProtocol = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addJsonEntity("StartDate", startDate);
        requestWrapper.addJsonEntity("EndDate", endDate);
        // DateType is a fixed value; only the two dates and the site come from the caller.
        requestWrapper.addJsonEntity("DateType", "制单时间");
        requestWrapper.addJsonEntity("Site", site);
        requestWrapper.addJsonEntity("UserName", UserHelpers.getInstance().getUser().getUserName());
        // The entity set is rendered by WebServiceWrapper into the request text and sent as
        // form-urlencoded UTF-8, the same encoding the delete call uses.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper.getRequestJsonBody(requestWrapper.getRequestJsonEntities()));

        webServiceProtocol.CarMoneyList(requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    getView().showContent();
                    // Retrofit gives a null body for non-2xx HTTP codes, so string() throws here
                    // and the catch reports the failure through loadFail.
                    ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                    if ("S".equals(responseEntity.getStatus())) {
                        // The results field is parsed as a JSON array, giving one
                        // DrivingExpensesEntity per element.
                        List<DrivingExpensesEntity> list = GsonUtil.parseJsonArrayWithGson(responseEntity.getResults(), DrivingExpensesEntity.class);
                        getView().loadSuccess(list);
                    } else {
                        getView().loadFail(responseEntity.getErrorMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // If the view has detached, showContent above throws, and this check then
                    // drops the report instead of throwing again.
                    if (getView() != null) {
                        getView().loadFail(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network-level failures go to showError rather than loadFail, so the view can
                // tell a failed call apart from a rejected one.
                if (getView() != null) {
                    getView().showError(t.getMessage());
                }
            }
        });
    }

    @Override
    public void deleteItem(String billId, String carNo) { // 删除
        // The loading state opened here is closed by showContent in the response path.
        getView().showSubmitLoading();

        WebServiceProtocol webServiceProtocol = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addJsonEntity("UserName", UserHelpers.getInstance().getUser().getUserName());
        // The bill id is sent under the service's CMID key, together with the car number and the
        // user name.
        requestWrapper.addJsonEntity("CMID", billId);
        requestWrapper.addJsonEntity("CarNo", carNo);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper.getRequestJsonBody(requestWrapper.getRequestJsonEntities()));

        webServiceProtocol.CarMoneyDel(requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    getView().showContent();
                    ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                    if ("S".equals(responseEntity.getStatus())) {
                        // Only the success signal is sent; any list refresh after a delete is left
                        // to the view.
                        getView().submitSuccess();
                    } else {
                        getView().submitFail(responseEntity.getErrorMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (getView() != null) {
                        getView().submitFail(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getView() != null) {
                    getView().showError(t.getMessage());
                }
            }
        });
    }
}
