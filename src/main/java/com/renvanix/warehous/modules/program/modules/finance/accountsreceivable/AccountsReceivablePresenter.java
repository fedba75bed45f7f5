/*
 * Loads accounts-receivable lists for the view: each load method builds a common request envelope
 * (user name, user ID, role, login site, app version, API name and current time) plus a nested
 * Params block of date range and site. It posts the envelope as a form-encoded body through
 * Retrofit and handles the reply asynchronously. A reply with status "S" has its results parsed
 * into entity lists for the view's success callback; any other status or any exception goes to
 * loadFail, and transport failures go to showError. Both methods re-check getView() inside
 * callbacks because the view may be gone by the time the reply arrives.
 */
package com.renvanix.warehous.modules.program.modules.finance.accountsreceivable;

import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.AccountsReceivableBillEntity;
import com.renvanix.warehous.modules.program.entity.AccountsReceivableCarEntity;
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

public class AccountsReceivablePresenter extends BasePresenter<AccountsReceivableContract.View> implements AccountsReceivableContract.Presenter {

    @Inject
    public AccountsReceivablePresenter() {
    }


    @Override
    public void loadBill(String startDate, String endDate, String site) {

        // A service proxy is obtained from the RetrofitWrapper singleton on every call rather than
        // kept in a field.
        WebServiceProtocol service = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);

        // Outer envelope; its "Site" is the logged-in user's site, separate from the site argument
        // placed in Params below.
        RequestWrapper rootRequestWrapper = new RequestWrapper();
        rootRequestWrapper.addJsonEntity("UserName", UserHelpers.getInstance().getUser().getUserName());
        rootRequestWrapper.addJsonEntity("UserID", UserHelpers.getInstance().getUser().getUserId());
        rootRequestWrapper.addJsonEntity("RoleID", UserHelpers.getInstance().getUser().getRoleId());
        rootRequestWrapper.addJsonEntity("Site", UserHelpers.getInstance().getUser().getLogSite());
        // Needs an attached view when loadBill is called, since the app version is read through
        // the view's Context.
        rootRequestWrapper.addJsonEntity("Ver", AppUtils.getVersion(getView().getContext()));
        rootRequestWrapper.addJsonEntity("DeviceInfo", "");
        rootRequestWrapper.addJsonEntity("ApiName", "FAEarnList_FT");
        rootRequestWrapper.addJsonEntity("OperTime", DateUtil.getCurrentDate());

        // The query arguments go in their own wrapper so they can be embedded as the single
        // "Params" entry of the envelope.
        RequestWrapper paramsRequest = new RequestWrapper();
        paramsRequest.addJsonEntity("StartDate", startDate);
        paramsRequest.addJsonEntity("EndDate", endDate);
        paramsRequest.addJsonEntity("Site", site);

        rootRequestWrapper.addJsonEntity("Params", paramsRequest.getParamsJson());

        // The envelope entries are turned into the request text by WebServiceWrapper and sent with
        // a UTF-8 form-urlencoded media type.
        RequestBody formBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper.getRequestJsonBody(rootRequestWrapper.getRequestJsonEntities()));
        Call<ResponseBody> call = service.FAEarnList_FT(formBody);
        // enqueue returns at once; onResponse or onFailure runs later, so the view can change
        // state in between.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> rawResponse) {

                // Any exception from reading or parsing the body is printed and reported to the
                // view through loadFail. That includes a null body(), which Retrofit returns for
                // non-2xx responses.
                try {

                    // With no view to update, the body is closed so the connection is released,
                    // and the result is dropped.
                    if (getView() == null) {
                        if (rawResponse.body() != null) {
                            rawResponse.body().close();
                        }
                        return;
                    }
                    // Called before parsing so the loading state ends whether the reply is a
                    // success, a server error or unparseable.
                    getView().showContent();

                    // string() reads the whole body and closes it.
                    String response = rawResponse.body().string();
                    ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response);

                    // The literal is compared first, so a null status falls to the error branch
                    // instead of throwing.
                    if ("S".equals(responseEntity.getStatus())) {
                        // Results are read as a JSON array of bill rows.
                        List<AccountsReceivableBillEntity> billEntities = GsonUtil.parseJsonArrayWithGson(responseEntity.getResults(), AccountsReceivableBillEntity.class);
                        getView().loadBillSuccess(billEntities);
                    } else {
                        getView().loadFail(responseEntity.getErrorMsg());
                    }

                } catch (Exception ex) {

                    ex.printStackTrace();
                    // Checked again here because the exception may have been thrown before or
                    // after the view went away.
                    if (getView() != null) {
                        getView().loadFail(ex.getMessage());
                    }
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

                if (getView() == null) {
                    return;
                }
                // Network or I/O failures use showError, a different view state from the loadFail
                // path used for server-reported errors.
                getView().showError(t.getMessage());
            }
        });

    }

    /**
     * Same envelope and flow as loadBill, but with ApiName "FAEarnList_Car", the FAEarnList_Car
     * endpoint, car entities and loadCarSuccess; envelope changes must be made in both methods.
     */
    @Override
    public void loadCar(String startDate, String endDate, String site) {
        WebServiceProtocol service = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);

        RequestWrapper rootRequestWrapper = new RequestWrapper();
        rootRequestWrapper.addJsonEntity("UserName", UserHelpers.getInstance().getUser().getUserName());
        rootRequestWrapper.addJsonEntity("UserID", UserHelpers.getInstance().getUser().getUserId());
        rootRequestWrapper.addJsonEntity("RoleID", UserHelpers.getInstance().getUser().getRoleId());
        rootRequestWrapper.addJsonEntity("Site", UserHelpers.getInstance().getUser().getLogSite());
        rootRequestWrapper.addJsonEntity("Ver", AppUtils.getVersion(getView().getContext()));
        rootRequestWrapper.addJsonEntity("DeviceInfo", "");
        rootRequestWrapper.addJsonEntity("ApiName", "FAEarnList_Car");
        rootRequestWrapper.addJsonEntity("OperTime", DateUtil.getCurrentDate());

        RequestWrapper paramsRequest = new RequestWrapper();
        paramsRequest.addJsonEntity("StartDate", startDate);
        paramsRequest.addJsonEntity("EndDate", endDate);
        paramsRequest.addJsonEntity("Site", site);

        rootRequestWrapper.addJsonEntity("Params", paramsRequest.getParamsJson());

        RequestBody formBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper.getRequestJsonBody(rootRequestWrapper.getRequestJsonEntities()));
        Call<ResponseBody> call = service.FAEarnList_Car(formBody);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> rawResponse) {

                try {

                    if (getView() == null) {
                        if (rawResponse.body() != null) {
                            rawResponse.body().close();
                        }
                        return;
                    }
                    getView().showContent();

                    String response = rawResponse.body().string();
                    ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response);

                    // Only status "S" leads to parsing; otherwise the server's error message is
                    // shown.
                    if ("S".equals(responseEntity.getStatus())) {
                        List<AccountsReceivableCarEntity> carEntities = GsonUtil.parseJsonArrayWithGson(responseEntity.getResults(), AccountsReceivableCarEntity.class);
                        getView().loadCarSuccess(carEntities);
                    } else {
                        getView().loadFail(responseEntity.getErrorMsg());
                    }

                } catch (Exception ex) {

                    ex.printStackTrace();
                    if (getView() != null) {
                        getView().loadFail(ex.getMessage());
                    }
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

                if (getView() == null) {
                    return;
                }
                getView().showError(t.getMessage());
            }
        });
    }

}
