/*
 * Remembers values typed into a waybill form and offers them back as dropdown suggestions. Each
 * set method reads one kind of record (destinations, shippers, receivers, goods names) from its
 * greenDAO table, sorts it newest first and binds an adapter to the matching field found under
 * ll_content through ComponentAuxiliary, so that a pick writes the record back into the form. Each
 * save method reads the current form values, refreshes or adds the matching record, trims the list
 * to its cap and rewrites the table. setBillEntity must come before saveDestData, savePersonData
 * or a destination pick. setMemoryReceiver must run before a shipper pick if that pick is to
 * narrow the receivers.
 */
package com.renvanix.warehous.modules.saas.local;

import android.content.Context;
import android.view.View;

import com.selnorel.smart.sdk.util.Debug;
import com.renvanix.warehous.local.ComponentAuxiliary;
import com.renvanix.warehous.local.StoreAuxiliary;
import com.renvanix.warehous.local.constant.StoreConstants;
import com.renvanix.warehous.local.greendao.GreenDaoManager;
import com.renvanix.warehous.local.greendao.SMemoryDictionaryEntityDao;
import com.renvanix.warehous.local.greendao.SMemoryPersonEntityDao;
import com.renvanix.warehous.modules.base.BaseAdapterListener;
import com.renvanix.warehous.modules.base.BaseAdapterModel;
import com.renvanix.warehous.modules.saas.adapter.SMemoryDestAdapter;
import com.renvanix.warehous.modules.saas.adapter.SMemoryDictionariesAdapter;
import com.renvanix.warehous.modules.saas.adapter.SMemoryPersonAdapter;
import com.renvanix.warehous.modules.saas.entity.BillEntity;
import com.renvanix.warehous.modules.saas.entity.SMemoryDestEntity;
import com.renvanix.warehous.modules.saas.entity.SMemoryDictionaryEntity;
import com.renvanix.warehous.modules.saas.entity.SMemoryPersonEntity;
import com.renvanix.warehous.widget.EditPullGridView;
import com.renvanix.warehous.widget.EditPullListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * 自动填入
 */
public class MemoryAuxiliary {
    final int NUM_AUTO_EST = 50;//目的地最多条数
    int NUM_AUTO_PERSON = 1000;//寄件人 收件人 最多条数
    final int NUM_AUTO_DICTIONARY = 10;//品类最多条数

    /**
     * Values for the Type column, which lets shipper rows and receiver rows share one person
     * table; every person query filters on it.
     */
    public final static int PERSON_TYPE_SHIPPER = 1;
    public final static int PERSON_TYPE_CISGE = 2;
    /**
     * Type value that marks goods-name rows in the dictionary table.
     */
    public final static int DICTIONARY_TYPE_FNAME = 1;

    Context context;
    ComponentAuxiliary componentAuxiliary;
    /**
     * Root view searched by field key for every read and write of form values.
     */
    View ll_content;

    EditPullListView et_cisge;//联系人
    /**
     * Set by setMemoryReceiver; stays null if the receiver field is missing or no receivers are
     * stored, and then a shipper pick skips the receiver filter.
     */
    SMemoryPersonAdapter cisgeAdapter;
    BillEntity billEntity;
    StoreAuxiliary storeAuxiliary;

    List<SMemoryPersonEntity> cisgeData = new ArrayList<>();  //所有联系人
    /**
     * When true, receivers are saved with the current shipper as their relation, and a shipper
     * pick narrows the receiver list to those linked to it.
     */
    boolean isRelationCisge = true; //是否关联联系人信息
    int paymentMatch; //寄付月结匹配方式

    public MemoryAuxiliary(Context context, View ll_content) {
        this.context = context;
        this.componentAuxiliary = new ComponentAuxiliary(context);
        this.ll_content = ll_content;
        storeAuxiliary = new StoreAuxiliary(context, "s_p_app");
        // Both preference reads fall back to their defaults (true and 1) when the key was never
        // stored in the s_p_app store.
        isRelationCisge = storeAuxiliary.getBoolean(StoreConstants.KEY_SHIPPERMATCHCSIGE, true);
        paymentMatch = storeAuxiliary.getInt(StoreConstants.KEY_PAYMENTMATCHTYPE, 1);
    }

    /**
     * Needed before saveDestData, savePersonData or a destination pick, which read or write the
     * bill's route, balance or delivery codes.
     */
    public void setBillEntity(BillEntity billEntity) {
        this.billEntity = billEntity;
    }

    public void setMemoryDest() {
        EditPullGridView et_est = (EditPullGridView) componentAuxiliary.getEdit(ll_content, "destCity");//目的地
        if (et_est == null) return;

        // With no stored destinations the method returns before any adapter is set on the field.
        List<SMemoryDestEntity> list = GreenDaoManager.getInstance().getSession().getSMemoryDestEntityDao().queryBuilder().list();
        if (list.size() == 0) return;

        // Returns 1 when o2 is newer, so later collection times sort first.
        Collections.sort(list, new Comparator<SMemoryDestEntity>() {
            @Override
            public int compare(SMemoryDestEntity o1, SMemoryDestEntity o2) {
                if (o2.getCollectiontime() - o1.getCollectiontime() > 0)
                    return 1;
                return -1;
            }
        });  //数据按时间排序（降序）

        List<SMemoryDestEntity[]> destData = new ArrayList<>();
        List<SMemoryDestEntity[]> destFilterDatas = new ArrayList<>();
        // Rounds up to whole rows of two for the grid: 5 destinations give count 3, with rows
        // (0,1), (2,3) and (4,null).
        int count = list.size() % 2 == 0 ? list.size() / 2 : list.size() / 2 + 1;
        for (int i = 0; i < count; i++) {
            SMemoryDestEntity[] arr = new SMemoryDestEntity[2];
            if (i * 2 < list.size())
                arr[0] = list.get(i * 2);
            if (i * 2 + 1 < list.size())
                arr[1] = list.get(i * 2 + 1);
            destData.add(arr);
        }

        // The click handler indexes destFilterDatas, the same row list handed to the adapter.
        destFilterDatas.addAll(destData);

        SMemoryDestAdapter adapter = new SMemoryDestAdapter(context, destFilterDatas, list);
        adapter.setListener(new BaseAdapterListener() {
            @Override
            public void onItemParamClick(Object obj) {
                BaseAdapterModel model = (BaseAdapterModel) obj;
                // Ignores positions past the end of the row list.
                if (model.getPosition() < destFilterDatas.size()) {
                    SMemoryDestEntity[] row = destFilterDatas.get(model.getPosition());
                    et_est.dismissDropDown();

                    // Type 0 selects the left cell and any other type the right cell. The right
                    // cell is null on the last row of an odd-length list, and a null cell is
                    // ignored.
                    SMemoryDestEntity entity = row[1];

                    if (model.getType() == 0) {
                        entity = row[0];
                    }

                    if (entity != null) {
                        adapter.setMatching(false);
                        componentAuxiliary.setValue(ll_content, "destCity", entity.getDestCity());
                        componentAuxiliary.setValue(ll_content, "destNetwork", entity.getDestNetwork());
                        componentAuxiliary.setValue(ll_content, "shippingRouteStr", entity.getShippingRouteStr());
                        // The route code goes to the bill, not to a form field; shippingRouteStr
                        // carries only its display text.
                        billEntity.setShippingRoute(entity.getShippingRoute());
                    }
                }
            }
        });

        et_est.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        et_est.setThreshold(1);
    }

    public void saveDestData() {
        // The new entity takes destCity and the route text from getEditValue and the network from
        // getValue, with empty strings as defaults.
        SMemoryDestEntity entity = new SMemoryDestEntity();
        entity.setDestCity(componentAuxiliary.getEditValue(ll_content, "destCity", ""));
        entity.setDestNetwork(componentAuxiliary.getValue(ll_content, "destNetwork", ""));
        entity.setShippingRoute(billEntity.getShippingRoute());
        entity.setShippingRouteStr(componentAuxiliary.getEditValue(ll_content, "shippingRouteStr", ""));
        entity.setCollectiontime(System.currentTimeMillis());

        List<SMemoryDestEntity> list = GreenDaoManager.getInstance().getSession().getSMemoryDestEntityDao().queryBuilder().list();
        List<SMemoryDestEntity> datas = new ArrayList<>();
        datas.addAll(list);

        //判断新增数据是否已经本地缓存过，没有缓存则新增数据，已有缓存则更新采集时间
        boolean isCache = false;
        // Destinations match on city name alone. A match only gets a new time, so its stored
        // network and route stay as they were and the new entity is dropped.
        for (SMemoryDestEntity desEntity : datas) {
            if (entity.getDestCity().equals(desEntity.getDestCity())) {
                desEntity.setCollectiontime(System.currentTimeMillis());
                isCache = true;
                break;
            }
        }

        if (!isCache) {
            datas.add(entity);
        }
        Collections.sort(datas, new Comparator<SMemoryDestEntity>() {
            @Override
            public int compare(SMemoryDestEntity o1, SMemoryDestEntity o2) {
                if (o2.getCollectiontime() - o1.getCollectiontime() > 0)
                    return 1;
                return -1;
            }
        });  //数据按时间排序（降序）

        // After sorting, the last entry is the oldest. A call adds at most one destination, so
        // removing one keeps the table at 50 once it has filled.
        if (datas.size() > NUM_AUTO_EST) {  //只缓存最新的50条数据
            datas.remove(datas.size() - 1);
        }

        // The whole table is cleared and rewritten from datas, so the cache ends up exactly as the
        // sorted, trimmed list.
        GreenDaoManager.getInstance().getSession().getSMemoryDestEntityDao().deleteAll();
        GreenDaoManager.getInstance().getSession().getSMemoryDestEntityDao().insertInTx(datas);  //新增或更新数据缓存
    }

    public void setMemoryShipper() {
        EditPullListView et_shipper = (EditPullListView) componentAuxiliary.getEdit(ll_content, "shipper"); //寄件人
        if (et_shipper == null) return;

        QueryBuilder<SMemoryPersonEntity> builder = GreenDaoManager.getInstance().getSession().getSMemoryPersonEntityDao().queryBuilder();
        // Loads only shipper rows (type 1).
        builder.where(SMemoryPersonEntityDao.Properties.Type.eq(PERSON_TYPE_SHIPPER));
        List<SMemoryPersonEntity> shipperData = builder.list();
        if (shipperData.size() == 0) return;

        Collections.sort(shipperData, new Comparator<SMemoryPersonEntity>() {
            @Override
            public int compare(SMemoryPersonEntity o1, SMemoryPersonEntity o2) {
                if (o2.getCollectiontime() - o1.getCollectiontime() > 0)
                    return 1;
                return -1;
            }
        });  //数据按时间排序（降序）

        SMemoryPersonAdapter adapter = new SMemoryPersonAdapter(context, shipperData);
        et_shipper.setAdapter(adapter);
        et_shipper.setThreshold(1);

        adapter.setListener(new BaseAdapterListener() {
            @Override
            public void onItemParamClick(Object obj) {
                BaseAdapterModel model = (BaseAdapterModel) obj;
                // The position indexes shipperData directly, the list handed to the adapter.
                SMemoryPersonEntity entity = shipperData.get(model.getPosition());
                componentAuxiliary.setEditValue(ll_content, "shipper", entity.getName());
                componentAuxiliary.setEditValue(ll_content, "shippingMobile", entity.getPhone());
                componentAuxiliary.setEditValue(ll_content, "shippingTelphone", entity.getTel());
                componentAuxiliary.setEditValue(ll_content, "shippingAddress", entity.getAddress());
                componentAuxiliary.setEditValue(ll_content, "shippingDetailAddress", entity.getAddressDetial());
                // Skipped unless setMemoryReceiver found the receiver field and the relation
                // setting is on.
                if (et_cisge != null && isRelationCisge) {
                    if (cisgeAdapter != null) {
                        List<SMemoryPersonEntity> list = new ArrayList<>();
                        // Reads the cisgeData field filled by setMemoryReceiver, not a fresh
                        // query. Example: picking shipper A with mobile 1 keeps only receivers
                        // saved with relation name A and relation phone 1.
                        for (SMemoryPersonEntity cisgeEntity : cisgeData) {
                            if (entity.getName().equals(cisgeEntity.getRelation_name()) && entity.getPhone().equals(cisgeEntity.getRelation_phone())) {
                                list.add(cisgeEntity);
                            }
                        }
                        cisgeAdapter.setRelationData(list);
                    }
                    // Focus moves to the receiver field even when cisgeAdapter is null and the
                    // filter was skipped.
                    et_cisge.requestFocus();
                }
                et_shipper.dismissDropDown();
            }
        });
    }

    public void setMemoryReceiver() {
        // Kept in a field so the shipper click handler can reach the receiver view.
        et_cisge = (EditPullListView) componentAuxiliary.getEdit(ll_content, "receiver"); //收件人
        if (et_cisge == null) return;

        QueryBuilder<SMemoryPersonEntity> builder = GreenDaoManager.getInstance().getSession().getSMemoryPersonEntityDao().queryBuilder();
        builder.where(SMemoryPersonEntityDao.Properties.Type.eq(PERSON_TYPE_CISGE));
        // This local list shadows the field. The field is replaced only when at least one receiver
        // exists; otherwise it keeps its earlier list.
        final List<SMemoryPersonEntity> cisgeData = builder.list();
        if (cisgeData.size() == 0) return;

        Collections.sort(cisgeData, new Comparator<SMemoryPersonEntity>() {
            @Override
            public int compare(SMemoryPersonEntity o1, SMemoryPersonEntity o2) {
                if (o2.getCollectiontime() - o1.getCollectiontime() > 0)
                    return 1;
                return -1;
            }
        });  //数据按时间排序（降序）
        this.cisgeData = cisgeData;

        cisgeAdapter = new SMemoryPersonAdapter(context, cisgeData);
        et_cisge.setAdapter(cisgeAdapter);
        et_cisge.setThreshold(1);

        cisgeAdapter.setListener(new BaseAdapterListener() {
            @Override
            public void onItemParamClick(Object obj) {
                BaseAdapterModel model = (BaseAdapterModel) obj;
                SMemoryPersonEntity entity = cisgeData.get(model.getPosition());
                componentAuxiliary.setEditValue(ll_content, "receiver", entity.getName());
                componentAuxiliary.setEditValue(ll_content, "receivingMobile", entity.getPhone());
                componentAuxiliary.setEditValue(ll_content, "receivingTelphone", entity.getTel());
                componentAuxiliary.setEditValue(ll_content, "receivingAddress", entity.getAddress());
                componentAuxiliary.setEditValue(ll_content, "receivingDetailAddress", entity.getAddressDetial());
                et_cisge.dismissDropDown();
            }
        });
    }

    //寄件人 收件人 自动填入
    public void savePersonDatas() {
        // Each call queries and rewrites only its own type's rows, so the two saves do not affect
        // each other.
        savePersonData(PERSON_TYPE_SHIPPER);   //更新寄件人
        savePersonData(PERSON_TYPE_CISGE);   //更新收件人
    }

    public void savePersonData(int type) {
        // Builds the candidate from the current form values for this type.
        SMemoryPersonEntity entity = createPersonEntity(type);

        QueryBuilder<SMemoryPersonEntity> builder = GreenDaoManager.getInstance().getSession().getSMemoryPersonEntityDao().queryBuilder();
        builder.where(SMemoryPersonEntityDao.Properties.Type.eq(type));
        List<SMemoryPersonEntity> list = builder.list();

        List<SMemoryPersonEntity> newList = new ArrayList<>();
        newList.addAll(list);

        boolean isExsit = false;
        for (SMemoryPersonEntity entity2 : newList) {
            if (entity.getName().equals(entity2.getName()) && entity.getPhone().equals(entity2.getPhone())) {  //根据姓名和联系方式判断是否为相同联系信息
                isExsit = true;
                // The match keeps its stored tel, detail address and relation fields. Only the
                // time, vipno, card, address and the balance and delivery codes come from the new
                // entity.
                entity2.setCollectiontime(System.currentTimeMillis());
                entity2.setVipno(entity.getVipno());
                entity2.setCard(entity.getCard());
                entity2.setAddress(entity.getAddress());
                entity2.setBalanceType(entity.getBalanceType());
                entity2.setBalanceTypeStr(entity.getBalanceTypeStr());
                entity2.setDeliveryType(entity.getDeliveryType());
                entity2.setDeliveryTypeStr(entity.getDeliveryTypeStr());
                break;
            }
        }

        if (!isExsit) {
            newList.add(entity);
        }

        Collections.sort(newList, new Comparator<SMemoryPersonEntity>() {
            @Override
            public int compare(SMemoryPersonEntity o1, SMemoryPersonEntity o2) {
                if (o2.getCollectiontime() - o1.getCollectiontime() > 0)
                    return 1;
                return -1;
            }
        });  //数据按时间排序（降序）

        // As with destinations, one row is dropped, since each call adds at most one person.
        if (newList.size() > NUM_AUTO_PERSON) {  //只缓存最新的数据
            newList.remove(newList.size() - 1);
        }

        // Deletes only the rows loaded for this type, leaving the other person type untouched,
        // then inserts the updated list.
        GreenDaoManager.getInstance().getSession().getSMemoryPersonEntityDao().deleteInTx(list);
        GreenDaoManager.getInstance().getSession().getSMemoryPersonEntityDao().insertInTx(newList);  //新增或更新数据缓存
    }

    /**
     * Reads the form through getValue with empty-string defaults. An unknown type gets no form
     * values, only its type and collection time.
     */
    public SMemoryPersonEntity createPersonEntity(int type) {
        SMemoryPersonEntity entity = new SMemoryPersonEntity();

        switch (type) {
            case PERSON_TYPE_SHIPPER: {
                entity.setName(componentAuxiliary.getValue(ll_content, "shipper", ""));
                entity.setPhone(componentAuxiliary.getValue(ll_content, "shippingMobile", ""));
                entity.setTel(componentAuxiliary.getValue(ll_content, "shippingTelphone", ""));
                entity.setAddress(componentAuxiliary.getValue(ll_content, "shippingAddress", ""));
                entity.setAddressDetial(componentAuxiliary.getValue(ll_content, "shippingDetailAddress", ""));
                entity.setBalanceTypeStr(componentAuxiliary.getValue(ll_content, "balanceTypeStr", ""));
                entity.setBalanceType(billEntity.getBalanceType());
                break;
            }
            case PERSON_TYPE_CISGE: {
                entity.setName(componentAuxiliary.getValue(ll_content, "receiver", ""));
                entity.setPhone(componentAuxiliary.getValue(ll_content, "receivingMobile", ""));
                entity.setTel(componentAuxiliary.getValue(ll_content, "receivingTelphone", ""));
                entity.setAddress(componentAuxiliary.getValue(ll_content, "receivingAddress", ""));
                entity.setAddressDetial(componentAuxiliary.getValue(ll_content, "receivingDetailAddress", ""));
                entity.setDeliveryTypeStr(componentAuxiliary.getValue(ll_content, "deliveryTypeStr", ""));
                entity.setDeliveryType(billEntity.getDeliveryType());
                entity.setBalanceTypeStr(componentAuxiliary.getValue(ll_content, "balanceTypeStr", ""));
                entity.setBalanceType(billEntity.getBalanceType());

                // Links the receiver to the shipper on the same form. A later shipper pick matches
                // on the name and mobile stored here.
                if (isRelationCisge) {
                    entity.setRelation_name(componentAuxiliary.getValue(ll_content, "shipper", ""));
                    entity.setRelation_phone(componentAuxiliary.getValue(ll_content, "shippingMobile", ""));
                    entity.setRelation_tel(componentAuxiliary.getValue(ll_content, "shippingTelphone", ""));
                }
                break;
            }
        }

        entity.setType(type);
        entity.setCollectiontime(System.currentTimeMillis());
        return entity;
    }

    //托运物 自动填入
    public void setMemoryFNames(int num) {
        // Goods rows are numbered from 1, and each row's field key comes from generateEntryTag.
        // Each row runs its own query and gets its own adapter.
        for (int i = 1; i <= num; i++) {
            setMemoryFName(i);
        }
    }

    public void setMemoryFName(int index) {
        String key = componentAuxiliary.generateEntryTag(index, "goodsName");
        EditPullListView et_fname = (EditPullListView) componentAuxiliary.getEdit(ll_content, key); //托运物
        Debug.d("===>");
        if (et_fname == null) return;

        QueryBuilder<SMemoryDictionaryEntity> builder = GreenDaoManager.getInstance().getSession().getSMemoryDictionaryEntityDao().queryBuilder();
        builder.where(SMemoryDictionaryEntityDao.Properties.Type.eq(DICTIONARY_TYPE_FNAME));
        // Loads only goods-name rows; with none stored, the row's field gets no adapter.
        final List<SMemoryDictionaryEntity> fnameData = builder.list();
        if (fnameData.size() == 0) return;

        Collections.sort(fnameData, new Comparator<SMemoryDictionaryEntity>() {
            @Override
            public int compare(SMemoryDictionaryEntity o1, SMemoryDictionaryEntity o2) {
                if (o2.getCollectiontime() - o1.getCollectiontime() > 0)
                    return 1;
                return -1;
            }
        });  //数据按时间排序（降序）

        SMemoryDictionariesAdapter adapter = new SMemoryDictionariesAdapter(context, fnameData);
        et_fname.setAdapter(adapter);
        et_fname.setThreshold(1);

        adapter.setListener(new BaseAdapterListener() {
            @Override
            public void onItemParamClick(Object obj) {
                BaseAdapterModel model = (BaseAdapterModel) obj;
                SMemoryDictionaryEntity entity = fnameData.get(model.getPosition());
                // Only the name is written, straight into this row's own field.
                et_fname.setText(entity.getName());
                et_fname.dismissDropDown();
            }
        });
    }

    //托运物 自动填入
    public void saveFNameDatas(int num) {
        // Builds one entity per goods row whether it is blank or not; blanks are dropped in the
        // loop below.
        List<SMemoryDictionaryEntity> entityList = new ArrayList<>();
        for (int i = 1; i <= num; i++) {
            SMemoryDictionaryEntity entity = new SMemoryDictionaryEntity();
            String key = componentAuxiliary.generateEntryTag(i, "goodsName");
            entity.setName(componentAuxiliary.getEditValue(ll_content, key, ""));//品类名
            entity.setType(DICTIONARY_TYPE_FNAME);
            entity.setCollectiontime(System.currentTimeMillis());
            entityList.add(entity);
        }

        QueryBuilder<SMemoryDictionaryEntity> builder = GreenDaoManager.getInstance().getSession().getSMemoryDictionaryEntityDao().queryBuilder();
        WhereCondition condition = SMemoryDictionaryEntityDao.Properties.Type.eq(DICTIONARY_TYPE_FNAME);
        builder.where(condition);
        // Stored goods names. Matches among them have their times refreshed in place and are saved
        // again through this list.
        List<SMemoryDictionaryEntity> list = builder.list();

        List<SMemoryDictionaryEntity> newList = new ArrayList<>();

        // Blank names and names already added by an earlier row are skipped. A stored match just
        // gets its time refreshed, and an unmatched name becomes a new row.
        for (SMemoryDictionaryEntity entity : entityList) { //更新品类采集时间
            if (entity.getName().isEmpty()) continue;
            boolean isExsit = false;
            for (SMemoryDictionaryEntity entity2 : newList) {
                if (entity.getName().equals(entity2.getName())) isExsit = true;
            }
            for (SMemoryDictionaryEntity entity2 : list) {
                if (entity.getName().equals(entity2.getName())) {
                    isExsit = true;
                    entity2.setCollectiontime(System.currentTimeMillis());  //更新采集时间
                    break;
                }
            }
            if (!isExsit) {
                newList.add(entity);  //保存新品类
            }
        }
        // Stored rows are appended after the new names, and any matched entries already carry
        // refreshed times.
        newList.addAll(list);

        Collections.sort(newList, new Comparator<SMemoryDictionaryEntity>() {
            @Override
            public int compare(SMemoryDictionaryEntity o1, SMemoryDictionaryEntity o2) {
                if (o2.getCollectiontime() - o1.getCollectiontime() > 0)
                    return 1;
                return -1;
            }
        });

        // Removes every entry past the tenth, because one call can add up to num new names.
        // Example: 8 stored plus 4 new gives 12, and entries 11 and 12, the oldest, are removed.
        int count = 0;
        Iterator<SMemoryDictionaryEntity> iterator = newList.iterator();
        while (iterator.hasNext()) {
            count++;
            iterator.next();
            if (count > NUM_AUTO_DICTIONARY) iterator.remove(); //只缓存最新的10条数据
        }

        // Deletes all the old rows, then writes back the kept ones with insertOrReplace. Stored
        // entries that survive trimming are written again, and trimmed ones stay deleted.
        GreenDaoManager.getInstance().getSession().getSMemoryDictionaryEntityDao().deleteInTx(list);
        GreenDaoManager.getInstance().getSession().getSMemoryDictionaryEntityDao().insertOrReplaceInTx(newList);  //更新缓存最新的10条数据
    }

}
