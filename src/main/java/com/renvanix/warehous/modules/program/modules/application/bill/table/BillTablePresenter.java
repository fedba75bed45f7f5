/*
 * Backs the bill form screen. Each public method builds a form-encoded request from its argument
 * or from the user and system settings held by UserHelpers, sends it asynchronously through a
 * Retrofit WebServiceProtocol, and passes the parsed result to the attached view. Most replies are
 * unwrapped into a ResponseEntity whose Status of "S" marks success, and most payloads go through
 * WebServiceWrapper.getRequestJsonBody. Each callback that reaches the view first returns if the
 * view has been detached, so late responses are dropped. The only per-instance state is the
 * ParamterAuxiliary used by matchSiteOrLine.
 */
package com.renvanix.warehous.modules.program.modules.application.bill.table;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.entity.DestinationEntity;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.BillEntity;
import com.renvanix.warehous.modules.program.entity.BillResult2Entity;
import com.renvanix.warehous.modules.program.entity.CityLineEntity;
import com.renvanix.warehous.modules.program.entity.CitySiteEntity;
import com.renvanix.warehous.modules.program.entity.GnoSerialNumberEntity;
import com.renvanix.warehous.modules.program.entity.ResponseEntity;
import com.renvanix.warehous.modules.program.entity.SystemEntity;
import com.renvanix.warehous.modules.program.entity.UserEntity;
import com.renvanix.warehous.modules.program.local.ParamterAuxiliary;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.utils.AppUtils;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.GsonUtil;
import com.renvanix.warehous.utils.StringUtils;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BillTablePresenter extends BasePresenter<BillTableContract.View> implements BillTableContract.Presenter {

    /**
     * Matches a city name against the downloaded site or line lists in matchSiteOrLine.
     */
    ParamterAuxiliary paramterAuxiliary = new ParamterAuxiliary();

    /**
     * No dependencies are needed, so the injectable constructor is empty.
     */
    @Inject
    public BillTablePresenter() {

    }


    /**
     * 提交工单
     *
     * @param allowUseOhterBillNo 是否允许使用其他单号（ltype 为 0 时始终允许）
     */
    @Override
    public void submitBill(BillEntity bill, boolean allowUseOhterBillNo) {
        // The system settings supply the numbering options below, and the user supplies the
        // identity fields.
        SystemEntity system = UserHelpers.getInstance().getSystem();
        UserEntity user = UserHelpers.getInstance().getUser();
        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray Params = new JSONArray();
            // Replaces the Gson rendering of FTEntrys with a JSONArray built from
            // bill.getFTEntrys(), so the entries go out as a JSON array under that key.
            JSONArray FTEntrys = new JSONArray(bill.getFTEntrys());
            JSONObject bodyObject = new JSONObject(new Gson().toJson(bill));
            bodyObject.put("FTEntrys", FTEntrys);
            // Params is a one-element array that holds only this bill.
            Params.put(bodyObject);
            jsonObject.put("Params", Params);
            int GNoAuto = system.getGnoAuto();
            // The customised numbering value is sent only when GnoAuto is 3. For example, GnoAuto
            // 1 with a customised value of 5 still sends GNoCustomized 0.
            int gnoCustomized = GNoAuto == 3 ? system.getGNOAuto_Customized() : 0;
            jsonObject.put("GNoCustomized", gnoCustomized);
            jsonObject.put("UserName", user.getUserName());
            jsonObject.put("UserId", user.getUserId());
            jsonObject.put("Site", user.getLogSite());
            int ltype = UserHelpers.getInstance().getSystem().getFPBillNoByLMan();
            if (ltype == 0) {
                jsonObject.put("AllowUseOhterBillNo", 1);
            } else {
                // For any ltype other than 0, the caller's flag is sent as 1 for true and 0 for
                // false.
                jsonObject.put("AllowUseOhterBillNo", allowUseOhterBillNo ? 1 : 0);
            }
        } catch (Exception e) {
            // A JSON error here is only logged. The request below is still sent with whatever
            // fields were set before the error.
            e.printStackTrace();
        }
        // Uses the same form-urlencoded content type as every other request in this presenter.
        RequestBody fromString = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper.getRequestJsonBody(jsonObject.toString()));
        RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class).SubmitFT(fromString).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (getView() == null) return;
                ResponseEntity responseEntity = null;
                try {
                    // A missing body or a malformed reply throws here, and the exception text goes
                    // to the view through submitFailure.
                    responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                    if ("S".equals(responseEntity.getStatus())) {
                        // Results2 is serialized back to JSON and parsed again to map it onto
                        // BillResult2Entity.
                        String json = GsonUtil.toJsonContent(responseEntity.getResults2());
                        BillResult2Entity results = GsonUtil.parseJsonWithGson(json, BillResult2Entity.class);
                        getView().submitSuccessful(results);
                    } else {
                        // For any status other than S, the text of Results becomes the failure
                        // message.
                        getView().submitFailure(responseEntity.getResults().toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    getView().submitFailure(e.toString());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getView() == null) return;
                String msg = t.toString();
                // Transport failures reach the view as the throwable's text.
                getView().submitFailure(msg);
            }
        });
    }

    @Override
    public void matchSiteOrLine(final String cityName, final int paramType) {
        // This loading indicator is cleared by showContent when a response arrives, or replaced by
        // showError on failure.
        getView().showSubmitNoCancelLoading();
        UserEntity user = UserHelpers.getInstance().getUser();
        WebServiceProtocol apiService = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        Call<ResponseBody> call = null;
        // Both lookups send only the encrypted company id as a cid form field, not the JSON
        // wrapper used by the other requests.
        RequestBody fromString = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), "cid=" + WebServiceWrapper.encryptCompanyId(user.getCompanyId()));

        // paramType 1 fetches the city-to-site table and 2 fetches the city-to-line table. The
        // callback switches on the same value to choose how to parse the reply.
        switch (paramType) {
            case 1: // 获取目的地
                call = apiService.GetCityBySite(fromString);
                break;
            case 2: // 获取路线
                call = apiService.GetCityByLine(fromString);
                break;
        }
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (getView() == null) return;
                getView().showContent();
                ResponseEntity responseEntity;
                try {
                    Gson gson = new Gson();
                    // This reply is passed through StringUtils.responseXml2String and parsed with
                    // Gson directly, rather than through WebServiceWrapper.getResponseEntity.
                    String string = StringUtils.responseXml2String(response.body().string());
                    responseEntity = gson.fromJson(string, ResponseEntity.class);
                    switch (paramType) {
                        case 1: // 获取目的地
                            // Results is first parsed as generic objects, so it is serialized and
                            // parsed again with a TypeToken to get typed CitySiteEntity items.
                            List<CitySiteEntity> citySites = gson.fromJson(gson.toJson(responseEntity.getResults()), new TypeToken<List<CitySiteEntity>>() {
                            }.getType());
                            // matchSite chooses the entry for cityName, and its result goes to the
                            // view unchanged.
                            DestinationEntity site = paramterAuxiliary.matchSite(cityName, citySites);
                            getView().showDestination(site);
                            break;
                        case 2: // 获取路线
                            // This is the same round trip as the site branch, but it produces
                            // CityLineEntity items.
                            List<CityLineEntity> cityLines = gson.fromJson(gson.toJson(responseEntity.getResults()), new TypeToken<List<CityLineEntity>>() {
                            }.getType());
                            DestinationEntity line = paramterAuxiliary.matchLine(cityName, cityLines);
                            getView().showDestination(line);
                            break;
                    }
                    getView().showContent();
                } catch (Exception e) {
                    // Parse errors are only logged. The loading indicator was already cleared at
                    // the start of the callback.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getView() == null) return;
                getView().showError(t.getMessage());
            }
        });
    }

    @Override
    public void getFTIDByOnLine(String userName, String site) {
        WebServiceProtocol apiService = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        // Asks the server for a bill id for this user and site. It passes the
        // bill-number-by-person setting that submitBill also reads.
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addJsonEntity("UserName", userName);
        requestWrapper.addJsonEntity("Site", site);
        requestWrapper.addJsonEntity("LType", UserHelpers.getInstance().getSystem().getFPBillNoByLMan());
        Call<ResponseBody> call = apiService.GetFTIDFromBillNo(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper.getRequestJsonBody(requestWrapper.getRequestJsonEntities())));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (getView() == null) return;
                try {
                    getView().showContent();
                    ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                    // Only a success status reaches the view. Results is cast to String, so a
                    // result of any other type throws, and the exception is only logged.
                    if (responseEntity.getStatus().equals("S")) {
                        String results = (String) responseEntity.getResults();
                        getView().showOnLineFTID(results);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Transport failures are ignored, and the view receives nothing.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    /**
     * 获取该人员的流水号信息
     */
    @Override
    public void GetGNoSerialNumberByUser() {
        WebServiceProtocol apiService = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        // Identifies the user, role, site and app version, and adds the API name and the current
        // time.
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addJsonEntity("UserName", UserHelpers.getInstance().getUser().getUserName());
        requestWrapper.addJsonEntity("UserID", UserHelpers.getInstance().getUser().getUserId());
        requestWrapper.addJsonEntity("RoleID", UserHelpers.getInstance().getUser().getRoleId());
        requestWrapper.addJsonEntity("Site", UserHelpers.getInstance().getUser().getLogSite());
        // getView() is dereferenced before the request is sent, so the view must be attached when
        // this method is called.
        requestWrapper.addJsonEntity("Ver", AppUtils.getVersion(getView().getContext()));
        requestWrapper.addJsonEntity("DeviceInfo", "");
        requestWrapper.addJsonEntity("ApiName", "GetGNoSerialNumberByUser");
        requestWrapper.addJsonEntity("OperTime", DateUtil.getCurrentDate());
        Call<ResponseBody> call = apiService.GetGNoSerialNumberByUser(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper.getRequestJsonBody(requestWrapper.getRequestJsonEntities())));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (getView() == null) return;
                try {
                    getView().showContent();
                    ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                    if (responseEntity.getStatus().equals("S")) {
                        // 查询成功
                        List<GnoSerialNumberEntity> gnoSerialNumberEntityList = GsonUtil.parseJsonArrayWithGson(responseEntity.getResults(), GnoSerialNumberEntity.class);
                        getView().showGNoSerialNumberData(gnoSerialNumberEntityList);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Transport failures are ignored, and the view receives nothing.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    /**
     * 获取报价
     */
    @Override
    public void getFreightByPriceRule(String jsonRequest) {
        getView().showSubmitNoCancelLoading();

        WebServiceProtocol apiService = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        // jsonRequest is forwarded as already-built JSON, so the caller assembles every price-rule
        // field.
        RequestBody fromString = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper.getRequestJsonBody(jsonRequest));
        Call<ResponseBody> call = apiService.GetFreightByPriceRule(fromString);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (getView() == null) return;
                try {
                    getView().showContent();
                    // This reply is read as a raw JSONObject rather than a ResponseEntity, so
                    // Status, Results, Results2 and ErrorMsg are each read by key.
                    String string = WebServiceWrapper.getResponseJson(response.body().string());
                    JSONObject jsonObject = new JSONObject(string);
                    String status = jsonObject.getString("Status");
                    if (status.equals("S")) {
                        // 查询报价成功
                        double results = jsonObject.optDouble("Results");
                        int results2 = jsonObject.optInt("Results2");
                        getView().showFreightByPriceRule(results, results2);
                    } else {
                        // getString throws when ErrorMsg is absent. That exception is only logged,
                        // and no message reaches the view.
                        getView().showError(jsonObject.getString("ErrorMsg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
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
