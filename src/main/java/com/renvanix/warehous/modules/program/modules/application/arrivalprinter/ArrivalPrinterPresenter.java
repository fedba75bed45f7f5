/*
 * Fetches arrival bills and bill details from the web service and sends print updates, handing
 * results to the arrival printer view. The list and print calls wrap the current user's name, id,
 * role, site, app version and time around a nested Params object, while the detail call sends a
 * single form field. Every call runs asynchronously through Retrofit's enqueue, and the callbacks
 * check that a view is still attached before using it. In the list and detail responses a status
 * of S selects the success path; any other status sends the error message to the view.
 */
package com.renvanix.warehous.modules.program.modules.application.arrivalprinter;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.BillDetialEntity;
import com.renvanix.warehous.modules.program.entity.BillEntity;
import com.renvanix.warehous.modules.program.entity.ComprehensiveEntity;
import com.renvanix.warehous.modules.program.entity.ResponseEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.utils.AppUtils;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.GsonUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ArrivalPrinterPresenter extends BasePresenter<ArrivalPrinterContract.View> implements ArrivalPrinterContract.Presenter {

    @Inject
    public ArrivalPrinterPresenter() {
    }

    @Override
    public void loadBillData(String startDate, String endDate, String ftStatus, String printStatus) {
        // Shows a loading state before the request; the response callback calls showContent before
        // it reads the body.
        getView().showSubmitLoading();
        WebServiceProtocol webService = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        // Header fields read the logged-in user on each call, so the request reflects whoever is
        // logged in at that moment.
        requestWrapper.addJsonEntity("UserName", UserHelpers.getInstance().getUser().getUserName());
        requestWrapper.addJsonEntity("UserID", UserHelpers.getInstance().getUser().getUserId());
        requestWrapper.addJsonEntity("RoleID", UserHelpers.getInstance().getUser().getRoleId());
        requestWrapper.addJsonEntity("Site", UserHelpers.getInstance().getUser().getLogSite());
        requestWrapper.addJsonEntity("Ver", AppUtils.getVersion(getView().getContext()));
        requestWrapper.addJsonEntity("DeviceInfo", "");
        requestWrapper.addJsonEntity("ApiName", "ZFundVoucherCancel");
        requestWrapper.addJsonEntity("OperTime", DateUtil.getCurrentDate());
        // Filter values go into a separate wrapper that is serialised and nested under the Params
        // key of the outer request; the site is sent both here and in the header.
        RequestWrapper params = new RequestWrapper();
        params.addJsonEntity("StartDate", startDate);
        params.addJsonEntity("EndDate", endDate);
        params.addJsonEntity("Site", UserHelpers.getInstance().getUser().getLogSite());
        params.addJsonEntity("FTStatus", ftStatus);
        params.addJsonEntity("PrintStatus", printStatus);
        requestWrapper.addJsonEntity("Params", params.getParamsJson());
        webService.PrintGetLEndSiteFtList(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                WebServiceWrapper.getRequestJsonBody(requestWrapper.getRequestJsonEntities()))).enqueue(new Callback<okhttp3.ResponseBody>() {

            @Override
            public void onFailure(Call<okhttp3.ResponseBody> call, Throwable t) {
                if (getView() != null) {
                    getView().showError(t.getMessage());
                }
            }

            @Override
            public void onResponse(Call<okhttp3.ResponseBody> call, Response<okhttp3.ResponseBody> response) {
                try {
                    // The screen may have detached while the request was in flight; returning here
                    // avoids calling into a missing view.
                    if (getView() == null)
                        return;
                    getView().showContent();
                    // Retrofit gives a null body for non-2xx responses, so the HTTP status message
                    // is shown instead.
                    if (response.body() == null) {
                        getView().showError(response.message());
                        return;
                    }
                    // The body can be read only once, since string() consumes it; a read failure
                    // lands in the catch below.
                    String string = response.body().string();
                    ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(string);
                    if ("S".equals(responseEntity.getStatus())) {
                        // Results are parsed as an array of BillEntity; for example, a results
                        // array of three bill objects yields a three-element list for loadData.
                        List<BillEntity> data = GsonUtil.parseJsonArrayWithGson(responseEntity.getResults(), BillEntity.class);
                        getView().loadData(data);
                    } else {
                        getView().loadBillFaild(responseEntity.getErrorMsg());
                    }
                } catch (Exception e) {
                    // Any read or parse failure is reported through showError instead of escaping
                    // the callback.
                    e.printStackTrace();
                    if (getView() != null) {
                        getView().showError(e.getMessage());
                    }
                }
            }
        });
    }

    @Override
    public void loadBillDetails(String ftId) {
        // Unlike the list call, this request carries no user header, only the ftid field built
        // through the plain entity path.
        WebServiceProtocol webService = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addEntity("ftid", ftId);
        webService.GetFTDetail(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                WebServiceWrapper.getRequestBody(requestWrapper.getRequestEntities()))).enqueue(new Callback<okhttp3.ResponseBody>() {
            @Override
            public void onResponse(Call<okhttp3.ResponseBody> call, Response<okhttp3.ResponseBody> response) {
                if (getView() == null)
                    return;
                getView().showContent();
                if (response.body() == null)
                    return;
                try {
                    ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                    if ("S".equals(responseEntity.getStatus())) {
                        JsonObject jsonObject = GsonUtil.toJsonObject(GsonUtil.toJsonContent(responseEntity.getResults()));
                        // A missing FT value makes this line or the next fail, and the outer catch
                        // reports it.
                        JsonObject ftJsonObject = (JsonObject) jsonObject.get("FT");
                        // IsBack is read as a string and removed before FT is parsed, so
                        // BillDetialEntity never sees that field and receives its value through
                        // setIsBackStr instead.
                        String isBack = ftJsonObject.get("IsBack").getAsString();
                        ftJsonObject.remove("IsBack");
                        // The whole object, now without IsBack inside FT, is parsed separately to
                        // obtain the entry list passed along with the details.
                        ComprehensiveEntity comprehensiveEntity = GsonUtil.parseJsonWithGson(jsonObject.toString(), ComprehensiveEntity.class);
                        BillDetialEntity billDetialEntity = GsonUtil.parseJsonWithGson(GsonUtil.toJsonContent(ftJsonObject), BillDetialEntity.class);
                        billDetialEntity.setIsBackStr(isBack);
                        // A non-empty pay-code URL is percent-decoded, so a%3Fb becomes a?b, and
                        // any plus sign becomes a space.
                        if (!TextUtils.isEmpty(billDetialEntity.getEstPayCodeUrl())) {
                            try {
                                billDetialEntity.setEstPayCodeUrl(URLDecoder.decode(billDetialEntity.getEstPayCodeUrl(), "utf-8"));
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }
                        getView().showBillDetails(billDetialEntity, comprehensiveEntity.getFTEntry());
                    } else {
                        getView().showLoadEmpty();
                        getView().showError(responseEntity.getErrorMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (getView() != null) {
                        getView().showError(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<okhttp3.ResponseBody> call, Throwable t) {
                if (getView() != null) {
                    getView().showError(t.getMessage());
                }
            }
        });
    }

    @Override
    public void printUpdateLEndSite(String mPrinterTemplet, List<String> ftIds) throws JSONException {
        WebServiceProtocol webService = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        RequestWrapper params;
        // Builds the same header as loadBillData around a different Params object.
        requestWrapper.addJsonEntity("UserName", UserHelpers.getInstance().getUser().getUserName());
        requestWrapper.addJsonEntity("UserID", UserHelpers.getInstance().getUser().getUserId());
        requestWrapper.addJsonEntity("RoleID", UserHelpers.getInstance().getUser().getRoleId());
        requestWrapper.addJsonEntity("Site", UserHelpers.getInstance().getUser().getLogSite());
        requestWrapper.addJsonEntity("Ver", AppUtils.getVersion(getView().getContext()));
        requestWrapper.addJsonEntity("DeviceInfo", "");
        requestWrapper.addJsonEntity("ApiName", "ZFundVoucherCancel");
        requestWrapper.addJsonEntity("OperTime", DateUtil.getCurrentDate());
        params = new RequestWrapper();
        params.addJsonEntity("TempName", mPrinterTemplet);
        // The id list is written to JSON text by Gson and reparsed into an org.json array, so FTID
        // is nested as a real array such as ["A1","B2"] rather than a quoted string; a parse
        // failure throws the declared JSONException before any request is sent.
        params.addJsonEntity("FTID", new JSONArray(GsonUtil.toJsonContent(ftIds)));
        requestWrapper.addJsonEntity("Params", params.getParamsJson());
        webService.PrintUpdateLEndSite(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                WebServiceWrapper.getRequestJsonBody(requestWrapper.getRequestJsonEntities()))).enqueue(new Callback<okhttp3.ResponseBody>() {
            @Override
            public void onResponse(Call<okhttp3.ResponseBody> call, Response<okhttp3.ResponseBody> response) {

            }

            @Override
            public void onFailure(Call<okhttp3.ResponseBody> call, Throwable t) {
                if (getView() != null) {
                    getView().showError(t.getMessage());
                }
            }
        });
    }


}
