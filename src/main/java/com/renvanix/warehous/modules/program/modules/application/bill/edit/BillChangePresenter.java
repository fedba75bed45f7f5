/*
 * Serves the bill change screen with the bill layout XML and five web service calls. analysis
 * reads the layout file, copying it in when it is missing, and answers through analysisSuccessful,
 * passing null when the file is missing or unreadable. The detail, entry, update, price and
 * insurance requests are sent asynchronously through Retrofit as form-encoded bodies. Each
 * callback returns early if no view is attached, treats status S as success, and routes results or
 * error text back to the view. The update sends the whole bill as JSON, together with the
 * logged-in user's name, id and site.
 */
package com.renvanix.warehous.modules.program.modules.application.bill.edit;

import android.text.TextUtils;

import com.selnorel.smart.sdk.util.Debug;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.local.constant.Constants;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.BillEntity;
import com.renvanix.warehous.modules.program.entity.EntryEntity;
import com.renvanix.warehous.modules.program.entity.ResponseEntity;
import com.renvanix.warehous.modules.program.entity.UserEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.modules.program.util.BillResponseUtil;
import com.renvanix.warehous.utils.FileUtils;
import com.renvanix.warehous.utils.GsonUtil;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.json.JSONArray;
import org.json.JSONObject;
import org.xml.sax.SAXException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BillChangePresenter extends BasePresenter<BillChangeContract.View> implements BillChangeContract.Presenter {
    /**
     * Has no dependencies; the activity attaches the view through attachView.
     */
    @Inject
    public BillChangePresenter() {
    }

    @Override
    public void analysis() {
        SAXReader reader = new SAXReader();
        // 禁止解析外部实体
        try {
            // These calls turn off external general entities, external parameter entities and
            // loading of external DTDs. If the parser rejects one, the exception is printed, the
            // later settings in this block are skipped, and reading still goes on.
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        } catch (SAXException e) {
            e.printStackTrace();
        }
        try {
            Document document;
            // The file is looked up in the local directory. If it is absent, a copy is made for
            // the user's company id, and the existence check then repeats.
            File file = new File(FileUtils.getLocalMkdir(), Constants.PROGRAM_BILL_XML);
            if (!file.exists())
                FileUtils.copyBillComponentFile(getView().getContext(), UserHelpers.getInstance().getUser().getCompanyId(), Constants.PROGRAM_BILL_XML);
            // A layout file that could not be copied still calls back with null, so the bill details still load.
            if (!file.exists()){
                getView().analysisSuccessful(null);
                return;
            }
            // A malformed file raises DocumentException, which the catch below also answers with
            // null.
            document = reader.read(file);
            Element root = document.getRootElement();
            getView().analysisSuccessful(root);
        } catch (DocumentException e) {
            e.printStackTrace();
            getView().analysisSuccessful(null);
        }
    }

    @Override
    public void loadBillEntry(String ftid) {
        // Called from showBillData with the FTID of the freshly loaded bill. The FTID is sent as a
        // form field, and Results is parsed as a JSON array of EntryEntity.
        WebServiceProtocol webServiceProtocol = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addEntity("ftid", ftid);
        Call<ResponseBody> responseCall = webServiceProtocol.GetFTEntry(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper.getRequestBody(requestWrapper.getRequestEntities())));
        responseCall.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {
                    if (getView() == null) {
                        return;
                    }
                    // Any exception from reading or parsing, including a null body, is only
                    // printed. Once the view check has passed, showContent still runs afterwards.
                    ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                    if ("S".equals(responseEntity.getStatus())) {
                        // 展示结果
                        List<EntryEntity> entityEntities = GsonUtil.parseJsonArrayWithGson(responseEntity.getResults(), EntryEntity.class);
                        getView().showBillEntryData(entityEntities);
                    } else {
                        getView().showError(responseEntity.getErrorMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                getView().showContent();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Debug.d("onResponse: --err--" + t.toString());
                if (getView() == null) {
                    return;
                }
                getView().showContent();
            }
        });
    }

    @Override
    public void loadBillDetail(String ftid) {
        if (getView() == null) {
            return;
        }
        // Shows the detail loading state. A successful reply goes to showBillData; a null body, a
        // non-S status, an IOException or a transport failure goes to showError.
        getView().showDetailLoading();
        WebServiceProtocol webServiceProtocol = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addEntity("ftid",ftid);
        Call<ResponseBody> responseCall = webServiceProtocol.GetFTDetail(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),WebServiceWrapper.getRequestBody(requestWrapper.getRequestEntities())));
        responseCall.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (getView() == null) {
                        return;
                    }
                    if (response.body() != null){
                        ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                        if ("S".equals(responseEntity.getStatus())){
                            // Results holds an object whose FT member is the bill. IsBack is read
                            // and then removed, and Status is removed, before Gson maps FT onto
                            // BillEntity, so neither reaches the entity as text. IsBack becomes 1
                            // only for the exact text 已返; an absent, null or different value gives
                            // 0.
                            JsonObject jsonObjectFT = (JsonObject) GsonUtil.toJsonObject(GsonUtil.toJsonContent(responseEntity.getResults())).get("FT");
                            String isBack = jsonObjectFT.has("IsBack") && !jsonObjectFT.get("IsBack").isJsonNull() ? jsonObjectFT.get("IsBack").getAsString() : null;
                            jsonObjectFT.remove("IsBack");
                            jsonObjectFT.remove("Status");
                            BillEntity billEntity = GsonUtil.parseJsonWithGson(GsonUtil.toJsonContent(jsonObjectFT), BillEntity.class);
                            billEntity.setIsBack("已返".equals(isBack)?1:0);
                            // The pay code URL is URL-decoded as UTF-8. If decoding fails, the raw
                            // value is kept.
                            if (!TextUtils.isEmpty(billEntity.getEstPayCodeUrl())) {
                                try {
                                    billEntity.setEstPayCodeUrl(URLDecoder.decode(billEntity.getEstPayCodeUrl(),"utf-8"));
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                            }
                            getView().showBillData(billEntity);
                        }else {
                            getView().showError(responseEntity.getErrorMsg());
                        }
                    } else {
                        getView().showError(response.message());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    getView().showError(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getView() == null) {
                    return;
                }
                getView().showError(t.getMessage());
            }
        });
    }

    @Override
    public void submitOnline(BillEntity billEntity) {
        if (getView() == null) {
            return;
        }
        // Request shape: Params is a one-element array holding the bill's Gson JSON, plus
        // UserName, UserId and Site from the logged-in user.
        getView().showSubmitLoading();
        UserEntity userEntity = UserHelpers.getInstance().getUser();
        JSONObject requestJson = new JSONObject();
        try {
            JSONArray params = new JSONArray();
            // FTEntrys is built as a JSONArray from getFTEntrys and later written over the Gson
            // output of that same field.
            JSONArray entityJson = new JSONArray(billEntity.getFTEntrys());
            JSONObject billEntityJson = new JSONObject(new Gson().toJson(billEntity));
            // Both pay code URLs are left out of the update, and only Shipper is URL-encoded as
            // UTF-8.
            billEntityJson.remove("EstPayCodeUrl");
            billEntityJson.remove("BstPayCodeUrl");
            if (billEntity.getShipper() != null) {
                billEntityJson.put("Shipper",URLEncoder.encode(billEntity.getShipper(),"utf-8"));
            }
            billEntityJson.put("FTEntrys",entityJson);
            params.put(billEntityJson);
            requestJson.put("Params", params);
            requestJson.put("UserName", userEntity.getUserName());
            requestJson.put("UserId", userEntity.getUserId());
            requestJson.put("Site", userEntity.getLogSite());
        } catch (Exception e) {
            e.printStackTrace();
            getView().showContent();
            getView().submitFailure(e.toString());
            return;
        }
        Debug.d("jb_submit==>"+requestJson.toString());
        WebServiceProtocol webServiceProtocol = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        Debug.d("==>request:"+WebServiceWrapper.getRequestJsonBody(requestJson.toString()));
        Call<ResponseBody> responseCall = webServiceProtocol.UpdateFT(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),WebServiceWrapper.getRequestJsonBody(requestJson.toString())));
        responseCall.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (getView() == null) {
                        return;
                    }
                    Debug.d("onResponse: --ok--" + response.toString());
                    ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                    Debug.d("status:" + responseEntity.getStatus());
                    Debug.d("result:" + responseEntity.getResults());
                    if ("S".equals(responseEntity.getStatus())) {
                        getView().submitSuccessful();
                    } else {
                        // On failure the shown text comes from BillResponseUtil.getBillMessage
                        // applied to Results, not from ErrorMsg.
                        getView().submitFailure(BillResponseUtil.getBillMessage(responseEntity.getResults()));
                    }
                    // Runs after submitSuccessful as well, so the loading state is cleared even
                    // when printing starts.
                    getView().showContent();
                } catch (Exception e) {
                    e.printStackTrace();
                    if (getView() != null) {
                        getView().showContent();
                        getView().submitFailure(e.toString());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getView() == null) {
                    return;
                }
                getView().submitFailure(t.getMessage());
                getView().showContent();
            }
        });
    }

    @Override
    public void getFreightByPriceRule(String data) {
        if (getView() == null) {
           return;
        }
        getView().showSubmitLoading();
        WebServiceProtocol webServiceProtocol = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        Call<ResponseBody> responseBodyCall = webServiceProtocol.GetFreightByPriceRule(
                RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper.getRequestJsonBody(data)));
        responseBodyCall.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (getView() == null) {
                        return;
                    }
                    // Loading is cleared before the reply is parsed, so a parse error only reaches
                    // the catch with no loading left on screen.
                    getView().showContent();
                    JSONObject resultJson = new JSONObject(WebServiceWrapper.getResponseJson(response.body().string()));
                    // getString throws if Status or ErrorMsg is missing; the exception lands in
                    // the catch and is only printed.
                    if (resultJson.getString("Status").equals("S")) {
                        double fbasicSum = resultJson.optDouble("Results");
                        int calculationType = resultJson.optInt("Results2");
                        getView().showFreightByPriceRule(fbasicSum,calculationType);
                    } else {
                        getView().showError(resultJson.getString("ErrorMsg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getView() == null) {
                    return;
                }
                getView().showError(t.getMessage());
            }
        });
    }

    @Override
    public void submitInsure(String ftid, double declaredValue) {
        // Reports failures only, since success needs no view call. Amount is the declared value of
        // the edited bill, sent as JSON with the user name, site and FTID.
        WebServiceProtocol webServiceProtocol = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addJsonEntity("UserName", UserHelpers.getInstance().getUser().getUserName());
        requestWrapper.addJsonEntity("Site", UserHelpers.getInstance().getUser().getLogSite());
        requestWrapper.addJsonEntity("FTID", ftid);
        requestWrapper.addJsonEntity("Amount", declaredValue);
        Call<ResponseBody> bodyCall = webServiceProtocol.OnlineTBFT(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper.getRequestJsonBody( requestWrapper.getRequestJsonEntities())));
        bodyCall.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (getView() == null) {
                        return;
                    }
                    ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                    if (!responseEntity.getStatus().equals("S")) {
                        getView().showError(responseEntity.getErrorMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getView() == null) {
                    return;
                }
                getView().showError(t.getMessage());
            }
        });
    }
}
