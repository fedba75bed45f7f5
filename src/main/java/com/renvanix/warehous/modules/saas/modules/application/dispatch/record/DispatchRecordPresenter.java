/*
 * Turns the screen's requests into asynchronous Retrofit calls on SaasProtocol and reports each
 * outcome to the attached view. Each method builds its body or arguments and enqueues the call. In
 * onResponse it parses the text into a ResponseEntity, whose code decides between the success and
 * failure callbacks. The load call picks refreshSuccess or loadSuccess by the type it was given,
 * while the submit calls end in submitSuccess with the new status, in deleteSuccess, or in
 * submitFail. Every callback checks getView first, because the view may detach before the answer
 * arrives.
 */
package com.renvanix.warehous.modules.saas.modules.application.dispatch.record;

import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.saas.api.RetrofitWrapper;
import com.renvanix.warehous.modules.saas.api.SaasProtocol;
import com.renvanix.warehous.modules.saas.api.SaasResponseWrapper;
import com.renvanix.warehous.modules.saas.entity.ResponseEntity;
import com.renvanix.warehous.modules.saas.entity.ResponseItemEntity;
import com.renvanix.warehous.modules.saas.entity.TransportOrderEntity;
import com.renvanix.warehous.modules.saas.local.SassUserHepler;
import com.renvanix.warehous.utils.GsonUtil;

import java.io.IOException;
import java.util.List;
import java.util.Map;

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
 * 派车记录
 */
public class DispatchRecordPresenter extends BasePresenter<DispatchRecordContract.View> implements DispatchRecordContract.Presenter {

    /**
     * The fragment compares an order's status with these values to choose a button's action, and
     * the submit callbacks pass them back as the row's new status.
     */
    public final static int DEPARTING = 2;      //已出发
    public final static int NO_DEPARTURE = 1;   //未出发

    @Inject
    public DispatchRecordPresenter() {
    }

    @Override
    public void loadTransportOrder(Map<String, Object> args, final int type) {
        SaasProtocol saasProtocol = RetrofitWrapper.getInstance().create(SaasProtocol.class);
        RequestWrapper wrapper = new RequestWrapper();
        wrapper.addJsonEntity("startTime", args.get("startTime"));
        wrapper.addJsonEntity("endTime", args.get("endTime"));
        // The page size is fixed here; only the page index comes from the caller.
        wrapper.addJsonEntity("limit", SaasResponseWrapper.PAGE_LIMIT);
        wrapper.addJsonEntity("pageIndex", args.get("page"));
        // Network and tenant always come from the current login, not from args.
        wrapper.addJsonEntity("network", SassUserHepler.getInstance().getLogin().getT().getGroupName());
        wrapper.addJsonEntity("tenantId", SassUserHepler.getInstance().getLogin().getT().getTenantId());
        try {
            // The arrays are turned into JSON text with Gson and then into a JSONArray, so they
            // nest as arrays in the body. A JSONException is only logged, and the request is still
            // sent without the field that failed and any field after it.
            wrapper.addJsonEntity("startNetworks", new JSONArray(GsonUtil.toJsonContent(args.get("startNetworks"))));
            // destNewtworks is optional and is left out when null, which is the case for the
            // fragment's own calls.
            if (args.get("destNewtworks") != null) {
                wrapper.addJsonEntity("destNewtworks", new JSONArray(GsonUtil.toJsonContent(args.get("destNewtworks"))));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Call<ResponseBody> call = saasProtocol.getTransportOrderList(RequestBody.create(MediaType.parse("application/json-patch+json; charset=utf-8"), wrapper.getRequestJsonEntities()));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Stops if the view has gone; showContent then clears the loading state before
                    // any result is shown.
                    if (getView() == null) return;
                    getView().showContent();
                    // Retrofit gives a null body for a non-2xx reply, so that case throws here and
                    // is reported through the catch below.
                    String json = response.body().string();
                    ResponseEntity entity = SaasResponseWrapper.getResponseEntity(json);
                    if (SaasResponseWrapper.MSG_CODE_SUCESS == entity.getCode()) {
                        ResponseItemEntity responseItemContent = GsonUtil.parseJsonWithGson(entity.getData(), ResponseItemEntity.class);
                        List<TransportOrderEntity> dataList = GsonUtil.parseJsonArrayWithGson(responseItemContent.getItems(), TransportOrderEntity.class);
                        // type 1 replaces the list; any other value appends to it.
                        if (type == 1) {
                            getView().refreshSuccess(dataList);
                        } else {
                            getView().loadSuccess(dataList);
                        }
                    } else {
                        getView().loadFaild(entity.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Parsing errors and body errors become loadFaild with the exception message.
                    if (getView() != null) getView().loadFaild(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getView() == null) return;
                // Network failures go to showError, which the fragment uses to roll back paging.
                getView().showError(t.getMessage());
            }
        });
    }

    @Override
    public void submitDepartTransport(String transNo) {
        // Called without a null check, so the view must be attached when this runs; the fragment
        // calls it only from a dialog button.
        getView().showSubmitLoading();
        SaasProtocol protocol = RetrofitWrapper.getInstance().create(SaasProtocol.class);
        // The transport number and tenant are passed as call arguments rather than as a JSON body.
        Call<ResponseBody> call = protocol.departTransportOrder(transNo, SassUserHepler.getInstance().getLogin().getT().getTenantId());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (getView() == null) return;
                    getView().showContent();
                    String json = response.body().string();
                    ResponseEntity entity = SaasResponseWrapper.getResponseEntity(json);
                    if (SaasResponseWrapper.MSG_CODE_SUCESS == entity.getCode()) {
                        // The order is now departed, so the fragment sets the tapped row to
                        // DEPARTING.
                        getView().submitSuccess(DEPARTING);
                    } else {
                        getView().submitFail(entity.getMessage());
                    }
                } catch (Exception e) {
                    // Exceptions here are only logged, and no callback reaches the view.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getView() == null) return;
                getView().showContent();
                getView().submitFail(t.getMessage());
            }
        });
    }

    @Override
    public void submitCanceTransport(String[] condition) {
        getView().showSubmitLoading();
        SaasProtocol saasProtocol = RetrofitWrapper.getInstance().create(SaasProtocol.class);
        RequestWrapper wrapper = new RequestWrapper();
        try {
            // The body holds an array of transport numbers under transportnos; the fragment sends
            // one.
            wrapper.addJsonEntity("transportnos", new JSONArray(GsonUtil.toJsonContent(condition)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Call<ResponseBody> call = saasProtocol.canceTransportOrders(RequestBody.create(MediaType.parse("application/json-patch+json; charset=utf-8"), wrapper.getRequestJsonEntities()));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (getView() == null) return;
                    getView().showContent();
                    String json = response.body().string();
                    ResponseEntity entity = SaasResponseWrapper.getResponseEntity(json);
                    if (SaasResponseWrapper.MSG_CODE_SUCESS == entity.getCode()) {
                        // Success puts the order back to not departed.
                        getView().submitSuccess(NO_DEPARTURE);
                    } else {
                        getView().submitFail(entity.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getView() == null) return;
                getView().showContent();
                getView().submitFail(t.getMessage());
            }
        });
    }

    @Override
    public void submitDeleteTransport(String transportNo) {
        getView().showSubmitLoading();
        SaasProtocol saasProtocol = RetrofitWrapper.getInstance().create(SaasProtocol.class);
        RequestWrapper wrapper = new RequestWrapper();
        try {
            // The delete body uses the key Transportnos with a capital T and builds the array
            // directly from a one-element String array.
            wrapper.addJsonEntity("Transportnos", new JSONArray(new String[]{transportNo}));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Call<ResponseBody> call = saasProtocol.detelteTransportOrders(RequestBody.create(MediaType.parse("application/json-patch+json; charset=utf-8"), wrapper.getRequestJsonEntities()));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (getView() == null) return;
                    getView().showContent();
                    String json = response.body().string();
                    ResponseEntity entity = SaasResponseWrapper.getResponseEntity(json);
                    if (SaasResponseWrapper.MSG_CODE_SUCESS == entity.getCode()) {
                        // The fragment then removes the tapped row.
                        getView().deleteSuccess();
                    } else {
                        getView().submitFail(entity.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getView() == null) return;
                // Clears the submit loading before the failure message is shown.
                getView().showContent();
                getView().submitFail(t.getMessage());
            }
        });
    }
}
