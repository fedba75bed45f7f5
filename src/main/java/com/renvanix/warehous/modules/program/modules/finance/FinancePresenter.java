/*
 * Loads the receivable and payable rows for the finance screen. loadData posts the dates, type and
 * site as a form body. The callback then either hands the parsed ReceiverPayEntity list to the
 * view, shows the empty state for a non-S status, or shows a generic network error on any
 * exception or transport failure. The view may detach while the request is in flight, so each
 * callback checks for it first.
 */
package com.renvanix.warehous.modules.program.modules.finance;

import com.renvanix.warehous.R;
import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.ReceiverPayEntity;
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

public class FinancePresenter extends BasePresenter<FinanceContract.View> implements FinanceContract.Presenter {

    @Inject
    public FinancePresenter() {

    }

    @Override
    public void loadData(String date1, String date2, String type, String Site) {

        // With no attached view, no request is sent at all.
        if(getView() == null) {
            return;
        }
        getView().showSubmitLoading();

        WebServiceProtocol protocol = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addEntity("date1", date1);
        requestWrapper.addEntity("date2", date2);
        requestWrapper.addEntity("type", type);
        requestWrapper.addEntity("site", Site);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper.getRequestBody(requestWrapper.getRequestEntities()));

        Call<ResponseBody> call = protocol.GetYSYFReportTotal(requestBody);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {

                    if(getView() == null) {
                        return;
                    }
                    getView().showContent();

                    // A non-2xx response has a null body, so calling string() throws here and the
                    // catch shows the network error.
                    ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                    if ("S".equals(responseEntity.getStatus())) {
                        // The results field is parsed as a JSON array of ReceiverPayEntity; a
                        // parse failure also ends in the catch.
                        List<ReceiverPayEntity> entities = GsonUtil.parseJsonArrayWithGson(responseEntity.getResults(), ReceiverPayEntity.class);
                        getView().showData(entities);
                        getView().showContent();
                    } else {
                        // A non-S status is shown as an empty page, not as an error, and the
                        // server's message is not displayed.
                        getView().showLoadEmpty();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if(getView() != null) {
                        // Only the fixed net_error string is shown; the exception is printed, but
                        // its message never reaches the user.
                        getView().showError(getView().getContext().getString(R.string.net_error));
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if(getView() != null) {
                    getView().showError(getView().getContext().getString(R.string.net_error));
                }
            }
        });
    }
}
