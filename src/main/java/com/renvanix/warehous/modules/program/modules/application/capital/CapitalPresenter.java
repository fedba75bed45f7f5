/*
 * Fetches capital reports and dictionary entries and cancels fund vouchers through Retrofit
 * web-service calls, passing the outcomes to the attached CapitalContract.View. Each method fills
 * a RequestWrapper, encodes it as a form-urlencoded body and enqueues the call. The callback then
 * reads a ResponseEntity, where status "S" means success, and Gson parses the results into entity
 * lists. loadData and loadDictionary send flat key-value fields. loadTotalData and
 * deleteFundVoucher send an envelope made of the session user's details, app version, API name and
 * time, with the call-specific fields nested as Params. Most methods read getView() before
 * sending, so a view must be attached when they are called.
 */
package com.renvanix.warehous.modules.program.modules.application.capital;

import com.renvanix.warehous.R;
import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.CapitalEntity;
import com.renvanix.warehous.modules.program.entity.CapitalTotalEntity;
import com.renvanix.warehous.modules.program.entity.DictionaryEntity;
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

public class CapitalPresenter extends BasePresenter<CapitalContract.View> implements CapitalContract.Presenter {
    /**
     * Has no dependencies to inject, and the view is attached later through BasePresenter.
     */
    @Inject
    public CapitalPresenter() {
    }

    /**
     * The request is queued and the method returns at once, so results reach the view only later,
     * in the callback.
     */
    @Override
    public void loadData(String date1, String date2, String type, String site) {
        WebServiceProtocol webServiceProtocol = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addEntity("date1", date1);
        requestWrapper.addEntity("date2", date2);
        requestWrapper.addEntity("Type", type);
        requestWrapper.addEntity("site", site);
        // Flat entities are turned into the body by getRequestBody and sent as form-urlencoded
        // UTF-8.
        webServiceProtocol.GetFundListReport(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                WebServiceWrapper.getRequestBody(requestWrapper.getRequestEntities()))).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {

                    // Retrofit gives a null body for non-2xx responses, so reading it throws here
                    // and control passes to the catch block.
                    ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                    // Any status other than "S", including null, leads to the empty state, and the
                    // constant-first equals cannot throw on a null status.
                    if ("S".equals(responseEntity.getStatus())) {
                        List<CapitalEntity> data = GsonUtil.parseJsonArrayWithGson(responseEntity.getResults(), CapitalEntity.class);
                        getView().showData(data);
                        getView().showContent();
                    } else {
                        getView().showLoadEmpty();
                    }
                } catch (Exception ex) {
                    // Parse and read failures are logged and shown as the generic network error.
                    ex.printStackTrace();
                    if (getView() != null) getView().showError(getView().getContext().getString(R.string.net_error));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport failures such as no connection or a timeout show the generic net_error
                // text.
                getView().showError(getView().getContext().getString(R.string.net_error));
            }
        });

    }

    @Override
    public void loadDictionary(String id) {
        // The loading state is cleared by showContent at the start of onResponse.
        getView().showLoading();
        WebServiceProtocol webServiceProtocol = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addEntity("id", id);
        webServiceProtocol.GetDictionary(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                WebServiceWrapper.getRequestBody(requestWrapper.getRequestEntities()))).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // showContent runs before parsing, so loading ends whatever the outcome, and a
                    // parse exception is only printed.
                    getView().showContent();
                    ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                    if ("S".equals(responseEntity.getStatus())) {
                        List<DictionaryEntity> dictionaries = GsonUtil.parseJsonArrayWithGson(responseEntity.getResults(), DictionaryEntity.class);
                        getView().loadDictionarySuccess(dictionaries);
                    } else {
                        // The server's own error text is handed to loadFail.
                        getView().loadFail(responseEntity.getErrorMsg());
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getView() != null) {
                    // Unlike the other calls, this shows the throwable's own message rather than
                    // the net_error string.
                    getView().showError(t.getMessage());
                }
            }
        });
    }

    @Override
    public void loadTotalData(String date1, String date2, String site, String type, String status, String direction) {
        WebServiceProtocol webServiceProtocol = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        // The user fields come from the UserHelpers session, so getUser() must return a logged-in
        // user.
        requestWrapper.addJsonEntity("UserName", UserHelpers.getInstance().getUser().getUserName());
        requestWrapper.addJsonEntity("UserID", UserHelpers.getInstance().getUser().getUserId());
        requestWrapper.addJsonEntity("RoleID", UserHelpers.getInstance().getUser().getRoleId());
        requestWrapper.addJsonEntity("Site", UserHelpers.getInstance().getUser().getLogSite());
        // The version is read through the view's context, which is another reason a view must be
        // attached.
        requestWrapper.addJsonEntity("Ver", AppUtils.getVersion(getView().getContext()));
        requestWrapper.addJsonEntity("DeviceInfo", "");
        // ApiName tells the server which operation to run, and it goes to the ZFundVoucherList
        // endpoint.
        requestWrapper.addJsonEntity("ApiName", "ZFundVoucherList");
        requestWrapper.addJsonEntity("OperTime", DateUtil.getCurrentDate());
        // The filter values sit in a separate wrapper, and getParamsJson turns them into one JSON
        // value stored as the outer Params field.
        RequestWrapper wrapper = new RequestWrapper();
        wrapper.addJsonEntity("StartDate", date1);
        wrapper.addJsonEntity("EndDate", date2);
        wrapper.addJsonEntity("Site", site);
        wrapper.addJsonEntity("Type", type);
        wrapper.addJsonEntity("Status", status);
        wrapper.addJsonEntity("Direction", direction);
        requestWrapper.addJsonEntity("Params", wrapper.getParamsJson());
        // The body is built with getRequestJsonBody because the entries were added as JSON
        // entities.
        webServiceProtocol.ZFundVoucherList(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                WebServiceWrapper.getRequestJsonBody(requestWrapper.getRequestJsonEntities()))).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Called before parsing so that loading ends on any outcome, and called again
                    // after a successful delivery.
                    getView().showContent();
                    ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                    if ("S".equals(responseEntity.getStatus())) {
                        List<CapitalTotalEntity> data = GsonUtil.parseJsonArrayWithGson(responseEntity.getResults(), CapitalTotalEntity.class);
                        getView().loadTotalSuccess(data);
                        getView().showContent();
                    } else {
                        // On a non-"S" status the server's error message is not shown; the page
                        // shows empty instead.
                        getView().showLoadEmpty();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    if (getView() != null) getView().showError(getView().getContext().getString(R.string.net_error));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                getView().showError(getView().getContext().getString(R.string.net_error));
            }
        });

    }

    @Override
    public void deleteFundVoucher(String fundVoucherId) {
        // Uses the submit-style progress indicator, which showContent in the callback ends.
        getView().showSubmitLoading();
        WebServiceProtocol webServiceProtocol = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addJsonEntity("UserName", UserHelpers.getInstance().getUser().getUserName());
        requestWrapper.addJsonEntity("UserID", UserHelpers.getInstance().getUser().getUserId());
        requestWrapper.addJsonEntity("RoleID", UserHelpers.getInstance().getUser().getRoleId());
        requestWrapper.addJsonEntity("Site", UserHelpers.getInstance().getUser().getLogSite());
        requestWrapper.addJsonEntity("Ver", AppUtils.getVersion(getView().getContext()));
        requestWrapper.addJsonEntity("DeviceInfo", "");
        // The cancel operation is named in the envelope while the request goes through the
        // ZFundVoucherSGZZF endpoint.
        requestWrapper.addJsonEntity("ApiName", "ZFundVoucherCancel");
        requestWrapper.addJsonEntity("OperTime", DateUtil.getCurrentDate());
        RequestWrapper wrapper = new RequestWrapper();
        // The only parameter is the voucher id, under the key ZFVPID.
        wrapper.addJsonEntity("ZFVPID", fundVoucherId);
        requestWrapper.addJsonEntity("Params", wrapper.getParamsJson());
        webServiceProtocol.ZFundVoucherSGZZF(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                WebServiceWrapper.getRequestJsonBody(requestWrapper.getRequestJsonEntities()))).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    getView().showContent();
                    ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                    if ("S".equals(responseEntity.getStatus())) {
                        // The submit outcome methods report the result back to the screen that
                        // asked for the cancel.
                        getView().submitSuccess();
                    } else {
                        getView().submitFail(responseEntity.getErrorMsg());
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    // A parse failure is reported through submitFail with the net_error text, so
                    // the submit flow still gets a failure result.
                    if (getView() != null) getView().submitFail(getView().getContext().getString(R.string.net_error));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A transport failure goes to showError, not to submitFail.
                getView().showError(getView().getContext().getString(R.string.net_error));
            }
        });
    }
}
