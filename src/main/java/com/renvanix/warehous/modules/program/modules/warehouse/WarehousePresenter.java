/*
 * Presenter for the warehouse summary screen. loadComprehensive posts a JSON request, made of a
 * head and a date-range body, through the warehouse Retrofit service. Its asynchronous callback
 * turns the reply into in and out counts for the view. loadMode reads a JSON list from a bundled
 * asset and hands it to the view. Both methods do nothing when no view is attached, and the
 * callback checks again because the view may detach while the request is running.
 */
package com.renvanix.warehous.modules.program.modules.warehouse;

import com.selnorel.smart.sdk.api.ApiWrapper;
import com.selnorel.smart.sdk.entity.ResponseSpecailEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.ApiProtocol;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.entity.WareHouseModeEntity;
import com.renvanix.warehous.modules.program.entity.WarehouseBillBoardEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.utils.GsonUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WarehousePresenter extends BasePresenter<WarehouseContract.View> implements WarehouseContract.Presenter {
    @Inject
    public WarehousePresenter() {
    }

    @Override
    public void loadComprehensive(String startDate, String endDate, String foreignId) {
        if(getView()==null){
            return;
        }
        getView().showSubmitLoading();
        ApiProtocol apiProtocol = RetrofitWrapper.getInstance()
                .createWarehouse(ApiProtocol.class);
        JSONObject requestParams = new JSONObject();
        try {
            // This needs a logged-in user from UserHelpers, since the company ID goes in the head
            // and the partner ID in the body. A JSONException from any put is only logged, so the
            // request below is still sent with whatever fields were set before it.
            requestParams.put("head", ApiWrapper.getHeader(UserHelpers.getInstance().getUser().getCompanyId(), "1001", "300101", "YOUR_APP_KEY", "示例应用Android端"));
            JSONObject body = new JSONObject();
            body.put("StartDate", startDate);//开始时间
            body.put("EndDate", endDate);//结束时间
            body.put("ForeignID",foreignId);//外码
            body.put("PartnerID", UserHelpers.getInstance().getUser().getWareHouseUserEntity().getPartnerID());//合作方ID
            requestParams.put("body", body);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // enqueue sends the call off the calling thread and later delivers onResponse or
        // onFailure. On Android, Retrofit posts these callbacks to the main thread.
        apiProtocol.BillBoard(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestParams.toString())).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // The view may have been detached while the request was in flight.
                    if(getView()==null){
                        return;
                    }
                    // A null body or a reply that cannot be parsed throws here and is handled by
                    // the catch below as a network error.
                    ResponseSpecailEntity responseSpecailEntity = ApiWrapper.getResponseSpecialEntity(response.body().string());
                    // Status 0 is the only success case; any other status shows the server message
                    // instead.
                    if (responseSpecailEntity.getStatus() == 0) {
                        //空文本处理
                        if (responseSpecailEntity.getData() != null) {
                            // The data is turned back into JSON and parsed into the bill-board
                            // entity, whose in and out counts go to the view.
                            WarehouseBillBoardEntity warehouseBillBoardEntity = GsonUtil.parseJsonWithGson(GsonUtil.toJsonContent(responseSpecailEntity.getData()), WarehouseBillBoardEntity.class);
                            getView().showComprehensive(warehouseBillBoardEntity.getICount(),warehouseBillBoardEntity.getOCount());
                        } else {
                            // Success with no data still shows zero counts (0 in, 0 out) together
                            // with the empty state.
                            getView().showLoadEmpty();
                            getView().showComprehensive(0L,0L);
                        }
                    } else {
                        getView().showError(responseSpecailEntity.getMsg());
                    }
                    // This runs after every branch that does not throw, to leave the loading
                    // state.
                    getView().showContent();
                } catch (Exception e) {
                    e.printStackTrace();
                    if(getView()==null){
                        return;
                    }
                    getView().showError(getView().getContext().getString(R.string.net_error));
                    getView().showContent();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if(getView()==null){
                    return;
                }
                getView().showError(getView().getContext().getString(R.string.net_error));
            }
        });
    }

    @Override
    public void loadMode() {
        if(getView()==null){
            return;
        }
        StringBuilder sb = new StringBuilder();
        try {
            // The asset is read synchronously on the calling thread.
            InputStream open = getView().getContext().getResources().getAssets().open("warehouseModeData");

            InputStreamReader inputStreamReader = new InputStreamReader(open);
            BufferedReader reader = new BufferedReader(inputStreamReader);
            String strLine;
            while ((strLine = reader.readLine()) != null) { //直到读完为止
                // Lines are joined with no separator, which JSON parsing tolerates because line
                // breaks only separate tokens.
                sb.append(strLine);
            }
            reader.close();
            inputStreamReader.close();
            open.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Gson gson = new Gson(); //创建gson对象
        // The TypeToken keeps the generic element type, so Gson builds WareHouseModeEntity objects
        // rather than maps.
        List<WareHouseModeEntity> WareHouseModeEntity = gson.fromJson(sb.toString(), new TypeToken<List<WareHouseModeEntity>>() {
        }.getType());//返回对象数组
        getView().showMode(WareHouseModeEntity);
    }
}
