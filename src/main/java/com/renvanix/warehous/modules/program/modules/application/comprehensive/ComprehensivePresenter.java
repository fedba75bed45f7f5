/*
 * Fetches the data behind the comprehensive query screen from the web service and hands it to the
 * bound view. Both requests follow the same cycle: show the submit loading state, post a
 * url-encoded body through the Retrofit-created WebServiceProtocol, then let the asynchronous
 * callback swap loading for content or error. A response whose status is "S" is parsed into
 * entities and passed to a success method. Any other status forwards the server's error message,
 * and exceptions while reading or parsing go through the matching fail method. The view can detach
 * while a call is in flight, so each callback checks getView() before touching it.
 */
package com.renvanix.warehous.modules.program.modules.application.comprehensive;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.ComprehensiveBillEntity;
import com.renvanix.warehous.modules.program.entity.ComprehensiveEntity;
import com.renvanix.warehous.modules.program.entity.ResponseEntity;
import com.renvanix.warehous.utils.GsonUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @描述 综合查询
 */

public class ComprehensivePresenter extends BasePresenter<ComprehensiveContract.View> implements ComprehensiveContract.Presenter {
    @Inject
    public ComprehensivePresenter() {
    }

    /**
     * 根据ftid获取FT详情
     * @param ftid
     */
    @Override
    public void loadFTComprehens(String ftid) {
        // Without a view there is nothing to show loading or results on, so no request is sent.
        if (getView() == null) {
            return;
        }
        getView().showSubmitLoading();
        WebServiceProtocol webServiceProtocol = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        // ftid is the only field sent, and it goes through the plain entity path rather than the
        // JSON entity path that queryFTKeyword uses.
        requestWrapper.addEntity("ftid", ftid);
        webServiceProtocol.GetFTDetail(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper.getRequestBody(requestWrapper.getRequestEntities()))).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // The view may have been detached while the request was in flight; returning
                    // here drops the result silently.
                    if (getView() == null) {
                        return;
                    }
                    // A null body throws here and lands in the catch below, like any parse error.
                    ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                    // Loading is cleared before the status check, so both the success and the fail
                    // branch leave the content state showing.
                    getView().showContent();
                    if (responseEntity.getStatus().equals("S")) {
                        JsonObject results = GsonUtil.toJsonObject(GsonUtil.toJsonContent(responseEntity.getResults()));
                        // A missing or non-object "FT" throws here and ends in the outer catch,
                        // which clears loading and calls requestListFail.
                        JsonObject ft = (JsonObject) results.get("FT");
                        // String.valueOf gives the JSON text of the element, so a value such as
                        // "已返回" contains the marker and becomes 1, while anything else becomes 0,
                        // including a missing field, which prints as "null"; the text flag is
                        // turned into a number before ComprehensiveEntity is parsed.
                        if(String.valueOf(ft.get("IsBack")).contains("已返")){
                            ft.addProperty("IsBack",1);
                        }else {
                            ft.addProperty("IsBack",0);
                        }
                        ComprehensiveEntity comprehensiveEntityList = GsonUtil.parseJsonWithGson(GsonUtil.toJsonContent(results), ComprehensiveEntity.class);
                        // The pay code URL arrives percent-encoded; decoding as UTF-8 turns, for
                        // example, "a%2Fb%20c" into "a/b c", while a null or empty value is left
                        // as it is.
                        String estPayCodeUrl = comprehensiveEntityList.getFT().getEstPayCodeUrl();
                        if(! TextUtils.isEmpty(estPayCodeUrl)){
                            try {
                                estPayCodeUrl = URLDecoder.decode(estPayCodeUrl,"utf-8");
                                comprehensiveEntityList.getFT().setEstPayCodeUrl(estPayCodeUrl);
                            } catch (UnsupportedEncodingException e) {
                                // Every Java platform supports UTF-8, so this branch is not
                                // expected to run; the still-encoded URL would then be kept.
                                e.printStackTrace();
                            }
                        }
                        getView().requestListSuccess(comprehensiveEntityList);
                    } else {
                        // Any status other than "S" counts as a server-side failure, and its
                        // message goes to the view.
                        getView().requestListFail(responseEntity.getErrorMsg());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    // Loading is cleared here too, since the exception may be thrown before
                    // showContent ran.
                    if (getView() != null) {
                        getView().showContent();
                        getView().requestListFail(e.getMessage());
                    }
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getView() == null) {
                    return;
                }
                // Transport failures such as no connection or a timeout reach onFailure instead of
                // onResponse and go to showError, not requestListFail.
                getView().showError(t.getMessage());
            }
        });
    }

    /**
     * 根据 关键字 匹配获取相关的ft列表
     * @param type 类型
     * @param keyword 关键字
     */
    @Override
    public void queryFTKeyword(String type,String keyword) {
        getView().showSubmitLoading();
        WebServiceProtocol webServiceProtocol = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        // Type and Keyword go through the JSON entity path of RequestWrapper and
        // WebServiceWrapper, unlike the ftid request, although the body is still labelled
        // url-encoded.
        requestWrapper.addJsonEntity("Type", type);
        requestWrapper.addJsonEntity("Keyword", keyword);
        webServiceProtocol.GetFTIDByKeyword(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper.getRequestJsonBody(requestWrapper.getRequestJsonEntities()))).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (getView() == null) {
                        return;
                    }
                    getView().showContent();
                    ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                    if (responseEntity.getStatus().equals("S")) {
                        // Here the results are parsed as an array of ComprehensiveBillEntity
                        // rather than as an object, so the list goes straight to the view.
                        List<ComprehensiveBillEntity> list = GsonUtil.parseJsonArrayWithGson(responseEntity.getResults(), ComprehensiveBillEntity.class);
                        getView().requestKeywordSuccess(list);
                    } else {
                        getView().requestKeywordFail(responseEntity.getErrorMsg());
                    }
                }catch (Exception e){
                    // showContent has already run before anything here can throw, so only the fail
                    // message is sent.
                    e.printStackTrace();
                    if (getView() != null) {
                        getView().requestKeywordFail(e.getMessage());
                    }
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getView() == null) {
                    return;
                }
                // As in loadFTComprehens, network failures go to showError rather than to the
                // keyword fail method.
                getView().showError(t.getMessage());
            }
        });
    }

}
