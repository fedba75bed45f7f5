/*
 * Fetches turnover detail rows from the web service and hands them to the attached view. loadData
 * packs the two dates and the site into a request, form-encodes it and sends GetTurnoverReport
 * asynchronously. On status S, the callback parses the results into TurnOverEntryEntity rows and
 * calls showData, then showContent. Any other status shows the empty state. A transport failure or
 * an exception shows the net_error text if a view is still attached.
 */
package com.renvanix.warehous.modules.program.modules.application.turnover.entry;

import com.renvanix.warehous.R;
import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.ResponseEntity;
import com.renvanix.warehous.modules.program.entity.TurnOverEntryEntity;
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
 * <pre>
 *     desc   : 流水明细
 * </pre>
 */

public class TurnOverEntryPresenter extends BasePresenter<TurnOverEntryContract.View> implements TurnOverEntryContract.Presenter {
    @Inject
    public TurnOverEntryPresenter() {
    }

    /**
     * Nothing cancels an earlier call. When loads overlap, the response that arrives last decides
     * what the table shows.
     */
    public void loadData(String date1, String date2, String site) {
        WebServiceProtocol webServiceProtocol = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper request = new RequestWrapper();
        request.addEntity("date1", date1);
        request.addEntity("date2", date2);
        request.addEntity("site", site);
        // The body is built from the wrapped request entities and sent as form-urlencoded content
        // in UTF-8.
        Call<ResponseBody> responseBodyCall=webServiceProtocol.GetTurnoverReport(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper.getRequestBody(request.getRequestEntities())));
        responseBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Any exception here, including a missing body or a parse error, is printed.
                // The view then shows the error state.
                try{
                    ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                    // Only the exact status S counts as success. A null status is sent to the
                    // empty state.
                    if ("S".equals(responseEntity.getStatus())) {
                        List<TurnOverEntryEntity> list = GsonUtil.parseJsonArrayWithGson(responseEntity.getResults(), TurnOverEntryEntity.class);
                        // showData runs before showContent, so the rows are in place when the
                        // content state appears.
                        getView().showData(list);
                        getView().showContent();
                    }else {
                        getView().showLoadEmpty();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    if(getView()!=null)
                        getView().showError(getView().getContext().getString(R.string.net_error));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if(getView()!=null)
                    getView().showError(getView().getContext().getString(R.string.net_error));
            }
        });
    }

}
