/*
 * Fetches bills for the batch printer from the web service and delivers them to the attached view.
 * loadBillData sends the filter and paging values as JSON entries. On a success status it parses
 * the page's list into BillEntity objects and chooses refreshData or loadData by refreshType.
 * loadBillDetails sends one ftid, splits the returned FT object into a detail entity and its
 * entries, and hands both to showBillDetails. Both requests are enqueued, so their results arrive
 * later in callbacks, and each callback first checks that a view is still attached.
 */
package com.renvanix.warehous.modules.program.modules.application.batchprinter;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.BillDetialEntity;
import com.renvanix.warehous.modules.program.entity.BillEntity;
import com.renvanix.warehous.modules.program.entity.ComprehensiveEntity;
import com.renvanix.warehous.modules.program.entity.ResponseEntity;
import com.renvanix.warehous.modules.program.entity.ResponsePageEntity;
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

public class BatchPrinterPresenter extends BasePresenter<BatchPrinterContract.View> implements BatchPrinterContract.Presenter {

    @Inject
    public BatchPrinterPresenter() {
    }


    /**
     * 按条件查询货物列表（分页）
     /// <param name="bst">仓库为这批量打印</param>
     /// <param name="est">终点（卸货部）</param>
     /// <param name="user">账号</param>
     /// <param name="keyword">查询关键字</param>
     /// <param name="pageindex">页码</param>
     /// <param name="pagesize">每页显示条数</param>
     */
    @Override
    public void loadBillData(String beginDate, String endDate, String bst, String est, String user, int pageIndex, int pageSize, String keyword, final int refreshType) {
        WebServiceProtocol loginService = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addJsonEntity("begindate", beginDate);
        requestWrapper.addJsonEntity("enddate", endDate);
        requestWrapper.addJsonEntity("est", est);
        requestWrapper.addJsonEntity("bst", bst);
        // Numbers are sent as strings, so page 3 with 20 rows becomes "3" and "20".
        requestWrapper.addJsonEntity("pageindex", pageIndex + "");
        requestWrapper.addJsonEntity("pagesize", pageSize + "");
        requestWrapper.addJsonEntity("user", user);
        requestWrapper.addJsonEntity("keyword", keyword);
        Call<ResponseBody> operatorLogin = loginService.GetFTListByUserV2_Page(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper.getRequestJsonBody(requestWrapper.getRequestJsonEntities())));
        operatorLogin.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A null body or a detached view ends the callback silently, and the view then
                    // receives neither data nor an error.
                    if(response.body()==null ||  getView()==null){
                        return;
                    }
                    // The content state is restored before parsing, so it is already shown even if
                    // parsing fails afterwards.
                    getView().showContent();
                    ResponseEntity responseResult = WebServiceWrapper.getResponseEntity(response.body().string());
                    // Only the status "S" counts as success. Any other status, null included,
                    // passes the server's error message to loadBillFaild.
                    if ("S".equals(responseResult.getStatus())) {
                        ResponsePageEntity responsePageEntity = GsonUtil.parseJsonWithGson(responseResult.getResults(), ResponsePageEntity.class);
                        List<BillEntity> pageEntities = GsonUtil.parseJsonArrayWithGson(responsePageEntity.getLst(), BillEntity.class);
                        // A refreshType of 1 replaces the list through refreshData. A value of 0,
                        // 2 or any other number appends through loadData.
                        if (refreshType == 1) {
                            getView().refreshData(pageEntities);
                        } else {
                            getView().loadData(pageEntities);
                        }
                        return;
                    } else {
                        getView().loadBillFaild(responseResult.getErrorMsg());
                    }
                } catch (Exception e) {
                    // Parse errors are printed and reported to the view as a load failure.
                    e.printStackTrace();
                    getView().loadBillFaild(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport failures go to showError rather than loadBillFaild, so the view
                // receives the two kinds of failure through different methods.
                if(getView()!=null){
                    getView().showError(t.getMessage());
                }
            }
        });
    }

    @Override
    public void loadBillDetails(String ftId) {
        final WebServiceProtocol loginService = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        final RequestWrapper requestWrapper = new RequestWrapper();
        // Unlike the list query, this request uses the plain entity list and getRequestBody in
        // place of the JSON variants.
        requestWrapper.addEntity("ftid", ftId);
        Call<ResponseBody> operatorLogin = loginService.GetFTDetail(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper.getRequestBody(requestWrapper.getRequestEntities())));
        operatorLogin.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Here the view check comes first. showContent runs even when the body is null,
                // and in that case nothing else is reported.
                if(getView()==null){
                    return;
                }
                getView().showContent();
                if (response.body() != null) {
                    try {
                        ResponseEntity responseResult = WebServiceWrapper.getResponseEntity(response.body().string());
                        if ("S".equals(responseResult.getStatus())) {
                            //处理返回数据
                            JsonObject results = GsonUtil.toJsonObject(GsonUtil.toJsonContent(responseResult.getResults()));
                            // get returns the FT object held inside results and not a copy, so
                            // removing IsBack below also removes it from results before the next
                            // parse. A missing FT leads to a null or cast failure, which the outer
                            // handler catches and reports through showError.
                            JsonObject ftJson = (JsonObject) results.get("FT");
                            String isBack = ftJson.get("IsBack").getAsString();
                            // IsBack is read as a string and taken out of the JSON. After parsing,
                            // it is put back on the detail entity through setIsBackStr.
                            ftJson.remove("IsBack");

                            // The whole result is parsed here only to obtain the FTEntry list that
                            // is passed to the view.
                            ComprehensiveEntity entity = GsonUtil.parseJsonWithGson(results.toString(), ComprehensiveEntity.class);

                            BillDetialEntity detialEntity = GsonUtil.parseJsonWithGson(GsonUtil.toJsonContent(ftJson), BillDetialEntity.class);
                            detialEntity.setIsBackStr(isBack);

                            // A null or empty pay code URL is left as it is. Otherwise its percent
                            // escapes are decoded, so "%2F" becomes "/".
                            if (!TextUtils.isEmpty(detialEntity.getEstPayCodeUrl())) {
                                try {
                                    // A malformed escape throws IllegalArgumentException. That
                                    // exception is caught by the outer handler, so the details are
                                    // not shown.
                                    String codeUrl = URLDecoder.decode(detialEntity.getEstPayCodeUrl(), "utf-8");
                                    detialEntity.setEstPayCodeUrl(codeUrl);
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                            }

                            getView().showBillDetails(detialEntity, entity.getFTEntry());
                        } else {
                            // A non-success status switches the view to its empty state and then
                            // shows the server's error message.
                            getView().showLoadEmpty();
                            getView().showError(responseResult.getErrorMsg());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Unlike loadBillData, a parse failure in this method goes to showError.
                        getView().showError(e.getMessage());
                    }
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if(getView()!=null){
                    getView().showError(t.getMessage());
                }
            }
        });
    }
}
