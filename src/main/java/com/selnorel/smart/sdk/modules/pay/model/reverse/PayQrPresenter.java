/*
 * Runs the QR payment flow's work for a PayQrContract view. payOrderCreateQR creates an order
 * without an auth code, payOrderQuery polls that order's status by id, and createQr turns a text
 * into a QR bitmap off the main thread. The two network calls build signed JSON bodies from the
 * payment entity and SDKManager's session entity. Non-zero status, parse errors and transport
 * failures go to the failure callbacks.
 */
package com.selnorel.smart.sdk.modules.pay.model.reverse;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.selnorel.smart.sdk.R;
import com.selnorel.smart.sdk.api.ApiProtocol;
import com.selnorel.smart.sdk.api.ApiWrapper;
import com.selnorel.smart.sdk.api.RetrofitWrapper;
import com.selnorel.smart.sdk.entity.PayOrderEntity;
import com.selnorel.smart.sdk.entity.PayOrderQueryEntity;
import com.selnorel.smart.sdk.entity.ResponseSpecailEntity;
import com.selnorel.smart.sdk.entity.SDKPayEntity;
import com.selnorel.smart.sdk.modules.main.SDKManager;
import com.selnorel.smart.sdk.util.BitmapUtil;
import com.selnorel.smart.sdk.util.DateUtil;
import com.selnorel.smart.sdk.util.GsonUtil;
import com.google.zxing.WriterException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PayQrPresenter {
    PayQrContract contract;

    public PayQrPresenter( PayQrContract contract) {
        this.contract = contract;
    }


    /**
     * Builds the same status request as the scanned-code flow: code "200001", the created order's
     * id, and a signature over the shared timestamp.
     */
    public void payOrderQuery(SDKPayEntity sdkPayEntity, String zforderid){
        ApiProtocol apiProtocol = RetrofitWrapper.getInstance().createPay(ApiProtocol.class);
        JSONObject jsonObject =new JSONObject();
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
            // The same timestamp goes into the body and into getSign below, so both match.
            String time = DateUtil.getTimeStamp();
            jsonObject.put("time", time);

            String sign = ApiWrapper.getSign("200001", "1002", time);

            jsonObject.put("sign", sign);
        } catch (Exception e) {
            e.printStackTrace();
        }
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, jsonObject.toString());
        Call<ResponseBody> call = apiProtocol.QueryKepponSKOrder(body);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // An HTTP error status leaves body() null. The resulting exception is caught
                    // and reported as a failed query.
                    String responseStr = response.body().string();
                    ResponseSpecailEntity responseEntity = GsonUtil.parseJsonWithGson(responseStr, ResponseSpecailEntity.class);
                    // Status 0 is the only success value. The data is turned back into JSON and
                    // parsed as PayOrderQueryEntity.
                    if (responseEntity.getStatus() == 0) {
                        PayOrderQueryEntity data = GsonUtil.parseJsonWithGson(GsonUtil.toJsonContent(responseEntity.getData()), PayOrderQueryEntity.class);
                        contract.payOrderQuerySucess(data);
                    } else {
                        contract.payOrderQueryFail();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    contract.payOrderQueryFail();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport errors are handled like a rejected query. The widget then simply polls
                // again on a later tick.
                contract.payOrderQueryFail();
            }
        });
    }


    /**
     * The widget later renders the returned entity's remark as the QR code and polls its
     * zforderid.
     */
    public void payOrderCreateQR(SDKPayEntity sdkPayEntity) {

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
            // pmttype "1" with an empty authcode is what sets this apart from the scanned-code
            // create request, which sends "2" and the scanned code.
            jsonObject.put("pmttype", "1");
            jsonObject.put("paytype", sdkPayEntity.getPaytype());
            jsonObject.put("authcode", "");
            jsonObject.put("syspaystatus", sdkPayEntity.getSyspaystatus());
            // If new JSONArray cannot convert getEntry(), it throws, and code, time and sign are
            // never added.
            jsonObject.put("entry", new JSONArray(sdkPayEntity.getEntry()));
            jsonObject.put("cid", SDKManager.getInstance().getEntity().getCompanyId());
            jsonObject.put("userid","1002");
            jsonObject.put("code", "200002");
            String time = DateUtil.getTimeStamp();
            jsonObject.put("time",time);

            // The signature input uses the same code, userid and time as the body.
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
                    String responseStr = response.body().string();
                    ResponseSpecailEntity responseEntity = GsonUtil.parseJsonWithGson(responseStr, ResponseSpecailEntity.class);
                    // Only status 0 counts as a created order. Any other status goes to
                    // payOrderCreateQRFail.
                    if (responseEntity.getStatus() == 0) {
                        PayOrderEntity data = GsonUtil.parseJsonWithGson(GsonUtil.toJsonContent(responseEntity.getData()), PayOrderEntity.class);
                        contract.payOrderCreateQRSucess(data);
                    } else {
                        contract.payOrderCreateQRFail();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    contract.payOrderCreateQRFail();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport failure is reported like a rejected create request.
                contract.payOrderCreateQRFail();
            }
        });

    }


    /**
     * Emits at most one bitmap, or an error if encoding fails.
     */
    public void createQr(final Context context, final String content) {
        // subscribeOn runs this block on an IO thread. observeOn delivers onNext and onError on
        // the main thread, so the contract can update views.
        Observable.create(new ObservableOnSubscribe() {
            @Override
            public void subscribe(ObservableEmitter emitter) throws Exception {
                // The logo is decoded on the IO thread and passed to BitmapUtil together with the
                // content.
                Bitmap logoBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.sdk_kepponpay_logo);
                Bitmap qrBitMap = null;
                try {
                    // If encoding throws WriterException, no bitmap is emitted and the failure is
                    // reported through payOrderCreateQRFail.
                    qrBitMap = BitmapUtil.createQRCode(context, content, logoBitmap);
                    emitter.onNext(qrBitMap);
                } catch (WriterException e) {
                    e.printStackTrace();
                    // After onError, RxJava ignores the onComplete call below, so the stream ends
                    // with the error.
                    emitter.onError(e);
                }

                emitter.onComplete();
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Object o) {
                // Only the Bitmap from createQRCode is ever emitted, so the cast holds.
                Bitmap result = (Bitmap) o;
                contract.createQRResult(result);
            }

            @Override
            public void onError(Throwable e) {
                // Encoding errors reuse the create-failure callback, which the widget handles by
                // hiding the spinner.
                contract.payOrderCreateQRFail();
            }

            @Override
            public void onComplete() {

            }
        });
    }



}
