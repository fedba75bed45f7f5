/*
 * Retrofit description of the SDK back-end calls. Form calls send field maps, JSON calls send a
 * prepared RequestBody, downloadFileWithUrl streams any absolute URL, and the rest return Call
 * objects that run once each.
 */
package com.selnorel.smart.sdk.api;

import java.util.Map;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * SDK 后台接口: create() 版本/用户/错误日志, createPay() 支付, createSms() 短信
 */
public interface ApiProtocol {

    /**
     * A path with a leading slash resolves from the host root of whichever base URL built the
     * service.
     */
    @GET("/api/App/GetAppVer")
    Call<ResponseBody> getAppVer(@Query("appId") String appId);

    @GET()
    @Streaming
    Observable<ResponseBody> downloadFileWithUrl(@Url String fileUrl);

    /**
     * Each map entry becomes a form field in an application/x-www-form-urlencoded body.
     */
    @FormUrlEncoded
    @POST("/api/User/SubmitUserInfo")
    Call<ResponseBody> submitUserInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/api/User/SubmitUserLogout")
    Call<ResponseBody> submitUserLogout(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/api/Crash/UploadCrashLog")
    Call<ResponseBody> uploadCrashLog(@FieldMap Map<String, String> params);

    /**
     * The body is sent exactly as given. The caller builds its content and content type.
     */
    @POST("/api/Pay/CreateKepponSKOrder")
    Call<ResponseBody> CreateKepponSKOrder(@Body RequestBody body);

    @POST("/api/Pay/QueryKepponSKOrder")
    Call<ResponseBody> QueryKepponSKOrder(@Body RequestBody body);

    @POST("/api/Msg/PushMsgSingle")
    Call<ResponseBody> PushMsgSingle(@Body RequestBody body);

    @POST("/api/Msg/PushMsgBatch")
    Call<ResponseBody> PushMsgBatch(@Body RequestBody body);
}
