/*
 * Drives the driver order details screen by sending two asynchronous web requests and passing the
 * results to whichever view is attached. loadEntryList posts the order as a form entity, parses a
 * successful reply's results into a list of VehicleDetailsEntity and hands it to the view.
 * examineBill posts the current user's name, site and the given numbers as JSON entities, then
 * reports submit success or failure. Both treat the reply status "S" as success. Failures that
 * produce no response go to showError.
 */
package com.renvanix.warehous.modules.program.modules.application.orderdriver.details;

import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.ResponseEntity;
import com.renvanix.warehous.modules.program.entity.VehicleDetailsEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.utils.GsonUtil;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DriverOrderDetailsPresenter extends BasePresenter<DriverOrderDetailsContract.View>
        implements DriverOrderDetailsContract.Presenter {

    /**
     * Takes no dependencies, so Dagger can build it directly; the view comes from BasePresenter
     * through getView().
     */
    @Inject
    public DriverOrderDetailsPresenter() {
    }

    @Override
    public void loadEntryList(String order) {
        // Each call creates a service from the shared RetrofitWrapper instance instead of keeping
        // one in a field.
        WebServiceProtocol protocol = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);

        RequestWrapper wrapper = new RequestWrapper();
        // The order value is sent under the key "vid" and form-encoded by
        // WebServiceWrapper.getRequestBody.
        wrapper.addEntity("vid", order);

        Call<ResponseBody> call = protocol.GetVStartEntryList(RequestBody.create(MediaType.parse(
                "application/x-www-form-urlencoded; charset=utf-8"),
                WebServiceWrapper.getRequestBody(wrapper.getRequestEntities())));
        // The request runs asynchronously, so the callback may arrive after the view has detached;
        // the null check below stops it from touching a missing view.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (getView() == null) {
                    return;
                }
                // The loading state clears before the body is checked; a null body is reported as
                // a list failure.
                getView().showContent();
                if (response.body() != null) {
                    try {
                        ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                        // Only the status "S" counts as success; any other status shows the empty
                        // state and then passes the server's error message to loadListFail.
                        if (responseEntity.getStatus().equals("S")) {
                            // The results are parsed as a JSON array, so an array of two objects
                            // yields a list of two VehicleDetailsEntity items.
                            List<VehicleDetailsEntity> orders = GsonUtil.parseJsonArrayWithGson(responseEntity.getResults(), VehicleDetailsEntity.class);
                            getView().loadListSuccess(orders);
                        } else {
                            getView().showLoadEmpty();
                            getView().loadListFail(responseEntity.getErrorMsg());
                        }
                    } catch (IOException e) {
                        // Reading the body as a string can throw IOException; its message is
                        // reported as a list failure.
                        e.printStackTrace();
                        getView().loadListFail(e.getMessage());
                    }
                } else {
                    getView().loadListFail(response.message());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getView() != null) {
                    // This path runs when no HTTP response arrived, so it uses showError instead
                    // of loadListFail.
                    getView().showError(t.getMessage());
                }
            }
        });
    }

    @Override
    public void examineBill(String[] numbers) {
        // The submit loading state is shown before the request is built and is cleared by
        // showContent when a response arrives.
        getView().showSubmitLoading();
        WebServiceProtocol protocol = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);

        RequestWrapper wrapper = new RequestWrapper();
        // The user name and site come from the logged-in user and are added as JSON entities, not
        // as form entities.
        wrapper.addJsonEntity("UserName", UserHelpers.getInstance().getUser().getUserName());
        wrapper.addJsonEntity("Site", UserHelpers.getInstance().getUser().getLogSite());

        try {
            // The string array becomes a JSON array, so {"A1","B2"} becomes ["A1","B2"]; if this
            // throws, FTIDS is left out and the request is still sent.
            JSONArray array = new JSONArray(numbers);
            wrapper.addJsonEntity("FTIDS", array);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON entities are serialised by getRequestJsonBody but sent with a form-urlencoded
        // content type.
        Call<ResponseBody> call = protocol.CheckFT_APP(RequestBody.create(MediaType.parse(
                "application/x-www-form-urlencoded; charset=utf-8"),
                WebServiceWrapper.getRequestJsonBody(wrapper.getRequestJsonEntities())));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Any exception while reading or parsing the body is caught, printed and reported
                // to the view as a submit failure.
                try {
                    getView().showContent();
                    ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                    // Success calls submitSuccess; any other status passes the server's error
                    // message to submitFail.
                    if (responseEntity.getStatus().equals("S")) {
                        getView().submitSuccess();
                    } else {
                        getView().submitFail(responseEntity.getErrorMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (getView() != null) {
                        getView().submitFail(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getView() != null) {
                    getView().showError(t.getMessage());
                }
            }
        });
    }
}
