/*
 * Runs the edit screen's three Retrofit calls, each posting a body built by WebServiceWrapper and
 * reporting to the attached view from its callback. loadBillDetail reads the bill header under the
 * FT key, converts the IsBack text to an int and passes a BillEntity to showBillData. The activity
 * then calls loadBillEntry, which parses the entry list for showBillEntryData. submitOnline wraps
 * the edited bill and the current user into a JSON payload for UpdateFT and answers with
 * submitSuccessful or submitFailure. Every callback returns early when no view is attached.
 */
package com.renvanix.warehous.modules.program.modules.application.bill.table.edit;

import android.text.TextUtils;

import com.selnorel.smart.sdk.util.Debug;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.BillEntity;
import com.renvanix.warehous.modules.program.entity.EntryEntity;
import com.renvanix.warehous.modules.program.entity.ResponseEntity;
import com.renvanix.warehous.modules.program.entity.UserEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.modules.program.util.BillResponseUtil;
import com.renvanix.warehous.utils.GsonUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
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

public class BillTableEditPresenter extends BasePresenter<BillTableEditContract.View> implements
        BillTableEditContract.Presenter {

    /**
     * No state is held here beyond what BasePresenter keeps; the activity attaches the view
     * through attachView.
     */
    @Inject
    public BillTableEditPresenter() {

    }

    @Override
    public void loadBillEntry(String ftid) {
        WebServiceProtocol webServiceProtocol = RetrofitWrapper.getInstance().createWebService
                (WebServiceProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        // The single form field ftid identifies the bill, and loadBillDetail sends the same
        // request shape.
        requestWrapper.addEntity("ftid", ftid);

        // The content built by WebServiceWrapper.getRequestBody is sent as form-urlencoded UTF-8.
        webServiceProtocol.GetFTEntry(RequestBody.create
                (MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper.getRequestBody
                        (requestWrapper.getRequestEntities()))).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (null == getView()) return;
                try {
                    ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity
                            (response
                                    .body().string());
                    // Only status "S" counts as success; any other status passes the server's
                    // error message to showError.
                    if ("S".equals(responseEntity.getStatus())) {
                        List<EntryEntity> list = GsonUtil.parseJsonArrayWithGson(responseEntity
                                .getResults(), EntryEntity.class);
                        getView().showBillEntryData(list);
                    } else {
                        getView().showError(responseEntity.getErrorMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                getView().showContent();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (null == getView()) return;
                getView().showContent();
            }
        });
    }

    @Override
    public void loadBillDetail(String ftid) {
        // Detail loading is shown first; on success this method never calls showContent, and the
        // follow-up loadBillEntry does.
        getView().showDetailLoading();
        WebServiceProtocol webServiceProtocol = RetrofitWrapper.getInstance().createWebService
                (WebServiceProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addEntity("ftid", ftid);

        webServiceProtocol.GetFTDetail(RequestBody.create
                (MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper.getRequestBody
                        (requestWrapper.getRequestEntities()))).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (null == getView()) return;
                    // Retrofit gives no body on a non-2xx status, so the HTTP status message is
                    // shown instead.
                    if (null != response.body()) {
                        ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity
                                (response
                                        .body().string());
                        if ("S".equals(responseEntity.getStatus())) {
                            JsonObject jsonObject = GsonUtil.toJsonObject(GsonUtil.toJsonContent
                                    (responseEntity
                                            .getResults()));
                            // The bill header sits under "FT". IsBack is read as text and removed
                            // before mapping so it can be set separately as an int, and Status is
                            // dropped so it is not mapped into BillEntity.
                            JsonObject infoObj = (JsonObject) jsonObject.get("FT");
                            String isBack = infoObj.get("IsBack").getAsString();
                            infoObj.remove("IsBack");
                            infoObj.remove("Status");
                            BillEntity billEntity = GsonUtil.parseJsonWithGson(GsonUtil
                                            .toJsonContent(infoObj),
                                    BillEntity.class);
                            // IsBack equal to the literal 已返 becomes 1; any other text becomes 0.
                            billEntity.setIsBack("已返".equals(isBack) ? 1 : 0);
                            // EstPayCodeUrl is URL-decoded in place, so for example "%3A" becomes
                            // ":" and "+" becomes a space; a decoding failure keeps the encoded
                            // value.
                            if (!TextUtils.isEmpty(billEntity.getEstPayCodeUrl())) {
                                try {
                                    billEntity.setEstPayCodeUrl(URLDecoder.decode(billEntity
                                            .getEstPayCodeUrl
                                                    (), "utf-8"));
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                            }
                            getView().showBillData(billEntity);
                        } else {
                            getView().showError(responseEntity.getErrorMsg());
                        }
                    } else {
                        getView().showError(response.message());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    getView().showError(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (null == getView()) return;
                getView().showError(t.getMessage());
            }
        });
    }

    @Override
    public void submitOnline(BillEntity billEntity) {
        // Submit loading is shown first, and every later callback path that reaches the view ends
        // in showContent.
        getView().showSubmitLoading();
        UserEntity userEntity = UserHelpers.getInstance().getUser();

        JSONObject submitObj = new JSONObject();
        try {
            // Payload shape is {"Params":[bill],"UserName","UserId","Site"}, where bill is the
            // Gson form of billEntity.
            JSONArray jsonArray = new JSONArray();
            JSONArray arrEntry = new JSONArray(billEntity.getFTEntrys());
            JSONObject billObj = new JSONObject(new Gson().toJson(billEntity));
            // FTEntrys is put after the Gson conversion, so the entries sent are the org.json
            // array built from getFTEntrys().
            billObj.put("FTEntrys", arrEntry);
            jsonArray.put(billObj);

            submitObj.put("Params", jsonArray);
            submitObj.put("UserName", userEntity.getUserName());
            submitObj.put("UserId", userEntity.getUserId());
            submitObj.put("Site", userEntity.getLogSite());
        } catch (Exception e) {
            e.printStackTrace();
        }
        Debug.d("jb_submit==>" + submitObj.toString());
        WebServiceProtocol webServiceProtocol = RetrofitWrapper.getInstance().createWebService
                (WebServiceProtocol.class);
        Debug.d("==>request:" + WebServiceWrapper.getRequestJsonBody(submitObj.toString()));
        // Unlike the two loads, the body here comes from getRequestJsonBody of the JSON string,
        // though it is still sent with the form media type.
        webServiceProtocol.UpdateFT(RequestBody.create
                (MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper
                        .getRequestJsonBody(submitObj.toString()))).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (null == getView()) return;
                    Debug.d("onResponse: --ok--" + response.toString());
                    ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity
                            (response.body
                                    ().string());
                    Debug.d("status:" + responseEntity.getStatus());
                    Debug.d("result:" + responseEntity.getResults());
                    // Status "S" is success; otherwise BillResponseUtil turns the results into the
                    // message passed to submitFailure.
                    if ("S".equals(responseEntity.getStatus())) {
                        getView().submitSuccessful();
                    } else {
                        getView().submitFailure(BillResponseUtil.getBillMessage(responseEntity
                                .getResults()));
                    }
                    getView().showContent();
                } catch (Exception e) {
                    e.printStackTrace();
                    getView().submitFailure(e.getMessage());
                    getView().showContent();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure reports the failure and clears the loading state.
                if (null == getView()) return;
                getView().submitFailure(t.getMessage());
                getView().showContent();
            }
        });
    }
}
