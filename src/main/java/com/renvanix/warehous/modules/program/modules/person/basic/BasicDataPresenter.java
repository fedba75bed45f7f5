/*
 * Downloads reference data from the server into the local greenDAO database and reports progress
 * to the view. loadData builds the grouped list of types, each with the last update time held in
 * StoreAuxiliary. checkCustomerCount asks how many type 3 and 4 records are pending. loadBasicData
 * fetches each existDataList entry in one request and each customerList entry page by page on an
 * io thread, delivering results on the main thread. Every subscription is kept in one
 * CompositeDisposable, so interruptDataRequest cancels any running download.
 */
package com.renvanix.warehous.modules.program.modules.person.basic;

import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.local.StoreAuxiliary;
import com.renvanix.warehous.local.constant.StoreConstants;
import com.renvanix.warehous.local.greendao.CsigeEntityDao;
import com.renvanix.warehous.local.greendao.DaoSession;
import com.renvanix.warehous.local.greendao.DictionaryEntityDao;
import com.renvanix.warehous.local.greendao.GreenDaoManager;
import com.renvanix.warehous.local.greendao.ShipperEntityDao;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.BasicDataProtocol;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.BasicDataGroupEntity;
import com.renvanix.warehous.modules.program.entity.BasicDataGroupEntity.BasicDataEntity;
import com.renvanix.warehous.modules.program.entity.CityEntity;
import com.renvanix.warehous.modules.program.entity.CityLineEntity;
import com.renvanix.warehous.modules.program.entity.CitySiteEntity;
import com.renvanix.warehous.modules.program.entity.CsigeEntity;
import com.renvanix.warehous.modules.program.entity.DictionaryEntity;
import com.renvanix.warehous.modules.program.entity.GnoSerialNumberEntity;
import com.renvanix.warehous.modules.program.entity.ResponseEntity;
import com.renvanix.warehous.modules.program.entity.ShipperEntity;
import com.renvanix.warehous.modules.program.entity.SiteEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Response;

import org.greenrobot.greendao.AbstractDao;

/**
 * 基础资料下载: 类型 0 城市, 1 网点城市, 2 配载线路, 3 发货人, 4 收货人, 10 网点, 1004 货号设置, 其余为字典
 */
public class BasicDataPresenter extends BasePresenter<BasicDataContract.View> implements BasicDataContract.Presenter {
    //发货人、收货人超过该数量时提示
    static final int CUSTOMER_COUNT_SHIP = 20000;

    /**
     * Holds every running chain; clear disposes them but leaves the container able to accept later
     * ones.
     */
    CompositeDisposable disposable = new CompositeDisposable();

    @Inject
    public BasicDataPresenter() {
    }

    @Override
    public void loadData(StoreAuxiliary auxiliary) {
        List<BasicDataGroupEntity> groups = new ArrayList<>();
        // Types and titles are matched by position, so each type array and title list must be the
        // same length; group reads titles[i] for types[i].
        groups.add(group(auxiliary, "城市网点", new int[]{0, 1, 2, 10}, "城市", "网点城市", "配载线路", "网点"));
        groups.add(group(auxiliary, "客户档案", new int[]{3, 4}, "发货人", "收货人"));
        groups.add(group(auxiliary, "数据字典", new int[]{5, 6, 7, 8, 9, 14, 16, 1002, 1005, 1004},
                "厂牌型号", "品名", "货物状态", "回执单类型", "业务员", "付款方式", "备注", "运输方式", "终端网点", "货号设置"));
        if (getView() != null) {
            getView().showData(groups);
        }
    }

    BasicDataGroupEntity group(StoreAuxiliary auxiliary, String name, int[] types, String... titles) {
        List<BasicDataEntity> childData = new ArrayList<>();
        for (int i = 0; i < types.length; i++) {
            BasicDataEntity entity = new BasicDataEntity(types[i], titles[i]);
            // Each type's time is stored under KEY_BASIC_DATA_UPDATED plus an underscore and the
            // type code, such as the key ending in _1004 for type 1004. A type never stored shows
            // an empty string.
            entity.setUpdateTime(auxiliary.getString(StoreConstants.KEY_BASIC_DATA_UPDATED + "_" + types[i], ""));
            childData.add(entity);
        }
        return new BasicDataGroupEntity(name, "", childData);
    }

    /**
     * 查询发货人、收货人待下载数量
     */
    @Override
    public void checkCustomerCount(List<BasicDataEntity> entityList) {
        // Runs on an io thread because results waits on each count request synchronously.
        disposable.add(Observable.fromCallable(() -> {
            BasicDataProtocol api = RetrofitWrapper.getInstance().createWebService(BasicDataProtocol.class);
            long count = 0;
            for (BasicDataEntity entity : entityList) {
                RequestBody body = body(new RequestWrapper().addEntity("timestamp", timestamp(entity)));
                // Type 3 calls the shipper count endpoint and any other type calls the Csige count
                // endpoint, each sending that entity's stored timestamp.
                Object results = results(entity.getType() == 3 ? api.GetShipperCountByTimestamp(body) : api.GetCsigeCountByTimestamp(body));
                // The untyped result is parsed through a double, so 1500.0 and 1500 both become
                // 1500. A non-numeric result throws and reaches showException.
                long recordCount = (long) Double.parseDouble(String.valueOf(results));
                entity.setRecordCount(recordCount);
                count += recordCount;
            }
            // Warns only when the combined count exceeds CUSTOMER_COUNT_SHIP; exactly 20000 gives
            // false.
            return count > CUSTOMER_COUNT_SHIP;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ship -> {
            if (getView() != null) getView().showCustomerCountShip(ship);
        }, throwable -> {
            if (getView() != null) getView().showException(throwable.getMessage());
        }));
    }

    /**
     * 先下载其他资料, 再分页下载发货人、收货人(按时间戳增量)
     */
    @Override
    public void loadBasicData(List<BasicDataEntity> entityList, List<BasicDataEntity> customerList, List<BasicDataEntity> existDataList) {
        // Overall progress is emitted as an Integer percent and each customer page as the
        // BasicDataEntity itself, which is how the subscriber tells the two apart.
        disposable.add(Observable.create((ObservableEmitter<Object> emitter) -> {
            BasicDataProtocol api = RetrofitWrapper.getInstance().createWebService(BasicDataProtocol.class);
            int complete = 0;
            for (BasicDataEntity entity : existDataList) {
                save(entity.getType(), results(request(api, entity)));
                entity.setCheckRequestComplete(true);
                // Integer math: with 4 entries in entityList the steps are 25, 50, 75 and 100. An
                // empty entityList here throws ArithmeticException, which reaches showException.
                emitter.onNext(++complete * 100 / entityList.size());
            }
            for (BasicDataEntity entity : customerList) {
                int size;
                // A full page of PAGE_NUM rows triggers another request from the timestamp
                // saveCustomer just stored. A shorter page, including an empty one, ends the loop.
                do {
                    size = saveCustomer(entity, results(request(api, entity)));
                    entity.setRequestSize(size);
                    emitter.onNext(entity);
                } while (size >= WebServiceWrapper.PAGE_NUM);
                entity.setCheckRequestComplete(true);
                emitter.onNext(++complete * 100 / entityList.size());
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            if (getView() == null) return;
            if (o instanceof Integer) {
                getView().showProgress((Integer) o);
            } else {
                getView().showCustomerProgress((BasicDataEntity) o);
            }
        }, throwable -> {
            if (getView() != null) getView().showException(throwable.getMessage());
        }, () -> {
            if (getView() != null) getView().loadBasicSuccessful();
        }));
    }

    @Override
    public void interruptDataRequest() {
        disposable.clear();
    }

    /**
     * Picks the endpoint by type code. Types 1 and 2 filter by login site, 3 and 4 send the stored
     * timestamp with PAGE_NUM as page size, and 1004 sends the user id. Any unlisted code goes to
     * the dictionary call with the type as its parameter.
     */
    Observable<Response<ResponseBody>> request(BasicDataProtocol api, BasicDataEntity entity) {
        RequestWrapper wrapper = new RequestWrapper();
        String site = UserHelpers.getInstance().getUser().getLogSite();
        switch (entity.getType()) {
            case 0:
                return api.GetAllCity(body(wrapper));
            case 1:
                return api.GetCityBySite(body(wrapper.addEntity("site", site)));
            case 2:
                return api.GetCityByLine(body(wrapper.addEntity("site", site)));
            case 3:
                return api.GetShipperListByTimestamp(body(wrapper.addEntity("timestamp", timestamp(entity)).addEntity("pagesize", WebServiceWrapper.PAGE_NUM + "")));
            case 4:
                return api.GetCsigeListByTimestamp(body(wrapper.addEntity("timestamp", timestamp(entity)).addEntity("pagesize", WebServiceWrapper.PAGE_NUM + "")));
            case 10:
                return api.GetSiteList(body(wrapper));
            case 1004:
                return api.GetUsersGNoSettingList(body(wrapper.addEntity("userid", UserHelpers.getInstance().getUser().getUserId())));
            default:
                return api.GetDictionary(body(wrapper.addEntity("type", entity.getType() + "")));
        }
    }

    String timestamp(BasicDataEntity entity) {
        // A null timestamp becomes an empty string, so the form entity always carries a value.
        return entity.getTimestamp() == null ? "" : entity.getTimestamp();
    }

    RequestBody body(RequestWrapper wrapper) {
        return RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper.getRequestBody(wrapper.getRequestEntities()));
    }

    /**
     * Blocks for the first emission and unwraps the body. Any status other than S becomes an
     * exception with the server message, which ends the whole chain and reaches showException.
     */
    Object results(Observable<Response<ResponseBody>> call) throws Exception {
        ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(call.blockingFirst().body().string());
        if (!"S".equals(responseEntity.getStatus())) {
            throw new Exception(responseEntity.getErrorMsg());
        }
        return responseEntity.getResults();
    }

    /**
     * The five listed types wipe and refill their whole table. Dictionary types delete only rows
     * of their own type, so other dictionary types survive.
     */
    void save(int type, Object results) {
        DaoSession session = GreenDaoManager.getInstance().getSession();
        switch (type) {
            case 0:
                replace(session.getCityEntityDao(), results, CityEntity.class);
                break;
            case 1:
                replace(session.getCitySiteEntityDao(), results, CitySiteEntity.class);
                break;
            case 2:
                replace(session.getCityLineEntityDao(), results, CityLineEntity.class);
                break;
            case 10:
                replace(session.getSiteEntityDao(), results, SiteEntity.class);
                break;
            case 1004:
                replace(session.getGnoSerialNumberEntityDao(), results, GnoSerialNumberEntity.class);
                break;
            default:
                DictionaryEntityDao dao = session.getDictionaryEntityDao();
                dao.queryBuilder().where(DictionaryEntityDao.Properties.Type.eq(type)).buildDelete().executeDeleteWithoutDetachingEntities();
                List<DictionaryEntity> list = GsonUtil.parseJsonArrayWithGson(results, DictionaryEntity.class);
                for (DictionaryEntity entity : list) {
                    // The type is set on each parsed row because the delete above matches on the
                    // Type column.
                    entity.setType(type);
                }
                dao.insertInTx(list);
        }
    }

    <T> void replace(AbstractDao<T, Long> dao, Object results, Class<T> clazz) {
        // All rows are removed before the parsed list is inserted in one transaction, so the table
        // ends holding exactly the server's list.
        dao.deleteAll();
        dao.insertInTx(GsonUtil.parseJsonArrayWithGson(results, clazz));
    }

    /**
     * 保存一页发货人/收货人(同编号的旧数据先删除), 记下最后一条的时间戳
     *
     * @return 本页条数
     */
    int saveCustomer(BasicDataEntity entity, Object results) {
        DaoSession session = GreenDaoManager.getInstance().getSession();
        if (entity.getType() == 3) {
            List<ShipperEntity> list = GsonUtil.parseJsonArrayWithGson(results, ShipperEntity.class);
            for (ShipperEntity shipper : list) {
                // Deleting by ShipperID first lets a record sent again replace its old copy
                // instead of adding a duplicate.
                session.getShipperEntityDao().queryBuilder().where(ShipperEntityDao.Properties.ShipperID.eq(shipper.getShipperID())).buildDelete().executeDeleteWithoutDetachingEntities();
            }
            session.getShipperEntityDao().insertInTx(list);
            // The last row's timestamp becomes the starting point for the next page; an empty page
            // keeps the previous timestamp.
            if (!list.isEmpty()) entity.setTimestamp(list.get(list.size() - 1).getSTimestamp());
            return list.size();
        }
        // Any type other than 3 is saved as Csige records, deduplicated by CsigeID the same way.
        List<CsigeEntity> list = GsonUtil.parseJsonArrayWithGson(results, CsigeEntity.class);
        for (CsigeEntity csige : list) {
            session.getCsigeEntityDao().queryBuilder().where(CsigeEntityDao.Properties.CsigeID.eq(csige.getCsigeID())).buildDelete().executeDeleteWithoutDetachingEntities();
        }
        session.getCsigeEntityDao().insertInTx(list);
        if (!list.isEmpty()) entity.setTimestamp(list.get(list.size() - 1).getCTimestamp());
        return list.size();
    }
}
