/*
 * Sends batch sign-off records to the server and builds the payment request for signed items.
 * pushZTBatchParmas and pushSHBatchParmas copy fixed keys from a caller map into JSON entities.
 * pushHDBatchParmas and pushZSBatchParmas take plain arguments as form entities and add the
 * current user's name. Each of these four methods wraps its entities in a form-encoded body and
 * posts it asynchronously. A parsed status of "S" reports submitSuccess, any other status reports
 * submitFail with the server's message, and a transport failure reports showError. getSDKPayEntity
 * makes no network call and only totals amounts from a list of SignEntity items.
 */
package com.renvanix.warehous.modules.program.modules.application.sign.edit.signbatch;

import com.selnorel.smart.sdk.entity.SDKPayEntity;
import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.ResponseEntity;
import com.renvanix.warehous.modules.program.entity.SignEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.utils.ConvertUtils;

import java.util.List;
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
 * Callbacks read the view through getView() when the response arrives rather than when the request
 * is sent, so results go to whatever view is attached at that moment.
 */
public class SignBatchPresenter extends BasePresenter<SignBatchContract.View> implements SignBatchContract.Presenter {

    /**
     * Empty injectable constructor; SignBatchPresenter_Factory also calls it directly.
     */
    @Inject
    public SignBatchPresenter() {
    }

    @Override
    public void pushZTBatchParmas(Map<String, String> signMap) {
        // A new service is obtained from the RetrofitWrapper singleton on each call; the presenter
        // keeps no service or call object between requests.
        WebServiceProtocol webServiceProtocol = RetrofitWrapper.getInstance()
                .createWebService(WebServiceProtocol.class);
        // Keys are copied from signMap by exact name; a key absent from the map gives null from
        // Map.get, and that null is handed to addJsonEntity.
        RequestWrapper wrapper = new RequestWrapper();
        wrapper.addJsonEntity("FTID", signMap.get("FTID"));
        wrapper.addJsonEntity("ZTMan", signMap.get("ZTMan"));
        wrapper.addJsonEntity("ZTCardNo",signMap.get("ZTCardNo"));
        wrapper.addJsonEntity("DLCardNo",signMap.get("DLCardNo"));
        wrapper.addJsonEntity("ZTRemark",signMap.get("ZTRemark"));
        wrapper.addJsonEntity("ZTAddMan",signMap.get("ZTAddMan"));
        wrapper.addJsonEntity("ZTAddSite",signMap.get("ZTAddSite"));
        wrapper.addJsonEntity("IsSK", signMap.get("IsSK"));
        wrapper.addJsonEntity("IsChangeFCarry",signMap.get("IsChangeFCarry"));
        wrapper.addJsonEntity("ChangeFCarry",signMap.get("ChangeFCarry"));
        wrapper.addJsonEntity("IsSignBack",signMap.get("IsSignBack"));
        wrapper.addJsonEntity("IsHKHS",signMap.get("IsHKHS"));
        wrapper.addJsonEntity("HKBG", signMap.get("HKBG"));
        wrapper.addJsonEntity("IsOnlinePay",signMap.get("IsOnlinePay"));
        wrapper.addJsonEntity("ZTManZJM",signMap.get("ZTManZJM"));
        wrapper.addJsonEntity("TiHuoFei", signMap.get("TiHuoFei"));

        // The JSON entities become the body through WebServiceWrapper.getRequestJsonBody, while
        // the body itself is declared form-encoded UTF-8.
        RequestBody body = RequestBody.create(MediaType.parse(
                "application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper
                .getRequestJsonBody(wrapper.getRequestJsonEntities()));
        // enqueue runs the call asynchronously, so this method returns before any view callback
        // fires.
        webServiceProtocol.ZTInfoAdd(body)
                .enqueue(new Callback<okhttp3.ResponseBody>() {
                    @Override
                    public void onResponse(Call<okhttp3.ResponseBody> call, Response<okhttp3.ResponseBody> response) {
                        try {
                            // With no view attached the response is dropped without being read.
                            if (getView() == null) return;
                            // showContent runs before parsing, so it happens on the success and
                            // fail branches alike, and before any parse exception.
                            getView().showContent();
                            // Retrofit gives a null body for non-2xx replies, so such a reply
                            // throws here and is reported through the catch as submitFail rather
                            // than showError.
                            ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity
                                    (response.body().string());
                            // Only the exact status "S" counts as success; a null status throws
                            // and ends in the catch.
                            if (responseEntity.getStatus().equals("S")) {
                                getView().submitSuccess();
                            } else {
                                getView().submitFail(responseEntity.getErrorMsg());
                            }
                        } catch (Exception e) {
                            // Read or parse errors are printed and passed to the view as
                            // submitFail.
                            e.printStackTrace();
                            if (getView() != null) getView().submitFail(e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<okhttp3.ResponseBody> call, Throwable t) {
                        // onFailure covers transport-level errors such as no connection, which go
                        // to showError instead of submitFail.
                        if (getView() == null) return;
                        getView().showError(t.getMessage());
                    }
                });



    }

    @Override
    public void pushSHBatchParmas(Map<String, String> signMap) {
        WebServiceProtocol webServiceProtocol = RetrofitWrapper.getInstance()
                .createWebService(WebServiceProtocol.class);
        RequestWrapper wrapper = new RequestWrapper();
        // Same flow as pushZTBatchParmas, except that the map must carry QS fields in place of
        // ZTMan, ZTCardNo and ZTRemark, and SSDev replaces TiHuoFei.
        wrapper.addJsonEntity("FTID", signMap.get("FTID"));
        // SHID is not read from the map; every request sends the fixed value "APP_Android".
        wrapper.addJsonEntity("SHID", "APP_Android");
        wrapper.addJsonEntity("QSMan", signMap.get("QSMan"));
        wrapper.addJsonEntity("QSCardNo",signMap.get("QSCardNo"));
        wrapper.addJsonEntity("QSTel",signMap.get("QSTel"));
        wrapper.addJsonEntity("QSRemark",signMap.get("QSRemark"));
        wrapper.addJsonEntity("ZTAddMan",signMap.get("ZTAddMan"));
        wrapper.addJsonEntity("ZTAddSite",signMap.get("ZTAddSite"));
        wrapper.addJsonEntity("IsSK", signMap.get("IsSK"));
        wrapper.addJsonEntity("IsChangeFCarry",signMap.get("IsChangeFCarry"));
        wrapper.addJsonEntity("ChangeFCarry",signMap.get("ChangeFCarry"));
        wrapper.addJsonEntity("IsSignBack",signMap.get("IsSignBack"));
        wrapper.addJsonEntity("IsHKHS",signMap.get("IsHKHS"));
        wrapper.addJsonEntity("HKBG", signMap.get("HKBG"));
        wrapper.addJsonEntity("IsOnlinePay",signMap.get("IsOnlinePay"));
        wrapper.addJsonEntity("ZTManZJM",signMap.get("ZTManZJM"));
        wrapper.addJsonEntity("SSDev", signMap.get("SSDev"));


        RequestBody body = RequestBody.create(MediaType.parse(
                "application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper
                .getRequestJsonBody(wrapper.getRequestJsonEntities()));
        // Posted to SHQSAdd; on success showContent is called a second time, after submitSuccess.
        webServiceProtocol.SHQSAdd(body)
                .enqueue(new Callback<okhttp3.ResponseBody>() {
                    @Override
                    public void onResponse(Call<okhttp3.ResponseBody> call, Response<okhttp3.ResponseBody> response) {
                        try {
                            if (getView() == null) return;
                            getView().showContent();
                            ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity
                                    (response.body().string());
                            if (responseEntity.getStatus().equals("S")) {
                                getView().submitSuccess();
                                getView().showContent();
                            } else {
                                getView().submitFail(responseEntity.getErrorMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (getView() != null) getView().submitFail(e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<okhttp3.ResponseBody> call, Throwable t) {
                        if (getView() == null) return;
                        getView().showError(t.getMessage());
                    }
                });

    }

    @Override
    public void pushHDBatchParmas(String ftid, String qsman, String remark) {
        WebServiceProtocol webServiceProtocol = RetrofitWrapper.getInstance()
                .createWebService(WebServiceProtocol.class);
        // Uses addEntity and getRequestBody rather than the JSON variants, so these lowercase keys
        // go through the form-entity path.
        RequestWrapper wrapper = new RequestWrapper();
        wrapper.addEntity("ftid", ftid);
        wrapper.addEntity("qsman", qsman);
        wrapper.addEntity("remark", remark);
        // qstype is a fixed literal rather than a parameter, so every HDQS request sends the same
        // sign-off type.
        wrapper.addEntity("qstype", "正常签收");
        // This lookup runs while the request is being built, before anything is sent, so
        // UserHelpers must already hold a user.
        wrapper.addEntity("addman", UserHelpers.getInstance().getUser().getUserName());

        RequestBody body = RequestBody.create(MediaType.parse(
                "application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper
                .getRequestBody(wrapper.getRequestEntities()));
        // Posted to HDQS with the same routing of success, fail and error to the view.
        webServiceProtocol.HDQS(body).enqueue(new Callback<okhttp3.ResponseBody>() {
            @Override
            public void onResponse(Call<okhttp3.ResponseBody> call, Response<okhttp3.ResponseBody> response) {

                try {
                    getView().showContent();
                    ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity
                            (response.body().string());
                    if (responseEntity.getStatus().equals("S")) {
                        getView().submitSuccess();
                        getView().showContent();
                    } else {
                        getView().submitFail(responseEntity.getErrorMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (getView() != null) getView().submitFail(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<okhttp3.ResponseBody> call, Throwable t) {
                if (getView() == null) return;
                getView().showError(t.getMessage());
            }
        });

    }

    @Override
    public void pushZSBatchParmas(String ftid, String qsMan, String idCard, String remark, String tel) {
        WebServiceProtocol webServiceProtocol = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper wrapper = new RequestWrapper();
        // Same form-entity path as pushHDBatchParmas, with idcard and tel added.
        wrapper.addEntity("ftid", ftid);
        wrapper.addEntity("qsman", qsMan);
        wrapper.addEntity("idcard", idCard);
        wrapper.addEntity("remark", remark);
        wrapper.addEntity("tel", tel);
        // shid is fixed to "app" here, a different literal from the "APP_Android" SHID sent by
        // pushSHBatchParmas.
        wrapper.addEntity("shid", "app");
        // The current user name is sent twice, as addman and as user.
        wrapper.addEntity("addman", UserHelpers.getInstance().getUser().getUserName());
        wrapper.addEntity("user", UserHelpers.getInstance().getUser().getUserName());

        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                WebServiceWrapper.getRequestBody(wrapper.getRequestEntities()));
        // Posted to ZSQS with the same success, fail and error routing.
        webServiceProtocol.ZSQS(body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    getView().showContent();
                    ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity
                            (response.body().string());
                    if (responseEntity.getStatus().equals("S")) {
                        getView().submitSuccess();
                        getView().showContent();
                    } else {
                        getView().submitFail(responseEntity.getErrorMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (getView() != null) getView().submitFail(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getView() == null) return;
                getView().showError(t.getMessage());
            }
        });

    }

    /**
     * Each item that was signed successfully and has skStatus or hkhsStatus set becomes one JSON
     * entry, and its amount is added to the total. Example: item A with skStatus 1, hkhsStatus 0
     * and FCarry 10 gives an entry of 10 with ftype 2. Item B with skStatus 0, hkhsStatus 1 and
     * FCod 25 gives an entry of 25 with ftype 6. The total is then 35, and because both kinds
     * occur, the overall ftype is 7.
     */
    @Override
    public SDKPayEntity getSDKPayEntity(List<SignEntity> payList) {
        SDKPayEntity pay = new SDKPayEntity();
        //是否包含收款
        boolean isSk = false;
        //是否包含回款回收
        boolean isHkhs = false;
        double amount = 0.00; //数据项金额，收款+货款/回款
        // Starts at 2, so a list with no qualifying item still yields ftype 2, an entry of "[]"
        // and an amount of 0.
        int ftype = 2;
        try {
            JSONArray entry = new JSONArray();//支付数据
            for (SignEntity signEntity : payList) {
                // Items not signed successfully, or with both statuses 0, add nothing to entry or
                // to amount.
                if(!signEntity.isSignSuccess()||(signEntity.getSkStatus()==0&&signEntity.getHkhsStatus()==0)){
                    continue;
                }

                //计算金额，存入支付数据
                double tmp1 = 0.00; //数据金额
                // Per-item types use the same codes as the overall ftype: 2 for skStatus only, 6
                // for hkhsStatus only and 7 for both.
                int tmp2 = 2; //支付类型

                // With both statuses 1, the item amount is FCarry plus FCod in a single entry, for
                // example 10 + 25 = 35.
                if(signEntity.getSkStatus()==1&&signEntity.getHkhsStatus()==1) {
                    tmp1 = signEntity.getFCarry() + signEntity.getFCod();
                    isSk = true;
                    isHkhs = true;
                    tmp2 = 7;
                }
                else if (signEntity.getSkStatus()==1&&signEntity.getHkhsStatus()==0) {
                    tmp1 = signEntity.getFCarry();
                    isSk = true;
                }
                else if (signEntity.getSkStatus()==0&&signEntity.getHkhsStatus()==1) {
                    tmp1 = signEntity.getFCod();
                    isHkhs = true;
                    tmp2 = 6;
                }
                // amount is summed as a raw double inside the loop and passes through
                // ConvertUtils.doubleDecial only once, when it is set on pay.
                amount+=tmp1;
                JSONObject item = new JSONObject();
                item.put("billtype","1"); //单据类型
                item.put("billno",signEntity.getFTID()); //单据号
                item.put("ftype",tmp2); //支付类型
                item.put("billamount",tmp1); //数据金额
                entry.put(item);
            }
            // The overall type depends on which kinds appeared across all items, so one
            // skStatus-only item and one hkhsStatus-only item together still give 7.
            if (isSk && isHkhs) {
                ftype = 7;
            }
            else if (isSk && !isHkhs) {
                ftype = 2;
            }
            else if (!isSk && isHkhs) {
                ftype = 6;
            }

            pay.setEntry(entry.toString());//单据支付数据
            pay.setAmount(ConvertUtils.doubleDecial(amount));//支付金额
            pay.setFtype(ftype);//支付类型
            // These fields are fixed and do not depend on payList.
            pay.setUseamount(1);
            pay.setSyspaystatus(0);
            pay.setPaytype("1001");//支付渠道

        }
        catch (Exception e){

            // An exception is only printed; one raised inside the loop leaves pay without entry,
            // amount, ftype or the fixed fields, because every setter runs after the loop.
            e.printStackTrace();

        }


        // pay is returned on both paths and is never null.
        return pay;
    }

}
