/*
 * Builds and sends the request that creates a dispatch record, then turns the server's reply into
 * a success or error call on the view. pushDispatchinfo gathers the logged-in user's name and site
 * and copies values from the caller's map under fixed keys. It adds the item strings, nests that
 * object inside an outer request under Params, and posts the result as a form-encoded body. The
 * reply arrives asynchronously through a Retrofit callback, which reads the status and the first
 * result's Remark. The view it reports to comes from BasePresenter.
 */
package com.renvanix.warehous.modules.program.modules.application.dispatch.info;

import com.google.gson.JsonArray;
import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.ResponseEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.utils.GsonUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DispatchInfoPresenter extends BasePresenter<DispatchInfoContract.View> implements DispatchInfoContract.Presenter {

    /**
     * Takes no dependencies, so the injector can build it with a plain constructor call.
     */
    @Inject
    public DispatchInfoPresenter() {

    }

    @Override
    public void pushDispatchinfo(Map<String,String> infodata, List<String> items) {

        WebServiceProtocol webService = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);

        // Outer envelope: user name, site and a fixed push-message flag, plus the dispatch object
        // that is added later as Params.
        RequestWrapper wrapper = new RequestWrapper();
        wrapper.addJsonEntity("UserName", UserHelpers.getInstance().getUser().getUserName());
        wrapper.addJsonEntity("Site", UserHelpers.getInstance().getUser().getLogSite());
        wrapper.addJsonEntity("IsPushMsg", "0");
        // Inner dispatch object; a key that is absent from infodata is looked up with Map.get and
        // yields null.
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addJsonEntity("VID","VID");
        // The start site is the user's logged-in site, not a value taken from infodata.
        requestWrapper.addJsonEntity("VBst",UserHelpers.getInstance().getUser().getLogSite());
        requestWrapper.addJsonEntity("VEst", infodata.get("VEst"));
        requestWrapper.addJsonEntity("Vechileno", infodata.get("Vechileno"));
        requestWrapper.addJsonEntity("FVCash", infodata.get("FVCash"));
        requestWrapper.addJsonEntity("FVYBack", infodata.get("FVYBack"));
        requestWrapper.addJsonEntity("FVCarry", infodata.get("FVCarry"));
        requestWrapper.addJsonEntity("DriTel", infodata.get("DriTel"));
        requestWrapper.addJsonEntity("Driver", infodata.get("Driver"));
        requestWrapper.addJsonEntity("FVLoad", infodata.get("FVLoad"));
        requestWrapper.addJsonEntity("FGUnLoad", infodata.get("FGUnLoad"));
        requestWrapper.addJsonEntity("FVOther", infodata.get("FVOther"));
        requestWrapper.addJsonEntity("FGLoad",infodata.get("FGLoad"));
        requestWrapper.addJsonEntity("FGForlift", infodata.get("FGForlift"));
        requestWrapper.addJsonEntity("FGWeighing", infodata.get("FGWeighing"));
        requestWrapper.addJsonEntity("FGCrane", infodata.get("FGCrane"));
        requestWrapper.addJsonEntity("FGTransfer", infodata.get("FGTransfer"));
        requestWrapper.addJsonEntity("FGWarehouse", infodata.get("FGWarehouse"));
        requestWrapper.addJsonEntity("CRemark", infodata.get("CRemark"));
        requestWrapper.addJsonEntity("VType", infodata.get("VType"));

        // infodata must contain a PassSite entry; an empty value leaves the key out of the request
        // entirely.
        if (!infodata.get("PassSite").isEmpty()){
            requestWrapper.addJsonEntity("PassSite", infodata.get("PassSite"));
        }

        // fromIterable with no scheduler emits on the calling thread, so every item is added
        // before FTIDS is read on the next line; an empty list yields an empty array.
        Observable.fromIterable(items).subscribe(new Consumer<String>() {
            @Override
            public void accept(String o) throws Exception {
                requestWrapper.addJsonArray(o);
            }
        });
        requestWrapper.addJsonEntity("FTIDS", requestWrapper.getParamsJsonArray());

        // The finished inner object becomes the single element of the outer array, which is then
        // stored under Params.
        wrapper.addJsonArray(requestWrapper.getParamsJson());
        wrapper.addJsonEntity("Params", wrapper.getParamsJsonArray());

        // enqueue returns at once; the reply or error reaches one of the two callbacks below
        // later.
        webService.SubmitVStart_APP(RequestBody
                .create(MediaType
                        .parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper.getRequestJsonBody(wrapper.getRequestJsonEntities())))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // Only replies with a body are processed; Retrofit leaves the body null
                        // for non-success HTTP codes, and those end here without a view call.
                        if (response.body() != null) {
                            try {
                                ResponseEntity entity = WebServiceWrapper.getResponseEntity(response.body().string());
                                JsonArray results = GsonUtil.toJsonArray(GsonUtil.toJsonContent(entity.getResults()));
                                // Status "S" takes the success path. Both branches read the
                                // message from the Remark field of the first result, so an empty
                                // results array raises an exception that the catch below handles.
                                if (entity.getStatus().equals("S")){
                                    getView().submitSuccess("创建成功",results.get(0).getAsJsonObject().get("Remark").getAsString());
                                }else {
                                    getView().showError(results.get(0).getAsJsonObject().get("Remark").getAsString());
                                }

                            } catch (Exception e) {
                                // Parse failures and missing fields are logged and reported to the view.
                                e.printStackTrace();
                                if (getView() != null) {
                                    getView().showError(e.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Network errors and cancellations arrive here; the null check covers a
                        // view that has been detached in the meantime.
                        if (getView() != null) {
                            getView().showError(t.getMessage());
                        }
                    }
                });

    };



}
