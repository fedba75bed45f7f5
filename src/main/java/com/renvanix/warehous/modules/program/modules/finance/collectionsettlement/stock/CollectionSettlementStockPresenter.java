/*
 * Fetches stock collection-settlement records for the view. loadStockData builds a JSON request
 * from the logged-in user's identity, site, app version and current time, and nests the caller's
 * filter values under Params. It posts this through Retrofit asynchronously. In the callback,
 * status "S" turns the results into CollectionEntity objects passed to loadSuccess. Any other
 * status, and any read or parse exception, goes to loadFail, while a network failure goes to
 * showError. Each callback path checks that a view is still attached before using it.
 */
package com.renvanix.warehous.modules.program.modules.finance.collectionsettlement.stock;

import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.CollectionEntity;
import com.renvanix.warehous.modules.program.entity.ResponseEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.utils.AppUtils;
import com.renvanix.warehous.utils.DateUtil;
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

public class CollectionSettlementStockPresenter extends BasePresenter<CollectionSettlementStockContract.View>
        implements CollectionSettlementStockContract.Presenter {
  /**
   * The presenter has no dependencies, so this empty constructor is enough for Dagger to build it.
   */
  @Inject
  public CollectionSettlementStockPresenter() {
  }

  @Override
  public void loadStockData(Map<String, Object> data) {
    // A fresh service proxy is created on each load.
    WebServiceProtocol service = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
    RequestWrapper request = new RequestWrapper();
    // A logged-in user is assumed here, since each identity field is read from the current user.
    request.addJsonEntity("UserName", UserHelpers.getInstance().getUser().getUserName());
    request.addJsonEntity("UserID", UserHelpers.getInstance().getUser().getUserId());
    request.addJsonEntity("RoleID", UserHelpers.getInstance().getUser().getRoleId());
    request.addJsonEntity("Site", UserHelpers.getInstance().getUser().getLogSite());
    request.addJsonEntity("Ver", AppUtils.getVersion(getView().getContext()));
    request.addJsonEntity("DeviceInfo", "");
    request.addJsonEntity("ApiName", "ZFundVoucherSGZAdd");
    request.addJsonEntity("OperTime", DateUtil.getCurrentDate());

    RequestWrapper params = new RequestWrapper();
    // Only these five keys are copied from data. A key the caller left out gives null from
    // Map.get, and that null is passed on unchanged.
    params.addJsonEntity("DateType", data.get("DateType"));
    params.addJsonEntity("StartDate", data.get("StartDate"));
    params.addJsonEntity("EndDate", data.get("EndDate"));
    params.addJsonEntity("Site", data.get("Site"));
    params.addJsonEntity("Type", data.get("Type"));

    // The filter values are turned into one JSON string and nested under a single Params entry of
    // the outer request.
    request.addJsonEntity("Params", params.getParamsJson());

    // WebServiceWrapper turns the combined entries into the body text, which is then labelled as
    // form-urlencoded UTF-8.
    RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
            WebServiceWrapper.getRequestJsonBody(request.getRequestJsonEntities()));
    // enqueue is asynchronous, so this method returns before either callback runs.
    service.FAEarnStockList_FT(body).enqueue(new Callback<ResponseBody>() {
      @Override
      public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
          // The view may have detached while the request was in flight; in that case the result is
          // dropped.
          if (getView() == null) {
            return;
          }
          // showContent runs before the status check, so the view leaves its loading state on both
          // success and failure.
          getView().showContent();
          ResponseEntity entity = WebServiceWrapper.getResponseEntity(response.body().string());
          // Only an exact "S" counts as success. Any other status, including null, goes to
          // loadFail with the server's error text.
          if ("S".equals(entity.getStatus())) {
            List<CollectionEntity> collectionStocks = GsonUtil.parseJsonArrayWithGson(entity.getResults(),
                    CollectionEntity.class);
            getView().loadSuccess(collectionStocks);
          } else {
            getView().loadFail(entity.getErrorMsg());
          }
        } catch (Exception e) {
          // Read or parse errors are logged and reported to the view through loadFail.
          e.printStackTrace();
          if (getView() != null) {
            getView().loadFail(e.getMessage());
          }
        }
      }

      @Override
      public void onFailure(Call<ResponseBody> call, Throwable t) {
        // Transport failures use showError instead of loadFail, so the view can tell network
        // errors apart from errors the server reports.
        if (getView() != null) {
          getView().showError(t.getMessage());
        }
      }
    });
  }
}
