/*
 * Fetches the bill rows for one set of filters from a web service and hands them to the attached
 * view. loadData packs the five filters as JSON entities inside a form-encoded body and returns at
 * once; the Retrofit callback later calls showContent and then loadSuccess, loadFail or showError,
 * each only while a view is attached. isCostType is a separate static check of a type string
 * against the cost_type resource array.
 */
package com.renvanix.warehous.modules.program.modules.lookboard.costentry;

import android.content.Context;

import com.renvanix.warehous.R;
import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.BillEntity;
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

public class CostEntryPresenter extends BasePresenter<CostEntryContract.View> implements CostEntryContract.Presenter {
    @Inject
    public CostEntryPresenter() {
    }

    @Override
    public void loadData(String startDate, String endDate, String userName, String site, String type) {
        // A service instance is created on each call from the shared RetrofitWrapper.
        WebServiceProtocol webService =
                RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);

        RequestWrapper req = new RequestWrapper();
        // Keys are the server's field names, so the activity's userName goes out as AddMan and
        // startDate as BeginDate.
        req.addJsonEntity("BeginDate", startDate);
        req.addJsonEntity("EndDate", endDate);
        req.addJsonEntity("Type", type);
        req.addJsonEntity("Site", site);
        req.addJsonEntity("AddMan", userName);

        // enqueue runs the call in the background, and on Android Retrofit delivers these
        // callbacks on the main thread, where the view's UI methods are called.
        webService.GetFTNumByAddManReportEntry(RequestBody.create(MediaType.
                parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper.getRequestJsonBody(req.getRequestJsonEntities())))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            // A null body, as Retrofit gives for a non-2xx response, or a detached
                            // view ends the callback with no call to the view.
                            if (response.body() == null || getView() == null) {
                                return;
                            }
                            getView().showContent();
                            ResponseEntity re = WebServiceWrapper.getResponseEntity(response.body().string());
                            // Only status S counts as success; any other status passes the
                            // server's error message to loadFail.
                            if ("S".equals(re.getStatus())) {
                                List<BillEntity> bills = GsonUtil.parseJsonArrayWithGson(re.getResults(),
                                        BillEntity.class);
                                getView().loadSuccess(bills);
                            } else {
                                getView().loadFail(re.getErrorMsg());
                            }
                        } catch (Exception e) {
                            // A parsing failure is logged and reported to the view through
                            // loadFail while it is attached.
                            e.printStackTrace();
                            if (getView() != null)
                                getView().loadFail(e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Network and transport failures go to showError rather than loadFail.
                        if (getView() != null)
                            getView().showError(t.getMessage());
                    }
                });
    }

    /**
     * Returns true when type exactly equals any entry of cost_type, and false for an empty array;
     * type must be non-null, since equals is called on it.
     */
    public static boolean isCostType(Context context, String type) {
        String[] costTypes = context.getResources().getStringArray(R.array.cost_type);
        boolean isCostType = false;
        for (String s : costTypes) {
            if (type.equals(s)) {
                isCostType = true;
            }
        }
        return isCostType;
    }

}
