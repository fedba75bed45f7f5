/*
 * Fetches turnover summary rows and the site list from a web service for the summary view. Both
 * methods build a form-urlencoded request body, enqueue the call, and on return unwrap a
 * ResponseEntity whose status "S" marks success. The results are parsed into entity lists with
 * GsonUtil and handed to the view. Read or parse exceptions and transport failures end in the
 * view's net-error message when a view is still attached. The success and status branches reach
 * the view through getView() directly.
 */
package com.renvanix.warehous.modules.program.modules.application.turnover.summary;

import com.renvanix.warehous.R;
import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.ResponseEntity;
import com.renvanix.warehous.modules.program.entity.SiteEntity;
import com.renvanix.warehous.modules.program.entity.TurnOverSummaryEntity;
import com.renvanix.warehous.utils.GsonUtil;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TurnOverSummaryPresenter extends BasePresenter<TurnOverSummaryContract.View> implements TurnOverSummaryContract.Presenter{
    @Inject
    public TurnOverSummaryPresenter(){

    }

    @Override
    public void loadData(String type, String beginDate, String endDate, String bst, String lendSite) {
        // Each call builds a new service proxy from the RetrofitWrapper singleton.
        WebServiceProtocol service = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper wrapper = new RequestWrapper();
        // The five filter values go in as named JSON entries, and
        // WebServiceWrapper.getRequestJsonBody turns the collected entries into the body text.
        wrapper.addJsonEntity("Type",type);
        wrapper.addJsonEntity("BeginDate",beginDate);
        wrapper.addJsonEntity("EndDate",endDate);
        wrapper.addJsonEntity("Bst",bst);
        wrapper.addJsonEntity("LendSite",lendSite);
        MediaType mediaType = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");
        RequestBody body = RequestBody.create(mediaType, WebServiceWrapper.getRequestJsonBody(wrapper.getRequestJsonEntities()));
        // enqueue runs the request asynchronously and reports to the callback, so loadData returns
        // before any data arrives.
        Call<ResponseBody> call = service.GetTurnoverReportTotalPC(body);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    ResponseBody body = response.body();
                    // body.string() reads the whole payload. A null body throws here and lands in
                    // the catch, which reports it as a network error.
                    ResponseEntity entity = WebServiceWrapper.getResponseEntity(body.string());
                    // Only status "S" counts as success. For the summary, any other status shows
                    // the empty state rather than the server's message, unlike loadSite.
                    if ("S".equals(entity.getStatus())) {
                        List<TurnOverSummaryEntity> list=GsonUtil.parseJsonArrayWithGson(entity.getResults(), TurnOverSummaryEntity.class);
                        getView().showData(list);
                        getView().showContent();
                    } else {
                        getView().showLoadEmpty();
                    }
                } catch (Exception e) {
                    // Read and parse errors show the same generic network-error text that
                    // onFailure uses.
                    e.printStackTrace();
                    if (getView() != null){
                        getView().showError(getView().getContext().getString(R.string.net_error));
                    }
                }
            }

            // onFailure covers requests that got no response at all, such as a lost connection, as
            // opposed to a response with a non-success status.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getView() != null){
                    getView().showError(getView().getContext().getString(R.string.net_error));
                }
            }
        });

    }

    @Override
    public void loadSite() {
        WebServiceProtocol service = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        MediaType mediaType = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");
        // The site list takes no parameters, so the body wraps an empty string through
        // getRequestBody instead of the JSON entity builder.
        RequestBody body = RequestBody.create(mediaType, WebServiceWrapper.getRequestBody(""));
        Call<ResponseBody> call = service.GetSiteList(body);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    ResponseBody body = response.body();
                    ResponseEntity entity = WebServiceWrapper.getResponseEntity(body.string());
                    if ("S".equals(entity.getStatus())) {
                        List<SiteEntity> siteEntityList = GsonUtil.parseJsonArrayWithGson(entity.getResults(), SiteEntity.class);
                        getView().showSiteData(siteEntityList);
                    } else {
                        // A non-success status shows the server's own error text from the response
                        // entity.
                        getView().showError(entity.getErrorMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (getView() != null){
                        getView().showError(getView().getContext().getString(R.string.net_error));
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getView() != null){
                    getView().showError(getView().getContext().getString(R.string.net_error));
                }
            }
        });
    }
}
