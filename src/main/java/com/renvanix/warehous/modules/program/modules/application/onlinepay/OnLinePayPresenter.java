/*
 * Fetches one page of online-pay bill records and delivers it to the attached view. loadBillPage
 * copies filter values from the caller's map into a JSON request and posts it asynchronously
 * through Retrofit. The callback parses the status envelope, then the page object, then its list.
 * Page 1 is delivered as a refresh with summary and total count, and other pages go through
 * loadSuccess. Each outcome first checks that a view is still attached.
 */
package com.renvanix.warehous.modules.program.modules.application.onlinepay;

import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.OnLinePayEntity;
import com.renvanix.warehous.modules.program.entity.ResponseEntity;
import com.renvanix.warehous.modules.program.entity.ResponsePageEntity;
import com.renvanix.warehous.utils.GsonUtil;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OnLinePayPresenter extends BasePresenter<OnLinePayContract.View> implements OnLinePayContract.Presenter {
    @Inject
    public OnLinePayPresenter() {
    }

    @Override
    public void loadBillPage(Map<String, Object> map, final int pageIndex) {
        WebServiceProtocol protocol = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);

        // Keys absent from map are passed along as null, since map.get returns null for them.
        final RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addJsonEntity("begindate", map.get("begindate"));
        requestWrapper.addJsonEntity("enddate", map.get("enddate"));
        requestWrapper.addJsonEntity("site", map.get("site"));
        // The page requested comes from map's pageindex entry, while the refresh-or-append choice
        // below uses the pageIndex argument, so the two must agree for page 1 to be treated as a
        // refresh.
        requestWrapper.addJsonEntity("pageindex", map.get("pageindex"));
        // Page size is fixed at 100, so any pagesize entry in map is ignored.
        requestWrapper.addJsonEntity("pagesize", 100);
        requestWrapper.addJsonEntity("keyword", map.get("keyword"));
        requestWrapper.addJsonEntity("user", map.get("user"));
        requestWrapper.addJsonEntity("ispay", map.get("ispay"));
        requestWrapper.addJsonEntity("zftype", map.get("zftype"));

        final Call<ResponseBody> userCall = protocol.GetFTListByUserV2Pay_Page(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper.getRequestJsonBody(requestWrapper.getRequestJsonEntities())));
        // enqueue returns at once; the outcome arrives later in one of the two callback methods.
        userCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {

                    // A detached view drops the result. A missing body, such as an HTTP error, is
                    // reported through loadFail.
                    if (getView() == null) {
                        return;
                    }
                    if (response.body() == null) {
                        getView().loadFail(response.message());
                        return;
                    }
                    // Content is shown as soon as a body exists, before the status is checked, so
                    // a server-side error still reaches loadFail with the content view in place.
                    getView().showContent();
                    // string() reads and consumes the whole body, so it is called only once here.
                    ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                    // Only status "S" counts as success; any other status, including null, goes to
                    // loadFail with the server's error message.
                    if ("S".equals(responseEntity.getStatus())) {
                        ResponsePageEntity pageEntity = GsonUtil.parseJsonWithGson(responseEntity.getResults(), ResponsePageEntity.class);
                        List<OnLinePayEntity> entities = GsonUtil.parseJsonArrayWithGson(pageEntity.getLst(), OnLinePayEntity.class);
                        // Example: pageIndex 1 gives refreshSuccess(list, suminfo, totalcount),
                        // and pageIndex 2 gives loadSuccess(list) to append.
                        if (pageIndex == 1) {
                            getView().refreshSuccess(entities, pageEntity.getSuminfo(), pageEntity.getTotalcount());
                        } else {
                            getView().loadSuccess(entities);
                        }
                    } else {
                        getView().loadFail(responseEntity.getErrorMsg());
                    }
                } catch (Exception e) {
                    // Read or parse failures end here and are reported to the view if still attached.
                    e.printStackTrace();
                    if (getView() != null) {
                        getView().loadFail(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport failures such as no connection go to showError rather than loadFail,
                // using the base view's error display.
                if (getView() == null) {
                    return;
                }
                getView().showError(t.getMessage());
            }
        });
    }
}
