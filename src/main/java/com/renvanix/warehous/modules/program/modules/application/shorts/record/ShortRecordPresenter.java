/*
 * Fetches the record list from a web service for a date range and type, and reports the result to
 * the attached view. loadRecordList builds a form-encoded body from five fields: the two dates,
 * the type, and the logged-in user's site and user name. It sends the body asynchronously through
 * Retrofit, turns the response text into a ResponseEntity, and uses its status to choose between
 * parsing the results with Gson and reporting the error message.
 */
package com.renvanix.warehous.modules.program.modules.application.shorts.record;

import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.ResponseEntity;
import com.renvanix.warehous.modules.program.entity.ShortRecordEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.utils.GsonUtil;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShortRecordPresenter extends BasePresenter<ShortRecordContract.View> implements ShortRecordContract.Presenter {

    /**
     * No dependencies; Dagger can build it directly, and the view is attached later through
     * attachView.
     */
    @Inject
    public ShortRecordPresenter() {
    }

    @Override
    public void loadRecordList(String date1, String date2, String type) {
        WebServiceProtocol protocol = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper wrapper = new RequestWrapper();
        wrapper.addEntity("date1", date1);
        wrapper.addEntity("date2", date2);
        wrapper.addEntity("type", type);
        // Site and user name are read from the current user on every call, so a user must be
        // logged in before loading.
        wrapper.addEntity("site", UserHelpers.getInstance().getUser().getLogSite());
        wrapper.addEntity("user", UserHelpers.getInstance().getUser().getUserName());
        // WebServiceWrapper turns the collected entities into the body text, sent with a UTF-8
        // form-encoded content type.
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper.getRequestBody(wrapper.getRequestEntities()));
        Call<ResponseBody> responseBodyCall = protocol.GetShortArriveList_Bst(body);
        // enqueue returns at once; on Android, Retrofit delivers these callbacks on the main
        // thread, so they can update the view directly.
        responseBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // showContent is called before parsing, so the loading state ends whether the
                    // result is a success or a failure.
                    getView().showContent();
                    String requestXml = response.body().string();
                    ResponseEntity entity = WebServiceWrapper.getResponseEntity(requestXml);
                    // Only the status "S" counts as success; any other status passes the server's
                    // error message to requestListFail.
                    if ("S".equals(entity.getStatus())) {
                        List<ShortRecordEntity> listData = GsonUtil.parseJsonArrayWithGson(entity.getResults(), ShortRecordEntity.class);
                        getView().requestListSuccess(listData);
                    } else {
                        getView().requestListFail(entity.getErrorMsg());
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
                // Transport failures go to showError, not requestListFail, so the fragment's list
                // clearing does not run for them.
                if (getView() != null) {
                    getView().showError(t.getMessage());
                }
            }
        });
    }
}
