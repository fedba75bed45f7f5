/*
 * Connects ComprehensiveSelfFragment's four TextView fields to views in the inflated layout by id,
 * and detaches them on unbind. The base binding handles inherited fields: it runs first on
 * construction and last on unbind.
 */
package com.renvanix.warehous.modules.saas.modules.application.comprehensive.self;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment_ViewBinding;

public class ComprehensiveSelfFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ComprehensiveSelfFragment target;

  public ComprehensiveSelfFragment_ViewBinding(ComprehensiveSelfFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view is not a TextView, so a layout change fails here rather than later in setData.
    target.tvZtman = Utils.findRequiredViewAsType(source, R.id.tv_ztman, "field 'tvZtman'", TextView.class);
    target.tvZtcardno = Utils.findRequiredViewAsType(source, R.id.tv_ztcardno, "field 'tvZtcardno'", TextView.class);
    target.tvZtdate = Utils.findRequiredViewAsType(source, R.id.tv_ztdate, "field 'tvZtdate'", TextView.class);
    target.tvZtremark = Utils.findRequiredViewAsType(source, R.id.tv_ztremark, "field 'tvZtremark'", TextView.class);
  }

  @Override
  public void unbind() {
    ComprehensiveSelfFragment target = this.target;
    // Clearing target before the fields makes a second unbind call fail at once instead of nulling
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvZtman = null;
    target.tvZtcardno = null;
    target.tvZtdate = null;
    target.tvZtremark = null;

    super.unbind();
  }
}
