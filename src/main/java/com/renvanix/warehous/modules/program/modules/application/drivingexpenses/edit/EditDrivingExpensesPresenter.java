package com.renvanix.warehous.modules.program.modules.application.drivingexpenses.edit;

import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.ResponseEntity;
import com.renvanix.warehous.utils.GsonUtil;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends edited or new driving-expense records to the web service. Each method serialises the
 * caller's map to JSON with GsonUtil as it stands, wraps it through WebServiceWrapper into a
 * form-urlencoded body, and enqueues an asynchronous Retrofit call. The view enters submit-loading
 * first. On a response it receives showContent, followed by that method's own success callback or
 * submitFail, and transport failures go to showError. No user name or permission check is added
 * here.
 */
public class EditDrivingExpensesPresenter extends BasePresenter<EditDrivingExpensesContract.View> implements EditDrivingExpensesContract.Presenter {
    @Inject
    public EditDrivingExpensesPresenter() {
    }

    @Override
    public void updateData(Map<String, Object> updateData) {
        // The view must be attached, because it is used immediately without a null check.
        getView().showSubmitLoading();
        WebServiceProtocol webServiceProtocol = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        // The map's keys become JSON field names unchanged, so they have to match what the update
        // endpoint reads.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper.getRequestJsonBody(GsonUtil.toJsonContent(updateData)));

        webServiceProtocol.CarMoneyUpdate(requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    getView().showContent();
                    // A non-2xx response has a null body, so the read throws and the catch reports
                    // the failure through submitFail.
                    ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                    if ("S".equals(responseEntity.getStatus())) {
                        // updateSuccess and addSuccess are separate callbacks, so the view can
                        // react differently to the two outcomes.
                        getView().updateSuccess();
                    } else {
                        getView().submitFail(responseEntity.getErrorMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (getView() != null) {
                        // The null check skips the report once the view has detached; the failing
                        // showContent call above lands in this catch in that case.
                        getView().submitFail(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getView() != null) {
                    // Network-level failures go to showError rather than submitFail.
                    getView().showError(t.getMessage());
                }
            }
        });
    }

    @Override
    public void addData(Map<String, Object> map) {
        getView().showSubmitLoading();
        WebServiceProtocol webServiceProtocol = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        // The encoding is the same as in updateData; only the CarMoneyAdd endpoint and the
        // addSuccess callback differ.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper.getRequestJsonBody(GsonUtil.toJsonContent(map)));

        webServiceProtocol.CarMoneyAdd(requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    getView().showContent();
                    ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                    if ("S".equals(responseEntity.getStatus())) {
                        getView().addSuccess();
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
