/*
 * Builds and sends the dispatch creation request, then reports the result to the attached view.
 * pushDispatchinfo copies selected keys from the form map into an inner request and adds the
 * waybill IDs as an FTIDS array. It nests that inner object in the Params array of an outer
 * request that carries the user, site and push flag, then posts it form-encoded through
 * SubmitVStart_APP. The Retrofit callback parses the response and reads Remark from the first
 * result row. It calls submitSuccess when the status is "S" and showError otherwise.
 */
package com.renvanix.warehous.modules.program.modules.application.dispatch.manage.fragment.info;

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

public class DispatchInfoMPresenter extends BasePresenter<DispatchInfoMContract.View> implements DispatchInfoMContract.Presenter {
    @Inject
    public DispatchInfoMPresenter() {
    }

    @Override
    public void pushDispatchinfo(Map<String, String> params, List<String> siteList) {
        // Each call creates a web service instance from the shared RetrofitWrapper.
        final WebServiceProtocol webServiceProtocol = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        /*运单ID列表 key*/
        final String SFGCREATE_VTIDS = "FTIDS";
        /*disparch请求参数key*/
        final String DISPATCH_SERVICE = "VID";
        /*dispatch 车辆出发地 key*/
        final String DISPATCH_VBST = "VBst";
        final String DISPATCH_VEST = "VEst";
        /*dispatch 车牌 key*/
        final String DISPATCH_CARNO = "Vechileno";
        /*dispatch 磅货入账 key*/
        final String DISPATCH_FVCASH = "FVCash";
        /*dispatch 应收回扣 key*/
        final String DISPATCH_FVYBACK = "FVYBack";
        /*dispatch 短驳费 key*/
        final String DISPATCH_FVCARRY = "FVCarry";
        /*dispatch 联系电话 key*/
        final String DISPATCH_TEL = "DriTel";
        /*dispatch 司机 key*/
        final String DISPATCH_DRI = "Driver";
        /*dispatch 装车费 key*/
        final String DISPATCH_LOAD = "FVLoad";
        /*dispatch 卸车费 key*/
        final String DISPATCH_UNLOAD = "FGUnLoad";
        /*dispatch 外发成本 key*/
        final String DISPATCH_FVOTHER = "FVOther";
        /*dispatch 是否装车 key*/
        final String DISPATCH_FGLOAD = "FGLoad";
        /*dispatch 是否叉车 key*/
        final String DISPATCH_FGFORKLIFT = "FGForlift";
        /*dispatch 是否过磅 key*/
        final String DISPATCH_FGWEIGHING = "FGWeighing";
        /*dispatch 是否吊车 key*/
        final String DISPATCH_FGCRANT = "FGCrane";
        /*dispatch 是否中转 key*/
        final String DISPATCH_GFTRANSFER = "FGTransfer";
        /*dispatch 是否进大仓 key*/
        final String DISPATCH_FGWAREHOUSE = "FGWarehouse";
        /*dispatch 自定义备注 key*/
        final String DISPATCH_CREMARK = "CRemark";
        /*dispatch 是否推送消息 key*/
        final String DISPATCH_PUSHMSG = "IsPushMsg";
        /*dispatch 车辆类型 key*/
        final String DISPATCH_VTYPE = "VType";
        /*dispatch 途经站点 key*/
        final String DISPATCH_PassSite = "PassSite";
        // Outer request: user name, login site and IsPushMsg "0", plus the Params array built
        // below.
        final RequestWrapper params_root = new RequestWrapper();
        /*提交请求*/
        params_root.addJsonEntity("UserName", UserHelpers.getInstance().getUser().getUserName());
        params_root.addJsonEntity("Site", UserHelpers.getInstance().getUser().getLogSite());
        params_root.addJsonEntity(DISPATCH_PUSHMSG,"0");
        //实收项参数
        final RequestWrapper sfgcreate_params = new RequestWrapper();
        /*disparch请求参数*/
        sfgcreate_params.addJsonEntity(DISPATCH_SERVICE, "VID");
        // The start site sent is the logged-in user's site, not the VBst value in params.
        sfgcreate_params.addJsonEntity(DISPATCH_VBST, UserHelpers.getInstance().getUser().getLogSite());
        // params.get returns null for any absent key, and that null is passed on as the value.
        sfgcreate_params.addJsonEntity(DISPATCH_VEST, params.get(DISPATCH_VEST));
        sfgcreate_params.addJsonEntity(DISPATCH_CARNO, params.get(DISPATCH_CARNO));
        sfgcreate_params.addJsonEntity(DISPATCH_FVCASH, params.get(DISPATCH_FVCASH));
        sfgcreate_params.addJsonEntity(DISPATCH_FVYBACK, params.get(DISPATCH_FVYBACK));
        sfgcreate_params.addJsonEntity(DISPATCH_FVCARRY, params.get(DISPATCH_FVCARRY));
        sfgcreate_params.addJsonEntity(DISPATCH_TEL, params.get(DISPATCH_TEL));
        sfgcreate_params.addJsonEntity(DISPATCH_DRI, params.get(DISPATCH_DRI));
        sfgcreate_params.addJsonEntity(DISPATCH_LOAD, params.get(DISPATCH_LOAD));
        sfgcreate_params.addJsonEntity(DISPATCH_UNLOAD, params.get(DISPATCH_UNLOAD));
        sfgcreate_params.addJsonEntity(DISPATCH_FVOTHER, params.get(DISPATCH_FVOTHER));
        sfgcreate_params.addJsonEntity(DISPATCH_FGLOAD, params.get(DISPATCH_FGLOAD));
        sfgcreate_params.addJsonEntity(DISPATCH_FGFORKLIFT, params.get(DISPATCH_FGFORKLIFT));
        sfgcreate_params.addJsonEntity(DISPATCH_FGWEIGHING, params.get(DISPATCH_FGWEIGHING));
        sfgcreate_params.addJsonEntity(DISPATCH_FGCRANT, params.get(DISPATCH_FGCRANT));
        sfgcreate_params.addJsonEntity(DISPATCH_GFTRANSFER, params.get(DISPATCH_GFTRANSFER));
        sfgcreate_params.addJsonEntity(DISPATCH_FGWAREHOUSE, params.get(DISPATCH_FGWAREHOUSE));
        sfgcreate_params.addJsonEntity(DISPATCH_CREMARK, params.get(DISPATCH_CREMARK));
        sfgcreate_params.addJsonEntity(DISPATCH_VTYPE, params.get(DISPATCH_VTYPE));
        // PassSite is added only when non-empty. params must contain the key, because isEmpty is
        // called on its value.
        if (!params.get(DISPATCH_PassSite).isEmpty())
            sfgcreate_params.addJsonEntity(DISPATCH_PassSite, params.get(DISPATCH_PassSite));
        // fromIterable with a plain Consumer runs synchronously on the calling thread, so every ID
        // is appended to the inner request's array before the next line reads it.
        Observable.fromIterable(siteList)
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String VIds) throws Exception {
                        sfgcreate_params.addJsonArray(VIds);
                    }
                });

        // The inner request's own array, now holding the IDs, is stored under FTIDS in its own
        // object before that object is nested in the outer request.
        sfgcreate_params.addJsonEntity(SFGCREATE_VTIDS, sfgcreate_params.getParamsJsonArray());
        //合并SFGCREATE
        params_root.addJsonArray(sfgcreate_params.getParamsJson());
        /*将所有key转化为json*/

        params_root.addJsonEntity("Params", params_root.getParamsJsonArray());
        // The body is the wrapped JSON of the outer request, sent with a form-urlencoded media
        // type. enqueue makes the call asynchronous, and Retrofit delivers the callback on the
        // Android main thread, possibly after the view has detached.
        webServiceProtocol.SubmitVStart_APP(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                WebServiceWrapper.getRequestJsonBody(params_root.getRequestJsonEntities())))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // Retrofit gives a null body for non-2xx responses, and that case is shown
                        // through showError with the HTTP message.
                        if (response.body() != null) {
                            try {
                                ResponseEntity entity = WebServiceWrapper.getResponseEntity(response.body().string());
                                final String ValueKey = "Remark";
                                // Results are serialized back to JSON and read as an array. Both
                                // branches read Remark from its first element, so an empty array
                                // or a missing Remark throws and lands in the catch below.
                                JsonArray value = GsonUtil.toJsonArray(GsonUtil.toJsonContent(entity.getResults()));
                                if (entity.getStatus().equals("S")) {
                                    getView().submitSuccess("创建成功", value.get(0).getAsJsonObject().get(ValueKey).getAsString());
                                } else {
                                    getView().showError(value.get(0).getAsJsonObject().get(ValueKey).getAsString());
                                }
                            } catch (Exception e) {
                                // Parse and access failures are shown as the exception message,
                                // but only when a view is attached.
                                e.printStackTrace();
                                if (getView() != null)
                                    getView().showError(e.getMessage());
                            }
                        } else if (getView() != null) {
                            getView().showError(response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Network and conversion failures report the throwable's message.
                        if (getView() != null)
                            getView().showError(t.getMessage());
                    }
                });
    }
}
