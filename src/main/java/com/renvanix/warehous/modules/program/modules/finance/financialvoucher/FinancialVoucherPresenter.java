/*
 * Sends fund-voucher create, edit and lookup requests to the web service and reports each outcome
 * to the attached view. Each public method first puts the view into submit loading. It then builds
 * an outer envelope from the logged-in user, app version and operation time, nests its own fields
 * as a "Params" object, and posts it as a form-encoded body through Retrofit. The asynchronous
 * callbacks drop the result if the view has detached, clear loading, and treat only status "S" as
 * success. Transport errors go to showError, while server refusals and parse errors go to the fail
 * callbacks.
 */
package com.renvanix.warehous.modules.program.modules.finance.financialvoucher;

import com.google.gson.JsonObject;
import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.ResponseEntity;
import com.renvanix.warehous.modules.program.entity.VoucherEntryEntity;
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

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Presenter bound to FinancialVoucherContract.View through BasePresenter; getView() is read again
 * inside every callback, so a view detached mid-request makes the callbacks do nothing.
 */
public class FinancialVoucherPresenter extends BasePresenter<FinancialVoucherContract.View> implements FinancialVoucherContract.Presenter {
    /**
     * Takes no dependencies, so the injection factory can build it with no arguments.
     */
    @Inject
    public FinancialVoucherPresenter() {

    }

    @Override
    public void addFundVoucher(String voucherDate, String voucherType, String subject, List<Map<String, Object>> entity) {
        getView().showSubmitLoading();
        WebServiceProtocol protocol = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper wrapper = new RequestWrapper();

        // User fields are read fresh on every call, so the envelope always reflects whoever is
        // logged in when the request is built.
        wrapper.addJsonEntity("UserName", UserHelpers.getInstance().getUser().getUserName());
        wrapper.addJsonEntity("UserID", UserHelpers.getInstance().getUser().getUserId());
        wrapper.addJsonEntity("RoleID", UserHelpers.getInstance().getUser().getRoleId());
        wrapper.addJsonEntity("Site", UserHelpers.getInstance().getUser().getLogSite());
        wrapper.addJsonEntity("Ver", AppUtils.getVersion(getView().getContext()));
        wrapper.addJsonEntity("DeviceInfo", "");
        // ApiName names the operation inside the body, alongside the endpoint picked by the
        // protocol method below.
        wrapper.addJsonEntity("ApiName", "ZFundVoucherSGZAdd");
        wrapper.addJsonEntity("OperTime", DateUtil.getCurrentDate());

        RequestWrapper paramWrapper = new RequestWrapper();
        paramWrapper.addJsonEntity("ZFVDate", voucherDate);
        paramWrapper.addJsonEntity("ZFType", voucherType);
        paramWrapper.addJsonEntity("ZFDirection", subject);
        paramWrapper.addJsonEntity("ZLType", voucherType);

        try {
            // Entry lines are serialized with Gson, then reparsed into an org.json JSONArray so
            // they are added as an array value. If that parse throws, the error is only printed
            // and the request still goes out with no Entry field.
            paramWrapper.addJsonEntity("Entry", new JSONArray(GsonUtil.toJsonContent(entity)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The inner parameters become a single value of the outer envelope, giving a two-level
        // body.
        wrapper.addJsonEntity("Params", paramWrapper.getParamsJson());

        // enqueue sends the call asynchronously and returns at once; the result arrives later in
        // one of the two callbacks.
        protocol.ZFundVoucherSGZAdd(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                WebServiceWrapper.getRequestJsonBody(wrapper.getRequestJsonEntities()))).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // The view may have detached while the call was in flight; returning here
                    // drops the result without any callback.
                    if (getView() == null)
                        return;
                    // Loading is cleared before parsing. A null body or bad payload that throws
                    // below still takes the screen out of its loading state, and the fail
                    // callback fires.
                    getView().showContent();
                    // Retrofit gives a null body for non-2xx HTTP responses, so those throw here
                    // and end up as submitFail rather than onFailure.
                    ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                    // Only the exact status "S" counts as success; any other value, null included,
                    // goes to submitFail with the server's message.
                    if ("S".equals(responseEntity.getStatus())) {
                        getView().submitSuccess();
                    } else {
                        getView().submitFail(responseEntity.getErrorMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Parse errors, including a missing body, reach the view as submit failures
                    // carrying the exception message.
                    if (getView() != null)
                        getView().submitFail(e.getMessage());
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

    @Override
    public void updateFundVoucher(String id, String voucherDate, String voucherType, String subject, List<Map<String, Object>> entity) {
        getView().showSubmitLoading();
        WebServiceProtocol protocol = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper wrapper = new RequestWrapper();

        wrapper.addJsonEntity("UserName", UserHelpers.getInstance().getUser().getUserName());
        wrapper.addJsonEntity("UserID", UserHelpers.getInstance().getUser().getUserId());
        wrapper.addJsonEntity("RoleID", UserHelpers.getInstance().getUser().getRoleId());
        wrapper.addJsonEntity("Site", UserHelpers.getInstance().getUser().getLogSite());
        wrapper.addJsonEntity("Ver", AppUtils.getVersion(getView().getContext()));
        wrapper.addJsonEntity("DeviceInfo", "");
        wrapper.addJsonEntity("ApiName", "ZFundVoucherSGZEdit");
        wrapper.addJsonEntity("OperTime", DateUtil.getCurrentDate());

        RequestWrapper paramWrapper = new RequestWrapper();
        paramWrapper.addJsonEntity("ZFVPID", id);
        paramWrapper.addJsonEntity("ZFVDate", voucherDate);
        paramWrapper.addJsonEntity("ZFType", voucherType);
        paramWrapper.addJsonEntity("ZLType", voucherType);
        paramWrapper.addJsonEntity("ZFDirection", subject);

        try {
            // As in the add path, a failed reparse leaves Entry out of the request rather than
            // stopping it.
            paramWrapper.addJsonEntity("Entry", new JSONArray(GsonUtil.toJsonContent(entity)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        wrapper.addJsonEntity("Params", paramWrapper.getParamsJson());

        protocol.ZFundVoucherSGZEdit(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                WebServiceWrapper.getRequestJsonBody(wrapper.getRequestJsonEntities()))).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (getView() == null)
                        return;
                    getView().showContent();
                    // A non-2xx response has a null body and lands in the catch block below.
                    ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                    if ("S".equals(responseEntity.getStatus())) {
                        getView().submitSuccess();
                    } else {
                        getView().submitFail(responseEntity.getErrorMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (getView() != null)
                        getView().submitFail(e.getMessage());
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

    @Override
    public void loadEntry(String id) {
        getView().showSubmitLoading();
        WebServiceProtocol protocol = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper wrapper = new RequestWrapper();

        wrapper.addJsonEntity("UserName", UserHelpers.getInstance().getUser().getUserName());
        wrapper.addJsonEntity("UserID", UserHelpers.getInstance().getUser().getUserId());
        wrapper.addJsonEntity("RoleID", UserHelpers.getInstance().getUser().getRoleId());
        wrapper.addJsonEntity("Site", UserHelpers.getInstance().getUser().getLogSite());
        wrapper.addJsonEntity("Ver", AppUtils.getVersion(getView().getContext()));
        wrapper.addJsonEntity("DeviceInfo", "");
        wrapper.addJsonEntity("ApiName", "ZFundVoucherInfo");
        wrapper.addJsonEntity("OperTime", DateUtil.getCurrentDate());

        RequestWrapper paramWrapper = new RequestWrapper();
        paramWrapper.addJsonEntity("ZFVPID", id);
        // Only the id is sent as a parameter; no entry data goes out on a lookup.
        wrapper.addJsonEntity("Params", paramWrapper.getParamsJson());

        protocol.ZFundVoucherInfo(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                WebServiceWrapper.getRequestJsonBody(wrapper.getRequestJsonEntities()))).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (getView() == null)
                        return;
                    getView().showContent();
                    ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());

                    if ("S".equals(responseEntity.getStatus())) {
                        // Results are round-tripped through JSON so they can be read as an object.
                        // If "FundVoucherEntry" is absent or not an array, this throws and is
                        // caught below, and the view gets loadFail.
                        JsonObject object = GsonUtil.toJsonObject(GsonUtil.toJsonContent(responseEntity.getResults()));
                        // Each element of the array is mapped to a VoucherEntryEntity with Gson
                        // before the list is handed to the view.
                        List<VoucherEntryEntity> voucherOrder = GsonUtil.parseJsonArrayWithGson(
                                object.get("FundVoucherEntry").getAsJsonArray(), VoucherEntryEntity.class);
                        getView().loadEntrySuccess(voucherOrder);
                    } else {
                        getView().loadFail(responseEntity.getErrorMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception here, from a null body to a malformed result, reaches the view
                    // through loadFail just like a server refusal.
                    if (getView() != null)
                        getView().loadFail(e.getMessage());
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
