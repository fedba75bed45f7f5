/*
 * Fetches pages of bills for the query screen and deletes a bill through the web service, then
 * reports results to the attached view. loadBillData and deleteData collect parameters in a
 * RequestWrapper and send them as a form-encoded JSON body through Retrofit, handling the reply
 * asynchronously. loadBillDataForRxjava returns the same page request as an Observable, meant to
 * be subscribed with the observer from BillResultListener. Each callback that uses the view first
 * checks that one is attached. A page reply is unpacked into a ResponsePageEntity, its bill list
 * and a suminfo object.
 */
package com.renvanix.warehous.modules.program.modules.application.bill.query;

import com.google.gson.JsonObject;
import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.BillEntity;
import com.renvanix.warehous.modules.program.entity.ResponseEntity;
import com.renvanix.warehous.modules.program.entity.ResponsePageEntity;
import com.renvanix.warehous.modules.program.entity.UserEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.utils.GsonUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BillQueryPresenter extends BasePresenter<BillQueryContract.View> implements BillQueryContract.Presenter {

    /**
     * Captured once at construction; deleteData takes the user name from it, while the site is
     * read again from UserHelpers on each delete.
     */
    UserEntity user;

    @Inject
    public BillQueryPresenter() {
        user = UserHelpers.getInstance().getUser();
    }

    @Override
    public void loadBillData(String begindate, String enddate, String bst, String est, String user, int pageindex, int pagesize, String keyword, String queryfieds,final int currentIndex) {
        // The lock covers only building and enqueueing the call; the response callbacks run later,
        // outside it.
        synchronized (this) {
            //获取接口服务
            WebServiceProtocol service = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
            //封装成参数实体
            RequestWrapper requestWrapper = new RequestWrapper();
            // The collected entries are turned into a JSON body by WebServiceWrapper and sent with
            // a form-urlencoded content type.
            requestWrapper.addJsonEntity("begindate", begindate);
            requestWrapper.addJsonEntity("enddate", enddate);
            requestWrapper.addJsonEntity("est", est);
            requestWrapper.addJsonEntity("bst", bst);
            // Every parameter is sent as text, e.g. pageindex 2 is sent as "2".
            requestWrapper.addJsonEntity("pageindex", pageindex + "");
            requestWrapper.addJsonEntity("pagesize", pagesize + "");
            requestWrapper.addJsonEntity("user", user);
            requestWrapper.addJsonEntity("keyword", keyword);
            requestWrapper.addJsonEntity("queryfieds", queryfieds);

            //接口回调
            Call<ResponseBody> result = service.GetFTListByUserV3_Page(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                    WebServiceWrapper.getRequestJsonBody(requestWrapper.getRequestJsonEntities())));
            //异步请求方法
            result.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    //判断view是否为空
                    try {
                        // Returns without calling the view when the view has detached. An empty
                        // body is reported to the view as a failure.
                        if (getView() == null) return;
                        if (response.body() == null) {
                            getView().loadBillFail(response.message());
                            return;
                        }
                        // Runs before the status check, so the view leaves its loading state on a
                        // failed status too.
                        getView().showContent();
                        // string() reads the whole body and can throw IOException, which the catch
                        // below passes to the view as a failure.
                        ResponseEntity entity = WebServiceWrapper.getResponseEntity(response.body().string());
                        // Only status "S" counts as success; any other status passes the server's
                        // error message to the view.
                        if ("S".equals(entity.getStatus())) {
                            ResponsePageEntity responsePageEntity= GsonUtil.parseJsonWithGson(entity.getResults(),ResponsePageEntity.class);
                            List<BillEntity> bills = GsonUtil.parseJsonArrayWithGson(responsePageEntity.getLst(),BillEntity.class);
                            // suminfo is read from the raw results JSON rather than from
                            // ResponsePageEntity; getAsJsonObject yields null when the key is
                            // absent.
                            JsonObject jsonObject=GsonUtil.toJsonObject(GsonUtil.toJsonContent(entity.getResults()));
                            // The caller's currentIndex decides whether to replace or append: 1
                            // replaces the list through refreshData, while e.g. 3 appends through
                            // loadData.
                            if(currentIndex==1){
                                getView().refreshData(bills,jsonObject.getAsJsonObject("suminfo"));
                            }else {
                                getView().loadData(bills,jsonObject.getAsJsonObject("suminfo"));
                            }
                        } else {
                            getView().loadBillFail(entity.getErrorMsg());
                        }
                    } catch (Exception e) {
                        // Read or parse failures are logged and passed to the view as a failure.
                        e.printStackTrace();
                        if (getView() != null) getView().loadBillFail(e.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    //判断view是否为空
                    if (getView() == null) return;
                    // Network and conversion failures arrive here, and their message reaches the
                    // view through the same loadBillFail path as a server error.
                    getView().loadBillFail(t.getMessage());
                }
            });
        }
    }

    /**
     * Builds the same parameters as loadBillData but only returns the request Observable; nothing
     * is sent until a caller subscribes.
     */
    public Observable loadBillDataForRxjava(String begindate, String enddate, String bst, String est, String user, int pageindex, int pagesize, String keyword, String queryfieds, final int currentIndex) {
        //获取接口服务
        WebServiceProtocol service = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        //封装成参数实体
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addJsonEntity("begindate", begindate);
        requestWrapper.addJsonEntity("enddate", enddate);
        requestWrapper.addJsonEntity("est", est);
        requestWrapper.addJsonEntity("bst", bst);
        requestWrapper.addJsonEntity("pageindex", pageindex + "");
        requestWrapper.addJsonEntity("pagesize", pagesize + "");
        requestWrapper.addJsonEntity("user", user);
        requestWrapper.addJsonEntity("keyword", keyword);
        requestWrapper.addJsonEntity("queryfieds", queryfieds);
        //接口回调
        return service.GetFTListByUserV3_Page_Rxjava(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                WebServiceWrapper.getRequestJsonBody(requestWrapper.getRequestJsonEntities())));
    }

    /**
     * Returns a new observer whose onNext does the same parsing and view updates as loadBillData's
     * onResponse.
     */
    public Observer BillResultListener(){
        return new Observer<Response<ResponseBody>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Response<ResponseBody> response) {
                try {
                    if (getView() == null) return;
                    if (response.body() == null) {
                        getView().loadBillFail(response.message());
                        return;
                    }
                    getView().showContent();
                    ResponseEntity entity = WebServiceWrapper.getResponseEntity(response.body().string());
                    if ("S".equals(entity.getStatus())) {
                        ResponsePageEntity responsePageEntity= GsonUtil.parseJsonWithGson(entity.getResults(),ResponsePageEntity.class);
                        List<BillEntity> bills = GsonUtil.parseJsonArrayWithGson(responsePageEntity.getLst(),BillEntity.class);
                        JsonObject jsonObject=GsonUtil.toJsonObject(GsonUtil.toJsonContent(entity.getResults()));
                        // Here the choice uses the page index in the server's reply, so a reply
                        // for page 1 replaces the list and any later page is appended.
                        if(responsePageEntity.getPageindex()==1){
                            getView().refreshData(bills,jsonObject.getAsJsonObject("suminfo"));
                        }else {
                            getView().loadData(bills,jsonObject.getAsJsonObject("suminfo"));
                        }
                    } else {
                        getView().loadBillFail(entity.getErrorMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (getView() != null) getView().loadBillFail(e.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        };
    }

    /**
     * 删除单据
     */
    @Override
    public void deleteData(String id, String ver) {
        // With no view attached it returns before showing loading, so no request is sent.
        if(getView()==null)return;
        // This submit loading state is cleared by showContent on every onResponse path that still
        // has a view.
        getView().showSubmitLoading();
        WebServiceProtocol service = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();

        // UserName comes from the user captured at construction; Site comes from the current user
        // in UserHelpers.
        requestWrapper.addJsonEntity("UserName",  user.getUserName());
        requestWrapper.addJsonEntity("FTID", id);
        requestWrapper.addJsonEntity("Ver", ver);
        requestWrapper.addJsonEntity("Site",  UserHelpers.getInstance().getUser().getLogSite());
        //接口回调
        Call<ResponseBody> result = service.ZuoFeiFT(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                WebServiceWrapper.getRequestJsonBody(requestWrapper.getRequestJsonEntities())));
        //异步请求方法
        result.enqueue(new Callback<ResponseBody>(){

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // An empty body is reported to the view as a failure.
                if(response.body()==null){
                    if(getView()==null)return;
                    getView().showContent();
                    getView().submitFail(response.message());
                    return;
                }
                //判断view是否为空
                try {
                    if(getView()==null)return;
                    getView().showContent();
                    ResponseEntity entity = WebServiceWrapper.getResponseEntity(response.body().string());
                    // On status "S" the view gets a fixed success message rather than text from
                    // the server.
                    if("S".equals(entity.getStatus())){
                        getView().deleteSuccess("删除成功");
                    }else{
                        getView().submitFail(entity.getErrorMsg());
                    }
                } catch (IOException e) {
                    // Only reading the body can throw here; the exception's message is reported
                    // through submitFail.
                    e.printStackTrace();
                    if(getView()!=null)getView().submitFail(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                //判断view是否为空
                if(getView()==null)return;
                // A transport failure is reported through showError rather than submitFail.
                getView().showError(t.getMessage());
            }
        });
    }
}
