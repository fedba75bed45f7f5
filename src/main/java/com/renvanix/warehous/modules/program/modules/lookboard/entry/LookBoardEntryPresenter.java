/*
 * Fetches a filtered list of bills and deletes single bills through the web service, then reports
 * each outcome to the attached view. Both requests put named JSON entries into a RequestWrapper
 * and turn them into a body through WebServiceWrapper. They then enqueue a Retrofit call, so the
 * reply arrives later in a callback. Each callback checks getView() again, because the view can
 * detach while the request is in flight. A reply whose status is "S" counts as success. Any other
 * status hands the server's error message to the view.
 */
package com.renvanix.warehous.modules.program.modules.lookboard.entry;

import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.BillEntity;
import com.renvanix.warehous.modules.program.entity.ResponseEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.utils.GsonUtil;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LookBoardEntryPresenter extends BasePresenter<LookBoardEntryContract.View> implements LookBoardEntryContract.Presenter {

    @Inject
    public LookBoardEntryPresenter() {

    }

    /**
     * Sends the date range, both sites and the user name as date1, date2, bst, est and user. The
     * est entry carries the end site and bst the start site. Unlike deleteData, this method shows
     * no loading state before the call.
     */
    @Override
    public void loadBillData(String startDate,String endDate, String startSite, String endSite, String userName) {
        WebServiceProtocol service = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addJsonEntity("date1", startDate);
        requestWrapper.addJsonEntity("date2", endDate);
        requestWrapper.addJsonEntity("est", endSite);
        requestWrapper.addJsonEntity("bst", startSite);
        requestWrapper.addJsonEntity("user", userName);
        // The JSON built from the entries travels in a body labelled form-urlencoded UTF-8, the
        // same way deleteData sends its request.
        Call<ResponseBody> call = service.GetFTListByUser_Site(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper.getRequestJsonBody(requestWrapper.getRequestJsonEntities())));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A detached view ends the callback without touching the screen. A missing
                    // body is reported as a failed load.
                    if (null == getView()) {
                        return;
                    }
                    if (response.body() == null) {
                        getView().loadBillFaild(response.message());
                        return;
                    }
                    // showContent runs before the status is read, so the view leaves its loading
                    // state on both the success branch and the error branch.
                    getView().showContent();
                    ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                    if ("S".equals(responseEntity.getStatus())) {
                        // The results string is parsed as a JSON array of BillEntity objects. What
                        // an empty array yields is up to GsonUtil.
                        List<BillEntity> billEntityList = GsonUtil.parseJsonArrayWithGson(responseEntity.getResults(), BillEntity.class);
                        getView().showBillData(billEntityList);
                    } else {
                        getView().loadBillFaild(responseEntity.getErrorMsg());
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (null != getView()) {
                    getView().showError(t.getMessage());
                }
            }
        });
    }

    @Override
    public void deleteData(String ftId, String ver) {
        // With no view attached nothing is sent, so no loading state is ever opened.
        if(getView()==null){
            return;
        }
        getView().showSubmitLoading();
        WebServiceProtocol service = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        // The user name comes from the logged-in user kept by UserHelpers rather than from a
        // parameter, so a user must already be stored before this call.
        requestWrapper.addJsonEntity("UserName", UserHelpers.getInstance().getUser().getUserName());
        requestWrapper.addJsonEntity("FTID", ftId);
        requestWrapper.addJsonEntity("Ver", ver);
        Call<ResponseBody> call = service.DelFTByLog(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper.getRequestJsonBody(requestWrapper.getRequestJsonEntities())));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // When a body is present, the view check happens inside the try. When there is no
                // body, the error branch checks the view on its own.
                if(response.body()!=null){
                    try{
                        if(getView()==null){
                            return;
                        }
                        getView().showContent();
                        ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                        if ("S".equals(responseEntity.getStatus())) {
                            getView().deleteSuccess("删除成功");
                        } else {
                            getView().showError(responseEntity.getErrorMsg());
                        }
                    }catch (IOException e){
                        e.printStackTrace();
                    }
                } else if (getView() != null) {
                    getView().showError(response.message());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if(getView()!=null){
                    getView().showError(t.getMessage());
                }
            }
        });
    }
}
