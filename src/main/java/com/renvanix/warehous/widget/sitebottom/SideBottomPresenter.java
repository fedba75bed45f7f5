/*
 * Fetches lists of reference data for a bottom panel and pushes each list to the attached View.
 * Each fetch method except getInsurancePolicyData calls showLoading, enqueues an asynchronous
 * Retrofit call and calls showContent when a response arrives. It then parses the reply into a
 * typed list for the View, or passes the server message to loadFaild, while onFailure errors go to
 * showError. Two request styles are used: form-encoded web-service calls whose reply is a
 * ResponseEntity with status "S" on success, and warehouse JSON calls built from a head (the
 * logged-in user's company id plus a code) and a body, whose reply is a ResponseSpecailEntity with
 * status 0 on success. No state is kept between calls, so overlapping requests each deliver their
 * own result.
 */
package com.renvanix.warehous.widget.sitebottom;

import com.selnorel.smart.printer.api.ApiWrapper;
import com.selnorel.smart.sdk.entity.ResponseSpecailEntity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.ApiProtocol;
import com.renvanix.warehous.modules.program.api.ApiProtocolCode;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.CompanyEntity;
import com.renvanix.warehous.modules.program.entity.DriverEntity;
import com.renvanix.warehous.modules.program.entity.OperatorEntity;
import com.renvanix.warehous.modules.program.entity.PartnerEntity;
import com.renvanix.warehous.modules.program.entity.ResponseEntity;
import com.renvanix.warehous.modules.program.entity.SideEntity;
import com.renvanix.warehous.modules.program.entity.StorePositionEntity;
import com.renvanix.warehous.modules.program.entity.WareHouseSupplierEntity;
import com.renvanix.warehous.modules.program.entity.WareHouseListResponseEntity;
import com.renvanix.warehous.modules.program.entity.WarehouseCustomerEntity;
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

public class SideBottomPresenter extends BasePresenter<SideBottomContract.View> implements SideBottomContract.Presenter {

    /**
     * Dagger builds the presenter through this constructor with no dependencies; the View is
     * reached later only through getView() from BasePresenter.
     */
    @Inject
    public SideBottomPresenter() {

    }

    /**
     * Asks for the site list with an empty form payload; when the status is "S", the results array
     * is parsed into SideEntity objects for loadSideSuccess.
     */
    @Override
    public void getSideData() {
        // getView() is used without a null check here, so a View must already be attached when any
        // fetch starts.
        getView().showLoading();
        RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class).GetSiteList(RequestBody.create(
                MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                WebServiceWrapper.getRequestBody(""))).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // showContent runs before parsing, so the loading state ends even when parsing
                    // throws and the exception is logged and reported below.
                    getView().showContent();
                    // Retrofit gives a null body() for non-2xx HTTP replies, so string() throws
                    // here and the exception goes to the catch block rather than to loadFaild.
                    ResponseEntity entity = WebServiceWrapper.getResponseEntity(response.body().string());
                    // Comparing from the literal side means a null status does not throw; it takes
                    // the loadFaild branch like any other non-"S" value.
                    if ("S".equals(entity.getStatus())) {
                        List<SideEntity> sideEntities = GsonUtil.parseJsonArrayWithGson(entity.getResults(), SideEntity.class);
                        getView().loadSideSuccess(sideEntities);
                    } else {
                        getView().loadFaild(entity.getErrorMsg());
                    }
                } catch (Exception e) {
                    // Parse and view errors end here and are passed to the View as an error.
                    e.printStackTrace();
                    // By the time the callback runs the View may have been detached, so it is
                    // checked before reporting.
                    if (getView() != null) {
                        getView().showError(e.getMessage());
                    }
                }
            }

            // Retrofit calls this for transport errors such as no connection or a timeout, not for
            // HTTP error codes, which arrive in onResponse.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getView() != null) {
                    getView().showError(t.getMessage());
                }
            }
        });
    }

    /**
     * Same flow as getSideData but parses DriverEntity objects; in this method and the fetches
     * below, the catch only prints the exception, so a reply that fails to parse ends with
     * showContent and no success or failure callback.
     */
    @Override
    public void getCarList() {
        getView().showLoading();
        RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class).GetCarList(RequestBody.create(
                MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                WebServiceWrapper.getRequestBody(""))).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    getView().showContent();
                    ResponseEntity entity = WebServiceWrapper.getResponseEntity(response.body().string());
                    if ("S".equals(entity.getStatus())) {
                        List<DriverEntity> entities = GsonUtil.parseJsonArrayWithGson(entity.getResults(), DriverEntity.class);
                        getView().loadCarSuccess(entities);
                    } else {
                        getView().loadFaild(entity.getErrorMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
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
     * Sends one form entry, "key" with an empty value, and delivers the results as CompanyEntity
     * objects.
     */
    @Override
    public void getCarrierList() {
        getView().showLoading();
        RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class).GetCarrierListByConditions(RequestBody.create(
                MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper.getRequestBody(
                        new RequestWrapper().addEntity("key", "").getRequestEntities()))).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {
                    getView().showContent();
                    ResponseEntity entity = WebServiceWrapper.getResponseEntity(response.body().string());
                    if ("S".equals(entity.getStatus())) {
                        List<CompanyEntity> entities = GsonUtil.parseJsonArrayWithGson(entity.getResults(), CompanyEntity.class);
                        getView().loadCarrierSuccess(entities);
                    } else {
                        getView().loadFaild(entity.getErrorMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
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

    @Override
    public void getInsurancePolicyData() {
    }


    /**
     * Builds a warehouse JSON request whose "head" carries the user's company id, the code
     * "301301" and a client label, and whose "body" carries FrameID set to type; on status 0, data
     * is parsed directly as an array of PartnerEntity.
     */
    @Override
    public void getPartner(String type) {
        getView().showLoading();
        RequestWrapper requestWrapper = new RequestWrapper();
        // UserHelpers must hold a logged-in user; if getUser() returned null, this line would
        // throw before any request is sent, leaving the View in its loading state.
        requestWrapper.addJsonEntity("head", ApiWrapper.getHeader(UserHelpers.getInstance().getUser().getCompanyId(), "301301", "SampleCloudAndroid\u7aef"));
        RequestWrapper body = new RequestWrapper();
        body.addJsonEntity("FrameID", type);
        // The body is added as its own parameter JSON under "body", so the request is one object
        // holding both "head" and "body".
        requestWrapper.addJsonEntity("body", body.getParamsJson());

        RetrofitWrapper.getInstance().createWarehouse(ApiProtocol.class).GetPartnerList(RetrofitWrapper.getInstance().getRequestBody(requestWrapper.getRequestJsonEntities())).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    getView().showContent();
                    // Two ApiWrapper classes are in play: the imported printer ApiWrapper builds
                    // request headers, while this fully qualified sdk one parses the reply into a
                    // ResponseSpecailEntity.
                    ResponseSpecailEntity entity = com.selnorel.smart.sdk.api.ApiWrapper.getResponseSpecialEntity(response.body().string());
                    // Warehouse replies signal success with status 0, unlike the "S" string of the
                    // web-service replies above.
                    if (entity.getStatus() == 0) {

                        List<PartnerEntity> entities = GsonUtil.parseJsonArrayWithGson(entity.getData(), PartnerEntity.class);
                        getView().loadPartnerSuccess(entities);
                    } else {
                        getView().loadFaild(entity.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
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
     * Sends an empty RequestWrapper's entities as the form payload and delivers every returned
     * operator as an OperatorEntity.
     */
    @Override
    public void getUserList() {
        getView().showLoading();
        RequestWrapper requestWrapper = new RequestWrapper();
        RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class).GetUserListAll(RequestBody.create(
                MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                WebServiceWrapper.getRequestBody(requestWrapper.getRequestEntities()))).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    getView().showContent();
                    ResponseEntity entity = WebServiceWrapper.getResponseEntity(response.body().string());
                    if ("S".equals(entity.getStatus())) {
                        List<OperatorEntity> userEntities = GsonUtil.parseJsonArrayWithGson(entity.getResults(), OperatorEntity.class);
                        getView().loadUserListSuccess(userEntities);
                    } else {
                        getView().loadFaild(entity.getErrorMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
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
     * Requests suppliers for one partner; on status 0, data is an object whose "List" member holds
     * the rows, not a bare array as in getPartner.
     */
    @Override
    public void getSupplier(String partnerID) {
        getView().showLoading();
        RequestWrapper requestWrapper = new RequestWrapper();
        // The head code comes from ApiProtocolCode.Supplierlist_code; the company id and client
        // label are built the same way as in getPartner.
        requestWrapper.addJsonEntity("head", ApiWrapper.getHeader(UserHelpers.getInstance().getUser().getCompanyId(), ApiProtocolCode.Supplierlist_code, "SampleCloudAndroid\u7aef"));
        RequestWrapper body = new RequestWrapper();
        body.addJsonEntity("PartnerID", partnerID);
        requestWrapper.addJsonEntity("body", body.getParamsJson());
        RetrofitWrapper.getInstance().createWarehouse(ApiProtocol.class).SupplierList(RetrofitWrapper.getInstance().getRequestBody(requestWrapper.getRequestJsonEntities())).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    getView().showContent();
                    ResponseSpecailEntity entity = com.selnorel.smart.sdk.api.ApiWrapper.getResponseSpecialEntity(response.body().string());
                    if (entity.getStatus() == 0) {

                        // data is serialised back to JSON text and reparsed into a JsonObject so
                        // its "List" member can be read; for example, data of
                        // {"List":[{...},{...}]} yields a two-element supplier list.
                        JsonObject jobject = GsonUtil.toJsonObject(GsonUtil.toJsonContent(entity.getData()));
                        // Gson's JsonObject.get returns null for a missing member, so a reply
                        // without "List" throws here and lands in the catch block.
                        JsonArray jsonArray = jobject.get("List").getAsJsonArray();
                        List<WareHouseSupplierEntity> entities = GsonUtil.parseJsonArrayWithGson(jsonArray, WareHouseSupplierEntity.class);

                        getView().loadSupplierSuccess(entities);
                    } else {
                        getView().loadFaild(entity.getMsg());

                    }
                } catch (Exception e) {
                    e.printStackTrace();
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
     * Requests store positions for an in/out type, scoped by the ForeignID of the user's warehouse
     * user entity; this method and getCustomer also check data for null before parsing.
     */
    @Override
    public void getStorePosition(String InOutType) {
        getView().showLoading();
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addJsonEntity("head", ApiWrapper.getHeader(UserHelpers.getInstance().getUser().getCompanyId(), ApiProtocolCode.ListForInOut_code, "SampleCloudAndroid\u7aef"));
        RequestWrapper body = new RequestWrapper();
        body.addJsonEntity("InOutType", InOutType);
        // getWareHouseUserEntity() must be non-null, or this line throws before the call is
        // enqueued.
        body.addJsonEntity("ForeignID", UserHelpers.getInstance().getUser().getWareHouseUserEntity().getForeignID());
        requestWrapper.addJsonEntity("body", body.getParamsJson());
        RetrofitWrapper.getInstance().createWarehouse(ApiProtocol.class).ListForInOut(RetrofitWrapper.getInstance().getRequestBody(requestWrapper.getRequestJsonEntities())).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    getView().showContent();
                    ResponseSpecailEntity entity = com.selnorel.smart.sdk.api.ApiWrapper.getResponseSpecialEntity(response.body().string());
                    if (entity.getStatus() == 0) {
                        // A success status with null data is still reported through loadFaild,
                        // using whatever message the reply carries.
                        if (entity.getData() != null) {
                            JsonObject jobject = GsonUtil.toJsonObject(GsonUtil.toJsonContent(entity.getData()));
                            // The rows sit under "List", the same shape as the supplier reply.
                            JsonArray jsonArray = jobject.get("List").getAsJsonArray();
                            List<StorePositionEntity> entities = GsonUtil.parseJsonArrayWithGson(jsonArray, StorePositionEntity.class);
                            getView().loadStorePositionSuccess(entities);
                        } else {
                            getView().loadFaild(entity.getMsg());
                        }
                    } else {
                        getView().loadFaild(entity.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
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
     * Requests customers for one partner; on status 0 with data present, data is mapped onto
     * WareHouseListResponseEntity and its getList() rows become WarehouseCustomerEntity objects.
     */
    @Override
    public void getCustomer(String partnerID) {
        getView().showLoading();
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addJsonEntity("head", ApiWrapper.getHeader(UserHelpers.getInstance().getUser().getCompanyId(), ApiProtocolCode.CustomerList_code, "SampleCloudAndroid\u7aef"));
        RequestWrapper body = new RequestWrapper();
        body.addJsonEntity("PartnerID", partnerID);
        requestWrapper.addJsonEntity("body", body.getParamsJson());
        RetrofitWrapper.getInstance().createWarehouse(ApiProtocol.class).CustomerList(RetrofitWrapper.getInstance().getRequestBody(requestWrapper.getRequestJsonEntities())).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    getView().showContent();
                    ResponseSpecailEntity entity = com.selnorel.smart.sdk.api.ApiWrapper.getResponseSpecialEntity(response.body().string());
                    if (entity.getStatus() == 0) {
                        if (entity.getData() != null) {
                            // Here data is mapped onto a typed wrapper instead of being read
                            // through a raw JsonObject, but the result is the same
                            // list-under-a-field shape.
                            WareHouseListResponseEntity responseEntity = GsonUtil.parseJsonWithGson(entity.getData(), WareHouseListResponseEntity.class);
                            List<WarehouseCustomerEntity> entityList = GsonUtil.parseJsonArrayWithGson(responseEntity.getList(), WarehouseCustomerEntity.class);
                            getView().loadCustomerSuccess(entityList);
                        } else {
                            getView().loadFaild(entity.getMsg());
                        }
                    } else {
                        getView().loadFaild(entity.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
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
}
