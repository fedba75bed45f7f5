package com.renvanix.warehous.modules.program.modules.application.bill;

import com.renvanix.warehous.local.ComponentAuxiliary;

/** Fills BillActivity's form as a clerk types it (field, value pairs; "#Field" a field of the first goods line) and taps save. */
public class WaybillForm {

    public static void save(BillActivity bill, String... fields) throws Exception {
        ComponentAuxiliary form = bill.ll_bi.componentAuxiliary;
        for (int i = 0; i < fields.length; i += 2) {
            String f = fields[i];
            form.setValue(bill.ll_content, f.startsWith("#") ? form.generateEntryTag(1, f.substring(1)) : f, fields[i + 1]);
        }
        Thread.sleep(500);   // UIUtils.isFastDoubleClick
        bill.clickSave();
    }
}
