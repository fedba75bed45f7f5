/*
 * Builds and sends order-list requests for the collecting screens and gives the parsed result back
 * to the attached view. Both methods wrap a nested Params JSON in the same envelope: the logged-in
 * user's name, id, role and site, the app version, the GetOrderList API name and the current time.
 * They post it form-encoded through a WebServiceProtocol from RetrofitWrapper and handle the reply
 * asynchronously. A reply with status "S" is parsed into ColletingEntity; any other status or an
 * exception goes to loadFail, and a transport failure goes to showError.
 */
package com.renvanix.warehous.modules.program.modules.application.collecting;

import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.ColletingEntity;
import com.renvanix.warehous.modules.program.entity.ResponseEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.utils.AppUtils;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.GsonUtil;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CollectingPresenter extends BasePresenter<CollectingContract.View> implements CollectingContract.Presenter {

    @Inject
    public CollectingPresenter() {

    }

    @Override
    public void loadListData(String startDate,String endDate,String pageIndex,String keyword,String type, String pickupType) {
        WebServiceProtocol webService = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        // getUser() is dereferenced for each envelope field, so a user must be logged in before
        // this runs.
        String email = UserHelpers.getInstance().getUser().getUserName();
        requestWrapper.addJsonEntity("UserName", email);
        requestWrapper.addJsonEntity("UserID", UserHelpers.getInstance().getUser().getUserId());
        requestWrapper.addJsonEntity("RoleID", UserHelpers.getInstance().getUser().getRoleId());
        requestWrapper.addJsonEntity("Site", UserHelpers.getInstance().getUser().getLogSite());
        // getView() is used here before any null check, so the view must be attached when this
        // method is called.
        requestWrapper.addJsonEntity("Ver", AppUtils.getVersion(getView().getContext()));
        requestWrapper.addJsonEntity("DeviceInfo", "");
        requestWrapper.addJsonEntity("ApiName", "GetOrderList");
        requestWrapper.addJsonEntity("OperTime", DateUtil.getCurrentDate());

        // The inner fields are serialized by getParamsJson and stored under the outer Params key,
        // so the server receives them nested inside the envelope.
        RequestWrapper requestWrapper1 = new RequestWrapper();
        requestWrapper1.addJsonEntity("StartDate", startDate);
        requestWrapper1.addJsonEntity("EndDate", endDate);
        requestWrapper1.addJsonEntity("PageIndex", pageIndex);
        // PageSize is fixed at 50, so callers move through results by changing pageIndex alone.
        requestWrapper1.addJsonEntity("PageSize", 50);
        requestWrapper1.addJsonEntity("Keyword", keyword);
        requestWrapper1.addJsonEntity("Site", "");
        requestWrapper1.addJsonEntity("Type", type);
        requestWrapper1.addJsonEntity("PickupType", pickupType);
        requestWrapper.addJsonEntity("Params", requestWrapper1.getParamsJson());
        // enqueue returns at once; the callbacks run later and may find the view already detached.
        webService.getOrderList(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper.getRequestJsonBody(requestWrapper.getRequestJsonEntities())))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            // showContent runs before the body is checked, so the loading state is
                            // cleared on success, on an error status and on a parse failure alike.
                            getView().showContent();
                            // For a non-success HTTP response, body() is null; the resulting
                            // exception is caught below and reported through loadFail.
                            String body = response.body().string();
                            ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(body);
                            // Only status "S" counts as success; putting the constant first keeps
                            // a null status on the else branch.
                            if ("S".equals(responseEntity.getStatus())) {
                                // The results are written back to JSON and then parsed, which
                                // turns the generic results object into a typed ColletingEntity.
                                String result = GsonUtil.toJsonContent(responseEntity.getResults());

                                ColletingEntity vo = GsonUtil.parseJsonWithGson(result, ColletingEntity.class);
                                getView().loadSuccess(vo);
                            } else {
                                getView().loadFail(responseEntity.getErrorMsg());
                            }
                        } catch (Exception e) {
                            // Any exception in reading, parsing or the view callbacks ends here;
                            // its message, which may be null, goes to loadFail.
                            e.printStackTrace();
                            if (getView() != null) {
                                getView().loadFail(e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Network or transport failures use showError, which is separate from the
                        // loadFail path for server-reported errors.
                        if (getView() != null) {
                            getView().showError(t.getMessage());
                        }
                    }
                });
    }

    @Override
    public void searchData(String keyword, String type) {
        WebServiceProtocol webService = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        String email = UserHelpers.getInstance().getUser().getUserName();
        requestWrapper.addJsonEntity("UserName", email);
        requestWrapper.addJsonEntity("UserID", UserHelpers.getInstance().getUser().getUserId());
        requestWrapper.addJsonEntity("RoleID", UserHelpers.getInstance().getUser().getRoleId());
        requestWrapper.addJsonEntity("Site", UserHelpers.getInstance().getUser().getLogSite());
        requestWrapper.addJsonEntity("Ver", AppUtils.getVersion(getView().getContext()));
        requestWrapper.addJsonEntity("DeviceInfo", "");
        requestWrapper.addJsonEntity("ApiName", "GetOrderList");
        requestWrapper.addJsonEntity("OperTime", DateUtil.getCurrentDate());

        RequestWrapper requestWrapper1 = new RequestWrapper();
        // A search ignores caller dates and always covers the window from
        // DateUtil.getInterValDate(3) to the current date.
        requestWrapper1.addJsonEntity("StartDate", DateUtil.getInterValDate(3));
        requestWrapper1.addJsonEntity("EndDate", DateUtil.getCurrentDate());
        // Only page 1 of size 100 is requested, so at most the first 100 matches come back.
        requestWrapper1.addJsonEntity("PageIndex", 1);
        requestWrapper1.addJsonEntity("PageSize", 100);
        requestWrapper1.addJsonEntity("Keyword", keyword);
        requestWrapper1.addJsonEntity("Site", "");
        // The second argument is sent under Type, and no PickupType key is added, unlike in
        // loadListData.
        requestWrapper1.addJsonEntity("Type", type);
        requestWrapper.addJsonEntity("Params", requestWrapper1.getParamsJson());
        webService.getOrderList(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper.getRequestJsonBody(requestWrapper.getRequestJsonEntities())))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            getView().showContent();
                            String body = response.body().string();
                            ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(body);
                            if ("S".equals(responseEntity.getStatus())) {
                                String result = GsonUtil.toJsonContent(responseEntity.getResults());

                                ColletingEntity vo = GsonUtil.parseJsonWithGson(result, ColletingEntity.class);
                                // A successful search reports through loadSearchSuccess, so the
                                // view can handle search results apart from list loads.
                                getView().loadSearchSuccess(vo);
                            } else {
                                getView().loadFail(responseEntity.getErrorMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (getView() != null) {
                                getView().loadFail(e.getMessage());
                            }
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
