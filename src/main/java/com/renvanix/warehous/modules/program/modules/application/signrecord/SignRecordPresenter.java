/*
 * Sends the sign-record list query and the sign cancellation to the web service and passes the
 * outcome to the attached view. Each method builds a RequestWrapper of named JSON fields, wraps it
 * with WebServiceWrapper into a form-encoded body, and enqueues the call on a Retrofit-created
 * WebServiceProtocol. Replies are parsed into a ResponseEntity whose status "S" marks success.
 * Both methods call getView() before enqueueing, so a view must already be attached.
 */
package com.renvanix.warehous.modules.program.modules.application.signrecord;

import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.ResponseEntity;
import com.renvanix.warehous.modules.program.entity.SignEntity;
import com.renvanix.warehous.modules.program.local.Permissions;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.utils.AppUtils;
import com.renvanix.warehous.utils.GsonUtil;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignRecordPresenter extends BasePresenter<SignRecordContract.View> implements SignRecordContract.Presenter {

    @Inject
    public SignRecordPresenter() {
    }

    @Override
    public void loadSignRecord(String beginDate, String endDate, String sType, String SiteCode) {
        // IsOnlinePay is 1 only when the system has a pay setting and its IsOpen value equals 1. A
        // missing pay setting, or IsOpen 0, sends 0.
        int IsOnlinePay = 0;
        if(UserHelpers.getInstance().getSystem().getPaySetting()!=null&&UserHelpers.getInstance().getSystem().getPaySetting().getIsOpen()==1)
        {
            IsOnlinePay = 1;
        }
        WebServiceProtocol client = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper requestEntity = new RequestWrapper();
        requestEntity.addJsonEntity("BeginDate", beginDate);
        requestEntity.addJsonEntity("EndDate", endDate);
        requestEntity.addJsonEntity("Site", SiteCode);
        requestEntity.addJsonEntity("SType", sType);
        requestEntity.addJsonEntity("IsOnlinePay", IsOnlinePay);
        // The permission codes are tested in order and the first match wins. The first two codes
        // send an empty UserName. The third code and the fallback both send the logged-in user's
        // name.
        Permissions permissions = new Permissions(getView().getContext());
        if (permissions.hasPermission(5500401L))
            requestEntity.addJsonEntity("UserName", "");
        else if (permissions.hasPermission(5500402L))
            requestEntity.addJsonEntity("UserName", "");
        else if (permissions.hasPermission(5500403L))
            requestEntity.addJsonEntity("UserName", UserHelpers.getInstance().getUser().getUserName());
        else
            requestEntity.addJsonEntity("UserName", UserHelpers.getInstance().getUser().getUserName());
        // The JSON text from WebServiceWrapper is sent under a form-urlencoded content type with
        // UTF-8.
        MediaType mediaType = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");
        client.GetQSList_Union(RequestBody.create(mediaType, WebServiceWrapper.getRequestJsonBody(requestEntity.getRequestJsonEntities()))).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A response with no body is shown to the view as an error.
                if (null != response.body()) {
                    try {
                        // The loading state is ended before parsing, so the view leaves loading
                        // even if the body cannot be read or parsed.
                        getView().showContent();
                        ResponseEntity models = WebServiceWrapper.getResponseEntity(response.body().string());
                        // Results is parsed as a JSON array of SignEntity. A null status makes
                        // equals throw, and the catch below reports it as a failure.
                        if (models.getStatus().equals("S")) {
                            List<SignEntity> resultList = GsonUtil.parseJsonArrayWithGson(models.getResults(), SignEntity.class);
                            getView().requestListSuccess(resultList);
                        } else
                            getView().requestListFail(models.getErrorMsg());
                    } catch (Exception e) {
                        // A parse or read error is printed and passed to the view as a failure.
                        e.printStackTrace();
                        // The view may have detached by the time the callback runs, so it is
                        // checked before the failure is reported.
                        if (getView() != null)
                            getView().requestListFail(e.getMessage());
                    }
                } else if (getView() != null) {
                    getView().showError(response.message());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport failures such as no connection go to showError rather than
                // requestListFail.
                if (getView() != null)
                    getView().showError(t.getMessage());
            }
        });
    }

    @Override
    public void CancelSign(String type, String FTID) {

        // The submit loading state is shown first. onResponse ends it through showContent, while
        // onFailure only shows an error.
        getView().showSubmitLoading();
        WebServiceProtocol client = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper requestEntity = new RequestWrapper();
        // User name and site come from the logged-in user, not from the parameters. Ver carries
        // the app version read through the view's context.
        requestEntity.addJsonEntity("UserName", UserHelpers.getInstance().getUser().getUserName());
        requestEntity.addJsonEntity("Site", UserHelpers.getInstance().getUser().getLogSite());
        requestEntity.addJsonEntity("QSType", type);
        requestEntity.addJsonEntity("FTID", FTID);
        requestEntity.addJsonEntity("Ver", AppUtils.getVersion(getView().getContext()));
        MediaType mediaType = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");
        client.QSAction_Cancel(RequestBody.create(mediaType, WebServiceWrapper.getRequestJsonBody(requestEntity.getRequestJsonEntities()))).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    getView().showContent();
                    // Unlike loadSignRecord, the body is not null-checked; a missing body throws
                    // and is reported as a failure.
                    ResponseEntity models = WebServiceWrapper.getResponseEntity(response.body().string());
                    // Any status other than "S" is a rejected cancel and shows the server's error
                    // message.
                    if (models.getStatus().equals("S")) {
                        getView().submitSuccess();
                    } else {
                        getView().submitFail(models.getErrorMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (getView() != null)
                        getView().submitFail(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure is shown with showError, not submitFail.
                if (getView() != null)
                    getView().showError(t.getMessage());
            }
        });

    }
}
