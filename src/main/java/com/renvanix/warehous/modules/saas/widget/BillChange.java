/*
 * Fills an existing bill's form from a loaded BillEntity and its detail rows, then reads the
 * edited form back into that same entity for submission. The caller sets the entity and the detail
 * list, then calls init. Within init, setDefault copies each declared entity field into the view
 * keyed by the field's name and builds one detail layout per row. getSubmitBillEntity writes
 * values back only for views that exist, recomputes the totals and the payment split, and stamps
 * user, tenant and time data. The bill entity object is shared with memoryAuxiliary.
 */
package com.renvanix.warehous.modules.saas.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;

import com.selnorel.smart.printer.util.DisplayUtil;
import com.google.gson.Gson;
import com.renvanix.warehous.modules.saas.entity.BillEntity;
import com.renvanix.warehous.modules.saas.entity.BillEntryEntity;
import com.renvanix.warehous.modules.saas.local.SassUserHepler;
import com.renvanix.warehous.utils.DateUtil;

import java.lang.reflect.Field;
import java.util.List;

import org.dom4j.Element;

public class BillChange extends BillBase implements BillBase.BillInterface{

    /**
     * Detail rows of the bill being changed. Set them through setEntryEntities before init,
     * because setEntryComponentData iterates this list; getSubmitBillEntity serializes the same
     * list.
     */
    List<BillEntryEntity> entryEntities;

    public BillChange(Context context) {
        super(context);
        // Points the base class's mBillInterface at this object, and does so before initDataBase
        // is called.
        mBillInterface = this;
        initDataBase();
    }

    public void setBillEntity(BillEntity billEntity){
        this.billEntity = billEntity;
        // The same entity object goes to memoryAuxiliary, so both work on one instance. Call this
        // before init, since setDefault reads billEntity.
        memoryAuxiliary.setBillEntity(this.billEntity);
    }

    public void setEntryEntities(List<BillEntryEntity> entryEntities) {
        this.entryEntities = entryEntities;
    }

    @Override
    public void analysisElement(Element billcore) {
        super.analysisElement(billcore);
    }

    /**
     * Run this only after setBillEntity and setEntryEntities. setDefault fills values after the
     * watchers are attached, and setMemory runs last.
     */
    public void init(){
        setComponentRightParts();
        setInputForbid();
        setEditInputType();
        setHint();
        setTextWatcher();
        setDefault();
        setMemory();
    }

    @Override
    public void setInputForbid() {
        super.setInputForbid();
        // Adds the shipNo view to the base class's input-forbidden views through
        // setEditForbidInput.
        componentAuxiliary.setEditForbidInput(ll_content,"shipNo");
    }

    private void setDefault(){
        // Reflection covers only fields declared on the entity's runtime class, not inherited
        // ones. Each field name is passed to setValue as the component key.
        Field[] fields = billEntity.getClass().getDeclaredFields();
        try {
            for (int i = 0; i < fields.length; i++) {
                Field f = fields[i];
                // Synthetic fields and serialVersionUID are skipped. A null value becomes an empty
                // string, and a number such as 12.5 becomes "12.5" through String.valueOf.
                if (!f.isSynthetic() && !f.getName().equals("serialVersionUID")){
                    f.setAccessible(true);
                    Object value = f.get(billEntity);
                    componentAuxiliary.setValue(ll_content,f.getName(),value == null ? "" : String.valueOf(value));

                }
            }
        } catch (Exception e) {
            // An exception on any field ends the loop early but is only printed, so the route text
            // and detail rows below are still filled.
            e.printStackTrace();
        }
        // Route code "1" shows "专线直达". Any other code, such as the "2" a new BillDefault starts
        // with, shows "本地外发".
        componentAuxiliary.setValue(ll_content,"shippingRouteStr",billEntity.getShippingRoute().equals("1")?"专线直达":"本地外发");
        //装入明细数据
        setEntryComponentData();

    }

    void setEntryComponentData(){
        // Decremented once so that the increment at the top of each pass gives the first row the
        // starting value. With a start of 0 and three rows, the rows get 0, 1 and 2 and
        // entryPosition ends at 2; an empty list leaves it one lower than before.
        entryPosition--;
        for (BillEntryEntity entryEntity : entryEntities){
            entryPosition++;
            // The slot's position is read on every pass because ll_entry is moved to the newly
            // inserted layout at the end of each pass.
            int index = ll_content.indexOfChild(ll_entry);
            LinearLayout layout = componentAuxiliary.layout_entry(context, entryPosition);
            // Each row gets its own child element under el_root, carrying its index plus the text
            // and content of the template el_entry. The element is kept in list_entry_layouts and
            // set as the layout's tag, so the view can be mapped back to it.
            Element entry_ele = el_root.addElement("child");
            entry_ele.addAttribute("index",String.valueOf(entryPosition));
            entry_ele.addAttribute("text",el_entry.attributeValue("text"));
            entry_ele.setContent(el_entry.content());
            list_entry_layouts.add(entry_ele);
            layout.setTag(entry_ele);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layout.getLayoutParams();
            // A 5dp horizontal margin, converted to pixels for the device's density.
            layoutParams.setMargins(DisplayUtil.dp2px(context,5),0,DisplayUtil.dp2px(context,5),0);
            layout.setLayoutParams(layoutParams);
            //用新的明细布局替换原位置的布局
            ll_content.removeViewAt(index);
            // Inserted at the index just freed, so the new layout takes the old slot's place in
            // the form order.
            ll_content.addView(layout, index);
            ll_identify=layout;
            ll_entry = layout;
            // isEntryQuick is true only while element2Entry runs and is reset right after.
            isEntryQuick=true;
            element2Entry(entry_ele);
            isEntryQuick=false;
            // Watchers are attached before the row values below are set.
            setEntryWatcher(entryPosition);
            // Each key is built by generateEntryTag from the row position and the field name, so
            // every row's fields are keyed by that row's position.
            componentAuxiliary.setValue(layout,componentAuxiliary.generateEntryTag(entryPosition,"goodsName"),entryEntity.getGoodsName());
            componentAuxiliary.setValue(layout,componentAuxiliary.generateEntryTag(entryPosition,"amount"),String.valueOf(entryEntity.getAmount()));
            componentAuxiliary.setValue(layout,componentAuxiliary.generateEntryTag(entryPosition,"weight"),String.valueOf(entryEntity.getWeight()));
            componentAuxiliary.setValue(layout,componentAuxiliary.generateEntryTag(entryPosition,"volume"),String.valueOf(entryEntity.getVolume()));
            componentAuxiliary.setValue(layout,componentAuxiliary.generateEntryTag(entryPosition,"package"),entryEntity.getPackageX());

            // Looked up in ll_content rather than the row layout. amount accepts whole numbers
            // only, while weight and volume also accept a decimal point.
            componentAuxiliary.setEditInputType(ll_content,componentAuxiliary.generateEntryTag(entryPosition,"amount"), EditorInfo.TYPE_CLASS_NUMBER);
            componentAuxiliary.setEditInputType(ll_content,componentAuxiliary.generateEntryTag(entryPosition,"weight"), EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);
            componentAuxiliary.setEditInputType(ll_content,componentAuxiliary.generateEntryTag(entryPosition,"volume"), EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);


        }
    }

    /**
     * Copies the form back into the same billEntity instance and returns that mutated object.
     */
    public BillEntity getSubmitBillEntity() {
        // Called with the existing detail list before totals are taken, so the total row and the
        // JSON below use the list as it stands after this call.
        billAuxiliary.editEntrtyEntities(ll_content,componentAuxiliary,entryEntities);
        billEntity.setTotalMoney(calculateFTotal());
        // Aggregate row whose goodsName, weight, volume and amount are copied onto the header
        // further down.
        BillEntryEntity totalentrys = billAuxiliary.generateTotalEntrtyEntity(entryEntities);
        // Details are stored twice: as a Gson JSON string and as the list itself.
        billEntity.setDetails(new Gson().toJson(entryEntities));
        billEntity.setShipOrderDetailList(entryEntities);
        // Each header field is written only when its view exists in the layout, so fields the
        // layout lacks keep the values loaded with the entity.
        if (componentAuxiliary.hasView(ll_content,"shipNo"))
            billEntity.setShipNo(componentAuxiliary.getValue(ll_content,"shipNo",""));

        // If the view gives no value, the default is the logged-in user's group name.
        if (componentAuxiliary.hasView(ll_content,"startNetwork"))
            billEntity.setStartNetwork(componentAuxiliary.getValue(ll_content,"startNetwork",SassUserHepler.getInstance().getLogin().getT().getGroupName()));

        if (componentAuxiliary.hasView(ll_content,"destCity"))
            billEntity.setDestCity(componentAuxiliary.getValue(ll_content,"destCity",""));

        if (componentAuxiliary.hasView(ll_content,"destNetwork"))
            billEntity.setDestNetwork(componentAuxiliary.getValue(ll_content,"destNetwork",""));


        if (componentAuxiliary.hasView(ll_content,"shipper"))
            billEntity.setShipper(componentAuxiliary.getValue(ll_content,"shipper",""));

        if (componentAuxiliary.hasView(ll_content,"shippingMobile"))
            billEntity.setShippingMobile(componentAuxiliary.getValue(ll_content,"shippingMobile",""));

        if (componentAuxiliary.hasView(ll_content,"shippingTelphone"))
            billEntity.setShippingTelphone(componentAuxiliary.getValue(ll_content,"shippingTelphone",""));
        //发货地址
        if (shipper!=null)
            billEntity.setShippingAddress(shipper.getAddress()==null?"":shipper.getAddress());
        //发货地址
        if (componentAuxiliary.hasView(ll_content,"shippingAddress"))
            billEntity.setShippingAddress(componentAuxiliary.getValue(ll_content,"shippingAddress",""));
        //发货详细地址
        if (componentAuxiliary.hasView(ll_content,"shippingDetailAddress"))
            billEntity.setShippingDetailAddress(componentAuxiliary.getValue(ll_content,"shippingDetailAddress",""));
        //发货单位
        if (componentAuxiliary.hasView(ll_content,"shippingUnit"))
            billEntity.setShippingUnit(componentAuxiliary.getValue(ll_content,"shippingUnit",""));
        //收货人
        if (componentAuxiliary.hasView(ll_content,"receiver"))
            billEntity.setReceiver(componentAuxiliary.getValue(ll_content,"receiver",""));
        //收货人手机
        if (componentAuxiliary.hasView(ll_content,"receivingMobile"))
            billEntity.setReceivingMobile(componentAuxiliary.getValue(ll_content,"receivingMobile",""));
        //收货人电话
        if (componentAuxiliary.hasView(ll_content,"receivingTelphone"))
            billEntity.setReceivingTelphone(componentAuxiliary.getValue(ll_content,"receivingTelphone",""));
        //收货地址
        if (csige!=null)
            billEntity.setReceivingAddress(csige.getAddress() == null?"":csige.getAddress());
        //收货地址
        if (componentAuxiliary.hasView(ll_content,"receivingAddress"))
            billEntity.setReceivingAddress(componentAuxiliary.getValue(ll_content,"receivingAddress",""));
        //收货详细地址
        if (componentAuxiliary.hasView(ll_content,"receivingDetailAddress"))
            billEntity.setReceivingDetailAddress(componentAuxiliary.getValue(ll_content,"receivingDetailAddress",""));
        //收货单位
        if (componentAuxiliary.hasView(ll_content,"receivingUnit"))
            billEntity.setReceivingUnit(componentAuxiliary.getValue(ll_content,"receivingUnit",""));
        //备注
        if (componentAuxiliary.hasView(ll_content,"remark"))
            billEntity.setRemark(componentAuxiliary.getValue(ll_content,"remark",""));
        //业务员
        if (componentAuxiliary.hasView(ll_content,"salesMan"))
            billEntity.setSalesMan(componentAuxiliary.getValue(ll_content,"salesMan",""));
        if (componentAuxiliary.hasView(ll_content,"goodsNo"))
            billEntity.setGoodsNo(componentAuxiliary.getValue(ll_content,"goodsNo",""));
        // Money fields are read through getDoubleComponetValue, again only for views that exist.
        if (componentAuxiliary.hasView(ll_content,"trafficMoney"))
            billEntity.setTrafficMoney(getDoubleComponetValue("trafficMoney"));
        if (componentAuxiliary.hasView(ll_content,"insuranceMoney"))
            billEntity.setInsuranceMoney(getDoubleComponetValue("insuranceMoney"));
        if (componentAuxiliary.hasView(ll_content,"receivingMoney"))
            billEntity.setReceivingMoney(getDoubleComponetValue("receivingMoney"));
        if (componentAuxiliary.hasView(ll_content,"deliveryMoney"))
            billEntity.setDeliveryMoney(getDoubleComponetValue("deliveryMoney"));
        if (componentAuxiliary.hasView(ll_content,"dischargeMoney"))
            billEntity.setDischargeMoney(getDoubleComponetValue("dischargeMoney"));
        if (componentAuxiliary.hasView(ll_content,"otherMoney"))
            billEntity.setOtherMoney(getDoubleComponetValue("otherMoney"));
        if (componentAuxiliary.hasView(ll_content,"collectionMoney"))
            billEntity.setCollectionMoney(getDoubleComponetValue("collectionMoney"));
        if (componentAuxiliary.hasView(ll_content,"collectionServiceMoney"))
            billEntity.setCollectionServiceMoney(getDoubleComponetValue("collectionServiceMoney"));
        /*其他费用*/
        if (componentAuxiliary.hasView(ll_content,"advanceSwithCharge"))
            billEntity.setAdvanceSwithCharge(getDoubleComponetValue("advanceSwithCharge"));
        if (componentAuxiliary.hasView(ll_content,"returnCharge"))
            billEntity.setReturnCharge(getDoubleComponetValue("returnCharge"));
        if (componentAuxiliary.hasView(ll_content,"deliveryCharge"))
            billEntity.setDeliveryCharge(getDoubleComponetValue("deliveryCharge"));
        if (componentAuxiliary.hasView(ll_content,"otherPayMoneyOne"))
            billEntity.setOtherPayMoneyOne(getDoubleComponetValue("otherPayMoneyOne"));
        if (componentAuxiliary.hasView(ll_content,"worth"))
            billEntity.setWorth(getDoubleComponetValue("worth"));

        // The header's goods summary comes from the aggregate row, not from any header view.
        billEntity.setGoodsName(totalentrys.getGoodsName());
        billEntity.setWeight(totalentrys.getWeight());
        billEntity.setVolume(totalentrys.getVolume());
        billEntity.setAmount(totalentrys.getAmount());
        /*回单*/
        if (componentAuxiliary.hasView(ll_content,"receiptTypeStr")){
            String receiptTypeStr = componentAuxiliary.getValue(ll_content,"receiptTypeStr","");
            // An empty receipt choice, or one that already reads 无, is stored as 无.
            if (TextUtils.isEmpty(receiptTypeStr) || "无".equals(receiptTypeStr)){
                billEntity.setReceiptTypeStr("无");
                billEntity.setReceiptType("1");
            }else {
                billEntity.setReceiptTypeStr(receiptTypeStr);
                billEntity.setReceiptType("2");
            }
        }
        /*付款方式*/
        switch (billEntity.getBalanceTypeStr()){
            // The whole total goes into the one bucket matching the balance type text, and the
            // other four are set to 0. With a total of 300 and "提付", the delivery bucket is 300
            // and the rest are 0; text matching no case leaves all five unchanged.
            case "现付":
                billEntity.setCurrentPayMoney(billEntity.getTotalMoney());
                billEntity.setDeliveryPayMoney(0);
                billEntity.setMonthPayMoney(0);
                billEntity.setReturnPayMoney(0);
                billEntity.setBuyingPayMoney(0);
                break;
            case "提付":
                billEntity.setDeliveryPayMoney(billEntity.getTotalMoney());
                billEntity.setCurrentPayMoney(0);
                billEntity.setMonthPayMoney(0);
                billEntity.setReturnPayMoney(0);
                billEntity.setBuyingPayMoney(0);
                break;
            case "月结":
                billEntity.setMonthPayMoney(billEntity.getTotalMoney());
                billEntity.setCurrentPayMoney(0);
                billEntity.setDeliveryPayMoney(0);
                billEntity.setReturnPayMoney(0);
                billEntity.setBuyingPayMoney(0);
                break;
            case "回单付":
                billEntity.setReturnPayMoney(billEntity.getTotalMoney());
                billEntity.setCurrentPayMoney(0);
                billEntity.setDeliveryPayMoney(0);
                billEntity.setMonthPayMoney(0);
                billEntity.setBuyingPayMoney(0);
                break;
            case "货款扣":
                billEntity.setBuyingPayMoney(billEntity.getTotalMoney());
                billEntity.setCurrentPayMoney(0);
                billEntity.setDeliveryPayMoney(0);
                billEntity.setMonthPayMoney(0);
                billEntity.setReturnPayMoney(0);
                break;
        }

        // Audit data comes from the logged-in user and login; sourceType is always "2" here.
        billEntity.setCreater(user.getUserInfo().getDisplayName());
        billEntity.setTenantId(login.getT().getTenantId());
        billEntity.setSourceType("2");
        billEntity.setNetwork(login.getT().getGroupName());
        // Keeps the shipping date shown in the form and falls back to the current time as
        // getValue's default. updateTime is always the current time.
        billEntity.setShippingDate(componentAuxiliary.getValue(ll_content,"shippingDate",DateUtil.getCurrentTime()));
        billEntity.setUpdateTime(DateUtil.getCurrentTime());
        return billEntity;
    }

    /**
     * Left empty, so the bill number is not filtered on this form.
     */
    @Override
    public void billNoFormat() {

    }
}
