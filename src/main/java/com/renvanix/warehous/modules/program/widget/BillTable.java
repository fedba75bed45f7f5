/*
 * A waybill entry form: the constructor creates one BillEntity and hands that same object to the
 * memory and archive-search helpers, then builds the entry rows and wires the listeners.
 * getSubmitBillEntity copies the on-screen fields and the entry rows into that shared entity,
 * totals the rows and places the freight total into the payment field that matches the selected
 * payment type. setBillEntityParams works the other way, filling the form from a given entity.
 * submitSuccess saves the remembered inputs, the range bill number and the goods serial number,
 * then reset swaps in a new entity and clears the form.
 */
package com.renvanix.warehous.modules.program.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import com.selnorel.smart.sdk.util.UiUtils;
import com.google.gson.Gson;
import com.renvanix.warehous.R;
import com.renvanix.warehous.local.constant.StoreConstants;
import com.renvanix.warehous.modules.program.entity.BillEntity;
import com.renvanix.warehous.modules.program.entity.EntryEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.utils.ConvertUtils;
import com.renvanix.warehous.utils.DateUtil;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BillTable extends BillTableBase {

    /**
     * The entity must exist before initBillTable runs, because setDefault writes the line into it
     * and the helpers are given the same reference.
     */
    public BillTable(Context context, AttributeSet attrs) {
        super(context, attrs);
        billEntity = new BillEntity();
        memoryAuxiliary.setBillEntity(billEntity);
        archivesSearchAuxiliary.setBillEntity(billEntity);
        initBillTable();
    }

    /**
     * initEntry builds the rows up to entryPosition before setWatcher looks up their GLFDelive
     * edits by tag, so this order keeps the watcher attached to rows that exist.
     */
    void initBillTable() {
        initEntry();
        setMemory();
        setTextWatcher();
        setDefault();
        setEditorAction();
        setArchivesSearch();
        setWatcher();
    }

    //项监听
    public void setWatcher() {
        // Entry rows are numbered from 1 through entryPosition inclusive.
        for (int i = 1; i <= entryPosition; i++) {
            setEntryWatcherp(i);
        }
    }

    void setEntryWatcherp(int i) {
        // The tag combines the row index and the field name, and getEdit searches ll_content for
        // it. A row without a GLFDelive field gives null and gets no watcher.
        EditText GLFDeliveEd = componentAuxiliary.getEdit(ll_content, componentAuxiliary.generateEntryTag(i, "GLFDelive"));

        if (GLFDeliveEd != null) {
            GLFDeliveEd.addTextChangedListener(amountWatcher);
        }
    }

    /**
     * Shared by every row's GLFDelive field. Any edit rescans all rows and sets the delivery type
     * from them.
     */
    TextWatcher amountWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            boolean isEmptyFdelie = false;

            // isEmptyFdelie turns true at the first row with a value and then stays true, and the
            // delivery control is re-initialised on every pass, so the last pass decides. Example:
            // row 1 empty and row 2 "30" gives index 0 on the first pass and index 1 on the
            // second.
            for (int i = 1; i <= entryPosition; i++) {
                String paperChecked = componentAuxiliary.getValue(ll_content, componentAuxiliary.generateEntryTag(i, "GLFDelive"), "");

                if (!paperChecked.isEmpty()) {
                    isEmptyFdelie = true;
                }
                if (isEmptyFdelie) {
                    cb_delivetype.init(1, deliveryTypeData, 1);
                } else {

                    cb_delivetype.init(1, deliveryTypeData, 0);
                }
            }


        }
    };

    /**
     * 获取当前选中的付款方式
     */
    public String getComponentParams(String position) {
        //特殊处理付款方式,两笔付
        String payType = cb_payment.getCheck();
        // The argument is overwritten, so the result is always the label currently checked in the
        // payment control.
        position = payType;
        return position;
    }

    public void setComponentParams(String position, String value) {
        // Writes the value into whichever view in ll_content carries the tag given as position.
        componentAuxiliary.setValue(ll_content, position, value);
    }

    /**
     * 初始化子条目
     */
    void initEntry() {
        // Every column container is emptied before newEntry, so the rows are rebuilt from nothing
        // instead of being appended to old ones.
        ll_fnames.removeAllViews();
        ll_qtys.removeAllViews();
        ll_packs.removeAllViews();
        ll_volumer.removeAllViews();
        ll_weights.removeAllViews();
        ll_fdvalue.removeAllViews();
        ll_fisafes.removeAllViews();
        ll_glfdelive.removeAllViews();
        ll_freceipt.removeAllViews();
        newEntry(entryPosition);
        setEntryWatcher(entryPosition);
    }

    /**
     * Runs at start-up and again from reset, so each new form gets the default line and a fresh
     * bill number.
     */
    private void setDefault() {
        if (billEntity != null) {
            billEntity.setLLine("专线直达");
        }
        setBillNo();
    }

    public void setRequestFocus() {
        et_csige.requestFocus();
        if (!TextUtils.isEmpty(et_csige.getText().toString())) {
            et_csige.setSelection(et_csige.getText().toString().length());
        }
        componentAuxiliary.showInputWindow(et_csige);
    }

    public void setBillNo() {
        //运单单号同步生成
        if (system.getFTIDProduce() == 0) {
            // The rule is read only when getFTIDProduce() is 0. Rule 1 puts the stored header in
            // front of a continuous number, rule 2 takes the next number from a range, and rule 0
            // uses the default generator. Any other value leaves FTID as it is.
            int billRuleType = storeAuxiliary.getInt(StoreConstants.KEY_BILLRULE, 0);
            switch (billRuleType) {
                case 1:
                    //连续规则
                    String billHeader = storeAuxiliary.getString(StoreConstants.KEY_BILLHEADER);
                    componentAuxiliary.setValue(ll_content, "FTID", billAuxiliary.generateBillRuleNo(billHeader));
                    break;
                case 2:
                    //区间规则
                    componentAuxiliary.setValue(ll_content, "FTID", billAuxiliary.generateBillAreaNo());
                    break;
                case 0:
                    componentAuxiliary.setValue(ll_content, "FTID", billAuxiliary.generateBillNo());
                    break;
            }
        }
    }

    /**
     * Only under rule 2 (range) is the number now shown in FTID saved. submitSuccess calls this
     * before reset clears that field.
     */
    public void saveBillAreaNo() {
        int billHeader = storeAuxiliary.getInt(StoreConstants.KEY_BILLRULE, 0);
        if (billHeader == 2) {
            //区间规则
            String billNo = componentAuxiliary.getValue(ll_content, "FTID", "");
            billAuxiliary.saveBillAreaNo(billNo);
        }
    }

    /**
     *后更新保存
     */
    public void updateGnoSerialNumber(){
        // The serial number is updated only when both settings equal 3 and the helper exists.
        int gnoAuto = system.getGnoAuto();
        int gnoAutoCustomizedType = UserHelpers.getInstance().getSystem().getGNOAuto_Customized();
        if (gnoAuto == 3 && gnoAutoCustomizedType == 3 && gnoAuxiliary!=null){
            gnoAuxiliary.updateGnoSerialNumber();
        }
    }

    @Override
    public void billNoFormat() {
        // Removes every character that is not an ASCII letter, a digit or a hyphen. For example
        // "AB 12_3" becomes "AB123". The field is rewritten, with the cursor moved to its end,
        // only when something was actually removed.
        EditText ftid_editView = componentAuxiliary.getEdit(ll_content, "FTID");
        if (ftid_editView != null) {
            String billNo = ftid_editView.getText().toString();
            Pattern p = Pattern.compile("[^a-zA-Z0-9\\-]");
            Matcher m = p.matcher(billNo);
            String billNoAfter = m.replaceAll("").trim();
            if (!billNo.equals(billNoAfter)) {
                ftid_editView.setText(billNoAfter);
                ftid_editView.setSelection(billNoAfter.length());
            }
        }
    }

    /**
     * 获取子条目数据
     */
    public BillEntity getSubmitBillEntity() {
        // All rows are serialised to JSON for FTEntrys, while the single combined entity supplies
        // the summary fields such as name, quantity, weight and volume.
        List<EntryEntity> entities = billAuxiliary.generateTableEntryEntities(ll_content, componentAuxiliary, entryPosition);
        EntryEntity entity = billAuxiliary.generateTotalEntryEntity(entities);
        // FTotal has to be set first, because the payment split below reads it back through
        // getFTotal.
        billEntity.setFTotal(calculateFTotal());
        billEntity.setFTEntrys(new Gson().toJson(entities));
        billEntity.setFTID(et_ftid.getText().toString());//运单号
        billEntity.setFName(entity.getFName());
        billEntity.setQty(entity.getQty());
        billEntity.setWeight(entity.getWeight());
        billEntity.setVolume(entity.getVolume());
        billEntity.setPack(entity.getPack());
        billEntity.setModel(entity.getModel());

        billEntity.setGNo(et_gno.getText().toString());
        billEntity.setEst(et_est.getText().toString());//目标城市
        billEntity.setLEndSite(tv_lendsite.getText().toString());//终端网点
        billEntity.setCsige(et_csige.getText().toString());//收货人
        billEntity.setCsigPhone(et_csige_phone.getText().toString());//收货电话
        billEntity.setCsigAddress(et_csige_address.getText().toString());//收货地址

        billEntity.setShipper(et_shipper.getText().toString());//托运人

        billEntity.setShipPhone(et_shipper_phone.getText().toString());//托手机
        billEntity.setFBasic(ConvertUtils.string2Double(et_fbasic.getText().toString()));//基础运费
        billEntity.setFRebate(ConvertUtils.string2Double(et_frebate.getText().toString()));//回扣
        billEntity.setFCod(ConvertUtils.string2Double(et_fcod.getText().toString()));//代收货款
        billEntity.setFAdvance(ConvertUtils.string2Double(et_fadvance.getText().toString()));//垫付款

        billEntity.setFDelive(entity.getGLFDelive());// 专线卡车取货
        billEntity.setFISafe(entity.getFISafe());// 保价声明
        billEntity.setFReceipt(entity.getGLFReceipt());// 到货卡车送
        billEntity.setFDValue(entity.getFDValue());// 保定价值

        billEntity.setLRecGoodsMoney(entity.getGLRecGoodsMoney());//收取货款明队

        billEntity.setBackType(et_receipt.getText().toString());
        billEntity.setRemark(et_remark.getText().toString());

        billEntity.setPayment(cb_payment.getCheck());
        billEntity.setDeliveType(cb_delivetype.getCheck());
        billEntity.setCsigeIDCard(et_idcard.getText().toString());

        billEntity.setFTType("手机开单/Android");
        billEntity.setShipType("普通汽运");
        //支付方式
        if ("现付".equals(billEntity.getPayment()) || billAuxiliary.checkDictionaryPayment(billEntity.getPayment(), "现付")) {
            billEntity.setFCash(billEntity.getFTotal());
            billEntity.setFCarry(0);
            billEntity.setFBack(0);
            billEntity.setFMonth(0);
            billEntity.setFCoddel(0);
        } else if ("提付".equals(billEntity.getPayment()) || billAuxiliary.checkDictionaryPayment(billEntity.getPayment(), "提付")) {
            billEntity.setFCarry(billEntity.getFTotal());
            billEntity.setFCash(0);
            billEntity.setFBack(0);
            billEntity.setFMonth(0);
            billEntity.setFCoddel(0);
        } else if ("回单付".equals(billEntity.getPayment()) || billAuxiliary.checkDictionaryPayment(billEntity.getPayment(), "回单付")) {
            billEntity.setFBack(billEntity.getFTotal());
            billEntity.setFCash(0);
            billEntity.setFCarry(0);
            billEntity.setFMonth(0);
            billEntity.setFCoddel(0);
        } else if ("月结".equals(billEntity.getPayment()) || billAuxiliary.checkDictionaryPayment(billEntity.getPayment(), "月结")) {
            billEntity.setFMonth(billEntity.getFTotal());
            billEntity.setFCash(0);
            billEntity.setFCarry(0);
            billEntity.setFBack(0);
            billEntity.setFCoddel(0);
        } else if ("货款扣".equals(billEntity.getPayment()) || billAuxiliary.checkDictionaryPayment(billEntity.getPayment(), "货款扣")) {
            billEntity.setFCoddel(billEntity.getFTotal());
            billEntity.setFCash(0);
            billEntity.setFCarry(0);
            billEntity.setFBack(0);
            billEntity.setFMonth(0);
        } else if ("两笔付".equals(billEntity.getPayment()) || billAuxiliary.checkDictionaryPayment(billEntity.getPayment(), "两笔付")) {
            billEntity.setFCash(ConvertUtils.string2Double(et_fcash.getText().toString()));
            billEntity.setFCarry(ConvertUtils.string2Double(et_fcarry.getText().toString()));
            billEntity.setFBack(ConvertUtils.string2Double(et_fback.getText().toString()));
            billEntity.setFMonth(ConvertUtils.string2Double(et_fmonth.getText().toString()));
            billEntity.setFCoddel(ConvertUtils.string2Double(et_fcoddle.getText().toString()));
        }
        // The bill date is stamped when the data is collected, not when the form was opened.
        billEntity.setFTDate(DateUtil.getCurrentTime());
        // Bst is filled from the user's login site only when it is empty, so a value already set
        // on the entity is kept.
        if (TextUtils.isEmpty(billEntity.getBst())) {
            //出发网点
            billEntity.setBst(user.getLogSite());
        }
        //经办人
        billEntity.setAddMan(user.getUserName());
        // Under custom type 4, the serial id and serial number are copied only when they are
        // non-empty, so blank values never overwrite earlier ones.
        if (system.getGNOAuto_Customized() == 4) {
            if (!TextUtils.isEmpty(gnoAuxiliary.getGnoSerialNumberEntityId())){
               billEntity.setUserGNoSerNoId(gnoAuxiliary.getGnoSerialNumberEntityId());
            }
            if (!TextUtils.isEmpty(gnoAuxiliary.getGnoSerialNumber())){
                billEntity.setUserGNoSerNo(gnoAuxiliary.getGnoSerialNumber());
            }
        }
        return billEntity;
    }

    /**
     * 设置运单配置的数据
     *
     * @param billEntity 开单需要的运单数据
     */
    public void setBillEntityParams(BillEntity billEntity) {
        // Text fields are overwritten only when the source text is non-empty, and amounts only
        // when they are positive, so blank parts of the source leave the current inputs unchanged.
        if (!TextUtils.isEmpty(billEntity.getEst())) {
            et_est.setText(billEntity.getEst());//目的城市
        }
        if (!TextUtils.isEmpty(billEntity.getLEndSite())) {
            tv_lendsite.setText(billEntity.getLEndSite());//终端网点
        }
        if (!TextUtils.isEmpty(billEntity.getShipper())) {
            et_shipper.setText(billEntity.getShipper());//托运人
        }
        if (!TextUtils.isEmpty(billEntity.getShipPhone())) {
            et_shipper_phone.setText(billEntity.getShipPhone());//托运人电话
        }
        if (!TextUtils.isEmpty(billEntity.getCsige())) {
            et_csige.setText(billEntity.getCsige());//收货人
        }
        if (!TextUtils.isEmpty(billEntity.getCsigPhone())) {
            et_csige_phone.setText(billEntity.getCsigPhone());//收货电话
        }
        if (!TextUtils.isEmpty(billEntity.getCsigAddress())) {
            et_csige_address.setText(billEntity.getCsigAddress());//收货地址
        }
        if (billEntity.getFBasic() > 0)
            et_fbasic.setText(String.valueOf(billEntity.getFBasic()));//基础运费
        if (billEntity.getFAdvance() > 0)
            et_fadvance.setText(String.valueOf(billEntity.getFAdvance()));//垫付款
        if (billEntity.getFRebate() > 0)
            et_frebate.setText(String.valueOf(billEntity.getFRebate()));//回扣
        if (billEntity.getFCod() > 0)
            et_fcod.setText(String.valueOf(billEntity.getFCod()));//代收货款

        if (!TextUtils.isEmpty(billEntity.getBackType())) {
            et_receipt.setText(billEntity.getBackType());
        }
        if (!TextUtils.isEmpty(billEntity.getRemark())) {
            et_remark.setText(billEntity.getRemark());
        }
        // The payment control is selected by label, and then the advance-payment input is enabled
        // or disabled to suit it. The return-type index that follows is 1 - isBack, so isBack 1
        // selects index 0 and isBack 0 selects index 1.
        cb_payment.init(1, mPaymentData, billEntity.getPayment());
        setPayFAdvanceForbidInput(billEntity.getPayment());
        //回单付与销账付
        cb_backtype.init(1, backTypeData, 1 - billEntity.getIsBack());
        cb_delivetype.init(1, deliveryTypeData, billEntity.getDeliveType());
        // The parameter shadows the field: the line is copied into the form's own entity only when
        // it is non-empty, but IsBack is always copied.
        if (this.billEntity != null && !TextUtils.isEmpty(billEntity.getLLine())) {
            this.billEntity.setLLine(billEntity.getLLine());
        }
        this.billEntity.setIsBack(billEntity.getIsBack());
        // Only row 1 is filled. A quantity, weight or volume of zero or less is shown as an empty
        // field.
        setBillEntryComponentData(1, billEntity);
    }

    /**
     * 设置运单子条目数据
     */
    void setBillEntryComponentData(int i, BillEntity billEntity) {
        componentAuxiliary.setValue(ll_content, componentAuxiliary.generateEntryTag(i, "FName"), billEntity.getFName());
        componentAuxiliary.setValue(ll_content, componentAuxiliary.generateEntryTag(i, "Qty"), billEntity.getQty() > 0 ? String.valueOf(billEntity.getQty()) : "");
        componentAuxiliary.setValue(ll_content, componentAuxiliary.generateEntryTag(i, "Weight"), billEntity.getWeight() > 0 ? String.valueOf(billEntity.getWeight()) : "");
        componentAuxiliary.setValue(ll_content, componentAuxiliary.generateEntryTag(i, "Volume"), billEntity.getVolume() > 0 ? String.valueOf(billEntity.getVolume()) : "");
        componentAuxiliary.setValue(ll_content, componentAuxiliary.generateEntryTag(i, "Pack"), billEntity.getPack());
    }

    public String getCalculationAmountSubmitData() {
        // Builds the fare-calculation request from every row up to entryPosition.
        return billAuxiliary.generateCalculationAmount(ll_content, componentAuxiliary, entryPosition);
    }

    /**
     * 是否具备计算运费？
     */
    public boolean isPossiableCalculationAmount() {
        // The checks run in order and stop at the first failure, which is shown to the user as a
        // message.
        if (TextUtils.isEmpty(componentAuxiliary.getValue(ll_content, "Est", ""))) {//目的城市
            UiUtils.showMsg(context, "目的城市不能为空！");
            return false;
        }
        if (TextUtils.isEmpty(componentAuxiliary.getValue(ll_content, "LEndSite", ""))) {//终端网点
            UiUtils.showMsg(context, "终端网点不能为空！");
            return false;
        }
        if (isEmptyName()) {
            UiUtils.showMsg(context, "品名不能为空！");
            return false;
        }
        if (isEmptyQty()) {
            UiUtils.showMsg(context, "件数不能为空！");
            return false;
        }
        return true;
    }

    /**
     * 检查提交内容
     *
     * @return true可提交
     */
    @Override
    public boolean checkSubmit() {
        // The custom serial-number check runs before the base class checks, and a failure stops
        // the submit there.
        if (!gnoAuxiliary.checkGnoSerialNumber()){
            UiUtils.showMsg(context,"自定义货号流水号不能为空！");
            return false;
        }
        return super.checkSubmit();
    }


    /**
     * 重置
     */
    public void reset() {
        // A new entity is passed to both helpers so they stop writing into the one that was just
        // submitted.
        billEntity = new BillEntity();
        memoryAuxiliary.setBillEntity(billEntity);
        archivesSearchAuxiliary.setBillEntity(billEntity);
        et_ftid.setText("");
        et_gno.setText("");//外部货号
        et_est.setText("");
        tv_lendsite.setText("");//到站网点
        et_csige.setText("");//收货人
        et_csige_phone.setText("");//收货电话
        et_csige_address.setText("");//收货地址
        et_shipper.setText("");//托运人
        et_shipper_phone.setText("");//托运人电话

        // Each row's ten fields are cleared, but the rows themselves stay in place.
        for (int i = 1; i <= entryPosition; i++) {
            componentAuxiliary.setValue(ll_content, componentAuxiliary.generateEntryTag(i, "FName"), "");
            componentAuxiliary.setValue(ll_content, componentAuxiliary.generateEntryTag(i, "Qty"), "");
            componentAuxiliary.setValue(ll_content, componentAuxiliary.generateEntryTag(i, "Weight"), "");
            componentAuxiliary.setValue(ll_content, componentAuxiliary.generateEntryTag(i, "Volume"), "");
            componentAuxiliary.setValue(ll_content, componentAuxiliary.generateEntryTag(i, "Pack"), "");
            componentAuxiliary.setValue(ll_content, componentAuxiliary.generateEntryTag(i, "Model"), "");
            componentAuxiliary.setValue(ll_content, componentAuxiliary.generateEntryTag(i, "FISafe"), "");
            componentAuxiliary.setValue(ll_content, componentAuxiliary.generateEntryTag(i, "GLFReceipt"), "");
            componentAuxiliary.setValue(ll_content, componentAuxiliary.generateEntryTag(i, "FDValue"), "");
            componentAuxiliary.setValue(ll_content, componentAuxiliary.generateEntryTag(i, "GLFDelive"), "");
        }

        et_fbasic.setText("");//基础运费
        et_fcod.setText("");//代收货款
        et_frebate.setText("");//回扣
        et_fadvance.setText("");//垫付款
        et_receipt.setText("");//回单
        et_remark.setText("");

        et_fcash.setText("");//现付 两笔付 1
        et_fcarry.setText("");//到付款 两笔付 2
        et_fmonth.setText("");//月结 两笔付 3
        et_fback.setText("");//回单付 两笔付 4
        et_fcoddle.setText("");//货款扣 两笔付 5

        // Payment goes back to the first option, with the advance input set to match it, and the
        // two-part panel is hidden. Return type goes to index 1 and delivery type to index 0, then
        // setDefault generates a fresh bill number.
        cb_payment.init(1, mPaymentData, 0);
        setPayFAdvanceForbidInput(mPaymentData[0]);
        findViewById(R.id.ll_two_pay).setVisibility(View.GONE);
        cb_backtype.init(1, backTypeData, 1);
        cb_delivetype.init(1, deliveryTypeData, 0);
        setDefault();
        setMemory();
    }

    /**
     * 提交成功后的操作
     */
    public void submitSuccess() {
        // These steps must run before reset, because reset clears FTID and replaces the entity
        // they depend on.
        saveMemory();
        saveBillAreaNo();
        updateGnoSerialNumber();
        //重置表格页面
        reset();
    }

}
