/*
 * Sends the dispatch-stock screen's four server calls and routes each reply to the view.
 * loadStockData posts the filter map as JSON, unpacks a paged list of BillEntity and either
 * replaces or appends it. pushDispatchinfo builds a nested JSON body of user fields plus one
 * vehicle record holding the selected ids, and reports the server's Remark. submitData posts form
 * entities and pushInsure posts JSON, and each reports success or failure. Every call is enqueued
 * with Retrofit, so results arrive in callbacks, and each catch block and onFailure handler checks
 * that the view is still attached.
 */
package com.renvanix.warehous.modules.program.modules.application.dispatch.manage.fragment.stock;

import com.google.gson.JsonArray;
import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.BillEntity;
import com.renvanix.warehous.modules.program.entity.ResponseEntity;
import com.renvanix.warehous.modules.program.entity.ResponsePageEntity;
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

/**
 * 调度管理-库存
 */
public class DispatchStockMPresenter
  extends BasePresenter<DispatchStockMContract.View>
  implements DispatchStockMContract.Presenter
{
  @Inject
  public DispatchStockMPresenter() {}

  /**
   * A refreshType of 1 replaces the list through refreshStockList; any other value appends through
   * loadStockList. Keys missing from conditionMap pass null to addJsonEntity.
   */
  public void loadStockData(final Map<String, String> conditionMap, final int refreshType) {
    WebServiceProtocol webService = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);

    RequestWrapper wrapper = new RequestWrapper();
    wrapper.addJsonEntity("site", conditionMap.get("site"));
    wrapper.addJsonEntity("lendsite", conditionMap.get("lendsite"));
    wrapper.addJsonEntity("begindate", conditionMap.get("begindate"));
    wrapper.addJsonEntity("enddate", conditionMap.get("enddate"));
    wrapper.addJsonEntity("pageindex", conditionMap.get("pageindex"));
    wrapper.addJsonEntity("pagesize", conditionMap.get("pagesize"));
    wrapper.addJsonEntity("keyword", conditionMap.get("keyword"));

    // The JSON text is sent under a form-urlencoded media type, as in every request this class
    // builds.
    RequestBody body = RequestBody.create(
      MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
      WebServiceWrapper.getRequestJsonBody(wrapper.getRequestJsonEntities()));

    Call<ResponseBody> call = webService.GetFTPZStockV2_Page(body);
    call.enqueue(new Callback<ResponseBody>()
    {
      public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
          // The loading state is cleared before the reply is parsed, so it ends whether parsing
          // succeeds or throws.
          DispatchStockMPresenter.this.getView().showContent();

          // For non-success HTTP codes Retrofit's body() is null, so this line throws and the
          // catch reports it through showStockListFail.
          ResponseEntity entity = WebServiceWrapper.getResponseEntity(response.body().string());

          if ("S".equals(entity.getStatus())) {
            ResponsePageEntity page = GsonUtil.parseJsonWithGson(entity.getResults(), ResponsePageEntity.class);

            // lst is parsed as a JSON array of BillEntity; the page index and total count are not
            // used here.
            List<BillEntity> datas = GsonUtil.parseJsonArrayWithGson(page.getLst(), BillEntity.class);
            if (refreshType == 1) {
              DispatchStockMPresenter.this.getView().refreshStockList((List)datas);
            } else {
              DispatchStockMPresenter.this.getView().loadStockList((List)datas);
            }
          } else {
            // A status other than S sends the server's message to showStockListFail, the same
            // method the catch uses for parse errors.
            DispatchStockMPresenter.this.getView().showStockListFail(entity.getErrorMsg()); }
        } catch (Exception e) {
          e.printStackTrace();
          if (DispatchStockMPresenter.this.getView() != null) {
            DispatchStockMPresenter.this.getView().showStockListFail(e.getMessage());
          }
        }
      }

      // Network-level failures go to showError rather than showStockListFail.
      public void onFailure(Call<ResponseBody> call, Throwable throwable) {
        if (DispatchStockMPresenter.this.getView() != null) {
          DispatchStockMPresenter.this.getView().showError(throwable.getMessage());
        }
      }
    });
  }

  public void pushDispatchinfo(Map<String, String> param, List<String> data) {
    // The submit indicator goes up first; both callbacks call showContent to take it down.
    getView().showSubmitLoading();

    WebServiceProtocol webService = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);

    RequestWrapper wrapper = new RequestWrapper();
    // The outer object carries the user name and login site from UserHelpers, which must already
    // hold a user, plus IsPushMsg fixed to 0.
    wrapper.addJsonEntity("UserName", UserHelpers.getInstance().getUser().getUserName());
    wrapper.addJsonEntity("Site", UserHelpers.getInstance().getUser().getLogSite());
    wrapper.addJsonEntity("IsPushMsg", "0");

    final RequestWrapper requestWrapper = new RequestWrapper();
    // VID is sent as the literal string VID. Every other vehicle field is copied from param under
    // the same key name.
    requestWrapper.addJsonEntity("VID", "VID");
    requestWrapper.addJsonEntity("VBst", param.get("VBst"));
    requestWrapper.addJsonEntity("VEst", param.get("VEst"));
    requestWrapper.addJsonEntity("Vechileno", param.get("Vechileno"));
    requestWrapper.addJsonEntity("FVCash", param.get("FVCash"));
    requestWrapper.addJsonEntity("FVYBack", param.get("FVYBack"));
    requestWrapper.addJsonEntity("FVCarry", param.get("FVCarry"));
    requestWrapper.addJsonEntity("DriTel", param.get("DriTel"));
    requestWrapper.addJsonEntity("Driver", param.get("Driver"));
    requestWrapper.addJsonEntity("FVLoad", param.get("FVLoad"));
    requestWrapper.addJsonEntity("FGUnLoad", param.get("FGUnLoad"));
    requestWrapper.addJsonEntity("FVOther", param.get("FVOther"));
    requestWrapper.addJsonEntity("FGLoad", param.get("FGLoad"));
    requestWrapper.addJsonEntity("FGForlift", param.get("FGForlift"));
    requestWrapper.addJsonEntity("FGWeighing", param.get("FGWeighing"));
    requestWrapper.addJsonEntity("FGCrane", param.get("FGCrane"));
    requestWrapper.addJsonEntity("FGTransfer", param.get("FGTransfer"));
    requestWrapper.addJsonEntity("FGWarehouse", param.get("FGWarehouse"));
    requestWrapper.addJsonEntity("CRemark", param.get("CRemark"));
    requestWrapper.addJsonEntity("VType", param.get("VType"));
    requestWrapper.addJsonEntity("Bank", param.get("Bank"));
    requestWrapper.addJsonEntity("BankName", param.get("BankName"));
    requestWrapper.addJsonEntity("BankID", param.get("BankID"));
    requestWrapper.addJsonEntity("VLong", param.get("VLong"));
    requestWrapper.addJsonEntity("VWide", param.get("VWide"));
    requestWrapper.addJsonEntity("VHigh", param.get("VHigh"));

    // PassSite is added only when non-empty. param must contain this key, because isEmpty is
    // called on the looked-up value.
    if (!param.get("PassSite").isEmpty()) {
      requestWrapper.addJsonEntity("PassSite", param.get("PassSite"));
    }

    // Each selected id is appended to this wrapper's own params array, which then becomes the
    // FTIDS value; two ids give FTIDS as a two-string array in list order.
    Observable.fromIterable(data).subscribe(new Consumer<String>(){
          public void accept(String str) throws Exception {
            requestWrapper.addJsonArray(str);
          }
        });
    requestWrapper.addJsonEntity("FTIDS", requestWrapper.getParamsJsonArray());

    // The finished vehicle object becomes the single element of the outer params array, stored
    // under Params. The body then reads {UserName, Site, IsPushMsg, Params:[{vehicle fields...,
    // FTIDS:[...]}]}.
    wrapper.addJsonArray(requestWrapper.getParamsJson());

    wrapper.addJsonEntity("Params", wrapper.getParamsJsonArray());

    RequestBody body = RequestBody.create(
      MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
      WebServiceWrapper.getRequestJsonBody(wrapper.getRequestJsonEntities()));

    Call<ResponseBody> call = webService.SubmitVStart_APP(body);
    call.enqueue(new Callback<ResponseBody>()
        {
          public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            try {
              DispatchStockMPresenter.this.getView().showContent();

              ResponseEntity entity = WebServiceWrapper.getResponseEntity(response.body().string());

              // Results are read as a JSON array for both outcomes, and the first element's Remark
              // is shown as success text or as the error. An empty array throws on get(0), and the
              // catch reports it.
              JsonArray jArray = GsonUtil.toJsonArray(GsonUtil.toJsonContent(entity.getResults()));
              if (entity.getStatus().equals("S")) {
                DispatchStockMPresenter.this.getView().submitSuccess(jArray.get(0).getAsJsonObject().get("Remark").getAsString());
              } else {
                DispatchStockMPresenter.this.getView().showError(jArray.get(0).getAsJsonObject().get("Remark").getAsString());
              }

            } catch (Exception e) {
              e.printStackTrace();
              if (DispatchStockMPresenter.this.getView() != null) {
                DispatchStockMPresenter.this.getView().showContent();
                DispatchStockMPresenter.this.getView().showError(e.getMessage());
              }
            }
          }

          public void onFailure(Call<ResponseBody> call, Throwable throwable) {
            if (DispatchStockMPresenter.this.getView() != null) {
              DispatchStockMPresenter.this.getView().showContent();
              DispatchStockMPresenter.this.getView().showError(throwable.getMessage());
            }
          }
        });
  }

  /**
   * Sends ftid and vid as form entities through getRequestBody instead of the JSON body. The
   * outcome goes to requestSuccess or requestFaild and leaves the loading state alone.
   */
  public void submitData(String ftid, String vid) {
    WebServiceProtocol webService = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
    RequestWrapper wrapper = new RequestWrapper();
    wrapper.addEntity("ftid", ftid);
    wrapper.addEntity("vid", vid);

    RequestBody body = RequestBody.create(
      MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
      WebServiceWrapper.getRequestBody(wrapper.getRequestEntities()));

    Call<ResponseBody> responseBodyCall = webService.SubmitVStartEntry(body);
    responseBodyCall.enqueue(new Callback<ResponseBody>()
        {
          public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            try {
              ResponseEntity entity = WebServiceWrapper.getResponseEntity(response.body().string());

              if ("S".equals(entity.getStatus())) {
                DispatchStockMPresenter.this.getView().requestSuccess();
              } else {
                DispatchStockMPresenter.this.getView().requestFaild(entity.getErrorMsg());
              }
            } catch (Exception e) {
              e.printStackTrace();
              if (DispatchStockMPresenter.this.getView() != null) {
                DispatchStockMPresenter.this.getView().requestFaild(e.getMessage());
              }
            }
          }

          public void onFailure(Call<ResponseBody> call, Throwable throwable) {
            if (DispatchStockMPresenter.this.getView() != null) {
              DispatchStockMPresenter.this.getView().requestFaild(throwable.getMessage());
            }
          }
        });
  }

  /**
   * Posts the vehicle id and amount with the current user and site. Success calls insureSuccess, a
   * server error calls submitFail, and exceptions or network failures go to showError.
   */
  public void pushInsure(String vid, String amount) {
    WebServiceProtocol webService = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);

    RequestWrapper wrapper = new RequestWrapper();
    wrapper.addJsonEntity("UserName", UserHelpers.getInstance().getUser().getUserName());
    wrapper.addJsonEntity("Site", UserHelpers.getInstance().getUser().getLogSite());
    wrapper.addJsonEntity("VID", vid);
    wrapper.addJsonEntity("Amount", amount);

    RequestBody body = RequestBody.create(
      MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
      WebServiceWrapper.getRequestJsonBody(wrapper.getRequestJsonEntities()));

    Call<ResponseBody> call = webService.OnlineTBVstart(body);
    call.enqueue(new Callback<ResponseBody>()
        {
          public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            try {
              ResponseEntity entity = WebServiceWrapper.getResponseEntity(response.body().string());

              if (entity.getStatus().equals("S")) {
                DispatchStockMPresenter.this.getView().insureSuccess();
              } else {
                DispatchStockMPresenter.this.getView().submitFail(entity.getErrorMsg());
              }

            } catch (Exception e) {
              e.printStackTrace();
              if (DispatchStockMPresenter.this.getView() != null) {
                DispatchStockMPresenter.this.getView().showError(e.getMessage());
              }
            }
          }

          public void onFailure(Call<ResponseBody> call, Throwable throwable) {
            if (DispatchStockMPresenter.this.getView() != null) {
              DispatchStockMPresenter.this.getView().showError(throwable.getMessage());
            }
          }
        });
  }
}
