/*
 * Sends end-arrange entry and delete requests for SHID and FTID pairs and reports the results to
 * the view. Each request posts a JSON body with UserName and Site from UserHelpers plus a Params
 * object holding SHID and FTID. submitArrangeEntry and deleteArrangeBill each make one enqueued
 * Retrofit call. submit sends an FTID array one item per second through RxJava and keeps the
 * Disposable so the fragment can stop the batch. A response with status "S" and addstatus 1 yields
 * a ShortEntity for showShortData, and any other addstatus shows the server's msg.
 */
package com.renvanix.warehous.modules.program.modules.application.endarrange.stock;

import android.util.Log;

import com.google.gson.JsonObject;
import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.ResponseEntity;
import com.renvanix.warehous.modules.program.entity.ShortEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.utils.GsonUtil;
import com.renvanix.warehous.utils.UIUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EndArrangeStockPresenter extends BasePresenter<EndArrangeStockContract.View> implements EndArrangeStockContract.Presenter{
     /**
      * Set in onSubscribe by the latest submit batch, so a newer batch replaces it. getDisposable
      * exposes it to onDestroyView.
      */
     Disposable disposable;

    @Inject
    public EndArrangeStockPresenter() {

    }

    @Override
    public void submitArrangeEntry(String shid,String ftid) {
        WebServiceProtocol webService = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);

        RequestWrapper requestWrapper=new RequestWrapper();
        requestWrapper.addJsonEntity("UserName",UserHelpers.getInstance().getUser().getUserName());
        requestWrapper.addJsonEntity("Site",UserHelpers.getInstance().getUser().getLogSite());

        RequestWrapper paramWrapper=new RequestWrapper();
        paramWrapper.addJsonEntity("SHID",shid);
        paramWrapper.addJsonEntity("FTID",ftid);
        requestWrapper.addJsonEntity("Params",paramWrapper.getParamsJson());
        // The JSON text from WebServiceWrapper is sent under a form-urlencoded media type.
        // submitArra and deleteArrangeBill build the same body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper.getRequestJsonBody(requestWrapper.getRequestJsonEntities()));
        webService.SubmitSHInfo_CarEntry_App(requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Any exception here, such as a null body or a missing addstatus, ft or msg field,
                // is printed and shown to the user when the view is attached.
                try {
                    // Runs outside the null check. If the view is detached, this throws, and the
                    // catch block then skips the view because getView() is null.
                    getView().showContent();
                    ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                    // Status "S" with null results ends after showContent with no message. Any
                    // other status goes to submitFail with the server's error text.
                    if ("S".equals(responseEntity.getStatus())) {
                        if(responseEntity.getResults()!=null){
                            JsonObject jsonObject = GsonUtil.toJsonObject(GsonUtil.toJsonContent(responseEntity.getResults()));
                            // For example, results {"addstatus":1,"ft":{...}} add a row, while
                            // {"addstatus":0,"msg":"..."} only shows msg.
                            if(jsonObject.get("addstatus").getAsInt()==1){
                                ShortEntity shortEntity = GsonUtil.parseJsonWithGson(jsonObject.get("ft").getAsJsonObject(), ShortEntity.class);
                                getView().showShortData(shortEntity);
                            }else{
                                //错误原因
                                UIUtils.showMsg(getView().getContext(),jsonObject.get("msg").getAsString());
                            }
                        }
                        return;
                    }else {
                        getView().submitFail(responseEntity.getErrorMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (getView() != null) {
                        getView().showContent();
                        getView().submitFail(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                if (getView() == null) {
                    return;
                }
                getView().showContent();
                getView().showError(throwable.getMessage());
            }
        });
    }

    /**
     * Builds the same request as submitArrangeEntry but returns the Observable from
     * SubmitSHInfoCarEntryApp, so submit can chain one call per FTID. No request is sent until the
     * Observable is subscribed.
     */
    public Observable submitArra(String shid,String ftid){
        WebServiceProtocol webService = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper requestWrapper=new RequestWrapper();
        requestWrapper.addJsonEntity("UserName",UserHelpers.getInstance().getUser().getUserName());
        requestWrapper.addJsonEntity("Site",UserHelpers.getInstance().getUser().getLogSite());

        RequestWrapper paramWrapper=new RequestWrapper();
        paramWrapper.addJsonEntity("SHID",shid);
        paramWrapper.addJsonEntity("FTID",ftid);
        requestWrapper.addJsonEntity("Params",paramWrapper.getParamsJson());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper.getRequestJsonBody(requestWrapper.getRequestJsonEntities()));

      return   webService.SubmitSHInfoCarEntryApp(requestBody);

    }
    @Override
    public void submit(String sid, String[] fid) {
        // An empty array returns before showLoading, so no loading state is left behind.
        if(fid.length==0){
            return;
        }
        if (getView() != null) {
            getView().showLoading();
        }
        // intervalRange emits indexes 0 to n-1, the first at once and the rest one second apart;
        // three FTIDs get 0, 1 and 2 at 0s, 1s and 2s. concatMap starts each call only after the
        // previous one finishes, so responses arrive in FTID order. Work runs on the io scheduler,
        // and results are handled on the main thread, where the view is used.
        Observable.intervalRange(0,fid.length,0,1, TimeUnit.SECONDS)
                .concatMap(new Function<Long, ObservableSource<Response<ResponseBody>>>() {
                    @Override
                    public ObservableSource<Response<ResponseBody>> apply(Long aLong) throws Exception {
                        Log.i("daf----->",  "----->"+aLong);
                        // The index always fits the array because intervalRange stops at
                        // fid.length.
                        return submitArra(sid,fid[aLong.intValue()]);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<ResponseBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable=d;
                    }

                    @Override
                    public void onNext(Response<ResponseBody> responseBodyResponse) {
                        // Responses that arrive after the view detaches are dropped, but the batch
                        // keeps running until it is disposed.
                        if(getView()==null){
                            return;
                        }
                        try {
                            ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity( responseBodyResponse.body().string());
                            // Same result handling as submitArrangeEntry. A failure here calls
                            // submitFail, and the batch continues with the next FTID.
                            if ("S".equals(responseEntity.getStatus())) {
                                if(responseEntity.getResults()!=null){
                                    JsonObject jsonObject = GsonUtil.toJsonObject(GsonUtil.toJsonContent(responseEntity.getResults()));
                                    if(jsonObject.get("addstatus").getAsInt()==1){
                                        ShortEntity shortEntity = GsonUtil.parseJsonWithGson(jsonObject.get("ft").getAsJsonObject(), ShortEntity.class);
                                        getView().showShortData(shortEntity);
                                    }else{
                                        //错误原因
                                        UIUtils.showMsg(getView().getContext(),jsonObject.get("msg").getAsString());
                                    }
                                }
                                return;
                            }else {
                                getView().submitFail(responseEntity.getErrorMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            getView().submitFail(e.getMessage());
                        }
                    }

                    // A transport error ends the whole batch, so the remaining FTIDs are not sent.
                    // The loading state is cleared and the error message is shown.
                    @Override
                    public void onError(Throwable e) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showContent();
                        getView().submitFail(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        if (getView() == null) {
                            return;
                        }
                        getView().showContent();
                    }
                });
    }
      /**
       * Null until a submit batch has subscribed. The fragment checks for null before disposing.
       */
      public Disposable getDisposable(){
        return disposable;
    }

    @Override
    public void deleteArrangeBill(String shid,String ftid) {
        // Shows submit loading first. Either callback then calls showContent.
        getView().showSubmitLoading();
        WebServiceProtocol webService = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);

        RequestWrapper requestWrapper=new RequestWrapper();
        requestWrapper.addJsonEntity("UserName",UserHelpers.getInstance().getUser().getUserName());
        requestWrapper.addJsonEntity("Site",UserHelpers.getInstance().getUser().getLogSite());

        RequestWrapper paramWrapper=new RequestWrapper();
        paramWrapper.addJsonEntity("SHID",shid);
        paramWrapper.addJsonEntity("FTID",ftid);
        requestWrapper.addJsonEntity("Params",paramWrapper.getParamsJson());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper.getRequestJsonBody(requestWrapper.getRequestJsonEntities()));
        webService.DelSHEntryBySHIDAndFTID(requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    getView().showContent();
                    ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                    if ("S".equals(responseEntity.getStatus())) {
                        // The fragment then removes the row at its stored deletePostion.
                        getView().submitSuccess();
                        return;
                    }else {
                        getView().submitFail(responseEntity.getErrorMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (getView() != null) {
                        getView().showContent();
                        getView().submitFail(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                if (getView() == null) {
                    return;
                }
                getView().showContent();
                getView().showError(throwable.getMessage());
            }
        });
    }
}
