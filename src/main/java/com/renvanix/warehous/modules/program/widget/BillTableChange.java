/*
 * Fills an existing bill into the BillTableBase form for editing, then reads the edited form back
 * into the same bill for submission. The caller hands over the bill with setBillEntity, which also
 * keeps a clone as the pre-edit snapshot, and passes its entry rows with setEntryEntities.
 * initBill then writes every value into the views and only afterwards attaches memory and text
 * watchers. getSubmitBillEntity copies view text and entry totals back into the bill, splits the
 * total across five payment fields by payment mode, and stamps date, site and user, while
 * isEqualBeforeEdit compares money fields against the snapshot.
 */
package com.renvanix.warehous.modules.program.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.google.gson.Gson;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.entity.BillEntity;
import com.renvanix.warehous.modules.program.entity.EntryEntity;
import com.renvanix.warehous.utils.ConvertUtils;
import com.renvanix.warehous.utils.DateUtil;

import java.util.List;

public class BillTableChange extends BillTableBase {

    BillEntity sourceEntity; // 变更编辑前，BillEntity原始数据

    /**
     * Entry rows of the bill being edited; setDefault builds one form row per element, and
     * getSubmitBillEntity passes the same list to billAuxiliary and serializes it, so it must be
     * set before either runs.
     */
    List<EntryEntity> entryEntities;

    public BillTableChange(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Needs setBillEntity and setEntryEntities first, since setDefault reads billEntity and
     * iterates entryEntities; gnoAuxiliary is put in edit mode and given the current GNo before
     * any text is written.
     */
    public void initBill() {
        gnoAuxiliary.setEdit(true);
        gnoAuxiliary.setSourceGno(billEntity.getGNo());

        setDefault();
        setMemory();
        // Watchers are attached last, so the setText calls made by setDefault happen before any
        // watcher from setTextWatcher exists.
        setTextWatcher();
    }

    /**
     * 默认值
     */
    void setDefault() {
        et_ftid.setText(billEntity.getFTID());
        et_gno.setText(billEntity.getGNo());
        et_est.setText(billEntity.getEst());
        tv_lendsite.setText(billEntity.getLEndSite());
        et_csige.setText(billEntity.getCsige());
        et_csige_phone.setText(billEntity.getCsigPhone());
        et_csige_address.setText(billEntity.getCsigAddress());
        et_shipper.setText(billEntity.getShipper());
        et_shipper_phone.setText(billEntity.getShipPhone());
        ll_control_parent.setVisibility(GONE);

        // For each entry, newEntry makes a row, ten values are written into ll_content under tags
        // built from entryPosition and a field name, and a watcher is attached to that row; Qty,
        // Pack and Model pass through String.valueOf, the decimal fields through
        // ConvertUtils.doubleZeroToEmpty.
        for (EntryEntity entryEntity : entryEntities) {
            newEntry(entryPosition);
            componentAuxiliary.setValue(ll_content, componentAuxiliary.generateEntryTag(entryPosition, "FName"), entryEntity.getFName());
            componentAuxiliary.setValue(ll_content, componentAuxiliary.generateEntryTag(entryPosition, "Qty"), String.valueOf(entryEntity.getQty()));
            componentAuxiliary.setValue(ll_content, componentAuxiliary.generateEntryTag(entryPosition, "Weight"), ConvertUtils.doubleZeroToEmpty(entryEntity.getWeight()));
            componentAuxiliary.setValue(ll_content, componentAuxiliary.generateEntryTag(entryPosition, "Volume"), ConvertUtils.doubleZeroToEmpty(entryEntity.getVolume()));
            componentAuxiliary.setValue(ll_content, componentAuxiliary.generateEntryTag(entryPosition, "Pack"), String.valueOf(entryEntity.getPack()));
            componentAuxiliary.setValue(ll_content, componentAuxiliary.generateEntryTag(entryPosition, "Model"), String.valueOf(entryEntity.getModel()));
            componentAuxiliary.setValue(ll_content, componentAuxiliary.generateEntryTag(entryPosition, "FISafe"), ConvertUtils.doubleZeroToEmpty(entryEntity.getFISafe()));
            componentAuxiliary.setValue(ll_content, componentAuxiliary.generateEntryTag(entryPosition, "GLFReceipt"), ConvertUtils.doubleZeroToEmpty(entryEntity.getGLFReceipt()));
            componentAuxiliary.setValue(ll_content, componentAuxiliary.generateEntryTag(entryPosition, "GLFDelive"), ConvertUtils.doubleZeroToEmpty(entryEntity.getGLFDelive()));
            componentAuxiliary.setValue(ll_content, componentAuxiliary.generateEntryTag(entryPosition, "FDValue"), ConvertUtils.doubleZeroToEmpty(entryEntity.getFDValue()));

            setEntryWatcher(entryPosition);
            // The counter advances only while it is below the list size; starting at 0 with two
            // entries, rows are built at positions 0 and 1 and entryPosition ends at 2.
            if(entryPosition < entryEntities.size()) {
                entryPosition++;
            }
        }

        et_fbasic.setText(ConvertUtils.doubleZeroToEmpty(billEntity.getFBasic()));
        et_fcod.setText(ConvertUtils.doubleZeroToEmpty(billEntity.getFCod()));
        et_frebate.setText(ConvertUtils.doubleZeroToEmpty(billEntity.getFRebate()));
        et_fadvance.setText(ConvertUtils.doubleZeroToEmpty(billEntity.getFAdvance()));
        et_receipt.setText(billEntity.getBackType());

        et_fcash.setText(ConvertUtils.doubleZeroToEmpty(billEntity.getFCash()));
        et_fcarry.setText(ConvertUtils.doubleZeroToEmpty(billEntity.getFCarry()));
        et_fmonth.setText(ConvertUtils.doubleZeroToEmpty(billEntity.getFMonth()));
        et_fcoddle.setText(ConvertUtils.doubleZeroToEmpty(billEntity.getFCoddel()));
        et_fback.setText(ConvertUtils.doubleZeroToEmpty(billEntity.getFBack()));

        et_remark.setText(billEntity.getRemark());
        // The bill's payment also decides whether advance input is allowed, and ll_two_pay is
        // visible only for exactly 两笔付, the one mode in which getSubmitBillEntity reads et_fcash,
        // et_fcarry, et_fback, et_fmonth and et_fcoddle.
        cb_payment.init(1, mPaymentData, billEntity.getPayment());
        setPayFAdvanceForbidInput(billEntity.getPayment());
        findViewById(R.id.ll_two_pay).setVisibility(billEntity.getPayment().equals("两笔付") ? VISIBLE : GONE);
        // 是否回单
        cb_backtype.init(1, backTypeData, 1 - billEntity.getIsBack());
        cb_delivetype.init(1, deliveryTypeData, billEntity.getDeliveType());
    }

    /**
     * Returns true only when FBasic, FCod, FRebate, FAdvance and FTotal all match the snapshot
     * from setBillEntity; other fields are not compared, and the doubles use exact equality, so
     * 10.0 against 10.000001 counts as a change.
     */
    public boolean isEqualBeforeEdit(BillEntity billEntity) {
        if(billEntity.getFBasic() != sourceEntity.getFBasic())
            return false;
        if(billEntity.getFCod() != sourceEntity.getFCod())
            return false;
        if(billEntity.getFRebate() != sourceEntity.getFRebate())
            return false;
        if(billEntity.getFAdvance() != sourceEntity.getFAdvance())
            return false;
        return billEntity.getFTotal() == sourceEntity.getFTotal();
    }

    public void setBillEntity(BillEntity billEntity) {
        this.billEntity = billEntity;
        // The clone is taken before any editing, so sourceEntity keeps the values
        // isEqualBeforeEdit compares against; both auxiliaries receive billEntity itself, not the
        // clone, so later changes to it are visible to them.
        this.sourceEntity = (BillEntity) billEntity.clone();
        memoryAuxiliary.setBillEntity(billEntity);
        archivesSearchAuxiliary.setBillEntity(billEntity);
    }
    /**
     * @param entryEntities 设置BillEntity对应的EntryEntity
     */
    public void setEntryEntities(List<EntryEntity> entryEntities) {
        this.entryEntities = entryEntities;
    }

    /**
     * 获取需提交的运单
     * @return BillEntity
     */
    public BillEntity getSubmitBillEntity() {
        // editTableEntryEntities receives ll_content and the list before the totals are generated
        // and before the list is serialized into FTEntrys, so whatever it changes in the list is
        // included in both.
        billAuxiliary.editTableEntryEntities(ll_content, componentAuxiliary, entryEntities);
        EntryEntity totalEntryEntity = billAuxiliary.generateTotalEntryEntity(entryEntities);
        // FTotal is set here, before the payment branch below, which copies it into one payment
        // field.
        billEntity.setFTotal(calculateFTotal());
        billEntity.setFTEntrys(new Gson().toJson(entryEntities));

        billEntity.setFTID(et_ftid.getText().toString());
        billEntity.setFName(totalEntryEntity.getFName());
        billEntity.setQty(totalEntryEntity.getQty());
        billEntity.setWeight(totalEntryEntity.getWeight());
        billEntity.setVolume(totalEntryEntity.getVolume());
        billEntity.setPack(totalEntryEntity.getPack());
        billEntity.setModel(totalEntryEntity.getModel());

        billEntity.setGNo(et_gno.getText().toString());
        billEntity.setEst(et_est.getText().toString());
        billEntity.setLEndSite(tv_lendsite.getText().toString());
        billEntity.setCsige(et_csige.getText().toString());
        billEntity.setCsigPhone(et_csige_phone.getText().toString());
        billEntity.setCsigAddress(et_csige_address.getText().toString());
        billEntity.setShipper(et_shipper.getText().toString());
        billEntity.setShipPhone(et_shipper_phone.getText().toString());

        // Header amounts are parsed from their inputs with ConvertUtils.string2Double, while
        // FDelive, FISafe, FReceipt and FDValue come from totalEntryEntity rather than from form
        // fields.
        billEntity.setFBasic(ConvertUtils.string2Double(et_fbasic.getText().toString()));
        billEntity.setFRebate(ConvertUtils.string2Double(et_frebate.getText().toString()));
        billEntity.setFCod(ConvertUtils.string2Double(et_fcod.getText().toString()));
        billEntity.setFAdvance(ConvertUtils.string2Double(et_fadvance.getText().toString()));
        billEntity.setFDelive(totalEntryEntity.getGLFDelive());

        billEntity.setFISafe(totalEntryEntity.getFISafe());
        billEntity.setFReceipt(totalEntryEntity.getGLFReceipt());
        billEntity.setFDValue(totalEntryEntity.getFDValue());
        billEntity.setBackType(et_receipt.getText().toString());
        billEntity.setRemark(et_remark.getText().toString());

        billEntity.setPayment(cb_payment.getCheck());
        billEntity.setDeliveType(cb_delivetype.getCheck());
        // FTType and ShipType are overwritten with fixed strings on every submit, whatever the
        // bill held.
        billEntity.setFTType("手机开单/Android");
        billEntity.setShipType("普通汽运");

        // Each branch matches the payment by its literal text or through
        // billAuxiliary.checkDictionaryPayment and puts the whole FTotal in one of FCash, FCarry,
        // FBack, FMonth or FCoddel, with the other four set to 0; for example 提付 with FTotal 120
        // gives FCarry 120. 两笔付 takes all five fields from their inputs as typed, and a payment
        // matching no branch leaves the five fields as they were.
        if ("现付".equals(billEntity.getPayment()) || billAuxiliary.checkDictionaryPayment(billEntity.getPayment(), "现付")) {
            billEntity.setFCash(billEntity.getFTotal());
            billEntity.setFCarry(0d);
            billEntity.setFBack(0d);
            billEntity.setFMonth(0d);
            billEntity.setFCoddel(0d);
        } else if ("提付".equals(billEntity.getPayment()) || billAuxiliary.checkDictionaryPayment(billEntity.getPayment(), "提付")) {
            billEntity.setFCash(0d);
            billEntity.setFCarry(billEntity.getFTotal());
            billEntity.setFBack(0d);
            billEntity.setFMonth(0d);
            billEntity.setFCoddel(0d);
        }   else if ("回单付".equals(billEntity.getPayment()) || billAuxiliary.checkDictionaryPayment(billEntity.getPayment(), "回单付")) {
            billEntity.setFCash(0d);
            billEntity.setFCarry(0d);
            billEntity.setFBack(billEntity.getFTotal());
            billEntity.setFMonth(0d);
            billEntity.setFCoddel(0d);
        } else if ("月结".equals(billEntity.getPayment()) || billAuxiliary.checkDictionaryPayment(billEntity.getPayment(), "月结")) {
            billEntity.setFCash(0d);
            billEntity.setFCarry(0d);
            billEntity.setFBack(0d);
            billEntity.setFMonth(billEntity.getFTotal());
            billEntity.setFCoddel(0d);
        } else if ("货款扣".equals(billEntity.getPayment()) || billAuxiliary.checkDictionaryPayment(billEntity.getPayment(), "货款扣")) {
            billEntity.setFCash(0d);
            billEntity.setFCarry(0d);
            billEntity.setFBack(0d);
            billEntity.setFMonth(0d);
            billEntity.setFCoddel(billEntity.getFTotal());
        } else if ("两笔付".equals(billEntity.getPayment()) || billAuxiliary.checkDictionaryPayment(billEntity.getPayment(), "两笔付")) {
            billEntity.setFCash(ConvertUtils.string2Double(et_fcash.getText().toString()));
            billEntity.setFCarry(ConvertUtils.string2Double(et_fcarry.getText().toString()));
            billEntity.setFBack(ConvertUtils.string2Double(et_fback.getText().toString()));
            billEntity.setFMonth(ConvertUtils.string2Double(et_fmonth.getText().toString()));
            billEntity.setFCoddel(ConvertUtils.string2Double(et_fcoddle.getText().toString()));
        }
        // FTDate is reset to the current time on each call, so the submitted date is the moment of
        // submission.
        billEntity.setFTDate(DateUtil.getCurrentTime());

        // Bst is filled from the user's LogSite only when it is empty, keeping any existing value,
        // while AddMan is always replaced by the current user's name.
        if(TextUtils.isEmpty(billEntity.getBst())) {
            billEntity.setBst(user.getLogSite());
        }
        billEntity.setAddMan(user.getUserName());
        return billEntity;
    }
}
