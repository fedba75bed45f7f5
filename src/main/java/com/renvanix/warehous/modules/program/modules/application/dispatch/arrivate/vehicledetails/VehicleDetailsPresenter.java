/*
 * Loads a vehicle's entry list from the web service and passes the outcome to the attached view.
 * loadEntryList wraps vid in a form-encoded body and enqueues the call asynchronously. The
 * response body is read into a ResponseEntity: status "S" parses the results into the list, and
 * any other status reports the error message. Transport errors and parse exceptions both go to
 * showError.
 */
package com.renvanix.warehous.modules.program.modules.application.dispatch.arrivate.vehicledetails;

import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.ResponseEntity;
import com.renvanix.warehous.modules.program.entity.VehicleDetailsEntity;
import com.renvanix.warehous.utils.GsonUtil;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VehicleDetailsPresenter extends BasePresenter<VehicleDetailsContract.View> implements VehicleDetailsContract.Presenter {

    @Inject
    public VehicleDetailsPresenter(){

    }

    @Override
    public void loadEntryList(String vid) {
        WebServiceProtocol service = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);

        RequestWrapper requestWrapper = new RequestWrapper();
        // The vehicle id is sent under the key "vid" in the request entities.
        requestWrapper.addEntity("vid",vid);

        MediaType mediaType = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");
        RequestBody requestBody = RequestBody.create(mediaType, WebServiceWrapper.getRequestBody(requestWrapper.getRequestEntities()));

        Call<ResponseBody> loadMsg = service.GetVStartEntryList(requestBody);

        // enqueue returns at once; on Android, Retrofit runs these callbacks on the main thread,
        // so they may touch the view directly.
        loadMsg.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The view may have been detached while the request was running, so the callback
                // returns without doing anything.
                if (getView() == null) return;

                // The loading state is cleared before parsing, so it is also cleared when the body
                // is null or parsing fails.
                getView().showContent();

                if(response.body()!=null){
                    String result= null;
                    try {
                        // ResponseBody.string() reads the stream once, so the result is kept in a
                        // local variable for parsing.
                        result = response.body().string();
                        ResponseEntity responseEntity= WebServiceWrapper.getResponseEntity(result);
                        if(responseEntity.getStatus().equals("S")){
                            List<VehicleDetailsEntity> DetailsEntities = GsonUtil.parseJsonArrayWithGson(responseEntity.getResults(), VehicleDetailsEntity.class);
                            getView().loadListSuccess(DetailsEntities);
                        }else{
                            // The activity's loadFail also clears both lists and shows the empty
                            // state, so the screen drops the previous entries.
                            getView().showLoadEmpty();
                            getView().loadFail(responseEntity.getErrorMsg());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        getView().showError(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getView() == null) return;

                getView().showError(t.getMessage());
            }
        });
    }
}
