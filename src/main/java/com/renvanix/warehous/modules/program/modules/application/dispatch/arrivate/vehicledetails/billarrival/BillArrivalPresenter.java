/*
 * Loads one freight bill's detail and its payment statuses from the web service, and submits an
 * arrival unload scan for that bill, reporting each result to the attached view. Each method
 * builds a RequestWrapper and encodes it as a form-urlencoded UTF-8 body. It then enqueues a
 * Retrofit call whose callback parses the reply with WebServiceWrapper.getResponseEntity and
 * treats status "S" as the success branch. Every success callback calls getView() directly, so a
 * view must be attached through BasePresenter before any request starts.
 */
package com.renvanix.warehous.modules.program.modules.application.dispatch.arrivate.vehicledetails.billarrival;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.BillDetialEntity;
import com.renvanix.warehous.modules.program.entity.ComprehensiveEntity;
import com.renvanix.warehous.modules.program.entity.ResponseEntity;
import com.renvanix.warehous.modules.program.entity.UserEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.GsonUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BillArrivalPresenter extends BasePresenter<BillArrivalContract.View> implements BillArrivalContract.Presenter{

  /**
   * Read once, when the presenter is built; unloadBill reads the user from UserHelpers again at
   * call time instead of using this field.
   */
  UserEntity user = UserHelpers.getInstance().getUser();
  @Inject
  public BillArrivalPresenter(){

  }

  @Override
  public void loadBillDetial(String ftid) {
    WebServiceProtocol protocol = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
    RequestWrapper wrapper = new RequestWrapper();
    // This request sends a lowercase "ftid" plain entity through getRequestBody, while the other
    // two requests send JSON entities through getRequestJsonBody.
    wrapper.addEntity("ftid", ftid);
    Call<ResponseBody> call = protocol.GetFTDetail(
        RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
            WebServiceWrapper.getRequestBody(wrapper.getRequestEntities())));
    call.enqueue(new Callback<ResponseBody>() {
      @Override
      public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // Content is shown as soon as any response arrives, before the body is checked, so a null
        // body leaves the view in its content state with no data.
        getView().showContent();
        if (response.body() != null) {
          try {
            ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
            if ("S".equals(responseEntity.getStatus())) {
              // The results are serialised again and parsed into a Gson tree so that the nested
              // "FT" object can be edited before it is mapped.
              JsonObject js = GsonUtil.toJsonObject(GsonUtil.toJsonContent(responseEntity.getResults()));
              JsonObject jo = (JsonObject) js.get("FT");
              // IsBack is read as a string here and removed before mapping, then put back through
              // setIsBackStr. Because jo is the same object held inside js, the removal also
              // affects the ComprehensiveEntity parse below, which is used only for its entry
              // list.
              String isBack = jo.get("IsBack").getAsString();
              jo.remove("IsBack");
              ComprehensiveEntity detialEntity = GsonUtil.parseJsonWithGson(js.toString(), ComprehensiveEntity.class);
              BillDetialEntity billDetial = GsonUtil.parseJsonWithGson(GsonUtil.toJsonContent(jo), BillDetialEntity.class);
              billDetial.setIsBackStr(isBack);
              // A non-empty pay-code URL is URL-decoded in place; for example, "a%2Fb+c" becomes
              // "a/b c". An empty or null value is left as it is.
              if(!TextUtils.isEmpty(billDetial.getEstPayCodeUrl())) {
                try {
                  billDetial.setEstPayCodeUrl(URLDecoder.decode(billDetial.getEstPayCodeUrl(), "utf-8"));

                } catch (UnsupportedEncodingException e) {
                  e.printStackTrace();
                }
              }
              getView().showBillDetial(billDetial, detialEntity.getFTEntry());
            }else {
              // On any status other than "S", the view is put in its empty state and then shown
              // the server's error message.
              getView().showLoadEmpty();
              getView().showError(responseEntity.getErrorMsg());
            }
          } catch (Exception e) {
            // Any exception in parsing, such as a missing FT or IsBack member, is only printed,
            // and the view gets no further callback.
            e.printStackTrace();
          }
        }
      }

      @Override
      public void onFailure(Call<ResponseBody> call, Throwable t) {
        // Only the failure path checks that a view is still attached.
        if(getView() != null) {
          getView().showError(t.getMessage());
        }
      }
    });
  }

  @Override
  public void loadBillPayInfo(String ftid) {
    WebServiceProtocol protocol = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
    RequestWrapper wrapper = new RequestWrapper();
    // This request sends the bill id under the key "FTID" as a JSON entity.
    wrapper.addJsonEntity("FTID", ftid);
    Call<ResponseBody> call = protocol.GetZFStatusByFTID(
        RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
            WebServiceWrapper.getRequestJsonBody(wrapper.getRequestJsonEntities())));
    call.enqueue(new Callback<ResponseBody>() {
      @Override
      public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.body() != null) {
          try {
            ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
            if ("S".equals(responseEntity.getStatus())) {
              JsonObject js = GsonUtil.toJsonObject(GsonUtil.toJsonContent(responseEntity.getResults()));
              // All five status members must be present and numeric. If one is missing, the
              // exception is caught below, so neither showBillPayInfo nor showContent is called.
              int fCashStatus = js.get("FCashStatus").getAsInt();
              int fCarryStatus = js.get("FCarryStatus").getAsInt();
              int fBackStatus = js.get("FBackStatus").getAsInt();
              int fMonthStatus = js.get("FMonthStatus").getAsInt();
              int fCodStatus = js.get("FCodStatus").getAsInt();
              getView().showBillPayInfo(fCashStatus, fCarryStatus, fBackStatus, fMonthStatus,fCodStatus);
            }else {
              getView().showBillPayInfoFail();
            }
            // showContent runs after either branch, but not when the body is null or parsing
            // throws.
            getView().showContent();
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      }

      @Override
      public void onFailure(Call<ResponseBody> call, Throwable t) {
        if(getView() != null) {
          getView().showError(t.getMessage());
        }
      }
    });
  }

  @Override
  public void unloadBill(String vid, String ftid) {
    // The submit indicator is requested before the request is built; onResponse calls showContent
    // once any response arrives.
    getView().showSubmitLoading();
    WebServiceProtocol protocol = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
    RequestWrapper wrapper = new RequestWrapper();
    // The user name and site come from the current UserHelpers user at the moment of the call.
    wrapper.addJsonEntity("UserName", UserHelpers.getInstance().getUser().getUserName());
    wrapper.addJsonEntity("Site", UserHelpers.getInstance().getUser().getLogSite());
    wrapper.addJsonEntity("VID", vid);
    // Each array gets one element for this single bill: a Params record with the scan date and an
    // empty remark, and an SMBQList scan record with a count of 1. The two dates are read by
    // separate getCurrentDate calls.
    JSONArray params = new JSONArray();
    JSONArray smbqList = new JSONArray();
    try {
      JSONObject jo = new JSONObject();
      jo.put("FTID", ftid);
      jo.put("XHSMDate", DateUtil.getCurrentDate());
      jo.put("XHSMRemark", "");
      params.put(jo);

      JSONObject smbq = new JSONObject();
      smbq.put("SMType", "正常扫描");//正常扫描
      smbq.put("SMDate", DateUtil.getCurrentDate());//扫描时间
      smbq.put("SMFTID", ftid);//扫描时的FTID
      smbq.put("SMFTIDCount", 1);//扫描时的FT票数
      smbqList.put(smbq);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    // If a put failed above, the arrays keep whatever was added before the failure, and the
    // request is still sent.
    wrapper.addJsonEntity("Params", params);
    wrapper.addJsonEntity("SMBQList", smbqList);
    Call<ResponseBody> call = protocol.VStartArriveXHSM(
        RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
            WebServiceWrapper.getRequestJsonBody(wrapper.getRequestJsonEntities())));
    call.enqueue(new Callback<ResponseBody>() {
      @Override
      public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        getView().showContent();
        if (response.body() != null) {
          try {
            ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
            if ("S".equals(responseEntity.getStatus())){
              getView().submitSuccess();
            }else {
              getView().submitFail(responseEntity.getErrorMsg());
            }
          } catch (IOException e) {
            e.printStackTrace();
            getView().submitFail(e.getMessage());
          }
        }
      }

      @Override
      public void onFailure(Call<ResponseBody> call, Throwable t) {
        if(getView() != null) {
          getView().showError(t.getMessage());
        }
      }
    });
  }
}
