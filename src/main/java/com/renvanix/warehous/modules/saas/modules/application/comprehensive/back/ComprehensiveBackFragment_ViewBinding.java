/*
 * Connects ComprehensiveBackFragment's TextView fields to views in its inflated layout and
 * releases them again. The constructor lets the base binding run first and then looks up each view
 * by id. findRequiredViewAsType throws if an id is missing or the view is not a TextView, so the
 * layout must contain all fourteen views. unbind clears the same fields and then releases the base
 * binding.
 */
package com.renvanix.warehous.modules.saas.modules.application.comprehensive.back;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment_ViewBinding;

public class ComprehensiveBackFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Non-null only between construction and the first unbind; a second unbind uses it to detect
   * that the bindings are already cleared.
   */
  private ComprehensiveBackFragment target;

  public ComprehensiveBackFragment_ViewBinding(ComprehensiveBackFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.tvRstatus = Utils.findRequiredViewAsType(source, R.id.tv_rstatus, "field 'tvRstatus'", TextView.class);
    target.tvStype = Utils.findRequiredViewAsType(source, R.id.tv_stype, "field 'tvStype'", TextView.class);
    target.tvSman = Utils.findRequiredViewAsType(source, R.id.tv_sman, "field 'tvSman'", TextView.class);
    target.tvSdate = Utils.findRequiredViewAsType(source, R.id.tv_sdate, "field 'tvSdate'", TextView.class);
    target.tvPman = Utils.findRequiredViewAsType(source, R.id.tv_pman, "field 'tvPman'", TextView.class);
    target.tvPdate = Utils.findRequiredViewAsType(source, R.id.tv_pdate, "field 'tvPdate'", TextView.class);
    target.tvPremark = Utils.findRequiredViewAsType(source, R.id.tv_premark, "field 'tvPremark'", TextView.class);
    target.tvRman = Utils.findRequiredViewAsType(source, R.id.tv_rman, "field 'tvRman'", TextView.class);
    target.tvRdate = Utils.findRequiredViewAsType(source, R.id.tv_rdate, "field 'tvRdate'", TextView.class);
    target.tvRremark = Utils.findRequiredViewAsType(source, R.id.tv_rremark, "field 'tvRremark'", TextView.class);
    target.tvBman = Utils.findRequiredViewAsType(source, R.id.tv_bman, "field 'tvBman'", TextView.class);
    target.tvBdate = Utils.findRequiredViewAsType(source, R.id.tv_bdate, "field 'tvBdate'", TextView.class);
    target.tvBremark = Utils.findRequiredViewAsType(source, R.id.tv_bremark, "field 'tvBremark'", TextView.class);
    target.tvSignRemark = Utils.findRequiredViewAsType(source, R.id.tv_sign_remark, "field 'tvSignRemark'", TextView.class);
  }

  @Override
  public void unbind() {
    ComprehensiveBackFragment target = this.target;
    // A second unbind throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the fragment no longer holds on to views from a destroyed layout.
    target.tvRstatus = null;
    target.tvStype = null;
    target.tvSman = null;
    target.tvSdate = null;
    target.tvPman = null;
    target.tvPdate = null;
    target.tvPremark = null;
    target.tvRman = null;
    target.tvRdate = null;
    target.tvRremark = null;
    target.tvBman = null;
    target.tvBdate = null;
    target.tvBremark = null;
    target.tvSignRemark = null;

    // Base bindings are released after this class's fields, the reverse of the constructor's
    // order.
    super.unbind();
  }
}
