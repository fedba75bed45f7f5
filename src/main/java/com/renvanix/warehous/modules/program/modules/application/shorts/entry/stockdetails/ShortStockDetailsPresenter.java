/*
 * Loads the list of short-arrive entries for a given sid and deletes a single entry, both through
 * asynchronous Retrofit calls whose outcome is reported to the attached view. The load sends a
 * form body with only the sid. The delete sends a JSON envelope of user, version, API name and
 * time, with the SID and FTID nested under Params. In both calls a status of "S" in the parsed
 * ResponseEntity is success and anything else carries the server's error message. Transport
 * failures go to showError, while parse or read errors go to the fail callbacks.
 */
package com.renvanix.warehous.modules.program.modules.application.shorts.entry.stockdetails;

import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.ResponseEntity;
import com.renvanix.warehous.modules.program.entity.ShortEntryEntity;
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

public class ShortStockDetailsPresenter extends BasePresenter<ShortStockDetailsContract.View> implements ShortStockDetailsContract.Presenter {


    @Inject
    public ShortStockDetailsPresenter() {

    }

    @Override
    public void loadStockData(String sId) {
        WebServiceProtocol webService = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper request = new RequestWrapper();
        // The only field sent; WebServiceWrapper.getRequestBody encodes it and the result is
        // posted with the form-urlencoded media type below.
        request.addEntity("sid", sId);
        String requestBody = WebServiceWrapper.getRequestBody(request.getRequestEntities());
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), requestBody);
        Call<ResponseBody> bodyCall = webService.GetShortArriveEntryList(body);
        // enqueue returns at once and the callback runs later, possibly after the view has
        // detached, which is why the error paths check getView() for null.
        bodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Only a non-null body is parsed. Otherwise the view is shown an error.
                if (response.body() != null){
                    try{
                        // showContent runs before parsing, so the loading state is cleared even
                        // when parsing throws and the catch reports loadFail instead.
                        getView().showContent();
                        ResponseEntity entity = WebServiceWrapper.getResponseEntity(response.body().string());
                        // Status "S" means success; any other status, for example "F", sends the
                        // server's error message to loadFail and leaves the list untouched.
                        if (entity.getStatus().equals("S")){
                            // Results holds a JSON array that Gson maps element by element onto
                            // ShortEntryEntity.
                            List<ShortEntryEntity> datas = GsonUtil.parseJsonArrayWithGson(entity.getResults(), ShortEntryEntity.class);
                            getView().loadSuccess(datas);
                        }else {
                            getView().loadFail(entity.getErrorMsg());
                        }
                    }catch (Exception e){
                        // Failures while reading the body or parsing reach the view through
                        // loadFail with the exception message, while showError is kept for an
                        // empty body or a network failure.
                        e.printStackTrace();
                        if (getView() != null){
                            getView().loadFail(e.getMessage());
                        }
                    }
                }else if (getView() != null){
                    // No body to parse, so the HTTP status message is shown instead.
                    getView().showError(response.message());
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getView() != null){
                    getView().showError(t.getMessage());
                }
            }
        });

    }

    @Override
    public void deleteData(String sId, String ftId) {
        // getView() is used here and again for the app version, so the view must be attached when
        // deleteData is called.
        getView().showSubmitLoading();
        WebServiceProtocol webService = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper request = new RequestWrapper();
        // The envelope identifies the logged-in user from UserHelpers; ApiName names the server
        // operation and DeviceInfo is sent empty.
        request.addJsonEntity("UserName", UserHelpers.getInstance().getUser().getUserName());
        request.addJsonEntity("UserID", UserHelpers.getInstance().getUser().getUserId());
        request.addJsonEntity("RoleID", UserHelpers.getInstance().getUser().getRoleId());
        request.addJsonEntity("Site", UserHelpers.getInstance().getUser().getLogSite());
        request.addJsonEntity("Ver", AppUtils.getVersion(getView().getContext()));
        request.addJsonEntity("DeviceInfo", "");
        request.addJsonEntity("ApiName", "DelVStartEntry");
        request.addJsonEntity("OperTime", DateUtil.getCurrentDate());
        // SID and FTID go into a separate wrapper whose getParamsJson result is nested under the
        // single Params key of the envelope.
        RequestWrapper params = new RequestWrapper();
        params.addJsonEntity("SID", sId);
        params.addJsonEntity("FTID", ftId);
        request.addJsonEntity("Params", params.getParamsJson());
        // The JSON envelope is posted with the same form-urlencoded media type used by
        // loadStockData.
        String requestBody = WebServiceWrapper.getRequestJsonBody(request.getRequestJsonEntities());
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), requestBody);
        Call<ResponseBody> bodyCall = webService.DelShortArriveEntry(body);
        bodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A result arriving after the view is gone is dropped.
                if (getView() ==null){
                    return;
                }
                try{
                    getView().showContent();
                    ResponseEntity entity = WebServiceWrapper.getResponseEntity(response.body().string());
                    // Status "S" means the entry was deleted; any other status passes the server's
                    // message to submitFail.
                    if (entity.getStatus().equals("S")){
                        getView().submitSuccess();
                    }else {
                        getView().submitFail(entity.getErrorMsg());
                    }
                }catch (Exception e){
                    // Read or parse errors surface as submitFail with the exception message.
                    e.printStackTrace();
                    if (getView() != null){
                        getView().submitFail(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network failures use showError rather than submitFail.
                if (getView() != null){
                    getView().showError(t.getMessage());
                }
            }
        });


    }
}
