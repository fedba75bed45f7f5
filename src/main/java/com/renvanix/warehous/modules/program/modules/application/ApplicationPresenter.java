/*
 * Presenter for the application screen: it builds the app list through a lazily created helper,
 * passes -1 for a package name to that helper, supplies one fixed banner, and asks the server for
 * a to-do count. The count request is a JSON object with a head built from the SDK company id and
 * fixed codes, and a body with the current user's id and name. It is posted through a Retrofit
 * service. The parsed count or an error message goes back to the view from getView().
 */
package com.renvanix.warehous.modules.program.modules.application;

import android.text.TextUtils;

import com.selnorel.smart.sdk.api.ApiWrapper;
import com.selnorel.smart.sdk.modules.main.SDKManager;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.AppEntity;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.ApiProtocol;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.entity.BannerEntity;
import com.renvanix.warehous.modules.program.local.ProgramAppAuxiliary;
import com.renvanix.warehous.modules.program.local.UserHelpers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApplicationPresenter extends BasePresenter<ApplicationContract.View> implements
        ApplicationContract.Presenter {


    /**
     * Created from the view's context by whichever of getAppData or deleteAppData runs first, then
     * reused by both.
     */
    ProgramAppAuxiliary auxiliary;

    @Inject
    public ApplicationPresenter() {
    }

    @Override
    public void getAppData() {
        if (auxiliary == null) {
            auxiliary = new ProgramAppAuxiliary(getView().getContext());
        }
        //APP数据
        List<AppEntity> appData = auxiliary.generateAppDatas(auxiliary.generateAppData(getView().getContext()));
        // The list is built in two steps: generateAppData reads from the context, and
        // generateAppDatas turns that result into the AppEntity items shown here.
        getView().showAppData(appData);
    }

    @Override
    public void deleteAppData(String packageName) {
        if (auxiliary == null) {
            auxiliary = new ProgramAppAuxiliary(getView().getContext());
        }
        // Only this write to the helper happens; nothing is sent back to the view afterwards.
        auxiliary.saveAppSingleEntity(packageName, -1);
    }

    @Override
    public void getBannerData() {
        // With no view attached there is nowhere to show banners, so nothing is built.
        if (getView() == null) return;
        List<BannerEntity> banners = new ArrayList<>();
        BannerEntity bannerEntityOne = new BannerEntity();
        bannerEntityOne.setImagePath("banner_default2");
        // The %s%s format just joins the base path and the page path into one URL.
        bannerEntityOne.setUrl(String.format("%s%s", "http://portal.example/PalmApp/htmls", "/app_banner/app_system_introduce.html"));
        bannerEntityOne.setTitle("一分钟了解掌上云仓");
        banners.add(bannerEntityOne);
        getView().showBannerData(banners);
    }

    @Override
    public void processComprehensive() {
        // A new service proxy is made on each call, from the instance returned by
        // RetrofitWrapper.getInstance().
        ApiProtocol service = RetrofitWrapper.getInstance().create(ApiProtocol.class);
        //综合框数据
        JSONObject json = new JSONObject();
        // If building the header or body throws, the exception is printed, an error is shown and
        // the request is not sent.
        try {
            //请求头
            JSONObject subJsonHead = ApiWrapper.getHeader(SDKManager.getInstance().getEntity().getCompanyId(),
                    "1001",
                    "300013",
                    "YOUR_APP_KEY",
                    "云仓Android端");
            json.put("head", subJsonHead);
            //请求体
            JSONObject subJson = new JSONObject();
            // If no user is held, the null dereference throws here and is caught below, so no
            // request is sent.
            subJson.put("userid", UserHelpers.getInstance().getUser().getUserId());
            subJson.put("username", UserHelpers.getInstance().getUser().getUserName());
            json.put("body", subJson);
        } catch (Exception e) {
            e.printStackTrace();
            if (getView() != null) {
                getView().showError(getView().getContext().getString(R.string.net_error));
            }
            return;
        }

        // The head/body JSON is sent as a UTF-8 JSON request body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                json.toString());
        Call<ResponseBody> res = service.ToDoListCountOfCall(body);
        // enqueue runs the call asynchronously, so each callback checks getView() again, because
        // the view may have detached while the call was running.
        res.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (getView() == null) return;
                try {
                    // The data is read as a numeric string, and a null or empty value shows 0. A
                    // missing body, non-string data or non-numeric text throws, is printed, and
                    // an error is shown.
                    String count = (String) ApiWrapper.getResponseSpecialEntity(response.body().string()).getData();
                    int countNum = 0;
                    if (!TextUtils.isEmpty(count)) countNum = Integer.valueOf(count);
                    getView().showComprehensiveResult(countNum);
                } catch (Exception e) {
                    e.printStackTrace();
                    getView().showError(getView().getContext().getString(R.string.net_error));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network or transport failures show the same net_error text as a bad response
                // does.
                if (getView() == null) return;
                getView().showError(getView().getContext().getString(R.string.net_error));
            }
        });
    }
}
