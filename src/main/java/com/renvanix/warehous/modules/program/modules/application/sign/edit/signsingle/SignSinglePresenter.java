/*
 * Sends sign requests for one bill to the web service and reports each result to the attached
 * view. Each submit method fills a RequestWrapper, either with JSON entities (pushZTSignSingle,
 * pushSHSignSingle) or with form entities (the two ZS methods and transferSign), creates a service
 * through RetrofitWrapper and enqueues the call asynchronously. Every response callback follows
 * the same path: return if no view is attached, call showContent, parse the body into a
 * ResponseEntity, then call submitSuccess on status "S" or submitFail otherwise, while transport
 * failures go to showError. getSDKPayEntity stands apart: it builds a payment entity locally and
 * sends no request.
 */
package com.renvanix.warehous.modules.program.modules.application.sign.edit.signsingle;

import com.selnorel.smart.sdk.entity.SDKPayEntity;
import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.ResponseEntity;
import com.renvanix.warehous.modules.program.entity.SignEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds no request state of its own besides the view returned by getView, and each method builds a
 * new request and service, so calls share no data.
 */
public class SignSinglePresenter extends BasePresenter<SignSingleContract.View>
        implements SignSingleContract.Presenter {

    /**
     * An empty constructor marked for injection, which SignSinglePresenter_Factory also calls
     * directly.
     */
    @Inject
    public SignSinglePresenter() {}

    /**
     * Copies sixteen fixed keys from sigiMap into JSON entities under the same names, so callers
     * must use these exact spellings, and any other keys in the map are ignored.
     */
    @Override
    public void pushZTSignSingle(Map<String,String> sigiMap) {
        // A service is created on every call rather than kept on the presenter.
        WebServiceProtocol serviceProtocol =
                RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addJsonEntity("FTID",sigiMap.get("FTID"));
        requestWrapper.addJsonEntity("ZTMan",sigiMap.get("ZTMan"));
        requestWrapper.addJsonEntity("ZTCardNo",sigiMap.get("ZTCardNo"));
        requestWrapper.addJsonEntity("DLCardNo",sigiMap.get("DLCardNo"));
        requestWrapper.addJsonEntity("ZTRemark",sigiMap.get("ZTRemark"));
        requestWrapper.addJsonEntity("ZTAddMan",sigiMap.get("ZTAddMan"));
        requestWrapper.addJsonEntity("ZTAddSite",sigiMap.get("ZTAddSite"));
        requestWrapper.addJsonEntity("IsSK",sigiMap.get("IsSK"));
        requestWrapper.addJsonEntity("IsChangeFCarry",sigiMap.get("IsChangeFCarry"));
        requestWrapper.addJsonEntity("ChangeFCarry",sigiMap.get("ChangeFCarry"));
        requestWrapper.addJsonEntity("IsSignBack",sigiMap.get("IsSignBack"));
        /*收银*/
        requestWrapper.addJsonEntity("IsHKHS",sigiMap.get("IsHKHS"));
        requestWrapper.addJsonEntity("HKBG",sigiMap.get("HKBG"));
        requestWrapper.addJsonEntity("IsOnlinePay",sigiMap.get("IsOnlinePay"));
        requestWrapper.addJsonEntity("ZTManZJM",sigiMap.get("ZTManZJM"));
        // Only this method sends TiHuoFei, and pushSHSignSingle sends SSDev in its place.
        requestWrapper.addJsonEntity("TiHuoFei",sigiMap.get("TiHuoFei"));

        // The JSON text from getRequestJsonBody is wrapped in a body labelled form-urlencoded.
        // enqueue returns at once, so the outcome arrives only through the callback below.
        serviceProtocol.ZTInfoAdd(
                RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                        WebServiceWrapper.getRequestJsonBody(requestWrapper.getRequestJsonEntities())))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            // The view may have been detached while the request was in flight, and
                            // in that case the result is dropped without any report.
                            if (getView() == null) {
                                return;
                            }
                            // Called before parsing, so it runs whether the server accepts or
                            // rejects the sign.
                            getView().showContent();
                            ResponseEntity responseEntity = WebServiceWrapper
                                    .getResponseEntity(response.body().string());
                            // Only the exact status "S" counts as success, and any other status
                            // sends its errorMsg to submitFail. A null status throws and ends up
                            // in the catch.
                            if (responseEntity.getStatus().equals("S")) {
                                 getView().submitSuccess();
                                getView().showContent();
                            } else {
                                getView().submitFail(responseEntity.getErrorMsg());
                            }
                        } catch (Exception e) {
                            // Reached when the body is null (Retrofit gives no body for non-2xx
                            // responses), cannot be read or does not parse. The exception message
                            // goes to submitFail, just as a server rejection would.
                            e.printStackTrace();
                            getView().submitFail(e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                        // Transport failures go to showError, which keeps network problems apart
                        // from the rejections reported through submitFail.
                        if (getView() != null) {
                            getView().showError(throwable.getMessage());
                        }
                    }
                });
    }

    /**
     * Follows the same callback flow as pushZTSignSingle but posts to SHQSAdd. It takes QSMan,
     * QSCardNo, QSTel and QSRemark where that method reads ZTMan, ZTCardNo, DLCardNo and ZTRemark,
     * drops TiHuoFei and adds SSDev.
     */
    @Override
    public void pushSHSignSingle(Map<String,String> sigiMap) {
        WebServiceProtocol serviceProtocol =
                RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addJsonEntity("FTID", sigiMap.get("FTID"));
        // SHID is a fixed value, not read from sigiMap, so a caller cannot override it.
        requestWrapper.addJsonEntity("SHID", "APP_Android");
        requestWrapper.addJsonEntity("QSMan", sigiMap.get("QSMan"));
        requestWrapper.addJsonEntity("QSCardNo", sigiMap.get("QSCardNo"));
        requestWrapper.addJsonEntity("QSTel", sigiMap.get("QSTel"));
        requestWrapper.addJsonEntity("QSRemark", sigiMap.get("QSRemark"));
        requestWrapper.addJsonEntity("ZTAddMan", sigiMap.get("ZTAddMan"));
        requestWrapper.addJsonEntity("ZTAddSite", sigiMap.get("ZTAddSite"));
        requestWrapper.addJsonEntity("IsSK", sigiMap.get("IsSK"));
        requestWrapper.addJsonEntity("IsChangeFCarry", sigiMap.get("IsChangeFCarry"));
        requestWrapper.addJsonEntity("ChangeFCarry", sigiMap.get("ChangeFCarry"));
        requestWrapper.addJsonEntity("IsSignBack", sigiMap.get("IsSignBack"));
        /*收银*/
        requestWrapper.addJsonEntity("IsHKHS",sigiMap.get("IsHKHS"));
        requestWrapper.addJsonEntity("HKBG",sigiMap.get("HKBG"));
        requestWrapper.addJsonEntity("IsOnlinePay",sigiMap.get("IsOnlinePay"));
        requestWrapper.addJsonEntity("ZTManZJM",sigiMap.get("ZTManZJM"));
        requestWrapper.addJsonEntity("SSDev",sigiMap.get("SSDev"));

        // The JSON goes out with the same form-urlencoded content type as in pushZTSignSingle.
        serviceProtocol.SHQSAdd(
                RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                        WebServiceWrapper.getRequestJsonBody(requestWrapper.getRequestJsonEntities())))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            if (getView() == null) {
                                return;
                            }
                            getView().showContent();
                            ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                            if (responseEntity.getStatus().equals("S")) {
                                getView().submitSuccess();
                                getView().showContent();
                            } else {
                                getView().submitFail(responseEntity.getErrorMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            getView().submitFail(e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                        if (getView() != null) {
                            getView().showError(throwable.getMessage());
                        }
                    }
                });
    }
    /**
     * Sends plain form entities, built with getRequestEntities and getRequestBody rather than
     * JSON, to ZSQS. The arguments go under lowercase keys, except IsSignBack.
     */
    @Override
    public void pushZSSignSingle(String ftid ,String qsman,String idcard,String remark,String tel,String isSignBack) {
        WebServiceProtocol serviceProtocol =
                RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addEntity("ftid", ftid);
        requestWrapper.addEntity("qsman", qsman);
        requestWrapper.addEntity("idcard", idcard);
        requestWrapper.addEntity("remark", remark);
        requestWrapper.addEntity("tel", tel);
        requestWrapper.addEntity("IsSignBack", isSignBack);
        // shid is fixed to "app" here, while the JSON path sends "APP_Android" as SHID.
        requestWrapper.addEntity("shid", "app");
        // The current user name is read twice, for addman and user, before anything is sent. If
        // getUser() returned null, this line would throw and no request would go out.
        requestWrapper.addEntity("addman", UserHelpers.getInstance().getUser().getUserName());
        requestWrapper.addEntity("user", UserHelpers.getInstance().getUser().getUserName());
        serviceProtocol.ZSQS(
                RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                        WebServiceWrapper.getRequestBody(requestWrapper.getRequestEntities())))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            if (getView() == null) {
                                return;
                            }
                            getView().showContent();
                            ResponseEntity responseEntity = WebServiceWrapper
                                    .getResponseEntity(response.body().string());
                            if (responseEntity.getStatus().equals("S")) {
                                getView().submitSuccess();
                                getView().showContent();
                            } else {
                                getView().submitFail(responseEntity.getErrorMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            getView().submitFail(e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                        // Same outcome as the null checks in the other callbacks, written as an
                        // early return.
                        if (getView() == null) {
                            return;
                        }
                        getView().showError(throwable.getMessage());
                    }
                });
    }

    /**
     * Matches pushZSSignSingle field for field, and only the endpoint ZSQSZaiTu differs, so a
     * field added to one request is not sent by the other unless it is added there too.
     */
    @Override
    public void pushZSSignSingleNo(String ftid ,String qsman,String idcard,String remark,String tel,String isSignBack) {
        WebServiceProtocol serviceProtocol =
                RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addEntity("ftid", ftid);
        requestWrapper.addEntity("qsman", qsman);
        requestWrapper.addEntity("idcard", idcard);
        requestWrapper.addEntity("remark", remark);
        requestWrapper.addEntity("tel", tel);
        requestWrapper.addEntity("IsSignBack", isSignBack);
        requestWrapper.addEntity("shid", "app");
        requestWrapper.addEntity("addman", UserHelpers.getInstance().getUser().getUserName());
        requestWrapper.addEntity("user", UserHelpers.getInstance().getUser().getUserName());
        serviceProtocol.ZSQSZaiTu(
                RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                        WebServiceWrapper.getRequestBody(requestWrapper.getRequestEntities())))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            if (getView() == null) {
                                return;
                            }
                            getView().showContent();
                            ResponseEntity responseEntity = WebServiceWrapper
                                    .getResponseEntity(response.body().string());
                            if (responseEntity.getStatus().equals("S")) {
                                getView().submitSuccess();
                                getView().showContent();
                            } else {
                                getView().submitFail(responseEntity.getErrorMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            getView().submitFail(e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showError(throwable.getMessage());
                    }
                });
    }

    /**
     * Picks ftype from the two flags: (1,1) gives 7, (0,1) gives 6, and any case with payStatus
     * other than 1 gives 2, such as (1,0). So collectionIsCheckStatus matters only when payStatus
     * is 1, and orderSign is used only for its FTID.
     */
    @Override
    public SDKPayEntity getSDKPayEntity(SignEntity orderSign, int collectionIsCheckStatus, int payStatus, double total) {
        int ftype = 0;
        if (collectionIsCheckStatus == 1 && payStatus == 1){
            ftype = 7;
        }else if (collectionIsCheckStatus != 1 && payStatus == 1){
            ftype = 6;
        }else{
            ftype = 2;
        }

        // These fixed settings are applied before the try block, so they are present even if
        // building the entry fails.
        SDKPayEntity orderPay = new SDKPayEntity();
        orderPay.setFtype(ftype);
        orderPay.setUseamount(1);
        orderPay.setSyspaystatus(0);
        orderPay.setPaytype("1001");
        try {
            // entry is an array holding one object; for FTID "A1", ftype 7 and total 12.5 that
            // object carries billtype "1", billno "A1", ftype 7 and billamount 12.5.
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("billtype", "1");
            jsonObject.put("billno", orderSign.getFTID());
            jsonObject.put("ftype", ftype);
            jsonObject.put("billamount", total);
            jsonArray.put(jsonObject);
            orderPay.setEntry(jsonArray.toString());
            // The amount is set after the entry. So if orderSign is null, or put rejects total
            // (org.json refuses NaN and infinite doubles), both entry and amount stay unset and
            // the entity is still returned.
            orderPay.setAmount(total);
        }catch (Exception e){
            e.printStackTrace();
        }
        return orderPay;
    }

    /**
     * Parameters are matched by position: the contract names them man, cardno and phone, and here
     * they arrive as sman, sidcard and stel and are sent under those keys, with type sent as
     * stype. Unlike the ZS methods, it sends no shid or user name.
     */
    @Override
    public void transferSign(String ftid ,String sman,String sidcard,String stel,String type,String remark) {
        WebServiceProtocol serviceProtocol =
                RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addEntity("ftid", ftid);
        requestWrapper.addEntity("sman", sman);
        requestWrapper.addEntity("sidcard", sidcard);
        requestWrapper.addEntity("stel", stel);
        requestWrapper.addEntity("remark", remark);
        requestWrapper.addEntity("stype", type);
        serviceProtocol.TranSign(
                RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                        WebServiceWrapper.getRequestBody(requestWrapper.getRequestEntities())))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            if (getView() == null) {
                                return;
                            }
                            getView().showContent();
                            ResponseEntity responseEntity = WebServiceWrapper
                                    .getResponseEntity(response.body().string());
                            if (responseEntity.getStatus().equals("S")) {
                                getView().submitSuccess();
                                getView().showContent();
                            } else {
                                getView().submitFail(responseEntity.getErrorMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            getView().submitFail(e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showError(throwable.getMessage());
                    }
                });
    }
}
