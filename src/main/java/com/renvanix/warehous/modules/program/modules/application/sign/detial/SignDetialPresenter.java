/*
 * Fetches a bill's details and payment statuses from the web service, turns the JSON results into
 * entities for the sign-detail view, and builds a payment request body. Both loads enqueue
 * Retrofit calls, so their callbacks run later. A result status of "S" marks success, and any
 * other status leads to the view's error or failure callbacks. The detail load splits one results
 * object into two entities. The pay-status load reports five status codes, and getSDKPayEntity
 * takes two such codes plus an amount.
 */
package com.renvanix.warehous.modules.program.modules.application.sign.detial;

import com.selnorel.smart.sdk.entity.SDKPayEntity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.ComprehensiveEntity;
import com.renvanix.warehous.modules.program.entity.ResponseEntity;
import com.renvanix.warehous.modules.program.entity.SignEntity;
import com.renvanix.warehous.modules.program.entity.UserEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.utils.GsonUtil;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignDetialPresenter extends BasePresenter<SignDetialContract.View> implements SignDetialContract.Presenter {
    UserEntity user = UserHelpers.getInstance().getUser();

    @Inject
    public SignDetialPresenter() {
    }

    @Override
    public void loadBillDetial(String ftId) {
        // The id goes out as a form field named ftid in a form-encoded body.
        WebServiceProtocol protocol = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper params = new RequestWrapper();
        params.addEntity("ftid", ftId);
        Call<ResponseBody> call = protocol.GetFTDetail(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper.getRequestBody(params.getRequestEntities())));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // If the screen is gone, the response body is closed and nothing else runs;
                    // closing releases the connection without reading it.
                    if (getView() == null) {
                        if (response.body() != null)
                            response.body().close();
                        return;
                    }

                    // Content is shown before parsing, so the error paths below switch from
                    // content to the empty state.
                    getView().showContent();

                    // A null body throws here and lands in the catch, which shows the empty state
                    // with the exception message.
                    ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                    if ("S".equals(responseEntity.getStatus())) {
                        String jsonData = GsonUtil.toJsonContent(responseEntity.getResults());
                        JsonObject jsonObject = GsonUtil.toJsonObject(jsonData);
                        // ftJson is the same object held inside jsonObject, so removing IsBack
                        // below also hides it from the ComprehensiveEntity parse.
                        JsonObject ftJson = (JsonObject) jsonObject.get("FT");
                        // If FT is missing, ftJson is null and this call throws, so the catch
                        // shows the empty state.
                        ftJson.remove("IsBack");   //解析前移除IsBack字段
                        // Both entities come from the same results: ComprehensiveEntity from the
                        // whole object, SignEntity from the FT part alone.
                        ComprehensiveEntity entity = GsonUtil.parseJsonWithGson(jsonObject.toString(), ComprehensiveEntity.class);
                        SignEntity item = GsonUtil.parseJsonWithGson(GsonUtil.toJsonContent(ftJson), SignEntity.class);
                        // ZTInfo wins when both blocks are present, and SHQSInfo is read only
                        // without it; either way the value goes into ZTAddMan. With neither block,
                        // item keeps whatever the FT parse gave it. A block lacking its add-man
                        // key gives a null element, which throws into the catch.
                        if (jsonObject.get("ZTInfo") != null) {
                            JsonObject ztInfo = (JsonObject) jsonObject.get("ZTInfo");
                            JsonElement element = ztInfo.get("ZTAddMan");
                            item.setZTAddMan(element.getAsString());
                        } else if (jsonObject.get("SHQSInfo") != null) {
                            JsonObject shqsInfo = (JsonObject) jsonObject.get("SHQSInfo");
                            JsonElement element = shqsInfo.get("QSAddMan");
                            item.setZTAddMan(element.getAsString());
                        }
                        getView().showBillDetial(item, entity);
                        return;
                    }

                    // A status other than "S" shows the empty state first, then the server's error
                    // message.
                    getView().showLoadEmpty();
                    getView().showError(responseEntity.getErrorMsg());
                } catch (Exception e) {
                    e.printStackTrace();
                    if (getView() != null) {
                        getView().showLoadEmpty();
                        getView().showError(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getView() == null)
                    return;

                // A network failure shows only the error; unlike a parse failure, it does not
                // switch to the empty state.
                getView().showError(t.getMessage());
            }
        });
    }

    @Override
    public void loadBillPayInfo(final String ftid) {
        WebServiceProtocol protocol = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper params = new RequestWrapper();
        // Unlike the detail load, the id goes in as a JSON entity named FTID, built through
        // getRequestJsonBody.
        params.addJsonEntity("FTID", ftid);
        Call<ResponseBody> call = protocol.GetZFStatusByFTID(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper.getRequestJsonBody(params.getRequestJsonEntities())));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A response without a body leaves the view untouched; no callback runs on this
                // path.
                if (null != response.body()) {
                    try {
                        ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                        if ("S".equals(responseEntity.getStatus())) {
                            String results = GsonUtil.toJsonContent(responseEntity.getResults());
                            JsonObject jsonObject = GsonUtil.toJsonObject(results);
                            // All five fields must be present as ints. If any one is missing, the
                            // catch is reached and the failure state is shown instead.
                            int cashStatus = jsonObject.get("FCashStatus").getAsInt();//1现付已支付2待支付
                            int carryStatus = jsonObject.get("FCarryStatus").getAsInt();//1已支付2待支付
                            int backStatus = jsonObject.get("FBackStatus").getAsInt();
                            int monthStatus = jsonObject.get("FMonthStatus").getAsInt();
                            int codStatus = jsonObject.get("FCodStatus").getAsInt();
                            getView().showBillPayInfo(cashStatus, carryStatus, backStatus, monthStatus, codStatus);
                        } else {
                            getView().showBillPayInfoFail();
                        }
                        // Runs after both the success and the non-"S" branch, so the screen leaves
                        // its loading state either way.
                        getView().showContent();
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (getView() != null) {
                            getView().showBillPayInfoFail();
                            getView().showContent();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getView() == null) {
                    return;
                }
                // A network failure reports only the error; showBillPayInfoFail is not called on
                // this path.
                getView().showError(t.getMessage());
            }
        });
    }

    @Override
    public SDKPayEntity getSDKPayEntity(SignEntity item, int cashStatus, int carryStatus, double amount) {
        // For example, cashStatus 2 with carryStatus 1 yields 6, while cashStatus 1 with
        // carryStatus 2 stays at 2.
        int ftype = 2;
        if (cashStatus == 1 && carryStatus == 1) {  //都支付了
            ftype = 7;
        } else if (cashStatus != 1 && carryStatus == 1) {
            ftype = 6;
        }

        SDKPayEntity payBody = new SDKPayEntity();
        payBody.setFtype(ftype);//1月结/2现付/3回单付/4付货款/5转付/6付转运费/7现转付
        // These three values are the same for every bill; only ftype, the bill number and the
        // amount vary.
        payBody.setUseamount(1);
        payBody.setSyspaystatus(0);
        payBody.setPaytype("1001");
        try {
            // The entry is a JSON array with one bill line. Its ftype and billamount repeat the
            // values set on the request itself, and billno is the item's FTID.
            JSONArray entry = new JSONArray();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("billtype", "1");
            jsonObject.put("billno", item.getFTID());
            jsonObject.put("ftype", ftype);
            // org.json rejects a NaN or infinite double here, and a null item throws one line
            // earlier. Either way the catch leaves entry and amount unset on the returned body.
            jsonObject.put("billamount", amount);
            entry.put(jsonObject);
            payBody.setEntry(entry.toString());
            payBody.setAmount(amount);   //单号总金额
        } catch (Exception e) {
            e.printStackTrace();
        }
        return payBody;
    }

}
