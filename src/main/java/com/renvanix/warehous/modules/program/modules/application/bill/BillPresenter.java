/*
 * Backs the bill-entry screen: it loads the form layout XML, sends a finished bill to the web
 * service, and fetches the data the form needs. That data covers order entries, destination site
 * or line matches, freight and delivery amounts from price rules, insurance, unchecked order
 * counts, number serials, and the local site list. Most methods build a form-urlencoded body,
 * enqueue a Retrofit call, and on reply parse a ResponseEntity whose Status "S" means success
 * before handing results to the view. loadComprehensive instead zips two observable requests and
 * passes both parsed replies through a map keyed by the two string constants. The callbacks return
 * early when getView() is null, because replies can arrive after the view is gone.
 */
package com.renvanix.warehous.modules.program.modules.application.bill;

import com.selnorel.smart.sdk.util.Debug;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.entity.DestinationEntity;
import com.renvanix.warehous.local.StoreAuxiliary;
import com.renvanix.warehous.local.constant.Constants;
import com.renvanix.warehous.local.constant.StoreConstants;
import com.renvanix.warehous.local.greendao.GreenDaoManager;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.BillEntity;
import com.renvanix.warehous.modules.program.entity.BillResult2Entity;
import com.renvanix.warehous.modules.program.entity.CityLineEntity;
import com.renvanix.warehous.modules.program.entity.CitySiteEntity;
import com.renvanix.warehous.modules.program.entity.GnoSerialNumberEntity;
import com.renvanix.warehous.modules.program.entity.OrderEntryEntity;
import com.renvanix.warehous.modules.program.entity.ResponseEntity;
import com.renvanix.warehous.modules.program.entity.SideEntity;
import com.renvanix.warehous.modules.program.entity.SystemEntity;
import com.renvanix.warehous.modules.program.entity.UserEntity;
import com.renvanix.warehous.modules.program.local.ParamterAuxiliary;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.utils.AppUtils;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.FileUtils;
import com.renvanix.warehous.utils.GsonUtil;
import com.renvanix.warehous.utils.StringUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Binds to BillContract.View through BasePresenter. Loading states shown by one method are hidden
 * by showContent in that method's response handler.
 */
public class BillPresenter extends BasePresenter<BillContract.View> implements BillContract.Presenter {

    /**
     * Map key under which the zip combiner in loadComprehensive stores the order-entry reply and
     * the consumer reads it back.
     */
    final String RESPONSE_ORDER_ENTRY = "orderEntryData";

    /**
     * Map key for the site or line reply in the same zip map.
     */
    final String RESPONSE_SITE_LINE = "siteLineData";

    /**
     * Picks a DestinationEntity out of a site or line list for a destination string;
     * matchSiteOrLine and loadComprehensive share this one instance.
     */
    ParamterAuxiliary paramterAuxiliary = new ParamterAuxiliary();

    @Inject
    public BillPresenter() {
    }

    @Override
    public void analysis() {
        // Reads the form layout XML from the local directory. If the file is absent, it is first
        // copied in for the current user's company. Any exception is printed and reported to the
        // view through showError.
        SAXReader reader = new SAXReader();
        try {
            // The layout file lives in the app's local directory under a fixed name, so a copy
            // made once is reused on later calls.
            File file = new File(FileUtils.getLocalMkdir(), Constants.PROGRAM_BILL_XML);
            // The copy runs only when the file is absent, and the length check and parse below
            // then apply to the freshly copied file.
            if (!file.exists())
                FileUtils.copyBillComponentFile(getView().getContext(), UserHelpers.getInstance().getUser().getCompanyId(), Constants.PROGRAM_BILL_XML);

            // A zero-length file is not valid XML, so the view gets a null root instead of a parse
            // error and must handle null.
            if (file.length() == 0) {
                getView().analysisSuccessful(null);
                return;
            }
            // dom4j parses the whole file into memory, and the view receives only its root
            // element.
            Document document = reader.read(file);
            Element rootElement = document.getRootElement();
            getView().analysisSuccessful(rootElement);
        } catch (Exception e) {
            e.printStackTrace();
            // This catch covers both a failed copy and malformed XML, and the view check guards
            // against a detached view.
            if (getView() != null) getView().showError(e.getMessage());
        }
    }

    @Override
    public void submitBill(BillEntity billEntity, boolean allowOtherBillNo, boolean isPrintQrCode) {
        // Company settings and the logged-in user supply the request fields that sit outside the
        // bill itself.
        SystemEntity systemConfig = UserHelpers.getInstance().getSystem();
        UserEntity userEntity = UserHelpers.getInstance().getUser();
        JSONObject reqData = new JSONObject();
        try {
            JSONArray params = new JSONArray();
            // FTEntrys is built as its own JSONArray and written over the key of the same name in
            // the Gson copy below, so this array is what gets sent.
            JSONArray jsonFTEntrys = new JSONArray(billEntity.getFTEntrys());
            // The whole entity goes through Gson and back into a JSONObject so single keys such as
            // Shipper and FTEntrys can be replaced before sending.
            JSONObject bill = new JSONObject(new Gson().toJson(billEntity));

            // Shipper is sent URL-encoded as UTF-8, so "A B" becomes "A+B". A null shipper throws
            // here. The exception is reported to the view as a submit failure and no request is
            // sent.
            bill.put("Shipper", URLEncoder.encode(billEntity.getShipper(), "utf-8"));
            bill.put("FTEntrys", jsonFTEntrys);
            // Params is a one-element array holding this bill.
            params.put(bill);
            reqData.put("Params", params);
            // GNoCustomized carries the custom value only when GnoAuto is 3. For example, GnoAuto
            // 3 with a custom value of 5 sends 5, and GnoAuto 1 sends 0.
            reqData.put("GNoCustomized", systemConfig.getGnoAuto() == 3 ? systemConfig.getGNOAuto_Customized() : 0);
            reqData.put("UserName", userEntity.getUserName());
            reqData.put("UserId", userEntity.getUserId());
            reqData.put("Site", userEntity.getLogSite());
            // FPBillNoByLMan 为 0，一律都传1
            if (UserHelpers.getInstance().getSystem().getFPBillNoByLMan() == 0) {
                reqData.put("AllowUseOhterBillNo", 1);
            } else {
                reqData.put("AllowUseOhterBillNo", allowOtherBillNo ? 1 : 0);
            }
            // The server takes integer flags, so the boolean is sent as 1 or 0.
            reqData.put("IsPrintQRCode", isPrintQrCode ? 1 : 0);
        } catch (Exception e) {
            e.printStackTrace();
            // toString includes the exception class name as well as its message.
            if (getView() != null) getView().submitFailure(e.toString());
            return;
        }
        // Sent only when building reqData above succeeded.
        RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class).SubmitFT(RequestBody.create(
                MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper.getRequestJsonBody(reqData.toString())
        )).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (getView() == null) return;
                // The loading indicator is hidden before parsing, so it also goes away when
                // parsing fails.
                getView().showContent();
                try {
                    Debug.d("onResponse: --ok--" + response.toString());
                    // On a non-2xx reply Retrofit's body() is null, so string() throws and the
                    // catch reports it as a submit failure.
                    ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                    Debug.d("status:" + responseEntity.getStatus());
                    Debug.d("result:" + responseEntity.getResults());
                    if ("S".equals(responseEntity.getStatus())) {
                        // Results2 is re-serialized to JSON and parsed into BillResult2Entity, the
                        // typed result given to the view.
                        BillResult2Entity result2Entity = GsonUtil.parseJsonWithGson(GsonUtil.toJsonContent(responseEntity.getResults2()), BillResult2Entity.class);
                        getView().submitSuccessful(result2Entity);
                    } else if (responseEntity.getResults() != null && !responseEntity.getResults().equals("null"))
                        getView().submitFailure(responseEntity.getResults().toString());
                    else
                        getView().submitFailure(responseEntity.getErrorMsg().toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any parsing error counts as a failed submit, so the view always leaves its
                    // submitting state.
                    getView().submitFailure(e.toString());
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getView() == null) return;
                // Network-level failures, such as no connection, reach the view as the throwable's
                // toString.
                String msg = t.toString();
                getView().submitFailure(msg);
            }
        });

    }

    @Override
    public void loadOrderEntry(String ftId) {
        WebServiceProtocol protocol = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        // Unlike the JSON-body calls, this one sends a plain key-value body with only the ftid.
        requestWrapper.addEntity("ftid", ftId);
        protocol.GetOrderEntry(RequestBody.create(
                MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                WebServiceWrapper.getRequestBody(requestWrapper.getRequestEntities())
        )).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (getView() == null) return;
                try {
                    getView().showContent();
                    ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                    // A non-"S" status shows nothing further; the loading state is already hidden.
                    if (responseEntity.getStatus().equals("S")) {
                        List<OrderEntryEntity> orderEntryEntities = GsonUtil.parseJsonArrayWithGson(responseEntity.getResults(), OrderEntryEntity.class);
                        getView().showOrderEntryData(orderEntryEntities);
                    }
                } catch (Exception e) {
                    // Parse errors are only printed, so the view keeps whatever order entries it
                    // had.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    @Override
    public void matchSiteOrLine(String destination, int irouteTarSiteByLineType) {
        if (getView() == null) return;
        // The no-cancel loading keeps the user from dismissing the wait before a destination
        // arrives.
        getView().showSubmitNoCancelLoading();
        UserEntity userHelper = UserHelpers.getInstance().getUser();

        WebServiceProtocol webService = RetrofitWrapper.getInstance()
                .createWebService(WebServiceProtocol.class);
        Call<ResponseBody> resultCall = null;
        StringBuilder request = new StringBuilder();
        // The body carries only the encrypted company id, and both cases below send the same body
        // to different endpoints.
        request.append("cid=").append(WebServiceWrapper.encryptCompanyId(userHelper.
                getCompanyId()));
        //根据中转站/中转线路=1/2判断是调用获取中转站还是中转线路接口
        switch (irouteTarSiteByLineType) {
            case 1:
                resultCall = webService.GetCityBySite(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), request.toString()));
                break;

            case 2:
                resultCall = webService.GetCityByLine(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), request.toString()));
                break;
        }
        resultCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (getView() == null) return;
                getView().showContent();
                try {
                    Gson gson = new Gson();
                    // This reply is unwrapped with responseXml2String and read by Gson, where the
                    // other methods use getResponseEntity.
                    ResponseEntity responseEntity = gson.fromJson(StringUtils.responseXml2String(response.body().string()), ResponseEntity.class);

                    //根据中转站/中转线路=1/2判断是调用获取中转站还是中转线路接口
                    switch (irouteTarSiteByLineType) {
                        case 1:
                            // Results holds generic parsed JSON, so it is serialized again and
                            // read back with a TypeToken to get typed entities.
                            List<CitySiteEntity> citySiteEntities = gson.fromJson(gson.toJson(responseEntity.getResults()), new TypeToken<List<CitySiteEntity>>() {
                            }.getType());
                            // The match result goes to the view unchanged, whatever matchSite
                            // returns for an unknown destination.
                            DestinationEntity destinationEntity = paramterAuxiliary.matchSite(destination, citySiteEntities);
                            getView().showDestination(destinationEntity);
                            break;

                        case 2:
                            List<CityLineEntity> cityLineEntities = gson.fromJson(gson.toJson(responseEntity.getResults()), new TypeToken<List<CityLineEntity>>() {
                            }.getType());
                            // Same flow as the site case, but matched against line entries.
                            DestinationEntity lineDestination = paramterAuxiliary.matchLine(destination, cityLineEntities);
                            getView().showDestination(lineDestination);
                            break;
                    }
                    getView().showContent();
                } catch (Exception e) {
                    // Errors here are only printed; the loading state was already hidden at the
                    // top of the handler.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getView() == null) return;
                // Network failures show the throwable message as a general error, unlike
                // submitBill's submit-specific callback.
                getView().showError(t.getMessage());
            }
        });
    }


    /**
     * Observable form of the loadOrderEntry request with the same ftid body; it is made only when
     * loadComprehensive subscribes.
     */
    Observable<Response<ResponseBody>> getRequestOfLoadOrderEntry(String ftId) {
        WebServiceProtocol protocol = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addEntity("ftid", ftId);
        return protocol.GetOrderEntryOfObservable(RequestBody.create(
                MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                WebServiceWrapper.getRequestBody(requestWrapper.getRequestEntities())
        ));
    }

    /**
     * Observable site or line request used by loadComprehensive, whose body comes from a
     * RequestWrapper with no entries added. Type 1 selects the site endpoint and any other value
     * the line endpoint, so 2 and 0 both query lines.
     */
    Observable<Response<ResponseBody>> getRequestOfMatchSite(int irouteTarSiteByLineType) {
        WebServiceProtocol webService = RetrofitWrapper.getInstance()
                .createWebService(WebServiceProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                WebServiceWrapper.getRequestBody(requestWrapper.getRequestEntities()));
        return irouteTarSiteByLineType == 1
                ? webService.GetCityBySiteOfObservable(body) : webService.GetCityByLineOfObservable(body);
    }

    @Override
    public void loadComprehensive(String orderNo, String destination, int irouteTarSiteByLineType) {
        //合并订单号渲染和匹配目的地的请求在一起
        if (getView() == null) return;
        // This variant of the loading indicator can be cancelled, unlike the no-cancel one used
        // for single lookups.
        getView().showSubmitLoading();
        // zip emits once, after both requests have answered. The combiner reads both bodies on the
        // io thread, which keeps the blocking string() calls off the main thread. If either
        // request fails, the zip ends and the error consumer reports the throwable to the view.
        Observable.zip(getRequestOfLoadOrderEntry(orderNo), getRequestOfMatchSite(irouteTarSiteByLineType), new BiFunction<Response<ResponseBody>, Response<ResponseBody>, Object>() {
            @Override
            public Object apply(Response<ResponseBody> responseBodyResponse, Response<ResponseBody> responseBodyResponse2) throws Exception {
                // The combiner returns Object, so both replies travel in this map and the consumer
                // casts it back.
                Map<String, ResponseEntity> maps = new HashMap();

                //order entry data
                ResponseEntity orderEntryResponseEntity = WebServiceWrapper.getResponseEntity(responseBodyResponse.body().string());
                //site/line data
                ResponseEntity siteOrLineResponseEntity = WebServiceWrapper.getResponseEntity(responseBodyResponse2.body().string());

                maps.put(RESPONSE_ORDER_ENTRY, orderEntryResponseEntity);
                maps.put(RESPONSE_SITE_LINE, siteOrLineResponseEntity);
                return maps;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (getView() == null) return;
                        getView().showContent();
                        // The cast is unchecked but holds, because the combiner above only ever
                        // returns this map.
                        Map<String, ResponseEntity> maps = (Map<String, ResponseEntity>) o;
                        ResponseEntity orderRespEntity = maps.get(RESPONSE_ORDER_ENTRY);
                        ResponseEntity siteOrLineRespEntity = maps.get(RESPONSE_SITE_LINE);

                        // order entry
                        if (orderRespEntity.getStatus().equals("S")) {
                            List<OrderEntryEntity> orderEntryEntities = GsonUtil.parseJsonArrayWithGson(orderRespEntity.getResults(), OrderEntryEntity.class);
                            getView().showOrderEntryData(orderEntryEntities);
                        }

                        // site and line
                        switch (irouteTarSiteByLineType) {
                            case 1:
                                // Results is parsed straight into typed entities here, where
                                // matchSiteOrLine re-serializes it through Gson first.
                                List<CitySiteEntity> citySiteEntities = GsonUtil.parseJsonArrayWithGson(siteOrLineRespEntity.getResults(), CitySiteEntity.class);
                                DestinationEntity destinationOfSite = paramterAuxiliary.matchSite(destination, citySiteEntities);
                                getView().showDestination(destinationOfSite);
                                break;

                            case 2:
                                List<CityLineEntity> cityLineEntities = GsonUtil.parseJsonArrayWithGson(siteOrLineRespEntity.getResults(), CityLineEntity.class);
                                DestinationEntity destinationOfLine = paramterAuxiliary.matchLine(destination, cityLineEntities);
                                getView().showDestination(destinationOfLine);
                                break;
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (getView() == null) return;
                        // Shows the throwable message from either failed request or a failed
                        // parse.
                        getView().showError(throwable.getMessage());
                    }
                });

    }


    @Override
    public void getFTIDByOnLine(String userName, String site) {
        WebServiceProtocol webService = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addJsonEntity("UserName", userName);
        requestWrapper.addJsonEntity("Site", site);
        // LType sends the company's FPBillNoByLMan setting, the same value submitBill uses to
        // decide AllowUseOhterBillNo.
        requestWrapper.addJsonEntity("LType", UserHelpers.getInstance().getSystem().getFPBillNoByLMan());
        webService.GetFTIDFromBillNo(RequestBody.create(
                MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                WebServiceWrapper.getRequestJsonBody(requestWrapper.getRequestJsonEntities())
        )).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (getView() == null) return;
                try {
                    getView().showContent();
                    ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                    if (responseEntity.getStatus().equals("S")) {
                        // Results must be a string. Any other type throws a ClassCastException,
                        // which is caught and printed without reaching the view.
                        String ftid = (String) responseEntity.getResults();
                        getView().showOnLineFTID(ftid);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    @Override
    public void getFreightByPriceRule(String paramsJson) {
        if (getView() == null) return;
        // The no-cancel loading stays until the reply handler calls showContent.
        getView().showSubmitNoCancelLoading();
        RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class)
                .GetFreightByPriceRule(RequestBody.create(
                MediaType.parse("application/x-www-form-urlencoded; charset=utf-8")
                , WebServiceWrapper.getRequestJsonBody(paramsJson))).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (getView() == null) return;
                try {
                    getView().showContent();
                    String xmlContent = response.body().string();
                    // The XML reply is converted to JSON text by getResponseJson and read with
                    // org.json rather than Gson.
                    JSONObject jsonObject = new JSONObject(WebServiceWrapper.getResponseJson(xmlContent));
                    // getString throws when Status is absent, which lands in the catch and is only
                    // printed.
                    if (jsonObject.getString("Status").equals("S")) {
                        // optDouble returns NaN when Results is missing or not numeric, and optInt
                        // returns 0 for a missing Results2. For example, Results "12.5" yields
                        // 12.5.
                        double fEcnomFY = jsonObject.optDouble("Results");
                        int yTransType = jsonObject.optInt("Results2");
                        getView().showFreightByPriceRule(fEcnomFY, yTransType);
                    } else {
                        // Server-side failures show ErrorMsg, and a missing ErrorMsg throws into
                        // the catch.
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

    @Override
    public void getFDeliveByPriceRule(String paramsJson) {
        if (getView() == null) return;
        getView().showSubmitNoCancelLoading();
        RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class)
                .GetFDeliveByPriceRule(RequestBody.create(
                        MediaType.parse("application/x-www-form-urlencoded; charset=utf-8")
                        , WebServiceWrapper.getRequestJsonBody(paramsJson))).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (getView() == null) return;
                try {
                    getView().showContent();
                    String xmlContent = response.body().string();
                    JSONObject jsonObject = new JSONObject(WebServiceWrapper.getResponseJson(xmlContent));
                    if (jsonObject.getString("Status").equals("S")) {
                        // optDouble yields NaN when Results is missing or not a number.
                        double fDeliAmount = jsonObject.optDouble("Results");
                        getView().showFreightByPriceRule(fDeliAmount);
                    } else {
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

    @Override
    public void submitInsure(String ftId, double fdInsureAmount) {
        WebServiceProtocol protocol = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        // The user name and site come from the logged-in user, and the insured amount is sent as a
        // double.
        requestWrapper.addJsonEntity("UserName", UserHelpers.getInstance().getUser().getUserName());
        requestWrapper.addJsonEntity("Site", UserHelpers.getInstance().getUser().getLogSite());
        requestWrapper.addJsonEntity("FTID", ftId);
        requestWrapper.addJsonEntity("Amount", fdInsureAmount);
        protocol.OnlineTBFT(RequestBody.create(
                MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                WebServiceWrapper.getRequestJsonBody(requestWrapper.getRequestJsonEntities())
        )).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (getView() == null) return;
                try {
                    ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                    // Success is silent, so only a non-"S" status reaches the view. This method
                    // shows no loading state either.
                    if (!responseEntity.getStatus().equals("S")) {
                        getView().showError(responseEntity.getErrorMsg());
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

    @Override
    public void checkOrderCount() {
        WebServiceProtocol protocol = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        // Begin and end are both today's date, so the count covers the current day. The empty Site
        // is sent as is.
        requestWrapper.addJsonEntity("BeginDate", DateUtil.getCurrentDate());
        requestWrapper.addJsonEntity("EndDate", DateUtil.getCurrentDate());
        requestWrapper.addJsonEntity("Site", "");
        protocol.GetOrderCount_UnCheck(RequestBody.create(
                MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                WebServiceWrapper.getRequestJsonBody(requestWrapper.getRequestJsonEntities())
        )).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (getView() == null) return;
                try {
                    ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                    if (responseEntity.getStatus().equals("S")) {
                        // Gson reads untyped JSON numbers as Double, hence the cast. For example,
                        // 3.0 calls showCheckOrderCount(true), while 0 makes no call.
                        Double count = (Double) responseEntity.getResults();
                        if (count > 0) getView().showCheckOrderCount(true);
                    } else {
                        // A non-"S" reply shows ErrorMsg; a non-numeric Results throws a
                        // ClassCastException that is only printed.
                        getView().showError(responseEntity.getErrorMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    @Override
    public void GetGNoSerialNumberByUser() {
        WebServiceProtocol protocol = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addJsonEntity("UserName", UserHelpers.getInstance().getUser().getUserName());
        requestWrapper.addJsonEntity("UserID", UserHelpers.getInstance().getUser().getUserId());
        requestWrapper.addJsonEntity("RoleID", UserHelpers.getInstance().getUser().getRoleId());
        requestWrapper.addJsonEntity("Site", UserHelpers.getInstance().getUser().getLogSite());
        // getView() is used here without a null check, so the view must be attached when this
        // method is called.
        requestWrapper.addJsonEntity("Ver", AppUtils.getVersion(getView().getContext()));
        requestWrapper.addJsonEntity("DeviceInfo", "");
        // ApiName and OperTime, set to today's date, are sent in the body alongside the user, role
        // and site fields.
        requestWrapper.addJsonEntity("ApiName", "GetGNoSerialNumberByUser");
        requestWrapper.addJsonEntity("OperTime", DateUtil.getCurrentDate());
        protocol.GetGNoSerialNumberByUser(RequestBody.create(
                MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                WebServiceWrapper.getRequestJsonBody(requestWrapper.getRequestJsonEntities())
        )).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (getView() == null) return;
                try {
                    getView().showContent();
                    ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                    if (responseEntity.getStatus().equals("S")) {
                        // On success the serial list goes to the view; other statuses and parse
                        // errors only hide the loading state.
                        List<GnoSerialNumberEntity> gnoSerialNumberEntities = GsonUtil.parseJsonArrayWithGson(responseEntity.getResults(), GnoSerialNumberEntity.class);
                        getView().showGNoSerialNumberData(gnoSerialNumberEntities);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    @Override
    public void loadSiteData() {
        if (getView() == null) return;
        List<SideEntity> siteList = new ArrayList<>();

        // All rows of the local GreenDao site table are read on the calling thread and converted
        // to SideEntity through GsonUtil.
        List allSiteData = GreenDaoManager.getInstance()
                .getSession().getSiteEntityDao().queryBuilder().list();
        List<SideEntity> siteEntityList = GsonUtil.parseJsonArrayWithGson(allSiteData, SideEntity.class);
        StoreAuxiliary storeAuxiliary = new StoreAuxiliary(getView().getContext(), "s_p_user");
        // The allowed site names are read from the "s_p_user" preference store.
        Object permissions = storeAuxiliary.get(StoreConstants.KEY_SITE_START_PERMISSION, Object.class);
        List<String> permissionsList = GsonUtil.parseJsonArrayWithGson(permissions, String.class);
        // an empty permission list allows every site
        if (permissionsList != null) {
            for (SideEntity s : siteEntityList) {
                // Sites are matched by getSpName against the permitted names.
                if (permissionsList.size() == 0 || permissionsList.contains(s.getSpName())) {
                    siteList.add(s);
                }
            }
        } else {
            siteList.addAll(siteEntityList);
        }
        // The list is delivered synchronously, with no network call and no loading state.
        getView().loadSiteSuccess(siteList);
    }
    
}
