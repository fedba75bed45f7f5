/*
 * Fetches a paged list of bills from the web service, passes the rows and a "suminfo" summary to
 * the view, and deletes one bill by ID and version. The callback query in loadBillData picks
 * refresh or append from its refreshType argument. The RxJava pair has loadBillDataForRxjava build
 * the Observable and BillResultListener supply an Observer that picks by the page index in the
 * reply. Replies go through WebServiceWrapper.getResponseEntity, and the status "S" means success.
 */
package com.renvanix.warehous.modules.program.modules.application.bill.arrivalquery;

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

/**
 * @说明 预到货量查询
 */

public class BillQueryArrivalPresenter extends BasePresenter<BillQueryArrivalContract.View> implements BillQueryArrivalContract.Presenter {
    /**
     * Holds the user returned when the presenter is built. Only deleteData reads it, for the
     * UserName field.
     */
    UserEntity user = UserHelpers.getInstance().getUser();

    /**
     * The constructor is empty so that Dagger can create the presenter through the factory below.
     */
    @Inject
    public BillQueryArrivalPresenter() {
    }

    /**
     * The parameter user hides the field of the same name, so the "user" form field is the string
     * passed in, not the stored UserEntity.
     */
    @Override
    public void loadBillData(String begindate, String endDate, String bst, String est, String user, int pageIndex, int pageSize, String keyWord, String queryfields,final int refreshType) {
        // The lock covers only building and enqueueing the call. The callback runs later, outside
        // it.
        synchronized (this) {
            WebServiceProtocol service = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
            RequestWrapper requestWrapper = new RequestWrapper();
            requestWrapper.addJsonEntity("begindate", begindate);
            requestWrapper.addJsonEntity("enddate", endDate);
            requestWrapper.addJsonEntity("est", est);
            requestWrapper.addJsonEntity("bst", bst);
            requestWrapper.addJsonEntity("pageindex", "" + pageIndex);
            requestWrapper.addJsonEntity("pagesize", "" + pageSize);
            requestWrapper.addJsonEntity("user", user);
            requestWrapper.addJsonEntity("keyword", keyWord);
            requestWrapper.addJsonEntity("queryfieds", queryfields);
            // The JSON from WebServiceWrapper is sent under a form-urlencoded media type. enqueue
            // returns at once, and the view is updated from the callback.
            service.GetFTListByUserV3_Page(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper.getRequestJsonBody(requestWrapper.getRequestJsonEntities()))).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // Retrofit leaves body() null for unsuccessful HTTP replies. In that case,
                        // or when no view is attached, the method ends without any view call.
                        if (response.body() != null && getView() != null) {
                            // showContent runs before parsing, so the view leaves its loading
                            // state even when the status is not "S".
                            getView().showContent();
                            // string() reads the body; an IOException from it goes to the catch
                            // below.
                            ResponseEntity entity = WebServiceWrapper.getResponseEntity(response.body().string());
                            if ("S".equals(entity.getStatus())) {
                                // The results are parsed twice: once into ResponsePageEntity to
                                // take lst as BillEntity rows, and again below as a JsonObject to
                                // read "suminfo".
                                List<BillEntity> billList = GsonUtil.parseJsonArrayWithGson(GsonUtil.parseJsonWithGson(entity.getResults(), ResponsePageEntity.class).getLst(), BillEntity.class);
                                //设置汇总信息
                                JsonObject jsonObject = GsonUtil.toJsonObject(GsonUtil.toJsonContent(entity.getResults()));
                                // With refreshType 1 the view replaces its list through
                                // refreshData. Any other value, such as 2, appends through
                                // loadData.
                                if (refreshType==1){
                                    getView().refreshData(billList, jsonObject.getAsJsonObject("suminfo"));
                                }else {
                                    getView().loadData(billList, jsonObject.getAsJsonObject("suminfo"));
                                }
                            } else {
                                getView().loadBillFail(entity.getErrorMsg());
                            }
                        }
                    } catch (Exception e) {
                        // Read and parse errors are printed and reported to the view through
                        // loadBillFail.
                        e.printStackTrace();
                        // The catch takes any exception from reading or parsing. The view is
                        // checked again because it may have detached meanwhile.
                        if (getView() != null) {
                            getView().loadBillFail(e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    if (getView() != null) {
                        getView().loadBillFail(t.getMessage());
                    }
                }
            });
        }
    }

    /**
     * Sends the same fields as loadBillData but does not subscribe, so this method makes no view
     * call. The handling in BillResultListener expects Response<ResponseBody> items.
     */
    public Observable loadBillDataForRxjava(String begindate, String endDate, String bst, String est, String user, int pageIndex, int pageSize, String keyWord, String queryfields,final int refreshType) {
        WebServiceProtocol service = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addJsonEntity("begindate", begindate);
        requestWrapper.addJsonEntity("enddate", endDate);
        requestWrapper.addJsonEntity("est", est);
        requestWrapper.addJsonEntity("bst", bst);
        requestWrapper.addJsonEntity("pageindex", "" + pageIndex);
        requestWrapper.addJsonEntity("pagesize", "" + pageSize);
        requestWrapper.addJsonEntity("user", user);
        requestWrapper.addJsonEntity("keyword", keyWord);
        requestWrapper.addJsonEntity("queryfieds", queryfields);
        return service.GetFTListByUserV3_Page_Rxjava(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper.getRequestJsonBody(requestWrapper.getRequestJsonEntities())));
    }

    /**
     * Each call returns a new Observer. onSubscribe ignores the Disposable, so nothing here keeps
     * a handle to cancel the subscription.
     */
    public Observer BillResultListener() {
        return new Observer<Response<ResponseBody>>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Response<ResponseBody> value) {
                try {
                    if (value.body() != null && getView() != null) {
                        getView().showContent();
                        ResponseEntity entity = WebServiceWrapper.getResponseEntity(value.body().string());
                        if ("S".equals(entity.getStatus())) {
                            ResponsePageEntity responsePageEntity = GsonUtil.parseJsonWithGson(entity.getResults(), ResponsePageEntity.class);
                            List<BillEntity> billList = GsonUtil.parseJsonArrayWithGson(responsePageEntity.getLst(), BillEntity.class);
                            //设置汇总信息
                            JsonObject jsonObject = GsonUtil.toJsonObject(GsonUtil.toJsonContent(entity.getResults()));
                            // The choice comes from the reply's own page index, not from a caller
                            // flag. Page 1 replaces the list through refreshData, and page 2 or
                            // later appends through loadData.
                            if (responsePageEntity.getPageindex()==1){
                                getView().refreshData(billList, jsonObject.getAsJsonObject("suminfo"));
                            }else {
                                getView().loadData(billList, jsonObject.getAsJsonObject("suminfo"));
                            }
                        } else {
                            getView().loadBillFail(entity.getErrorMsg());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (getView() != null) {
                        getView().loadBillFail(e.getMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (getView() != null) {
                    getView().loadBillFail(e.getMessage());
                }
            }

            @Override
            public void onComplete() {
            }
        };
    }

    /**
     * Reports through showSubmitLoading, showContent, deleteSuccess and showError, not the load
     * callbacks. The user name comes from the stored user field.
     */
    @Override
    public void deleteData(String ftID, String Ver) {
        getView().showSubmitLoading();
        WebServiceProtocol service = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper wrapper = new RequestWrapper();
        wrapper.addJsonEntity("UserName", user.getUserName());
        wrapper.addJsonEntity("FTID", ftID);
        wrapper.addJsonEntity("Ver", Ver);
        service.DelFTByLog(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper.getRequestJsonBody(wrapper.getRequestJsonEntities()))).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The check returns before any view call when the view has detached while the
                // request ran.
                if (getView() == null) {
                    return;
                }
                if (response.body() != null) {
                    try {
                        getView().showContent();
                        ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                        if ("S".equals(responseEntity.getStatus())) {
                            // On status "S" the view gets a fixed success message.
                            getView().deleteSuccess("删除成功");
                        } else {
                            getView().showError(responseEntity.getErrorMsg());
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        getView().showError(e.getMessage());
                    }
                } else {
                    // With no body, the HTTP reason phrase from the response is shown.
                    getView().showError(response.message());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getView() != null) {
                    getView().showError(t.getMessage());
                }
            }
        });
    }
}
