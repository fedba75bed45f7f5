/*
 * Fetches the detail for one id from the web service and gives the parsed result to the attached
 * view. The id goes into a RequestWrapper, is encoded as a form-urlencoded body and sent
 * asynchronously with Retrofit's enqueue. The callback then reads the response envelope, unwraps
 * its results into a ComprehensiveEntity and passes the FT part to loadSuccess, or sends an error
 * message to loadFail or showError. A view must be attached before loadFTComprehens is called,
 * because its first step uses the view.
 */
package com.renvanix.warehous.modules.program.modules.application.shorts.arrivate.billentry;

import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.ComprehensiveEntity;
import com.renvanix.warehous.modules.program.entity.ResponseEntity;
import com.renvanix.warehous.utils.GsonUtil;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads one freight record by id and passes it to the view; null-view checks are made only on the
 * failure paths.
 */
public class BillEntryPresenter extends BasePresenter<BillEntryContract.View> implements BillEntryContract.Presenter {

    @Inject
    public BillEntryPresenter() {}

    @Override
    public void loadFTComprehens(String fid) {
        // The loading state is shown before the request; once the body has been read, the response
        // path calls showContent.
        getView().showSubmitLoading();

        WebServiceProtocol protocol = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper wrapper = new RequestWrapper();
        wrapper.addEntity("ftid", fid);

        // WebServiceWrapper turns the collected entities into the body string, which is sent as
        // form-urlencoded UTF-8.
        Call<ResponseBody> call = protocol.GetFTDetail(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper.getRequestBody(wrapper.getRequestEntities())));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // If the body is null, string() throws, and the catch below turns that into
                    // showError.
                    final ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                    getView().showContent();
                    // Status "S" marks success; any other status sends the server's error message
                    // to loadFail.
                    if (responseEntity.getStatus().equals("S")) {
                        // The results are turned back into JSON and parsed again as a
                        // ComprehensiveEntity, and only its FT value reaches the view.
                        ComprehensiveEntity Entity
                                = GsonUtil.parseJsonWithGson(GsonUtil.toJsonContent(responseEntity.getResults()), ComprehensiveEntity.class);
                        getView().loadSuccess(Entity.getFT());
                    } else {
                        getView().loadFail(responseEntity.getErrorMsg());
                    }
                } catch (Exception e){
                    e.printStackTrace();
                    if(getView() != null) {
                        getView().showError(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if(getView() != null) {
                    getView().showError(t.getMessage());
                }
            }
        });

    }

}
