/*
 * Declares the Retrofit endpoints: two POST machine-status calls that send a raw request body and
 * return the raw response body, and a streaming download from any URL.
 */
package com.selnorel.smart.printer.api;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ApiProtocol {

    @POST("/api/Machine/GetMachineStatus")
    Call<ResponseBody> GetMachineStatus(@Body RequestBody body);

    @POST("/api/Machine/GetMachineStatusBatch")
    Call<ResponseBody> GetMachineStatusBatch(@Body RequestBody body);

    @GET()
    @Streaming
    Observable<ResponseBody> downloadFileWithUrl(@Url String fileUrl );
}
