/*
 * Binds the ten TextViews of ShortRecordDetailsFragment from its inflated view and clears them
 * again. The constructor looks up each view id in the source tree and assigns the view to the
 * fragment's matching field. unbind nulls the same fields and then lets the base binding release
 * its own.
 */
package com.renvanix.warehous.modules.program.modules.application.shorts.entry.recorddetails;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment_ViewBinding;

public class ShortRecordDetailsFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Holds the fragment until unbind; null afterwards marks the binding as cleared.
     */
    private ShortRecordDetailsFragment target;

    public ShortRecordDetailsFragment_ViewBinding(ShortRecordDetailsFragment target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not a TextView, naming
        // the field in the message.
        target.tvSid = Utils.findRequiredViewAsType(source, R.id.tv_sid, "field 'tvSid'", TextView.class);
        target.tvPassside = Utils.findRequiredViewAsType(source, R.id.tv_passside, "field 'tvPassside'", TextView.class);
        target.tvCarno = Utils.findRequiredViewAsType(source, R.id.tv_carno, "field 'tvCarno'", TextView.class);
        target.tvDriver = Utils.findRequiredViewAsType(source, R.id.tv_driver, "field 'tvDriver'", TextView.class);
        target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
        target.tvDriverTotal = Utils.findRequiredViewAsType(source, R.id.tv_driver_Total, "field 'tvDriverTotal'", TextView.class);
        target.tvFCash = Utils.findRequiredViewAsType(source, R.id.tv_FCash, "field 'tvFCash'", TextView.class);
        target.tvFvcarry = Utils.findRequiredViewAsType(source, R.id.tv_fvcarry, "field 'tvFvcarry'", TextView.class);
        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    }

    @Override
    public void unbind() {
        ShortRecordDetailsFragment target = this.target;
        // A second unbind throws rather than running the clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSid = null;
        target.tvPassside = null;
        target.tvCarno = null;
        target.tvDriver = null;
        target.tvTel = null;
        target.tvDriverTotal = null;
        target.tvFCash = null;
        target.tvFvcarry = null;
        target.tvBack = null;
        target.tvStatus = null;

        // The subclass fields are cleared before the base binding unbinds.
        super.unbind();
    }
}
