/*
 * Fetches the report totals for a date range, type and comma-joined site list from the web
 * service, and passes the result to the attached view. loadData encodes the four values as a form
 * body and enqueues the call asynchronously. In the callback, a status of S becomes a parsed list
 * for showData and any other status becomes showLoadEmpty. A transport failure or a parse
 * exception becomes the network-error message.
 */
package com.renvanix.warehous.modules.program.modules.application.receiverpay;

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

public class ReceiverPayPresenter extends BasePresenter<ReceiverPayContract.View> implements ReceiverPayContract.Presenter {
    @Inject
    public ReceiverPayPresenter() {
    }

    @Override
    public void loadData(String beginTime, String endTime, String type, String site) {
        WebServiceProtocol proxy = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper rw = new RequestWrapper();
        // The service reads the parameters date1, date2, type and site; the values are passed
        // exactly as the activity built them.
        rw.addEntity("date1", beginTime);
        rw.addEntity("date2", endTime);
        rw.addEntity("type", type);
        rw.addEntity("site", site);
        Call<ResponseBody> call = proxy.GetYSYFReportTotal(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper.getRequestBody(rw.getRequestEntities())));
        // enqueue returns at once; the result arrives later in one of the two callbacks below.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Any exception here, including a null body on an unsuccessful HTTP status, is
                    // logged and shown as an error if the view is still attached.
                    String responseString = response.body().string();
                    final ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(responseString);
                    if ("S".equals(responseEntity.getStatus())) {
                        // The results are parsed as a JSON array of ReceiverPayEntity objects.
                        List<ReceiverPayEntity> list = GsonUtil.parseJsonArrayWithGson
                                (responseEntity.getResults(), ReceiverPayEntity.class);
                        getView().showData(list);
                        getView().showContent();
                    } else {
                        // A status other than S is treated as no data rather than as an error.
                        getView().showLoadEmpty();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // The view is checked because the activity may have detached while the request
                    // was running.
                    if (getView() != null) {
                        getView().showError(getView().getContext().getString(R.string.net_error));
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getView() != null) {
                    getView().showError(getView().getContext().getString(R.string.net_error));
                }
            }
        });
    }
}
