/*
 * Turns the goods rows of a bill form into BillEntryEntity objects, sums them into a totals entry
 * and copies entries and totals onto a BillEntity. Each field is read from the view through a
 * ComponentAuxiliary by a row tag built from a 1-based index and a field name. It also makes
 * random bill numbers and hands out a sequential number kept in a StoreAuxiliary under area start,
 * end and cursor keys. It finds the site group for a city and checks where a dot sits in decimal
 * text. generateBillAreaNo only previews the next sequential number and saveBillAreaNo moves the
 * stored cursor, so repeated previews return the same value.
 */
package com.renvanix.warehous.modules.saas.local;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.renvanix.warehous.entity.DestinationEntity;
import com.renvanix.warehous.entity.ElementEntity;
import com.renvanix.warehous.local.ComponentAuxiliary;
import com.renvanix.warehous.local.StoreAuxiliary;
import com.renvanix.warehous.local.constant.StoreConstants;
import com.renvanix.warehous.modules.saas.entity.BillEntity;
import com.renvanix.warehous.modules.saas.entity.BillEntryEntity;
import com.renvanix.warehous.modules.saas.entity.SaasSiteEntity;
import com.renvanix.warehous.utils.ConvertUtils;

import java.util.ArrayList;
import java.util.List;

public class BillAuxiliary {

    Context mContext;
    StoreAuxiliary store;

    public BillAuxiliary(Context context) {
        this.mContext = context;
        // Every instance opens the store under the same fixed name, and the sequential-number
        // methods read and write their keys through it.
        store = new StoreAuxiliary(context, "s_s_app");
    }

    // 生成字段元素
    public ElementEntity generateField(String title, String field) {
        ElementEntity elementEntity = new ElementEntity();
        elementEntity.setField(field);
        elementEntity.setTitle(title);
        return elementEntity;
    }

    // 随机生单号, 必须10位
    public String generateBillNo() {
        // Shuffles the digits 0 to 9, so the result is always ten characters long, uses each digit
        // exactly once and may start with 0.
        int scop = 10;
        int[] rand = new int[scop];
        for (int i = 0; i < scop; i++) {
            rand[i] = i;
        }

        int randNum = 0;
        for (int i = 0; i < scop; i++) {
            // Picks an index from i up to scop - 2; for example, at i = 0 a random value of 0.5
            // gives (int)(0.5 * 9 + 0) = 4, so positions 0 and 4 swap and the number starts with
            // 4.
            randNum = (int) (Math.random() * (scop - i - 1) + i);
            int temp = rand[randNum];
            rand[randNum] = rand[i];
            rand[i] = temp;
        }
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < scop; i++) {
            result.append(rand[i]);
        }
        return result.toString();
    }

    // 随机生单号,必须7位
    public String generateBillRuleNo(String prefix) {
        int scop = 7;
        int[] rand = new int[scop];
        for (int i = 0; i < scop; i++) {
            rand[i] = i;
        }

        int randNum = 0;
        for (int i = 0; i < scop; i++) {
            randNum = (int) (Math.random() * (scop - i - 1) + i);
            int temp = rand[randNum];
            rand[randNum] = rand[i];
            rand[i] = temp;
        }
        // The prefix comes first and the seven digits 0 to 6 follow in shuffled order, so the
        // result is the prefix length plus 7; a null prefix makes the StringBuilder constructor
        // throw NullPointerException.
        StringBuilder result = new StringBuilder(prefix);
        for (int i = 0; i < scop; i++) {
            result.append(rand[i]);
        }

        return result.toString();
    }

    // 生单号-循环号
    public String generateBillAreaNo() {
        long areastart = store.getLong(StoreConstants.KEY_AREASTART, 0L);
        long areaend = store.getLong(StoreConstants.KEY_AREAEND, 0L);
        // With no cursor stored, counting starts from the stored start value, which is itself 0
        // when unset.
        long arecursor = store.getLong(StoreConstants.KEY_ARECURSOR, areastart);

        // The cursor only advances while it is below the end and does not wrap: with start 1000,
        // end 1005 and no cursor the result is "1001", and once the cursor is 1005 the result
        // stays "1005".
        if (arecursor < areaend) {
            arecursor = arecursor + 1;
        }

        return String.valueOf(arecursor);
    }

    // 保存号
    public void saveBillAreaNo() {
        // Repeats the preview's calculation and stores the result, so it saves the value
        // generateBillAreaNo last returned as long as the keys haven't changed in between.
        long areastart = store.getLong(StoreConstants.KEY_AREASTART, 0L);
        long areaend = store.getLong(StoreConstants.KEY_AREAEND, 0L);
        long arecursor = store.getLong(StoreConstants.KEY_ARECURSOR, areastart);

        if (arecursor < areaend) {
            arecursor = arecursor + 1;
        }

        store.saveLong(StoreConstants.KEY_ARECURSOR, arecursor);

    }

    /**
     * Builds entrynum new entries from rows tagged 1 to entrynum, and entrynum 0 or less gives an
     * empty list. Text fields fall back to "" and numeric fields to "0" before ConvertUtils parses
     * them.
     */
    public List<BillEntryEntity> generateEntrtyEntities(View view, ComponentAuxiliary billUiMapping, int entrynum) {

        List<BillEntryEntity> billEntryEntities = new ArrayList<>();

        for (int i = 1; i <= entrynum; i++) {
            BillEntryEntity billEntryEntity = new BillEntryEntity();
            billEntryEntity.setGoodsName(billUiMapping.getValue(view, billUiMapping.generateEntryTag(i, "goodsName"), ""));
            billEntryEntity.setAmount(ConvertUtils.string2Int(billUiMapping.getValue(view, billUiMapping.generateEntryTag(i, "amount"), "0")));
            billEntryEntity.setWeight(ConvertUtils.string2Double(billUiMapping.getValue(view, billUiMapping.generateEntryTag(i, "weight"), "0")));
            billEntryEntity.setVolume(ConvertUtils.string2Double(billUiMapping.getValue(view, billUiMapping.generateEntryTag(i, "volume"), "0")));
            billEntryEntity.setPackageX(billUiMapping.getValue(view, billUiMapping.generateEntryTag(i, "package"), ""));
            // Both package setters receive the same view value.
            billEntryEntity.setPackage(billUiMapping.getValue(view, billUiMapping.generateEntryTag(i, "package"), ""));

            // Freight and worth come from untagged, bill-level views and are stored only on the
            // first entry, so the other entries keep their defaults.
            if (i == 1) {
                //运费
                billEntryEntity.setFreight(ConvertUtils.string2Double(billUiMapping.getValue(view, "trafficMoney", "0")));
                //货值
                billEntryEntity.setWorth(ConvertUtils.string2Double(billUiMapping.getValue(view, "worth", "0")));
            }

            billEntryEntities.add(billEntryEntity);
        }

        return billEntryEntities;

    }

    /**
     * Updates the given entries in place, matching list position i - 1 to row tag i; the list
     * size, not the view, sets how many rows are read.
     */
    public void editEntrtyEntities(View view, ComponentAuxiliary billUiMapping, List<BillEntryEntity> entrys) {

        for (int i = 1; i <= entrys.size(); i++) {
            BillEntryEntity billEntryEntity = entrys.get(i - 1);

            billEntryEntity.setGoodsName(billUiMapping.getValue(view, billUiMapping.generateEntryTag(i, "goodsName"), ""));

            billEntryEntity.setAmount(ConvertUtils.string2Int(billUiMapping.getValue(view, billUiMapping.generateEntryTag(i, "amount"), "0")));

            // Weight, volume, package, freight and worth are overwritten only when their view
            // exists, so earlier values survive on forms that lack them; goods name and amount are
            // always overwritten.
            if (billUiMapping.hasView(view, billUiMapping.generateEntryTag(i, "weight")))
                billEntryEntity.setWeight(ConvertUtils.string2Double(billUiMapping.getValue(view, billUiMapping.generateEntryTag(i, "weight"), "0")));

            if (billUiMapping.hasView(view, billUiMapping.generateEntryTag(i, "volume")))
                billEntryEntity.setVolume(ConvertUtils.string2Double(billUiMapping.getValue(view, billUiMapping.generateEntryTag(i, "volume"), "0")));

            // Only packageX is refreshed here, and the package field keeps its earlier value.
            if (billUiMapping.hasView(view, billUiMapping.generateEntryTag(i, "package")))
                billEntryEntity.setPackageX(billUiMapping.getValue(view, billUiMapping.generateEntryTag(i, "package"), ""));

            if (i == 1) {
                //运费
                if (billUiMapping.hasView(view, "trafficMoney"))
                    billEntryEntity.setFreight(ConvertUtils.string2Double(billUiMapping.getValue(view, "trafficMoney", "0")));
                //货值
                if (billUiMapping.hasView(view, "worth"))
                    billEntryEntity.setWorth(ConvertUtils.string2Double(billUiMapping.getValue(view, "worth", "0")));
            }
        }

    }

    /**
     * Sums the amount field of rows 1 to entrynum without building entries; for amounts "2" and
     * "3" the result is 5.
     */
    public int generateEntrtyAmount(View view, ComponentAuxiliary billUiMapping, int entrynum){
        int amount = 0;

        for (int i = 1; i <=  entrynum; i++) {
            amount = amount + ConvertUtils.string2Int(billUiMapping.getValue(view, billUiMapping.generateEntryTag(i, "amount"), "0"));
        }

        return amount;
    }

    /**
     * Adds amounts, weights and volumes and joins goods names and packageX values with commas,
     * leaving no comma after the last. For names "A" and "B" and weights 1.5 and 2.25 the totals
     * are "A,B" and 3.75 before ConvertUtils.doubleDecial. An empty list yields empty strings and
     * zeros, and freight and worth are not totaled.
     */
    public BillEntryEntity generateTotalEntrtyEntity(List<BillEntryEntity> billEntryEntities) {

        BillEntryEntity totals = new BillEntryEntity();
        StringBuilder goodsBuilder = new StringBuilder();
        StringBuilder packageBuilder = new StringBuilder();
        int amount = 0;
        double weight = 0;
        double volume = 0;

        for (int i = 0; i < billEntryEntities.size(); i++) {

            BillEntryEntity entity = billEntryEntities.get(i);
            amount = amount + entity.getAmount();
            weight = weight + entity.getWeight();
            volume = volume + entity.getVolume();

            if (i < (billEntryEntities.size() - 1)) {
                goodsBuilder.append(entity.getGoodsName()).append(",");
                packageBuilder.append(entity.getPackageX()).append(",");
            } else {
                goodsBuilder.append(entity.getGoodsName());
                packageBuilder.append(entity.getPackageX());
            }
        }

        totals.setGoodsName(goodsBuilder.toString());
        totals.setAmount(amount);
        totals.setWeight(ConvertUtils.doubleDecial(weight));
        totals.setVolume(ConvertUtils.doubleDecial(volume));
        totals.setPackageX(packageBuilder.toString());
        totals.setPackage(packageBuilder.toString());

        return totals;

    }

    /**
     * Reads entrynum rows from the view with generateEntrtyEntities and totals them as the list
     * overload does, except that only packageX, not package, is set on the result.
     */
    public BillEntryEntity generateTotalEntrtyEntity(View view, ComponentAuxiliary auxiliary, int entrynum) {

        List<BillEntryEntity> billEntryEntities = generateEntrtyEntities(view, auxiliary, entrynum);

        BillEntryEntity totals = new BillEntryEntity();
        StringBuilder goodsBuilder = new StringBuilder();
        StringBuilder packageBuilder = new StringBuilder();
        int amount = 0;
        double weight = 0;
        double volume = 0;

        for (int i = 0; i < billEntryEntities.size(); i++) {

            BillEntryEntity entity = billEntryEntities.get(i);
            amount = amount + entity.getAmount();
            weight = weight + entity.getWeight();
            volume = volume + entity.getVolume();

            if (i < (billEntryEntities.size() - 1)) {
                goodsBuilder.append(entity.getGoodsName()).append(",");
                packageBuilder.append(entity.getPackageX()).append(",");
            } else {
                goodsBuilder.append(entity.getGoodsName());
                packageBuilder.append(entity.getPackageX());
            }
        }

        totals.setGoodsName(goodsBuilder.toString());
        totals.setAmount(amount);
        totals.setWeight(ConvertUtils.doubleDecial(weight));
        totals.setVolume(ConvertUtils.doubleDecial(volume));
        totals.setPackageX(packageBuilder.toString());

        return totals;

    }

    /**
     * Edits the entries from the views, as BillChange does, then sets details (the entries as Gson
     * JSON) and the bill's goods name, weight, volume and amount from their totals.
     */
    public void editBillEntity(View view, ComponentAuxiliary auxiliary, List<BillEntryEntity> entryEntities, BillEntity billEntity) {

        editEntrtyEntities(view, auxiliary, entryEntities);
        // The totals are taken after the edit so they include the values just read from the view.
        BillEntryEntity totals = generateTotalEntrtyEntity(entryEntities);

        billEntity.setDetails(new Gson().toJson(entryEntities));
        billEntity.setGoodsName(totals.getGoodsName());
        billEntity.setWeight(totals.getWeight());
        billEntity.setVolume(totals.getVolume());
        billEntity.setAmount(totals.getAmount());
    }

    /**
     * 匹配网点
     */
    public DestinationEntity matchSite(String city, List<SaasSiteEntity> sites) {
        // The city name is set even when no site matches, and in that case siteOrLine is left
        // unset.
        DestinationEntity destinationEntity = new DestinationEntity();
        destinationEntity.setCityName(city);

        // The first site whose city equals the given one wins; a null city throws
        // NullPointerException from equals.
        for (SaasSiteEntity site : sites) {
            if (city.equals(site.getCity())) {
                destinationEntity.setSiteOrLine(site.getGroupName());
                break;
            }
        }
        return destinationEntity;
    }

    /**
     * Treats null or empty text as valid and otherwise rejects only a leading or trailing dot:
     * "1.5" passes, while ".5" and "5." fail. No other character is examined.
     */
    public boolean isCorrectFormatDecial(String txt) {
        if (TextUtils.isEmpty(txt)) {
            return true;
        }

        if (txt.substring(0, 1).equals(".")) {
            return false;
        }

        if (txt.substring(txt.length() - 1).equals(".")) {
            return false;
        }

        return true;
    }

}
