/*
 * Requests a bill's data from the web service and reports the outcome to the dispatch entry view.
 * loadBillData builds an outer envelope from the logged-in user's identity, the app version, an
 * API name and a timestamp. It nests a parameter object holding the bill number inside that
 * envelope and posts it asynchronously. The parsed reply is routed to loadSuccess, loadFail or
 * showError on the view. The view must be attached when loadBillData is called, but the callback
 * tolerates the view detaching before the reply arrives.
 */
package com.renvanix.warehous.modules.program.modules.application.dispatch.entry;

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

public class DispatchEntryPresenter extends BasePresenter<DispatchEntryContract.View> implements DispatchEntryContract.Presenter {


    @Inject
    public DispatchEntryPresenter() {
    }

    public void downloadPdf() {

    }

    @Override
    public void loadBillData(String billNo) {
        // getView() is dereferenced here without a null check, so attachView must have run before
        // this call.
        getView().showSubmitLoading();
        WebServiceProtocol webService = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper wrapper = new RequestWrapper();
        wrapper.addJsonEntity("UserName", UserHelpers.getInstance().getUser().getUserName());
        wrapper.addJsonEntity("UserID", UserHelpers.getInstance().getUser().getUserId());
        wrapper.addJsonEntity("RoleID", UserHelpers.getInstance().getUser().getRoleId());
        wrapper.addJsonEntity("Site", UserHelpers.getInstance().getUser().getLogSite());
        wrapper.addJsonEntity("Ver", AppUtils.getVersion(getView().getContext()));
        wrapper.addJsonEntity("DeviceInfo", "");
        wrapper.addJsonEntity("ApiName", "ZFundVoucherCancel");
        wrapper.addJsonEntity("OperTime", DateUtil.getCurrentDate());


        RequestWrapper paramsWrapper = new RequestWrapper();
        paramsWrapper.addJsonEntity("TempName", "PZFC");
        paramsWrapper.addJsonEntity("BillType", "2");
        paramsWrapper.addJsonEntity("BillNo", billNo);
        // The inner parameters are serialized separately by getParamsJson and stored as one value
        // under "Params", so the bill number travels nested inside the outer envelope.
        wrapper.addJsonEntity("Params", paramsWrapper.getParamsJson());
        // WebServiceWrapper turns the envelope entries into the body text, which is sent with a
        // form-urlencoded UTF-8 content type.
        Call<ResponseBody> call = webService.GetPrintCreatePdf(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; " +
                "charset=utf-8"), WebServiceWrapper
                .getRequestJsonBody(wrapper.getRequestJsonEntities())));

        // enqueue runs the call asynchronously, so loadBillData returns before either callback
        // fires.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {

                    // The view may have detached while the request was in flight; in that case the
                    // reply is dropped.
                    if (getView() == null)
                        return;
                    // In Retrofit a non-2xx response has a null body, so it is shown through
                    // showError with the HTTP status message instead of being parsed.
                    if (response.body() == null) {
                        getView().showError(response.message());
                        return;
                    }

                    getView().showContent();

                    // string() reads the whole body and can throw IOException, which is handled by
                    // the catch below.
                    String responseString = response.body().string();
                    ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(responseString);
                    // Only the status "S" counts as success; any other status, including null,
                    // goes to loadFail with the server's error message.
                    if ("S".equals(responseEntity.getStatus())) {
                        // results is cast to String; if it holds another type, the
                        // ClassCastException is caught below and reported through loadFail.
                        String results = (String) responseEntity.getResults();
                        getView().loadSuccess(results);
                    } else {
                        getView().loadFail(responseEntity.getErrorMsg());
                    }


                } catch (Exception e) {
                    // Any exception from reading, parsing or casting ends here and is shown
                    // through loadFail if the view is still attached.
                    e.printStackTrace();
                    if (getView() != null) {
                        getView().loadFail(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network and conversion failures reach the view through showError, not loadFail.
                if (getView() != null) {
                    getView().showError(t.getMessage());
                }
            }
        });
    }
}
