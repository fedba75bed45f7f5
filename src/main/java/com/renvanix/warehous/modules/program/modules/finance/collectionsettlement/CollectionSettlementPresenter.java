/*
 * Sends two kinds of request to the web service for the collection settlement screen and passes
 * each reply back to the attached view. Each method shows a loading state and builds a
 * RequestWrapper of named JSON fields. It sends them as a form-encoded OkHttp body through an
 * enqueued Retrofit call, so the method returns at once and the outcome arrives later in a
 * callback. A reply with status "S" counts as success, while any other status or an exception
 * while reading the reply is reported as an error message.
 */
package com.renvanix.warehous.modules.program.modules.finance.collectionsettlement;

import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.AccountTempleEntity;
import com.renvanix.warehous.modules.program.entity.ResponseEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.utils.AppUtils;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.GsonUtil;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CollectionSettlementPresenter extends BasePresenter<CollectionSettlementContract.View> implements CollectionSettlementContract.Presenter {

    @Inject
    public CollectionSettlementPresenter() {
    }

    /**
     * Posts a voucher. The current user's name, id, role and login site, the app version, the
     * operation name and the current time go at the top level. The form map becomes Params, with
     * items attached under its Entry key. The outcome is submitSuccess on an "S" reply, submitFail
     * on any other status or a read error, and showError on a network failure.
     */
    @Override
    public void insertVoucher(Map<String,Object> form,JSONArray items) {
        getView().showSubmitLoading();
        WebServiceProtocol webService = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper wrapper = new RequestWrapper();
        wrapper.addJsonEntity("UserName", UserHelpers.getInstance().getUser().getUserName());//用户名称
        wrapper.addJsonEntity("UserID", UserHelpers.getInstance().getUser().getUserId());//用户编号
        wrapper.addJsonEntity("RoleID", UserHelpers.getInstance().getUser().getRoleId());//角色编号

        wrapper.addJsonEntity("Site", UserHelpers.getInstance().getUser().getLogSite());//登录网点
        wrapper.addJsonEntity("Ver", AppUtils.getVersion(getView().getContext()));//客户端版本
        wrapper.addJsonEntity("DeviceInfo", "");
        wrapper.addJsonEntity("ApiName", "ZFundVoucherSGZAdd");//方法号
        wrapper.addJsonEntity("OperTime",DateUtil.getCurrentDate());//操作时间
        try {
            // Params has to be added first, because the next line reads it back out of the
            // wrapper's JSON to put the items array into it. If the form cannot be turned into a
            // JSON object, the exception is printed and the request is still sent.
            wrapper.addJsonEntity("Params",new JSONObject(GsonUtil.toJsonContent(form)));
            wrapper.getParamsJson().getJSONObject("Params").put("Entry", items);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                WebServiceWrapper.getRequestJsonBody(wrapper.getRequestJsonEntities()));
        Call<ResponseBody> call = webService.ZFundVoucherAdd(body);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {
                    // Retrofit calls back later, so the screen may have been detached by now; in
                    // that case the reply is dropped without touching the view.
                    if (getView() == null) return;
                    getView().showContent();
                    // A null body or an unparsable reply lands in the catch below, which logs it
                    // and reports it through submitFail.
                    ResponseEntity entity = WebServiceWrapper.getResponseEntity(response.body().string());
                    // Putting the literal first means a missing status does not throw: a null
                    // status simply takes the failure branch.
                    if("S".equals(entity.getStatus())){

                        getView().submitSuccess();
                    }else{
                        getView().submitFail(entity.getErrorMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (getView() != null) {
                        getView().submitFail(e.getMessage());
                    }


                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if(getView() != null){
                    getView().showError(t.getMessage());
                }

            }
        });


    }

    /**
     * Loads the account templates for the user's company, sending only the company id. On an "S"
     * reply the Results text is parsed into AccountTempleEntity objects and handed to
     * showStockData. Every other outcome, including a non-"S" status, goes to showError.
     */
    @Override
    public void getAccountTemple() {
        getView().showSubmitLoading();
        WebServiceProtocol webService = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper wrapper = new RequestWrapper();
        wrapper.addJsonEntity("cid", UserHelpers.getInstance().getUser().getCompanyId());//公司编号
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                WebServiceWrapper.getRequestJsonBody(wrapper.getRequestJsonEntities()));

        Call<ResponseBody> call = webService.getAccountTemple(body);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {
                    if (getView() == null) return;
                    getView().showContent();


                    ResponseEntity entity = WebServiceWrapper.getResponseEntity(response.body().string());
                    if("S".equals(entity.getStatus())){
                        // An exception while parsing Results is reported through the catch below,
                        // just like a failed read.
                        List<AccountTempleEntity> decorlist = GsonUtil.parseJsonArrayWithGson(entity.getResults(), AccountTempleEntity.class);
                        getView().showStockData(decorlist);
                    }else{
                        getView().showError(entity.getErrorMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (getView() != null) {
                        getView().showError(e.getMessage());
                    }


                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if(getView() != null){
                    // Restoring the content state before the message keeps the loading shown at
                    // the start from staying up when the request never gets an answer.
                    getView().showContent();
                    getView().showError(t.getMessage());
                }

            }
        });


    }
}
