/*
 * Backs the waybill void screen: one call fetches a waybill's detail, and the other asks the
 * server to void it. Both build their fields through RequestWrapper and post them as a
 * form-encoded body through a WebServiceProtocol created by RetrofitWrapper. Both enqueue the
 * call, so results arrive later in a callback. Each first shows the view's submit loading state,
 * then reports back through the contract's View, treating the status "S" in the server's reply as
 * success.
 */
package com.renvanix.warehous.modules.program.modules.application.voidorder;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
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

public class VoidWaybillPresenter extends BasePresenter<VoidWaybillContract.View> implements VoidWaybillContract.Presenter {
    /**
     * Read once when the presenter is built, so deleteData sends the user name of whoever was
     * logged in at that moment, while it reads the site from UserHelpers again on every call.
     */
    UserEntity user = UserHelpers.getInstance().getUser();
    @Inject
    public VoidWaybillPresenter() {
    }
    @Override
    public void loadFTComprehens(String ftid) {
        // getView() is not checked for null here, so this must only be called while a view is
        // attached.
        getView().showSubmitLoading();
        WebServiceProtocol webService = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addEntity("ftid",ftid);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                WebServiceWrapper.getRequestBody(requestWrapper.getRequestEntities()));
        Call<ResponseBody> call = webService.GetFTDetail(requestBody);
        call.enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {
                    // Any exception in this block lands in the catch below and is reported as a
                    // list failure; examples are a null body on a non-2xx response, a null status,
                    // or a reply with no FT object.
                    ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                    getView().showContent();
                    if (responseEntity.getStatus().equals("S")) {
                        String jsonContent = GsonUtil.toJsonContent(responseEntity.getResults());
                        JsonObject jsonContentObject = GsonUtil.toJsonObject(jsonContent);
                        JsonObject ftObject = (JsonObject) jsonContentObject.get("FT");
                        // String.valueOf gives the element's JSON text, or "null" when IsBack is
                        // absent. Text containing 已返 becomes 1; anything else, including a missing
                        // field, becomes 0, so ComprehensiveEntity always receives a number here.
                        if (String.valueOf(ftObject.get("IsBack")).contains("已返")) {
                            /*已返*/
                            ftObject.addProperty("IsBack", 1);
                        } else {
                            ftObject.addProperty("IsBack", 0);
                        }
                        // The edited JSON tree is turned back into text and mapped in one step, so
                        // the IsBack rewrite above must run before this line.
                        ComprehensiveEntity entity = GsonUtil.parseJsonWithGson(GsonUtil.toJsonContent(jsonContentObject), ComprehensiveEntity.class);
                        // The payment code URL comes percent-encoded; decoding with UTF-8 turns
                        // %2F into / and + into a space, while an empty or null URL is left as it
                        // is.
                        if(!TextUtils.isEmpty(entity.getFT().getEstPayCodeUrl())){
                            try {
                                entity.getFT().setEstPayCodeUrl(URLDecoder.decode(entity.getFT().getEstPayCodeUrl(),"utf-8"));
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }
                        getView().requestListSuccess(entity);
                    } else {
                        // A non-S status passes the server's error message to the view;
                        // showContent already ran above, so the loading state is cleared in both
                        // branches.
                        getView().requestListFail(responseEntity.getErrorMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (getView() != null) {
                        getView().showContent();
                        getView().requestListFail(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A transport failure only reports its message, and does nothing when the view has
                // already detached.
                if(getView()!=null)
                getView().requestListFail(t.getMessage());
            }
        });
    }

    @Override
    public void deleteData(String ftId, String ver) {
        // Shows loading before the request; it is cleared when a response arrives.
        getView().showSubmitLoading();
        WebServiceProtocol webService = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        // These fields are added as JSON entities, unlike the form entities in loadFTComprehens,
        // and WebServiceWrapper.getRequestJsonBody turns them into the body text.
        requestWrapper.addJsonEntity("UserName",user.getUserName());
        requestWrapper.addJsonEntity("FTID",ftId);
        requestWrapper.addJsonEntity("Ver",ver);
        requestWrapper.addJsonEntity("Site", UserHelpers.getInstance().getUser().getLogSite());
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper.getRequestJsonBody(requestWrapper.getRequestJsonEntities()));
        webService.ZuoFeiFT(body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Retrofit leaves the body null for non-2xx responses, so that case reports the
                // HTTP reason text from response.message() instead.
                if(null!=response.body()){
                    try {
                        getView().showContent();
                        ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                        // Comparing from the literal side keeps a null status from throwing; a
                        // null status goes to the failure branch.
                        if("S".equals(responseEntity.getStatus())){
                            // On success the view gets a fixed message string, not any text from
                            // the server.
                            getView().deleteSuccess("删除成功");
                        }else{
                            getView().requestListFail(responseEntity.getErrorMsg());
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        getView().requestListFail(e.getMessage());
                    }
                } else if (getView() != null) {
                    getView().showContent();
                    getView().requestListFail(response.message());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if(getView()!=null)
                getView().requestListFail(t.getMessage());
            }
        });
    }
}
