/*
 * Loads two server views of one waybill and pushes them to the attached view. Each method builds a
 * Retrofit service, wraps the ftid into a request body and enqueues the call. In the callback it
 * reads the ResponseEntity envelope, where status "S" means success. loadBillDetial splits the
 * results into the bill header (the FT object) and a comprehensive entity whose FTEntry list is
 * shown with it, while loadBillPayInfo reads five integer pay status flags. Every callback checks
 * getView() first, so replies that arrive while no view is attached are dropped, and network
 * failures only reach showError.
 */
package com.renvanix.warehous.modules.program.modules.application.bill.detial;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.BillDetialEntity;
import com.renvanix.warehous.modules.program.entity.ComprehensiveEntity;
import com.renvanix.warehous.modules.program.entity.ResponseEntity;
import com.renvanix.warehous.modules.program.entity.UserEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.utils.GsonUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 运单详情presenter
 */

public class BillDetialPresenter extends BasePresenter<BillDetialContract.View> implements BillDetialContract.Presenter {

    /**
     * Empty so the injector can build the presenter; a view is attached afterwards, and until then
     * getView() is null and every reply is ignored.
     */
    @Inject
    public BillDetialPresenter() {
    }

    UserEntity user = UserHelpers.getInstance().getUser();

    @Override
    public void loadBillDetial(String ftid) {
        WebServiceProtocol webServiceProtocol = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);

        RequestWrapper requestWrapper = new RequestWrapper();
        // The detail call sends the id as a plain form entity under lower-case "ftid", while
        // loadBillPayInfo sends a JSON entity under "FTID".
        requestWrapper.addEntity("ftid", ftid);

        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper.getRequestBody(requestWrapper.getRequestEntities()));

        Call<ResponseBody> call = webServiceProtocol.GetFTDetail(body);


        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (getView() == null)
                        return;
                    // The loading state ends as soon as any reply arrives, before the body is
                    // checked, so a null body leaves the content shown with no detail and no
                    // error.
                    getView().showContent();
                    if (response.body() != null) {
                        ResponseEntity entity = WebServiceWrapper.getResponseEntity(response.body().string());
                        if ("S".equals(entity.getStatus())) {
                            String json = GsonUtil.toJsonContent(entity.getResults());

                            JsonObject jsonObject = GsonUtil.toJsonObject(json);
                            // Results must hold an "FT" object with an "IsBack" field; the header
                            // fields are read from this nested object, not from the top level.
                            JsonObject ftJson = (JsonObject) jsonObject.get("FT");
                            String isBack = ftJson.get("IsBack").getAsString();

                            // IsBack is kept as a string and taken out so the FT object is mapped
                            // without it. Because ftJson is the object stored inside jsonObject,
                            // the removal also applies to the ComprehensiveEntity mapping below.
                            ftJson.remove("IsBack");

                            ComprehensiveEntity comprehensiveEntity = GsonUtil.parseJsonWithGson(jsonObject.toString(), ComprehensiveEntity.class);

                            BillDetialEntity detialEntity = GsonUtil.parseJsonWithGson(GsonUtil.toJsonContent(ftJson), BillDetialEntity.class);

                            // The saved IsBack string is put back on the entity through its own
                            // setter.
                            detialEntity.setIsBackStr(isBack);
                            // The pay code URL arrives percent-encoded; for example "a%2Fb"
                            // becomes "a/b" before the view gets it. An empty or null value is
                            // left as is.
                            if(!TextUtils.isEmpty(detialEntity.getEstPayCodeUrl())){
                                try {
                                    String code = URLDecoder.decode(detialEntity.getEstPayCodeUrl(), "utf-8");
                                    detialEntity.setEstPayCodeUrl(code);
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                            }
                            getView().showBillDetial(detialEntity, comprehensiveEntity.getFTEntry());
                        } else {
                            // A non-"S" status shows the empty state and then the server's error
                            // message.
                            getView().showLoadEmpty();
                            getView().showError(entity.getErrorMsg());
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getView() != null)
                    getView().showError(t.getMessage());
            }
        });
    }

    @Override
    public void loadBillPayInfo(String ftid) {
        WebServiceProtocol webServiceProtocol = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);

        RequestWrapper requestWrapper = new RequestWrapper();
        // The pay info call uses the JSON entity list and getRequestJsonBody, but the same form
        // content type as the detail call.
        requestWrapper.addJsonEntity("FTID", ftid);

        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper.getRequestJsonBody(requestWrapper.getRequestJsonEntities()));

        Call<ResponseBody> call = webServiceProtocol.GetZFStatusByFTID(body);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (getView() == null)
                    return;

                // A null body or an unreadable reply is shown as a failed pay-info load.
                if (response.body() != null) {
                    try {
                        ResponseEntity entity = WebServiceWrapper.getResponseEntity(response.body().string());
                        if ("S".equals(entity.getStatus())) {
                            String json = GsonUtil.toJsonContent(entity.getResults());
                            JsonObject jsonObject = GsonUtil.toJsonObject(json);
                            // All five status fields must be present and numeric. Otherwise the
                            // exception is caught below and reported as a failed load.
                            int FCashStatus = jsonObject.get("FCashStatus").getAsInt();
                            int FCarryStatus = jsonObject.get("FCarryStatus").getAsInt();
                            int FBackStatus = jsonObject.get("FBackStatus").getAsInt();
                            int FMonthStatus = jsonObject.get("FMonthStatus").getAsInt();
                            int FCodStatus = jsonObject.get("FCodStatus").getAsInt();
                            getView().showBillPayInfo(FCashStatus, FCarryStatus, FBackStatus, FMonthStatus, FCodStatus);
                        } else {
                            getView().showBillPayInfoFail();
                        }
                        // showContent runs only after a reply was parsed, with or without status
                        // "S"; the failure paths below call showBillPayInfoFail without it.
                        getView().showContent();
                    } catch (Exception e) {
                        e.printStackTrace();
                        getView().showBillPayInfoFail();
                    }
                } else {
                    getView().showBillPayInfoFail();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getView() != null)
                    getView().showError(t.getMessage());
            }
        });
    }
}
