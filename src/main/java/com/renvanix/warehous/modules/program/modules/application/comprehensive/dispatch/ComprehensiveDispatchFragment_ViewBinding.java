/*
 * Connects the eleven TextView fields of ComprehensiveDispatchFragment to views in its inflated
 * layout and clears them again on unbind. The superclass constructor runs first, so base-class
 * bindings exist before these fields are set. In unbind this class nulls its own fields before
 * calling super.unbind, which tears down in the reverse order of setup.
 */
package com.renvanix.warehous.modules.program.modules.application.comprehensive.dispatch;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment_ViewBinding;

public class ComprehensiveDispatchFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Non-null only between construction and the first unbind; unbind uses null as its "already
   * cleared" marker.
   */
  private ComprehensiveDispatchFragment target;

  @UiThread
  public ComprehensiveDispatchFragment_ViewBinding(ComprehensiveDispatchFragment target,
      View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not a TextView. The
    // quoted field name appears in that error message.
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
    // A second unbind fails loudly instead of quietly nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the view tree, so a destroyed view is
    // not kept alive through the fragment instance.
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

    super.unbind();
  }
}
