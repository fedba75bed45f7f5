/*
 * Binds CustomerVerifyEntryActivity's excel panel and clears it on unbind. The single-argument
 * constructor uses the window's decor view as the lookup root, and the base binding runs before
 * the panel is looked up by id.
 */
package com.renvanix.warehous.modules.program.modules.application.customerverify.entry;

import android.view.View;

import butterknife.internal.Utils;

import com.selnorel.smart.excel.widget.ExcelSmarkPanel;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;

public class CustomerVerifyEntryActivity_ViewBinding extends BaseActivity_ViewBinding {
    private CustomerVerifyEntryActivity target;

    public CustomerVerifyEntryActivity_ViewBinding(CustomerVerifyEntryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CustomerVerifyEntryActivity_ViewBinding(CustomerVerifyEntryActivity target, View source) {
        super(target, source);
        this.target = target;
        target.esp_panel = Utils.findRequiredViewAsType(source, R.id.esp_panel, "field 'esp_panel'", ExcelSmarkPanel.class);
    }

    @Override
    public void unbind() {
        CustomerVerifyEntryActivity target = this.target;
        // Since the first call nulls target, a second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.esp_panel = null;
        super.unbind();
    }
}
