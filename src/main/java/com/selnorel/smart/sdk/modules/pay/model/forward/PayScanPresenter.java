/*
 * Sends the two network requests of the scanned-code payment flow and reports each outcome to a
 * PayScanContract. payOrderScanCode creates an order from the payment entity and an auth code, and
 * payOrderQuery then asks for that order's status by its id. Both build a signed JSON body from
 * the entity and from SDKManager's shared session entity, then enqueue it through Retrofit. A
 * non-zero status, a parse error or a transport failure goes to the matching failure callback.
 */
package com.selnorel.smart.sdk.modules.pay.model.forward;

import com.selnorel.smart.sdk.api.ApiProtocol;
import com.selnorel.smart.sdk.api.ApiWrapper;
import com.selnorel.smart.sdk.api.RetrofitWrapper;
import com.selnorel.smart.sdk.entity.PayOrderEntity;
import com.selnorel.smart.sdk.entity.PayOrderQueryEntity;
import com.selnorel.smart.sdk.entity.ResponseSpecailEntity;
import com.selnorel.smart.sdk.entity.SDKPayEntity;
import com.selnorel.smart.sdk.modules.main.SDKManager;
import com.selnorel.smart.sdk.util.DateUtil;
import com.selnorel.smart.sdk.util.GsonUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PayScanPresenter {
    PayScanContract contract;

    public PayScanPresenter( PayScanContract contract) {
        this.contract = contract;
    }



    /**
     * zforderid is the order id from a successful create call; it is sent as "orderid".
     */
    public void payOrderQuery(SDKPayEntity sdkPayEntity, String zforderid){
        ApiProtocol apiProtocol = RetrofitWrapper.getInstance().createPay(ApiProtocol.class);
        JSONObject jsonObject =new JSONObject();
        // A failing put is only logged, so the request is still sent with whatever fields were set
        // before the failure.
        try {
            jsonObject.put("orderid", zforderid);
            jsonObject.put("type", "");
            jsonObject.put("syspaystatus", sdkPayEntity.getSyspaystatus());
            jsonObject.put("site", SDKManager.getInstance().getEntity().getSite());
            jsonObject.put("addman", SDKManager.getInstance().getEntity().getUserName());
            jsonObject.put("kid", "");
            jsonObject.put("kname", "");
            jsonObject.put("ltype", SDKManager.getInstance().getEntity().getDeviceType());
            jsonObject.put("cid", SDKManager.getInstance().getEntity().getCompanyId());
            jsonObject.put("userid", "1002");
            jsonObject.put("code", "200001");
            // The timestamp is read once and used in both the body and the signature, so the two
            // always carry the same time.
            String time = DateUtil.getTimeStamp();
            jsonObject.put("time", time);

            // The signature input is the same code, userid and time that go into the body.
            String sign = ApiWrapper.getSign("200001", "1002", time);

            jsonObject.put("sign", sign);
        } catch (Exception e) {
            e.printStackTrace();
        }
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        // OkHttp encodes the string with the charset named in the media type, here UTF-8.
        RequestBody body = RequestBody.create(JSON, jsonObject.toString());
        Call<ResponseBody> call = apiProtocol.QueryKepponSKOrder(body);
        // enqueue returns at once. The result arrives later in onResponse or onFailure.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // For an HTTP error status Retrofit leaves body() null, so this line throws
                    // and the catch reports failure.
                    String responseStr = response.body().string();
                    ResponseSpecailEntity responseEntity = GsonUtil.parseJsonWithGson(responseStr, ResponseSpecailEntity.class);
                    // Status 0 is the only success value. getData() is turned back into JSON and
                    // parsed as PayOrderQueryEntity to get a typed result.
                    if (responseEntity.getStatus() == 0) {
                        PayOrderQueryEntity data = GsonUtil.parseJsonWithGson(GsonUtil.toJsonContent(responseEntity.getData()), PayOrderQueryEntity.class);
                        contract.payOrderQuerySucess(data);
                    } else {
                        contract.payOrderQueryFail();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception, including a body that cannot be parsed, is reported the same
                    // way as a rejected query.
                    contract.payOrderQueryFail();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network or transport errors end up in the same failure callback as a non-zero
                // status.
                contract.payOrderQueryFail();
            }
        });
    }


    /**
     * authCode is sent unchanged as "authcode".
     */
    public void payOrderScanCode(SDKPayEntity sdkPayEntity,String authCode){

        ApiProtocol apiProtocol = RetrofitWrapper.getInstance().createPay(ApiProtocol.class);
        JSONObject jsonObject =new JSONObject();
        try {
            jsonObject.put("ftype", sdkPayEntity.getFtype());
            jsonObject.put("ltype", SDKManager.getInstance().getEntity().getDeviceType());
            jsonObject.put("site", SDKManager.getInstance().getEntity().getSite());
            jsonObject.put("addman", SDKManager.getInstance().getEntity().getUserName());
            jsonObject.put("resulttype", "1");
            jsonObject.put("kid","");
            jsonObject.put("kname","");
            jsonObject.put("amount", sdkPayEntity.getAmount());
            // PayQrPresenter sends the same create request but with pmttype "1" and an empty
            // authcode. This value and the auth code are what set the two apart.
            jsonObject.put("pmttype", "2");
            jsonObject.put("paytype", sdkPayEntity.getPaytype());
            jsonObject.put("authcode", authCode);
            jsonObject.put("syspaystatus", sdkPayEntity.getSyspaystatus());
            // If new JSONArray cannot convert getEntry(), it throws and the fields after it,
            // including code, time and sign, are never set.
            jsonObject.put("entry", new JSONArray(sdkPayEntity.getEntry()));
            jsonObject.put("cid", SDKManager.getInstance().getEntity().getCompanyId());
            jsonObject.put("userid","1002");
            // The create request uses code "200002" and the query uses "200001"; the same value is
            // signed below.
            jsonObject.put("code", "200002");
            String time = DateUtil.getTimeStamp();
            jsonObject.put("time",time);

            String sign = ApiWrapper.getSign("200002", "1002",time);

            jsonObject.put("sign", sign);
        } catch (Exception e) {
            e.printStackTrace();
        }
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, jsonObject.toString());
        Call<ResponseBody> call = apiProtocol.CreateKepponSKOrder(body);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A null body for an HTTP error status throws here and is reported through
                    // payOrderScanCodeFail.
                    String responseStr = response.body().string();
                    ResponseSpecailEntity responseEntity = GsonUtil.parseJsonWithGson(responseStr, ResponseSpecailEntity.class);
                    // Only status 0 gives an order, and that order's zforderid is then used for
                    // polling.
                    if (responseEntity.getStatus() == 0) {
                        PayOrderEntity data = GsonUtil.parseJsonWithGson(GsonUtil.toJsonContent(responseEntity.getData()), PayOrderEntity.class);
                        contract.payOrderScanCodeSucess(data);
                    } else {
                        contract.payOrderScanCodeFail();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    contract.payOrderScanCodeFail();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport failure is reported the same way as a rejected create request.
                contract.payOrderScanCodeFail();
            }
        });

    }
}
