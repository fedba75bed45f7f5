/*
 * Fetches and submits short-haul stock records for the add screen over Retrofit, and hands the
 * results to the attached view. loadStockData sends a form body with a date range, a fixed type
 * string and the logged-in user's site. It parses a status-tagged response and, when the status is
 * "S", turns its results into ShortEntity rows for showStockList. submitData sends a JSON-encoded
 * body with the record SID, the same type string and the FTIDS value, then reports pushSuccess or
 * pushFail. Both calls are asynchronous; callbacks reach the view through getView(), so the view
 * must be attached before a call.
 */
package com.renvanix.warehous.modules.program.modules.application.shorts.entry.add;

import com.renvanix.warehous.R;
import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.ResponseEntity;
import com.renvanix.warehous.modules.program.entity.ShortEntity;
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

public class AddShortStockPresenter extends BasePresenter<AddShortStockContract.View> implements AddShortStockContract.Presenter {

    @Inject
    public AddShortStockPresenter() {
    }


    @Override
    public void loadStockData(String date1, String date2) {
        // A new service proxy is built on each call from the shared Retrofit singleton.
        WebServiceProtocol webServiceProtocol = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addEntity("date1", date1);
        requestWrapper.addEntity("date2", date2);
        requestWrapper.addEntity("type", "短途发车");
        // The site comes from the stored user, and getUser() is dereferenced directly, so a user
        // must be logged in before loading.
        requestWrapper.addEntity("site", UserHelpers.getInstance().getUser().getLogSite());

        // WebServiceWrapper encodes the entries, which go out as a form-urlencoded UTF-8 body;
        // enqueue returns at once and the callback runs later.
        webServiceProtocol
                .GetShortArriveStock(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper.getRequestBody(requestWrapper.getRequestEntities())))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // With no response body the view gets the network error message.
                        if (response.body() != null) {
                            try {
                                // The view leaves its loading state before parsing, so it shows
                                // content even when the status later turns out to be a failure.
                                getView().showContent();
                                ResponseEntity resultModel = WebServiceWrapper.getResponseEntity(response.body().string());
                                // Only the exact status "S" counts as success; with the constant
                                // first, a null status falls to the failure branch instead of
                                // throwing.
                                if ("S".equals(resultModel.getStatus())) {
                                    // Results are parsed as a JSON array of ShortEntity; a
                                    // malformed array throws into the catch below.
                                    List<ShortEntity> listData = GsonUtil.parseJsonArrayWithGson(resultModel.getResults(), ShortEntity.class);
                                    getView().showStockList(listData);
                                } else {
                                    AddShortStockPresenter.this.getView().showStockListFail(resultModel.getErrorMsg());
                                }

                            } catch (Exception e) {
                                // Parse or view errors are printed and reported as a failure.
                                e.printStackTrace();
                                if (AddShortStockPresenter.this.getView() != null) {
                                    AddShortStockPresenter.this.getView().showStockListFail(AddShortStockPresenter.this.getView().getContext().getString(R.string.net_error));
                                }
                            }
                        } else if (AddShortStockPresenter.this.getView() != null) {
                            AddShortStockPresenter.this.getView().showError(AddShortStockPresenter.this.getView().getContext().getString(R.string.net_error));
                        }
                    }

                    // Transport failures such as no connection or a timeout show the generic
                    // net_error text, not the throwable's message.
                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        if (AddShortStockPresenter.this.getView() != null) {
                            AddShortStockPresenter.this.getView().showError(AddShortStockPresenter.this.getView().getContext().getString(R.string.net_error));
                        }
                    }
                });
    }

    @Override
    public void submitData(String SID, String FTIDS) {
        WebServiceProtocol webServiceProtocol = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        // addJsonEntity collects entries for getRequestJsonBody, unlike the plain addEntity used
        // when loading.
        requestWrapper.addJsonEntity("SID", SID);
        requestWrapper.addJsonEntity("SType", "短途发车");
        // FTIDS is passed through as given; this presenter does not split or check it.
        requestWrapper.addJsonEntity("FTIDS", FTIDS);
        webServiceProtocol
                .SubmitShortArriveEntry(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper.getRequestJsonBody(requestWrapper.getRequestJsonEntities()))).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    getView().showContent();
                    ResponseEntity resultModel = WebServiceWrapper.getResponseEntity(response.body().string());
                    // Here the status is compared as getStatus().equals, so a null status throws
                    // and is reported through the catch as net_error.
                    if (resultModel.getStatus().equals("S")) {
                        AddShortStockPresenter.this.getView().pushSuccess("提交成功");
                    } else {
                        AddShortStockPresenter.this.getView().pushFail(resultModel.getErrorMsg());
                    }
                } catch (Exception e) {
                    // A missing body or a parse error ends here and is shown through pushFail with
                    // the net_error text.
                    e.printStackTrace();
                    if (AddShortStockPresenter.this.getView() != null) {
                        AddShortStockPresenter.this.getView().pushFail(AddShortStockPresenter.this.getView().getContext().getString(R.string.net_error));
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (AddShortStockPresenter.this.getView() != null) {
                    // Unlike loadStockData, this failure shows the throwable's own message rather
                    // than net_error.
                    AddShortStockPresenter.this.getView().showError(t.getMessage());
                }
            }
        });
    }
}
