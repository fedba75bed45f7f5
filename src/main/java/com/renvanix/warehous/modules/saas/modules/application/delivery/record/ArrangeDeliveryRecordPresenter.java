/*
 * Loads paged lists of shipment bills and of vehicle deliveries, and cancels one record of either
 * kind, passing each outcome to the attached view. Each method makes a SaasProtocol client from
 * the shared RetrofitWrapper, sends a request body of type application/json-patch+json, and
 * handles the reply asynchronously in an enqueued Retrofit callback. SaasResponseWrapper unwraps
 * each reply into a code, a message and data, and only a code equal to MSG_CODE_SUCESS counts as
 * success. loadTicketList and submitCanceByTicket read the view before sending, so a view must
 * already be attached when they are called. Every callback returns quietly if the view has gone.
 */
package com.renvanix.warehous.modules.saas.modules.application.delivery.record;

import com.renvanix.warehous.R;
import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.saas.api.RetrofitWrapper;
import com.renvanix.warehous.modules.saas.api.SaasProtocol;
import com.renvanix.warehous.modules.saas.api.SaasResponseWrapper;
import com.renvanix.warehous.modules.saas.entity.BillEntity;
import com.renvanix.warehous.modules.saas.entity.DeliveryEntity;
import com.renvanix.warehous.modules.saas.entity.ResponseEntity;
import com.renvanix.warehous.modules.saas.entity.ResponseItemEntity;
import com.renvanix.warehous.utils.GsonUtil;
import com.renvanix.warehous.utils.UIUtils;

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

public class ArrangeDeliveryRecordPresenter extends BasePresenter<ArrangeDliveryRecordContract.View> implements ArrangeDliveryRecordContract.Presenter {

    /**
     * Dagger uses this no-argument constructor to create the presenter, and the view is attached
     * later through BasePresenter.
     */
    @Inject
    public ArrangeDeliveryRecordPresenter() {
    }

    /**
     * Fetches one page of bills for the time range, page index and networks in params. The state
     * argument is never read here; it is passed back unchanged to whichever ticket callback
     * reports the result.
     */
    @Override
    public void loadTicketList(Map<String, Object> params, final int state) {
        SaasProtocol protocol = RetrofitWrapper.getInstance().create(SaasProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addJsonEntity("startTime", params.get("startTime"));
        requestWrapper.addJsonEntity("endTime", params.get("endTime"));
        requestWrapper.addJsonEntity("pageIndex", params.get("pageIndex"));
        // The page size always comes from SaasResponseWrapper.PAGE_LIMIT, so any limit in params
        // is ignored.
        requestWrapper.addJsonEntity("limit", SaasResponseWrapper.PAGE_LIMIT);
        // queryType holds a display label, not a field name, and it must be present because
        // toString() is called on it. It is compared with the first entry of sass_arrange_time: a
        // match sends "createTime", and any other label sends "arrivedTime".
        if (params.get("queryType").toString().equals(getView().getContext().getResources().getStringArray(R.array.sass_arrange_time)[0])) {
            requestWrapper.addJsonEntity("queryType", "createTime");
        } else {
            requestWrapper.addJsonEntity("queryType", "arrivedTime");
        }
        JSONArray networkCodes = null;
        try {
            // GsonUtil serialises the networks value to JSON text, and that text is parsed back
            // into a JSONArray so the field goes out as an array and not as a quoted string. If
            // parsing fails, the trace is printed and the request is sent without a networks
            // field.
            networkCodes = new JSONArray(GsonUtil.toJsonContent(params.get("networks")));
            requestWrapper.addJsonEntity("networks", networkCodes);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestWrapper.addJsonEntity("statusType", 4);
        Call<ResponseBody> call = protocol.getDeliverySignShipOrderList(RequestBody.create(MediaType.parse("application/json-patch+json; charset=utf-8"), requestWrapper.getRequestJsonEntities()));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                // A null body, malformed JSON or a missing items field throws here, and the
                // exception's message is reported through refreshOrLoadTicketFaild with the same
                // state.
                try {
                    if (getView() == null) {
                        return;
                    }
                    // The loading state is cleared before parsing, so it is gone whatever the
                    // outcome.
                    getView().showContent();
                    String content = response.body().string();
                    ResponseEntity entity = SaasResponseWrapper.getResponseEntity(content);
                    if (SaasResponseWrapper.MSG_CODE_SUCESS == entity.getCode()) {
                        // data wraps the page, and the list itself sits in its items, which is
                        // then parsed element by element into BillEntity.
                        ResponseItemEntity dataEntity = GsonUtil.parseJsonWithGson(entity.getData(), ResponseItemEntity.class);
                        List<BillEntity> billEntities = GsonUtil.parseJsonArrayWithGson(dataEntity.getItems(), BillEntity.class);
                        getView().refreshOrLoadTicketSuccess(billEntities, state);
                    } else {
                        getView().refreshOrLoadTicketFaild(entity.getMessage(), state);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    if (getView() != null) getView().refreshOrLoadTicketFaild(e.getMessage(), state);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getView() == null) {
                    return;
                }
                getView().showError(t.getMessage());
            }
        });
    }

    /**
     * Works like loadTicketList, but it calls a different endpoint, sends no queryType or
     * statusType, and parses the items as DeliveryEntity for the vehicle callbacks.
     */
    @Override
    public void loadVehicleList(Map<String, Object> params, final int state) {
        SaasProtocol protocol = RetrofitWrapper.getInstance().create(SaasProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addJsonEntity("startTime", params.get("startTime"));
        requestWrapper.addJsonEntity("endTime", params.get("endTime"));
        requestWrapper.addJsonEntity("pageIndex", params.get("pageIndex"));
        requestWrapper.addJsonEntity("limit", SaasResponseWrapper.PAGE_LIMIT);
        JSONArray networkCodes = null;
        try {
            // If this fails, the request is still sent, without networks.
            networkCodes = new JSONArray(GsonUtil.toJsonContent(params.get("networks")));
            requestWrapper.addJsonEntity("networks", networkCodes);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Call<ResponseBody> call = protocol.getDestDeliveryListOnline(RequestBody.create(MediaType.parse("application/json-patch+json; charset=utf-8"), requestWrapper.getRequestJsonEntities()));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                // Any exception during parsing is reported through refreshOrLoadVehicleFaild with
                // the caller's state.
                try {
                    if (getView() == null) {
                        return;
                    }
                    getView().showContent();
                    String content = response.body().string();
                    ResponseEntity entity = SaasResponseWrapper.getResponseEntity(content);
                    if (SaasResponseWrapper.MSG_CODE_SUCESS == entity.getCode()) {
                        ResponseItemEntity dataEntity = GsonUtil.parseJsonWithGson(entity.getData(), ResponseItemEntity.class);
                        List<DeliveryEntity> deliveryEntities = GsonUtil.parseJsonArrayWithGson(dataEntity.getItems(), DeliveryEntity.class);
                        getView().refreshOrLoadVehicleSuccess(deliveryEntities, state);
                    } else {
                        getView().refreshOrLoadVehicleFaild(entity.getMessage(), state);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    if (getView() != null) getView().refreshOrLoadVehicleFaild(e.getMessage(), state);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getView() == null) {
                    return;
                }
                getView().showError(t.getMessage());
            }
        });

    }

    /**
     * Cancels by ship order number. The body is empty and shipNo is given to the protocol method
     * as a separate argument. Unlike submitCanceByVehicle, this method calls the view before
     * checking that it is attached.
     */
    @Override
    public void submitCanceByTicket(String shipNo) {
        // The submit loading indicator is cleared by showContent on every path that still has a
        // view, whether the call succeeds, is rejected by the server, throws or fails in
        // transport.
        getView().showSubmitLoading();
        SaasProtocol protocol = RetrofitWrapper.getInstance().create(SaasProtocol.class);
        Call<ResponseBody> call = protocol.reduceDestDeliveryDetailByShipOrder(RequestBody.create(MediaType.parse("application/json-patch+json; charset=utf-8"), ""),shipNo);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (getView() == null) {
                        return;
                    }
                    getView().showContent();
                    String json = response.body().string();
                    ResponseEntity entity = SaasResponseWrapper.getResponseEntity(json);
                    if (SaasResponseWrapper.MSG_CODE_SUCESS == entity.getCode()) {
                        // The success text is the second entry of arrange_record, while the
                        // vehicle cancel uses the first.
                        getView().submitSuccess(getView().getContext().getResources().getStringArray(R.array.arrange_record)[1]);
                    } else {
                        getView().submitFail(entity.getMessage());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    if (getView() != null) getView().submitFail(e.getMessage());
                }
            }

            // A transport failure is shown as a toast-style message through UIUtils.showMsg
            // instead of submitFail.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getView() == null) {
                    return;
                }
                getView().showContent();
                UIUtils.showMsg(getView().getContext(), t.getMessage());
            }
        });
    }

    /**
     * Cancels a vehicle delivery by its delivery number, with the same empty-body request and
     * reply handling as the ticket cancel.
     */
    @Override
    public void submitCanceByVehicle(String deliveryNo) {
        if (getView() == null) {
            return;
        }
        getView().showSubmitLoading();
        SaasProtocol protocol = RetrofitWrapper.getInstance().create(SaasProtocol.class);
        Call<ResponseBody> call = protocol.canceShipOrderDestDelivery(RequestBody.create(MediaType.parse("application/json-patch+json; charset=utf-8"), ""), deliveryNo);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (getView() == null) {
                        return;
                    }
                    getView().showContent();
                    String json = response.body().string();
                    ResponseEntity entity = SaasResponseWrapper.getResponseEntity(json);
                    if (SaasResponseWrapper.MSG_CODE_SUCESS == entity.getCode()) {
                        // The first entry of arrange_record is used as the success message for a
                        // vehicle cancel.
                        getView().submitSuccess(getView().getContext().getResources().getStringArray(R.array.arrange_record)[0]);
                    } else {
                        getView().submitFail(entity.getMessage());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    if (getView() != null) getView().submitFail(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getView() == null) {
                    return;
                }
                getView().showContent();
                UIUtils.showMsg(getView().getContext(), t.getMessage());
            }
        });
    }
}
