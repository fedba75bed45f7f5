/*
 * Sets up the form for a new bill and collects it for submission. initBillDefault takes the given
 * bill, or creates one with LLine "专线直达" when it is null, and passes it to the helpers.
 * analysisElement builds the layout, configures the inputs, hides FTID, GNo and the new-entry
 * control, and presets Payment to "提付" and DeliveType to "自提". getSubmitBillEntity needs
 * initBillDefault to have run first, because it fills the stored entity.
 */
package com.renvanix.warehous.modules.program.widget;

import android.content.Context;
import android.widget.EditText;

import com.renvanix.warehous.modules.program.entity.BillEntity;
import com.renvanix.warehous.modules.program.entity.EntryEntity;
import com.renvanix.warehous.modules.program.local.BillInterface;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.dom4j.Element;

public class BillDefault extends BillBase implements BillInterface {

    public BillDefault(Context context) {
        super(context);

        mBillInterface = this;
    }

    public void initBillDefault(BillEntity billEntity) {
        this.billEntity = billEntity;
        if (null == this.billEntity) {
            this.billEntity = new BillEntity();
            this.billEntity.setLLine("专线直达");
        }

        memoryAuxiliary.setBillEntity(this.billEntity);
        archivesSearchAuxiliary.setBillEntity(this.billEntity);
    }

    @Override
    public void analysisElement(Element root) {
        super.analysisElement(root);

        setCustomField();
        setComponentRightParts();
        setInputForbid();
        setEditInputType();
        setTextLength();
        setHint();
        setTextWatcher();
        setDefault();
    }

    private void setDefault() {

        componentAuxiliary.setComponentGone(ll_content, "FTID", true);
        componentAuxiliary.setComponentGone(ll_content, "GNo", true);
        // Hides the control tagged with TAG_ENTRY_NEW for the current entryPosition.
        componentAuxiliary.setComponentGone(ll_content, componentAuxiliary.generateEntryTag(entryPosition, componentAuxiliary.TAG_ENTRY_NEW), true);

        componentAuxiliary.setValue(ll_content, "Payment", "提付");
        componentAuxiliary.setValue(ll_content, "DeliveType", "自提");
    }

    @Override
    public void billNoFormat() {
        // Does nothing when the form has no FTID input.
        EditText et = componentAuxiliary.getEdit(ll_content, "FTID");
        if (null == et) {
            return;
        }
        String bil = et.getText().toString();
        // Removes every character except ASCII letters, digits and hyphens; for example "AB 12/3"
        // becomes "AB123".
        String regEx = "[^a-zA-Z0-9\\-]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(bil);
        String result = m.replaceAll("").trim();
        // The text is written back only when something was removed, and the cursor moves to the
        // end.
        if (!bil.equals(result)) {
            et.setText(result);
            et.setSelection(result.length());
        }
    }

    public BillEntity getSubmitBillEntity() {
        // Entries are built from the form, then generateBillEntity fills the stored entity with
        // them. The same entity instance is returned.
        List<EntryEntity> entryEntities = billAuxiliary.generateEntrtyEntities(ll_content, componentAuxiliary, entryPosition);
        billAuxiliary.generateBillEntity(ll_content, componentAuxiliary, entryEntities, billEntity);
        return billEntity;
    }
}
