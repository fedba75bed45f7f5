/*
 * Loads the account list: it shows the loading state, posts a form-encoded request to
 * GetAccountDataList through Retrofit, and waits for the asynchronous callback. When the status is
 * "S", the results JSON array is parsed into ExpenseEntity objects and given to the view, then the
 * content state is shown. Any other status shows the empty state, and an exception or a failed
 * call shows the network error text.
 */
package com.renvanix.warehous.modules.program.widget.expensepanel;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.ExpenseEntity;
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

public class ExpensePresenter extends BasePresenter<ExpenseContract.View> implements ExpenseContract.Presenter {
    @Inject
    public ExpensePresenter() {
    }

    @Override
    public void loadData() {
        // Needs an attached view; ExpensePanel calls this from init, after attachView.
        getView().showLoading();
        String content = "";
        Call<ResponseBody> call = RetrofitWrapper.getInstance()
                .createWebService(WebServiceProtocol.class).GetAccountDataList(RequestBody.create(
                        MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                        WebServiceWrapper.getRequestBody(content)));
        // enqueue returns at once, and the callbacks arrive later, possibly after the view has
        // gone.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Any exception here, including one from an empty body, is printed and then
                    // the error state is shown if the view is still attached.
                    ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                    // Only "S" counts as success; showData must run before showContent so the
                    // columns exist when content is shown.
                    if ("S".equals(responseEntity.getStatus())) {
                        List<ExpenseEntity> list = GsonUtil.parseJsonArrayWithGson(responseEntity.getResults(), ExpenseEntity.class);
                        getView().showData(list);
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
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                // The view may have been detached while the request was in flight, so nothing is
                // shown then.
                if (getView() == null)
                    return;
                getView().showError(getView().getContext().getString(R.string.net_error));
            }
        });

    }
}
