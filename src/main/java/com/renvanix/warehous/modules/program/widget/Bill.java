/*
 * Drives a bill-entry form built from an XML element tree. analysisElement sets up the parsed
 * components in a fixed order, and defaults then fill the bill number (FTID), payment, delivery
 * and related fields. Form values live in the views under ll_content and are copied into one
 * BillEntity, which the memory and archive-search helpers also hold, so reset must replace it in
 * all three places. An order can prefill the header by reflection and rebuild the entry rows.
 * getSubmitBillEntity collects the rows and header into the entity, and submitSuccess saves
 * remembered values, the area number and the GNo serial before clearing the form.
 */
package com.renvanix.warehous.modules.program.widget;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.selnorel.smart.printer.util.DisplayUtil;
import com.selnorel.smart.sdk.util.UiUtils;
import com.renvanix.warehous.R;
import com.renvanix.warehous.local.constant.StoreConstants;
import com.renvanix.warehous.modules.program.entity.BillEntity;
import com.renvanix.warehous.modules.program.entity.EntryEntity;
import com.renvanix.warehous.modules.program.entity.OrderEntity;
import com.renvanix.warehous.modules.program.entity.OrderEntryEntity;
import com.renvanix.warehous.modules.program.entity.SystemEntity;
import com.renvanix.warehous.modules.program.local.BillInterface;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.utils.ArithmeticUtils;
import com.renvanix.warehous.utils.BillUtils;
import com.renvanix.warehous.utils.ConvertUtils;
import com.renvanix.warehous.utils.GsonUtil;
import com.renvanix.warehous.widget.BillComponentBase;

import java.lang.reflect.Field;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.dom4j.Element;

/**
 * 单据
 */
public class Bill extends BillBase implements BillInterface {

    /**
     * Registers itself as the BillInterface and gives both helpers the same BillEntity, so values
     * they write end up in the entity submitted later.
     */
    public Bill(Context context) {
        super(context);
        this.mBillInterface = this;
        billEntity = new BillEntity();
        /**
         * 记住高级发货设置
         */
        memoryAuxiliary.setBillEntity(billEntity);
        archivesSearchAuxiliary.setBillEntity(billEntity);
    }

    @Override
    public void analysisElement(Element el_root) {
        // The parent parses the tree and builds the components. The steps below act on those
        // components, so they must run after it, and their order decides which value a field keeps
        // when two steps set it.
        super.analysisElement(el_root);

        setCustomField();
        setComponentRightParts();
        setInputForbid();
        setEditInputType();
        setTextLength();
        setHint();
        setTextWatcher();
        setTextWatcherOfFDelive();
        setDefault();
        setMemory();
        setPayUiCallBack();
        setArchivesSearch();
        setMdF();

    }


    @Override
    public void setComponentRightParts() {
        super.setComponentRightParts();
        // When the scan setting is on, a scan icon with a click listener is attached to the right
        // of the FTID field.
        if (storeAuxiliary.getBoolean(StoreConstants.KEY_BILLSCAN, false)) {
            componentAuxiliary.setComponentRightPartPull(ll_content, "FTID",
                    R.mipmap.icon_scan_orange, new BillComponentBase.onComponentClickListener());
        }
    }

    /**
     * 设置默认值
     */
    private void setDefault() {

        if (billEntity != null) {
            billEntity.setLLine("专线直达");
        }

        setBillNo();

        componentAuxiliary.setValue(ll_content, "Payment", "提付");
        componentAuxiliary.setValue(ll_content, "DeliveType", "自提");
        componentAuxiliary.setValue(ll_content, "ShipType", "普通汽运");
        componentAuxiliary.setValue(ll_content, "IsInsure", false);
        componentAuxiliary.setValue(ll_content, "IsBack", 0);
        componentAuxiliary.setValue(ll_content, "IsInvoice", 0);

    }

    public void setBillNo() {
        // A number is made locally only when both FTIDProduce and AutoFTID are 0. The stored rule
        // picks the generator: 0 is plain, 1 uses the saved header prefix, and 2 is area-based.
        // Any other stored value leaves FTID unchanged.
        if (system.getFTIDProduce() == 0 && system.getAutoFTID() == 0) {
            int serial = storeAuxiliary.getInt(StoreConstants.KEY_BILLRULE, -1);
            if (serial != -1) {
                switch (serial) {
                    case 0:
                        componentAuxiliary.setValue(ll_content, "FTID", billAuxiliary.generateBillNo());
                        break;
                    case 1:
                        componentAuxiliary.setValue(ll_content, "FTID",
                                billAuxiliary.generateBillRuleNo(storeAuxiliary.getString(StoreConstants.KEY_BILLHEADER)));
                        break;
                    case 2:
                        componentAuxiliary.setValue(ll_content, "FTID", billAuxiliary.generateBillAreaNo());
                        break;
                }
            } else {

                // Any exception here is logged, and FTID keeps whatever value it had before the
                // failing step.
                try {
                    String value = componentAuxiliary.getValue(ll_content, "FTID", "");
                    if (!value.isEmpty()) {
                        // The trailing digits are stepped with carry. For example, "A17" becomes
                        // "A18" and "A19" becomes "A20". If the last character is not a digit, fill
                        // stays empty and the field is cleared.
                        String alterValue = value.substring(value.length() - 1);
                        String fill = "";
                        if (isNumeric(alterValue)) {
                            fill = BillUtils.nextBillNo(value);
                        }
                        componentAuxiliary.setValue(ll_content, "FTID", fill);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        }
    }

    /**
     * Walks the trimmed string backward and fails at the first non-digit, so an empty or all-blank
     * string returns true. Character.isDigit also accepts non-ASCII digits.
     */
    public static boolean isNumeric(String str) {
        str = str.trim();
        int length = str.length();
        while (--length >= 0) {
            char c = str.charAt(length);
            if (!Character.isDigit(c)) {
                return false;
            }
        }
        return true;
    }

    public String getBillNo() {
        return componentAuxiliary.getValue(ll_content, "FTID", "");
    }

    /**
     * Only rule 2 keeps an area number, and the current FTID is passed to billAuxiliary to be
     * stored.
     */
    public void saveBillAreaNo() {
        if (storeAuxiliary.getInt(StoreConstants.KEY_BILLRULE, 0) == 2) {
            billAuxiliary.saveBillAreaNo(componentAuxiliary.getValue(ll_content, "FTID", ""));
        }
    }

    /**
     * If the raw setting JSON is non-empty but the cached entity's Enable is empty, the JSON is
     * parsed once and cached on system. When Enable is "1", the fee amount goes to both the entity
     * and the FMianDan field.
     */
    public void setMdF() {
        if (!system.getSysMianDanFeiSetting().isEmpty()) {
            if (system.getSysMianDanFeiSettingEntity().getEnable().isEmpty()) {
                SystemEntity.SysMianDanFeiSettingEntity sysMianDanFeiSettingEntity = GsonUtil.parseJsonWithGson(system.getSysMianDanFeiSetting(), SystemEntity.SysMianDanFeiSettingEntity.class);
                system.setSysMianDanFeiSettingEntity(sysMianDanFeiSettingEntity);
            }
        }

        if (system.getSysMianDanFeiSetting() != null) {
            if (system.getSysMianDanFeiSettingEntity().getEnable().equals("1")) {
                billEntity.setFMianDan("" + system.getSysMianDanFeiSettingEntity().getMoney());
                componentAuxiliary.setValue(ll_content, "FMianDan", system.getSysMianDanFeiSettingEntity().getMoney());


            }
        }
    }

    /**
     * 序列号更新到本地
     */
    public void updateGnoSerialNumber() {
        // Updates only when both GnoAuto and GNOAuto_Customized equal 3 and a GNo helper exists.
        if (system.getGnoAuto() == 3 && UserHelpers.getInstance().getSystem().getGNOAuto_Customized() == 3 && gnoAuxiliary != null) {
            gnoAuxiliary.updateGnoSerialNumber();
        }
    }

    /**
     * 设置提货单开单
     *
     * @param orderEntity
     */
    public void setOrderToBill(OrderEntity orderEntity) {
        //设置订单ID
        billEntity.setOrderID(orderEntity.getOrderID());

        // FDValue takes GValue before the copy, so the loop below writes that value into the
        // FDValue component.
        orderEntity.setFDValue(orderEntity.getGValue());
        // Each declared field of the order is written to the component whose tag equals the field
        // name. Synthetic fields and serialVersionUID are skipped, and setAccessible allows
        // reading private fields.
        Field[] fields = orderEntity.getClass().getDeclaredFields();

        try {
            for (int i = 0; i < fields.length; i++) {
                Field f = fields[i];
                if (f.isSynthetic()) {
                    continue;
                }

                if (f.getName().equals("serialVersionUID")) {
                    continue;
                }
                f.setAccessible(true);

                // An FBasic of 0 clears the field instead of showing 0.
                if ("FBasic".equals(f.getName())) {
                    if (orderEntity.getFBasic() == 0) {
                        componentAuxiliary.setValue(ll_content, f.getName(), "");
                        continue;
                    }
                }

                // OSalseMan is written to the SaleMan component, whose tag differs from the field
                // name.
                if ("OSalseMan".equals(f.getName())) {
                    String value = String.valueOf(f.get(orderEntity));
                    componentAuxiliary.setValue(ll_content, "SaleMan", ArithmeticUtils.formatNumber(value));
                    continue;
                }

                String value = String.valueOf(f.get(orderEntity));

                componentAuxiliary.setValue(ll_content, f.getName(), ArithmeticUtils.formatNumber(value));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // An empty Bst falls back to the user's LogSite.
        if (TextUtils.isEmpty(orderEntity.getBst())) {
            componentAuxiliary.setValue(ll_content, "Bst", user.getLogSite());
        }

        if(!TextUtils.isEmpty(orderEntity.getOCustContract())){
            componentAuxiliary.setValue(ll_content, "FCustContract", orderEntity.getOCustContract());
        }

        if(system!=null){
            // FreightUseOrderID picks where the bill number comes from: "1" takes the order ID and
            // "2" the customer contract, each only when non-empty. Other values keep the current
            // FTID.
            String value = system.getFreightUseOrderID();
            switch (value){
                case "1":
                    if(!TextUtils.isEmpty(orderEntity.getOrderID())){
                        componentAuxiliary.setValue(ll_content, "FTID", orderEntity.getOrderID());
                    }
                    break;
                case "2":
                    if(!TextUtils.isEmpty(orderEntity.getOCustContract())){
                        componentAuxiliary.setValue(ll_content, "FTID", orderEntity.getOCustContract());
                    }
                    break;
            }
        }
    }

    public void setEntryComponentData(List<OrderEntryEntity> list) {
        // Removes the old rows by walking back from ll_entry's index entryPosition times, so
        // ll_entry must be the last row. For example, rows at 4, 5 and 6 with entryPosition 3
        // remove 6, 5 and 4, and insertion starts at 6−2=4.
        int index = ll_content.indexOfChild(ll_entry);
        for (int i = 0; i < entryPosition; i++) {
            ll_content.removeViewAt(index - i);
        }

        index = index - (entryPosition - 1);

        entryPosition = 0;
        list_entry_layouts.clear();

        for (OrderEntryEntity entity : list) {
            entryPosition++;

            LinearLayout ll_entry;
            // Only the first row gets the new-entry tag and a top margin; later rows get the
            // delete tag.
            if (entryPosition == 1) {
                ll_entry = componentAuxiliary.layout_entry(context, entryPosition, componentAuxiliary.TAG_ENTRY_NEW,
                        new BillComponentBase.onEntryClickListener(), new BillComponentBase.onCoutClickListener());
            } else {
                ll_entry = componentAuxiliary.layout_entry(context, entryPosition, componentAuxiliary.TAG_ENTRY_DELETE,
                        new BillComponentBase.onEntryClickListener(), new BillComponentBase.onCoutClickListener());
            }

            // Each row gets its own child element under the root, numbered by position and given
            // the template entry's text attribute and content. The element is kept in
            // list_entry_layouts and set as the row's tag.
            Element el_entry_clone = el_root.addElement("child");
            el_entry_clone.addAttribute("index", String.valueOf(entryPosition));
            el_entry_clone.addAttribute("text", this.el_entry.attributeValue("text"));
            el_entry_clone.setContent(this.el_entry.content());

            list_entry_layouts.add(el_entry_clone);//用于存储，方便筛选所有组件作参数

            ll_entry.setTag(el_entry_clone);//用于依附

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_entry.getLayoutParams();
            if (entryPosition == 1) {
                layoutParams.setMargins(DisplayUtil.dp2px(context, 5), DisplayUtil.dp2px(context, 5),
                        DisplayUtil.dp2px(context, 5), 0);
            } else {
                layoutParams.setMargins(DisplayUtil.dp2px(context, 5), 0, DisplayUtil.dp2px(context, 5), 0);
            }
            ll_entry.setLayoutParams(layoutParams);

            ll_content.addView(ll_entry, index);
            index++;

            // ll_identify and ll_entry point at the new row while element2Entry builds its
            // components, and isEntryQuick is true only during that call.
            ll_identify = ll_entry;
            this.ll_entry = ll_entry;
            isEntryQuick = true;
            element2Entry(el_entry_clone);
            isEntryQuick = false;
            newEntryLayout(entryPosition);

            /**
             * 差异化处理
             */
            componentAuxiliary.setValue(ll_entry, componentAuxiliary.generateEntryTag(entryPosition, "FName"), entity.getFName());
            // Tags are generated from the row position, so fields in different rows stay distinct.
            // Numeric values go through formatNumber.
            componentAuxiliary.setValue(ll_entry, componentAuxiliary.generateEntryTag(entryPosition, "Qty"), ArithmeticUtils.formatNumber(String.valueOf(entity.getQty())));
            componentAuxiliary.setValue(ll_entry, componentAuxiliary.generateEntryTag(entryPosition, "Weight"), ArithmeticUtils.formatNumber(String.valueOf(entity.getWeight())));
            componentAuxiliary.setValue(ll_entry, componentAuxiliary.generateEntryTag(entryPosition, "Volume"), ArithmeticUtils.formatNumber(String.valueOf(entity.getVolume())));

            // Pack and Model are set as they are, without number formatting.
            componentAuxiliary.setValue(ll_entry, componentAuxiliary.generateEntryTag(entryPosition, "Pack"), entity.getPack());
            componentAuxiliary.setValue(ll_entry, componentAuxiliary.generateEntryTag(entryPosition, "Model"), entity.getModel());
        }
    }

    @Override
    public void billNoFormat() {
        // Removes every character except ASCII letters, digits and hyphen from FTID, e.g. "AB
        // 12/3" becomes "AB123". The text is reset, with the cursor moved to the end, only when
        // something was removed.
        EditText et_billno = componentAuxiliary.getEdit(ll_content, "FTID");
        if (et_billno != null) {
            String s = et_billno.getText().toString();

            Pattern pattern = Pattern.compile("[^a-zA-Z0-9\\-]");
            Matcher matcher = pattern.matcher(s);

            String dest = matcher.replaceAll("");
            dest = dest.trim();

            if (!s.equals(dest)) {
                et_billno.setText(dest);
                et_billno.setSelection(dest.length());
            }

        }
    }

    /**
     * Reapplies the advance-fee input lock for the current payment, and only when a payment value
     * exists.
     */
    public void resetSetFAdvanceForbidInput() {
        String payment = componentAuxiliary.getValue(ll_content, "Payment", "");
        if (!TextUtils.isEmpty(payment)) {
            setPayFAdvanceForbidInput(payment);
        }

    }

    /**
     * Starts a new BillEntity and registers it with both helpers, which would otherwise keep
     * writing to the one just submitted. Every recorded field except FTID is cleared, so
     * setDefault can step the next bill number from the last one.
     */
    public void reset() {
        //重置单据实体
        billEntity = new BillEntity();
        memoryAuxiliary.setBillEntity(billEntity);
        archivesSearchAuxiliary.setBillEntity(billEntity);
        for (String s : fieldData) {
            if (!"FTID".equals(s))
                componentAuxiliary.setValue(ll_content, s, "");
        }

        setDefault();
        setMemory();
        setPayUiCallBack();
        setMdF();
    }

    /**
     * Builds entry entities from the rows and writes coutString into the first entry's Pack when
     * it is set. generateBillEntity then fills the header fields.
     */
    public BillEntity getSubmitBillEntity() {
        List<EntryEntity> entityList = billAuxiliary.generateEntrtyEntities(
                ll_content, componentAuxiliary, entryPosition);

        //处理pack
        if (entityList.size() > 0) {
            if (coutString != null && !coutString.isEmpty()) {
                EntryEntity entry = entityList.get(0);
                entry.setPack(coutString);
            }
        }
        billEntity.setFTotal(calculateFTotal());//更新totalstring

        billAuxiliary.generateBillEntity(ll_content, componentAuxiliary, entityList, billEntity);
        if (TextUtils.isEmpty(billEntity.getBst())) {
            billEntity.setBst(user.getLogSite());
        }
        // AddMan is always the current user, whatever the form holds.
        billEntity.setAddMan(user.getUserName());//操作人

        // Without an IsBack component, the flag is derived from FRebate: "5" gives 1 and "0" gives
        // 0.
        if (componentAuxiliary.getView(ll_content, "IsBack") == null) {
            double FRebate = ConvertUtils.string2Double(componentAuxiliary.getValue(ll_content, "FRebate", ""));
            billEntity.setIsBack(FRebate > 0 ? 1 : 0);//返货
        }

        // Without a GNo component, the number is generated from the entry quantities.
        if (componentAuxiliary.getView(ll_content, "GNo") == null) {
            billEntity.setGNo(gnoAuxiliary.generateGno(billAuxiliary.generateEntryQty(
                    ll_content, componentAuxiliary, entryPosition)));
        }

        // Mode 4 attaches the custom serial number and its id, each only when non-empty.
        if (system.getGNOAuto_Customized() == 4) {
            if (!TextUtils.isEmpty(gnoAuxiliary.getGnoSerialNumberEntityId())) {
                billEntity.setUserGNoSerNoId(gnoAuxiliary.getGnoSerialNumberEntityId());
            }

            if (!TextUtils.isEmpty(gnoAuxiliary.getGnoSerialNumber())) {
                billEntity.setUserGNoSerNo(gnoAuxiliary.getGnoSerialNumber());
            }
        }
        return billEntity;
    }

    @Override
    public boolean checkSubmit() {
        // The GNo serial check runs before the parent's checks, and a failure shows a message and
        // stops submission.
        if (!gnoAuxiliary.checkGnoSerialNumber()) {
            UiUtils.showMsg(context, "自定义货号流水号不能为空！");
            return false;
        }
        return super.checkSubmit();
    }

    public void submitSuccess() {
        // Memory, area number and serial are saved from the current fields before reset clears
        // them, so this order must be kept.
        saveMemory();
        saveBillAreaNo();
        updateGnoSerialNumber();
        reset();
    }

}
