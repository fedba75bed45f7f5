/*
 * Fetches one page of receiver-account records and hands them to the attached view. loadData packs
 * its arguments into a JSON request body and sends it asynchronously. On a response it parses the
 * envelope: a success code leads to showContent and then showData with the parsed list, and any
 * other code shows the server's message. Transport failures and parse exceptions both show the
 * generic network-error string, and each callback returns early when no view is attached.
 */
package com.renvanix.warehous.modules.saas.modules.application.receiveraccount;

import com.renvanix.warehous.R;
import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.saas.api.RetrofitWrapper;
import com.renvanix.warehous.modules.saas.api.SaasProtocol;
import com.renvanix.warehous.modules.saas.api.SaasResponseWrapper;
import com.renvanix.warehous.modules.saas.entity.ReceiverAccountEntity;
import com.renvanix.warehous.modules.saas.entity.ResponseEntity;
import com.renvanix.warehous.utils.GsonUtil;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReceiverAccountPresenter extends BasePresenter<ReceiverAccountContract.View>
    implements ReceiverAccountContract.Presenter {

  @Inject
  public ReceiverAccountPresenter() {
  }

  @Override
  public void loadData(String startDate, String endDate, Object status, String[] filterArray,int queryType, int page, int limit) {
    SaasProtocol saasProtocol = RetrofitWrapper.getInstance().create(SaasProtocol.class);
    RequestWrapper saasRequestWrapper = new RequestWrapper();
    saasRequestWrapper.addJsonEntity("startTime", startDate);
    saasRequestWrapper.addJsonEntity("endTime", endDate);
    saasRequestWrapper.addJsonEntity("queryType", queryType);
    saasRequestWrapper.addJsonEntity("jsstatus", status);
    saasRequestWrapper.addJsonEntity("page", page);
    saasRequestWrapper.addJsonEntity("limit", limit);
    try {
      // filterArray is serialized with Gson and reparsed as a JSONArray, so it goes into the
      // request as a JSON array under networks.
      saasRequestWrapper.addJsonEntity("networks", new JSONArray(GsonUtil.toJsonContent(filterArray)));
    } catch (JSONException e) {
      // When the array JSON is rejected, networks is left out and the request is still sent with
      // the other fields.
      e.printStackTrace();
    }

    // The accumulated JSON becomes the request body with a json-patch media type; enqueue returns
    // at once and reports back through the callback.
    Call<ResponseBody> responseCall = saasProtocol.ShiOrderGetYinShou(RequestBody.create(
        MediaType.parse("application/json-patch+json; charset=utf-8"),
        saasRequestWrapper.getRequestJsonEntities()));
    responseCall.enqueue(new Callback<ResponseBody>() {
      @Override
      public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
          // The view may have detached while the request was in flight.
          if (getView() == null) {
            return;
          }
          // A null body or unparsable JSON throws here. The catch below logs it and shows an error
          // on the view.
          ResponseEntity responseEntity = SaasResponseWrapper.getResponseEntity(
              response.body().string());
          if (SaasResponseWrapper.MSG_CODE_SUCESS == responseEntity.getCode()) {
            getView().showContent();
            List<ReceiverAccountEntity> list =
                GsonUtil.parseJsonArrayWithGson(responseEntity.getData(),
                    ReceiverAccountEntity.class);
            getView().showData(list);
          } else {
            getView().showError(responseEntity.getMessage());
          }
        } catch (Exception e) {
          e.printStackTrace();
          // The exception can follow a detach, so the view is checked again before showing the
          // error.
          if (getView() != null) {
            getView().showError(getView().getContext().getString(R.string.net_error));
          }
        }
      }


      @Override
      public void onFailure(Call<ResponseBody> call, Throwable t) {
        if (getView() == null) {
          return;
        }
        getView().showError(getView().getContext().getString(R.string.net_error));
      }
    });
  }
}
