/*
 * Loads ShipperEntity rows (type 3) or CsigeEntity rows (type 4) for a keyword, either from local
 * greenDAO tables or from a web service, and passes them to the attached view. getParameter picks
 * the source once, on a background thread, by checking whether the local table has any rows, and
 * stores that choice in isDownLoadLocalData for later filter calls. Every result, local or remote,
 * goes through processParameterResultData, which also refills filterData so that option can map a
 * clicked position back to the entity shown there. The view must be attached before any of these
 * calls run.
 */
package com.renvanix.warehous.modules.program.modules.application.bill.customer;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.local.greendao.CsigeEntityDao;
import com.renvanix.warehous.local.greendao.GreenDaoManager;
import com.renvanix.warehous.local.greendao.PMemoryPersonEntityDao;
import com.renvanix.warehous.local.greendao.ShipperEntityDao;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.CsigeEntity;
import com.renvanix.warehous.modules.program.entity.PMemoryPersonEntity;
import com.renvanix.warehous.modules.program.entity.ResponseEntity;
import com.renvanix.warehous.modules.program.entity.ShipperEntity;
import com.renvanix.warehous.modules.program.entity.UserEntity;
import com.renvanix.warehous.modules.program.local.ParamterAuxiliary;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.utils.StringUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomerPresenter extends BasePresenter<CustomerContract.View> implements CustomerContract.Presenter {

    @Inject
    public CustomerPresenter() {

    }

    /**
     * Set by getParameter's background check and false until that check finishes, so a filter call
     * made earlier goes to the service.
     */
    boolean isDownLoadLocalData;
    /**
     * Last typed list built for each type by processParameterResultData; this is the list the
     * panel receives.
     */
    List<ShipperEntity> shipperEntities;
    List<CsigeEntity> csigeEntities;
    /**
     * Copy of the rows last shown, in the same order; option indexes into it with the clicked
     * position, so it must be refilled whenever the panel data changes.
     */
    List filterData = new ArrayList();
    Gson gson = new Gson();
    ParamterAuxiliary paramterAuxiliary = new ParamterAuxiliary();

    @Override
    public void getParameter(String value, int type) {
        // The local check and query run on an io thread and their results arrive on the main
        // thread; subscribeOn applies to the create block wherever it sits in the chain. If the
        // local table has rows, the local result is shown through onNext; if it is empty, nothing
        // is emitted and onComplete falls through to the web service.
        Observable
                .create(new ObservableOnSubscribe() {
                    @Override
                    public void subscribe(ObservableEmitter emitter) throws Exception {
                        isDownLoadLocalData = checkDownLoadLocalData(type);
                        if (isDownLoadLocalData) {
                            emitter.onNext(getParameterToLocal(value, type));
                        }
                        emitter.onComplete();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        // The view may have been detached while the query ran.
                        if (getView() == null) {
                            return;
                        }
                        List data = (List) o;
                        processParameterResultData(type, data);

                    }

                    // If the local check or query fails, the error stops here: no service request
                    // is made and no error is shown.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // onComplete follows any emission, so by now the flag holds the result of
                        // the finished check.
                        if (!isDownLoadLocalData) {
                            getParameterToService(value, type);
                        }
                    }
                });
    }

    /**
     * Builds a Key/Site request for the type's list service and enqueues it; on Android, Retrofit
     * delivers these callbacks on the main thread. Site is sent empty when getCustFilesSiteShare()
     * is 1, and is the user's login site otherwise. Only types 3 and 4 create a call.
     */
    @Override
    public void getParameterToService(String value, int type) {
        final UserEntity user = UserHelpers.getInstance().getUser();
        WebServiceProtocol service = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        Call<ResponseBody> call = null;
        switch (type) {
            case 3:
                RequestWrapper requestWrapper = new RequestWrapper();
                requestWrapper.addJsonEntity("Key", value);
                requestWrapper.addJsonEntity("Site", UserHelpers.getInstance().getSystem().getCustFilesSiteShare() == 1 ? "" : user.getLogSite());
                // The JSON built by WebServiceWrapper is sent with a form-urlencoded content type.
                call = service.GetShipperListByConditionsSite(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper.getRequestJsonBody(requestWrapper.getRequestJsonEntities())));
                break;
            case 4:
                requestWrapper = new RequestWrapper();
                requestWrapper.addJsonEntity("Key", value);
                requestWrapper.addJsonEntity("Site", UserHelpers.getInstance().getSystem().getCustFilesSiteShare() == 1 ? "" : user.getLogSite());
                call = service.GetCsigeListByConditionsSite(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper.getRequestJsonBody(requestWrapper.getRequestJsonEntities())));
                break;

            default:
                break;

        }
        call.enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if(getView()==null){
                    return;
                }
                // Leaves the loading state before parsing, so a parse failure below still clears
                // loading but shows no rows.
                getView().showContent();
                try {
                    Gson gson = new Gson();
                    // The body is first converted by StringUtils.responseXml2String and then
                    // parsed as a ResponseEntity; any exception here, including a null body on an
                    // error response, is only printed.
                    ResponseEntity result = gson.fromJson(StringUtils.responseXml2String(response.body().string()), ResponseEntity.class);
                    processParameterResultData(type, result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if(getView()==null){
                    return;
                }
                // A network failure shows the throwable's message through the view's error state.
                getView().showError(t.getMessage());
            }
        });
    }

    /**
     * Blocking query that runs on the caller's thread and returns at most 100 rows. An empty
     * keyword lists the whole local table. Otherwise it first searches PMemoryPersonEntity rows of
     * Type 1 (for type 3) or Type 2 (for type 4) whose name, phone or tel contains the keyword,
     * and copies each into a new entity. Only when that finds nothing does it search the main
     * table. Example: keyword "138" with two matching PMemoryPersonEntity rows returns those two
     * without querying the table. Other types return null.
     */
    @Override
    public List getParameterToLocal(String value, int type) {
        List lists = null;
        switch (type) {
            case 3:
                if (TextUtils.isEmpty(value)) {
                    //查询全部
                    return localQueryShipper(value);
                }
                // greenDAO ANDs the where clause with the whereOr group: Type must equal 1 and at
                // least one of the three columns must contain the keyword.
                List<PMemoryPersonEntity> personList = GreenDaoManager.getInstance().getSession().getPMemoryPersonEntityDao().queryBuilder()
                        .where(PMemoryPersonEntityDao.Properties.Type.eq(1))
                        .whereOr(PMemoryPersonEntityDao.Properties.Name.like("%" + value + "%"),
                                PMemoryPersonEntityDao.Properties.Phone.like("%" + value + "%"),
                                PMemoryPersonEntityDao.Properties.Tel.like("%" + value + "%")
                        ).limit(100).list();
                lists = new ArrayList();
                for (PMemoryPersonEntity memoryPersonEntity : personList) {
                    // Only name, phone, tel, address and VIP number are copied, so the other
                    // ShipperEntity fields stay unset on these rows.
                    ShipperEntity shipperEntity = new ShipperEntity();
                    shipperEntity.setShipName(memoryPersonEntity.getName());
                    shipperEntity.setPhone(memoryPersonEntity.getPhone());
                    shipperEntity.setTel(memoryPersonEntity.getTel());
                    shipperEntity.setAddress(memoryPersonEntity.getAddress());
                    shipperEntity.setVIPNo(memoryPersonEntity.getVipno());
                    lists.add(shipperEntity);
                }
                if (lists.size() > 0) {
                    return lists;
                }
                return localQueryShipper(value);
            case 4:
                if (TextUtils.isEmpty(value)) {
                    //查询全部
                    return localQueryCsiger(value);
                }
                List<PMemoryPersonEntity> personList2 = GreenDaoManager.getInstance().getSession().getPMemoryPersonEntityDao().queryBuilder()
                        .where(PMemoryPersonEntityDao.Properties.Type.eq(2))
                        .whereOr(PMemoryPersonEntityDao.Properties.Name.like("%" + value + "%"),
                                PMemoryPersonEntityDao.Properties.Phone.like("%" + value + "%"),
                                PMemoryPersonEntityDao.Properties.Tel.like("%" + value + "%")
                        ).limit(100).list();
                lists = new ArrayList();
                for (PMemoryPersonEntity memoryPersonEntity : personList2) {
                    // More fields are copied than for type 3, including card, payment, salesman,
                    // fname and pack.
                    CsigeEntity csigeEntity = new CsigeEntity();
                    csigeEntity.setCsigeName(memoryPersonEntity.getName());
                    csigeEntity.setPhone(memoryPersonEntity.getPhone());
                    csigeEntity.setTel(memoryPersonEntity.getTel());
                    csigeEntity.setAddress(memoryPersonEntity.getAddress());
                    csigeEntity.setCsigeIDCard(memoryPersonEntity.getCard());
                    csigeEntity.setCPayment(memoryPersonEntity.getPayment());
                    csigeEntity.setCSaleMan(memoryPersonEntity.getSaleman());
                    csigeEntity.setCFName(memoryPersonEntity.getFname());
                    csigeEntity.setCPack(memoryPersonEntity.getPack());
                    lists.add(csigeEntity);
                }
                if (lists.size() > 0) {
                    return lists;
                }
                return localQueryCsiger(value);
            default:
                break;
        }
        return lists;
    }

    /**
     * When getCustFilesSiteShare() is 1, rows from every site match; otherwise only rows whose
     * Site equals the user's login site or is empty. In both cases the keyword must occur in
     * ShipName, Phone or Tel. An empty keyword gives the pattern %%, which matches any non-null
     * value.
     */
    List<ShipperEntity> localQueryShipper(String value) {
        UserEntity user = UserHelpers.getInstance().getUser();
        return UserHelpers.getInstance().getSystem().getCustFilesSiteShare() == 1 ?
                GreenDaoManager.getInstance().getSession().getShipperEntityDao().queryBuilder()
                        .whereOr(ShipperEntityDao.Properties.ShipName.like("%" + value + "%"),
                                ShipperEntityDao.Properties.Phone.like("%" + value + "%"),
                                ShipperEntityDao.Properties.Tel.like("%" + value + "%")
                        ).limit(100).list() :
                GreenDaoManager.getInstance().getSession().getShipperEntityDao().queryBuilder()
                        .whereOr(ShipperEntityDao.Properties.Site.eq(user.getLogSite()),
                                ShipperEntityDao.Properties.Site.eq("")
                        ).whereOr(ShipperEntityDao.Properties.ShipName.like("%" + value + "%"),
                        ShipperEntityDao.Properties.Phone.like("%" + value + "%"),
                        ShipperEntityDao.Properties.Tel.like("%" + value + "%")
                ).limit(100).list();
    }

    /**
     * Applies the same rule to the CsigeEntity table, filtering on CSite and CsigeName.
     */
    List<CsigeEntity> localQueryCsiger(String value) {
        UserEntity user = UserHelpers.getInstance().getUser();
        return UserHelpers.getInstance().getSystem().getCustFilesSiteShare() == 1 ?
                GreenDaoManager.getInstance().getSession().getCsigeEntityDao().queryBuilder()
                        .whereOr(CsigeEntityDao.Properties.CsigeName.like("%" + value + "%"),
                                CsigeEntityDao.Properties.Phone.like("%" + value + "%"),
                                CsigeEntityDao.Properties.Tel.like("%" + value + "%")
                        ).limit(100).list() :
                GreenDaoManager.getInstance().getSession().getCsigeEntityDao().queryBuilder()
                        .whereOr(CsigeEntityDao.Properties.CSite.eq(user.getLogSite()),
                                CsigeEntityDao.Properties.CSite.eq("")
                        ).whereOr(CsigeEntityDao.Properties.CsigeName.like("%" + value + "%"),
                        CsigeEntityDao.Properties.Phone.like("%" + value + "%"),
                        CsigeEntityDao.Properties.Tel.like("%" + value + "%")
                ).limit(100).list();
    }

    /**
     * True when the local table for the type holds at least one row; only that table decides the
     * source, and the PMemoryPersonEntity table is not counted. Other types give false.
     */
    public boolean checkDownLoadLocalData(int type) {
        switch (type) {
            case 3:
                return GreenDaoManager.getInstance().getSession().getShipperEntityDao().queryBuilder().count() > 0;
            case 4:
                return GreenDaoManager.getInstance().getSession().getCsigeEntityDao().queryBuilder().count() > 0;
            default:

                break;
        }
        return false;
    }

    /**
     * Common end point for local lists and remote ResponseEntity results. A remote result becomes
     * a typed list by serialising getResults() back to JSON and parsing it with a TypeToken; a
     * local result is already typed and is just cast. getView() is used without a check, so
     * callers must make sure the view is attached.
     */
    void processParameterResultData(int type, Object result) {
        switch (type) {
            case 3:
                filterData.clear();
                if (result instanceof ResponseEntity) {
                    shipperEntities = gson.fromJson(gson.toJson(((ResponseEntity) result).getResults()), new TypeToken<List<ShipperEntity>>() {
                    }.getType());
                } else {
                    shipperEntities = (List<ShipperEntity>) result;
                }
                // filterData receives the same elements in the same order, so option's positions
                // line up with the list the panel just received.
                filterData.addAll(shipperEntities);
                getView().showParameter(shipperEntities);
                break;
            case 4:
                filterData.clear();
                if (result instanceof ResponseEntity) {
                    csigeEntities = gson.fromJson(gson.toJson(((ResponseEntity) result).getResults()), new TypeToken<List<CsigeEntity>>() {
                    }.getType());
                } else {
                    csigeEntities = (List<CsigeEntity>) result;
                }
                filterData.addAll(csigeEntities);
                getView().showParameter(csigeEntities);
                break;
            default:
                break;
        }
        getView().showContent();
    }

    @Override
    public void filter(String value, int type) {
        // Uses the source chosen by getParameter. In local mode it queries synchronously and shows
        // filterData itself. In service mode each call sends a new request, and each response
        // replaces the rows in the order the responses return.
        if (isDownLoadLocalData) {
            filterData.clear();
            filterData.addAll(getParameterToLocal(value, type));
            getView().showParameter(filterData);
        } else {
            getParameterToService(value, type);
        }
    }

    /**
     * Maps a clicked panel position to the entity at that index in filterData and passes it to the
     * view; position must be within the rows last shown. Types other than 3 and 4 produce no
     * result.
     */
    @Override
    public void option(int position,int paramterType) {
        switch (paramterType){
            case 3:
                ShipperEntity shipperEntity= (ShipperEntity) filterData.get(position);
                getView().showResult(shipperEntity);
                break;
            case 4:
                CsigeEntity csigeEntity= (CsigeEntity) filterData.get(position);
                getView().showResult(csigeEntity);
                break;
        }

    }
}
