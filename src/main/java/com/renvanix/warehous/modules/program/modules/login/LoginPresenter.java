/*
 * Runs the login flow and reports each stage to a LoginContract.View. login checks the three
 * fields and calls submitLogin, which posts the credentials and, on status "S", builds the shared
 * userEntity from the reply. loadCompresiveInfo then fetches permissions, system settings and SMS
 * nodes together, and loadSiteInfo fetches sites and site permissions together. After that, either
 * submitLoginSucess finishes at once or loginWareHouse runs first and then finishes. Each stage
 * starts only from the success branch of the one before, so the order of calls is fixed and
 * userEntity is set before any later stage reads it.
 */
package com.renvanix.warehous.modules.program.modules.login;

import android.os.Build;
import android.text.TextUtils;

import com.selnorel.smart.sdk.api.ApiWrapper;
import com.selnorel.smart.sdk.entity.ResponseSpecailEntity;
import com.google.gson.JsonArray;
import com.renvanix.warehous.R;
import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.local.StoreAuxiliary;
import com.renvanix.warehous.local.constant.StoreConstants;
import com.renvanix.warehous.local.greendao.GreenDaoManager;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.ApiProtocol;
import com.renvanix.warehous.modules.program.api.LoginRetrofitWrapper;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.ResponseEntity;
import com.renvanix.warehous.modules.program.entity.SiteEntity;
import com.renvanix.warehous.modules.program.entity.SmsNodeEntity;
import com.renvanix.warehous.modules.program.entity.SystemEntity;
import com.renvanix.warehous.modules.program.entity.UserEntity;
import com.renvanix.warehous.modules.program.entity.WareHouseUserEntity;
import com.renvanix.warehous.modules.program.local.Permissions;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.utils.AppUtils;
import com.renvanix.warehous.utils.GsonUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function3;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {
    /**
     * Assigned only in submitLogin's success branch and read by loginWareHouse, loadSiteInfo and
     * submitLoginSucess, so those methods assume submitLogin has already succeeded in this
     * presenter.
     */
    UserEntity userEntity;
    /**
     * Takes no dependencies; the view is supplied through BasePresenter and read with getView().
     */
    @Inject
    public LoginPresenter() {

    }

    /**
     * Checks the fields in order and stops at the first empty one, passing each result to the view
     * even when it is false. For example, companyID "x" and userID "" call companyIDEmpty(false),
     * then userIDEmpty(true), and the password is never checked. TextUtils.isEmpty counts both
     * null and "" as empty.
     */
    @Override
    public void login(String companyID, String userID, String password) {
        if(getView()==null){
            return;
        }
        boolean companyIDEmpty = TextUtils.isEmpty(companyID);
        getView().companyIDEmpty(companyIDEmpty);
        if(companyIDEmpty){
            return;
        }

        boolean userIDEmpty = TextUtils.isEmpty(userID);
        getView().userIDEmpty(userIDEmpty);
        if(userIDEmpty){
            return;
        }

        boolean passwordEmpty = TextUtils.isEmpty(password);
        getView().passwordEmpty(passwordEmpty);
        if(passwordEmpty){
            return;
        }
        // The loading state stays up until a later step calls showContent, either in
        // submitLoginSucess or in one of the network-error handlers.
        getView().showSubmitNoCancelLoading();
        submitLogin(companyID,userID,password);
    }

    @Override
    public void loginWareHouse(String userID,String userName){
        ApiProtocol apiProtocol = RetrofitWrapper.getInstance().createWarehouse(ApiProtocol.class);
        JSONObject jsonObject=new JSONObject();
        try {
            JSONObject header = ApiWrapper.getHeader(userEntity.getCompanyId(), "1001", "300002", "YOUR_APP_KEY", "AcmeAndroid端");
            jsonObject.put("head",header);
            JSONObject body = new JSONObject();
            body.put("UserID",userID);
            body.put("UserName",userName);
            jsonObject.put("body",body);
        }catch (Exception e){
            e.printStackTrace();
        }

        RequestBody requestBody= RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonObject.toString());
        apiProtocol.LoginInit(requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A view detached while the call was in flight drops the result, so the
                    // warehouse user is neither stored nor published.
                    if(getView()==null){
                        return;
                    }
                    // Retrofit returns a null body for a non-2xx response, so that case throws
                    // here and is handled by the catch below as a network error.
                    ResponseSpecailEntity responseSpecialEntity = ApiWrapper.getResponseSpecialEntity(response.body().string());
                    if(responseSpecialEntity.getStatus()==0){
                        String content = GsonUtil.toJsonContent(responseSpecialEntity.getData());
                        WareHouseUserEntity wareHouseUserEntity= GsonUtil.parseJsonWithGson(content, WareHouseUserEntity.class);
                        userEntity.setWareHouseUserEntity(wareHouseUserEntity);
                        UserHelpers.getInstance().setUser(userEntity);
                        submitLoginSucess();
                    }else {
                        getView().showError(responseSpecialEntity.getMsg());
                    }

                }catch (Exception e){
                    // Any parse or read failure dismisses the loading state and shows the generic
                    // network error string.
                    e.printStackTrace();
                    if(getView()!=null){
                        getView().showContent();
                        getView().showError(getView().getContext().getString(R.string.net_error));
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if(getView()==null){
                    return;
                }
                // A transport failure only shows the error; the result is not retried.
                getView().showError(getView().getContext().getString(R.string.net_error));
            }
        });
    }

    /**
     * Sends the user name, password, device model and app version code as JSON, which
     * WebServiceWrapper wraps with companyID into a form-encoded body. Because getView() is
     * dereferenced below, this must only be called while a view is attached, as login ensures.
     */
    void submitLogin(String companyID,String userID,String password){
        WebServiceProtocol apiProtocol = LoginRetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("UserName",userID);
            jsonObject.put("UserPwd",password);
            // MODEL is a static field of Build; the instance is only used to reach it.
            Build build=new Build();
            jsonObject.put("PhoneId",build.MODEL);
            jsonObject.put("Ver", AppUtils.getVersionCode(getView().getContext()));
        }catch (Exception e){
            e.printStackTrace();
        }

        RequestBody requestBody= RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),WebServiceWrapper.getRequestJsonBody(companyID,jsonObject.toString()));
        apiProtocol.UserLogin2(requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Only the status "S" counts as success; any other status, including null,
                    // goes to the error branch.
                    ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                    if("S".equals(responseEntity.getStatus())){
                        // getString throws JSONException when a key is missing, so a reply without
                        // any of these fields lands in the catch as a network error.
                        JSONObject jsonObject = new JSONObject(GsonUtil.toJsonContent(responseEntity.getResults()));
                        // Replaces any user from an earlier attempt; the company, user ID and
                        // password come from the method's arguments, and the rest comes from the
                        // reply.
                        userEntity = new UserEntity();
                        userEntity.setCompanyId(companyID);
                        userEntity.setUserId(userID);
                        userEntity.setPassword(password);
                        userEntity.setUserName(jsonObject.getString("UserName"));
                        userEntity.setCompany(jsonObject.getString("Company"));
                        userEntity.setLogSite(jsonObject.getString("LogSite"));
                        userEntity.setRoleName(jsonObject.getString("RoleName"));
                        userEntity.setRoleId(jsonObject.getString("RoleID"));
                        userEntity.setOssBucket(jsonObject.getString("OSSBucket"));
                        userEntity.setOssKeyId(jsonObject.getString("OSSKeyID"));
                        userEntity.setOssKeySecret(jsonObject.getString("OSSKeySecret"));
                        // optInt yields 0 when WHCenter is absent or not numeric, which later
                        // means the warehouse step is skipped.
                        userEntity.setWHCenter(jsonObject.optInt("WHCenter"));
                        // Published before the follow-up loads start. loginWareHouse later
                        // publishes it again with the warehouse user attached.
                        UserHelpers.getInstance().setUser(userEntity);


                        loadCompresiveInfo(userEntity.getRoleId());
                    }else {
                        getView().showError(responseEntity.getErrorMsg());
                    }

                }catch (Exception e){
                    e.printStackTrace();
                    if(getView()!=null){
                        getView().showContent();
                        getView().showError(getView().getContext().getString(R.string.net_error));
                    }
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

    /**
     * Map keys that tie each zipped response to its handling step in loadCompresiveInfo.
     */
    final String LOAD_PERMISSION="Permission";
    final String LOAD_SYSTEM="SystemData";
    final String LOAD_SMS="SmsData";
    /**
     * Subscribes to the three requests on the io scheduler; zip emits one combined map only after
     * all three have replied. Handling is nested: permissions must succeed before system settings
     * are used, and system settings must succeed before SMS nodes are checked and site loading
     * starts. A failed status at either of those two levels shows its message and stops the login
     * chain.
     */
    void loadCompresiveInfo(String roleId){

        Observable.zip(getPermissionObservable(roleId), getSystemObservable(), getSmsNodeObservable(), new Function3<Response<ResponseBody>,Response<ResponseBody>,Response<ResponseBody>,Object>() {

            @Override
            public Object apply(Response<ResponseBody> responseBodyResponse, Response<ResponseBody> responseBodyResponse2, Response<ResponseBody> responseBodyResponse3) throws Exception {
                // Reading each body with string() consumes it, so the conversion to ResponseEntity
                // happens once, here, before the switch to the main thread.
                Map result=new HashMap();
                result.put(LOAD_PERMISSION, WebServiceWrapper.getResponseEntity(responseBodyResponse.body().string()));
                result.put(LOAD_SYSTEM,WebServiceWrapper.getResponseEntity(responseBodyResponse2.body().string()));
                result.put(LOAD_SMS,WebServiceWrapper.getResponseEntity(responseBodyResponse3.body().string()));
                return result;
            }

        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {

                Map result=(Map) o;
                ResponseEntity responseEntity = (ResponseEntity) result.get(LOAD_PERMISSION);
                if("S".equals(responseEntity.getStatus())){
                    // Permissions are persisted from the raw Results JSON through Permissions,
                    // using the view's context.
                    Permissions permissions=new Permissions(getView().getContext());
                    permissions.savePermission(GsonUtil.toJsonContent(responseEntity.getResults()));

                    responseEntity= (ResponseEntity) result.get(LOAD_SYSTEM);
                    if("S".equals(responseEntity.getStatus())){
                        String content = GsonUtil.toJsonContent(responseEntity.getResults());
                        SystemEntity systemEntity = GsonUtil.parseJsonWithGson(content, SystemEntity.class);
                        systemEntity.initGnoAuto();

                        // Several settings arrive as JSON strings inside the system reply and are
                        // parsed separately: the pay setting, the SMS setting, the VStartTB array
                        // and the MianDanFei setting. Each parsed object is stored back onto
                        // systemEntity.
                        SystemEntity.PaySetting paySetting = GsonUtil.parseJsonWithGson(systemEntity.getOnlinePaySetting(), SystemEntity.PaySetting.class);
                        systemEntity.setPaySetting(paySetting);
                        SystemEntity.SmsSetting smsSetting = GsonUtil.parseJsonWithGson(systemEntity.getSendMsgType(), SystemEntity.SmsSetting.class);
                        systemEntity.setSmsSetting(smsSetting);
                        JsonArray jsonArray = GsonUtil.fromJsonObject(systemEntity.getVStartTBValue(), JsonArray.class);
                        List<SystemEntity.VStartTB> vStartTBList = GsonUtil.parseJsonArrayWithGson(jsonArray, SystemEntity.VStartTB.class);
                        systemEntity.setStartTBData(vStartTBList);

                        SystemEntity.SysMianDanFeiSettingEntity sysMianDanFeiSettingEntity = GsonUtil.parseJsonWithGson(systemEntity.getSysMianDanFeiSetting(), SystemEntity.SysMianDanFeiSettingEntity.class);
                        systemEntity.setSysMianDanFeiSettingEntity(sysMianDanFeiSettingEntity);

                        // The same SystemEntity is kept in memory by UserHelpers and saved to the
                        // "s_p_user" store.
                        UserHelpers.getInstance().setSystem(systemEntity);
                        StoreAuxiliary storeAuxiliary =new StoreAuxiliary(getView().getContext(), "s_p_user");
                        storeAuxiliary.save(StoreConstants.KEY_SYSTEM_DATA,systemEntity);

                        responseEntity= (ResponseEntity) result.get(LOAD_SMS);
                        if("S".equals(responseEntity.getStatus())){
                            // The SMS node list is saved only on "S"; a failure shows its message
                            // but does not stop the chain.
                            List<SmsNodeEntity> smsNodeEntities = GsonUtil.parseJsonArrayWithGson(responseEntity.getResults(), SmsNodeEntity.class);
                            storeAuxiliary.save(StoreConstants.KEY_SMS_DATA,smsNodeEntities);
                        }else {
                            getView().showError(responseEntity.getErrorMsg());
                        }

                        // Site loading runs whatever the SMS status was.
                        loadSiteInfo(roleId);
                    }else {
                        getView().showError(responseEntity.getErrorMsg());
                    }
                }else {
                    getView().showError(responseEntity.getErrorMsg());
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Handles a failed request or an exception thrown in apply. It dismisses the
                // loading state and shows the network error.
                if(getView()==null){
                    return;
                }
                getView().showContent();
                throwable.printStackTrace();
                getView().showError(getView().getContext().getString(R.string.net_error));
            }
        });
    }

    /**
     * Map keys for the three zipped site responses in loadSiteInfo.
     */
    final String LOAD_SITE="SiteData";
    final String LOAD_SITE_START_PERMISSION="SiteStartPermissionData";
    final String LOAD_SITE_END_PERMISSION="SiteEndPermissionData";
    /**
     * Zips the site list with the role's start-site and end-site permission lists in the same way
     * as loadCompresiveInfo. Unlike that method, a failed status here never stops the chain, and
     * the login always proceeds to the WHCenter decision.
     */
    void loadSiteInfo(String roleId){
        Observable.zip(getSiteObservable(), getSiteStartPermissionData(roleId), getSiteEndPermissionData(roleId), new Function3<Response<ResponseBody> , Response<ResponseBody> , Response<ResponseBody> ,Object>() {

            @Override
            public Object apply(Response<ResponseBody> responseBodyResponse, Response<ResponseBody> responseBodyResponse2, Response<ResponseBody> responseBodyResponse3) throws Exception {
                Map result=new HashMap();
                result.put(LOAD_SITE,WebServiceWrapper.getResponseEntity(responseBodyResponse.body().string()));
                result.put(LOAD_SITE_START_PERMISSION,WebServiceWrapper.getResponseEntity(responseBodyResponse2.body().string()));
                result.put(LOAD_SITE_END_PERMISSION,WebServiceWrapper.getResponseEntity(responseBodyResponse3.body().string()));
                return result;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Map result=(Map)o;
                ResponseEntity responseEntity = (ResponseEntity) result.get(LOAD_SITE);
                if("S".equals(responseEntity.getStatus())){
                    List<SiteEntity> siteEntityList = GsonUtil.parseJsonArrayWithGson(responseEntity.getResults(), SiteEntity.class);
                    // Finds the first site whose SpName equals the user's LogSite and copies its
                    // DirectSite onto the user held by UserHelpers. If no site matches, DirectSite
                    // is left unchanged.
                    for(SiteEntity siteEntity:siteEntityList){
                        if(userEntity.getLogSite().equals(siteEntity.getSpName())){
                            UserHelpers.getInstance().getUser().setDirectSite(siteEntity.getDirectSite());
                            break;
                        }
                    }
                    // Replaces the local site table: all rows are deleted, then the new list is
                    // inserted in one transaction, so the table mirrors the latest reply.
                    GreenDaoManager.getInstance().getSession().getSiteEntityDao().deleteAll();
                    GreenDaoManager.getInstance().getSession().getSiteEntityDao().insertInTx(siteEntityList);
                }else {
                    getView().showError(responseEntity.getErrorMsg());
                }

                StoreAuxiliary storeAuxiliary =new StoreAuxiliary(getView().getContext(), "s_p_user");
                responseEntity= (ResponseEntity) result.get(LOAD_SITE_START_PERMISSION);
                // Start and end permission lists are saved only on "S"; other statuses are skipped
                // without a message.
                if("S".equals(responseEntity.getStatus())){
                    storeAuxiliary.save(StoreConstants.KEY_SITE_START_PERMISSION,responseEntity.getResults());
                }
                responseEntity= (ResponseEntity) result.get(LOAD_SITE_END_PERMISSION);
                if("S".equals(responseEntity.getStatus())){
                    storeAuxiliary.save(StoreConstants.KEY_SITE_END_PERMISSION,responseEntity.getResults());
                }

                // WHCenter 0 finishes the login now. Any other value, for example 1, first runs
                // loginWareHouse, whose success handler then calls submitLoginSucess.
                if(userEntity.getWHCenter()==0){
                    submitLoginSucess();
                }else {
                    loginWareHouse(UserHelpers.getInstance().getUser().getUserId(),UserHelpers.getInstance().getUser().getUserName());
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if(getView()==null){
                    return;
                }
                getView().showContent();
                throwable.printStackTrace();
                getView().showError(getView().getContext().getString(R.string.net_error));
            }
        });

    }

    /**
     * Marks the app as initialised with system type 0 in the "s_base" store and saves the user in
     * "s_p_user". It then compares the company ID with the tenant ID saved at the last login. If
     * they differ, the saved main-tab layout and default are cleared, so another company's tabs
     * are not reused. For example, a saved tenant "A" and a login to "B" clears them, and so does
     * a first login where the saved value is "".
     */
    void submitLoginSucess(){
        StoreAuxiliary storeBase=new StoreAuxiliary(getView().getContext(), "s_base");
        storeBase.saveInt(StoreConstants.KEY_SYSTEM_TYPE, 0);
        storeBase.saveBoolean(StoreConstants.KEY_INIT,true);
        StoreAuxiliary storeAuxiliary =new StoreAuxiliary(getView().getContext(), "s_p_user");
        storeAuxiliary.save(StoreConstants.KEY_USER,userEntity);

        String tenantID = storeBase.getString(StoreConstants.KEY_TENANT_ID, "");
        if(!userEntity.getCompanyId().equals(tenantID)){
            storeAuxiliary.save(StoreConstants.KEY_MAINTAB,null);
            storeAuxiliary.saveString(StoreConstants.KEY_MAINTAB_DEFAULT,null);
        }
        // The new tenant ID is written only after the comparison above; writing it first would
        // make the IDs always match.
        storeBase.saveString(StoreConstants.KEY_TENANT_ID,userEntity.getCompanyId());
        getView().showContent();
        // The view is notified only after everything above has been stored.
        getView().loginSuccessful();
    }

    /**
     * Builds a form-encoded body containing roleid; the returned Retrofit observable sends nothing
     * until zip subscribes to it.
     */
    public Observable<Response<ResponseBody>> getPermissionObservable(String roleId){
        WebServiceProtocol webServiceProtocol =LoginRetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper requestWrapper=new RequestWrapper();
        requestWrapper.addEntity("roleid",roleId);
        RequestBody body= RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper.getRequestBody(requestWrapper.getRequestEntities()));
        return webServiceProtocol.GetRoleAssign_APP_Observable(body);
    }

    public Observable<Response<ResponseBody>> getSystemObservable(){
        WebServiceProtocol webServiceProtocol =LoginRetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        // The system-settings request has an empty payload.
        RequestBody requestBody= RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),WebServiceWrapper.getRequestBody(""));
        return webServiceProtocol.GetSysSetting_Observable(requestBody);
    }

    public Observable<Response<ResponseBody>> getSmsNodeObservable(){
        WebServiceProtocol webServiceProtocol =LoginRetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestBody body= RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),WebServiceWrapper.getRequestBody(""));
        return webServiceProtocol.GetSmsNodes_Observable(body);
    }

    public Observable<Response<ResponseBody>> getSiteObservable(){
        // Site requests use RetrofitWrapper, while the permission, system and SMS requests use
        // LoginRetrofitWrapper.
        WebServiceProtocol webServiceProtocol =RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestBody body= RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),WebServiceWrapper.getRequestBody(""));
        return webServiceProtocol.GetSiteList_Observable(body);
    }

    /**
     * Requests the start-site list for the role; it returns a raw Observable that zip treats as
     * emitting Response<ResponseBody>.
     */
    private Observable getSiteStartPermissionData(String roleId) {
        WebServiceProtocol webServiceProtocol =RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper requestWrapper=new RequestWrapper();
        requestWrapper.addEntity("roleid",roleId);
        RequestBody body= RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper.getRequestBody(requestWrapper.getRequestEntities()));
        return webServiceProtocol.GetSiteListByRoleIdOfObservable(body);
    }

    /**
     * Requests the end-site list for the role, using the same roleid body as the start-site
     * request.
     */
    private Observable getSiteEndPermissionData(String roleId){
        WebServiceProtocol webServiceProtocol =RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper requestWrapper=new RequestWrapper();
        requestWrapper.addEntity("roleid",roleId);
        RequestBody body= RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper.getRequestBody(requestWrapper.getRequestEntities()));
        return webServiceProtocol.GetLEndSiteListByRoleIdOfObservable(body);
    }
}
