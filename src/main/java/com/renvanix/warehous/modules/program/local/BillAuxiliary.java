/*
 * Builds and updates bill records from a form view tree, makes bill numbers, and decides how a
 * bill total is split across payment buckets and whether amounts may be shown. Form values are
 * read through ComponentAuxiliary.getValue by field tag with a fallback default. Goods rows are
 * read into EntryEntity lists, totalled, and copied onto a BillEntity. Bill numbers come either
 * from the system clock or from a number range kept in the "s_p_app" preference store;
 * generateBillAreaNo proposes the next number and saveBillAreaNo advances the stored cursor only
 * when that same number is passed back. The static customPaymentData list is shared by every
 * instance and by the static helpers, and each constructor call replaces it with a fresh database
 * read. Freight display helpers mask amounts with "***" unless the caller holds the permission
 * code matched to the payment name.
 */
package com.renvanix.warehous.modules.program.local;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.selnorel.smart.sdk.entity.SDKPayEntity;
import com.selnorel.smart.sdk.local.Constans;
import com.selnorel.smart.sdk.util.Debug;
import com.selnorel.smart.sdk.util.UiUtils;
import com.google.gson.Gson;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.ElementEntity;
import com.renvanix.warehous.local.ComponentAuxiliary;
import com.renvanix.warehous.local.StoreAuxiliary;
import com.renvanix.warehous.local.constant.StoreConstants;
import com.renvanix.warehous.local.greendao.DictionaryEntityDao;
import com.renvanix.warehous.local.greendao.GreenDaoManager;
import com.renvanix.warehous.modules.program.entity.BillEntity;
import com.renvanix.warehous.modules.program.entity.BillSetEntity;
import com.renvanix.warehous.modules.program.entity.DictionaryEntity;
import com.renvanix.warehous.modules.program.entity.EntryEntity;
import com.renvanix.warehous.modules.program.entity.SignEntity;
import com.renvanix.warehous.utils.ConvertUtils;
import com.renvanix.warehous.utils.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Description: 账单助手类
 */
public class BillAuxiliary {
    /**
     * Context passed in by the caller; it is kept here but the instance methods shown here do not
     * read it after construction.
     */
    Context mContext;
    /**
     * Preference store named "s_p_app"; it holds the bill number range (header, start, end,
     * cursor) and the bill setting flags read by getBillSetParams.
     */
    StoreAuxiliary store;

    /**自定义付款方式数据**/
    static List<DictionaryEntity> customPaymentData;

    /**
     * Building an instance also reloads the static custom payment list, so the most recently
     * created instance decides what every checkDictionaryPayment and checkDiyPayment call sees.
     */
    public BillAuxiliary(Context context) {
        this.mContext = context;
        store = new StoreAuxiliary(context, "s_p_app");
        // The query runs on the calling thread through the GreenDao session, so constructing this
        // class does a database read.
        customPaymentData = getDictionaryPayment();
    }

    /***
     * 生成数据
     */
    public ElementEntity generateField(String title, String fieldName) {
        // Wraps a title and a field name in a new ElementEntity; nothing else on the entity is
        // set.
        ElementEntity entity = new ElementEntity();
        entity.setField(fieldName);
        entity.setTitle(title);
        return entity;
    }

    /**
     * 本地生成单号
     * return
     */
    public String generateBillNo() {
        // The number is the last 11 characters of the current time in milliseconds. For example a
        // clock value of 1234567890123 gives "34567890123". Two calls within the same millisecond
        // return the same number.
        String currentTime = String.valueOf(System.currentTimeMillis());
        int len = currentTime.length();
        return currentTime.substring(len - 11, len);
    }

    /**
     * 本地生成单号
     * return
     */
    public String generateBillRuleNo(String headStr) {
        // The prefix is kept as given and the last 8 digits of the millisecond clock are appended.
        // For example headStr "AB" with a clock value of 1234567890123 gives "AB67890123". The
        // 8-digit tail repeats every 100,000,000 ms.
        StringBuilder builder = new StringBuilder(headStr);
        String currentTime = String.valueOf(System.currentTimeMillis());
        int len = currentTime.length();
        return builder.append(currentTime.substring(len - 8, len)).toString();
    }

    /***
     * 生成单据区间单号
     */
    public String generateBillAreaNo() {
        // Reads the configured range; with no stored values the header is empty and start, end and
        // cursor are all 0.
        String header = store.getString(StoreConstants.KEY_AREAHEADER, "");
        long start = store.getLong(StoreConstants.KEY_AREASTART, 0);
        long end = store.getLong(StoreConstants.KEY_AREAEND, 0);
        long recursor = store.getLong(StoreConstants.KEY_ARECURSOR, 0);
        // A cursor of 0 means no number has been saved yet, so the first proposal is start itself.
        // With start 1000, end 1005 and no cursor, the result is header + "1000".
        if (recursor == 0) {
            recursor = start;
        } else {
            // Otherwise the next number is cursor + 1, but only while the cursor is below end;
            // once the cursor equals end the same end value keeps being proposed. With cursor 1003
            // and end 1005 the result is header + "1004"; with cursor 1005 it is header + "1005".
            if (recursor < end) {
                recursor = recursor + 1;
            }
        }
        // The number is only proposed here; the stored cursor does not move until saveBillAreaNo
        // is called with this same string.
        return header + String.valueOf(recursor);
    }


    /**
     * 令存储时更新
     *
     * @param billNo
     */
    public void saveBillAreaNo(String billNo) {
        // Recomputes the candidate with the same rules as generateBillAreaNo, so both methods must
        // stay in step or a saved number would never match.
        String header = store.getString(StoreConstants.KEY_AREAHEADER, "");
        long start = store.getLong(StoreConstants.KEY_AREASTART, 0);
        long end = store.getLong(StoreConstants.KEY_AREAEND, 0);
        // A missing cursor key defaults to 0, as in generateBillAreaNo. So with no saved cursor
        // the candidate is start.
        long recursor = store.getLong(StoreConstants.KEY_ARECURSOR, 0);
        // Same advance rule as generateBillAreaNo: 0 falls back to start, otherwise increment
        // while below end.
        if (recursor == 0) {
            recursor = start;
        } else {
            if (recursor < end) {
                recursor = recursor + 1;
            }
        }
        // The candidate is rebuilt as header plus the decimal cursor, exactly the format
        // generateBillAreaNo returns.
        String key = header + String.valueOf(recursor);
        // The cursor is written only when the bill carries the currently proposed range number. A
        // clock-based number or one typed by hand does not match, so the range is left as it is.
        // Example: cursor 1003, header "A", billNo "A1004" stores 1004; billNo "A1010" stores
        // nothing.
        if (key.equals(billNo)) {
            store.saveLong(StoreConstants.KEY_ARECURSOR, recursor);
        }
    }


    /***
     * 从使用控件中获取内容
     */
    public String generateCalculationAmount(View rootView, ComponentAuxiliary auxiliary, int goodsCount) {
        // Produces a JSON request body for a freight calculation: bill-level fields plus a "goods"
        // array with one object per goods row.
        String result = "";
        // Rows are read with the same tag scheme as generateEntrtyEntities, so goodsCount must
        // match the number of goods rows present in rootView.
        List<EntryEntity> entityList = generateEntrtyEntities(rootView, auxiliary, goodsCount);
        JSONObject object = new JSONObject();
        try {
            object.put("applyname", auxiliary.getValue(rootView, "Shipper", ""));
            object.put("custname", auxiliary.getValue(rootView, "Csige", ""));
            object.put("shiptype", auxiliary.getValue(rootView, "ShipType", "普通汽运"));
            object.put("delivetype", auxiliary.getValue(rootView, "DeliveType", ""));
            // The start site comes from the logged-in user, not from the form, so a user must be
            // available from UserHelpers when this runs.
            object.put("bsite", UserHelpers.getInstance().getUser().getLogSite());
            object.put("ecity", auxiliary.getValue(rootView, "Est", ""));
            JSONArray jsonArray = new JSONArray();
            for (EntryEntity entity : entityList) {
                JSONObject obj = new JSONObject();
                obj.put("fname", entity.getFName());
                obj.put("qty", entity.getQty());
                obj.put("weight", entity.getWeight());
                obj.put("volume", entity.getVolume());
                obj.put("model", StringUtil.fixup(entity.getModel()));
                jsonArray.put(obj);
            }
            object.put("goods", jsonArray);
        } catch (Exception et) {
            // A JSON failure is only printed; whatever was put into the object before the failure
            // is still returned.
            et.printStackTrace();
        }
        // With goodsCount 0 the result still has an empty "goods" array and the bill-level keys.
        result = object.toString();
        return result;
    }

    /**
     * 货物信息转换
     *
     * @param rootView
     * @param auxiliary
     * @param goodsCount
     * @return 返回转换的实体
     */
    public List<EntryEntity> generateEntrtyEntities(View rootView, ComponentAuxiliary auxiliary, int goodsCount) {
        // Rows are numbered from 1 in the view tags but stored with entry IDs from 0, so row 1
        // becomes entry "0".
        List<EntryEntity> entityList = new ArrayList<>();
        // A goodsCount of 0 or less returns an empty list.
        for (int show = 1; show <= goodsCount; show++) {
            EntryEntity entity = new EntryEntity();
            entity.setFName(auxiliary.getValue(rootView, auxiliary.generateEntryTag(show, "FName"), ""));
            entity.setQty(ConvertUtils.string2Int(auxiliary.getValue(rootView, auxiliary.generateEntryTag(show, "Qty"), "0")));
            entity.setWeight(ConvertUtils.string2Double(auxiliary.getValue(rootView, auxiliary.generateEntryTag(show, "Weight"), "0")));
            entity.setVolume(ConvertUtils.string2Double(auxiliary.getValue(rootView, auxiliary.generateEntryTag(show, "Volume"), "0")));
            entity.setPack(auxiliary.getValue(rootView, auxiliary.generateEntryTag(show, "Pack"), ""));
            entity.setQtyPrice(ConvertUtils.string2Double(auxiliary.getValue(rootView, auxiliary.generateEntryTag(show, "QtyPrice"), "0")));
            entity.setWeightPrice(ConvertUtils.string2Double(auxiliary.getValue(rootView, auxiliary.generateEntryTag(show, "WeightPrice"), "0")));
            entity.setVolumePrice(ConvertUtils.string2Double(auxiliary.getValue(rootView, auxiliary.generateEntryTag(show, "VolumePrice"), "0")));
            entity.setModel(auxiliary.getValue(rootView, auxiliary.generateEntryTag(show, "Model"), ""));
            // The entry ID is the zero-based index as text, matching its position in the returned
            // list.
            entity.setEntryID(String.valueOf(show - 1));
            // The bill-level fees (basic freight, transfer, packing, weighing, insurance, delivery
            // and others) are read from untagged fields and stored only on the first row. Later
            // rows leave these at whatever EntryEntity defaults to, so totals over the list do not
            // double count them.
            if (show == 1) {
                entity.setFBasic(ConvertUtils.string2Double(auxiliary.getValue(rootView, "FBasic", "0")));
                entity.setGTransfer(ConvertUtils.string2Double(auxiliary.getValue(rootView, "FGTransfer", "0")));
                entity.setGLFPack(ConvertUtils.string2Double(auxiliary.getValue(rootView, "FPack", "0")));
                entity.setGWeighing(ConvertUtils.string2Double(auxiliary.getValue(rootView, "FGWeighing", "0")));
                entity.setGField1(ConvertUtils.string2Double(auxiliary.getValue(rootView, "FField1", "0")));
                entity.setFDValue(ConvertUtils.string2Double(auxiliary.getValue(rootView, "FDValue", "0")));
                entity.setGLFDelive(ConvertUtils.string2Double(auxiliary.getValue(rootView, "FDelive", "0")));
                entity.setFISafe(ConvertUtils.string2Double(auxiliary.getValue(rootView, "FISafe", "0")));
                entity.setGDDHK(ConvertUtils.string2Double(auxiliary.getValue(rootView, "FDDHK", "0")));
                entity.setGUnLoad(ConvertUtils.string2Double(auxiliary.getValue(rootView, "FGUnLoad", "0")));
                entity.setGLFLoad(ConvertUtils.string2Double(auxiliary.getValue(rootView, "FLoad", "0")));
                entity.setGForlift(ConvertUtils.string2Double(auxiliary.getValue(rootView, "FGForlift", "0")));
                entity.setGLRecGoodsMoney(ConvertUtils.string2Double(auxiliary.getValue(rootView, "LRecGoodsMoney", "0")));
                entity.setGLFTTranMoney(ConvertUtils.string2Double(auxiliary.getValue(rootView, "LFTTranMoney", "0")));
                entity.setGLFReceipt(ConvertUtils.string2Double(auxiliary.getValue(rootView, "FReceipt", "0")));

            }
            entityList.add(entity);
        }
        return entityList;
    }


    /**
     * 货物汇总信息转换
     *
     * @param rootView
     * @param auxiliary
     * @param goodsCount
     * @return 返回转换的实体
     */
    public List<EntryEntity> generateTableEntryEntities(View rootView, ComponentAuxiliary auxiliary, int goodsCount) {
        // Variant for the summary table layout: the declared value, delivery, receipt, insurance
        // and goods money are read per row from tagged fields, instead of once from bill-level
        // fields.
        List<EntryEntity> entityList = new ArrayList<>();
        for (int show = 1; show <= goodsCount; show++) {
            EntryEntity entryEntity = new EntryEntity();
            entryEntity.setFName(auxiliary.getValue(rootView, auxiliary.generateEntryTag(show, "FName"), ""));
            entryEntity.setQty(ConvertUtils.string2Int(auxiliary.getValue(rootView, auxiliary.generateEntryTag(show, "Qty"), "0")));
            entryEntity.setWeight(ConvertUtils.string2Double(auxiliary.getValue(rootView, auxiliary.generateEntryTag(show, "Weight"), "0")));
            entryEntity.setVolume(ConvertUtils.string2Double(auxiliary.getValue(rootView, auxiliary.generateEntryTag(show, "Volume"), "0")));
            entryEntity.setPack(auxiliary.getValue(rootView, auxiliary.generateEntryTag(show, "Pack"), ""));
            entryEntity.setModel(auxiliary.getValue(rootView, auxiliary.generateEntryTag(show, "Model"), ""));
            // These per-row fees use row tags such as the tag for row n and "FDValue", unlike
            // generateEntrtyEntities, which reads "FDValue" untagged for row 1 only.
            entryEntity.setFDValue(ConvertUtils.string2Double(auxiliary.getValue(rootView, auxiliary.generateEntryTag(show, "FDValue"), "0")));
            entryEntity.setGLFDelive(ConvertUtils.string2Double(auxiliary.getValue(rootView, auxiliary.generateEntryTag(show, "GLFDelive"), "0")));
            entryEntity.setGLFReceipt(ConvertUtils.string2Double(auxiliary.getValue(rootView, auxiliary.generateEntryTag(show, "GLFReceipt"), "0")));
            entryEntity.setFISafe(ConvertUtils.string2Double(auxiliary.getValue(rootView, auxiliary.generateEntryTag(show, "FISafe"), "0")));
            entryEntity.setGLRecGoodsMoney(ConvertUtils.string2Double(auxiliary.getValue(rootView, auxiliary.generateEntryTag(show, "LRecGoodsMoney"), "0")));
            entryEntity.setEntryID(String.valueOf(show - 1));
            // Only the basic freight is still taken from the bill-level field and placed on the
            // first row.
            if (show == 1) {
                entryEntity.setFBasic(ConvertUtils.string2Double(auxiliary.getValue(rootView, "FBasic", "0")));
            }
            entityList.add(entryEntity);
        }
        return entityList;
    }

    /**
     * 编辑货物信息（更新）
     *
     * @param rootView
     * @param auxiliary
     * @param entityList
     */
    public void editEntrtyEntities(View rootView, ComponentAuxiliary auxiliary, List<EntryEntity> entityList) {
        // Updates the given entities in place instead of creating new ones; the list size, not a
        // count argument, sets how many view rows are read.
        for (int show = 1; show <= entityList.size(); show++) {
            int index = show - 1;
            EntryEntity entity = entityList.get(index);
            entity.setFName(auxiliary.getValue(rootView, auxiliary.generateEntryTag(show, "FName"), ""));
            entity.setQty(ConvertUtils.string2Int(auxiliary.getValue(rootView, auxiliary.generateEntryTag(show, "Qty"), "0")));

            // Name and quantity are always overwritten, but each other field is written only when
            // its tagged view exists, so values from an earlier save survive when the edit form
            // hides that field.
            if (auxiliary.hasView(rootView, auxiliary.generateEntryTag(show, "Weight"))) {
                entity.setWeight(ConvertUtils.string2Double(auxiliary.getValue(rootView, auxiliary.generateEntryTag(show, "Weight"), "0")));
            }
            if (auxiliary.hasView(rootView, auxiliary.generateEntryTag(show, "Volume"))) {
                entity.setVolume(ConvertUtils.string2Double(auxiliary.getValue(rootView, auxiliary.generateEntryTag(show, "Volume"), "0")));
            }
            if (auxiliary.hasView(rootView, auxiliary.generateEntryTag(show, "Pack"))) {
                entity.setPack(auxiliary.getValue(rootView, auxiliary.generateEntryTag(show, "Pack"), ""));
            }
            if (auxiliary.hasView(rootView, auxiliary.generateEntryTag(show, "QtyPrice"))) {
                entity.setQtyPrice(ConvertUtils.string2Double(auxiliary.getValue(rootView, auxiliary.generateEntryTag(show, "QtyPrice"), "0")));
            }
            if (auxiliary.hasView(rootView, auxiliary.generateEntryTag(show, "WeightPrice"))) {
                entity.setWeightPrice(ConvertUtils.string2Double(auxiliary.getValue(rootView, auxiliary.generateEntryTag(show, "WeightPrice"), "0")));
            }
            if (auxiliary.hasView(rootView, auxiliary.generateEntryTag(show, "VolumePrice"))) {
                entity.setVolumePrice(ConvertUtils.string2Double(auxiliary.getValue(rootView, auxiliary.generateEntryTag(show, "VolumePrice"), "0")));
            }
            if (auxiliary.hasView(rootView, auxiliary.generateEntryTag(show, "Model"))) {
                entity.setModel(auxiliary.getValue(rootView, auxiliary.generateEntryTag(show, "Model"), ""));
            }
            // The entry ID is reset to the list index on every edit, so reordering the list
            // renumbers the entries.
            entity.setEntryID(String.valueOf(index));

            // The bill-level fees again land only on the first entity, each guarded by a view
            // check so a hidden fee keeps its stored value.
            if (show == 1) {
                if (auxiliary.hasView(rootView, "FBasic")) {
                    entity.setFBasic(ConvertUtils.string2Double(auxiliary.getValue(rootView, "FBasic", "0")));
                }
                if (auxiliary.hasView(rootView, "FGTransfer")) {
                    entity.setGTransfer(ConvertUtils.string2Double(auxiliary.getValue(rootView, "FGTransfer", "0")));
                }
                if (auxiliary.hasView(rootView, "FPack")) {
                    entity.setGLFPack(ConvertUtils.string2Double(auxiliary.getValue(rootView, "FPack", "0")));
                }
                if (auxiliary.hasView(rootView, "FGWeighing")) {
                    entity.setGWeighing(ConvertUtils.string2Double(auxiliary.getValue(rootView, "FGWeighing", "0")));
                }
                if (auxiliary.hasView(rootView, "FField1")) {
                    entity.setGField1(ConvertUtils.string2Double(auxiliary.getValue(rootView, "FField1", "0")));
                }
                if (auxiliary.hasView(rootView, "FDValue")) {
                    entity.setFDValue(ConvertUtils.string2Double(auxiliary.getValue(rootView, "FDValue", "0")));
                }
                if (auxiliary.hasView(rootView, "FDelive")) {
                    entity.setGLFDelive(ConvertUtils.string2Double(auxiliary.getValue(rootView, "FDelive", "0")));
                }
                if (auxiliary.hasView(rootView, "FISafe")) {
                    entity.setFISafe(ConvertUtils.string2Double(auxiliary.getValue(rootView, "FISafe", "0")));
                }
                if (auxiliary.hasView(rootView, "FDDHK")) {
                    entity.setGDDHK(ConvertUtils.string2Double(auxiliary.getValue(rootView, "FDDHK", "0")));
                }
                if (auxiliary.hasView(rootView, "FLoad")) {
                    entity.setGLFLoad(ConvertUtils.string2Double(auxiliary.getValue(rootView, "FLoad", "0")));
                }
                if (auxiliary.hasView(rootView, "FGForlift")) {
                    entity.setGForlift(ConvertUtils.string2Double(auxiliary.getValue(rootView, "FGForlift", "0")));
                }
                if (auxiliary.hasView(rootView, "FGUnLoad")) {
                    entity.setGUnLoad(ConvertUtils.string2Double(auxiliary.getValue(rootView, "FGUnLoad", "0")));
                }
                if (auxiliary.hasView(rootView, "LRecGoodsMoney")) {
                    entity.setGLRecGoodsMoney(ConvertUtils.string2Double(auxiliary.getValue(rootView, "LRecGoodsMoney", "0")));
                }
                if (auxiliary.hasView(rootView, "LFTTranMoney")) {
                    entity.setGLFTTranMoney(ConvertUtils.string2Double(auxiliary.getValue(rootView, "LFTTranMoney", "0")));
                }
                if (auxiliary.hasView(rootView, "FReceipt")) {
                    entity.setGLFReceipt(ConvertUtils.string2Double(auxiliary.getValue(rootView, "FReceipt", "0")));
                }

            }
        }

    }

    /**
     * 编辑货物信息（更新）
     *
     * @param rootView
     * @param auxiliary
     * @param entityList 汇总
     */
    public void editTableEntryEntities(View rootView, ComponentAuxiliary auxiliary, List<EntryEntity> entityList) {
        // Table-layout counterpart of editEntrtyEntities: per-row fee fields are refreshed from
        // tagged views only when each view exists.
        for (int show = 1; show <= entityList.size(); show++) {
            int index = show - 1;
            EntryEntity entity = entityList.get(index);
            entity.setFName(auxiliary.getValue(rootView, auxiliary.generateEntryTag(show, "FName"), ""));
            entity.setQty(ConvertUtils.string2Int(auxiliary.getValue(rootView, auxiliary.generateEntryTag(show, "Qty"), "0")));
            // Name and quantity above are read unconditionally, so a missing view resets them to
            // "" and 0; the fields below are left unchanged when absent.
            if (auxiliary.hasView(rootView, auxiliary.generateEntryTag(show, "Weight"))) {
                entity.setWeight(ConvertUtils.string2Double(auxiliary.getValue(rootView, auxiliary.generateEntryTag(show, "Weight"), "0")));
            }
            if (auxiliary.hasView(rootView, auxiliary.generateEntryTag(show, "Volume"))) {
                entity.setVolume(ConvertUtils.string2Double(auxiliary.getValue(rootView, auxiliary.generateEntryTag(show, "Volume"), "0")));
            }
            if (auxiliary.hasView(rootView, auxiliary.generateEntryTag(show, "Pack"))) {
                entity.setPack(auxiliary.getValue(rootView, auxiliary.generateEntryTag(show, "Pack"), ""));
            }
            if (auxiliary.hasView(rootView, auxiliary.generateEntryTag(show, "Model"))) {
                entity.setModel(auxiliary.getValue(rootView, auxiliary.generateEntryTag(show, "Model"), ""));
            }
            if (auxiliary.hasView(rootView, auxiliary.generateEntryTag(show, "FDValue"))) {
                entity.setFDValue(ConvertUtils.string2Double(auxiliary.getValue(rootView, auxiliary.generateEntryTag(show, "FDValue"), "0")));
            }
            if (auxiliary.hasView(rootView, auxiliary.generateEntryTag(show, "GLFDelive"))) {
                entity.setGLFDelive(ConvertUtils.string2Double(auxiliary.getValue(rootView, auxiliary.generateEntryTag(show, "GLFDelive"), "0")));
            }
            if (auxiliary.hasView(rootView, auxiliary.generateEntryTag(show, "GLFReceipt"))) {
                entity.setGLFReceipt(ConvertUtils.string2Double(auxiliary.getValue(rootView, auxiliary.generateEntryTag(show, "GLFReceipt"), "0")));
            }
            if (auxiliary.hasView(rootView, auxiliary.generateEntryTag(show, "FISafe"))) {
                entity.setFISafe(ConvertUtils.string2Double(auxiliary.getValue(rootView, auxiliary.generateEntryTag(show, "FISafe"), "0")));
            }
            entity.setEntryID(String.valueOf(index));
            if (show == 1) {
                if (auxiliary.hasView(rootView, "FBasic")) {
                    entity.setFBasic(ConvertUtils.string2Double(auxiliary.getValue(rootView, "FBasic", "0")));
                }
            }
        }

    }

    /**
     * 计算货物数量
     *
     * @param rootView
     * @param auxiliary
     * @param goodsCount
     * @return
     */
    public int generateEntryQty(View rootView, ComponentAuxiliary auxiliary, int goodsCount) {
        // Sums the "Qty" field of rows 1 to goodsCount. For example rows holding "3", "" and "2"
        // give 3 + 0 + 2 = 5, with an empty value falling back to "0" by way of the getValue
        // default.
        int qty = 0;
        for (int show = 1; show <= goodsCount; show++) {
            String key = auxiliary.generateEntryTag(show, "Qty");
            Debug.d("===>BillAuxiliary");
            Debug.d("===>BillAuxiliary-Key:" + key);
            Debug.d("===>BillAuxiliary-Value:" + auxiliary.getValue(rootView, key, "0"));
            // The value is read a second time here instead of reusing the logged one; both reads
            // use the same key and default.
            qty += ConvertUtils.string2Int(auxiliary.getValue(rootView, auxiliary.generateEntryTag(show, "Qty"), "0"));
        }
        return qty;
    }

    /**
     * 整合货物信息
     *
     * @param rootView
     * @param auxiliary
     * @param goodsCount
     * @return
     */
    public EntryEntity generateTotalEntryEntity(View rootView, ComponentAuxiliary auxiliary, int goodsCount) {
        // Reads the rows fresh from the view, then folds them into one summary entity with summed
        // quantity, weight and volume and comma-joined names and packing.
        List<EntryEntity> entityList = generateEntrtyEntities(rootView, auxiliary, goodsCount);
        EntryEntity entryEntity = new EntryEntity();
        StringBuilder fNames = new StringBuilder("");
        StringBuilder fPack = new StringBuilder("");

        int qty = 0;
        double weight = 0;
        double volume = 0;

        for (int i = 0; i < entityList.size(); i++) {
            EntryEntity curEntity = entityList.get(i);
            qty += curEntity.getQty();
            weight += curEntity.getWeight();
            volume += curEntity.getVolume();
            // The separator is added after every row except the last, so there is no trailing
            // comma. Names "Box", "Bag" become "Box,Bag"; an empty list leaves both strings empty
            // and all sums at 0.
            if (i < (entityList.size() - 1)) {
                fNames.append(curEntity.getFName()).append(",");
                fPack.append(curEntity.getPack()).append(",");
            } else {
                fNames.append(curEntity.getFName());
                fPack.append(curEntity.getPack());
            }
        }
        entryEntity.setFName(fNames.toString());
        entryEntity.setQty(qty);
        // Weight and volume sums are passed through ConvertUtils.doubleDecial before being stored;
        // quantity is stored as the raw integer sum.
        entryEntity.setWeight(ConvertUtils.doubleDecial(weight));
        entryEntity.setVolume(ConvertUtils.doubleDecial(volume));
        entryEntity.setPack(fPack.toString());
        return entryEntity;
    }

    /**
     * 整合货物信息--实体表详情
     *
     * @param entityList
     * @return
     */
    public EntryEntity generateTotalEntryEntity(List<EntryEntity> entityList) {
        // List-based overload: besides counts and joined names it also sums declared value,
        // insurance, delivery, receipt and goods money over the rows.
        EntryEntity entryEntity = new EntryEntity();
        StringBuilder fNames = new StringBuilder("");//名称
        StringBuilder fPack = new StringBuilder("");//包装

        StringBuilder model = new StringBuilder("");//规格


        int qty = 0;
        double weight = 0;
        double volume = 0;
        double fDValue = 0;//声明价值
        double fISafe = 0;//保险费
        double glfDelive = 0.0;//派货费
        double glfReceipt = 0.0;//回单费

        double GLRecGoodsMoney = 0;//提付货款

        // Because generateEntrtyEntities keeps bill-level fees on row 1 only, summing over all
        // rows here gives those fees once; with table-layout rows every row can contribute.
        for (int i = 0; i < entityList.size(); i++) {
            EntryEntity curEntity = entityList.get(i);
            qty += curEntity.getQty();
            weight += curEntity.getWeight();
            volume += curEntity.getVolume();
            fISafe += curEntity.getFISafe();

            glfDelive += curEntity.getGLFDelive();
            glfReceipt += curEntity.getGLFReceipt();

            fDValue += curEntity.getFDValue();

            GLRecGoodsMoney += curEntity.getGLRecGoodsMoney();

            // Names, packing and model are joined with commas and no trailing separator, as in the
            // view-based overload. Rows with models "A", "", "C" give "A,,C".
            if (i < (entityList.size() - 1)) {
                fNames.append(curEntity.getFName()).append(",");
                fPack.append(curEntity.getPack()).append(",");
                model.append(curEntity.getModel()).append(",");
            } else {
                fNames.append(curEntity.getFName());
                fPack.append(curEntity.getPack());
                model.append(curEntity.getModel());
            }
        }
        entryEntity.setFName(fNames.toString());
        entryEntity.setQty(qty);
        entryEntity.setWeight(ConvertUtils.doubleDecial(weight));
        entryEntity.setVolume(ConvertUtils.doubleDecial(volume));
        entryEntity.setPack(fPack.toString());
        entryEntity.setModel(model.toString());
        entryEntity.setFISafe(fISafe);
        entryEntity.setGLFDelive(glfDelive);
        entryEntity.setGLFReceipt(glfReceipt);
        entryEntity.setFDValue(fDValue);
        entryEntity.setGLRecGoodsMoney(GLRecGoodsMoney);
        return entryEntity;
    }

    /**
     * 实体转变
     *
     * @param rootView
     * @param auxiliary
     * @param entityList
     */
    public void generateBillEntity(View rootView, ComponentAuxiliary auxiliary, List<EntryEntity> entityList, BillEntity entity) {
        // The summary is built from the entries passed in, not from the view, so the caller must
        // have filled entityList before calling.
        EntryEntity totalEntity = generateTotalEntryEntity(entityList);
        Gson gson = new Gson();
        // The full entry list is stored as a Gson JSON string on the bill, alongside the flattened
        // summary fields below.
        entity.setFTEntrys(gson.toJson(entityList));
        // Unlike editBillEntity, this method overwrites every field unconditionally, using the
        // getValue default when a view is missing.
        entity.setFTID(auxiliary.getValue(rootView, "FTID", ""));
        entity.setGNo(auxiliary.getValue(rootView, "GNo", ""));

        entity.setFName(totalEntity.getFName());
        entity.setQty(totalEntity.getQty());
        entity.setWeight(totalEntity.getWeight());
        entity.setVolume(totalEntity.getVolume());
        entity.setPack(totalEntity.getPack());
        entity.setModel(totalEntity.getModel());

        entity.setBst(auxiliary.getValue(rootView, "Bst", ""));
        entity.setEst(auxiliary.getValue(rootView, "Est", ""));
        entity.setLEndSite(auxiliary.getValue(rootView, "LEndSite", ""));

        entity.setShipper(auxiliary.getValue(rootView, "Shipper", ""));
        entity.setShipPhone(auxiliary.getValue(rootView, "ShipPhone", ""));
        entity.setShipTel(auxiliary.getValue(rootView, "ShipTel", ""));
        entity.setShipAddress(auxiliary.getValue(rootView, "ShipAddress", ""));
        entity.setShipCompany(auxiliary.getValue(rootView, "ShipCompany", ""));
        entity.setShipIDCard(auxiliary.getValue(rootView, "ShipIDCard", ""));
        entity.setLBank(auxiliary.getValue(rootView, "LBank", ""));
        entity.setLBankCard(auxiliary.getValue(rootView, "LBankCard", ""));
        entity.setLBankMan(auxiliary.getValue(rootView, "LBankMan", ""));

        entity.setCsige(auxiliary.getValue(rootView, "Csige", ""));
        entity.setCsigPhone(auxiliary.getValue(rootView, "CsigPhone", ""));
        entity.setCsigTel(auxiliary.getValue(rootView, "CsigTel", ""));
        entity.setCsigeCompany(auxiliary.getValue(rootView, "CsigeCompany", ""));
        entity.setCsigAddress(auxiliary.getValue(rootView, "CsigAddress", ""));
        entity.setCsigeIDCard(auxiliary.getValue(rootView, "CsigeIDCard", ""));

        entity.setPayment(auxiliary.getValue(rootView, "Payment", ""));
        entity.setDeliveType(auxiliary.getValue(rootView, "DeliveType", ""));
        entity.setShipType(auxiliary.getValue(rootView, "ShipType", "普通汽运"));
        // The bill type is always set to this fixed literal, whatever the form holds.
        entity.setFTType("手机开单/Android");

        entity.setBackType(auxiliary.getValue(rootView, "BackType", ""));
        entity.setFBasic(ConvertUtils.string2Double(auxiliary.getValue(rootView, "FBasic", "0")));
        entity.setFRebate(ConvertUtils.string2Double(auxiliary.getValue(rootView, "FRebate", "0")));
        entity.setFAdvance(ConvertUtils.string2Double(auxiliary.getValue(rootView, "FAdvance", "0")));
        entity.setFCod(ConvertUtils.string2Double(auxiliary.getValue(rootView, "FCod", "0")));
        entity.setFOther(ConvertUtils.string2Double(auxiliary.getValue(rootView, "FOther", "0")));
        entity.setFGTransfer(ConvertUtils.string2Double(auxiliary.getValue(rootView, "FGTransfer", "0")));
        entity.setFPack(ConvertUtils.string2Double(auxiliary.getValue(rootView, "FPack", "0")));
        entity.setFGWeighing(ConvertUtils.string2Double(auxiliary.getValue(rootView, "FGWeighing", "0")));
        entity.setFField1(ConvertUtils.string2Double(auxiliary.getValue(rootView, "FField1", "0")));
        entity.setFDValue(ConvertUtils.string2Double(auxiliary.getValue(rootView, "FDValue", "0")));
        entity.setFDelive(ConvertUtils.string2Double(auxiliary.getValue(rootView, "FDelive", "0")));
        entity.setFISafe(ConvertUtils.string2Double(auxiliary.getValue(rootView, "FISafe", "0")));
        entity.setFDDHK(ConvertUtils.string2Double(auxiliary.getValue(rootView, "FDDHK", "0")));
        entity.setFTVolumePrice(ConvertUtils.string2Double(auxiliary.getValue(rootView, "FTVolumePrice", "0")));
        entity.setFTWeightPrice(ConvertUtils.string2Double(auxiliary.getValue(rootView, "FTWeightPrice", "0")));
        entity.setFTQtyPrice(ConvertUtils.string2Double(auxiliary.getValue(rootView, "FTQtyPrice", "0")));
        entity.setFReceipt(ConvertUtils.string2Double(auxiliary.getValue(rootView, "FReceipt", "0")));
        entity.setFCustContract(auxiliary.getValue(rootView, "FCustContract", ""));
        entity.setFLoad(ConvertUtils.string2Double(auxiliary.getValue(rootView, "FLoad", "0")));
        entity.setFGForlift(ConvertUtils.string2Double(auxiliary.getValue(rootView, "FGForlift", "0")));
        entity.setFGUnLoad(ConvertUtils.string2Double(auxiliary.getValue(rootView, "FGUnLoad", "0")));

        entity.setLRecGoodsMoney(ConvertUtils.string2Double(auxiliary.getValue(rootView, "LRecGoodsMoney", "0")));
        entity.setLFTTranMoney(ConvertUtils.string2Double(auxiliary.getValue(rootView, "LFTTranMoney", "0")));
        entity.setLRecCarNo(auxiliary.getValue(rootView, "LRecCarNo", ""));
        entity.setLRecDriver(auxiliary.getValue(rootView, "LRecDriver", ""));

        // A non-empty form value wins. With an empty form value, an existing non-empty value on
        // the entity is kept, and an empty one becomes "0". getFMianDan is read here, so the
        // entity must already hold a non-null string.
        if (!auxiliary.getValue(rootView, "FMianDan", "").isEmpty()) {
            entity.setFMianDan(auxiliary.getValue(rootView, "FMianDan", "0"));
        } else {
            if (entity.getFMianDan().isEmpty()) {
                entity.setFMianDan("0");
            }
        }

        // Splits the bill total into exactly one payment bucket, chosen by the payment name or by
        // a custom dictionary payment whose description equals that name. For example with total
        // 120 and payment "提付", FCarry becomes 120 and FCash, FBack, FMonth and FCoddel become 0.
        // getFTotal is read from the entity as it stands after the fee fields above were set.
        if ("现付".equals(entity.getPayment()) || checkDictionaryPayment(entity.getPayment(), "现付")) {
            entity.setFCash(entity.getFTotal());
            entity.setFCarry(0.0);
            entity.setFBack(0.0);
            entity.setFMonth(0.0);
            entity.setFCoddel(0.0);
        } else if ("提付".equals(entity.getPayment()) || checkDictionaryPayment(entity.getPayment(), "提付")) {
            entity.setFCarry(entity.getFTotal());
            entity.setFCash(0.0);
            entity.setFBack(0.0);
            entity.setFMonth(0.0);
            entity.setFCoddel(0.0);
        } else if ("回单付".equals(entity.getPayment()) || checkDictionaryPayment(entity.getPayment(), "回单付")) {
            entity.setFBack(entity.getFTotal());
            entity.setFCash(0.0);
            entity.setFCarry(0.0);
            entity.setFMonth(0.0);
            entity.setFCoddel(0.0);
        } else if ("月结".equals(entity.getPayment()) || checkDictionaryPayment(entity.getPayment(), "月结")) {
            entity.setFMonth(entity.getFTotal());
            entity.setFCash(0.0);
            entity.setFCarry(0.0);
            entity.setFBack(0.0);
            entity.setFCoddel(0.0);
        } else if ("货款扣".equals(entity.getPayment()) || checkDictionaryPayment(entity.getPayment(), "货款扣")) {
            entity.setFCoddel(entity.getFTotal());
            entity.setFCash(0.0);
            entity.setFCarry(0.0);
            entity.setFBack(0.0);
            entity.setFMonth(0.0);
        } else {
            // For the two-part payment each bucket is read from its own form field, so the parts
            // are whatever the user typed. Any other payment name leaves all five bucket fields as
            // they were.
            if ("两笔付".equals(entity.getPayment()) || checkDictionaryPayment(entity.getPayment(), "两笔付")) {
                entity.setFCash(ConvertUtils.string2Double(auxiliary.getValue(rootView, "FCash", "0")));
                entity.setFCarry(ConvertUtils.string2Double(auxiliary.getValue(rootView, "FCarry", "0")));
                entity.setFBack(ConvertUtils.string2Double(auxiliary.getValue(rootView, "FBack", "0")));
                entity.setFMonth(ConvertUtils.string2Double(auxiliary.getValue(rootView, "FMonth", "0")));
                entity.setFCoddel(ConvertUtils.string2Double(auxiliary.getValue(rootView, "FCoddel", "0")));
            }
        }

        // Remark, salesman and date are copied last and do not affect the payment split.
        entity.setRemark(auxiliary.getValue(rootView, "Remark", ""));
        entity.setSaleMan(auxiliary.getValue(rootView, "SaleMan", ""));
        entity.setFTDate(auxiliary.getValue(rootView, "FTDate", ""));
    }

    /**
     * 实体转变
     *
     * @param rootView
     * @param auxiliary
     * @param entityList
     */
    public void editBillEntity(View rootView, ComponentAuxiliary auxiliary, List<EntryEntity> entityList, BillEntity entity) {
        // Edit counterpart of generateBillEntity: the entry JSON and summary fields are always
        // replaced, but other fields change only when their view exists.
        EntryEntity totalEntity = generateTotalEntryEntity(entityList);
        Gson gson = new Gson();
        entity.setFTEntrys(gson.toJson(entityList));

        entity.setFName(totalEntity.getFName());
        entity.setQty(totalEntity.getQty());
        entity.setWeight(totalEntity.getWeight());
        entity.setVolume(totalEntity.getVolume());
        entity.setPack(totalEntity.getPack());
        entity.setModel(totalEntity.getModel());

        // Each guarded copy keeps the stored value when the edit form does not show that field.
        // FTID is never changed here, so an edited bill keeps its number.
        if (auxiliary.hasView(rootView, "GNo")) {
            entity.setGNo(auxiliary.getValue(rootView, "GNo", ""));
        }

        if (auxiliary.hasView(rootView, "Bst")) {
            entity.setBst(auxiliary.getValue(rootView, "Bst", ""));
        }
        if (auxiliary.hasView(rootView, "Est")) {
            entity.setEst(auxiliary.getValue(rootView, "Est", ""));
        }
        if (auxiliary.hasView(rootView, "LEndSite")) {
            entity.setLEndSite(auxiliary.getValue(rootView, "LEndSite", ""));
        }
        if (auxiliary.hasView(rootView, "Shipper")) {
            entity.setShipper(auxiliary.getValue(rootView, "Shipper", ""));
        }
        if (auxiliary.hasView(rootView, "ShipPhone")) {
            entity.setShipPhone(auxiliary.getValue(rootView, "ShipPhone", ""));
        }
        if (auxiliary.hasView(rootView, "ShipTel")) {
            entity.setShipTel(auxiliary.getValue(rootView, "ShipTel", ""));
        }
        if (auxiliary.hasView(rootView, "ShipAddress")) {
            entity.setShipAddress(auxiliary.getValue(rootView, "ShipAddress", ""));
        }
        if (auxiliary.hasView(rootView, "ShipCompany")) {
            entity.setShipCompany(auxiliary.getValue(rootView, "ShipCompany", ""));
        }
        if (auxiliary.hasView(rootView, "ShipIDCard")) {
            entity.setShipIDCard(auxiliary.getValue(rootView, "ShipIDCard", ""));
        }
        if (auxiliary.hasView(rootView, "LBank")) {
            entity.setLBank(auxiliary.getValue(rootView, "LBank", ""));
        }
        if (auxiliary.hasView(rootView, "LBankCard")) {
            entity.setLBankCard(auxiliary.getValue(rootView, "LBankCard", ""));
        }
        if (auxiliary.hasView(rootView, "LBankMan")) {
            entity.setLBankMan(auxiliary.getValue(rootView, "LBankMan", ""));
        }
        if (auxiliary.hasView(rootView, "Csige")) {
            entity.setCsige(auxiliary.getValue(rootView, "Csige", ""));
        }
        if (auxiliary.hasView(rootView, "CsigPhone")) {
            entity.setCsigPhone(auxiliary.getValue(rootView, "CsigPhone", ""));
        }
        if (auxiliary.hasView(rootView, "CsigTel")) {
            entity.setCsigTel(auxiliary.getValue(rootView, "CsigTel", ""));
        }
        if (auxiliary.hasView(rootView, "CsigeCompany")) {
            entity.setCsigeCompany(auxiliary.getValue(rootView, "CsigeCompany", ""));
        }
        if (auxiliary.hasView(rootView, "CsigAddress")) {
            entity.setCsigAddress(auxiliary.getValue(rootView, "CsigAddress", ""));
        }
        if (auxiliary.hasView(rootView, "CsigeIDCard")) {
            entity.setCsigeIDCard(auxiliary.getValue(rootView, "CsigeIDCard", ""));
        }
        if (auxiliary.hasView(rootView, "Payment")) {
            entity.setPayment(auxiliary.getValue(rootView, "Payment", ""));
        }
        if (auxiliary.hasView(rootView, "DeliveType")) {
            entity.setDeliveType(auxiliary.getValue(rootView, "DeliveType", ""));
        }
        if (auxiliary.hasView(rootView, "ShipType")) {
            entity.setShipType(auxiliary.getValue(rootView, "ShipType", "普通汽运"));
        }
        // The bill type literal is reapplied on every edit.
        entity.setFTType("手机开单/Android");

        if (auxiliary.hasView(rootView, "BackType")) {
            entity.setBackType(auxiliary.getValue(rootView, "BackType", ""));
        }
        if (auxiliary.hasView(rootView, "FBasic")) {
            entity.setFBasic(ConvertUtils.string2Double(auxiliary.getValue(rootView, "FBasic", "0")));
        }
        if (auxiliary.hasView(rootView, "FRebate")) {
            entity.setFRebate(ConvertUtils.string2Double(auxiliary.getValue(rootView, "FRebate", "0")));
        }
        if (auxiliary.hasView(rootView, "FAdvance")) {
            entity.setFAdvance(ConvertUtils.string2Double(auxiliary.getValue(rootView, "FAdvance", "0")));
        }
        if (auxiliary.hasView(rootView, "FCod")) {
            entity.setFCod(ConvertUtils.string2Double(auxiliary.getValue(rootView, "FCod", "0")));
        }
        if (auxiliary.hasView(rootView, "FOther")) {
            entity.setFOther(ConvertUtils.string2Double(auxiliary.getValue(rootView, "FOther", "0")));
        }
        if (auxiliary.hasView(rootView, "FGTransfer")) {
            entity.setFGTransfer(ConvertUtils.string2Double(auxiliary.getValue(rootView, "FGTransfer", "0")));
        }
        if (auxiliary.hasView(rootView, "FPack")) {
            entity.setFPack(ConvertUtils.string2Double(auxiliary.getValue(rootView, "FPack", "0")));
        }
        if (auxiliary.hasView(rootView, "FGWeighing")) {
            entity.setFGWeighing(ConvertUtils.string2Double(auxiliary.getValue(rootView, "FGWeighing", "0")));
        }
        if (auxiliary.hasView(rootView, "FField1")) {
            entity.setFField1(ConvertUtils.string2Double(auxiliary.getValue(rootView, "FField1", "0")));
        }
        if (auxiliary.hasView(rootView, "FDValue")) {
            entity.setFDValue(ConvertUtils.string2Double(auxiliary.getValue(rootView, "FDValue", "0")));
        }
        if (auxiliary.hasView(rootView, "FDelive")) {
            entity.setFDelive(ConvertUtils.string2Double(auxiliary.getValue(rootView, "FDelive", "0")));
        }
        if (auxiliary.hasView(rootView, "FISafe")) {
            entity.setFISafe(ConvertUtils.string2Double(auxiliary.getValue(rootView, "FISafe", "0")));
        }
        if (auxiliary.hasView(rootView, "FDDHK")) {
            entity.setFDDHK(ConvertUtils.string2Double(auxiliary.getValue(rootView, "FDDHK", "0")));
        }
        if (auxiliary.hasView(rootView, "FTVolumePrice")) {
            entity.setFTVolumePrice(ConvertUtils.string2Double(auxiliary.getValue(rootView, "FTVolumePrice", "0")));
        }
        if (auxiliary.hasView(rootView, "FTWeightPrice")) {
            entity.setFTWeightPrice(ConvertUtils.string2Double(auxiliary.getValue(rootView, "FTWeightPrice", "0")));
        }
        if (auxiliary.hasView(rootView, "FTQtyPrice")) {
            entity.setFTQtyPrice(ConvertUtils.string2Double(auxiliary.getValue(rootView, "FTQtyPrice", "0")));
        }
        if (auxiliary.hasView(rootView, "FReceipt")) {
            entity.setFReceipt(ConvertUtils.string2Double(auxiliary.getValue(rootView, "FReceipt", "")));
        }
        if (auxiliary.hasView(rootView, "FCustContract")) {
            entity.setFCustContract(auxiliary.getValue(rootView, "FCustContract", ""));
        }
        if (auxiliary.hasView(rootView, "FLoad")) {
            entity.setFLoad(ConvertUtils.string2Double(auxiliary.getValue(rootView, "FLoad", "0")));
        }
        if (auxiliary.hasView(rootView, "FGForlift")) {
            entity.setFGForlift(ConvertUtils.string2Double(auxiliary.getValue(rootView, "FGForlift", "0")));
        }
        if (auxiliary.hasView(rootView, "FGUnLoad")) {
            entity.setFGUnLoad(ConvertUtils.string2Double(auxiliary.getValue(rootView, "FGUnLoad", "0")));
        }
        if (auxiliary.hasView(rootView, "LRecGoodsMoney")) {
            entity.setLRecGoodsMoney(ConvertUtils.string2Double(auxiliary.getValue(rootView, "LRecGoodsMoney", "0")));
        }
        // FMianDan changes only when its view exists and holds a non-empty value; unlike
        // generateBillEntity there is no fallback to "0".
        if (auxiliary.hasView(rootView, "FMianDan")) {
            if (!auxiliary.getValue(rootView, "FMianDan", "").isEmpty()) {
                entity.setFMianDan(auxiliary.getValue(rootView, "FMianDan", ""));
            }
        }
        if (auxiliary.hasView(rootView, "LFTTranMoney")) {
            entity.setLFTTranMoney(ConvertUtils.string2Double(auxiliary.getValue(rootView, "LFTTranMoney", "0")));
        }
        if (auxiliary.hasView(rootView, "FGCrane")) {
            entity.setFGCrane(ConvertUtils.string2Double(auxiliary.getValue(rootView, "FGCrane", "0")));//吊车费
        }

        // Same single-bucket split as in generateBillEntity, using the payment value after any
        // update above; a payment view missing from the form means the stored payment decides the
        // bucket.
        if ("现付".equals(entity.getPayment()) || checkDictionaryPayment(entity.getPayment(), "现付")) {
            entity.setFCash(entity.getFTotal());
            entity.setFCarry(0.0);
            entity.setFBack(0.0);
            entity.setFMonth(0.0);
            entity.setFCoddel(0.0);
        } else if ("提付".equals(entity.getPayment()) || checkDictionaryPayment(entity.getPayment(), "提付")) {
            entity.setFCarry(entity.getFTotal());
            entity.setFCash(0.0);
            entity.setFBack(0.0);
            entity.setFMonth(0.0);
            entity.setFCoddel(0.0);
        } else if ("回单付".equals(entity.getPayment()) || checkDictionaryPayment(entity.getPayment(), "回单付")) {
            entity.setFBack(entity.getFTotal());
            entity.setFCarry(0.0);
            entity.setFCash(0.0);
            entity.setFMonth(0.0);
            entity.setFCoddel(0.0);

        } else if ("月结".equals(entity.getPayment()) || checkDictionaryPayment(entity.getPayment(), "月结")) {
            entity.setFMonth(entity.getFTotal());
            entity.setFCarry(0.0);
            entity.setFCash(0.0);
            entity.setFBack(0.0);
            entity.setFCoddel(0.0);

        } else if ("货款扣".equals(entity.getPayment()) || checkDictionaryPayment(entity.getPayment(), "货款扣")) {
            entity.setFCoddel(entity.getFTotal());
            entity.setFCarry(0.0);
            entity.setFCash(0.0);
            entity.setFBack(0.0);
            entity.setFMonth(0.0);
        } else {
            // The two-part payment reads its buckets from FCash, FCarry, FBack, FMonth and FCoddel
            // without checking that those views exist, so absent views reset those parts to 0.
            if ("两笔付".equals(entity.getPayment()) || checkDictionaryPayment(entity.getPayment(), "两笔付")) {
                entity.setFCash(ConvertUtils.string2Double(auxiliary.getValue(rootView, "FCash", "0")));
                entity.setFCarry(ConvertUtils.string2Double(auxiliary.getValue(rootView, "FCarry", "0")));
                entity.setFBack(ConvertUtils.string2Double(auxiliary.getValue(rootView, "FBack", "0")));
                entity.setFMonth(ConvertUtils.string2Double(auxiliary.getValue(rootView, "FMonth", "0")));
                entity.setFCoddel(ConvertUtils.string2Double(auxiliary.getValue(rootView, "FCoddel", "0")));
            }
        }


        if (auxiliary.hasView(rootView, "Remark")) {
            entity.setRemark(auxiliary.getValue(rootView, "Remark", ""));
        }
        if (auxiliary.hasView(rootView, "SaleMan")) {
            entity.setSaleMan(auxiliary.getValue(rootView, "SaleMan", ""));
        }

    }


    /***
     * 判断字典内是否包含自定义付款
     */
    public boolean checkDictionaryPayment(String payType, String key) {
        // With no list loaded this returns false, and only the literal payment names in the
        // callers can match.
        if (customPaymentData == null) {
            return false;
        }
        for (DictionaryEntity entity : customPaymentData) {
            // A match needs both parts: a dictionary row whose description equals the built-in
            // payment key and whose name equals the given payment type. For example a row with
            // name "X" and description "现付" makes "X" count as "现付". payType must not be null.
            if (key.equals(entity.getIDes())) {
                if (payType.equals(entity.getIName())) {
                    return true;
                }
            }
        }
        return false;
    }

    /***
     * 判断字典内是否包含自定义付款(静态)
     */
    public static boolean checkDiyPayment(String payType, String key) {
        // Unlike the instance check, this loads the list on demand, so the static display helpers
        // work before any BillAuxiliary is built. The database read happens on the calling thread.
        if (customPaymentData == null) {
            customPaymentData = getDictionaryPayment();
        }
        for (DictionaryEntity entity : customPaymentData) {
            if (key.equals(entity.getIDes())) {
                if (payType.equals(entity.getIName())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * -生成支付实体（统一支付）
     *
     * @param billList
     * @return
     */
    public SDKPayEntity genaratePayEntitys(List<BillEntity> billList) {
        // Builds one payment request covering several bills. The payment type code of the whole
        // request comes from the first bill, so the list must not be empty.
        SDKPayEntity entity = new SDKPayEntity();
        // The fixed values set here (use amount 1, pay status 0, pay type "1001") are the same in
        // genaratePayFCashEntity.
        entity.setFtype(Constans.getFTypeCode(billList.get(0).getPayment()));//定类型
        entity.setUseamount(1);
        entity.setSyspaystatus(0);//支付状态
        entity.setPaytype("1001");// 支付类型
        try {
            JSONArray data = new JSONArray();
            double sumAmount = 0;
            // Each bill adds an entry with its number, its own type code and its total, and the
            // request amount is the sum of the totals. Totals 50 and 70.5 give an amount of 120.5.
            for (BillEntity billEntity : billList) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("billtype", "1");
                jsonObject.put("billno", billEntity.getFTID());
                jsonObject.put("ftype", Constans.getFTypeCode(billEntity.getPayment()));
                jsonObject.put("billamount", billEntity.getFTotal());//总计
                data.put(jsonObject);
                sumAmount += billEntity.getFTotal();
            }
            entity.setEntry(data.toString());
            entity.setAmount(sumAmount);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entity;
    }

    /**
     * Single-bill form of genaratePayEntitys: the entry array holds one object and the amount
     * equals that bill's total.
     */
    public SDKPayEntity genaratePayFCashEntity(BillEntity billList) {
        SDKPayEntity entity = new SDKPayEntity();
        entity.setFtype(Constans.getFTypeCode(billList.getPayment()));//定类型
        entity.setUseamount(1);
        entity.setSyspaystatus(0);//支付状态
        entity.setPaytype("1001");// 支付类型
        try {
            JSONArray data = new JSONArray();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("billtype", "1");
            jsonObject.put("billno", billList.getFTID());
            jsonObject.put("ftype", Constans.getFTypeCode(billList.getPayment()));
            jsonObject.put("billamount", billList.getFTotal());//总计
            data.put(jsonObject);
            entity.setEntry(data.toString());
            entity.setAmount(billList.getFTotal());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entity;
    }


    /**
     * 判断金额首尾是否为小数点
     *
     * @param text
     * @return 正确的金额返回true ，错误的返回false
     */
    public boolean isCorrectFormatDecial(String text) {
        // Empty or null text counts as a valid amount, so an empty field passes this check.
        if (TextUtils.isEmpty(text)) {
            return true;
        }
        // Only the first and last characters are checked. ".5" and "5." return false, "5.5"
        // returns true, and a middle position such as "1..2" is not examined.
        String head = text.substring(0, 1);
        String tail = text.substring(text.length() - 1);
        if (head.equals(".")) {
            return false;
        }
        return !(tail.equals("."));
    }

    /**
     * 手机号码长度限制
     *
     * @param context
     * @param type
     * @param title
     * @param txt
     * @return true 输入情况正确，false 输入情况错误
     */
    public boolean checkPhoneDigitLimit(Context context, int type, String title, String txt) {

        // A positive type makes the field required; an empty value shows "<title>不能为空！" and fails.
        if (type > 0) {
            if (TextUtils.isEmpty(txt)) {
                UiUtils.showMsg(context, title + "不能为空！");
                return false;
            }
        }
        // A type above 1 is also the exact length required. With type 11, "1380013800" (10 digits)
        // shows a length message and returns false. Type 1 only checks emptiness, and type 0 or
        // below accepts anything.
        if (type > 1) {
            if (txt.length() != type) {
                UiUtils.showMsg(context, title + "请输入" + type + "位");
                return false;
            }
        }
        return true;

    }

    /**
     * 是否支付
     *
     * @return 是否支付
     */
    public static boolean getPayStatus(BillEntity entity) {
        // The bill counts as paid when any one of the five status flags equals 1; other values,
        // such as 0 or 2, count as unpaid.
        return entity.getFCarryStatus() == 1//到付
                || entity.getFCashStatus() == 1//现付
                || entity.getFMonthStatus() == 1//月结
                || entity.getFBackStatus() == 1//回单付
                || entity.getFCodStatus() == 1;//货款扣
    }

    /**
     * 是否支付签收（供货款列表单号）
     *
     * @return 是否支付
     */
    public static boolean getSignPayStatus(SignEntity entity) {
        // Uses the ZF-prefixed status flags and leaves out the cash flag, so a sign record with
        // only its cash flag set reports unpaid.
        return entity.getZFFCarryStatus() == 1//到付
                || entity.getZFFMonthStatus() == 1//月结
                || entity.getZFFBackStatus() == 1//回单付
                || entity.getZFFCodStatus() == 1;//货款扣
    }

    /**
     * 是否支付签收（供签收详情内显示）
     *
     * @return 是否支付
     */
    public static boolean getSignDetialPayStatus(SignEntity entity) {
        // Same four flags as getSignPayStatus, but read from the plain status fields of the sign
        // record.
        return entity.getFCarryStatus() == 1//到付
                || entity.getFMonthStatus() == 1//月结
                || entity.getFBackStatus() == 1//回单付
                || entity.getFCodStatus() == 1;//货款扣
    }

    /***
     * 按付款方式权限决定是否显示运费（无货币符号）
     * @param payType 付款类型
     * @param fFreightStr 运费
     * @return 显示金额
     */
    public static String getShowFreightNo(Context context, String payType, String fFreightStr) {
        // Each group of payment names maps to one permission code; without that permission the
        // amount is replaced by "***". Custom payments are matched through checkDiyPayment against
        // the built-in key of each group.
        if ("月结".equals(payType) || "回单付".equals(payType) || "两笔付".equals(payType) || checkDiyPayment(payType, "两笔付")) {
            if (new Permissions(context).hasPermission(55002001L)) {
                return fFreightStr;
            }
            return "***";
        } else if ("现付".equals(payType) || "现付未付".equals(payType) || checkDiyPayment(payType, "现付")) {
            if (new Permissions(context).hasPermission(55002002L)) {
                return fFreightStr;
            }
            return "***";
        } else if ("提付".equals(payType) || "货到付款".equals(payType) || "货到打卡".equals(payType) || checkDiyPayment(payType, "提付")) {
            if (new Permissions(context).hasPermission(55002003L)) {
                return fFreightStr;
            }
            return "***";
        } else {
            // Payment names in no group, including null or empty, always show the amount.
            return fFreightStr;
        }
    }

    /***
     * 按付款方式权限决定是否显示运费（带货币符号）
     * @param payType 付款类型
     * @param fFreight 运费
     * @return 显示金额
     */
    public static String getShowFreight(Context context, String payType, String fFreight) {
        // A null context yields an empty string, so nothing is shown instead of failing in the
        // permission check.
        if (context == null) {
            return "";
        }
        // Same grouping and permission codes as getShowFreightNo, except that a shown amount gets
        // the "￥" prefix. For example "现付" with permission and "30" returns "￥30".
        if ("月结".equals(payType) || "回单付".equals(payType) || "两笔付".equals(payType) || checkDiyPayment(payType, "两笔付")) {
            if (new Permissions(context).hasPermission(55002001L)) {
                return "￥" + fFreight;
            }
            return "***";
        } else if ("现付".equals(payType) || "现付未付".equals(payType) || checkDiyPayment(payType, "现付")) {
            if (new Permissions(context).hasPermission(55002002L)) {
                return "￥" + fFreight;
            }
            return "***";
        } else if ("提付".equals(payType) || "货到付款".equals(payType) || "货到打卡".equals(payType) || checkDiyPayment(payType, "提付")) {
            if (new Permissions(context).hasPermission(55002003L)) {
                return "￥" + fFreight;
            }
            return "***";
        } else {
            return "￥" + fFreight;
        }
    }

    /***
     * 判断付款方式是否可查看金额
     * @param payType 付款类型
     * @return 显示金额
     */
    public static boolean isShowFreight(Context context, String payType) {
        // In this method a custom payment joins the first group when its dictionary key is "月结",
        // while the two display methods above use "两笔付" for the same group.
        if ("月结".equals(payType) || "回单付".equals(payType) || "两笔付".equals(payType) || checkDiyPayment(payType, "月结")) {
            return new Permissions(context).hasPermission(55002001L);
        } else if ("现付".equals(payType) || "现付未付".equals(payType) || checkDiyPayment(payType, "现付")) {
            return new Permissions(context).hasPermission(55002002L);
        } else if ("提付".equals(payType) || "货到付款".equals(payType) || "货到打卡".equals(payType) || checkDiyPayment(payType, "提付")) {
            return new Permissions(context).hasPermission(55002003L);
        }
        // Payment names in no group are always visible.
        return true;
    }

    /***
     * 判断是否缺少任一查看金额权限
     * @return 缺少权限返回true
     */
    public static boolean isShowAll(Context context) {
        // Returns false only when all three permission codes are held; missing any one returns
        // true.
        if (new Permissions(context).hasPermission(55002001L)
                && new Permissions(context).hasPermission(55002002L)
                && new Permissions(context).hasPermission(55002003L)) {
            return false;
        } else {
            return true;
        }
    }


    /***
     * 判断付款方式是否可查看金额，然后转换
     * @return 显示金额
     */
    public static String isShowAllTo(Context context, String text) {
        // Shows the text only when all three permission codes are held, and otherwise returns
        // "***" whatever the payment type is.
        if (new Permissions(context).hasPermission(55002001L)
                && new Permissions(context).hasPermission(55002002L)
                && new Permissions(context).hasPermission(55002003L)) {
            return text;
        } else {
            return "***";
        }
    }

    /**
     * 获取账单设置
     * @return
     */
    public BillSetEntity getBillSetParams() {
        // Each setting falls back to a fixed default when it has not been stored:
        // shipper-consignee match true, payment and salesman match types 2, the other three flags
        // false.
        BillSetEntity entity = new BillSetEntity();
        entity.setRelationCisge(store.getBoolean(StoreConstants.KEY_SHIPPERMATCHCSIGE, true));
        entity.setPaymentMatch(store.getInt(StoreConstants.KEY_PAYMENTMATCHTYPE, 2));
        entity.setCsigeMatchEst(store.getBoolean(StoreConstants.KEY_CSIGEMATCHEST,false));
        entity.setCsigeMatchEntry(store.getBoolean(StoreConstants.KEY_CSIGEMATCHENTRY,false));
        entity.setCsigeMatchDelive(store.getBoolean(StoreConstants.KEY_CSIGEMATCHDELIVELY,false));
        entity.setSaleMatch(store.getInt(StoreConstants.KEY_SALEMANMATCHTYPE, 2));
        return entity;
    }


    /**
     * 获取自定义付款
     *
     */
    public static List<DictionaryEntity> getDictionaryPayment() {
        // Queries the dictionary table for rows whose Type is 14; the result is a fresh list on
        // each call.
        QueryBuilder<DictionaryEntity> queryBuilder = GreenDaoManager.getInstance().getSession().getDictionaryEntityDao().queryBuilder();
        queryBuilder.where(DictionaryEntityDao.Properties.Type.eq(14));
        // An empty table gives an empty list, which makes every custom payment check return false.
        return queryBuilder.list();
    }


    /**
     * 获取备注字典
     */
    public static List<DictionaryEntity> getDictionaryRemarks() {
        // Same query as getDictionaryPayment but for dictionary Type 16.
        QueryBuilder<DictionaryEntity> queryBuilder = GreenDaoManager.getInstance().getSession().getDictionaryEntityDao().queryBuilder();
        queryBuilder.where(DictionaryEntityDao.Properties.Type.eq(16));
        return queryBuilder.list();
    }

    /**
     * 获取回执单类型
     */
    public static String[] getDictionaryParamreceiceiot(Context context) {

        // Opens its own store on "s_p_app", so it reads the same settings an instance would
        // without needing one.
        StoreAuxiliary store = new StoreAuxiliary(context, "s_p_app");
        List<String> receiptsList = new ArrayList<>();
        // The built-in receipt types from the R.array.receipts resource are included unless the
        // stored flag is false; when absent the flag defaults to true.
        if (store.getBoolean(StoreConstants.KEY_RECEIPT, true)) {
            String[] arrays = context.getResources().getStringArray(R.array.receipts);
            receiptsList = new ArrayList<>(Arrays.asList(arrays));
        }
        // Dictionary rows of Type 8 are appended after the built-in entries, so built-in names
        // come first and duplicates are not removed.
        QueryBuilder<DictionaryEntity> queryBuilder = GreenDaoManager.getInstance().getSession().getDictionaryEntityDao().queryBuilder();
        queryBuilder.where(DictionaryEntityDao.Properties.Type.eq(8));
        List<DictionaryEntity> receiptDic = queryBuilder.list();
        if (receiptDic.size() > 0) {
            for (int i = 0; i < receiptDic.size(); i++) {
                receiptsList.add(receiptDic.get(i).getIName());
            }
        }
        // With the flag off and no dictionary rows the result is an empty array, not null.
        return receiptsList.toArray(new String[receiptsList.size()]);
    }
}
