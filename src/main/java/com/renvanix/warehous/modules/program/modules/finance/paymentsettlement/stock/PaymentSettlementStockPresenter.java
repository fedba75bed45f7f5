/*
 * Fetches the stock payment list from the web service and hands the result to the attached view.
 * loadStockData builds an outer request from the logged-in user's name, ID, role and site, the app
 * version, the API name and the current time. It nests the five filter values from the parameters
 * map under Params. The asynchronous callback parses the response envelope and maps status "S" to
 * loadSuccess, any other status to loadFail, and transport failures to showError.
 */
package com.renvanix.warehous.modules.program.modules.finance.paymentsettlement.stock;

import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.PaymentEntity;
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

public class PaymentSettlementStockPresenter extends BasePresenter<PaymentSettlementStockContract.View> implements PaymentSettlementStockContract.Presenter{

  /**
   * Has no dependencies; Dagger builds it through this constructor and the view comes from
   * BasePresenter's getView.
   */
  @Inject
  public PaymentSettlementStockPresenter() {
  }

  @Override
  public void loadStockData(Map<String, Object> parameters) {
    WebServiceProtocol webService = RetrofitWrapper.getInstance()
        .createWebService(WebServiceProtocol.class);
    RequestWrapper outerRequest = new RequestWrapper();
    // Each user field dereferences getUser(), so a user must already be set in UserHelpers.
    outerRequest.addJsonEntity("UserName",
                           UserHelpers.getInstance().getUser().getUserName());
    outerRequest.addJsonEntity("UserID",
                           UserHelpers.getInstance().getUser().getUserId());
    outerRequest.addJsonEntity("RoleID",
                           UserHelpers.getInstance().getUser().getRoleId());
    outerRequest.addJsonEntity("Site",
                           UserHelpers.getInstance().getUser().getLogSite());
    outerRequest.addJsonEntity("Ver", AppUtils.getVersion(getView().getContext()));
    outerRequest.addJsonEntity("DeviceInfo", "");   // 设备信息
    outerRequest.addJsonEntity("ApiName", "FAPayStockList_FT");
    outerRequest.addJsonEntity("OperTime", DateUtil.getCurrentDate());
    RequestWrapper request = new RequestWrapper();
    // Filter values are copied by key; a missing key gives null from Map.get and is added as null.
    request.addJsonEntity("DateType", parameters.get("DateType"));
    request.addJsonEntity("StartDate", parameters.get("StartDate"));
    request.addJsonEntity("EndDate", parameters.get("EndDate"));
    request.addJsonEntity("Site", parameters.get("Site"));
    request.addJsonEntity("Type", parameters.get("Type"));
    // The filter entries are turned into a JSON string by getParamsJson and stored as a single
    // Params value inside the outer request.
    outerRequest.addJsonEntity("Params", request.getParamsJson());
    // The outer entities become the body text, sent with a form-urlencoded content type.
    webService.FAPayStockList_FT(RequestBody.create(MediaType
                                                        .parse("application/x-www-form-urlencoded; charset=utf-8"),
                                                    WebServiceWrapper.getRequestJsonBody(outerRequest
                                                                      .getRequestJsonEntities())))
        .enqueue(new Callback<ResponseBody>() {
          @Override
          public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            try {
              // The view may have detached while the request was in flight; returning here avoids
              // calling a null view.
              if (getView() == null) return;
              // showContent runs before parsing, so the loading state ends on success, a server
              // error and a parse failure alike.
              getView().showContent();
              // Any exception while reading or parsing is caught below, printed and passed to
              // loadFail.
              ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
              // "S".equals is null-safe: a missing status goes to loadFail with the server's error
              // message.
              if ("S".equals(responseEntity.getStatus())) {
                // The Results field is parsed as a JSON array of PaymentEntity.
                List<PaymentEntity> paymentEntityList = GsonUtil.parseJsonArrayWithGson(responseEntity
                                                                                   .getResults(),
                                                                               PaymentEntity.class);
                getView().loadSuccess(paymentEntityList);
              } else {
                getView().loadFail(responseEntity.getErrorMsg());
              }
            } catch (Exception e) {
              e.printStackTrace();
              if (getView() != null) getView().loadFail(e.getMessage());
            }
          }

          @Override
          public void onFailure(Call<ResponseBody> call, Throwable t) {
            // Network failures go to showError rather than loadFail, so the view can tell them
            // apart from server-reported errors.
            if (getView() == null) return;
            getView().showError(t.getMessage());
          }
        });
  }
}
