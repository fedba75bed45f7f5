/*
 * Builds a blank form for a new bill, fills its dropdown defaults, and on submit reads every field
 * from the form into a single BillEntity. The constructor creates the entity with route code "2"
 * and shares it with memoryAuxiliary. analysisElement parses the layout through the base class,
 * then runs the setup steps, ending with setDefault. billNoFormat strips illegal characters from
 * the FTID field. getSubmitBillEntity builds the detail rows from the form, totals them, and
 * stamps user, tenant and time data.
 */
package com.renvanix.warehous.modules.saas.widget;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import com.google.gson.Gson;
import com.renvanix.warehous.modules.saas.entity.BillEntity;
import com.renvanix.warehous.modules.saas.entity.BillEntryEntity;
import com.renvanix.warehous.modules.saas.entity.DataDictionaryEntity;
import com.renvanix.warehous.modules.saas.local.SassUserHepler;
import com.renvanix.warehous.utils.DateUtil;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.dom4j.Element;

public class BillDefault extends BillBase implements BillBase.BillInterface{

    public BillDefault(Context context) {
        super(context);
        mBillInterface = this;
        // One fresh entity per form; setDefault and getSubmitBillEntity both write into this
        // instance.
        billEntity = new BillEntity();
        billEntity.setShippingRoute("2");
        initDataBase();
        //初始化memoryAuxiliary中的billEntity
        memoryAuxiliary.setBillEntity(billEntity);
    }

    /**
     * 解析元素
     */
    @Override
    public void analysisElement(Element billcore) {
        // The setup steps run only after base parsing. setDefault runs last, so its values go into
        // views whose watchers are already set.
        super.analysisElement(billcore);
        setComponentRightParts();
        setInputForbid();
        setEditInputType();
        setTextLength();
        setHint();
        setTextWatcher();
        setDefault();
    }

    /**
     * 默认值
     */
    private void setDefault(){
        //默认没有流水单号 出货托盘号
        componentAuxiliary.setComponentGone(ll_content, "shipNo", true);
        componentAuxiliary.setComponentGone(ll_content,"goodsNo",true);
        // Also hides the component keyed TAG_ENTRY_NEW for the current entry position.
        componentAuxiliary.setComponentGone(ll_content,componentAuxiliary.generateEntryTag(entryPosition,componentAuxiliary.TAG_ENTRY_NEW), true);
        // Only the first dictionary entry named "提付" is used. If none matches, the balance type is
        // set on neither the view nor the entity.
        for (DataDictionaryEntity dataDictionaryEntity:balanceTypeData){
            if (dataDictionaryEntity.getName().equals("提付")){
                componentAuxiliary.setValue(ll_content,"balanceTypeStr",dataDictionaryEntity.getName());
                billEntity.setBalanceType(dataDictionaryEntity.getValue());
                billEntity.setBalanceTypeStr(dataDictionaryEntity.getName());
                break;
            }
        }
        // The same rule applies to the delivery type named "自提".
        for (DataDictionaryEntity dataDictionaryEntity:deliveryTypeData){
            if (dataDictionaryEntity.getName().equals("自提")){
                componentAuxiliary.setValue(ll_content,"deliveryTypeStr",dataDictionaryEntity.getName());
                billEntity.setDeliveryType(dataDictionaryEntity.getValue());
                billEntity.setDeliveryTypeStr(dataDictionaryEntity.getName());
                break;
            }
        }
        // Receipt and shipping types default to the first dictionary entry, and an empty list sets
        // nothing. For the shipping type, only the code is stored on the entity, not the display
        // text.
        if (receiptTypeData.size()>0){
            componentAuxiliary.setValue(ll_content,"receiptTypeStr",receiptTypeData.get(0).getName());
            billEntity.setReceiptType(receiptTypeData.get(0).getValue());
            billEntity.setReceiptTypeStr(receiptTypeData.get(0).getName());
        }

        if (shippingTypeData.size()>0){
            componentAuxiliary.setValue(ll_content,"shippingTypeStr",shippingTypeData.get(0).getName());
            billEntity.setShippingType(shippingTypeData.get(0).getValue());
        }

    }


    /**
     * 单号格式必须是字母数字和-
     */
    @Override
    public void billNoFormat(){
        EditText edit_fTID = componentAuxiliary.getEdit(ll_content, "FTID");
        if (edit_fTID==null)
            return;
        // Example: "AB 12#3" loses the space and the #, giving "AB123".
        String billNo = edit_fTID.getText().toString();
        Pattern pattern = Pattern.compile("[^a-zA-Z0-9\\-]");//必须是字母数字和-
        Matcher matcher = pattern.matcher(billNo);
        String deleteIllegalNo = matcher.replaceAll("").trim();
        if (!billNo.equals(deleteIllegalNo)){//如果当前输入不是合法字符
            edit_fTID.setText(deleteIllegalNo);//设为合法字符
            //设置光标在最后
            edit_fTID.setSelection(deleteIllegalNo.length());
        }
    }

    /**
     * Always builds a new detail list from the form rows up to entryPosition, then fills the
     * shared billEntity and returns that same instance.
     */
    public BillEntity getSubmitBillEntity() {
        List<BillEntryEntity> entryEntities = billAuxiliary.generateEntrtyEntities(ll_content,componentAuxiliary,entryPosition);
        billEntity.setTotalMoney(calculateFTotal());
        // Aggregate row used below for the header's goods name, weight, volume and amount.
        BillEntryEntity totalentrys = billAuxiliary.generateTotalEntrtyEntity(entryEntities);
        billEntity.setDetails(new Gson().toJson(entryEntities));

        billEntity.setShipOrderDetailList(entryEntities);
        // Every field is read unconditionally, with an empty string as the fallback, except
        // startNetwork, which falls back to the logged-in user's group name.
        billEntity.setShipNo(componentAuxiliary.getValue(ll_content,"shipNo",""));
        billEntity.setStartNetwork(componentAuxiliary.getValue(ll_content,"startNetwork",SassUserHepler.getInstance().getLogin().getT().getGroupName()));
        billEntity.setDestCity(componentAuxiliary.getValue(ll_content,"destCity",""));
        billEntity.setDestNetwork(componentAuxiliary.getValue(ll_content,"destNetwork",""));
        billEntity.setShipper(componentAuxiliary.getValue(ll_content,"shipper",""));
        billEntity.setShippingMobile(componentAuxiliary.getValue(ll_content,"shippingMobile",""));
        billEntity.setShippingTelphone(componentAuxiliary.getValue(ll_content,"shippingTelphone",""));
        billEntity.setShippingAddress(componentAuxiliary.getValue(ll_content,"shippingAddress",""));
        billEntity.setShippingDetailAddress(componentAuxiliary.getValue(ll_content,"shippingDetailAddress",""));
        billEntity.setReceiver(componentAuxiliary.getValue(ll_content,"receiver",""));
        billEntity.setReceivingMobile(componentAuxiliary.getValue(ll_content,"receivingMobile",""));
        billEntity.setReceivingTelphone(componentAuxiliary.getValue(ll_content,"receivingTelphone",""));
        billEntity.setReceivingAddress(componentAuxiliary.getValue(ll_content,"receivingAddress",""));
        billEntity.setReceivingDetailAddress(componentAuxiliary.getValue(ll_content,"receivingDetailAddress",""));
        billEntity.setRemark(componentAuxiliary.getValue(ll_content,"remark",""));
        billEntity.setSalesMan(componentAuxiliary.getValue(ll_content,"salesMan",""));
        billEntity.setGoodsNo(componentAuxiliary.getValue(ll_content,"goodsNo",""));

        // Money values are parsed as doubles by getDoubleComponetValue.
        billEntity.setTrafficMoney(getDoubleComponetValue("trafficMoney"));
        billEntity.setInsuranceMoney(getDoubleComponetValue("insuranceMoney"));
        billEntity.setReceivingMoney(getDoubleComponetValue("receivingMoney"));
        billEntity.setDeliveryMoney(getDoubleComponetValue("deliveryMoney"));
        billEntity.setDischargeMoney(getDoubleComponetValue("dischargeMoney"));
        billEntity.setOtherMoney(getDoubleComponetValue("otherMoney"));
        billEntity.setCollectionMoney(getDoubleComponetValue("collectionMoney"));
        billEntity.setCollectionServiceMoney(getDoubleComponetValue("collectionServiceMoney"));
        /*其他费用*/
        billEntity.setAdvanceSwithCharge(getDoubleComponetValue("advanceSwithCharge"));
        billEntity.setReturnCharge(getDoubleComponetValue("returnCharge"));
        billEntity.setDeliveryCharge(getDoubleComponetValue("deliveryCharge"));
        billEntity.setOtherPayMoneyOne(getDoubleComponetValue("otherPayMoneyOne"));
        billEntity.setGoodsName(totalentrys.getGoodsName());
        billEntity.setWeight(totalentrys.getWeight());
        billEntity.setVolume(totalentrys.getVolume());
        billEntity.setAmount(totalentrys.getAmount());
        /*回单*/
            String receiptTypeStr = componentAuxiliary.getValue(ll_content,"receiptTypeStr","");
            // Empty receipt text is stored as "无" with type "1"; any other text is kept as is with
            // type "2".
            if (TextUtils.isEmpty(receiptTypeStr)){
                billEntity.setReceiptTypeStr("无");
                billEntity.setReceiptType("1");
            }else {
                billEntity.setReceiptTypeStr(receiptTypeStr);
                billEntity.setReceiptType("2");
            }
        /*付款方式*/
        switch (billEntity.getBalanceTypeStr()){
            // Only the bucket matching the balance type text gets the total; the others are not
            // touched here. Text matching no case sets none of them.
            case "现付":
                billEntity.setCurrentPayMoney(billEntity.getTotalMoney());
                break;
            case "提付":
                billEntity.setDeliveryPayMoney(billEntity.getTotalMoney());
                break;
            case "月结":
                billEntity.setMonthPayMoney(billEntity.getTotalMoney());
                break;
            case "回单付":
                billEntity.setReturnPayMoney(billEntity.getTotalMoney());
                break;
            case "货款扣":
                billEntity.setBuyingPayMoney(billEntity.getTotalMoney());
                break;
        }
        // sourceType is "2", and shippingDate is always the current time rather than a value read
        // from the form.
        billEntity.setCreater(user.getUserInfo().getDisplayName());
        billEntity.setTenantId(login.getT().getTenantId());
        billEntity.setSourceType("2");
        billEntity.setNetwork(login.getT().getGroupName());
        billEntity.setShippingDate(DateUtil.getCurrentTime());
        return billEntity;
    }
}
