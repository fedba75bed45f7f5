/*
 * Fetches a frame's partners for the attached view. getPartner builds a JSON request whose head
 * carries the logged-in user's company id and whose body carries FrameID, then sends it
 * asynchronously with Retrofit. In the callback, status 0 passes the parsed list to
 * loadPartnerSuccess and any other status passes the message to loadFaild. Every callback checks
 * the view again, because it may have detached while the request was in flight.
 */
package com.renvanix.warehous.widget.followview;

import com.selnorel.smart.printer.api.ApiWrapper;
import com.selnorel.smart.sdk.entity.ResponseSpecailEntity;
import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.ApiProtocol;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.entity.PartnerEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.utils.GsonUtil;

import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FollowViewPresenter extends BasePresenter<FollowViewContract.View> implements FollowViewContract.Presenter {

    @Inject
    public FollowViewPresenter() {
    }
    @Override
    public void getPartner(String frameId){
        // With no attached view nothing is sent and no loading state is shown.
        if(getView()==null)return;
        getView().showLoading();
        final ApiProtocol protocol = RetrofitWrapper.getInstance().createWarehouse(ApiProtocol.class);
        RequestWrapper wrapper = new RequestWrapper();
        wrapper.addJsonEntity("head", ApiWrapper.getHeader(UserHelpers.getInstance().getUser().getCompanyId(), "301301",
                "示例平台Android端"));
        RequestWrapper bodyWrapper = new RequestWrapper();
        bodyWrapper.addJsonEntity("FrameID",frameId);
        wrapper.addJsonEntity("body", bodyWrapper.getParamsJson());
        // enqueue returns at once; results arrive only through onResponse or onFailure below.
        protocol.GetPartnerList(RetrofitWrapper.getInstance().getRequestBody(wrapper.getRequestJsonEntities())).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if(getView()==null){
                        // The body is closed even when it is unused, so its connection is
                        // released.
                        if(response.body()!=null)response.body().close();
                        return;
                    }
                    getView().showContent();
                    // A non-2xx response has a null body, so the string() call throws and the
                    // catch below reports it through showError.
                    ResponseSpecailEntity specailEntity = com.selnorel.smart.sdk.api.ApiWrapper.getResponseSpecialEntity(response.body().string());
                    // Status 0 means success; any other value shows the server's message.
                    if(specailEntity.getStatus()==0){
                        List<PartnerEntity> partnerEntities = GsonUtil.parseJsonArrayWithGson(specailEntity.getData(), PartnerEntity.class);

                        getView().loadPartnerSuccess(partnerEntities);
                    }else {
                        getView().loadFaild(specailEntity.getMsg());
                    }
                } catch (Exception e) {
                    // Read and parse errors are logged and reported through showError.
                    e.printStackTrace();
                    if(getView()!=null)
                    getView().showError(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport failures, such as no network or a timeout, report the throwable's
                // message.
                if(getView()!=null)
                getView().showError(t.getMessage());
            }
        });
    }
}
