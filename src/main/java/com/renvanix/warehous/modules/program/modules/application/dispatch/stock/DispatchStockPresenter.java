/*
 * Presenter for the dispatch stock screen. Each public method builds a JSON or form request from
 * its arguments, and in some cases from the logged-in user, then sends it asynchronously through a
 * Retrofit web service and reports the outcome back to the view. Replies are parsed into a
 * ResponseEntity whose status "S" means success. Any other status goes to a failure callback with
 * the server's message, and most parse exceptions and transport failures reach an error callback.
 * The methods share no state beyond the view, which each callback looks up again when the reply
 * arrives. Two methods show a submit loading state first and clear it with showContent when the
 * reply comes.
 */
package com.renvanix.warehous.modules.program.modules.application.dispatch.stock;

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

public class DispatchStockPresenter
  extends BasePresenter<DispatchStockContract.View>
  implements DispatchStockContract.Presenter
{
  /**
   * The presenter takes no dependencies, because each call fetches the web service and the user
   * data from singletons.
   */
  @Inject
  public DispatchStockPresenter() {}

  /**
   * Fetches one page of stock bills filtered by the keys read from conditionMap. Keys absent from
   * the map are passed as null to the wrapper. refreshType 1 routes the page to refreshStockList,
   * and any other value, such as 2 or 0, routes it to loadStockList.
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

    // The payload built by WebServiceWrapper is labelled form-urlencoded UTF-8, the same media
    // type that every request in this class uses.
    RequestBody body = RequestBody.create(
      MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
      WebServiceWrapper.getRequestJsonBody(wrapper.getRequestJsonEntities()));

    // enqueue runs the call off the calling thread, and Retrofit on Android delivers the callbacks
    // on the main thread, so the view can be updated directly.
    Call<ResponseBody> call = webService.GetFTPZStockV2_Page(body);
    call.enqueue(new Callback<ResponseBody>()
    {
      public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
          // If getView returns null, this line throws inside the try, and the catch's null check
          // then drops the result.
          DispatchStockPresenter.this.getView().showContent();

          // For a non-2xx reply the body is null, so this line throws and the catch ends in
          // showStockListFail.
          ResponseEntity entity = WebServiceWrapper.getResponseEntity(response.body().string());

          if ("S".equals(entity.getStatus())) {
            // The results hold a page object whose lst content is parsed in turn as an array of
            // BillEntity.
            ResponsePageEntity page = GsonUtil.parseJsonWithGson(entity.getResults(), ResponsePageEntity.class);

            List<BillEntity> datas = GsonUtil.parseJsonArrayWithGson(page.getLst(), BillEntity.class);
            if (refreshType == 1) {
              DispatchStockPresenter.this.getView().refreshStockList((List)datas);
            } else {
              DispatchStockPresenter.this.getView().loadStockList((List)datas);
            }
          } else {
            DispatchStockPresenter.this.getView().showStockListFail(entity.getErrorMsg()); }
        } catch (Exception e) {
          e.printStackTrace();
          if (DispatchStockPresenter.this.getView() != null) {
            DispatchStockPresenter.this.getView().showStockListFail(e.getMessage());
          }
        }
      }

      // Transport failures use the generic showError rather than the list-specific failure
      // callback.
      public void onFailure(Call<ResponseBody> call, Throwable throwable) {
        if (DispatchStockPresenter.this.getView() != null) {
          DispatchStockPresenter.this.getView().showError(throwable.getMessage());
        }
      }
    });
  }

  /**
   * Submits a dispatch for the ids in data, with the vehicle, driver, fee and bank fields read
   * from param. param must contain a PassSite value, because it is tested with isEmpty and a
   * missing key throws NullPointerException before any request is sent.
   */
  public void pushDispatchinfo(Map<String, String> param, List<String> data) {
    getView().showSubmitLoading();

    WebServiceProtocol webService = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);

    // The outer wrapper carries the user name and site of the logged-in user plus IsPushMsg "0".
    // It ends up holding the inner request in its Params array.
    RequestWrapper wrapper = new RequestWrapper();
    wrapper.addJsonEntity("UserName", UserHelpers.getInstance().getUser().getUserName());
    wrapper.addJsonEntity("Site", UserHelpers.getInstance().getUser().getLogSite());
    wrapper.addJsonEntity("IsPushMsg", "0");

    // The inner request holds the dispatch fields. It is final because the id consumer below
    // writes into it.
    final RequestWrapper requestWrapper = new RequestWrapper();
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

    // An empty PassSite is left out of the request instead of being sent as an empty string.
    if (!param.get("PassSite").isEmpty()) {
      requestWrapper.addJsonEntity("PassSite", param.get("PassSite"));
    }

    // collect the given ids into the array sent as FTIDS
    Observable.fromIterable(data).subscribe(new Consumer<String>(){
          public void accept(String str) throws Exception {
            requestWrapper.addJsonArray(str);
          }
        });
    // Observable.fromIterable with no scheduler emits synchronously, so every id from data is
    // already in the array by this line. With data [a, b], FTIDS holds a then b.
    requestWrapper.addJsonEntity("FTIDS", requestWrapper.getParamsJsonArray());

    // The inner request's JSON goes into the outer wrapper's own array, which is separate from the
    // FTIDS array. That one-element array is then sent as Params.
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
              DispatchStockPresenter.this.getView().showContent();

              ResponseEntity entity = WebServiceWrapper.getResponseEntity(response.body().string());

              // Both outcomes take their message from the Remark of the first result, so an empty
              // results array throws and is reported through the catch's showError.
              JsonArray jArray = GsonUtil.toJsonArray(GsonUtil.toJsonContent(entity.getResults()));
              // A null status throws NullPointerException here, which also ends in the catch.
              if (entity.getStatus().equals("S")) {
                DispatchStockPresenter.this.getView().submitSuccess(jArray.get(0).getAsJsonObject().get("Remark").getAsString());
              } else {
                DispatchStockPresenter.this.getView().showError(jArray.get(0).getAsJsonObject().get("Remark").getAsString());
              }

            } catch (Exception e) {
              e.printStackTrace();
              if (DispatchStockPresenter.this.getView() != null) {
                // showContent clears the submit loading before each error message, both in this
                // catch and in onFailure.
                DispatchStockPresenter.this.getView().showContent();
                DispatchStockPresenter.this.getView().showError(e.getMessage());
              }
            }
          }

          public void onFailure(Call<ResponseBody> call, Throwable throwable) {
            if (DispatchStockPresenter.this.getView() != null) {
              DispatchStockPresenter.this.getView().showContent();
              DispatchStockPresenter.this.getView().showError(throwable.getMessage());
            }
          }
        });
  }

  /**
   * Sends ftid and vid as plain form entities, using addEntity and getRequestBody instead of the
   * JSON variants. No loading state is shown. Every outcome, including exceptions and transport
   * failures, goes only to requestSuccess or requestFaild.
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
                DispatchStockPresenter.this.getView().requestSuccess();
              } else {
                DispatchStockPresenter.this.getView().requestFaild(entity.getErrorMsg());
              }
            } catch (Exception e) {
              e.printStackTrace();
              if (DispatchStockPresenter.this.getView() != null) {
                DispatchStockPresenter.this.getView().requestFaild(e.getMessage());
              }
            }
          }

          public void onFailure(Call<ResponseBody> call, Throwable throwable) {
            if (DispatchStockPresenter.this.getView() != null) {
              DispatchStockPresenter.this.getView().requestFaild(throwable.getMessage());
            }
          }
        });
  }

  /**
   * Sends vid and amount for an insurance request, tagged with the current user and site. Status
   * "S" calls insureSuccess, any other status calls submitFail with the server message, and parse
   * or transport errors go to showError. No loading state is set or cleared.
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
                DispatchStockPresenter.this.getView().insureSuccess();
              } else {
                DispatchStockPresenter.this.getView().submitFail(entity.getErrorMsg());
              }

            } catch (Exception e) {
              e.printStackTrace();
              if (DispatchStockPresenter.this.getView() != null) {
                DispatchStockPresenter.this.getView().showError(e.getMessage());
              }
            }
          }

          public void onFailure(Call<ResponseBody> call, Throwable throwable) {
            if (DispatchStockPresenter.this.getView() != null) {
              DispatchStockPresenter.this.getView().showError(throwable.getMessage());
            }
          }
        });
  }

  /**
   * Submit loading is shown before the request is built. In onResponse, a null body skips the
   * parsing block and the HTTP status message is shown as an error instead.
   */
  public void comfirmStartCar(String vid) {
    getView().showSubmitLoading();
    WebServiceProtocol webService = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
    RequestWrapper wrapper = new RequestWrapper();
    wrapper.addJsonEntity("VID", vid);
    wrapper.addJsonEntity("UserName", UserHelpers.getInstance().getUser().getUserName());
    RequestBody body = RequestBody.create(
      MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
      WebServiceWrapper.getRequestJsonBody(wrapper.getRequestJsonEntities()));
    Call<ResponseBody> call = webService.VStartFaChe(body);
    call.enqueue(new Callback<ResponseBody>()
        {
          public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            if (response.body() != null) {
              try {
                DispatchStockPresenter.this.getView().showContent();

                ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());

                if (responseEntity.getStatus().equals("S")) {
                  DispatchStockPresenter.this.getView().comfirmSuccess();
                } else {
                  DispatchStockPresenter.this.getView().showError(responseEntity.getErrorMsg()); }
              } catch (Exception e) {
                // An exception in this block is only logged, and no view callback follows.
                e.printStackTrace();
              }
            } else if (DispatchStockPresenter.this.getView() != null) {
              DispatchStockPresenter.this.getView().showContent();
              DispatchStockPresenter.this.getView().showError(response.message());
            }
          }

          // Unlike the null-body branch, this path shows the error without calling showContent
          // first.
          public void onFailure(Call<ResponseBody> call, Throwable throwable) {
            if (DispatchStockPresenter.this.getView() != null) {
              DispatchStockPresenter.this.getView().showError(throwable.getMessage());
            }
          }
        });
  }
}
