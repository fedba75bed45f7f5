/*
 * Sends the arrived-shipment list query and the confirm and cancel requests through Retrofit, and
 * routes each asynchronous answer back to the attached view. The list call builds a JSON body from
 * the fragment's map plus a fixed page limit, then chooses refreshSuccess or loadSuccess by
 * startIndex. Confirm and cancel send an empty body with the order number and network as call
 * arguments, and report submitSuccess(true) or submitSuccess(false). The callbacks check getView()
 * before using it, because the view may have detached while a call was in flight.
 */
package com.renvanix.warehous.modules.saas.modules.application.dispatch.arrivate.reachorder;

import com.renvanix.warehous.R;
import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.saas.api.RetrofitWrapper;
import com.renvanix.warehous.modules.saas.api.SaasProtocol;
import com.renvanix.warehous.modules.saas.api.SaasResponseWrapper;
import com.renvanix.warehous.modules.saas.entity.BillEntity;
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

/**
 * Description :已到货
 */

public class ReachOrderPresenter extends BasePresenter<ReachOrderContract.View>
        implements ReachOrderContract.Presenter {

    @Inject
    public ReachOrderPresenter() {
    }

    /**
     * Expects the keys startTime, endTime, pageIndex and, optionally, destNetworks, as built by
     * the fragment.
     */
    @Override
    public void loadArrivedShipOrderList(Map<String, Object> map, final int startIndex) {
        SaasProtocol protocol = RetrofitWrapper.getInstance().create(SaasProtocol.class);
        RequestWrapper params = new RequestWrapper();
        params.addJsonEntity("startTime", map.get("startTime"));
        params.addJsonEntity("endTime", map.get("endTime"));
        // The page size is fixed by SaasResponseWrapper.PAGE_LIMIT and is not taken from the map.
        params.addJsonEntity("limit", SaasResponseWrapper.PAGE_LIMIT);
        params.addJsonEntity("pageIndex", map.get("pageIndex"));

        try {
            // Added only for a non-empty String[]. It is turned into Gson JSON and then into a
            // JSONArray so it goes into the body as an array, not as a string; for example {"G1"}
            // becomes ["G1"]. If a JSONException occurs, it is logged and the field is left out.
            if (map.get("destNetworks") != null && ((String[]) map.get("destNetworks")).length > 0) {
                params.addJsonEntity("destNetworks", new JSONArray(GsonUtil.toJsonContent(map.get("destNetworks"))));
            }

        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        // The body is the JSON built from the entities added above.
        Call<ResponseBody> responseBodyCall = protocol.getArrivedShipOrderList(RequestBody.create(
                MediaType.parse("application/json-patch+json; charset=utf-8"), params.getRequestJsonEntities()));
        responseBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (getView() == null) {
                        return;
                    }
                    getView().showContent();
                    // Any parse error from here on falls into the catch and becomes showError.
                    ResponseEntity result = SaasResponseWrapper.getResponseEntity(response.body().string());
                    if (SaasResponseWrapper.MSG_CODE_SUCESS == result.getCode()) {
                        ResponseItemEntity items = GsonUtil.parseJsonWithGson(result.getData(), ResponseItemEntity.class);
                        List<BillEntity> list = GsonUtil.parseJsonArrayWithGson(items.getItems(), BillEntity.class);
                        // Index 1 means a refresh, which replaces the fragment's lists; any other
                        // index appends a page.
                        if (startIndex == 1) {
                            getView().refreshSuccess(list);
                        } else {
                            getView().loadSuccess(list);
                        }
                    } else {
                        // A response with a non-success code keeps the current rows and only shows
                        // the server message.
                        getView().loadFaild(result.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Parse failures clear the shown rows through the fragment's showError.
                    getView().showError(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getView() == null) {
                    return;
                }
                // A transport failure is handled the same way as a parse failure.
                ReachOrderPresenter.this.getView().showError(t.getMessage());
            }
        });
    }

    @Override
    public void submitShipOrderArrvied(String orderNo, String destNetwork) {
        getView().showSubmitLoading();
        SaasProtocol protocol = RetrofitWrapper.getInstance().create(SaasProtocol.class);
        // The request body is empty; the order number and network go to the protocol method as
        // separate arguments.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json-patch+json; charset=utf-8"), "");
        Call<ResponseBody> call = protocol.ShipOrderArrvied(requestBody, orderNo, destNetwork);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (getView() == null) {
                        return;
                    }
                    getView().showContent();
                    ResponseEntity result = SaasResponseWrapper.getResponseEntity(response.body().string());

                    if (SaasResponseWrapper.MSG_CODE_SUCESS == result.getCode()) {
                        // true marks the confirm path, and the fragment picks its row label from
                        // it.
                        getView().submitSuccess(true);
                    } else {
                        getView().submitFail(result.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (getView() != null) {
                        // Parse failures become a generic failure message instead of the exception
                        // text.
                        getView().submitFail(getView().getContext().getString(R.string.faild));
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getView() == null) {
                    return;
                }
                // A transport failure only shows a message and does not call submitFail.
                getView().showContent();
                UIUtils.showMsg(getView().getContext(), getView().getContext().getString(R.string.faild));
            }
        });
    }

    @Override
    public void submitShipOrderArrviedCance(String orderNo, String destNetwork) {
        // This method checks the view before showing loading, so no request is sent once the view
        // is gone.
        if (getView() == null) {
            return;
        }
        getView().showSubmitLoading();
        SaasProtocol protocol = RetrofitWrapper.getInstance().create(SaasProtocol.class);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json-patch+json; charset=utf-8"), "");
        Call<ResponseBody> call = protocol.ShipOrderArrviedCance(requestBody, orderNo, destNetwork);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (getView() == null) {
                        return;
                    }
                    getView().showContent();
                    ResponseEntity result = SaasResponseWrapper.getResponseEntity(response.body().string());

                    if (SaasResponseWrapper.MSG_CODE_SUCESS == result.getCode()) {
                        // false marks the cancel path.
                        getView().submitSuccess(false);
                    } else {
                        getView().submitFail(result.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (getView() != null) {
                        // Reports the same generic failure text as the confirm path.
                        getView().submitFail(getView().getContext().getString(R.string.faild));
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getView() == null) {
                    return;
                }
                getView().showContent();
                // Ends loading and shows the generic failure text.
                UIUtils.showMsg(getView().getContext(), getView().getContext().getString(R.string.faild));
            }
        });
    }
}
