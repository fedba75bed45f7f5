/*
 * Waybill form that fills, reads and resets a bill entity from the components inside ll_content.
 * The constructor creates the entity and hands it to memoryAuxiliary, and analysisElement then
 * configures the parsed components and applies defaults and remembered values. getSubmitBillEntity
 * copies every field, fee and goods total from the form into the entity for sending. After a
 * successful send, submitSuccess saves remembered values and the area number, resets the form and
 * restores memory. reset keeps the last ship number so that setBillNo can offer the next one.
 */
package com.renvanix.warehous.modules.saas.widget;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import com.google.gson.Gson;
import com.renvanix.warehous.modules.saas.entity.BillEntity;
import com.renvanix.warehous.modules.saas.entity.BillEntryEntity;
import com.renvanix.warehous.modules.saas.entity.DataDictionaryEntity;
import com.renvanix.warehous.modules.saas.entity.SetEntity;
import com.renvanix.warehous.modules.saas.local.SassUserHepler;
import com.renvanix.warehous.utils.BillUtils;
import com.renvanix.warehous.utils.DateUtil;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.dom4j.Element;

public class Bill extends BillBase implements BillBase.BillInterface {

    /**
     * Ship number read from the form at the last reset; setBillNo derives the next number from it,
     * and it stays empty until the first reset.
     */
    String originalShipNo = "";

    public Bill(Context context) {
        super(context);

        // Registers this object as the BillBase.BillInterface, whose billNoFormat is implemented
        // below.
        mBillInterface = this;
        billEntity = new BillEntity();
        billEntity.setShippingRoute("2");

        initDataBase();

        // The memory helper gets the same entity instance that the setters later fill; reset
        // repeats this for each new entity.
        memoryAuxiliary.setBillEntity(billEntity);
    }

    @Override
    public void analysisElement(Element pElement) {
        // The base parse runs first and the component setup calls follow. Defaults are applied
        // before remembered values, so setMemory, running last, can override a default on any
        // field both touch.
        super.analysisElement(pElement);

        setComponentRightParts();
        setInputForbid();
        setEditInputType();
        setTextLength();
        setHint();
        setTextWatcher();

        setDefault();
        setMemory();
    }

    // 设置默认值
    private void setDefault() {
        // Chooses the balance type entry named 提付 (pay on delivery): its label goes to the form,
        // and its value and label go to the entity. If no entry has that name, nothing is set.
        for (DataDictionaryEntity dataDictionaryEntity : balanceTypeData) {
            if (dataDictionaryEntity.getName().equals("提付")) {
                componentAuxiliary.setValue(ll_content, "balanceTypeStr", dataDictionaryEntity.getName());
                billEntity.setBalanceType(dataDictionaryEntity.getValue());
                billEntity.setBalanceTypeStr(dataDictionaryEntity.getName());
                break;
            }
        }

        // The same applies to delivery type, which defaults to the entry named 自提 (self pickup).
        for (DataDictionaryEntity dataDictionaryEntity : deliveryTypeData) {
            if (dataDictionaryEntity.getName().equals("自提")) {
                componentAuxiliary.setValue(ll_content, "deliveryTypeStr", dataDictionaryEntity.getName());
                billEntity.setDeliveryType(dataDictionaryEntity.getValue());
                billEntity.setDeliveryTypeStr(dataDictionaryEntity.getName());
                break;
            }
        }

        // Receipt and shipping types default to the first dictionary entry when their list is
        // non-empty. For shipping type only the value is stored in the entity, not the label.
        if (receiptTypeData.size() > 0) {
            componentAuxiliary.setValue(ll_content, "receiptTypeStr", receiptTypeData.get(0).getName());
            billEntity.setReceiptType(receiptTypeData.get(0).getValue());
            billEntity.setReceiptTypeStr(receiptTypeData.get(0).getName());
        }

        if (shippingTypeData.size() > 0) {
            componentAuxiliary.setValue(ll_content, "shippingTypeStr", shippingTypeData.get(0).getName());
            billEntity.setShippingType(shippingTypeData.get(0).getValue());
        }

        // The shipping date shows the current time; getSubmitBillEntity reads it back, again using
        // the current time as the default.
        componentAuxiliary.setValue(ll_content, "shippingDate", DateUtil.getCurrentTime());
    }

    /**
     * Must run after analysisElement, because every value is read from the components in
     * ll_content. Each getValue call takes a key and a default: the start network defaults to the
     * login's group name, and most text fields default to an empty string.
     */
    public BillEntity getSubmitBillEntity() {
        // 货物明细
        List<BillEntryEntity> entries = billAuxiliary.generateEntrtyEntities(ll_content, componentAuxiliary, entryPosition);

        // 保存费用总计
        billEntity.setTotalMoney(calculateFTotal());

        // 货物总汇总
        BillEntryEntity billEntryEntity = billAuxiliary.generateTotalEntrtyEntity(entries);

        // 保存详情
        billEntity.setDetails(new Gson().toJson(entries));
        // The details are stored twice, as a JSON string and as the list itself.
        billEntity.setShipOrderDetailList(entries);

        // 运单号
        billEntity.setShipNo(componentAuxiliary.getValue(ll_content, "shipNo", ""));

        // 发货方
        billEntity.setStartNetwork(componentAuxiliary.getValue(ll_content, "startNetwork", SassUserHepler.getInstance().getLogin().getT().getGroupName()));
        billEntity.setDestCity(componentAuxiliary.getValue(ll_content, "destCity", ""));
        billEntity.setDestNetwork(componentAuxiliary.getValue(ll_content, "destNetwork", ""));
        billEntity.setShipper(componentAuxiliary.getValue(ll_content, "shipper", ""));
        billEntity.setShippingMobile(componentAuxiliary.getValue(ll_content, "shippingMobile", ""));
        billEntity.setShippingTelphone(componentAuxiliary.getValue(ll_content, "shippingTelphone", ""));
        billEntity.setShippingAddress(componentAuxiliary.getValue(ll_content, "shippingAddress", ""));
        billEntity.setShippingDetailAddress(componentAuxiliary.getValue(ll_content, "shippingDetailAddress", ""));
        billEntity.setShippingUnit(componentAuxiliary.getValue(ll_content, "shippingUnit", ""));

        // 收货方
        billEntity.setReceiver(componentAuxiliary.getValue(ll_content, "receiver", ""));
        billEntity.setReceivingMobile(componentAuxiliary.getValue(ll_content, "receivingMobile", ""));
        billEntity.setReceivingTelphone(componentAuxiliary.getValue(ll_content, "receivingTelphone", ""));
        billEntity.setReceivingAddress(componentAuxiliary.getValue(ll_content, "receivingAddress", ""));
        billEntity.setReceivingDetailAddress(componentAuxiliary.getValue(ll_content, "receivingDetailAddress", ""));
        billEntity.setReceivingUnit(componentAuxiliary.getValue(ll_content, "receivingUnit", ""));

        // 基础
        billEntity.setRemark(componentAuxiliary.getValue(ll_content, "remark", ""));
        billEntity.setSalesMan(componentAuxiliary.getValue(ll_content, "salesMan", ""));
        billEntity.setGoodsNo(componentAuxiliary.getValue(ll_content, "goodsNo", ""));

        // 费用及货物汇总信息
        billEntity.setTrafficMoney(getDoubleComponetValue("trafficMoney"));
        billEntity.setInsuranceMoney(getDoubleComponetValue("insuranceMoney"));
        billEntity.setReceivingMoney(getDoubleComponetValue("receivingMoney"));
        billEntity.setDeliveryMoney(getDoubleComponetValue("deliveryMoney"));
        billEntity.setDischargeMoney(getDoubleComponetValue("dischargeMoney"));
        billEntity.setWorth(getDoubleComponetValue("worth"));
        billEntity.setOtherMoney(getDoubleComponetValue("otherMoney"));
        billEntity.setCollectionMoney(getDoubleComponetValue("collectionMoney"));
        billEntity.setServiceFee(getDoubleComponetValue("ServiceFee"));
        billEntity.setCollectionServiceMoney(getDoubleComponetValue("collectionServiceMoney"));
        billEntity.setAdvanceSwithCharge(getDoubleComponetValue("advanceSwithCharge"));
        billEntity.setReturnCharge(getDoubleComponetValue("returnCharge"));
        billEntity.setDeliveryCharge(getDoubleComponetValue("deliveryCharge"));
        billEntity.setOtherPayMoneyOne(getDoubleComponetValue("otherPayMoneyOne"));
        billEntity.setWorth(getDoubleComponetValue("worth"));
        // Goods name, package, weight, volume and amount come from the summary entry built over
        // all detail rows, not from the form.
        billEntity.setGoodsName(billEntryEntity.getGoodsName());
        billEntity.setPackage(billEntryEntity.getPackageX());
        billEntity.setWeight(billEntryEntity.getWeight());
        billEntity.setVolume(billEntryEntity.getVolume());
        billEntity.setAmount(billEntryEntity.getAmount());

        // 返单
        String reiceiptType = componentAuxiliary.getValue(ll_content, "receiptTypeStr", "");
        // An empty receipt field means none: the label becomes 无 (none) and the type becomes "1".
        // Any text sets the type to "2" and keeps the text as the label, replacing the value
        // chosen in setDefault.
        if (TextUtils.isEmpty(reiceiptType)) {
            billEntity.setReceiptTypeStr("无");
            billEntity.setReceiptType("1");
        } else {
            billEntity.setReceiptTypeStr(reiceiptType);
            billEntity.setReceiptType("2");
        }

        // 付款信息
        switch (billEntity.getBalanceTypeStr()) {
            case "回单付":
                billEntity.setReturnPayMoney(billEntity.getTotalMoney());
                break;
            case "提付":
                billEntity.setDeliveryPayMoney(billEntity.getTotalMoney());
                break;
            case "月结":
                billEntity.setMonthPayMoney(billEntity.getTotalMoney());
                break;
            case "货款扣":
                billEntity.setBuyingPayMoney(billEntity.getTotalMoney());
                break;
            case "现付":
                billEntity.setCurrentPayMoney(billEntity.getTotalMoney());
                break;
        }

        // 基础
        billEntity.setCreater(user.getUserInfo().getDisplayName());
        billEntity.setTenantId(login.getT().getTenantId());
        billEntity.setSourceType("2");
        billEntity.setNetwork(login.getT().getGroupName());
        billEntity.setShippingDate(componentAuxiliary.getValue(ll_content, "shippingDate", DateUtil.getCurrentTime()));

        return billEntity;
    }

    // 去除运单号中的非法字符
    @Override
    public void billNoFormat() {
        // Removes every character other than ASCII letters, digits and hyphen; for example, "AB
        // 12/3-x" becomes "AB123-x".
        EditText editText = componentAuxiliary.getEdit(ll_content, "shipNo");
        if (editText != null) {
            String string = editText.getText().toString();
            String regEx = "[^a-zA-Z0-9\\-]";
            Pattern p = Pattern.compile(regEx);
            Matcher m = p.matcher(string);
            string = m.replaceAll("").trim();

            // The text is set only when stripping changed it, so a repeat call does not rewrite an
            // unchanged field; the cursor is then moved to the end.
            if (!string.equals(editText.getText().toString())) {
                editText.setText(string);
                editText.setSelection(string.length());
            }
        }
    }

    // 单据提交成功后处理
    public void submitSuccess() {
        // Memory is saved before reset empties every field, and setMemory then writes the
        // remembered values into the fresh form.
        saveMemory();

        billAuxiliary.saveBillAreaNo();

        reset();
        setMemory();
    }

    public void reset() {
        // Captures the current ship number before the fields are cleared, so setBillNo can
        // continue the sequence from it.
        originalShipNo = componentAuxiliary.getValue(ll_content, "shipNo", "");

        billEntity = new BillEntity();
        billEntity.setShippingRoute("2");

        memoryAuxiliary.setBillEntity(billEntity);

        // Every field listed in fieldData is emptied, and the defaults are then written back.
        for (String field : fieldData) {
            componentAuxiliary.setValue(ll_content, field, "");
        }

        setDefault();
    }

    /**
     * A non-empty no is written as given. An empty no with filling enabled and a saved number sets
     * the next number in sequence; with filling enabled but no saved number, the field is left
     * untouched. With filling disabled, the field is cleared.
     */
    public void setBillNo(String no) {
        if (no.isEmpty()) {
            // Filling is enabled only when the setting exists and its value is exactly "true"; any
            // other value takes the clearing branch.
            if (shipNoTianChong != null && shipNoTianChong.getSettingValue().equals("true")) {
                try {
                    if (!originalShipNo.isEmpty()) {
                        // The trailing digits are incremented with carry: "AB129" becomes "AB130",
                        // "AB120" becomes "AB121", and "5" becomes "6". A
                        // non-digit last character leaves sFormatNo "", which clears the field.
                        String sLastNumber = originalShipNo.substring(originalShipNo.length() - 1);
                        String sFormatNo = "";

                        if (isNumeric(sLastNumber)) {
                            sFormatNo = BillUtils.nextBillNo(originalShipNo);
                        }

                        componentAuxiliary.setValue(ll_content, "shipNo", sFormatNo);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                componentAuxiliary.setValue(ll_content, "shipNo", "");
            }
        } else {
            componentAuxiliary.setValue(ll_content, "shipNo", no);
        }
    }

    /**
     * Trims the string, then checks each character from the end with Character.isDigit, which also
     * accepts non-ASCII digits. An empty or all-space string returns true because the loop body
     * never runs.
     */
    public static boolean isNumeric(String str) {
        str = str.trim();
        int i = str.length();

        while (--i >= 0) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
