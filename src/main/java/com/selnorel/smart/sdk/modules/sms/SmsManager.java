/*
 * Builds JSON push requests for the SMS service and sends them asynchronously, either for one
 * waybill or for a list of them. Both methods read the company id, site and user name from the
 * entity held by SDKManager. They wrap the body with a header from ApiWrapper.getHeader and post
 * it through a service made by RetrofitWrapper.createSms. The callbacks are empty, so callers get
 * no result or error back. If building the JSON throws, the exception is only printed and the
 * request is still sent.
 */
package com.selnorel.smart.sdk.modules.sms;

import com.selnorel.smart.sdk.api.ApiProtocol;
import com.selnorel.smart.sdk.api.ApiWrapper;
import com.selnorel.smart.sdk.api.RetrofitWrapper;
import com.selnorel.smart.sdk.modules.main.SDKManager;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 发送短信管理类
 */
public class SmsManager {

    /**
     * The shared instance, created on the first getInstance call.
     */
    static SmsManager mInstance;

    /**
     * The second null check inside the class lock stops a thread that waited on the lock from
     * creating a second instance.
     */
    public static SmsManager getInstance(){
        if(mInstance == null){
            synchronized (SmsManager.class){
                if(mInstance == null){
                    mInstance = new SmsManager();
                }
            }
        }

        return mInstance;
    }

    /**
     * 发送短信
     * @param FtId 运单号
     * @param SendObj 发送对象
     * @param startApplication 短信场景
     * @param PushType 短信类型
     * @param token 请求头令牌
     */
    public void sendSmsApplcation(String FtId, int SendObj, SmsApplication startApplication, int PushType, String token){
        // A new SMS service proxy is created on every call.
        ApiProtocol wrapper = RetrofitWrapper.getInstance().createSms(ApiProtocol.class);
        JSONObject jsonObj = new JSONObject();
        try {
            // The service code 400002 goes with the single send; the batch send uses 400001 with
            // the same other header values.
            jsonObj.put("head",ApiWrapper.getHeader(SDKManager.getInstance().getEntity().getCompanyId(),"1001","400002","APP_KEY_PLACEHOLDER",token));

            JSONObject bodyContent = new JSONObject();
            bodyContent.put("CId",SDKManager.getInstance().getEntity().getCompanyId());
            bodyContent.put("FTID",FtId);
            // The scenario's title, not its key, is sent as Business.
            bodyContent.put("Business",startApplication.title);
            bodyContent.put("SendObj",SendObj);
            bodyContent.put("PushType",PushType);
            // UseSign is always 1, and the recipient and content fields are always empty strings.
            // Only the waybill, scenario, send target and push type vary per call.
            bodyContent.put("UseSign",1);
            bodyContent.put("RecMan","");
            bodyContent.put("RecPhone","");
            bodyContent.put("MsgContent","");
            bodyContent.put("PostSite",SDKManager.getInstance().getEntity().getSite());
            bodyContent.put("PostMan",SDKManager.getInstance().getEntity().getUserName());
            jsonObj.put("body",bodyContent);
        }catch (Exception e){
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObj.toString());
        // enqueue returns at once and runs the call in the background; both callbacks do nothing.
        wrapper.PushMsgSingle(body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    /**
     * 批量发送短信
     * @param list 运单号列表
     * @param SendObj 发送对象
     * @param startApplication 短信场景
     * @param PushType 短信类型
     * @param token 请求头令牌
     */
    public void sendBatchSmsApplcation(List<String> list, int SendObj, SmsApplication startApplication, int PushType, String token){
        ApiProtocol wrapper = RetrofitWrapper.getInstance().createSms(ApiProtocol.class);
        JSONObject jsonObj = new JSONObject();
        try {
            // This header differs from the single send only in the service code, 400001.
            jsonObj.put("head",ApiWrapper.getHeader(SDKManager.getInstance().getEntity().getCompanyId(),"1001","400001","APP_KEY_PLACEHOLDER",token));

            JSONObject bodyContent = new JSONObject();

            JSONArray array = new JSONArray();
            // Each waybill number becomes one MsgList item with the same company, scenario,
            // target, push type and sender fields. For example, three numbers give a three-item
            // array, and an empty list sends an empty MsgList.
            for(String FTID : list){
                JSONObject bodyContentItem = new JSONObject();
                bodyContentItem.put("CId",SDKManager.getInstance().getEntity().getCompanyId());
                bodyContentItem.put("FTID",FTID);
                bodyContentItem.put("Business",startApplication.title);
                bodyContentItem.put("SendObj",SendObj);
                bodyContentItem.put("PushType",PushType);
                bodyContentItem.put("UseSign",1);
                bodyContentItem.put("RecMan","");
                bodyContentItem.put("RecPhone","");
                bodyContentItem.put("MsgContent","");
                bodyContentItem.put("PostSite",SDKManager.getInstance().getEntity().getSite());
                bodyContentItem.put("PostMan",SDKManager.getInstance().getEntity().getUserName());
                array.put(bodyContentItem);
            }
            // The items sit under body.MsgList, not directly in body as in the single send.
            bodyContent.put("MsgList", array);

            jsonObj.put("body",bodyContent);
        }catch (Exception e){
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObj.toString());
        wrapper.PushMsgBatch(body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }
}
