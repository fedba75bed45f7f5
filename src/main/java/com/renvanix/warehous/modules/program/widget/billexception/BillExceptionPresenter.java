/*
 * Presenter for the bill check. validateBill builds the same ExistsFTID envelope used elsewhere,
 * reading the app version from the attached view's context, and posts it asynchronously. In a
 * reply, status "S" sends the boolean to validateBillResult, while other statuses and any
 * exception send a message to validateBillFail. A network failure also goes to validateBillFail.
 * Each callback first returns if no view is attached, so a detached view receives nothing.
 */
package com.renvanix.warehous.modules.program.widget.billexception;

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

public class BillExceptionPresenter extends BasePresenter<BillExceptionContract.View> implements BillExceptionContract.Presenter {

    /**
     * The empty constructor lets Dagger create the presenter; the view is attached later through
     * attachView.
     */
    @Inject
    public BillExceptionPresenter() {
    }

    @Override
    public void validateBill(String ftid) {
        WebServiceProtocol service = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();

        requestWrapper.addJsonEntity("UserName", UserHelpers.getInstance().getUser().getUserName());
        requestWrapper.addJsonEntity("UserID", UserHelpers.getInstance().getUser().getUserId());
        requestWrapper.addJsonEntity("RoleID", UserHelpers.getInstance().getUser().getRoleId());
        requestWrapper.addJsonEntity("Site", UserHelpers.getInstance().getUser().getLogSite());
        // A view must be attached when validateBill is called, because the version lookup uses its
        // context.
        requestWrapper.addJsonEntity("Ver", AppUtils.getVersion(getView().getContext()));
        requestWrapper.addJsonEntity("DeviceInfo", "");
        requestWrapper.addJsonEntity("ApiName", "ExistsFTID");
        requestWrapper.addJsonEntity("OperTime", DateUtil.getCurrentDate());

        // FTID is wrapped separately and nested under "Params".
        RequestWrapper paramsWrapper = new RequestWrapper();
        paramsWrapper.addJsonEntity("FTID", ftid);
        requestWrapper.addJsonEntity("Params", paramsWrapper.getParamsJson());

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper.getRequestJsonBody(requestWrapper.getRequestJsonEntities()));
        Call<ResponseBody> call = service.ExistsFTID(requestBody);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The view can be detached before the reply arrives.
                if (getView() == null) return;
                try {
                    // showContent runs before parsing, so the view leaves its loading state on
                    // both success and error replies.
                    getView().showContent();
                    ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                    // Only status "S" reports a result; other statuses report the server's message.
                    if (responseEntity.getStatus().equals("S")) {
                        // The results must be a Boolean; a cast failure or a null body lands in
                        // the catch block.
                        boolean isExist = (boolean) responseEntity.getResults();
                        getView().validateBillResult(isExist);
                    } else {
                        getView().validateBillFail(responseEntity.getErrorMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Exception messages can be null, so the view may receive a null message.
                    getView().validateBillFail(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getView() == null) return;
                // Unlike onResponse, this path does not call showContent before reporting the
                // failure.
                getView().validateBillFail(t.getMessage());
            }
        });
    }
}
