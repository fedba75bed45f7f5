/*
 * Loads the bill list for the receipt-stock screen and submits an action on one bill, reporting
 * each result to the attached view. Both methods fill a RequestWrapper with key/value entries and
 * turn them into a body string with WebServiceWrapper. They post that body as form-urlencoded data
 * through a service that RetrofitWrapper creates, then handle the reply in an asynchronous
 * callback. A reply counts as a success only when its parsed status equals "S". The view comes
 * from BasePresenter and may be detached, and most branches check for that before calling it.
 */
package com.renvanix.warehous.modules.program.modules.application.receiptmanagement.receipt.stock;

import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.BillEntity;
import com.renvanix.warehous.modules.program.entity.ResponseEntity;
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

public class ReceiptStockPresenter extends BasePresenter<ReceiptStockContract.View>
        implements ReceiptStockContract.Presenter {

    /**
     * The empty constructor is marked for injection. ReceiptStockPresenter_Factory calls it
     * directly.
     */
    @Inject
    public ReceiptStockPresenter() {

    }

    /**
     * The dates, site and type are sent as given, and DateType is always the same fixed value. The
     * view receives loadSuccess, loadFail or showError.
     */
    @Override
    public void getStockData(String beginDate, String endDate, String site, String type) {
        // A service proxy is created from the shared RetrofitWrapper instance on every call.
        WebServiceProtocol webServiceProtocol = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);

        RequestWrapper wrapper = new RequestWrapper();
        wrapper.addJsonEntity("DateType", "开单时间");
        wrapper.addJsonEntity("HDType", type);
        wrapper.addJsonEntity("BeginDate", beginDate);
        wrapper.addJsonEntity("EndDate", endDate);
        wrapper.addJsonEntity("Site", site);

        String body = WebServiceWrapper.getRequestJsonBody(wrapper.getRequestJsonEntities());
        // enqueue returns at once, so this method ends before any reply arrives. The result
        // reaches the view only through the callback below.
        webServiceProtocol.HDGetStock(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), body))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // A null body is reported to an attached view through showError.
                        if (response.body() == null) {
                            if (getView() != null) {
                                getView().showError(response.message());
                            }
                            return;
                        }
                        try {
                            // showContent runs before parsing, so the content state is shown even
                            // when the status is not "S" or parsing throws.
                            getView().showContent();
                            ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                            // Status "S" means success. Any other status goes to loadFail with the
                            // server's message. Parse or I/O exceptions go to loadFail when a
                            // view is attached.
                            if (responseEntity.getStatus().equals("S")) {
                                // Results is parsed as a JSON array of BillEntity and passed to
                                // the view as a list.
                                List<BillEntity> list = GsonUtil.parseJsonArrayWithGson(responseEntity.getResults(), BillEntity.class);
                                getView().loadSuccess(list);
                            } else {
                                getView().loadFail(responseEntity.getErrorMsg());
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            if (getView() != null) {
                                getView().loadFail(e.toString());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // A transport failure with no HTTP reply is shown through showError rather
                        // than loadFail, unlike a failed status.
                        if (getView() != null) {
                            getView().showError(t.getMessage());
                        }
                    }
                });
    }

    /**
     * Sends an action on one bill, with billCode sent as FTID. UserName and Site come from the
     * logged-in user held by UserHelpers, not from the arguments. The view receives submitSuccess
     * or submitFail.
     */
    @Override
    public void submitHdData(String billCode, String man, String remark, String signType, String type) {
        WebServiceProtocol webServiceProtocol = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper wrapper = new RequestWrapper();
        wrapper.addJsonEntity("UserName", UserHelpers.getInstance().getUser().getUserName());
        wrapper.addJsonEntity("Site", UserHelpers.getInstance().getUser().getLogSite());
        wrapper.addJsonEntity("HDType", type);
        wrapper.addJsonEntity("FTID", billCode);
        wrapper.addJsonEntity("SignType", signType);
        wrapper.addJsonEntity("Man", man);
        wrapper.addJsonEntity("Remark", remark);

        String body = WebServiceWrapper.getRequestJsonBody(wrapper.getRequestJsonEntities());
        webServiceProtocol.HDAction(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), body))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // An empty body is reported as submitFail with the HTTP status message, so
                        // the submit flow always ends in one of its two callbacks.
                        if (response.body() == null) {
                            if (getView() != null) {
                                getView().submitFail(response.message());
                            }
                            return;
                        }
                        try {
                            ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                            // As in getStockData, only status "S" counts as success. Any other
                            // status sends the server's error message to submitFail.
                            if (responseEntity.getStatus().equals("S")) {
                                getView().submitSuccess();
                            } else {
                                getView().submitFail(responseEntity.getErrorMsg());
                            }

                        } catch (Exception e) {
                            // Parse or I/O errors become submitFail with the exception text when a
                            // view is attached.
                            e.printStackTrace();
                            if (getView() != null) {
                                getView().submitFail(e.toString());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // A transport failure reaches the view twice, through showError and
                        // through submitFail, with the same message.
                        if (getView() != null) {
                            getView().showError(t.getMessage());
                            getView().submitFail(t.getMessage());
                        }
                    }
                });
    }


}
