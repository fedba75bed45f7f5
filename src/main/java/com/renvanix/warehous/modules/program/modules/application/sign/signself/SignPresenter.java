/*
 * Loads SignEntity records for a date range, a date type and the current user's site, and fetches
 * one bill's details by ftid, reporting results to the attached SignContract.View. Both requests
 * are sent with Retrofit's enqueue, so the methods return before any reply arrives and the view
 * learns the outcome from the callbacks. The view can detach while a call is in flight, so the
 * callbacks check getView() before most uses.
 */
package com.renvanix.warehous.modules.program.modules.application.sign.signself;

import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.ResponseEntity;
import com.renvanix.warehous.modules.program.entity.SignEntity;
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

public class SignPresenter extends BasePresenter<SignContract.View>
        implements SignContract.Presenter {
    @Inject
    public SignPresenter() {
    }


    @Override
    public void loadZTList(String beginDate, String endDate, String dateType) {
        WebServiceProtocol service = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper wrapper = new RequestWrapper();

        wrapper.addJsonEntity("BeginDate", beginDate);
        wrapper.addJsonEntity("EndDate", endDate);
        // Site is read from the stored user, so UserHelpers must hold a user when this runs;
        // DateType is passed along unchanged with the two dates.
        wrapper.addJsonEntity("Site", UserHelpers.getInstance().getUser().getLogSite());
        wrapper.addJsonEntity("DateType", dateType);

        // The media type says form-urlencoded, but the content is whatever getRequestJsonBody
        // builds from the JSON entities.
        RequestBody body = RequestBody.create(
                MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                WebServiceWrapper.getRequestJsonBody(wrapper.getRequestJsonEntities()));
        Call<ResponseBody> call = service.GetZTQSStockByDateType(body);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // If the view has detached, the reply is dropped and its body is left unread.
                    if (getView() == null) {
                        return;
                    }

                    // Retrofit gives a null body for a non-2xx reply, and the resulting exception
                    // is caught below and shown through showError.
                    String result = response.body().string();
                    ResponseEntity entity = WebServiceWrapper.getResponseEntity(result);
                    // Only status "S" leads to requestZTListSuccess, with Results parsed as a
                    // list; every other status leads to showLoadEmpty followed by requestListFail.
                    if (entity.getStatus().equals("S")) {
                        getView().showContent();
                        List<SignEntity> deliveryEntities = GsonUtil.parseJsonArrayWithGson(entity.getResults(), SignEntity.class);
                        getView().requestZTListSuccess(deliveryEntities);
                    } else {
                        getView().showLoadEmpty();
                        getView().requestListFail(entity.getErrorMsg());
                    }

                } catch (Exception e) {
                    // Reading or parsing errors are printed and reported to the view as an error.
                    e.printStackTrace();
                    if (getView() != null) {
                        getView().showError(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getView() == null) {
                    return;
                }
                getView().showError(t.getMessage());

            }
        });
    }

    //获取查询运单信息
    @Override
    public void queryBillInfo(String ftid) {
        // The view is used here without a null check, so a view must be attached when this is
        // called.
        getView().showSubmitLoading();

        WebServiceProtocol service = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper wrapper = new RequestWrapper();
        wrapper.addEntity("ftid", ftid);//运单号
        RequestBody body = RequestBody.create(
                MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                WebServiceWrapper.getRequestBody(wrapper.getRequestEntities()));
        Call<ResponseBody> call = service.GetFTInfo(body);//查询运单详情
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // showContent runs before the body is read, which ends the loading state on
                    // every onResponse path, including parse failures.
                    getView().showContent();
                    String result = response.body().string();
                    ResponseEntity entity = WebServiceWrapper.getResponseEntity(result);
                    if ("S".equals(entity.getStatus())) {
                        // Results is passed through toJsonContent and then parsed as a single
                        // SignEntity, whereas loadZTList parses Results directly as a list.
                        SignEntity subEntity = GsonUtil.parseJsonWithGson(GsonUtil.toJsonContent(entity.getResults()), SignEntity.class);
                        getView().loadBillInfoSuccess(subEntity);
                    } else {
                        getView().loadBillFail(entity.getErrorMsg());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    if (getView() != null) {
                        // Read and parse errors are reported through loadBillFail, the same
                        // callback used for a status other than "S".
                        getView().loadBillFail(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getView() != null) {
                    // A transport failure goes to showError instead of loadBillFail and does not
                    // call showContent.
                    getView().showError(t.getMessage());
                }

            }
        });
    }
}
