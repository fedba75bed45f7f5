/*
 * Sends the paged waybill search and the waybill delete requests to the SaaS service and reports
 * each outcome to the attached BillQueryContract.View. Both methods build a JSON body through
 * RequestWrapper, post it with the json-patch media type through a SaasProtocol made by
 * RetrofitWrapper, and handle the reply asynchronously in a Retrofit callback. Every callback
 * first checks getView(), so a reply that arrives after the view is gone is dropped.
 */
package com.renvanix.warehous.modules.saas.modules.application.bill.query;

import com.google.gson.Gson;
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

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BillQueryPresenter extends BasePresenter<BillQueryContract.View> implements BillQueryContract.Presenter {

    /**
     * No-argument constructor marked for injection; BillQueryPresenter_Factory uses it for every
     * instance.
     */
    @Inject
    public BillQueryPresenter() {
    }

    /**
     * Queries one page of waybills between the two dates, with the page size fixed by
     * SaasResponseWrapper.PAGE_LIMIT. queryType picks the single field that carries keyword, and
     * loadType only decides which view method receives the rows.
     */
    @Override
    public void loadBillData(String _startTime,String _endTime,int _pager,String keyword,String[] levels,String[] destLevels,final int queryType, final int loadType) {
        SaasProtocol protocol = RetrofitWrapper.getInstance().create(SaasProtocol.class);
        RequestWrapper wrapper = new RequestWrapper();
        wrapper.addJsonEntity("startDate",_startTime);
        wrapper.addJsonEntity("endDate",_endTime);
        wrapper.addJsonEntity("page",_pager);
        wrapper.addJsonEntity("limit",SaasResponseWrapper.PAGE_LIMIT);
        // A queryType outside 0 to 5 adds no keyword field, so only dates and networks filter the
        // search; for example queryType 4 with keyword "tea" sends goodsName "tea".
        switch (queryType){
            case 0:
                wrapper.addJsonEntity("queryKey",keyword);
                break;
            case 1:
                wrapper.addJsonEntity("shipper",keyword);
                break;
            case 2:
                wrapper.addJsonEntity("receiver",keyword);
                break;
            case 3:
                wrapper.addJsonEntity("receivingMobile",keyword);
                break;
            case 4:
                wrapper.addJsonEntity("goodsName",keyword);
                break;
            case 5:
                wrapper.addJsonEntity("destCity",keyword);
                break;
        }
        // The string arrays become JSON text through Gson and then a JSONArray, so they are sent
        // as arrays and not as strings. Both adds share one try: if the first throws, as for a
        // null levels array turned into "null", neither networks nor destNetWorks is sent, and the
        // request still goes out.
        Gson gson = new Gson();
        try {
            wrapper.addJsonEntity("networks",new JSONArray(gson.toJson(levels)));
            wrapper.addJsonEntity("destNetWorks",new JSONArray(gson.toJson(destLevels)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json-patch+json; charset=utf-8"), wrapper.getRequestJsonEntities());
        protocol.pageShipOrderList(requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (getView() == null) {
                        return;
                    }
                    // Any exception from parsing or from view calls is printed and shown as the
                    // generic network error.
                    ResponseEntity responseEntity = SaasResponseWrapper.getResponseEntity(response.body().string());
                    int code = responseEntity.getCode();
                    // On a success code the loading state ends before parsing; data is turned back
                    // into JSON and read as ResponseItemEntity, whose items become BillEntity
                    // rows.
                    if (SaasResponseWrapper.MSG_CODE_SUCESS == code) {
                        getView().showContent();
                        ResponseItemEntity itemEntity = GsonUtil.parseJsonWithGson(GsonUtil.toJsonContent(responseEntity.getData()), ResponseItemEntity.class);
                        List billEntityList = GsonUtil.parseJsonArrayWithGson(itemEntity.getItems(), BillEntity.class);

                        // loadType 1 is a refresh that replaces the rows; any other value is
                        // handled as a page appended by load more.
                        if(loadType==1){
                            getView().refreshSuccess(billEntityList);
                        }else {
                            getView().loadSuccess(billEntityList);
                        }
                    } else {
                        getView().requestFaild(responseEntity.getMessage());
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
                if (getView() == null) {
                    return;
                }
                getView().showError(getView().getContext().getString(R.string.net_error));
            }
        });


    }

    /**
     * Deletes the waybills whose numbers are in queryKey, sent as the shipNos array. Without a
     * view nothing is sent; showSubmitLoading runs first so the loading state covers the whole
     * request.
     */
    @Override
    public void deleteData(String[] queryKey) {
        if (getView() == null) {
            return;
        }
    getView().showSubmitLoading();
        SaasProtocol protocol = RetrofitWrapper.getInstance().create(SaasProtocol.class);
        RequestWrapper wrapper = new RequestWrapper();
        try {
            wrapper.addJsonEntity("shipNos",new JSONArray(GsonUtil.toJsonContent(queryKey)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json-patch+json; charset=utf-8"), wrapper.getRequestJsonEntities());
        protocol.deleteShiOrderList(requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (getView() == null) {
                        return;
                    }
                    // The loading state ends before the body is parsed, so it ends even if parsing
                    // then fails; such an exception is only printed and the view gets neither
                    // submitSuccess nor submitFail.
                    getView().showContent();
                    ResponseEntity responseEntity = SaasResponseWrapper.getResponseEntity(response.body().string());
                    int code = responseEntity.getCode();
                    if (SaasResponseWrapper.MSG_CODE_SUCESS == code) {
                        getView().submitSuccess();
                    } else {
                        getView().submitFail(responseEntity.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getView() == null) {
                    return;
                }
                // On transport failure the loading state ends and a toast is shown.
                getView().showContent();
                UIUtils.showMsg(getView().getContext(),getView().getContext().getString(R.string.net_error));
            }
        });
    }

}
