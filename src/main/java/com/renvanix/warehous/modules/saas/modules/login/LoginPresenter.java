/*
 * Runs the SaaS login sequence against the HTTP API and keeps local tables in step. login posts
 * the typed credentials, loadUserInfo fetches the signed-in user, and loadCompresiveInfo fetches
 * the data dictionary, system settings with sites, and insurance rates together. It replaces the
 * matching database tables before handing the insurance data to the view. Each result goes to the
 * attached view, which starts the next call, and most callbacks check getView() first and drop the
 * result once the view has detached. loadDataDictionary and loadSystemData repeat the first two
 * parts of the combined load as separate calls.
 */
package com.renvanix.warehous.modules.saas.modules.login;

import com.renvanix.warehous.R;
import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.local.greendao.GreenDaoManager;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.saas.api.RetrofitWrapper;
import com.renvanix.warehous.modules.saas.api.SaasProtocol;
import com.renvanix.warehous.modules.saas.api.SaasResponseWrapper;
import com.renvanix.warehous.modules.saas.entity.DataDictionaryEntity;
import com.renvanix.warehous.modules.saas.entity.InsureSetEntity;
import com.renvanix.warehous.modules.saas.entity.ResponseEntity;
import com.renvanix.warehous.modules.saas.entity.SaasLoginEntity;
import com.renvanix.warehous.modules.saas.entity.SaasSiteEntity;
import com.renvanix.warehous.modules.saas.entity.SaasUserEntity;
import com.renvanix.warehous.modules.saas.entity.SetEntity;
import com.renvanix.warehous.modules.saas.local.SassUserHepler;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds no state beyond the three map keys, so the only shared state is the attached view and the
 * singletons it writes to.
 */
public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {
    /**
     * Map keys that carry the three parsed responses from the zip function to the subscriber in
     * loadCompresiveInfo.
     */
    final String LOAD_DICTIONARY="DictionaryData";
    final String LOAD_SYSTEM="SystemData";
    final String LOAD_INSURE="InsureData";
    @Inject
    public LoginPresenter(){}

    @Override
    public void login(final String userid, final String password) {
        // Builds the JSON body with userName and password from the arguments and sends it
        // asynchronously.
        SaasProtocol saasProtocol=RetrofitWrapper.getInstance().create(SaasProtocol.class);
        RequestWrapper wrapper=new RequestWrapper();
        wrapper.addJsonEntity("userName",userid);
        wrapper.addJsonEntity("password",password);
        saasProtocol.login(RequestBody.create(MediaType.parse("application/json-patch+json; charset=utf-8"),wrapper.getRequestJsonEntities()))
              .enqueue(new Callback<ResponseBody>() {
                  @Override
                  public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                      try {
                          // A response that arrives after the view detached is dropped without
                          // touching stored state.
                          if (getView()==null){
                              return;
                          }
                          // For a non-success HTTP status Retrofit returns a null body, so this
                          // line throws and the catch shows the network error; otherwise the code
                          // inside the response envelope decides success.
                          ResponseEntity responseResult= SaasResponseWrapper.getResponseEntity(response.body().string());
                          if (SaasResponseWrapper.MSG_CODE_SUCESS==responseResult.getCode()){
                              SaasLoginEntity saasLoginEntity=GsonUtil.parseJsonWithGson(responseResult.getData(),SaasLoginEntity.class);
                              // The credentials come from the call arguments so the fragment can
                              // save them for prefilling, and the helper holds the login before
                              // the view starts the user-info request.
                              saasLoginEntity.setUserId(userid);
                              saasLoginEntity.setPassword(password);
                              SassUserHepler.getInstance().setLogin(saasLoginEntity);
                              getView().loginSuccessful(saasLoginEntity);
                          }else {
                            // The server's own message is shown, and the chain stops here.
                            getView().showError( responseResult.getMessage());
                          }
                      } catch (Exception e) {
                          // Parse errors and a missing body end in the generic network error,
                          // which is shown only if the view is still attached.
                          e.printStackTrace();
                          if (getView()!=null){
                              getView().showError(getView().getContext().getString(R.string.net_error));
                          }
                      }
                  }

                  @Override
                  public void onFailure(Call<ResponseBody> call, Throwable t) {
                      if (getView()==null){
                          return;
                      }
                      // Transport failures such as no connection or a timeout get the same generic
                      // message as parse errors.
                      getView().showError(getView().getContext().getString(R.string.net_error));
                  }
              });
    }

    @Override
    public void loadUserInfo() {
        // This request sends no body or parameters; on success the user must have at least one
        // role to continue.
        final SaasProtocol saasProtocol=RetrofitWrapper.getInstance().create(SaasProtocol.class);
                saasProtocol.userInfo().enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            if (getView() == null) {
                                return;
                            }
                            ResponseEntity responseResult = SaasResponseWrapper.getResponseEntity(response.body().string());
                            if (SaasResponseWrapper.MSG_CODE_SUCESS == responseResult.getCode()) {
                                SaasUserEntity userEntity = GsonUtil.parseJsonWithGson(responseResult.getData(), SaasUserEntity.class);
                                // An empty roles array stops the chain with a fixed message, so a
                                // user with no roles never reaches the combined load; a missing
                                // userInfo or roles value throws and ends in the network error.
                                if (userEntity.getUserInfo().getRoles().length==0){
                                    getView().showError("当前账号暂无角色!");
                                }else {
                                    // The view callback runs first and starts loadCompresiveInfo,
                                    // and only then does the helper store the user.
                                    getView().loadUserInfoSucessful(userEntity);
                                    SassUserHepler.getInstance().setUser(userEntity);
                                }
                            } else {
                                getView().showError(responseResult.getMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (getView() != null) {
                                getView().showError(getView().getContext().getString(R.string.net_error));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showError(getView().getContext().getString(R.string.net_error));
                    }
                });
    }

    /**
     * Unlike the other requests, the dictionary request sends an empty string as its payload.
     */
    public Observable<Response<ResponseBody>>getDictionaryObservable(){
        return RetrofitWrapper.getInstance().create(SaasProtocol.class).getAllDictionaryListActionFilter_Observable(RequestBody.create(MediaType.parse("application/json-patch+json; charset=utf-8"),""));
    }
    /**
     * Asks for site networks plus three fixed setting keys; loadSystemData builds the same body.
     */
    public Observable<Response<ResponseBody>>getSystemObservable(){
        SaasProtocol saasProtocol=RetrofitWrapper.getInstance().create(SaasProtocol.class);
        RequestWrapper wrapper=new RequestWrapper();
        wrapper.addJsonEntity("isGetNetworks",true);
        wrapper.addJsonEntity("settingKeyList",new String[]{"kaidanhuohaoshengchengguizekey","shiporderzongyunfeigouchengkey","kaidanbitianxiangshezhikey"});
        return saasProtocol.GetSystemCommonInfo_Observable(RequestBody.create(MediaType.parse("application/json-patch+json; charset=utf-8"),wrapper.getRequestJsonEntities()));
    }
    /**
     * Asks for insurance rates of type 1 with empty start and destination networks.
     */
    public Observable<Response<ResponseBody>>getInsureObservable(){
        SaasProtocol saasProtocol=RetrofitWrapper.getInstance().create(SaasProtocol.class);
        RequestWrapper wrapper=new RequestWrapper();
        wrapper.addJsonEntity("type",1);
        wrapper.addJsonEntity("startNetwork","");
        wrapper.addJsonEntity("destNetwork","");
        return saasProtocol.GetInsureRate_Observable(RequestBody.create(MediaType.parse("application/json-patch+json; charset=utf-8"),wrapper.getRequestJsonEntities()));
    }
    @Override
    public void loadDataDictionary() {
        // Refreshes the dictionary table on its own, using the same request as
        // getDictionaryObservable; only a non-success code reaches the view.
        RetrofitWrapper.getInstance().create(SaasProtocol.class).getAllDictionaryListActionFilter(RequestBody.create(MediaType.parse("application/json-patch+json; charset=utf-8"),""))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            if (getView() == null) {
                                return;
                            }
                            ResponseEntity responseResult = SaasResponseWrapper.getResponseEntity(response.body().string());
                            if (SaasResponseWrapper.MSG_CODE_SUCESS == responseResult.getCode()) {
                                // The payload is parsed before the table is cleared, so a bad
                                // payload throws into the catch and leaves the old rows in place;
                                // deleteAll and insertInTx run as separate steps.
                                List<DataDictionaryEntity> list=GsonUtil.parseJsonArrayWithGson(responseResult.getData(),DataDictionaryEntity.class);
                                GreenDaoManager.getInstance().getSession().getDataDictionaryEntityDao().deleteAll();
                                GreenDaoManager.getInstance().getSession().getDataDictionaryEntityDao().insertInTx(list);
                            } else {
                                getView().showError(responseResult.getMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Transport failures are ignored here, and no view callback follows.
                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                    }
                });
    }

    @Override
    public void loadCompresiveInfo() {
        // zip waits until all three requests have responded and emits one map. If any request
        // fails, or reading a body throws in apply, the error consumer runs instead and nothing is
        // written. subscribeOn(io) keeps the requests and body reads off the main thread, and
        // observeOn moves the database writes and view calls onto it.
        Observable.zip(
                getDictionaryObservable(),getSystemObservable(),getInsureObservable(), new Function3<Response<ResponseBody>, Response<ResponseBody>, Response<ResponseBody>, Object>() {
                    @Override
                    public Object apply(Response<ResponseBody> dictionaryResponse, Response<ResponseBody> systemResponse, Response<ResponseBody> insureResponse) throws Exception {
                        Map<String,ResponseEntity>map=new HashMap<>();
                        map.put(LOAD_DICTIONARY, SaasResponseWrapper.getResponseEntity(dictionaryResponse.body().string()));
                        map.put(LOAD_SYSTEM, SaasResponseWrapper.getResponseEntity(systemResponse.body().string()));
                        map.put(LOAD_INSURE, SaasResponseWrapper.getResponseEntity(insureResponse.body().string()));
                        return map;
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The checks are nested, so each response is examined only if the one before it
                // succeeded, and the earlier tables are already replaced by then. Example: the
                // dictionary succeeds and the system request fails, so the dictionary table holds
                // the new rows, the system message is shown, and the insurance response is never
                // read.
                Map<String,ResponseEntity>map=(Map<String,ResponseEntity>)o;
                ResponseEntity responseResult =map.get(LOAD_DICTIONARY);
                if (SaasResponseWrapper.MSG_CODE_SUCESS == responseResult.getCode()) {
                    List<DataDictionaryEntity> list=GsonUtil.parseJsonArrayWithGson(responseResult.getData(),DataDictionaryEntity.class);
                    GreenDaoManager.getInstance().getSession().getDataDictionaryEntityDao().deleteAll();
                    GreenDaoManager.getInstance().getSession().getDataDictionaryEntityDao().insertInTx(list);
                   responseResult=map.get(LOAD_SYSTEM);
                    if (SaasResponseWrapper.MSG_CODE_SUCESS == responseResult.getCode()) {
                            // The data is turned back into JSON and parsed into ResponseSetEntity,
                            // whose untyped lists are then parsed one by one into their own entity
                            // types.
                            ResponseSetEntity responseSetEntity=GsonUtil.parseJsonWithGson(GsonUtil.toJsonContent(responseResult.getData()),ResponseSetEntity.class);
                            List<SaasSiteEntity> sitelist=GsonUtil.parseJsonArrayWithGson(responseSetEntity.getNetworkList(),SaasSiteEntity.class);
                            GreenDaoManager.getInstance().getSession().getSaasSiteEntityDao().deleteAll();
                            GreenDaoManager.getInstance().getSession().getSaasSiteEntityDao().insertInTx(sitelist);

                            List<SetEntity> settinglist=GsonUtil.parseJsonArrayWithGson(responseSetEntity.getSettingList(),SetEntity.class);
                            GreenDaoManager.getInstance().getSession().getSetEntityDao().deleteAll();
                            GreenDaoManager.getInstance().getSession().getSetEntityDao().insertInTx(settinglist);

                            // The settings table is cleared once, then both the general list and
                            // the network list are inserted, so it ends up holding both.
                            List<SetEntity> settingNetWorklist=GsonUtil.parseJsonArrayWithGson(responseSetEntity.getSettingNetworkList(),SetEntity.class);
                            GreenDaoManager.getInstance().getSession().getSetEntityDao().insertInTx(settingNetWorklist);

                           responseResult=map.get(LOAD_INSURE);
                        if (SaasResponseWrapper.MSG_CODE_SUCESS == responseResult.getCode()) {
                            InsureSetEntity InsureSetEntity=GsonUtil.parseJsonWithGson(responseResult.getData(),com.renvanix.warehous.modules.saas.entity.InsureSetEntity.class);
                            // Only this path reaches the view's success callback, which navigates
                            // away.
                            getView().loadloadCompresiveInfoSucessful(InsureSetEntity);
                        }else {
                            getView().showError(responseResult.getMessage());
                        }
                    } else {

                       getView().showError( responseResult.getMessage());
                    }
                } else {
                    getView().showError(responseResult.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Also receives exceptions thrown while parsing or writing in the success
                // consumer, because RxJava passes them to onError. showContent clears the loading
                // state before the generic message.
                if (getView()==null){
                    return;
                }
                getView().showContent();
                throwable.printStackTrace();
                getView().showError(getView().getContext().getString(R.string.net_error));
            }
        });

    }

    @Override
    public void loadSystemData() {
        // Runs the system part of the combined load on its own, with the same body and the same
        // table updates; its errors are only logged and transport failures are ignored.
        SaasProtocol saasProtocol=RetrofitWrapper.getInstance().create(SaasProtocol.class);
        RequestWrapper wrapper=new RequestWrapper();
        wrapper.addJsonEntity("isGetNetworks",true);
        wrapper.addJsonEntity("settingKeyList",new String[]{"kaidanhuohaoshengchengguizekey","shiporderzongyunfeigouchengkey","kaidanbitianxiangshezhikey"});
       saasProtocol.GetSystemCommonInfo(RequestBody.create(MediaType.parse("application/json-patch+json; charset=utf-8"),wrapper.getRequestJsonEntities()))
               .enqueue(new Callback<ResponseBody>() {
                   @Override
                   public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                       try {
                           if (getView()==null){
                            return;
                           }
                           ResponseEntity responseResult=SaasResponseWrapper.getResponseEntity(response.body().string());
                           if (SaasResponseWrapper.MSG_CODE_SUCESS==responseResult.getCode()){
                               ResponseSetEntity responseSetEntity=GsonUtil.parseJsonWithGson(GsonUtil.toJsonContent(responseResult.getData()),ResponseSetEntity.class);
                               List<SaasSiteEntity> sitelist=GsonUtil.parseJsonArrayWithGson(responseSetEntity.getNetworkList(),SaasSiteEntity.class);
                               GreenDaoManager.getInstance().getSession().getSaasSiteEntityDao().deleteAll();
                               GreenDaoManager.getInstance().getSession().getSaasSiteEntityDao().insertInTx(sitelist);

                               List<SetEntity> settinglist=GsonUtil.parseJsonArrayWithGson(responseSetEntity.getSettingList(),SetEntity.class);
                               GreenDaoManager.getInstance().getSession().getSetEntityDao().deleteAll();
                               GreenDaoManager.getInstance().getSession().getSetEntityDao().insertInTx(settinglist);

                               // Appended with no further delete, after the general settings, so
                               // both lists stay in the table.
                               List<SetEntity> settingNetWorklist=GsonUtil.parseJsonArrayWithGson(responseSetEntity.getSettingNetworkList(),SetEntity.class);
                               GreenDaoManager.getInstance().getSession().getSetEntityDao().insertInTx(settingNetWorklist);
                           }else {
                               getView().showError( responseResult.getMessage());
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
    /**
     * Shape of the system-info data. The lists are kept as Object so each can be parsed again
     * later into SaasSiteEntity or SetEntity lists through GsonUtil.
     */
    class ResponseSetEntity{
        private Object networkList;
        private Object settingList;
        private Object settingUserList;
        private Object settingNetworkList;

        public Object getNetworkList() {
            return networkList;
        }

        public void setNetworkList(Object networkList) {
            this.networkList = networkList;
        }

        public Object getSettingList() {
            return settingList;
        }

        public void setSettingList(Object settingList) {
            this.settingList = settingList;
        }

        public Object getSettingUserList() {
            return settingUserList;
        }

        public void setSettingUserList(Object settingUserList) {
            this.settingUserList = settingUserList;
        }

        public Object getSettingNetworkList() {
            return settingNetworkList;
        }

        public void setSettingNetworkList(Object settingNetworkList) {
            this.settingNetworkList = settingNetworkList;
        }
    }
}
