/*
 * Fetches transfer-stock records for the view. loadStock sends a form-encoded request that holds
 * the two dates, the type, and the current user's site and name. The call runs asynchronously. On
 * a reply, a status of "S" passes the parsed list of TransferEntity to requestStockSuccess, and
 * any other status passes the server's error message to requestStockFail. Parsing errors also go
 * to requestStockFail, while transport failures go to showError.
 */
package com.renvanix.warehous.modules.program.modules.application.transfer.stock;

import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.ResponseEntity;
import com.renvanix.warehous.modules.program.entity.TransferEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.utils.GsonUtil;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransferStockPresenter extends BasePresenter<TransferStockContract.View> implements TransferStockContract.Presenter {

    /**
     * Dagger builds the presenter through this no-argument constructor, using
     * TransferStockPresenter_Factory.
     */
    @Inject
    public TransferStockPresenter() {

    }

    @Override
    public void loadStock(String date1, String date2, String type) {
        WebServiceProtocol wsp = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addEntity("date1", date1);
        requestWrapper.addEntity("date2", date2);
        // Site and user come from the logged-in user in UserHelpers; if getUser returns null, this
        // throws before any request is sent.
        requestWrapper.addEntity("site", UserHelpers.getInstance().getUser().getLogSite());
        requestWrapper.addEntity("type", type);
        requestWrapper.addEntity("user", UserHelpers.getInstance().getUser().getUserName());

        // WebServiceWrapper.getRequestBody encodes the collected entities into the form body, sent
        // as UTF-8 x-www-form-urlencoded.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper.getRequestBody(requestWrapper.getRequestEntities()));
        wsp.GetTranStock(requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Content is shown before parsing, so the loading state ends on success and on
                    // failure alike.
                    getView().showContent();
                    // A null body or an unreadable body throws, and the catch below turns that
                    // into requestStockFail.
                    ResponseEntity resp = WebServiceWrapper.getResponseEntity(response.body().string());
                    if (resp.getStatus().equals("S")) {
                        List<TransferEntity> list = GsonUtil.parseJsonArrayWithGson(resp.getResults(), TransferEntity.class);
                        getView().requestStockSuccess(list);
                    } else {
                        getView().requestStockFail(resp.getErrorMsg());
                    }
                } catch (Exception e) {
                    // The exception's message becomes the failure text, and it is reported only
                    // while a view is still attached.
                    e.printStackTrace();
                    if (getView() != null) {
                        getView().requestStockFail(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                // Network failure uses showError, unlike server-side errors, which use
                // requestStockFail.
                if (getView() != null) {
                    getView().showError(throwable.getMessage());
                }
            }
        });
    }
}
