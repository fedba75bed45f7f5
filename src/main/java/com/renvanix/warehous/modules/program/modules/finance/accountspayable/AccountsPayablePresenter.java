/*
 * Sends the two payable list requests and routes their results back to the view. Each load method
 * builds an envelope with the user's identity, app version, API name and current date, and nests
 * the filters inside it as a JSON string under Params. It then posts the envelope form-encoded
 * through Retrofit. A reply with status S is parsed into entity rows for the matching success
 * callback. Any other status, or a parse error, goes to loadFail, and a transport failure goes to
 * showError.
 */
package com.renvanix.warehous.modules.program.modules.finance.accountspayable;

import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.AccountsPayableBillEntity;
import com.renvanix.warehous.modules.program.entity.AccountsPayableCarEntity;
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

public class AccountsPayablePresenter extends BasePresenter<AccountsPayableContract.View> implements AccountsPayableContract.Presenter {

    /**
     * The no-argument injectable constructor lets Dagger create the presenter without
     * dependencies.
     */
    @Inject
    public AccountsPayablePresenter() {
    }

    @Override
    public void loadBill(String startDate, String endDate, String site) {

        //获取接口实例
        final WebServiceProtocol protocol = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper rw=new RequestWrapper();
        rw.addJsonEntity("UserName", UserHelpers.getInstance().getUser().getUserName());
        rw.addJsonEntity("UserID", UserHelpers.getInstance().getUser().getUserId());
        rw.addJsonEntity("RoleID", UserHelpers.getInstance().getUser().getRoleId());
        // The envelope's Site is always the login site, while the Site inside Params is the
        // caller's filter, so the two can differ.
        rw.addJsonEntity("Site", UserHelpers.getInstance().getUser().getLogSite());
        // getView() is not null-checked here, so a load must be started only while a view is
        // attached.
        rw.addJsonEntity("Ver", AppUtils.getVersion(getView().getContext()));
        rw.addJsonEntity("DeviceInfo", "");
        rw.addJsonEntity("ApiName", "FAPayList_FT");
        rw.addJsonEntity("OperTime", DateUtil.getCurrentDate());

        RequestWrapper params=new RequestWrapper();
        params.addJsonEntity("StartDate", startDate);
        params.addJsonEntity("EndDate", endDate);
        params.addJsonEntity("Site", site);
        // The filters are serialized to one JSON string and carried as a single envelope value.
        rw.addJsonEntity("Params", params.getParamsJson());

        // The JSON envelope is turned into the body by WebServiceWrapper and sent with a
        // form-urlencoded media type.
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper.getRequestJsonBody(rw.getRequestJsonEntities()));
        Call<ResponseBody> call = protocol.FAPayList_FT(body);
        // The request runs asynchronously, so the view may detach before a reply arrives. That is
        // why each callback checks getView().
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (getView()==null)return;
                    // Content is shown before parsing, so the loading state clears even when the
                    // reply then fails.
                    getView().showContent();
                    // Retrofit's body() is null for a non-2xx reply. The resulting exception is
                    // caught below and reported through loadFail.
                    ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                    // The constant comes first in the comparison, so a null status falls through
                    // to loadFail instead of throwing.
                    if ("S".equals(responseEntity.getStatus())) {
                        List<AccountsPayableBillEntity> list = GsonUtil.parseJsonArrayWithGson(responseEntity.getResults(), AccountsPayableBillEntity.class);
                        getView().loadBillSuccess(list);
                    } else {
                        getView().loadFail(responseEntity.getErrorMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (getView() != null) {
                        getView().loadFail(e.getMessage());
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

    /**
     * Mirrors loadBill, differing only in the API name, the protocol method and the row type
     * passed to loadCarSuccess.
     */
    @Override
    public void loadCar(String startDate, String endDate, String site) {

        //获取接口实例
        final WebServiceProtocol protocol = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper rw=new RequestWrapper();
        rw.addJsonEntity("UserName", UserHelpers.getInstance().getUser().getUserName());
        rw.addJsonEntity("UserID", UserHelpers.getInstance().getUser().getUserId());
        rw.addJsonEntity("RoleID", UserHelpers.getInstance().getUser().getRoleId());
        rw.addJsonEntity("Site", UserHelpers.getInstance().getUser().getLogSite());
        rw.addJsonEntity("Ver", AppUtils.getVersion(getView().getContext()));
        rw.addJsonEntity("DeviceInfo", "");
        rw.addJsonEntity("ApiName", "FAPayList_Car");
        rw.addJsonEntity("OperTime", DateUtil.getCurrentDate());

        RequestWrapper params=new RequestWrapper();
        params.addJsonEntity("StartDate", startDate);
        params.addJsonEntity("EndDate", endDate);
        params.addJsonEntity("Site", site);
        rw.addJsonEntity("Params", params.getParamsJson());

        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper.getRequestJsonBody(rw.getRequestJsonEntities()));
        Call<ResponseBody> call = protocol.FAPayList_Car(body);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (getView()==null)return;
                    getView().showContent();
                    ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                    if ("S".equals(responseEntity.getStatus())) {
                        List<AccountsPayableCarEntity> list = GsonUtil.parseJsonArrayWithGson(responseEntity.getResults(), AccountsPayableCarEntity.class);
                        getView().loadCarSuccess(list);
                    } else {
                        getView().loadFail(responseEntity.getErrorMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (getView() != null) {
                        getView().loadFail(e.getMessage());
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
