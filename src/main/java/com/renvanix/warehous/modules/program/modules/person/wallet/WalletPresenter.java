/*
 * Makes the wallet screen's server calls and returns their results to the attached view.
 * loadSiteData finds the user's site in the local database and, when it finds one, runs loadData
 * to fetch the account; FundAccountChongZhi submits a top-up. Both wrap their parameters as a
 * Params JSON inside a header that carries user, version, time and API name, send it form-encoded,
 * and read a ResponseEntity. A status of "S" leads to a Successful callback, and any other status
 * leads to a toast. ParamenterToServcie sends a plain form string instead and unwraps an XML reply
 * to get the item list.
 */
package com.renvanix.warehous.modules.program.modules.person.wallet;

import android.content.Context;

import com.google.gson.Gson;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.renvanix.warehous.R;
import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.local.greendao.GreenDaoManager;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.PayBean;
import com.renvanix.warehous.modules.program.entity.ResponseEntity;
import com.renvanix.warehous.modules.program.entity.SideEntity;
import com.renvanix.warehous.modules.program.entity.UserEntity;
import com.renvanix.warehous.modules.program.entity.WalletBean;
import com.renvanix.warehous.modules.program.entity.WalletListBean;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.utils.AppUtils;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.GsonUtil;
import com.renvanix.warehous.utils.StringUtils;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WalletPresenter extends BasePresenter<WalletContract.View> implements WalletContract.Presenter {
    SideEntity sideEntity = null;

    @Inject
    public WalletPresenter() {
    }

    public void loadData(final Context context, String bId, String spName) {
        if (getView() == null) {
            return;
        }
        // The loading state is cleared by showContent in onResponse; on a network failure
        // showError is shown instead.
        getView().showSubmitLoading();
        RequestWrapper requestWrapper = new RequestWrapper();
        // These two values form the nested Params JSON that goes into the header's Params field
        // below.
        requestWrapper.addJsonEntity("BId", bId);
        requestWrapper.addJsonEntity("SpName", spName);
        // 设置头部字段
        WebServiceProtocol webService = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper requestHeader = new RequestWrapper();
        requestHeader.addJsonEntity("UserName", UserHelpers.getInstance().getUser().getUserName());
        requestHeader.addJsonEntity("UserID", UserHelpers.getInstance().getUser().getUserId());
        requestHeader.addJsonEntity("RoleID", UserHelpers.getInstance().getUser().getRoleId());
        requestHeader.addJsonEntity("Site", UserHelpers.getInstance().getUser().getLogSite());
        requestHeader.addJsonEntity("Ver", AppUtils.getVersion(context));
        requestHeader.addJsonEntity("DeviceInfo", "");
        // ApiName selects the server operation. The rest of the header is built the same way in
        // FundAccountChongZhi; only this name and the Params differ.
        requestHeader.addJsonEntity("ApiName", "FundAccount_QueryInfo");
        requestHeader.addJsonEntity("OperTime", DateUtil.getCurrentTime());
        requestHeader.addJsonEntity("Params", requestWrapper.getParamsJson());

        // WebServiceWrapper turns the header entries into the request text, which is sent as the
        // body with a form-urlencoded content type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                WebServiceWrapper.getRequestJsonBody(requestHeader.getRequestJsonEntities()));
        webService.FundAccountQueryInfo(requestBody).enqueue(new Callback<okhttp3.ResponseBody>() {
            @Override
            public void onResponse(Call<okhttp3.ResponseBody> call, Response<okhttp3.ResponseBody> response) {
                try {
                    getView().showContent();
                    // A null body or an unparsable reply throws here and ends in the generic error
                    // toast in the catch block.
                    ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                    if ("S".equals(responseEntity.getStatus())) {
                        WalletBean model = GsonUtil.parseJsonWithGson(responseEntity.getResults(), WalletBean.class);
                        getView().Successful(model);
                    } else {
                        ToastUtils.showShortToast(context, responseEntity.getErrorMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showShortToast(context, "请求错误");
                }
            }

            @Override
            public void onFailure(Call<okhttp3.ResponseBody> call, Throwable t) {
                if (getView() == null) return;
                // The error text comes from the view's context, so a detached view is checked for
                // first.
                getView().showError(getView().getContext().getString(R.string.net_error));
            }
        });
    }

    @Override
    public void loadSiteData(Context context) {
        if (getView() == null) {
            return;
        }
        String bId = "";
        String spName = "";
        //加载网点数据
        List<SideEntity> sideEntities = GsonUtil.parseJsonArrayWithGson(GreenDaoManager.getInstance().getSession()
                .getSiteEntityDao().queryBuilder().list(), SideEntity.class);
        for (SideEntity e : sideEntities) {
            // An empty logged-in site matches nothing. bId and spName then stay empty, which leads
            // to the toast below.
            if (!UserHelpers.getInstance().getUser().getLogSite().isEmpty()) {
                if (e.getSpName().equals(UserHelpers.getInstance().getUser().getLogSite())) {
                    bId = e.getBID();
                    spName = e.getSpName();
                }
            }
        }
        // When nothing matches, no request is sent, so the balance and site text keep their
        // earlier values.
        if (bId.isEmpty() || spName.isEmpty()) {
            ToastUtils.showShortToast(context, "网点有误");
        } else {
            loadData(context, bId, spName);
        }
    }

    @Override
    public void FundAccountChongZhi(final Context context, String AccountId, String accountNo, String payTool, String amount, final boolean is) {
        if (getView() == null) {
            return;
        }
        getView().showSubmitLoading();
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addJsonEntity("AccountId", AccountId);
        requestWrapper.addJsonEntity("AccountNo", accountNo);
        requestWrapper.addJsonEntity("PayTool", payTool);
        requestWrapper.addJsonEntity("Amount", amount);
        // 设置头部字段
        WebServiceProtocol webService = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper requestHeader = new RequestWrapper();
        requestHeader.addJsonEntity("UserName", UserHelpers.getInstance().getUser().getUserName());
        requestHeader.addJsonEntity("UserID", UserHelpers.getInstance().getUser().getUserId());
        requestHeader.addJsonEntity("RoleID", UserHelpers.getInstance().getUser().getRoleId());
        requestHeader.addJsonEntity("Site", UserHelpers.getInstance().getUser().getLogSite());
        requestHeader.addJsonEntity("Ver", AppUtils.getVersion(context));
        requestHeader.addJsonEntity("DeviceInfo", "");
        requestHeader.addJsonEntity("ApiName", "FundAccount_ChongZhi");
        requestHeader.addJsonEntity("OperTime", DateUtil.getCurrentTime());
        requestHeader.addJsonEntity("Params", requestWrapper.getParamsJson());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                WebServiceWrapper.getRequestJsonBody(requestHeader.getRequestJsonEntities()));
        webService.FundAccountChongZhi(requestBody).enqueue(new Callback<okhttp3.ResponseBody>() {
            @Override
            public void onResponse(Call<okhttp3.ResponseBody> call, Response<okhttp3.ResponseBody> response) {
                try {
                    getView().showContent();
                    ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                    if ("S".equals(responseEntity.getStatus())) {
                        // The parsed PayBean and the unchanged flag go back to the view, which
                        // builds the QR dialog from them.
                        PayBean model = GsonUtil.parseJsonWithGson(responseEntity.getResults(), PayBean.class);
                        getView().Successful(model, is);
                    } else {
                        ToastUtils.showShortToast(context, responseEntity.getErrorMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showShortToast(context, "请求错误");
                }
            }

            @Override
            public void onFailure(Call<okhttp3.ResponseBody> call, Throwable t) {
                if (getView() == null) return;
                getView().showError(getView().getContext().getString(R.string.net_error));
            }
        });
    }

    @Override
    public void ParamenterToServcie(Context context) {
        UserEntity userEntity = UserHelpers.getInstance().getUser();
        WebServiceProtocol webService = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        String getCid = WebServiceWrapper.encryptCompanyId(userEntity.getCompanyId());
        String stringParamenter = "cid=" + getCid + '&' + "id=031";
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                stringParamenter);
        webService.GetDictionary(requestBody).enqueue(new Callback<okhttp3.ResponseBody>() {
            @Override
            public void onResponse(Call<okhttp3.ResponseBody> call, Response<okhttp3.ResponseBody> response) {
                if (getView() == null) return;
                getView().showContent();
                try {
                    // The reply body is XML. responseXml2String extracts the JSON text, whose
                    // results hold the array of WalletListBean items.
                    String s = StringUtils.responseXml2String(response.body().string());
                    ResponseEntity entity = new Gson().fromJson(s, ResponseEntity.class);
                    List<WalletListBean> list = GsonUtil.parseJsonArrayWithGson(entity.getResults(), WalletListBean.class);
                    getView().Successful(list);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showShortToast(getView().getContext(), "请求错误");
                }
            }

            @Override
            public void onFailure(Call<okhttp3.ResponseBody> call, Throwable t) {
                if (getView() == null) return;
                // The failure message is shown, and then showContent is called as well.
                getView().showError(t.getMessage());
                getView().showContent();
            }
        });
    }
}
