/*
 * Remembers values entered on a bill form in greenDAO tables and offers them back as drop-down
 * suggestions: destinations with their end site and line, shippers and consignees keyed by name
 * and phone, and item names. Form fields are found by tag inside ll_content through
 * ComponentAuxiliary. The setMemory methods load history newest first into an adapter on the
 * matching EditPull view. Each adapter's click listener copies the chosen record back into the
 * form and, when set, reports it through the BillAuxiliaryInterface. The save methods read the
 * form back, refresh or add entries, and trim each history to its cap; setBillEntity must be
 * called before saving and before a destination or shipper pick, since those paths read or write
 * billEntity.
 */
package com.renvanix.warehous.modules.program.local;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.renvanix.warehous.R;
import com.renvanix.warehous.local.ComponentAuxiliary;
import com.renvanix.warehous.local.StoreAuxiliary;
import com.renvanix.warehous.local.greendao.GreenDaoManager;
import com.renvanix.warehous.local.greendao.PMemoryDictionaryEntityDao;
import com.renvanix.warehous.local.greendao.PMemoryPersonEntityDao;
import com.renvanix.warehous.modules.base.BaseAdapterListener;
import com.renvanix.warehous.modules.base.BaseAdapterModel;
import com.renvanix.warehous.modules.program.adapter.PMemoryDictionariesAdapter;
import com.renvanix.warehous.modules.program.adapter.PMemoryEstAdapter;
import com.renvanix.warehous.modules.program.adapter.PMemoryPersonAdapter;
import com.renvanix.warehous.modules.program.entity.BillEntity;
import com.renvanix.warehous.modules.program.entity.BillSetEntity;
import com.renvanix.warehous.modules.program.entity.PMemoryDictionaryEntity;
import com.renvanix.warehous.modules.program.entity.PMemoryEstEntity;
import com.renvanix.warehous.modules.program.entity.PMemoryPersonEntity;
import com.renvanix.warehous.widget.EditPullGridView;
import com.renvanix.warehous.widget.EditPullListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * One instance serves one form view; the person lists it caches are read both when suggestions are
 * set up and by savePersonData, so the order of setMemory and save calls decides what each list
 * holds.
 */
public class MemoryAuxiliary {
    ComponentAuxiliary componentAuxiliary;
    /**
     * Root view searched by tag for every form field this class reads or writes.
     */
    View ll_content;
    Context context;

    /**
     * Values stored in the person table's Type column to keep shipper and consignee history apart;
     * savePersonData picks shipperData for 1 and cisgeData for any other value.
     */
    public final static int PERSON_TYPE_SHIPPER = 1;
    public final static int PERSON_TYPE_CISGE = 2;

    /**
     * Type column value for item-name entries in the dictionary table.
     */
    public final static int DICTIONARY_TYPE_FNAME = 1;

    /**
     * Cap on stored destinations; saveEstData drops the oldest once the list passes it.
     */
    final int NUM_AUTO_EST = 50;

    /**
     * Cap per person type; when a cached list already holds this many, savePersonData deletes its
     * last entry before inserting a new one.
     */
    int NUM_AUTO_PERSON = 2000;
    /**
     * Cap on stored item names; saveFNameDatas keeps only the newest this many.
     */
    final int NUM_AUTO_DICTIONARY = 10;

    StoreAuxiliary storeAuxiliary;

    /**
     * Shipper history, loaded once by setMemoryShipper while empty and then kept current by
     * savePersonData, which adds new entries at the front and replaces matched ones in place.
     */
    List<PMemoryPersonEntity> shipperData = new ArrayList<>();
    /**
     * Consignee history, filled the same way by setMemoryCisge; it is also the pool the shipper
     * pick filters for related consignees.
     */
    List<PMemoryPersonEntity> cisgeData = new ArrayList<>();
    /**
     * Separate consignee lists for the phone and tel fields, filled by the same query as
     * cisgeData; savePersonData does not touch them, so they hold what was loaded when each was
     * first filled.
     */
    List<PMemoryPersonEntity> cisgePhoneData = new ArrayList<>();
    List<PMemoryPersonEntity> cisgePhoneDataTel = new ArrayList<>();

    //关联寄件人联动 1.寄件人是否点击 2.是就取消关联 3.否监听寄件人是否获取焦点
    PMemoryPersonAdapter cisgeAdapter;
    /**
     * Adapters for the consignee phone and tel fields; unlike cisgeAdapter they never receive a
     * relation filter from a shipper pick.
     */
    PMemoryPersonAdapter cisgePhoneAdapter;
    PMemoryPersonAdapter cisgePhoneTelAdapter;
    /**
     * Consignee name field, assigned by setMemoryCisge; the shipper click handler needs it
     * non-null to apply the relation filter and move focus.
     */
    EditPullListView et_cisge;

    EditPullListView et_cisge_phone;
    EditPullListView et_cisge_Tel;
    /**
     * Set when a shipper is picked; the next time the shipper field gains focus it is cleared and
     * the consignee relation filter removed, so editing the shipper again shows all consignees.
     */
    boolean shipClickStatus;

    /**
     * Bill settings that decide which extra fields a pick fills: payment and salesman follow the
     * shipper when the match setting is 0 and the consignee when it is 1.
     */
    BillSetEntity setEntity;
    BillEntity billEntity;

    /**
     * Optional callback told about picked values; every call site checks it for null.
     */
    BillInterface.BillAuxiliaryInterface auxiliaryInterface;

    /**
     * Passed to each person adapter only when that adapter is created, so it must be set before
     * the person setMemory methods run to take effect.
     */
    boolean isKeywordEmptyNotMatch;

    /**
     * billEntity and auxiliaryInterface are not set here; they come from setBillEntity and
     * setAuxiliaryInterface.
     */
    public MemoryAuxiliary(Context context, View ll_content, BillSetEntity setEntity) {
        this.context = context;
        this.componentAuxiliary = new ComponentAuxiliary(context);
        this.ll_content = ll_content;
        storeAuxiliary = new StoreAuxiliary(context, "s_p_app");
        this.setEntity = setEntity;
    }

    /**
     * Needed before saving and before a destination or shipper pick, because those paths read or
     * write the bill's line and VIP number.
     */
    public void setBillEntity(BillEntity billEntity) {
        this.billEntity = billEntity;
    }

    public void setKeywordEmptyNotMatch(boolean keywordEmptyNotMatch) {
        isKeywordEmptyNotMatch = keywordEmptyNotMatch;
    }

    /**
     * 设置历史到达城市库
     */
    public void setMemoryEst() {
        // Returns silently when the form has no Est field or nothing is stored, leaving the field
        // without suggestions.
        final EditPullGridView et_est = (EditPullGridView) componentAuxiliary.getEdit(ll_content, "Est");
        if (et_est == null) {
            return;
        }
        List<PMemoryEstEntity> dictionaries = GreenDaoManager.getInstance().getSession().
                getPMemoryEstEntityDao().queryBuilder().list();
        if (dictionaries.size() == 0) {
            return;
        }
        // Orders by collection time, newest first, so the first grid cells hold the most recently
        // used destinations.
        Collections.sort(dictionaries, new Comparator<PMemoryEstEntity>() {
            @Override
            public int compare(PMemoryEstEntity o1, PMemoryEstEntity o2) {
                return (o2.getCollectiontime() - o1.getCollectiontime()) > 0 ? 1 : -1;
            }
        });
        List<PMemoryEstEntity[]> lists = new ArrayList<>();
        final List<PMemoryEstEntity[]> estFilterDatas = new ArrayList<>();
        // Rows of two cells for the grid, rounding up: 5 entries give 3 rows, and the last row is
        // [entry 4, null].
        int num = dictionaries.size() % 2 == 0 ? dictionaries.size() / 2 : (dictionaries.size() / 2 + 1);
        for (int i = 0; i < num; i++) {
            PMemoryEstEntity[] entitys = new PMemoryEstEntity[2];
            // The bounds checks leave the second cell null in the final row of an odd-length list.
            if ((i * 2) < dictionaries.size()) {
                entitys[0] = dictionaries.get(i * 2);
            }
            if ((i * 2 + 1) < dictionaries.size()) {
                entitys[1] = dictionaries.get(i * 2 + 1);
            }
            lists.add(entitys);
        }
        estFilterDatas.addAll(lists);
        final PMemoryEstAdapter adapter = new PMemoryEstAdapter(context, estFilterDatas, dictionaries);
        adapter.setListener(new BaseAdapterListener() {
            @Override
            public void onItemParamClick(Object o) {
                BaseAdapterModel model = (BaseAdapterModel) o;
                // The position names a row and the model type a column, 0 for the left cell and
                // any other value for the right; the size check ignores a position past the last
                // row.
                if (model.getPosition() < estFilterDatas.size()) {
                    et_est.dismissDropDown();
                    PMemoryEstEntity[] entitys = estFilterDatas.get(model.getPosition());
                    PMemoryEstEntity entity;
                    if (model.getType() == 0) {
                        entity = entitys[0];
                    } else {
                        entity = entitys[1];
                    }
                    // A null cell is the empty half of the last row, so clicking it changes
                    // nothing.
                    if (entity != null) {
                        adapter.setMatching(false);
                        componentAuxiliary.setValue(ll_content, "Est", entity.getEst());
                        // When the current user from UserHelpers has a direct site, that site and
                        // the fixed liner string override the end site and line stored with the
                        // destination; otherwise both come from the stored entry. Either way the
                        // line is copied into billEntity so saveEstData can store it again.
                        if (!TextUtils.isEmpty(UserHelpers.getInstance().getUser().getDirectSite())) {
                            componentAuxiliary.setValue(ll_content, "LEndSite", UserHelpers.getInstance().getUser().getDirectSite());
                            billEntity.setLLine(context.getString(R.string.bill_liner));
                            componentAuxiliary.setValue(ll_content, "LLine", billEntity.getLLine());
                        } else {
                            componentAuxiliary.setValue(ll_content, "LEndSite", entity.getLendsite());
                            componentAuxiliary.setValue(ll_content, "LLine", entity.getLine());
                            billEntity.setLLine(entity.getLine());
                        }
                        if (auxiliaryInterface != null) {
                            auxiliaryInterface.setAuxiliaryComponent("Est", entity.getEst());
                        }
                    }
                }
            }
        });
        // A threshold of 1 lets the drop-down open after a single typed character.
        et_est.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        et_est.setThreshold(1);
    }

    /**
     * 保存目的地数据
     */
    public void saveEstData() {
        // The new entry takes Est and end site from the form and the line from billEntity, stamped
        // with the current time.
        PMemoryEstEntity entity = new PMemoryEstEntity();
        entity.setEst(componentAuxiliary.getEditValue(ll_content, "Est", ""));
        entity.setLendsite(componentAuxiliary.getValue(ll_content, "LEndSite", ""));
        entity.setLine(billEntity.getLLine());
        entity.setCollectiontime(System.currentTimeMillis());
        List<PMemoryEstEntity> dictionaries = GreenDaoManager.getInstance().getSession().getPMemoryEstEntityDao().queryBuilder().list();
        List<PMemoryEstEntity> list = new ArrayList<>();
        list.addAll(dictionaries);
        boolean isMatch = false;
        // A destination already stored only has its time refreshed; its end site and line stay as
        // stored and the new entry is discarded.
        for (PMemoryEstEntity dictionary : list) {
            if (entity.getEst().equals(dictionary.getEst())) {
                dictionary.setCollectiontime(System.currentTimeMillis());
                isMatch = true;
                break;
            }
        }
        if (!isMatch) {
            list.add(entity);
        }
        Collections.sort(list, new Comparator<PMemoryEstEntity>() {
            @Override
            public int compare(PMemoryEstEntity o1, PMemoryEstEntity o2) {
                return (o2.getCollectiontime() - o1.getCollectiontime()) > 0 ? 1 : -1;
            }
        });
        // At most one entry is added per call, so removing the single oldest keeps the cap: 50
        // stored plus a new destination makes 51, and the oldest is dropped.
        if (list.size() > NUM_AUTO_EST) {
            list.remove(list.size() - 1);
        }
        // The table is rewritten from the list: all rows are deleted and the kept entries inserted
        // in one transaction, which is also how a matched entry's refreshed time is saved.
        GreenDaoManager.getInstance().getSession().getPMemoryEstEntityDao().deleteAll();
        GreenDaoManager.getInstance().getSession().getPMemoryEstEntityDao().insertInTx(list);
    }

    /**
     * 设置寄件人匹配
     */
    public void setMemoryShipper(String editTag) {
        // editTag chooses which field gets the drop-down, but a pick always fills the fields
        // tagged Shipper, ShipPhone, ShipTel, ShipIDCard and ShipAddress.
        final EditPullListView et_shipper = (EditPullListView) componentAuxiliary.getEdit(ll_content, editTag);
        if (et_shipper == null) {
            return;
        }
        // Attached before the empty-history check, so the focus handling works even when no
        // shippers are stored.
        et_shipper.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (shipClickStatus) {
                    if (hasFocus) {
                        shipClickStatus = false;
                        if (cisgeAdapter != null) {
                            cisgeAdapter.setRelationData(null);
                        }
                    }
                }
            }
        });
        // Queries the table only while the cache is empty; later calls reuse and re-sort the
        // cached list.
        if (shipperData.size() == 0) {
            QueryBuilder<PMemoryPersonEntity> queryBuilder = GreenDaoManager.getInstance()
                    .getSession().getPMemoryPersonEntityDao().queryBuilder();
            queryBuilder.where(PMemoryPersonEntityDao.Properties.Type.eq(PERSON_TYPE_SHIPPER));
            shipperData = queryBuilder.list();
        }
        if (shipperData.size() == 0) {
            return;
        }
        Collections.sort(shipperData, new Comparator<PMemoryPersonEntity>() {
            @Override
            public int compare(PMemoryPersonEntity o1, PMemoryPersonEntity o2) {
                return (o2.getCollectiontime() - o1.getCollectiontime()) > 0 ? 1 : -1;
            }
        });
        PMemoryPersonAdapter adapter = new PMemoryPersonAdapter(context, shipperData);
        adapter.setKeywordEmptyNotMatch(isKeywordEmptyNotMatch);
        et_shipper.setAdapter(adapter);
        et_shipper.setThreshold(1);
        adapter.setListener(new BaseAdapterListener() {
            @Override
            public void onItemParamClick(Object o) {
                shipClickStatus = true;
                PMemoryPersonEntity entity = (PMemoryPersonEntity) o;
                componentAuxiliary.setEditValue(ll_content, "Shipper", entity.getName());
                componentAuxiliary.setEditValue(ll_content, "ShipPhone", entity.getPhone());
                componentAuxiliary.setEditValue(ll_content, "ShipTel", entity.getTel());
                componentAuxiliary.setEditValue(ll_content, "ShipIDCard", entity.getCard());
                componentAuxiliary.setEditValue(ll_content, "ShipAddress", entity.getAddress());
                billEntity.setSVIP(entity.getVipno());
                // Relation filtering needs setMemoryCisge to have run, which sets et_cisge and
                // cisgeAdapter, and the relation setting to be on. Consignees qualify when the
                // shipper name and phone saved with them by createPersonEntity both equal the
                // picked shipper's.
                if (et_cisge != null && setEntity.isRelationCisge()) {
                    //设置关联收件人
                    if (cisgeAdapter != null) {
                        List<PMemoryPersonEntity> relationData = new ArrayList<>();
                        for (PMemoryPersonEntity personEntity : cisgeData) {
                            if (entity.getName().equals(personEntity.getRelation_name()) &&
                                    entity.getPhone().equals(personEntity.getRelation_phone())) {
                                relationData.add(personEntity);
                            }
                        }
                        cisgeAdapter.setRelationData(relationData);
                    }
                    // Moves focus to the consignee field so the filtered suggestions come next;
                    // shipClickStatus stays set until the shipper field is focused again.
                    et_cisge.requestFocus();


                }
                // Payment and salesman follow the shipper only when the match setting is 0 and the
                // stored value is not empty; the consignee pickers use setting 1.
                if (setEntity.getPaymentMatch() == 0 && !TextUtils.isEmpty(entity.getPayment())) {
                    componentAuxiliary.setValue(ll_content, "Payment", entity.getPayment());
                }
                if (setEntity.getSaleMatch() == 0 && !TextUtils.isEmpty(entity.getSaleman())) {
                    componentAuxiliary.setValue(ll_content, "SaleMan", entity.getSaleman());
                }
                et_shipper.dismissDropDown();
            }
        });
    }

    /**
     * 设置收件人匹配
     */
    public void setMemoryCisge() {
        // Kept in fields rather than locals because the shipper pick reads the field and adapter
        // for relation filtering.
        et_cisge = (EditPullListView) componentAuxiliary.getEdit(ll_content, "Csige");
        if (et_cisge == null) {
            return;
        }
        // Loaded only while empty, and savePersonData adds to this same list, so later calls see
        // saved consignees without a new query.
        if (cisgeData.size() == 0) {
            QueryBuilder<PMemoryPersonEntity> queryBuilder = GreenDaoManager.getInstance()
                    .getSession().getPMemoryPersonEntityDao().queryBuilder();
            queryBuilder.where(PMemoryPersonEntityDao.Properties.Type.eq(PERSON_TYPE_CISGE));
            cisgeData = queryBuilder.list();
        }
        if (cisgeData.size() == 0) {
            return;
        }
        Collections.sort(cisgeData, new Comparator<PMemoryPersonEntity>() {
            @Override
            public int compare(PMemoryPersonEntity o1, PMemoryPersonEntity o2) {
                return (o2.getCollectiontime() - o1.getCollectiontime()) > 0 ? 1 : -1;
            }
        });
        cisgeAdapter = new PMemoryPersonAdapter(context, cisgeData);
        cisgeAdapter.setKeywordEmptyNotMatch(isKeywordEmptyNotMatch);
        et_cisge.setAdapter(cisgeAdapter);
        et_cisge.setThreshold(1);
        cisgeAdapter.setListener(new BaseAdapterListener() {
            @Override
            public void onItemParamClick(Object o) {
                PMemoryPersonEntity entity = (PMemoryPersonEntity) o;
                componentAuxiliary.setEditValue(ll_content, "Csige", entity.getName());
                componentAuxiliary.setEditValue(ll_content, "CsigPhone", entity.getPhone());
                componentAuxiliary.setEditValue(ll_content, "CsigTel", entity.getTel());
                componentAuxiliary.setEditValue(ll_content, "CsigeIDCard", entity.getCard());
                componentAuxiliary.setEditValue(ll_content, "CsigAddress", entity.getAddress());
                // Payment is also reported through the callback here, which the shipper pick does
                // not do.
                if (setEntity.getPaymentMatch() == 1 && !TextUtils.isEmpty(entity.getPayment())) {
                    componentAuxiliary.setValue(ll_content, "Payment", entity.getPayment());
                    if (auxiliaryInterface != null) {
                        auxiliaryInterface.setAuxiliaryPayment(entity.getPayment());
                    }
                }
                if (setEntity.getSaleMatch() == 1 && !TextUtils.isEmpty(entity.getSaleman())) {
                    componentAuxiliary.setValue(ll_content, "SaleMan", entity.getSaleman());
                }
                // The destination stored with the consignee goes to the callback, not straight
                // into the Est field.
                if (setEntity.isCsigeMatchEst() && auxiliaryInterface != null) {
                    auxiliaryInterface.setAuxiliaryEst(entity.getDestination());
                }

                // Fills only the first item entry, tags FName1 and Pack1, because
                // createPersonEntity saves only those.
                if (setEntity.isCsigeMatchEntry()) {
                    componentAuxiliary.setValue(ll_content, "FName1", entity.getFname());
                    componentAuxiliary.setValue(ll_content, "Pack1", entity.getPack());
                }

                if (setEntity.isCsigeMatchDelive()) {
                    componentAuxiliary.setValue(ll_content, "DeliveType", entity.getDeliveType());
                }

                et_cisge.dismissDropDown();
                if (auxiliaryInterface != null) {
                    auxiliaryInterface.setAuxiliaryComponent("Csige", entity.getName());
                }
            }
        });
    }

    /**
     * Gives the consignee tel field the same suggestions and pick behavior as the consignee name
     * field, drawn from its own cached list.
     */
    public void setMemoryCisgeTel() {
        et_cisge_Tel = (EditPullListView) componentAuxiliary.getEdit(ll_content, "CsigTel");
        if (et_cisge_Tel == null) {
            return;
        }
        // Uses cisgePhoneDataTel, not cisgeData, so suggestions here are not refreshed by
        // savePersonData.
        if (cisgePhoneDataTel.size() == 0) {
            QueryBuilder<PMemoryPersonEntity> queryBuilder = GreenDaoManager.getInstance().getSession().getPMemoryPersonEntityDao().queryBuilder();
            queryBuilder.where(PMemoryPersonEntityDao.Properties.Type.eq(PERSON_TYPE_CISGE));
            cisgePhoneDataTel = queryBuilder.list();
        }
        if (cisgePhoneDataTel.size() == 0) {
            return;
        }
        Collections.sort(cisgePhoneDataTel, new Comparator<PMemoryPersonEntity>() {
            @Override
            public int compare(PMemoryPersonEntity o1, PMemoryPersonEntity o2) {
                return (o2.getCollectiontime() - o1.getCollectiontime()) > 0 ? 1 : -1;
            }
        });
        cisgePhoneTelAdapter = new PMemoryPersonAdapter(context, cisgePhoneDataTel);
        cisgePhoneTelAdapter.setKeywordEmptyNotMatch(isKeywordEmptyNotMatch);
        et_cisge_Tel.setAdapter(cisgePhoneTelAdapter);
        et_cisge_Tel.setThreshold(1);
        cisgePhoneTelAdapter.setListener(new BaseAdapterListener() {
            @Override
            public void onItemParamClick(Object o) {
                PMemoryPersonEntity entity = (PMemoryPersonEntity) o;
                componentAuxiliary.setEditValue(ll_content, "Csige", entity.getName());
                componentAuxiliary.setEditValue(ll_content, "CsigPhone", entity.getPhone());
                componentAuxiliary.setEditValue(ll_content, "CsigTel", entity.getTel());
                componentAuxiliary.setEditValue(ll_content, "CsigeIDCard", entity.getCard());
                componentAuxiliary.setEditValue(ll_content, "CsigAddress", entity.getAddress());
                if (setEntity.getPaymentMatch() == 1 && !TextUtils.isEmpty(entity.getPayment())) {
                    componentAuxiliary.setValue(ll_content, "Payment", entity.getPayment());
                    if (auxiliaryInterface != null) {
                        auxiliaryInterface.setAuxiliaryPayment(entity.getPayment());
                    }
                }
                if (setEntity.getSaleMatch() == 1 && !TextUtils.isEmpty(entity.getSaleman())) {
                    componentAuxiliary.setValue(ll_content, "SaleMan", entity.getSaleman());
                }
                if (setEntity.isCsigeMatchEst() && auxiliaryInterface != null) {
                    auxiliaryInterface.setAuxiliaryEst(entity.getDestination());
                }

                if (setEntity.isCsigeMatchEntry()) {
                    componentAuxiliary.setValue(ll_content, "FName1", entity.getFname());
                    componentAuxiliary.setValue(ll_content, "Pack1", entity.getPack());
                }

                if (setEntity.isCsigeMatchDelive()) {
                    componentAuxiliary.setValue(ll_content, "DeliveType", entity.getDeliveType());
                }


                et_cisge_Tel.dismissDropDown();
                if (auxiliaryInterface != null) {
                    auxiliaryInterface.setAuxiliaryComponent("Csige", entity.getName());
                }

            }

        });
    }

    /**
     * Same suggestions and pick behavior for the consignee phone field, from the cisgePhoneData
     * list.
     */
    public void setMemoryCisgePhone() {
        et_cisge_phone = (EditPullListView) componentAuxiliary.getEdit(ll_content, "CsigPhone");
        if (et_cisge_phone == null) {
            return;
        }
        if (cisgePhoneData.size() == 0) {
            QueryBuilder<PMemoryPersonEntity> queryBuilder = GreenDaoManager.getInstance().getSession().getPMemoryPersonEntityDao().queryBuilder();
            queryBuilder.where(PMemoryPersonEntityDao.Properties.Type.eq(PERSON_TYPE_CISGE));
            cisgePhoneData = queryBuilder.list();
        }
        if (cisgePhoneData.size() == 0) {
            return;
        }
        Collections.sort(cisgePhoneData, new Comparator<PMemoryPersonEntity>() {
            @Override
            public int compare(PMemoryPersonEntity o1, PMemoryPersonEntity o2) {
                return (o2.getCollectiontime() - o1.getCollectiontime()) > 0 ? 1 : -1;
            }
        });
        cisgePhoneAdapter = new PMemoryPersonAdapter(context, cisgePhoneData);
        cisgePhoneAdapter.setKeywordEmptyNotMatch(isKeywordEmptyNotMatch);
        et_cisge_phone.setAdapter(cisgePhoneAdapter);
        et_cisge_phone.setThreshold(1);
        cisgePhoneAdapter.setListener(new BaseAdapterListener() {
            @Override
            public void onItemParamClick(Object o) {
                PMemoryPersonEntity entity = (PMemoryPersonEntity) o;
                componentAuxiliary.setEditValue(ll_content, "Csige", entity.getName());
                componentAuxiliary.setEditValue(ll_content, "CsigPhone", entity.getPhone());
                componentAuxiliary.setEditValue(ll_content, "CsigTel", entity.getTel());
                componentAuxiliary.setEditValue(ll_content, "CsigeIDCard", entity.getCard());
                componentAuxiliary.setEditValue(ll_content, "CsigAddress", entity.getAddress());
                if (setEntity.getPaymentMatch() == 1 && !TextUtils.isEmpty(entity.getPayment())) {
                    componentAuxiliary.setValue(ll_content, "Payment", entity.getPayment());
                    if (auxiliaryInterface != null) {
                        auxiliaryInterface.setAuxiliaryPayment(entity.getPayment());
                    }
                }
                if (setEntity.getSaleMatch() == 1 && !TextUtils.isEmpty(entity.getSaleman())) {
                    componentAuxiliary.setValue(ll_content, "SaleMan", entity.getSaleman());
                }
                if (setEntity.isCsigeMatchEst() && auxiliaryInterface != null) {
                    auxiliaryInterface.setAuxiliaryEst(entity.getDestination());
                }

                if (setEntity.isCsigeMatchEntry()) {
                    componentAuxiliary.setValue(ll_content, "FName1", entity.getFname());
                    componentAuxiliary.setValue(ll_content, "Pack1", entity.getPack());
                }

                if (setEntity.isCsigeMatchDelive()) {
                    componentAuxiliary.setValue(ll_content, "DeliveType", entity.getDeliveType());
                }

                et_cisge_phone.dismissDropDown();
                if (auxiliaryInterface != null) {
                    auxiliaryInterface.setAuxiliaryComponent("Csige", entity.getName());
                }
            }
        });
    }

    /**
     * 保存寄件人和收件人数据
     */
    public void savePersonDatas() {
        // Both calls read the current form, so one save records both sides of the bill.
        savePersonData(PERSON_TYPE_SHIPPER);
        savePersonData(PERSON_TYPE_CISGE);
    }

    /**
     * Saves the form's shipper or consignee into the table and the matching cached list. Matching
     * uses only the cached list, so it depends on setMemoryShipper or setMemoryCisge having loaded
     * it; a person stored earlier but missing from the cache is inserted again as a new row.
     */
    public void savePersonData(int type) {
        PMemoryPersonEntity entity = createPersonEntity(type);
        PMemoryPersonEntityDao personDao = GreenDaoManager.getInstance().getSession().getPMemoryPersonEntityDao();
        List<PMemoryPersonEntity> dataList;
        if (type == PERSON_TYPE_SHIPPER) {
            dataList = shipperData;
        } else {
            dataList = cisgeData;
        }
        boolean isMatch = false;
        // A match needs both the same name and the same phone; the same name with another phone
        // counts as a new person.
        for (PMemoryPersonEntity dataEntity : dataList) {
            // On a match, the new entity takes the cached row id, so update writes the form values
            // over that row, and the new entity replaces the cached item so both hold the same
            // values.
            if (entity.getName().equals(dataEntity.getName()) && entity.getPhone().equals(dataEntity.getPhone())) {
                dataEntity.setCollectiontime(System.currentTimeMillis());
                dataEntity.setVipno(entity.getVipno());
                dataEntity.setCard(entity.getCard());
                dataEntity.setAddress(entity.getAddress());
                dataEntity.setPayment(entity.getPayment());
                dataEntity.setDeliveType(entity.getDeliveType());
                dataEntity.setDestination(entity.getDestination());
                dataEntity.setSaleman(entity.getSaleman());
                dataEntity.setPack(entity.getPack());
                dataEntity.setFname(entity.getFname());
                entity.setId(dataEntity.getId());
                // The matched entry keeps its place in the list despite its new time; the next
                // setMemory call re-sorts the list newest first.
                dataList.set(dataList.indexOf(dataEntity), entity);
                isMatch = true;
                break;
            }
        }
        if (isMatch) {
            personDao.update(entity);
        } else {
            // The last entry is taken as the oldest, since the list was sorted newest first when
            // loaded and new entries go to the front: with 2000 cached, it is deleted from the
            // table and the list, and adding the new entry makes 2000 again.
            if (dataList.size() >= NUM_AUTO_PERSON) {
                personDao.deleteByKey(dataList.get(dataList.size() - 1).getId());
                dataList.remove(dataList.size() - 1);
            }
            // Added at the front so the cached list stays in newest-first order.
            dataList.add(0, entity);
            personDao.insert(entity);
        }
    }

    /**
     * Builds an unsaved person from the form's current values; absent fields become empty strings
     * through the default passed to getValue. For a type other than 1 or 2 only the type and time
     * are set.
     */
    public PMemoryPersonEntity createPersonEntity(int type) {
        PMemoryPersonEntity entity = new PMemoryPersonEntity();
        if (type == PERSON_TYPE_SHIPPER) {
            entity.setName(componentAuxiliary.getValue(ll_content, "Shipper", ""));
            entity.setPhone(componentAuxiliary.getValue(ll_content, "ShipPhone", ""));
            entity.setTel(componentAuxiliary.getValue(ll_content, "ShipTel", ""));
            entity.setAddress(componentAuxiliary.getValue(ll_content, "ShipAddress", ""));
            entity.setCard(componentAuxiliary.getValue(ll_content, "ShipIDCard", ""));
            // The VIP number comes from billEntity, which a shipper pick sets, not from a form
            // field.
            entity.setVipno(billEntity.getSVIP());
            entity.setPayment(componentAuxiliary.getValue(ll_content, "Payment", ""));
            entity.setSaleman(componentAuxiliary.getValue(ll_content, "SaleMan", ""));
        } else if (type == PERSON_TYPE_CISGE) {
            entity.setName(componentAuxiliary.getValue(ll_content, "Csige", ""));
            entity.setPhone(componentAuxiliary.getValue(ll_content, "CsigPhone", ""));
            entity.setTel(componentAuxiliary.getValue(ll_content, "CsigTel", ""));
            entity.setAddress(componentAuxiliary.getValue(ll_content, "CsigAddress", ""));
            entity.setCard(componentAuxiliary.getValue(ll_content, "CsigeIDCard", ""));
            entity.setDeliveType(componentAuxiliary.getValue(ll_content, "DeliveType", ""));
            entity.setPayment(componentAuxiliary.getValue(ll_content, "Payment", ""));
            // The consignee also records the bill's destination, first item name and package,
            // which a later consignee pick can write back depending on the settings.
            entity.setDestination(componentAuxiliary.getValue(ll_content, "Est", ""));
            entity.setSaleman(componentAuxiliary.getValue(ll_content, "SaleMan", ""));
            entity.setFname(componentAuxiliary.getValue(ll_content, "FName1", ""));
            entity.setPack(componentAuxiliary.getValue(ll_content, "Pack1", ""));
            // Without the relation setting these fields stay unset, so such consignees never
            // appear in a shipper's filtered list.
            if (setEntity.isRelationCisge()) {
                //可以保存关联寄件人信息
                entity.setRelation_name(componentAuxiliary.getValue(ll_content, "Shipper", ""));
                entity.setRelation_phone(componentAuxiliary.getValue(ll_content, "ShipPhone", ""));
                entity.setRelation_tel(componentAuxiliary.getValue(ll_content, "ShipTel", ""));
                entity.setRelation_address(componentAuxiliary.getValue(ll_content, "ShipAddress", ""));
                entity.setRelation_card(componentAuxiliary.getValue(ll_content, "ShipIDCard", ""));
                entity.setRelation_vipno(billEntity.getSVIP());
            }
        }
        entity.setType(type);
        entity.setCollectiontime(System.currentTimeMillis());
        return entity;
    }

    /**
     * Attaches item-name suggestions to entries 1 through total; a total of 0 or less attaches
     * none.
     */
    public void setMemoryFNames(int total) {
        for (int i = 1; i <= total; i++) {
            setMemoryFName(i);
        }
    }

    /**
     * 点击该组件就会显示memory匹配
     */
    public void setMemoryFName(final int type) {
        // type is the entry number, turned into the field tag by generateEntryTag.
        final EditPullListView et_fname = (EditPullListView) componentAuxiliary.getEdit(ll_content, componentAuxiliary.generateEntryTag(type, "FName"));
        if (et_fname == null) {
            return;
        }
        //查询品名字典查询
        QueryBuilder<PMemoryDictionaryEntity> queryBuilder = GreenDaoManager.getInstance().getSession().getPMemoryDictionaryEntityDao().queryBuilder();
        // The dictionary is queried on every call with no cache, so each entry gets its own list
        // and adapter.
        queryBuilder.where(PMemoryDictionaryEntityDao.Properties.Type.eq(DICTIONARY_TYPE_FNAME));
        List<PMemoryDictionaryEntity> dictionaries = queryBuilder.list();
        if (dictionaries.size() == 0) {
            return;
        }
        Collections.sort(dictionaries, new Comparator<PMemoryDictionaryEntity>() {
            @Override
            public int compare(PMemoryDictionaryEntity o1, PMemoryDictionaryEntity o2) {
                return (o2.getCollectiontime() - o1.getCollectiontime()) > 0 ? 1 : -1;
            }
        });
        PMemoryDictionariesAdapter adapter = new PMemoryDictionariesAdapter(context, dictionaries);
        et_fname.setAdapter(adapter);
        et_fname.setThreshold(1);
        adapter.setListener(new BaseAdapterListener() {
            @Override
            public void onItemParamClick(Object o) {
                PMemoryDictionaryEntity entity = (PMemoryDictionaryEntity) o;
                et_fname.setText(entity.getName());
                et_fname.dismissDropDown();
                if (auxiliaryInterface != null) {
                    // The view's own tag is reported so the callback knows which entry changed.
                    String tag = (String) et_fname.getTag();
                    auxiliaryInterface.setAuxiliaryComponent(tag, entity.getName());
                }

            }
        });
    }

    /**
     * 保存品名数据
     */
    public void saveFNameDatas(int total) {
        // One candidate per entry, all stamped with the current time; empty names are skipped
        // below.
        List<PMemoryDictionaryEntity> entities = new ArrayList<>();
        for (int i = 1; i <= total; i++) {
            PMemoryDictionaryEntity entity = new PMemoryDictionaryEntity();
            entity.setName(componentAuxiliary.getEditValue(ll_content, componentAuxiliary.generateEntryTag(i, "FName"), ""));
            entity.setType(DICTIONARY_TYPE_FNAME);
            entity.setCollectiontime(System.currentTimeMillis());
            entities.add(entity);
        }
        QueryBuilder<PMemoryDictionaryEntity> queryBuilder = GreenDaoManager.getInstance().getSession().getPMemoryDictionaryEntityDao().queryBuilder();
        queryBuilder.where(PMemoryDictionaryEntityDao.Properties.Type.eq(DICTIONARY_TYPE_FNAME));
        List<PMemoryDictionaryEntity> dictionaries = queryBuilder.list();
        List<PMemoryDictionaryEntity> list = new ArrayList<>();
        boolean isMatch;
        // Example: entries A, A, B with B already stored: the first A is added to list, the second
        // A is found in list and skipped, and B only refreshes the stored entry's time.
        for (PMemoryDictionaryEntity entity : entities) {
            if (TextUtils.isEmpty(entity.getName())) {
                continue;
            }
            isMatch = false;
            for (PMemoryDictionaryEntity listEntity : list) {
                if (entity.getName().equals(listEntity.getName())) {
                    isMatch = true;
                    break;
                }
            }
            for (PMemoryDictionaryEntity dictionaryEntity : dictionaries) {
                // The isMatch test keeps a name already taken from the form from also refreshing a
                // stored entry.
                if (!isMatch && entity.getName().equals(dictionaryEntity.getName())) {
                    dictionaryEntity.setCollectiontime(System.currentTimeMillis());
                    isMatch = true;
                    break;
                }
            }
            if (!isMatch) {
                list.add(entity);
            }
        }
        //合并
        list.addAll(dictionaries);
        // After merging, new and refreshed entries carry the current time, so sorting puts them
        // ahead of older stored names.
        Collections.sort(list, new Comparator<PMemoryDictionaryEntity>() {
            @Override
            public int compare(PMemoryDictionaryEntity o1, PMemoryDictionaryEntity o2) {
                return (o2.getCollectiontime() - o1.getCollectiontime()) > 0 ? 1 : -1;
            }
        });
        // Keeps the first NUM_AUTO_DICTIONARY entries and removes the rest through the iterator:
        // with 13 entries the 11th to 13th are removed.
        int index = 0;
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            index++;
            iterator.next();
            if (index > NUM_AUTO_DICTIONARY) {
                iterator.remove();
            }
        }
        // All stored item-name rows are deleted and the kept list written back; stored entries
        // keep their ids, so insertOrReplace restores them under the same keys, while trimmed ones
        // stay deleted.
        GreenDaoManager.getInstance().getSession().getPMemoryDictionaryEntityDao().deleteInTx(dictionaries);
        GreenDaoManager.getInstance().getSession().getPMemoryDictionaryEntityDao().insertOrReplaceInTx(list);
    }

    /**
     * Optional; without it picks still fill the form but nothing is reported.
     */
    public void setAuxiliaryInterface(BillInterface.BillAuxiliaryInterface auxiliaryInterface) {
        this.auxiliaryInterface = auxiliaryInterface;
    }
}
