/*
 * Drives the in-transit vehicle arrival screen. Each public method builds request parameters with
 * RequestWrapper, posts them through a Retrofit WebServiceProtocol service and reports the outcome
 * to the attached view from the asynchronous callback. A reply counts as success only when the
 * parsed ResponseEntity status is "S". Other statuses go to an empty-state or failure method on
 * the view. Network failures and exceptions while reading or parsing go to showError. Every
 * callback checks getView() for null before using it, because the view may be detached while a
 * call is in flight. The class keeps no fields of its own, and user name and site are read from
 * UserHelpers at call time.
 */
package com.renvanix.warehous.modules.program.modules.application.dispatch.arrivate.onorder;

import com.selnorel.smart.sdk.modules.sms.SmsApplication;
import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.ArrivateEntity;
import com.renvanix.warehous.modules.program.entity.ResponseEntity;
import com.renvanix.warehous.modules.program.entity.VehicleDetailsEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.modules.program.util.SmsUtil;
import com.renvanix.warehous.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 整车到达确认presenter层
 */

public class OnOrderPresenter extends BasePresenter<OnOrderContract.View> implements OnOrderContract.Presenter {


    /**
     * Takes no dependencies, so Dagger can build the presenter with no arguments, and
     * OnOrderPresenter_Factory calls exactly this constructor.
     */
    @Inject
    public OnOrderPresenter() {
    }


    /**
     * 通过日期查询在途车辆
     *
     * @param date1
     * @param date2
     */
    @Override
    public void LoadArriveList(String date1, String date2) {
        // A new service proxy is created from RetrofitWrapper.getInstance() on every call, not
        // kept between calls.
        final WebServiceProtocol webService = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addEntity("date1", date1);
        requestWrapper.addEntity("date2", date2);
        // The caller passes only the two dates, and the site comes from the logged-in user when
        // the request is built.
        requestWrapper.addEntity("site", UserHelpers.getInstance().getUser().getLogSite());
        // The body is the string getRequestBody builds from the plain entities, sent form-encoded,
        // and enqueue returns at once while the reply arrives in the callback.
        webService.GetVStartArriveList(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper.getRequestBody(requestWrapper.getRequestEntities()))).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Any exception here is logged and shown as an error if the view is still
                    // attached. That includes a null body when the HTTP status is not a success.
                    ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                    // Parsing happens before this check, so when the view has gone the parsed
                    // result is dropped without notice.
                    if (getView() == null) return;
                    // A null status throws here and ends in showError through the catch. "S"
                    // parses the results string as a JSON array of ArrivateEntity for LoadSuccess,
                    // and any other status shows the empty state.
                    if (responseEntity.getStatus().equals("S")) {
                        getView().showContent();
                        List<ArrivateEntity> results = GsonUtil.parseJsonArrayWithGson(responseEntity.getResults(), ArrivateEntity.class);
                        getView().LoadSuccess(results);
                    } else {
                        getView().showLoadEmpty();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (getView() != null) getView().showError(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Reached when no HTTP response arrives at all, and the throwable's message, which
                // may be null, is passed on as is.
                if (getView() == null) return;
                getView().showError(t.getMessage());
            }
        });
    }


    /**
     * 提交到达确认信息
     * 到达确认方式为0时，type为“整车直送”调用整车接口，否则调用普通到达确认接口；
     * 其他方式一律调用整车接口
     *
     * @param vid
     * @param type
     */

    @Override
    public void submitArriveData(String vid, final String type) {
        // The progress state set here is replaced by showContent as the first view call in
        // onResponse.
        getView().showSubmitLoading();
        final WebServiceProtocol mWebService = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        // The system confirm type and the type label together choose both the request format and
        // the endpoint. With confirm type 0 and type "整车直送", UserName and VID become JSON entities
        // for VStartArriveConfim_Car. With type 0 and any other label, username, vid and site
        // become plain form fields for VStartArriveConfim. With any other confirm type, the JSON
        // entities and VStartArriveConfim_Car are used whatever the label. When the confirm type
        // is 0, type must not be null.
        if (UserHelpers.getInstance().getSystem().getAPPFTArriveComfrimType() == 0) {
            if (type.equals("整车直送")) {
                requestWrapper.addJsonEntity("UserName", UserHelpers.getInstance().getUser().getUserName());
                requestWrapper.addJsonEntity("VID", vid);
            } else {
                requestWrapper.addEntity("username", UserHelpers.getInstance().getUser().getUserName());
                requestWrapper.addEntity("vid", vid);
                requestWrapper.addEntity("site", UserHelpers.getInstance().getUser().getLogSite());
            }
        } else {
            requestWrapper.addJsonEntity("UserName", UserHelpers.getInstance().getUser().getUserName());
            requestWrapper.addJsonEntity("VID", vid);
        }
        Call<ResponseBody> confirmCall;
        // This repeats the tests above and must stay in step with them, because it reads the
        // entity set that branch filled: the JSON entities for the _Car endpoint and the plain
        // entities otherwise.
        if (UserHelpers.getInstance().getSystem().getAPPFTArriveComfrimType() == 0) {
            // Both bodies carry the form-encoded media type; in the "整车直送" case the content is the
            // JSON string from getRequestJsonBody.
            RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), type.equals("整车直送") ? WebServiceWrapper.getRequestJsonBody(requestWrapper.getRequestJsonEntities()) : WebServiceWrapper.getRequestBody(requestWrapper.getRequestEntities()));
            confirmCall = type.equals("整车直送") ? mWebService.VStartArriveConfim_Car(body) : mWebService.VStartArriveConfim(body);
        } else {
            confirmCall = mWebService.VStartArriveConfim_Car(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper.getRequestJsonBody(requestWrapper.getRequestJsonEntities())));
        }
        confirmCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (getView() == null) return;
                    // showContent runs before the body is read, so the submit progress is cleared
                    // even when parsing then fails into the catch.
                    getView().showContent();
                    ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                    if (getView() == null) return;
                    // Only "S" reports success; any other status passes the server's ErrorMsg to
                    // submitFail.
                    if (responseEntity.getStatus().equals("S")) {
                        getView().submitSuccess();
                    } else {
                        getView().submitFail(responseEntity.getErrorMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (getView() != null) getView().showError(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getView() == null) return;
                getView().showError(t.getMessage());
            }
        });
    }


    /**
     * 给卸车货物发送验证信息
     *
     * @param vid
     */
    @Override
    public void sendMessage(String vid) {
        final WebServiceProtocol mWebService = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addEntity("vid", vid);
        // The entry list for the vehicle is fetched first, because the messages are keyed by the
        // entries it returns and not by vid itself.
        mWebService.GetVStartEntryList(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8")
                , WebServiceWrapper.getRequestBody(requestWrapper.getRequestEntities())))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                            if (getView() == null) return;
                            // On "S" the FTID of each returned entry is collected in the order
                            // received, and all are sent in one batch with the confirmation
                            // message type. For example, three entries give a batch of three keys.
                            if (responseEntity.getStatus().equals("S")) {
                                List<VehicleDetailsEntity> entities = GsonUtil.parseJsonArrayWithGson(responseEntity.getResults(), VehicleDetailsEntity.class);
                                List<String> change = new ArrayList<>();
                                //短信key
                                for (VehicleDetailsEntity vehicleDetailsEntity : entities) {
                                    change.add(vehicleDetailsEntity.getFTID());
                                }
                                //发送短信协议
                                SmsUtil.sendBatchMessage(getView().getContext(), change, SmsApplication.MSG_TYPE_CONFRIMATION);
                            } else {
                                // A non-"S" status reuses submitFail, the same view method that
                                // reports a failed arrival confirmation.
                                getView().submitFail(responseEntity.getErrorMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (getView() != null) getView().showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // A transport failure only reports the message, and no message is sent.
                        if (getView() == null)
                            return;
                        getView().showError(t.getMessage());
                    }
                });
    }
}
