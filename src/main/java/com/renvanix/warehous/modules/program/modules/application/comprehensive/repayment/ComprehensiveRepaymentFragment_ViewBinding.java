/*
 * Connects ComprehensiveRepaymentFragment's twenty TextView fields to views looked up by id in a
 * given root view, and disconnects them again. The constructor lets the base binding handle its
 * own members first, then assigns each field. unbind reverses this, nulling each field before
 * calling the base unbind. Each binding instance can be unbound only once.
 */
package com.renvanix.warehous.modules.program.modules.application.comprehensive.repayment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment_ViewBinding;

public class ComprehensiveRepaymentFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Held only until unbind; a null value marks the bindings as already cleared.
   */
  private ComprehensiveRepaymentFragment target;

  @UiThread
  public ComprehensiveRepaymentFragment_ViewBinding(ComprehensiveRepaymentFragment target,
      View source) {
    // The base binding runs first, so members declared in BaseFragment are bound before this
    // class's fields.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails with an exception whose message names the field if the id is
    // absent from the layout or the view is not a TextView. Every id below must therefore exist in
    // the fragment's layout.
    target.tvShman = Utils.findRequiredViewAsType(source, R.id.tv_shman, "field 'tvShman'", TextView.class);
    target.tvShdate = Utils.findRequiredViewAsType(source, R.id.tv_shdate, "field 'tvShdate'", TextView.class);
    target.tvSsmoney = Utils.findRequiredViewAsType(source, R.id.tv_ssmoney, "field 'tvSsmoney'", TextView.class);
    target.tvFfman = Utils.findRequiredViewAsType(source, R.id.tv_ffman, "field 'tvFfman'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvFfdate = Utils.findRequiredViewAsType(source, R.id.tv_ffdate, "field 'tvFfdate'", TextView.class);
    target.tvGsman = Utils.findRequiredViewAsType(source, R.id.tv_gsman, "field 'tvGsman'", TextView.class);
    target.tvGsdate = Utils.findRequiredViewAsType(source, R.id.tv_gsdate, "field 'tvGsdate'", TextView.class);
    target.tvGsremark = Utils.findRequiredViewAsType(source, R.id.tv_gsremark, "field 'tvGsremark'", TextView.class);
    target.tvGcman = Utils.findRequiredViewAsType(source, R.id.tv_gcman, "field 'tvGcman'", TextView.class);
    target.tvGcdate = Utils.findRequiredViewAsType(source, R.id.tv_gcdate, "field 'tvGcdate'", TextView.class);
    target.tvQxman = Utils.findRequiredViewAsType(source, R.id.tv_qxman, "field 'tvQxman'", TextView.class);
    target.tvQxdate = Utils.findRequiredViewAsType(source, R.id.tv_qxdate, "field 'tvQxdate'", TextView.class);
    target.tvHfman = Utils.findRequiredViewAsType(source, R.id.tv_hfman, "field 'tvHfman'", TextView.class);
    target.tvHfdate = Utils.findRequiredViewAsType(source, R.id.tv_hfdate, "field 'tvHfdate'", TextView.class);
    target.tvEditman = Utils.findRequiredViewAsType(source, R.id.tv_editman, "field 'tvEditman'", TextView.class);
    target.tvEditdate = Utils.findRequiredViewAsType(source, R.id.tv_editdate, "field 'tvEditdate'", TextView.class);
    target.tvEditmoney = Utils.findRequiredViewAsType(source, R.id.tv_editmoney, "field 'tvEditmoney'", TextView.class);
    target.tvSxfmoney = Utils.findRequiredViewAsType(source, R.id.tv_sxfmoney, "field 'tvSxfmoney'", TextView.class);
    target.tvSfmoney = Utils.findRequiredViewAsType(source, R.id.tv_sfmoney, "field 'tvSfmoney'", TextView.class);
  }

  @Override
  public void unbind() {
    ComprehensiveRepaymentFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the fields is what makes any later call hit the guard
    // above.
    this.target = null;

    // Nulling every field drops the fragment's references to the old view hierarchy, so those
    // views can be collected while the fragment object itself lives on.
    target.tvShman = null;
    target.tvShdate = null;
    target.tvSsmoney = null;
    target.tvFfman = null;
    target.tvStatus = null;
    target.tvFfdate = null;
    target.tvGsman = null;
    target.tvGsdate = null;
    target.tvGsremark = null;
    target.tvGcman = null;
    target.tvGcdate = null;
    target.tvQxman = null;
    target.tvQxdate = null;
    target.tvHfman = null;
    target.tvHfdate = null;
    target.tvEditman = null;
    target.tvEditdate = null;
    target.tvEditmoney = null;
    target.tvSxfmoney = null;
    target.tvSfmoney = null;

    // The base class clears its own members last, reversing the order used in the constructor.
    super.unbind();
  }
}
