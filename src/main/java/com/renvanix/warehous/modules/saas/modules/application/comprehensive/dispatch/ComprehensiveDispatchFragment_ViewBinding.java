/*
 * Connects each TextView field of ComprehensiveDispatchFragment to the view with the matching id
 * inside the fragment's inflated layout. The constructor fills the fields after the base binding
 * has done its own work, and unbind sets them back to null so that the fragment no longer holds
 * the views. A binding can be cleared only once.
 */
package com.renvanix.warehous.modules.saas.modules.application.comprehensive.dispatch;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment_ViewBinding;

public class ComprehensiveDispatchFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * This field is set to null by unbind and is how a second unbind call is detected.
     */
    private ComprehensiveDispatchFragment target;

    @UiThread
    public ComprehensiveDispatchFragment_ViewBinding(ComprehensiveDispatchFragment target, View source) {
        // The base binding runs first, so fields declared in BaseFragment are bound before this
        // class binds its own.
        super(target, source);

        this.target = target;

        // Butter Knife's findRequiredViewAsType throws when the id is missing from the layout or
        // the view is not a TextView. The quoted field name appears in that error message.
        target.tvCid = Utils.findRequiredViewAsType(source, R.id.tv_cid, "field 'tvCid'", TextView.class);
        target.tvVdate = Utils.findRequiredViewAsType(source, R.id.tv_vdate, "field 'tvVdate'", TextView.class);
        target.tvAarrivedate = Utils.findRequiredViewAsType(source, R.id.tv_aarrivedate, "field 'tvAarrivedate'", TextView.class);
        target.tvSite = Utils.findRequiredViewAsType(source, R.id.tv_site, "field 'tvSite'", TextView.class);
        target.tvVechileno = Utils.findRequiredViewAsType(source, R.id.tv_vechileno, "field 'tvVechileno'", TextView.class);
        target.tvDriver = Utils.findRequiredViewAsType(source, R.id.tv_driver, "field 'tvDriver'", TextView.class);
        target.tvDritel = Utils.findRequiredViewAsType(source, R.id.tv_dritel, "field 'tvDritel'", TextView.class);
        target.tvFvcash = Utils.findRequiredViewAsType(source, R.id.tv_fvcash, "field 'tvFvcash'", TextView.class);
        target.tvFvcarry = Utils.findRequiredViewAsType(source, R.id.tv_fvcarry, "field 'tvFvcarry'", TextView.class);
        target.fvYback = Utils.findRequiredViewAsType(source, R.id.fv_yback, "field 'fvYback'", TextView.class);
        target.tvFvtotal = Utils.findRequiredViewAsType(source, R.id.tv_fvtotal, "field 'tvFvtotal'", TextView.class);
    }

    @Override
    public void unbind() {
        ComprehensiveDispatchFragment target = this.target;
        // A second unbind fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is detached before the fields are cleared, so the state already counts as
        // unbound once clearing starts.
        this.target = null;

        target.tvCid = null;
        target.tvVdate = null;
        target.tvAarrivedate = null;
        target.tvSite = null;
        target.tvVechileno = null;
        target.tvDriver = null;
        target.tvDritel = null;
        target.tvFvcash = null;
        target.tvFvcarry = null;
        target.fvYback = null;
        target.tvFvtotal = null;

        // The base class clears its own bindings last, the reverse of the order used when binding.
        super.unbind();
    }
}
