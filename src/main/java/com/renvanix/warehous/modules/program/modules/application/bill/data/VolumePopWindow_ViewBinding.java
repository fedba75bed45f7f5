/*
 * Binds eight views of a volume pop-up window from a source view by resource id and clears them
 * again on unbind. The constructor looks up each view as its declared type and stores it in a
 * field of the target. unbind then nulls those same fields and drops the target. Calls must run in
 * that order: bind once, unbind at most once.
 */
package com.renvanix.warehous.modules.program.modules.application.bill.data;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;

public class VolumePopWindow_ViewBinding implements Unbinder {
    private VolumePopWindow target;

    /**
     * Each lookup uses the required-view helper, so a missing id or a view of the wrong type fails
     * here rather than leaving a null field. The string argument only names the field in that
     * error.
     */
    public VolumePopWindow_ViewBinding(VolumePopWindow target, View source) {
        this.target = target;

        target.allV = Utils.findRequiredViewAsType(source, R.id.all_v, "field 'allV'", TextView.class);
        target.allNum = Utils.findRequiredViewAsType(source, R.id.all_num, "field 'allNum'", TextView.class);
        target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", LinearLayout.class);
        target.btTotal = Utils.findRequiredViewAsType(source, R.id.bt_total, "field 'btTotal'", Button.class);
        target.etLong = Utils.findRequiredViewAsType(source, R.id.et_long, "field 'etLong'", EditText.class);
        target.etWide = Utils.findRequiredViewAsType(source, R.id.et_wide, "field 'etWide'", EditText.class);
        target.etHigh = Utils.findRequiredViewAsType(source, R.id.et_high, "field 'etHigh'", EditText.class);
        target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    }

    @Override
    public void unbind() {
        // The target is copied into a local and the field is cleared first, so a second unbind
        // sees null and throws instead of clearing the views twice.
        VolumePopWindow target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.allV = null;
        target.allNum = null;
        target.confirm = null;
        target.btTotal = null;
        target.etLong = null;
        target.etWide = null;
        target.etHigh = null;
        target.etNum = null;
    }
}
