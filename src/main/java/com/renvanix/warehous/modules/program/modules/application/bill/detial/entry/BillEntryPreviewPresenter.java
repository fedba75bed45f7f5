/*
 * Runs the two web service calls behind the bill entry preview screen and passes their results to
 * the attached view. Each query first shows a submit loading state and builds a request. It then
 * enqueues the call, so the reply arrives later in a Retrofit callback. A reply whose status is
 * "S" is parsed into entities and sent to the success callback. Any other status, or an exception
 * while reading or parsing, goes to that query's fail callback. A transport failure goes to
 * showError instead.
 */
package com.renvanix.warehous.modules.program.modules.application.bill.detial.entry;

import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.BillEntity;
import com.renvanix.warehous.modules.program.entity.ComprehensiveBillEntity;
import com.renvanix.warehous.modules.program.entity.ResponseEntity;
import com.renvanix.warehous.utils.GsonUtil;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BillEntryPreviewPresenter extends BasePresenter<BillEntryPreviewContract.View> implements BillEntryPreviewContract.Presenter{

    @Inject
    public BillEntryPreviewPresenter(){
    }


    @Override
    public void queryBillInfo(String ftid) {
        // getView() is used here without a null check, so a view must be attached before a query
        // starts.
        getView().showSubmitLoading();
        WebServiceProtocol mService = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper wrapper = new RequestWrapper();
        // The bill lookup sends a plain form field, while the keyword query below builds a JSON
        // body; both are posted with the same form-urlencoded content type.
        wrapper.addEntity("ftid", ftid);

        mService.GetFTInfo(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                WebServiceWrapper.getRequestBody(wrapper.getRequestEntities())))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            // If the view detached while the call was in flight, the reply is
                            // dropped without any callback.
                            if(getView() == null)
                                return;
                            // Loading ends before parsing, so if parsing throws, the view shows
                            // content and then gets requestFail.
                            getView().showContent();
                            // Retrofit gives a null body for non-2xx replies; the resulting
                            // exception is caught below and reported through requestFail.
                            ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                            if("S".equals(responseEntity.getStatus())){
                                // The results are serialized back to JSON and then parsed into a
                                // single BillEntity.
                                BillEntity billEntity = GsonUtil.parseJsonWithGson(GsonUtil.toJsonContent(responseEntity.getResults()), BillEntity.class);
                                getView().requestSuccess(billEntity);
                            }else{
                                getView().requestFail(responseEntity.getErrorMsg());
                            }
                        }catch (Exception e){
                            // The catch covers I/O errors while reading the body as well as parse
                            // errors, and the view is checked again because it may have detached
                            // meanwhile.
                            e.printStackTrace();
                            if(getView() != null)
                                getView().requestFail(e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Network-level failures go to showError rather than requestFail, so the
                        // view shows its general error state instead of the lookup-specific
                        // message.
                        if(getView() != null)
                            getView().showError(t.getMessage());
                    }
                });
    }

    //根据关键字获取单号
    @Override
    public void queryFTKeyword(String type ,String keyword) {
        getView().showSubmitLoading();
        WebServiceProtocol mService = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);

        RequestWrapper wrapper = new RequestWrapper();
        wrapper.addJsonEntity("Type", type);
        wrapper.addJsonEntity("Keyword", keyword);

        mService.GetFTIDByKeyword(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                WebServiceWrapper.getRequestJsonBody(wrapper.getRequestJsonEntities())))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try{
                            if(getView() == null)
                                return;
                            getView().showContent();
                            ResponseEntity entity = WebServiceWrapper.getResponseEntity(response.body().string());
                            // If the status is null, this comparison throws, and the catch below
                            // reports it through requestKeywordFail with the exception message.
                            if(entity.getStatus().equals("S")){
                                // Unlike the bill lookup, the results are parsed directly as an
                                // array of ComprehensiveBillEntity.
                                List<ComprehensiveBillEntity> results = GsonUtil.parseJsonArrayWithGson(entity.getResults(), ComprehensiveBillEntity.class);
                                getView().requestKeywordSuccess(results);
                            }else{
                                getView().requestKeywordFail(entity.getErrorMsg());
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                            if(getView() != null)
                                getView().requestKeywordFail(e.getMessage());
                        }

                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // As with the bill lookup, a transport failure skips requestKeywordFail
                        // and reaches the view through showError.
                        if(getView() != null)
                            getView().showError(t.getMessage());
                    }
                });

    }
}
