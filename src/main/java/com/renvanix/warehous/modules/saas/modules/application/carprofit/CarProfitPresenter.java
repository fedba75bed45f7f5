/*
 * Sends one request for the single-vehicle profit report and routes the answer back to the
 * attached view. loadData packs the time window, page, page limit, tenant id and both outlet
 * arrays into a JSON body and enqueues it with Retrofit. In onResponse the envelope is parsed; a
 * success code leads to showContent and then refreshSuccess or loadSuccess depending on
 * refreshType, and any other code leads to loadFail with the server's message. Parse errors and
 * transport failures both end in showError with the generic net_error text, and a detached view
 * gets nothing.
 */
package com.renvanix.warehous.modules.saas.modules.application.carprofit;

import com.google.gson.Gson;
import com.renvanix.warehous.R;
import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.saas.api.RetrofitWrapper;
import com.renvanix.warehous.modules.saas.api.SaasProtocol;
import com.renvanix.warehous.modules.saas.api.SaasResponseWrapper;
import com.renvanix.warehous.modules.saas.entity.CarProfitEntity;
import com.renvanix.warehous.modules.saas.entity.ResponseEntity;
import com.renvanix.warehous.modules.saas.entity.ResponseItemEntity;
import com.renvanix.warehous.modules.saas.local.SassUserHepler;
import com.renvanix.warehous.utils.GsonUtil;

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

/**
 * Declares no fields; results go to the view given through attachView.
 */
public class CarProfitPresenter extends BasePresenter<CarProfitContract.View> implements CarProfitContract.Presenter {

    @Inject
    public CarProfitPresenter() {
    }

    @Override
    public void loadData(
            String startDate,
            String endDate,
            String[] startNetWorks,
            String[] destNewWorks,
            int PageIndex,
            final int refreshType
    ) {
        // A new service proxy is created on each call.
        SaasProtocol protocol = RetrofitWrapper.getInstance().create(SaasProtocol.class);
        RequestWrapper warpper = new RequestWrapper();
        warpper.addJsonEntity("StartTime", startDate);
        warpper.addJsonEntity("EndTime", endDate);
        warpper.addJsonEntity("PageIndex", PageIndex);
        warpper.addJsonEntity("limit", SaasResponseWrapper.PAGE_LIMIT);
        warpper.addJsonEntity("TenantId", SassUserHepler.getInstance().getUser().getUserInfo().getTenantId());
        Gson gson=new Gson();
        try {
            // Gson turns each String array into JSON array text, so {"A","B"} becomes ["A","B"],
            // which JSONArray parses to give real arrays in the body. A null array serializes as
            // "null", which JSONArray rejects with JSONException; the trace is printed and the
            // request still goes out without the arrays not yet added.
            warpper.addJsonEntity("startNetworks", new JSONArray(gson.toJson(startNetWorks)));
            warpper.addJsonEntity("destNewtworks", new JSONArray(gson.toJson(destNewWorks)));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The body is posted with the application/json-patch+json content type and holds every
        // entry added above.
        protocol.SingleCarProfitReport(
                RequestBody.create(MediaType.parse("application/json-patch+json; charset=utf-8"),
                        warpper.getRequestJsonEntities()
                ))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            if (getView() == null) {
                                // Closing the unread body releases the connection when no view is
                                // attached to take the result.
                                if (response.body() != null) {
                                    response.body().close();
                                }
                                return;
                            }
                            // Any exception while reading or parsing is printed, and the view then
                            // gets the generic net_error text through showError.
                            ResponseEntity responseEntity = SaasResponseWrapper.getResponseEntity(response.body().string());
                            // Only the success code counts as data; any other code carries a
                            // message that is passed to the view.
                            if (SaasResponseWrapper.MSG_CODE_SUCESS == responseEntity.getCode()) {
                                getView().showContent();

                                // The data payload is turned back into JSON text and parsed again
                                // as ResponseItemEntity to reach its items.
                                ResponseItemEntity responseItemEntity = GsonUtil.parseJsonWithGson(GsonUtil.toJsonContent(responseEntity.getData()), ResponseItemEntity.class);
                                // Without items the view has already had showContent but receives
                                // no rows, because neither refreshSuccess nor loadSuccess runs.
                                if (responseItemEntity.getItems() == null) {
                                    return;
                                }
                                List<CarProfitEntity> dataList = GsonUtil.parseJsonArrayWithGson(responseItemEntity.getItems(), CarProfitEntity.class);
                                // refreshType 1 means a refresh; any other value is treated as
                                // loading another page.
                                if (refreshType==1){
                                    getView().refreshSuccess(dataList);
                                }else {
                                    getView().loadSuccess(dataList);
                                }


                            } else {
                                getView().loadFail(responseEntity.getMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (getView() != null) {
                                getView().showError(getView().getContext().getString(R.string.net_error));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // A detached view is skipped; otherwise network failures show the same
                        // net_error text as parse errors.
                        if (getView() == null) {
                            return;
                        }
                        getView().showError(getView().getContext().getString(R.string.net_error));
                    }
                });
    }
}
