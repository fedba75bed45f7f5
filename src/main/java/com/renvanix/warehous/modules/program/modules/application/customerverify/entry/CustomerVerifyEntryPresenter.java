/*
 * Fetches the detail entries of a customer-verify report and hands them to the attached view.
 * loadData packs six filters, including the customer name, into a form-encoded body and sends it
 * asynchronously through the web-service protocol's entry call. The callback parses the response
 * envelope. A status of "S" becomes CustomerVerifyEntryEntity rows for showData, then showContent.
 * Other statuses show the empty state, and exceptions or transport failures show the network-error
 * string.
 */
package com.renvanix.warehous.modules.program.modules.application.customerverify.entry;

import com.renvanix.warehous.R;
import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.CustomerVerifyEntryEntity;
import com.renvanix.warehous.modules.program.entity.ResponseEntity;
import com.renvanix.warehous.utils.GsonUtil;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomerVerifyEntryPresenter extends BasePresenter<CustomerVerifyEntryContract.View>
        implements CustomerVerifyEntryContract.Presenter {

    @Inject
    public CustomerVerifyEntryPresenter() {
    }


    @Override
    public void loadData(String custType, String beginDate, String endDate, String site, String payment, String custName) {
        WebServiceProtocol protocol = RetrofitWrapper.getInstance()
                .createWebService(WebServiceProtocol.class);
        // The request carries these key names (custtype, date1, date2, site, payment, custname),
        // not the Java parameter names, so changing a key changes what the call sends.
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addEntity("custtype",custType);
        requestWrapper.addEntity("date1",beginDate);
        requestWrapper.addEntity("date2",endDate);
        requestWrapper.addEntity("site",site);
        requestWrapper.addEntity("payment",payment);
        requestWrapper.addEntity("custname",custName);
        Call<ResponseBody> call = protocol.GetCustDZReportTotalEntry(RequestBody.create(MediaType.parse
                ("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper
                .getRequestBody(requestWrapper.getRequestEntities())));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Retrofit returns a null body for an unsuccessful reply. The resulting
                    // exception is caught below and shown as the network error, the same as
                    // malformed JSON.
                    ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                    if ("S".equals(responseEntity.getStatus())) {
                        List<CustomerVerifyEntryEntity> dataList = GsonUtil.parseJsonArrayWithGson(responseEntity.getResults(), CustomerVerifyEntryEntity.class);
                        getView().showData(dataList);
                        getView().showContent();
                    } else {
                        getView().showLoadEmpty();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (getView() != null)
                        getView().showError(getView().getContext().getString(R.string.net_error));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // onFailure covers transport errors such as a lost connection, and it shows the
                // same network-error string that the parse-failure path uses.
                getView().showError(getView().getContext().getString(R.string.net_error));
            }
        });
    }
}
