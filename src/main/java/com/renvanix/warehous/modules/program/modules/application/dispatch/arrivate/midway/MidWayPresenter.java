/*
 * Fetches the mid-way arrival list from the web service and reports the outcome to the attached
 * view. loadMidWayList packs its four arguments into a form-encoded body under the keys date1,
 * date2, site and type, then enqueues the call. It returns at once, and the outcome arrives later
 * in the callback. A response with status "S" is parsed into ArrivateEntity items for
 * loadMidWaySuccess. Any other status ends in loadListFail with the server's message. Transport
 * failures and caught exceptions go to showError.
 */
package com.renvanix.warehous.modules.program.modules.application.dispatch.arrivate.midway;

import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.ArrivateEntity;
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

/**
 * des:创建MidWayPresenter
 */

public class MidWayPresenter extends BasePresenter<MidWayContract.View> implements MidWayContract.Presenter {

    @Inject
    public MidWayPresenter() {

    }

    @Override
    public void loadMidWayList(String date1, String date2, String site, String passType) {
        // A new service proxy is created on each load; nothing is cached between calls.
        WebServiceProtocol webService = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper wrapper = new RequestWrapper();
        wrapper.addEntity("date1", date1);
        wrapper.addEntity("date2", date2);
        wrapper.addEntity("site", site);
        wrapper.addEntity("type", passType);
        webService.GetVStartArriveList_Pass(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                WebServiceWrapper.
                        getRequestBody(wrapper.
                                getRequestEntities())
        )).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // The view may have detached while the request was in flight. In that case the
                    // result is dropped.
                    if (null == getView())
                        return;
                    // Any exception while reading or parsing, including a null body, is
                    // printed and passed to showError.
                    ResponseEntity responseEntity =
                            WebServiceWrapper.getResponseEntity(response.body().string());
                    if (responseEntity.getStatus().equals("S")) {
                        // showContent runs before the list is delivered. For an empty list, the
                        // fragment's loadMidWaySuccess then switches to the empty state itself.
                        getView().showContent();
                        List<ArrivateEntity> list = GsonUtil.parseJsonArrayWithGson(responseEntity.getResults(), ArrivateEntity.class);
                        getView().loadMidWaySuccess(list);
                    } else {
                        //没有数据
                        getView().showLoadEmpty();
                        getView().loadListFail(responseEntity.getErrorMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (null != getView())
                        getView().showError(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // The same detach check as in onResponse: with no view, the failure is ignored.
                if (null == getView())
                    return;
                getView().showError(t.getMessage());
            }
        });
    }
}
