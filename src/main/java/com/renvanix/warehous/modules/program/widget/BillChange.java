/*
 * Loads an existing bill into the form for editing and turns the edited form back into the same
 * bill objects. setBillEntity stores the bill and records a baseline of its editable charges, and
 * setEntryEntities supplies the goods lines. init then sets up the inputs and fills the form:
 * setDefault rebuilds one entry layout per goods line before copying every bill field into its
 * component by reflection. Both setters must run before init and getSubmitBillEntity, since both
 * read billEntity and entryEntities. getSubmitBillEntity writes the edited values back into those
 * same instances.
 */
package com.renvanix.warehous.modules.program.widget;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.selnorel.smart.printer.util.DisplayUtil;
import com.renvanix.warehous.modules.program.entity.BillEntity;
import com.renvanix.warehous.modules.program.entity.EntryEntity;
import com.renvanix.warehous.modules.program.local.BillInterface;
import com.renvanix.warehous.utils.ConvertUtils;
import com.renvanix.warehous.utils.FieldUtils;

import java.lang.reflect.Field;
import java.util.List;

import org.dom4j.Element;

public class BillChange extends BillBase implements BillInterface {

    /**
     * Rounded sum of FBasic, FCod, FAdvance and FRebate, taken when the bill is set;
     * isEqualBeforeEdit compares against it.
     */
    double oldTotalBillCost;
    List<EntryEntity> entryEntities;

    public BillChange(Context context) {
        super(context);

        mBillInterface = this;
    }

    public void setBillEntity(BillEntity billEntity) {
        this.billEntity = billEntity;
        memoryAuxiliary.setBillEntity(billEntity);
        archivesSearchAuxiliary.setBillEntity(billEntity);

        // The baseline is taken here, so setting a new entity resets it.
        oldTotalBillCost = getAllowEditTotalCost(billEntity);
    }

    public void setEntryEntities(List<EntryEntity> entryEntities) {
        this.entryEntities = entryEntities;
    }

    @Override
    public void analysisElement(Element root) {
        super.analysisElement(root);
        // Hides the FTDate component once the base class has built the layout.
        componentAuxiliary.setComponentGone(ll_content, "FTDate", true);
    }

    public void init() {

        // Puts the goods-number helper in edit mode, with the bill's current GNo as its source.
        gnoAuxiliary.setEdit(true);
        gnoAuxiliary.setSourceGno(billEntity.getGNo());

        setCustomField();
        setComponentRightParts();
        setInputForbid();
        setEditInputType();

        setHint();
        setTextWatcher();

        setDefault();
        setMemory();
        // Registered after setDefault, so the values filled in there are in place before this
        // watcher is attached.
        setTextWatcherOfFDelive();
    }

    private void setDefault() {

        // Entry layouts are rebuilt before the bill fields are copied.
        setEntryComponentData();
        Field[] fields = FieldUtils.getSuperAndChildFields(billEntity);
        // The try wraps the whole loop, so an exception on one field stops all later fields from
        // being filled.
        try {
            for (int i = 0; i < fields.length; ++i) {

                Field field = fields[i];

                // Skips compiler-generated fields and serialVersionUID.
                if (field.isSynthetic()) {
                    continue;
                }
                if (field.getName().equals("serialVersionUID")) {
                    continue;
                }

                field.setAccessible(true);

                // These five fields are filled only when Payment is "两笔付"; for any other payment
                // they keep whatever the form already holds.
                if ("FCash".equals(field.getName()) || "FCarry".equals(field.getName()) || "FBack".equals(field.getName())
                        || "FMonth".equals(field.getName()) || "FCoddel".equals(field.getName())) {

                    if (!"两笔付".equals(billEntity.getPayment())) {//非两笔付，不处理
                        continue;
                    }

                }
                // A null field value becomes the text "null" through String.valueOf before
                // checkFieldValue sees it.
                componentAuxiliary.setValue(ll_content, field.getName(), checkFieldValue(field.getName(), String.valueOf(field.get(billEntity))));

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Payment-dependent input locks are applied only when a payment method is set.
        if(!TextUtils.isEmpty(billEntity.getPayment())){
            setPayFAdvanceForbidInput(billEntity.getPayment());
        }

    }

    /**
     * For the listed money fields, a value is kept only if it parses to a number above zero;
     * otherwise it becomes an empty string, so zero amounts show as blank. For example, "0.0"
     * gives "" and "12.5" stays "12.5". Any other field passes through unchanged. Text in a money
     * field that does not parse makes Double.valueOf throw NumberFormatException, and the
     * exception passes to the caller.
     */
    public String checkFieldValue(String fieldName,String val){

        if("FBasic".equals(fieldName)
                || "FCod".equals(fieldName)
                || "FRebate".equals(fieldName)
                || "FAdvance".equals(fieldName)
                || "FGTransfer".equals(fieldName)
                || "FPack".equals(fieldName)
                || "FGWeighing".equals(fieldName)
                || "FField1".equals(fieldName)

                || "FLoad".equals(fieldName)
                || "FGForlift".equals(fieldName)
                || "FGUnLoad".equals(fieldName)
                || "LRecGoodsMoney".equals(fieldName)

                || "FDValue".equals(fieldName)
                || "FISafe".equals(fieldName)
                || "FDelive".equals(fieldName)
                || "FDDHK".equals(fieldName)
                || "FOther".equals(fieldName)

                || "FCash".equals(fieldName)
                || "FCarry".equals(fieldName)
                || "FMonth".equals(fieldName)
                || "FBack".equals(fieldName)
                || "FCoddel".equals(fieldName)

                || "FReceipt".equals(fieldName)
                || "LFTTranMoney".equals(fieldName)){
            if(Double.valueOf(val) > 0){
                return val;
            }

            return  "";
        }

        return val;
    }

    /**
     * Removes the template entry layout and builds one entry layout per EntryEntity in its place.
     * entryPosition is lowered first so that the first goods line reuses the template's position:
     * with entryPosition 1 and two lines, they get positions 1 and 2. With an empty list the
     * template is removed, nothing is added, and entryPosition ends one lower.
     */
    void setEntryComponentData() {

        int index = ll_content.indexOfChild(ll_entry);
        ll_content.removeViewAt(index);
        entryPosition--;

        int i = 0;
        for (EntryEntity entryEntity : entryEntities) {
            entryPosition++;

            ll_entry = componentAuxiliary.layout_entry(context, entryPosition);
            ll_identify = ll_entry;

            // Each line gets its own copy of the template entry element under el_root, tagged with
            // its index and kept in list_entry_layouts and as the layout's tag.
            Element el_tmp = el_root.addElement("child");
            el_tmp.addAttribute("index", String.valueOf(entryPosition));
            el_tmp.addAttribute("text", el_entry.attributeValue("text"));
            el_tmp.setContent(el_entry.content());

            list_entry_layouts.add(el_tmp);
            ll_entry.setTag(el_tmp);

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ll_entry.getLayoutParams();
            params.setMargins(DisplayUtil.dp2px(context, 5), 0, DisplayUtil.dp2px(context, 5), 0);
            ll_entry.setLayoutParams(params);

            // Inserting at index + i keeps the lines in list order where the template was.
            ll_content.addView(ll_entry, index + i);

            // The flag is true only while element2Entry runs for this line.
            isEntryQuick = true;
            element2Entry(el_tmp);
            isEntryQuick = false;

            componentAuxiliary.setValue(ll_entry, componentAuxiliary.generateEntryTag(entryPosition, "FName"), entryEntity.getFName());
            componentAuxiliary.setValue(ll_entry, componentAuxiliary.generateEntryTag(entryPosition, "Qty"), String.valueOf(entryEntity.getQty()));
            // Weight and volume are filled only when positive, so zero values leave those inputs
            // empty.
            if (entryEntity.getWeight() > 0) {
                componentAuxiliary.setValue(ll_entry, componentAuxiliary.generateEntryTag(entryPosition, "Weight"), String.valueOf(entryEntity.getWeight()));
            }
            if (entryEntity.getVolume() > 0) {
                componentAuxiliary.setValue(ll_entry, componentAuxiliary.generateEntryTag(entryPosition, "Volume"), String.valueOf(entryEntity.getVolume()));
            }
            componentAuxiliary.setValue(ll_entry, componentAuxiliary.generateEntryTag(entryPosition, "Pack"), entryEntity.getPack());
            componentAuxiliary.setValue(ll_entry, componentAuxiliary.generateEntryTag(entryPosition, "QtyPrice"), String.valueOf(entryEntity.getQtyPrice()));
            componentAuxiliary.setValue(ll_entry, componentAuxiliary.generateEntryTag(entryPosition, "WeightPrice"), String.valueOf(entryEntity.getWeightPrice()));
            componentAuxiliary.setValue(ll_entry, componentAuxiliary.generateEntryTag(entryPosition, "VolumePrice"), String.valueOf(entryEntity.getVolumePrice()));
            componentAuxiliary.setValue(ll_entry, componentAuxiliary.generateEntryTag(entryPosition, "Model"), entryEntity.getModel());

            newEntryLayout(entryPosition);

            i++;
        }
    }

    double getAllowEditTotalCost(BillEntity billEntity) {
        // Only these four charges count; for example 100 + 0 + 20.5 + 5 gives 125.5 after
        // rounding.
        return ConvertUtils.doubleDecial(billEntity.getFBasic() + billEntity.getFCod() + billEntity.getFAdvance() + billEntity.getFRebate());
    }

    public boolean isEqualBeforeEdit(BillEntity billEntity) {
        double totalBillCost = getAllowEditTotalCost(billEntity);
        // Both sides are rounded the same way before the exact comparison.
        return oldTotalBillCost == totalBillCost;
    }

    @Override
    public void billNoFormat() {

    }

    /**
     * Returns the same BillEntity passed to setBillEntity, changed in place; the entry list is
     * also updated in place.
     */
    public BillEntity getSubmitBillEntity() {
        // 1.收集货物明细
        billAuxiliary.editEntrtyEntities(ll_content, componentAuxiliary, entryEntities);

        // 2.重新计算合计款
        billEntity.setFTotal(calculateFTotal());

        // 3.收集revision界面的其他字段
        billAuxiliary.editBillEntity(ll_content, componentAuxiliary, entryEntities, billEntity);

        // When the form has no IsBack view but has FRebate, IsBack is derived from the rebate: 3.5
        // gives 1, and 0 gives 0.
        if (null == componentAuxiliary.getView(ll_content, "IsBack")
                && null != componentAuxiliary.getView(ll_content, "FRebate")) {
            double FRebate = ConvertUtils.string2Double(componentAuxiliary.getValue(ll_content, "FRebate", ""));
            int isBack = FRebate > 0 ? 1 : 0;
            billEntity.setIsBack(isBack);
        }
        return billEntity;
    }
}
