/*
 * Fetches a list of records for a date range and confirms single records, reporting each outcome
 * to an attached view. Each request collects its parameters in a RequestWrapper, encodes them
 * through WebServiceWrapper into a form-urlencoded body and enqueues a Retrofit call. The callback
 * reads the reply into a ResponseEntity: status "S" is success, any other status forwards the
 * entity's error message, and a transport failure goes to showError. submitShortData calls the
 * view before sending, so a view must be attached by then.
 */
package com.renvanix.warehous.modules.program.modules.application.shorts.arrivate;

import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.ResponseEntity;
import com.renvanix.warehous.modules.program.entity.ShortArrivateEntity;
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

public class ShortArrivatePresenter extends BasePresenter<ShortArrivateContract.View> implements ShortArrivateContract.Presenter{
    /**
     * Dagger builds the presenter through this no-argument constructor; all view access goes
     * through BasePresenter's getView().
     */
    @Inject
    public ShortArrivatePresenter(){
    }

    /**
     * The dates are sent unchanged as date1 and date2, with no format or order check here,
     * alongside a fixed type value and the current user's site and user name.
     */
    @Override
    public void loadShortList(String starttime, String endtine) {
        WebServiceProtocol webServiceProtocol = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addEntity("date1",starttime);
        requestWrapper.addEntity("date2",endtine);
        requestWrapper.addEntity("type","在途");
        // This relies on UserHelpers already holding a user, since getUser() is called and its
        // result used directly.
        requestWrapper.addEntity("site", UserHelpers.getInstance().getUser().getLogSite());
        requestWrapper.addEntity("user", UserHelpers.getInstance().getUser().getUserName());
        // WebServiceWrapper.getRequestBody turns the key-value entities into the body, which is
        // sent as form-urlencoded UTF-8; enqueue runs the call asynchronously and hands the
        // outcome to the callback below, on the Android main thread by default.
        Call<ResponseBody> call = webServiceProtocol.GetShortArriveList_Est(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),WebServiceWrapper.getRequestBody(requestWrapper.getRequestEntities())));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // showContent runs before parsing, so the loading state ends whatever happens
                    // next. An exception while reading or parsing the body is printed and then
                    // reported to the view as a fail.
                    getView().showContent();
                    // The body is read as one string; Retrofit returns a null body() for a non-2xx
                    // HTTP reply, so that case ends in the catch and reaches the view as
                    // requestListFail.
                    ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                    // Only the exact status "S" counts as success; because equals is called on the
                    // status, a missing status also ends in the catch.
                    if (responseEntity.getStatus().equals("S")) {
                        // Gson parses the results payload into ShortArrivateEntity objects, which
                        // go to the view as one list.
                        List<ShortArrivateEntity> lists =  GsonUtil.parseJsonArrayWithGson(responseEntity.getResults(), ShortArrivateEntity.class);
                        getView().requestListSuccess(lists);
                    }else

                        getView().requestListFail(responseEntity.getErrorMsg());
                } catch (Exception e){
                    e.printStackTrace();
                    if (getView() !=null){getView().requestListFail(e.getMessage());}
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport-level failures such as no connection or a timeout skip requestListFail
                // and go to showError; the throwable's message may be null.
                if (getView() !=null){getView().showError(t.getMessage());}
            }
        });
    }

    /**
     * Confirms one record identified by sid and stype; unlike the list request, the parameters go
     * through addJsonEntity and getRequestJsonBody under the keys UserName, Site, SID and SType,
     * yet are still sent with a form-urlencoded content type.
     */
    @Override
    public void submitShortData(String sid, String stype) {
        // The submit loading state is shown before the request is even built; any HTTP response
        // then calls showContent, while a transport failure calls only showError.
        getView().showSubmitLoading();
        WebServiceProtocol webServiceProtocol = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addJsonEntity("UserName",UserHelpers.getInstance().getUser().getUserName());
        requestWrapper.addJsonEntity("Site",UserHelpers.getInstance().getUser().getLogSite());
        requestWrapper.addJsonEntity("SID",sid);
        requestWrapper.addJsonEntity("SType",stype);
        Call<ResponseBody> call = webServiceProtocol.ShortArriveConfim(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),WebServiceWrapper.getRequestJsonBody(requestWrapper.getRequestJsonEntities())));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    getView().showContent();
                    ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                    // A status other than "S" passes the server's error message to submitFail;
                    // submitSuccess carries no data.
                    if (responseEntity.getStatus().equals("S")) {
                        getView().submitSuccess();
                    }else

                        getView().submitFail(responseEntity.getErrorMsg());
                } catch (Exception e){
                    e.printStackTrace();
                    if (getView() !=null){getView().submitFail(e.getMessage());}
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getView() !=null){getView().showError(t.getMessage());}
            }
        });
    }
}
