/*
 * Loads waybill data for the exception-entry screen through Retrofit. Each of the two operations
 * first shows the submit loading state. It then posts a form-encoded body and handles the answer
 * asynchronously. A status of "S" in the response envelope decodes the results into entities for
 * the view; any other status forwards the service's error message. Transport failures go to
 * showError instead. The view must already be attached before either method is called, because
 * each starts by calling getView().
 */
package com.renvanix.warehous.modules.program.modules.application.exception.newly;

import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.BillEntity;
import com.renvanix.warehous.modules.program.entity.ComprehensiveBillEntity;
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

public class ExceptionNewlyPresenter extends BasePresenter<ExceptionNewlyContract.View>  implements ExceptionNewlyContract.Presenter{

    /**
     * Empty injectable constructor lets Dagger create the presenter; the view is attached
     * separately through the base presenter.
     */
    @Inject
    public ExceptionNewlyPresenter(){

    }

    /**
     * Looks up one waybill by its id and reports it through loadBillSuccess or loadBillFail.
     */
    @Override
    public void queryBillData(String FTID) {

        getView().showSubmitLoading();
        WebServiceProtocol api = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper rw = new RequestWrapper();
        rw.addEntity("ftid", FTID);
        // The id is sent as a plain form entity named "ftid" via getRequestBody, unlike
        // comprehensiveQuery, which sends JSON entities.
        Call<ResponseBody> call = api.GetFTInfo(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper.getRequestBody(rw.getRequestEntities())));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // showContent runs before parsing, so the loading state ends whether the status is
                // success, error or a parse failure. If the view is gone, this call throws inside
                // the try and the catch's null check skips the callback.
                try {
                    getView().showContent();
                    // Retrofit returns a null body for unsuccessful HTTP codes; the resulting
                    // exception lands in the catch and is reported through loadBillFail.
                    ResponseEntity data = WebServiceWrapper.getResponseEntity(response.body().string());
                    if ("S".equals(data.getStatus())) {
                        // The results are first turned back into JSON text and then parsed as a
                        // single BillEntity.
                        String json = GsonUtil.toJsonContent(data.getResults());
                        BillEntity bill = GsonUtil.parseJsonWithGson(json, BillEntity.class);
                        getView().loadBillSuccess(bill);
                    } else {
                        getView().loadBillFail(data.getErrorMsg());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    if (getView() != null) {
                        getView().loadBillFail(e.getMessage());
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
     * Searches waybills by a type and keyword sent as the JSON entities "Type" and "Keyword", and
     * reports the list through requestListSuccess or requestListFail.
     */
    @Override
    public void comprehensiveQuery(String type, String keyword) {

        getView().showSubmitLoading();
        WebServiceProtocol api = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper rw = new RequestWrapper();
        rw.addJsonEntity("Type", type);
        rw.addJsonEntity("Keyword", keyword);
        Call<ResponseBody> call = api.GetFTIDByKeyword(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                WebServiceWrapper.getRequestJsonBody(rw.getRequestJsonEntities())));

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    getView().showContent();
                    ResponseEntity data = WebServiceWrapper.getResponseEntity(response.body().string());
                    if ("S".equals(data.getStatus())) {
                        // Unlike queryBillData, the results go straight to the array parser with
                        // no intermediate JSON conversion.
                        List<ComprehensiveBillEntity> bills = GsonUtil.parseJsonArrayWithGson(data.getResults(), ComprehensiveBillEntity.class);
                        getView().requestListSuccess(bills);
                    } else {
                        getView().requestListFail(data.getErrorMsg());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    if (getView() != null) {
                        getView().requestListFail(e.getMessage());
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
