/*
 * Loads lists of entities (sites, cars, carriers, partners, suppliers, store positions, customers,
 * dictionary entries and staff) and hands each result to the matching BottomContract.View
 * callback. Most methods follow one order: return if no view is attached, call showLoading,
 * enqueue an asynchronous Retrofit call, then in onResponse check the view again, call showContent
 * and parse the result. Two backends are used. One is a web-service protocol with form-encoded
 * bodies whose responses succeed on status "S"; the other is a warehouse protocol with a JSON
 * head/body envelope whose responses succeed on status 0. Business failures and parse exceptions
 * go to loadFaild and transport failures go to showError, while the batch list is read from local
 * storage instead of the network.
 */
package com.renvanix.warehous.widget.sitebottom;

import android.content.Context;

import com.selnorel.smart.printer.api.ApiWrapper;
import com.selnorel.smart.sdk.entity.ResponseSpecailEntity;
import com.google.gson.JsonObject;
import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.local.StoreAuxiliary;
import com.renvanix.warehous.local.constant.StoreConstants;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.ApiProtocol;
import com.renvanix.warehous.modules.program.api.ApiProtocolCode;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.CompanyEntity;
import com.renvanix.warehous.modules.program.entity.DictionaryEntity;
import com.renvanix.warehous.modules.program.entity.DriverEntity;
import com.renvanix.warehous.modules.program.entity.OperatorEntity;
import com.renvanix.warehous.modules.program.entity.PartnerEntity;
import com.renvanix.warehous.modules.program.entity.PassLineEntity;
import com.renvanix.warehous.modules.program.entity.ResponseEntity;
import com.renvanix.warehous.modules.program.entity.SideEntity;
import com.renvanix.warehous.modules.program.entity.StorePositionEntity;
import com.renvanix.warehous.modules.program.entity.WareHouseSupplierEntity;
import com.renvanix.warehous.modules.program.entity.WareHouseListResponseEntity;
import com.renvanix.warehous.modules.program.entity.WarehouseCustomerEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.utils.AppUtils;
import com.renvanix.warehous.utils.DateUtil;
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
 * Description: bottomLayout控制器实现
 */
public class BottomPresenter extends BasePresenter<BottomContract.View> implements BottomContract.Presenter{



    /**
     * Has no constructor dependencies, so injection only constructs it; the view comes through
     * BasePresenter and may be absent, which is why every method checks getView() before doing
     * anything.
     */
    @Inject
    public BottomPresenter(){
    }


    /**
     * 获取站点列表
     */
    @Override
    public void getSideData() {
        // Returns before showLoading when no view is attached, so no request is sent and nothing
        // is reported.
        if(getView() == null) return;;
        getView().showLoading();
        // Sends GetSiteList with a form-encoded body built by WebServiceWrapper; enqueue returns
        // at once, so the result only arrives through the callback below.
        RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class).GetSiteList(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper.getRequestBody("")))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            // The view can detach while the request is in flight, so it is checked
                            // again before use; if it is gone the response is dropped unread.
                            if(getView() == null) return;
                            getView().showContent();
                            // For an unsuccessful HTTP status Retrofit gives a null body, so this
                            // line throws and the failure reaches the view through loadFaild
                            // rather than showError.
                            ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                            // Comparing from the literal side means a null status falls to the
                            // else branch instead of throwing.
                            if("S".equals(responseEntity.getStatus())){
                                List<SideEntity> sideList = GsonUtil.parseJsonArrayWithGson(responseEntity.getResults(), SideEntity.class);
                                getView().loadSideSuccess(sideList);
                            }else {
                                getView().loadFaild(responseEntity.getErrorMsg());
                            }
                        } catch (Exception e) {
                            // Any parse or null-body exception is printed and then reported to
                            // the view through loadFaild.
                            e.printStackTrace();
                            // Looks the view up again before reporting, so a missing view does not
                            // raise a second exception from inside the handler.
                            if(getView() != null) getView().loadFaild(e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        if(getView() == null) return;
                        // Transport errors such as a refused connection or a timeout end here;
                        // this is the only path that reports without calling showContent first.
                        getView().showError(t.getMessage());
                    }
                });
    }


    @Override
    public void getInsurancePolicyData() {

    }

    /**
     * 获取批次列表（本地缓存）
     */
    @Override
    public void getLinelData(Context context){
        // Reads synchronously from local storage and never shows a loading state, so only the
        // null-view guard is needed.
        if(getView() == null) return;

        // The store name and the KEY_PRESSLINE key must match whatever writes the batch list, or
        // this read finds nothing.
        StoreAuxiliary localStore = new StoreAuxiliary(context, "s_p_app");
        List<PassLineEntity> localDatas =  localStore.getList(StoreConstants.KEY_PRESSLINE, PassLineEntity.class);
        // A null or empty cached list produces no callback at all, so the view keeps whatever it
        // showed before.
        if(localDatas != null && !localDatas.isEmpty()){
            getView().loadPressLineSuccess(localDatas);
        }

    }

    /**
     * 获取可用车辆列表
     */
    @Override
    public void getCarList(){
        if(getView() == null) return;
        getView().showLoading();
        // Same flow as getSideData, with results parsed as DriverEntity and delivered through
        // loadCarSuccess.
        RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class).GetCarList(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper.getRequestBody("")))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            if(getView() == null) return;
                            getView().showContent();
                            ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                            if("S".equals(responseEntity.getStatus())){
                                List<DriverEntity> driverList = GsonUtil.parseJsonArrayWithGson(responseEntity.getResults(), DriverEntity.class);
                                getView().loadCarSuccess(driverList);
                            }else {
                                getView().loadFaild(responseEntity.getErrorMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if(getView() != null) getView().loadFaild(e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        if(getView() == null) return;
                        getView().showError(t.getMessage());
                    }
                });
    }

    /**
     * 获取运输单位列表
     */
    @Override
    public void getCarrierList(){
        if(getView() == null) return;
        getView().showLoading();
        WebServiceProtocol webServiceProtocol = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        // Unlike the site and car requests, the form payload is built from a RequestWrapper
        // holding a single "key" entry.
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addEntity("key","");
        webServiceProtocol.GetCarrierListByConditions(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper.getRequestBody(requestWrapper.getRequestEntities())))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            if(getView() == null) return;
                            getView().showContent();
                            ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                            if("S".equals(responseEntity.getStatus())){
                                List<CompanyEntity> companyList = GsonUtil.parseJsonArrayWithGson(responseEntity.getResults(), CompanyEntity.class);
                                // A success status always leads here with whatever list the parser
                                // returns; only a non-"S" status or an exception counts as
                                // failure.
                                getView().loadCarrierSuccess(companyList);
                            }else {
                                getView().loadFaild(responseEntity.getErrorMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if(getView() != null) getView().loadFaild(e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        if(getView() == null) return;
                        getView().showError(t.getMessage());
                    }
                });
    }

    /**
     * 获取伙伴
     * @param type
     */
    @Override
    public void getPartner(String type) {
        if(getView() == null) return;
        getView().showLoading();
        // Targets the warehouse protocol, which takes a JSON envelope: "head" comes from
        // ApiWrapper.getHeader with the user's company id, an operation code and a client label,
        // and "body" holds the query fields.
        ApiProtocol apiProtocol =  RetrofitWrapper.getInstance().createWarehouse(ApiProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        // UserHelpers must already hold a user; this lookup runs before the request and outside
        // the try, so an exception from it is not caught by the callback's handler.
        requestWrapper.addJsonEntity("head", ApiWrapper.getHeader(UserHelpers.getInstance().getUser().getCompanyId(),"301301","示例平台Android端"));
        RequestWrapper subWrapper = new RequestWrapper();
        subWrapper.addJsonEntity("FrameID",type);
        // The sub-wrapper's JSON is nested as the body value, giving an envelope shaped like
        // {head: ..., body: {FrameID: type}}.
        requestWrapper.addJsonEntity("body", subWrapper.getParamsJson());
        apiProtocol.GetPartnerList(RetrofitWrapper.getInstance().getRequestBody(requestWrapper.getRequestJsonEntities())).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if(getView() == null) return;
                    getView().showContent();
                    // Parsed by the SDK ApiWrapper, written with its full package name because the
                    // imported ApiWrapper refers to the printer API class used for the header.
                    ResponseSpecailEntity responseEntity = com.selnorel.smart.sdk.api.ApiWrapper.getResponseSpecialEntity(response.body().string());
                    // Status 0 is success for the warehouse protocol; any other value passes the
                    // server message to loadFaild.
                    if(responseEntity.getStatus() == 0){
                        // Partner data is parsed directly as an array, while the supplier, store
                        // position and customer responses wrap their array in an object.
                        List<PartnerEntity> partnerEntities = GsonUtil.parseJsonArrayWithGson(responseEntity.getData(), PartnerEntity.class);
                        getView().loadPartnerSuccess(partnerEntities);
                    }else {
                        getView().loadFaild(responseEntity.getMsg());
                    }
                } catch (Exception e) {
                    // Exceptions here include a null body, malformed JSON or a Gson type mismatch;
                    // their message, which can be null, is what loadFaild receives.
                    e.printStackTrace();
                    if(getView() != null) getView().loadFaild(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if(getView() == null) return;
                getView().showError(t.getMessage());
            }
        });

    }

    /**
     * 获取供应商
     * @param partnerid
     */
    @Override
    public void getSupplier(String partnerid) {
        if(getView() == null) return;
        getView().showLoading();
        // Same envelope as getPartner, with the operation code taken from ApiProtocolCode and
        // PartnerID as the only body field.
        ApiProtocol apiProtocol =  RetrofitWrapper.getInstance().createWarehouse(ApiProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addJsonEntity("head", ApiWrapper.getHeader(UserHelpers.getInstance().getUser().getCompanyId(),ApiProtocolCode.Supplierlist_code,"示例平台Android端"));
        RequestWrapper subWrapper = new RequestWrapper();
        subWrapper.addJsonEntity("PartnerID",partnerid);
        requestWrapper.addJsonEntity("body", subWrapper.getParamsJson());
        apiProtocol.SupplierList(RetrofitWrapper.getInstance().getRequestBody(requestWrapper.getRequestJsonEntities())).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if(getView() == null) return;
                    getView().showContent();
                    ResponseSpecailEntity responseEntity = com.selnorel.smart.sdk.api.ApiWrapper.getResponseSpecialEntity(response.body().string());
                    if(responseEntity.getStatus() == 0){
                        // Data is serialised back to JSON text and re-read as a JsonObject so its
                        // "List" member can be taken; if "List" is absent, get returns null and
                        // the next call throws into the catch below.
                        JsonObject jsonResult = GsonUtil.toJsonObject(GsonUtil.toJsonContent(responseEntity.getData()));
                        List<WareHouseSupplierEntity> supplierEntities = GsonUtil.parseJsonArrayWithGson(jsonResult.get("List").getAsJsonArray(), WareHouseSupplierEntity.class);
                        getView().loadSupplierSuccess(supplierEntities);
                    }else {
                        getView().loadFaild(responseEntity.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if(getView() != null) getView().loadFaild(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if(getView() == null) return;
                getView().showError(t.getMessage());
            }
        });
    }

    /**
     * 获取库位
     * @param inOut  出入库类型
     */
    @Override
    public void getStorePosition(String inOut) {
        if(getView() == null) return;
        getView().showLoading();
        ApiProtocol apiProtocol =  RetrofitWrapper.getInstance().createWarehouse(ApiProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        // Same envelope as getPartner; the body carries the in/out type plus a ForeignID.
        requestWrapper.addJsonEntity("head", ApiWrapper.getHeader(UserHelpers.getInstance().getUser().getCompanyId(),ApiProtocolCode.ListForInOut_code,"示例平台Android端"));
        RequestWrapper subWrapper = new RequestWrapper();
        subWrapper.addJsonEntity("InOutType",inOut);
        // ForeignID comes from the current user's warehouse user entity, so that entity must be
        // set before calling; the lookup runs outside the try.
        subWrapper.addJsonEntity("ForeignID",UserHelpers.getInstance().getUser().getWareHouseUserEntity().getForeignID());
        requestWrapper.addJsonEntity("body", subWrapper.getParamsJson());
        apiProtocol.ListForInOut(RetrofitWrapper.getInstance().getRequestBody(requestWrapper.getRequestJsonEntities())).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if(getView() == null) return;
                    getView().showContent();
                    ResponseSpecailEntity responseEntity = com.selnorel.smart.sdk.api.ApiWrapper.getResponseSpecialEntity(response.body().string());
                    if(responseEntity.getStatus() == 0){
                        // A success status with no data is still reported as a failure, using the
                        // server message.
                        if(responseEntity.getData() != null){
                            JsonObject jsonResult = GsonUtil.toJsonObject(GsonUtil.toJsonContent(responseEntity.getData()));
                            // Expects data shaped like {"List": [ ... ]}; each array element
                            // becomes one StorePositionEntity.
                            List<StorePositionEntity> storePositionEntities = GsonUtil.parseJsonArrayWithGson(jsonResult.get("List").getAsJsonArray(), StorePositionEntity.class);
                            getView().loadStorePositionSuccess(storePositionEntities);
                        }else {
                            getView().loadFaild(responseEntity.getMsg());
                        }
                    }else {
                        getView().loadFaild(responseEntity.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if(getView() != null) getView().loadFaild(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if(getView() == null) return;
                getView().showError(t.getMessage());
            }
        });
    }

    /**
     * 货主查询
     * @param partnerid
     */
    @Override
    public void getCustomer(String partnerid) {
        if(getView() == null) return;
        getView().showLoading();
        ApiProtocol apiProtocol =  RetrofitWrapper.getInstance().createWarehouse(ApiProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        // Same envelope as getSupplier, differing only in the operation code and the response
        // handling.
        requestWrapper.addJsonEntity("head", ApiWrapper.getHeader(UserHelpers.getInstance().getUser().getCompanyId(),ApiProtocolCode.CustomerList_code,"示例平台Android端"));
        RequestWrapper subWrapper = new RequestWrapper();
        subWrapper.addJsonEntity("PartnerID",partnerid);
        requestWrapper.addJsonEntity("body", subWrapper.getParamsJson());
        apiProtocol.CustomerList(RetrofitWrapper.getInstance().getRequestBody(requestWrapper.getRequestJsonEntities())).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if(getView() == null) return;
                    getView().showContent();
                    ResponseSpecailEntity responseEntity = com.selnorel.smart.sdk.api.ApiWrapper.getResponseSpecialEntity(response.body().string());
                    if(responseEntity.getStatus() == 0){
                        if(responseEntity.getData() != null){
                            // Binds the data to WareHouseListResponseEntity first and then parses
                            // its list, instead of reading "List" from a JsonObject as
                            // getStorePosition does.
                            WareHouseListResponseEntity warehousePack = GsonUtil.parseJsonWithGson(responseEntity.getData(),WareHouseListResponseEntity.class);
                            List<WarehouseCustomerEntity> customerEntities =GsonUtil.parseJsonArrayWithGson(warehousePack.getList(), WarehouseCustomerEntity.class);
                            getView().loadCustomerSuccess(customerEntities);
                        }else {
                            getView().loadFaild(responseEntity.getMsg());
                        }
                    }else {
                        getView().loadFaild(responseEntity.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if(getView() != null) getView().loadFaild(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if(getView() == null) return;
                getView().showError(t.getMessage());
            }
        });
    }

    /**
     * 获取字典
     * @param id
     */
    @Override
    public void getDictionary(String id) {
        if(getView() == null) return;
        getView().showLoading();
        WebServiceProtocol webServiceProtocol = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        // The dictionary id is sent as the "id" form entry; results come back as a flat array, as
        // for the site list.
        requestWrapper.addEntity("id",id);
        webServiceProtocol.GetDictionary(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper.getRequestBody(requestWrapper.getRequestEntities())))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            if(getView() == null) return;
                            getView().showContent();
                            ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                            if("S".equals(responseEntity.getStatus())){
                                List<DictionaryEntity> dictionaryEntities = GsonUtil.parseJsonArrayWithGson(responseEntity.getResults(), DictionaryEntity.class);
                                getView().loadDictionarySuccess(dictionaryEntities);
                            }else {
                                getView().loadFaild(responseEntity.getErrorMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if(getView() != null) getView().loadFaild(e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        if(getView() == null) return;
                        getView().showError(t.getMessage());
                    }
                });
    }

    /**
     * 获取所有职员
     */
    @Override
    public void getUserList() {
        if(getView() == null) return;
        getView().showLoading();
        WebServiceProtocol webServiceProtocol = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        // No entities are added, so the request carries the wrapper's empty entity set.
        RequestWrapper requestWrapper = new RequestWrapper();
        webServiceProtocol.GetUserListAll(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper.getRequestBody(requestWrapper.getRequestEntities())))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            if(getView() == null) return;
                            getView().showContent();
                            ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                            if("S".equals(responseEntity.getStatus())){
                                List<OperatorEntity> operatorList = GsonUtil.parseJsonArrayWithGson(responseEntity.getResults(), OperatorEntity.class);
                                getView().loadUserListSuccess(operatorList);
                            }else {
                                getView().loadFaild(responseEntity.getErrorMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if(getView() != null) getView().loadFaild(e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                            if(getView() == null) return;
                            getView().showError(t.getMessage());
                    }
                });
    }


    @Override
    public void getOrderPosition(String vipNo) {
        // The view is needed past this guard because AppUtils.getVersion reads the app version
        // through its Context; no loading state is shown for this request.
        if(getView() == null) return;
        WebServiceProtocol webServiceProtocol = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        // Uses a flat JSON envelope of user and call metadata instead of head/body: user name, id,
        // role, site, app version, device info, API name and the current time.
        requestWrapper.addJsonEntity("UserName", UserHelpers.getInstance().getUser().getUserName());
        requestWrapper.addJsonEntity("UserID", UserHelpers.getInstance().getUser().getUserId());
        requestWrapper.addJsonEntity("RoleID", UserHelpers.getInstance().getUser().getRoleId());
        requestWrapper.addJsonEntity("Site", UserHelpers.getInstance().getUser().getLogSite());
        requestWrapper.addJsonEntity("Ver", AppUtils.getVersion(getView().getContext()));
        requestWrapper.addJsonEntity("DeviceInfo", "");
        // ApiName holds the same string as the Retrofit method called below.
        requestWrapper.addJsonEntity("ApiName", "PreOrderPositionByVIPNo");
        requestWrapper.addJsonEntity("OperTime", DateUtil.getCurrentDate());


        RequestWrapper subWrapper = new RequestWrapper();
        subWrapper.addJsonEntity("VIPNo", vipNo);

        // Call-specific fields go under "Params", for example {"VIPNo": vipNo}, alongside the
        // metadata.
        requestWrapper.addJsonEntity("Params", subWrapper.getParamsJson());

        // getRequestJsonBody turns the JSON envelope into the payload, but it is still sent with
        // the form-urlencoded media type that the other web-service calls use.
        webServiceProtocol.PreOrderPositionByVIPNo(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper.getRequestJsonBody(requestWrapper.getRequestJsonEntities()))).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }
}
