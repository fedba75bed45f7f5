/*
 * Presenter for the order edit screen that talks to the web service through Retrofit and hands
 * parsed results back to the attached view. Every request shares one envelope of user, role, site,
 * app version and operation-time fields, names its endpoint in ApiName, and nests the endpoint's
 * arguments under Params. Results arrive asynchronously in enqueued callbacks, where a status of
 * "S" is parsed into entities and any other status, parse exception or transport failure is shown
 * through showError. The two submit methods build their Params from the same three helpers at the
 * end of the class, differing only in endpoint and whether an order id is sent.
 */
package com.renvanix.warehous.modules.program.modules.application.transportationmanage.order.edit;

import com.google.gson.Gson;
import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.ReservationBatchDetailEntity;
import com.renvanix.warehous.modules.program.entity.ReservationDetailEntity;
import com.renvanix.warehous.modules.program.entity.ReservationEntity;
import com.renvanix.warehous.modules.program.entity.ReservationEntryEntity;
import com.renvanix.warehous.modules.program.entity.ResponseEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.utils.AppUtils;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds no state of its own; each call builds a fresh service, envelope and callback, so
 * concurrent loads do not share data.
 */
public class OrderEditPresenter extends BasePresenter<OrderEditContract.View> implements OrderEditContract.Presenter{

    /**
     * Empty constructor marked for injection so the Dagger factory can build the presenter; the
     * view is attached later through the base presenter.
     */
    @Inject
    public OrderEditPresenter() {
    }

    /**
     * Fetches detail batches for several order ids in one call and passes the parsed list to
     * loadGoodsListSuccess.
     */
    @Override
    public void loadGoodsList(ArrayList<String> orderIdList) {

        WebServiceProtocol webServiceProtocol = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addJsonEntity("UserName", UserHelpers.getInstance().getUser().getUserName());
        requestWrapper.addJsonEntity("UserID", UserHelpers.getInstance().getUser().getUserId());
        requestWrapper.addJsonEntity("RoleID", UserHelpers.getInstance().getUser().getRoleId());
        requestWrapper.addJsonEntity("Site", UserHelpers.getInstance().getUser().getLogSite());
        // The version lookup reads the view's context, so a view must be attached before this
        // method is called.
        requestWrapper.addJsonEntity("Ver", AppUtils.getVersion(getView().getContext()));
        requestWrapper.addJsonEntity("DeviceInfo", "");
        requestWrapper.addJsonEntity("ApiName", "PreOrderDetailBatch");
        requestWrapper.addJsonEntity("OperTime", DateUtil.getCurrentDate());

        // A second wrapper is used only to build the nested Params object, keeping those arguments
        // apart from the envelope fields.
        RequestWrapper requestParamsWrapper = new RequestWrapper();
        // Ids are appended in list order; an empty list still sends an empty OrderIds array, e.g.
        // ["A","B"] becomes OrderIds: ["A","B"].
        for (String orderId : orderIdList) {
            requestParamsWrapper.addJsonArray(orderId);
        }
        // The array accumulated by addJsonArray is then stored under the OrderIds key of the same
        // wrapper before the whole object is taken as Params.
        requestParamsWrapper.addJsonEntity("OrderIds", requestParamsWrapper.getParamsJsonArray());
        requestWrapper.addJsonEntity("Params", requestParamsWrapper.getParamsJson());

        // The envelope is turned into the request body string by WebServiceWrapper and sent with a
        // form-urlencoded content type.
        Call<ResponseBody> call = webServiceProtocol.PreOrderDetailBatch(RequestBody
                .create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                        WebServiceWrapper.getRequestJsonBody(requestWrapper.getRequestJsonEntities())));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {
                    // For a non-2xx HTTP response the body is null, so this throws. Like any parse
                    // failure, it is printed and reported to the view as an error.
                    String jsonStr = response.body().string();

                    ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(jsonStr);
                    // "S" marks success; any other status is treated as a server-side error whose
                    // message comes from ErrorMsg.
                    if (responseEntity.getStatus().equals("S")) {

                        // Results is parsed as a JSON array into one entity per element.
                        List<ReservationBatchDetailEntity> detailEntityList = GsonUtil.parseJsonArrayWithGson(responseEntity
                                .getResults(), ReservationBatchDetailEntity.class);
                        getView().loadGoodsListSuccess(detailEntityList);
                    } else {
                        if (getView() != null) {
                            getView().showError(responseEntity.getErrorMsg());
                        }
                    }
                } catch (Exception e) {
                    // Parse and cast failures are printed and then reported with the exception's
                    // toString, so the view sees the exception class as well as its message.
                    e.printStackTrace();
                    if (getView() != null)
                        getView().showError(e.toString());
                }
            }

            // Reached on network or I/O failure rather than on an HTTP error status, which still
            // goes through onResponse.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getView() != null)
                    getView().showError(t.getMessage());
            }
        });
    }

    /**
     * Loads a single order by id and delivers the parsed object to loadOrderDetailSuccess; the
     * flow matches loadGoodsList apart from the endpoint and Params.
     */
    @Override
    public void loadOrderDetail(String orderId) {

        WebServiceProtocol webServiceProtocol = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addJsonEntity("UserName", UserHelpers.getInstance().getUser().getUserName());
        requestWrapper.addJsonEntity("UserID", UserHelpers.getInstance().getUser().getUserId());
        requestWrapper.addJsonEntity("RoleID", UserHelpers.getInstance().getUser().getRoleId());
        requestWrapper.addJsonEntity("Site", UserHelpers.getInstance().getUser().getLogSite());
        requestWrapper.addJsonEntity("Ver", AppUtils.getVersion(getView().getContext()));
        requestWrapper.addJsonEntity("DeviceInfo", "");
        requestWrapper.addJsonEntity("ApiName", "OrderDetail");
        requestWrapper.addJsonEntity("OperTime", DateUtil.getCurrentDate());

        RequestWrapper requestParamsWrapper = new RequestWrapper();
        // Params carries only the single OrderId key here.
        requestParamsWrapper.addJsonEntity("OrderId", orderId);
        requestWrapper.addJsonEntity("Params", requestParamsWrapper.getParamsJson());

        Call<ResponseBody> call = webServiceProtocol.OrderDetail(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                WebServiceWrapper.getRequestJsonBody(requestWrapper.getRequestJsonEntities())));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {
                    String jsonStr = response.body().string();
                    ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(jsonStr);

                    if (responseEntity.getStatus().equals("S")) {
                        // Results is parsed as one JSON object rather than an array.
                        ReservationDetailEntity detailEntity = GsonUtil.parseJsonWithGson(responseEntity.getResults(),
                                ReservationDetailEntity.class);

                        getView().loadOrderDetailSuccess(detailEntity);
                    } else {
                        if (getView() != null) {
                            getView().showError(responseEntity.getErrorMsg());
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    if (getView() != null)
                        getView().showError(e.toString());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getView() != null)
                    getView().showError(t.getMessage());
            }
        });
    }

    /**
     * Creates an order from the selected detail batches and entry list; the success callback
     * receives the new order id.
     */
    @Override
    public void submitOrder(List<ReservationBatchDetailEntity> data, List<ReservationEntryEntity> entryList) {
        // The non-cancellable loading indicator is shown before anything else, so the view must
        // dismiss it on either success or error.
        getView().showSubmitNoCancelLoading();

        WebServiceProtocol webServiceProtocol = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addJsonEntity("UserName", UserHelpers.getInstance().getUser().getUserName());
        requestWrapper.addJsonEntity("UserID", UserHelpers.getInstance().getUser().getUserId());
        requestWrapper.addJsonEntity("RoleID", UserHelpers.getInstance().getUser().getRoleId());
        requestWrapper.addJsonEntity("Site", UserHelpers.getInstance().getUser().getLogSite());
        requestWrapper.addJsonEntity("Ver", AppUtils.getVersion(getView().getContext()));
        requestWrapper.addJsonEntity("DeviceInfo", "");
        requestWrapper.addJsonEntity("ApiName", "PreOrderToOrder");
        requestWrapper.addJsonEntity("OperTime", DateUtil.getCurrentDate());

        RequestWrapper requestParamsWrapper = new RequestWrapper();
        // The order header is taken from the first batch only, so data must hold at least one
        // element, otherwise get(0) throws before any request is sent; passing null as the id
        // means the OrderID key is left out of the header.
        requestParamsWrapper.addJsonEntity("Order", getOrderParams(data.get(0).getOrder(), null));
        requestParamsWrapper.addJsonEntity("OrderEntry", getOrderEntryParams(entryList));
        // Every batch, not only the first, contributes a reference entry, so a two-batch selection
        // sends two OrderRefIds objects.
        requestParamsWrapper.addJsonEntity("OrderRefIds", getOrderRefIdsParams(data));
        requestWrapper.addJsonEntity("Params", requestParamsWrapper.getParamsJson());

        Call<ResponseBody> call = webServiceProtocol.PreOrderToOrder(RequestBody
                .create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                        WebServiceWrapper.getRequestJsonBody(requestWrapper.getRequestJsonEntities())));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {
                    String jsonStr = response.body().string();

                    ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(jsonStr);
                    if (responseEntity.getStatus().equals("S")) {
                        // Results is expected to be a string id. Any other type throws
                        // ClassCastException, which the catch below reports to the view.
                        String orderId = (String) responseEntity.getResults();
                        getView().submitAddSuccess(orderId);
                    } else {
                        if (getView() != null) {
                            getView().showError(responseEntity.getErrorMsg());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (getView() != null)
                        getView().showError(e.toString());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getView() != null)
                    getView().showError(t.getMessage());
            }
        });
    }

    /**
     * Same request shape as submitOrder, but sends the given orderId in the header and calls the
     * edit endpoint; its success also goes to submitAddSuccess with the id the server returns.
     */
    @Override
    public void submitEditOrder(List<ReservationBatchDetailEntity> data, List<ReservationEntryEntity> entryList, String orderId) {
        getView().showSubmitNoCancelLoading();

        WebServiceProtocol webServiceProtocol = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addJsonEntity("UserName", UserHelpers.getInstance().getUser().getUserName());
        requestWrapper.addJsonEntity("UserID", UserHelpers.getInstance().getUser().getUserId());
        requestWrapper.addJsonEntity("RoleID", UserHelpers.getInstance().getUser().getRoleId());
        requestWrapper.addJsonEntity("Site", UserHelpers.getInstance().getUser().getLogSite());
        requestWrapper.addJsonEntity("Ver", AppUtils.getVersion(getView().getContext()));
        requestWrapper.addJsonEntity("DeviceInfo", "");
        requestWrapper.addJsonEntity("ApiName", "OrderEdit_DDGJ");
        requestWrapper.addJsonEntity("OperTime", DateUtil.getCurrentDate());

        RequestWrapper requestParamsWrapper = new RequestWrapper();
        // Here the header carries the existing orderId, which is what separates an edit from a
        // create in the otherwise identical Params.
        requestParamsWrapper.addJsonEntity("Order", getOrderParams(data.get(0).getOrder(), orderId));
        requestParamsWrapper.addJsonEntity("OrderEntry", getOrderEntryParams(entryList));
        requestParamsWrapper.addJsonEntity("OrderRefIds", getOrderRefIdsParams(data));
        requestWrapper.addJsonEntity("Params", requestParamsWrapper.getParamsJson());

        Call<ResponseBody> call = webServiceProtocol.OrderEdit_DDGJ(RequestBody
                .create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                        WebServiceWrapper.getRequestJsonBody(requestWrapper.getRequestJsonEntities())));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {
                    String jsonStr = response.body().string();

                    ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(jsonStr);
                    if (responseEntity.getStatus().equals("S")) {
                        // As in submitOrder, a non-string Results throws ClassCastException and
                        // ends in the catch block.
                        String newOrderId = (String) responseEntity.getResults();
                        getView().submitAddSuccess(newOrderId);
                    } else {
                        if (getView() != null) {
                            getView().showError(responseEntity.getErrorMsg());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (getView() != null) {
                        getView().showError(e.toString());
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

    /**
     * 获取订单数据
     */
    JSONObject getOrderParams(ReservationEntity orderEntity, String orderId) {

        // Builds the order header sent under Params.Order from the first batch's order entity.
        JSONObject jsonObject = new JSONObject();
        try {
            // org.json's put with a null value removes the key instead of storing null, so a
            // create request sends no OrderID at all.
            jsonObject.put("OrderID", orderId);
            jsonObject.put("Bst", orderEntity.getBst());
            jsonObject.put("Est", orderEntity.getEst());
            jsonObject.put("ShipCompany", orderEntity.getShipCompany());
            // The consignee name, address and phone fields are filled from the order entity's
            // shipper, Est and ship phone values; the phone is written to both CsigPhone and
            // CsigTel.
            jsonObject.put("Csige", orderEntity.getShipper());
            jsonObject.put("CsigAddress", orderEntity.getEst());
            jsonObject.put("CsigPhone", orderEntity.getShipPhone());
            jsonObject.put("CsigTel", orderEntity.getShipPhone());
            // Payment, ShipType and DeliveType are fixed literals, identical for every order this
            // presenter submits, and Remark is always empty.
            jsonObject.put("Payment", "提付");
            jsonObject.put("ShipType", "航空");
            jsonObject.put("DeliveType", "自提");
            jsonObject.put("Remark", "");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * 返回订单明细
     */
    JSONArray getOrderEntryParams(List<ReservationEntryEntity> entryList) {
        // Converts each entry entity to a JSONObject by serialising it with Gson and re-parsing
        // the text, so the keys are whatever names Gson gives the entity's fields.
        JSONArray jsonArray = new JSONArray();
        try {

            // Entries keep list order; an empty list yields an empty array, and an exception stops
            // the loop leaving only the entries converted so far.
            for (ReservationEntryEntity entity : entryList) {
                JSONObject jsonObject = new JSONObject(new Gson().toJson(entity));
                jsonArray.put(jsonObject);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonArray;
    }

    /**
     * 获取OrderRefId
     */
    JSONArray getOrderRefIdsParams(List<ReservationBatchDetailEntity> data) {

        // Builds one reference object per batch pairing its order id, sent as PreOrderId, with its
        // OCustContract value.
        JSONArray jsonArray = new JSONArray();
        try {

            // For batches with orders P1 and P2 the result is
            // [{PreOrderId:P1,...},{PreOrderId:P2,...}], in the same order as data.
            for (ReservationBatchDetailEntity detailEntity : data) {

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("PreOrderId", detailEntity.getOrder().getOrderId());
                jsonObject.put("OCustContract", detailEntity.getOrder().getOCustContract());
                jsonArray.put(jsonObject);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonArray;
    }
}
