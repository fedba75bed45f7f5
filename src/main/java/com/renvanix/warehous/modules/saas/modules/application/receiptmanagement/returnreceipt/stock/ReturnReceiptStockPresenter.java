/*
 * Loads and submits stock return receipts for a ReturnReceiptContract.View over a Retrofit
 * SaasProtocol. loadData builds a JSON body from the date range, page size, page index and network
 * names, and posts it asynchronously. On a success code it decodes the items into BillEntity
 * objects and passes them to refreshSuccess or loadSuccess, chosen by refreshType. submitData
 * posts the selected items and reports submitSuccess or submitFail, using the overall code and,
 * when data is present, the first per-item result. Both response callbacks check for an attached
 * view, and transport failures go to showError.
 */
package com.renvanix.warehous.modules.saas.modules.application.receiptmanagement.returnreceipt.stock;

import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.saas.api.RetrofitWrapper;
import com.renvanix.warehous.modules.saas.api.SaasProtocol;
import com.renvanix.warehous.modules.saas.api.SaasResponseWrapper;
import com.renvanix.warehous.modules.saas.entity.BillEntity;
import com.renvanix.warehous.modules.saas.entity.ResponseEntity;
import com.renvanix.warehous.modules.saas.entity.ResponseItemEntity;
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

public class ReturnReceiptStockPresenter extends BasePresenter<ReturnReceiptContract.View>
    implements ReturnReceiptContract.Presenter {

  @Inject
  public ReturnReceiptStockPresenter() {

  }

  /**
   * A refreshType of 1 replaces the list through refreshSuccess, and any other value appends
   * through loadSuccess; pageIndex together with the fixed PAGE_LIMIT pages the server result.
   */
  @Override public void loadData(String startDate, String endDate, String[] networks,
                                 int pageIndex, final int refreshType) {
    SaasProtocol protocol = RetrofitWrapper.getInstance().create(SaasProtocol.class);
    RequestWrapper wrapper = new RequestWrapper();
    wrapper.addJsonEntity("endTime", endDate);
    wrapper.addJsonEntity("startTime", startDate);
    wrapper.addJsonEntity("limit", SaasResponseWrapper.PAGE_LIMIT);
    wrapper.addJsonEntity("pageIndex", pageIndex);
    try {
      // A conversion failure is only printed; the request still goes out, just without the
      // netWorks entry.
      wrapper.addJsonEntity("netWorks", new JSONArray(networks));
    } catch (JSONException e) {
      e.printStackTrace();
    }
    // The body is sent as application/json-patch+json, and enqueue delivers onResponse or
    // onFailure later, possibly after the view has detached.
    protocol.ShipOrderBackGetToBackList(RequestBody.create(MediaType.parse("application/json-patch+json; charset=utf-8"), wrapper.getRequestJsonEntities())).enqueue(new Callback<ResponseBody>() {
      @Override public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
          // The view may detach while the request is in flight, so a missing view ends the
          // handling here.
          if (getView() == null) {
            return;
          }
          getView().showContent();
          // body() can be null for an unsuccessful HTTP response; the resulting exception reaches
          // the catch block and is reported through loadFail.
          ResponseEntity responseEntity = SaasResponseWrapper.getResponseEntity(response.body().string());
          if (SaasResponseWrapper.MSG_CODE_SUCESS == responseEntity.getCode()) {
            // data is first parsed as a ResponseItemEntity wrapper, and its items are then parsed
            // as a BillEntity array, which is passed on as a raw List.
            List billEntityList = GsonUtil.parseJsonArrayWithGson(GsonUtil.parseJsonWithGson(responseEntity.getData(), ResponseItemEntity.class).getItems(), BillEntity.class);
            if (refreshType == 1) {
              getView().refreshSuccess(billEntityList);
            } else {
              getView().loadSuccess(billEntityList);
            }
          } else {
            getView().loadFail(responseEntity.getMessage());
          }
        } catch (Exception e) {
          e.printStackTrace();
          getView().loadFail(e.getMessage());
        }
      }

      // Transport-level failures are reported through showError, not loadFail.
      @Override public void onFailure(Call<ResponseBody> call, Throwable t) {
        if (getView() != null) {
          getView().showError(t.getMessage());
        }
      }
    });

  }

  @Override
  public void submitData(JSONArray selectPosition) {
    // The loading indicator is shown before the request is built, so the view must be attached
    // when submitData is called.
    getView().showSubmitLoading();
    SaasProtocol protocol = RetrofitWrapper.getInstance().create(SaasProtocol.class);
    RequestWrapper wrapper = new RequestWrapper();
    // The caller's JSONArray is sent unchanged under the items key.
    wrapper.addJsonEntity("items", selectPosition);
    protocol.ShipOrderBack(RequestBody.create(MediaType.parse("application/json-patch+json; charset=utf-8"), wrapper.getRequestJsonEntities())).enqueue(new Callback<ResponseBody>() {
      @Override
      public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
          if (getView() == null) {
            return;
          }
          getView().showContent();
          ResponseEntity responseEntity = SaasResponseWrapper.getResponseEntity(response.body().string());

          if (SaasResponseWrapper.MSG_CODE_SUCESS == responseEntity.getCode()) {
            // A success code with null data counts as success; when data is present, it is read as
            // a list of per-item results.
            if(responseEntity.getData()!=null) {
              List<ResponseEntity> entityList = GsonUtil.parseJsonArrayWithGson(responseEntity.getData(), ResponseEntity.class);
              // Only the first per-item result is checked: if it exists and is not a success code,
              // its message is shown. An empty list, or a successful first entry, counts as
              // success; for example, results of [ok, failed] still lead to submitSuccess.
              if (entityList.size() != 0 && entityList.get(0).getCode() != SaasResponseWrapper.MSG_CODE_SUCESS) {
                //错误
                getView().submitFail(entityList.get(0).getMessage());
              } else {
                getView().submitSuccess();
              }
            }else{
              //成功
              getView().submitSuccess();
            }
          } else {
            //错误
            getView().submitFail(responseEntity.getMessage());
          }
        } catch (Exception e) {
          e.printStackTrace();
          // Exceptions while reading or parsing become submitFail with the exception message; the
          // view was already checked above.
          getView().submitFail(e.getMessage());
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
