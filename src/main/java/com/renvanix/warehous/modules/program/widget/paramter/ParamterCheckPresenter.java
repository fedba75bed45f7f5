/*
 * Loads the popup's options from the web service, turns them into check entities for the view, and
 * filters the loaded list by search text. getParamenter builds a form-encoded body with the
 * encrypted company id and picks the endpoint by parameter type: 10 for sites, 1001 for
 * dispatchers. On success it parses the response body and hands it to processParamterResultData,
 * which rebuilds sourceDatas. filter reads sourceDatas, so it only finds entries after a load has
 * finished. setStoreAuxiliary must run before a type 1001 response arrives, because that branch
 * reads a stored flag.
 */
package com.renvanix.warehous.modules.program.widget.paramter;

import android.content.Context;

import com.google.gson.Gson;
import com.renvanix.warehous.local.StoreAuxiliary;
import com.renvanix.warehous.local.constant.StoreConstants;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.OperatorEntity;
import com.renvanix.warehous.modules.program.entity.ParamterCheckEntity;
import com.renvanix.warehous.modules.program.entity.ResponseEntity;
import com.renvanix.warehous.modules.program.entity.SiteEntity;
import com.renvanix.warehous.modules.program.entity.UserEntity;
import com.renvanix.warehous.modules.program.local.ParamterAuxiliary;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.utils.GsonUtil;
import com.renvanix.warehous.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 参数多选框
 */

public class ParamterCheckPresenter extends BasePresenter<ParamterCheckContract.View> implements ParamterCheckContract.Presenter {
    /**
     * Holds the entries from the latest load. It is emptied and refilled on each response, and
     * every filter call searches it. The same list object is passed to the view after each load.
     */
    List<ParamterCheckEntity> sourceDatas = new ArrayList<>(); //原始数据
    List filterData = new ArrayList<>();//过滤过的集合
    ParamterAuxiliary paramterAuxiliary = new ParamterAuxiliary();
    StoreAuxiliary storeAuxiliary;
    String destination;

    @Inject
    public ParamterCheckPresenter() {
    }

    /**
     * Creates the key-value store that the dispatcher branch of processParamterResultData reads
     * KEY_OPERATOR from, so it must be called before that branch runs.
     */
    public void setStoreAuxiliary(Context context) {
        this.storeAuxiliary = new StoreAuxiliary(context, "s_p_app");
    }

    @Override
    public void getParamenter(int paramType,String bst) {
        UserEntity userEntity = UserHelpers.getInstance().getUser();
        WebServiceProtocol protocol = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        StringBuilder requestBody = new StringBuilder();
        // The body has a single form field, cid, holding the encrypted company id, to match the
        // urlencoded content type used below.
        requestBody.append("cid=")
                .append(WebServiceWrapper.encryptCompanyId(userEntity.getCompanyId()));
        Call<ResponseBody> call = null;
        // Type 10 requests the site list and type 1001 the full user list, and both send the same
        // body.
        switch (paramType) {
            case 10://作业网点
                call = protocol.GetSiteList(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                        requestBody.toString()));
                break;
            case 1001://调度员
                call = protocol.GetUserListAll(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                        requestBody.toString()));
                break;
            default:
                break;
        }
        // The request runs asynchronously, so each callback checks getView() first, since the view
        // may be gone when the reply comes.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if(getView()==null) {
                    return;
                }
                getView().showContent();
                // Read or parse errors are logged and shown as an error, and the adapter keeps
                // whatever list it showed before.
                try {
                    // The raw body goes through responseXml2String, and the result is parsed as
                    // JSON into ResponseEntity, whose results value is later read as an array of
                    // items.
                    String msg = StringUtils.responseXml2String(response.body().string());
                    ResponseEntity responseEntity = new Gson().fromJson(msg, ResponseEntity.class);
                    processParamterResultData(paramType, responseEntity, bst);
                } catch (Exception e) {
                    e.printStackTrace();
                    getView().showError(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if(getView()==null) {
                    return;
                }
                getView().showError(t.getMessage());
            }
        });
    }

    /**
     * Accepts either a ResponseEntity, whose results are parsed as a JSON array of the type's
     * entity class, or an already parsed List used as is. Each item becomes a ParamterCheckEntity
     * whose name is the text later matched against the preselected values and the search text.
     */
    void processParamterResultData(int paramType, Object response, String bst) {
        if (getView() == null) {
            return;
        }
        List results = new ArrayList();
        // Removing the list from itself empties it in place before it is refilled.
        sourceDatas.removeAll(sourceDatas);
        switch (paramType) {
            case 10://作业网点
                if (response instanceof ResponseEntity) {
                    results = GsonUtil.parseJsonArrayWithGson(((ResponseEntity) response).getResults(), SiteEntity.class);
                } else {
                    results = (List) response;
                }
                for (Object obj : results) {
                    SiteEntity siteEntity = (SiteEntity) obj;
                    ParamterCheckEntity entity = new ParamterCheckEntity();
                    entity.setName(siteEntity.getSpName());
                    entity.setObj(siteEntity);
                    sourceDatas.add(entity);
                }
                getView().showParamenter(sourceDatas);
                break;
            case 1001://调度员
                if (response instanceof ResponseEntity) {
                    results = GsonUtil.parseJsonArrayWithGson(((ResponseEntity) response).getResults(), OperatorEntity.class);
                } else {
                    results = (List) response;
                }
                for (Object obj : results) {
                    OperatorEntity operatorEntity = (OperatorEntity) obj;
                    // Unless the logged-in user's id is admin, the admin account is dropped from
                    // the options. For example, user u1 gets no admin entry, while user admin sees
                    // every operator.
                    if (!UserHelpers.getInstance().getUser().getUserId().equals("admin")
                            && operatorEntity.getUserId().equals("admin")) {//非admin用户，排除admin
                        continue;
                    }
                    // A dispatcher is kept whenever the stored KEY_OPERATOR flag is true (false by
                    // default). Otherwise it is kept only if its login site occurs as a substring
                    // of bst. For example, bst "A01,A02" keeps log site "A01" and drops "B05".
                    if (storeAuxiliary.getBoolean(StoreConstants.KEY_OPERATOR, false) ||
                            bst.contains(operatorEntity.getLogSite())) {
                        ParamterCheckEntity entity = new ParamterCheckEntity();
                        entity.setName(operatorEntity.getUserName());
                        entity.setObj(operatorEntity);
                        sourceDatas.add(entity);
                    } else {
                        continue;
                    }
                }
                getView().showParamenter(sourceDatas);
                break;
            default:
                break;
        }
        // Clears any loading state once the list has been delivered, for types 10 and 1001 as well
        // as any other type.
        getView().showContent();
    }

    @Override
    public void match(String value, int paramType) {
        this.destination = value;
    }

    @Override
    public void option(int checked, int paramType) {
    }

    /**
     * Builds a new list of entries whose name contains the text, a case-sensitive substring test.
     * sourceDatas is left untouched, so clearing the search brings every item back, and empty text
     * matches all entries. Any type other than 10 or 1001 gives an empty list.
     */
    @Override
    public void filter(String text, int paramType) {
        List<ParamterCheckEntity> data = new ArrayList<>();
        filterData.clear();
        switch (paramType) {
            case 10:
                for (ParamterCheckEntity s : sourceDatas) {
                    if (s.getName().contains(text)) {
                        data.add(s);
                    }
                }
                break;
            case 1001:
                for (ParamterCheckEntity s : sourceDatas) {
                    if (s.getName().contains(text)) {
                        data.add(s);
                    }
                }
                break;
            default:
                break;
        }
        getView().showParamenter(data);
    }
}
