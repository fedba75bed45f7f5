/*
 * Presenter for a list of vehicle arrivals and for cancelling an arrival confirmation. Each method
 * puts its form fields into a RequestWrapper, encodes them with WebServiceWrapper and sends them
 * through a Retrofit service from RetrofitWrapper. Results come back asynchronously in enqueued
 * callbacks, which decode a ResponseEntity and drive the view held by BasePresenter, with status
 * "S" as the only success. The view must be attached before either method is called, because
 * CancelReach uses it at once and both callbacks report through it later.
 */
package com.renvanix.warehous.modules.program.modules.application.dispatch.arrivate.reach;

import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.ArrivateEntity;
import com.renvanix.warehous.modules.program.entity.ResponseEntity;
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

public class ReachPresenter extends BasePresenter<ReachContract.View> implements ReachContract.Presenter{

    @Inject
    public ReachPresenter(){
    }

    @Override
    public void loadReachList(String date1, String date2, String site) {
        WebServiceProtocol request = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addEntity("date1", date1);
        requestWrapper.addEntity("date2", date2);
        requestWrapper.addEntity("site", site);
        // The three entries are joined into one form body string, which the call below sends with
        // a form-urlencoded UTF-8 content type.
        String body = WebServiceWrapper.getRequestBody(requestWrapper.getRequestEntities());

        Call<ResponseBody> ob = request.GetVStartArriveList_Arrived(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), body));
        // enqueue returns at once and the callback runs when the server answers or the call fails,
        // so nothing after this point sees the result.
        ob.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // The view may have been detached while the request was in flight; without
                    // this check every following getView() call would throw.
                    if (getView() == null) { return; }
                    // If the response has no body, body() is null and this line throws; the catch
                    // below then passes the exception message to showError.
                    ResponseEntity entity = WebServiceWrapper.getResponseEntity(response.body().string());
                    // Only the exact string "S" counts as success, since equals is case-sensitive;
                    // any other status goes to the failure branch with the server's error message.
                    if (entity.getStatus().equals("S")) {
                        getView().showContent();
                        // The results text is parsed by GsonUtil into a list of ArrivateEntity
                        // before the view receives it.
                        List<ArrivateEntity> datas = GsonUtil.parseJsonArrayWithGson(entity.getResults(), ArrivateEntity.class);
                        getView().loadReachSuccess(datas);
                    } else {
                        // A non-success status shows the empty state first and then hands the
                        // server's message to loadReachFail.
                        getView().showLoadEmpty();
                        getView().loadReachFail(entity.getErrorMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (null != getView()) { getView().showError(e.getMessage()); }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport errors arrive here instead of onResponse, and only the throwable's
                // message reaches the view.
                if (null != getView()) { getView().showError(t.getMessage()); }
            }
        });
    }

    @Override
    public void CancelReach(String vtID){
        // The loading state is raised before the request, and the callback later switches the view
        // back with showContent.
        getView().showSubmitLoading();
        WebServiceProtocol request = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        // User name and login site come from the signed-in user held by UserHelpers, so a user
        // must be set before cancelling; only the vehicle id comes from the caller.
        requestWrapper.addEntity("username", UserHelpers.getInstance().getUser().getUserName());
        requestWrapper.addEntity("vid", vtID);
        requestWrapper.addEntity("site", UserHelpers.getInstance().getUser().getLogSite());
        Call<ResponseBody> oblist=request.VStartArriveConfim_Cancel(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),WebServiceWrapper.getRequestBody(requestWrapper.getRequestEntities())));
        oblist.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A response with no body is reported to the view as an error.
                if(response.body()!=null){
                    try {
                        getView().showContent();
                        ResponseEntity entity= WebServiceWrapper.getResponseEntity(response.body().string());
                        // As in loadReachList, only status "S" is a success; otherwise the
                        // server's error message goes to submitFail.
                        if(entity.getStatus().equals("S")){
                            getView().submitSuccess();
                        }else{
                            getView().submitFail(entity.getErrorMsg());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (null != getView()) {
                    getView().showError(response.message());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if(null!=getView()){ getView().showError(t.getMessage());}
            }
        });

    }
}
