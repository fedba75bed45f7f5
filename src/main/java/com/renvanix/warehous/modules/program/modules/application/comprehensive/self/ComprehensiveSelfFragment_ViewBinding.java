/*
 * Connects ComprehensiveSelfFragment's five TextView fields to views looked up by id in a root
 * view, and nulls them again on unbind. It follows the same order as the other bindings: the base
 * class binds first, and the base class unbinds last.
 */
package com.renvanix.warehous.modules.program.modules.application.comprehensive.self;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment_ViewBinding;

public class ComprehensiveSelfFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ComprehensiveSelfFragment target;

  @UiThread
  public ComprehensiveSelfFragment_ViewBinding(ComprehensiveSelfFragment target, View source) {
    super(target, source);

    this.target = target;

    target.tvZtman = Utils.findRequiredViewAsType(source, R.id.tv_ztman, "field 'tvZtman'", TextView.class);
    target.tvZtcardno = Utils.findRequiredViewAsType(source, R.id.tv_ztcardno, "field 'tvZtcardno'", TextView.class);
    target.tvZtdate = Utils.findRequiredViewAsType(source, R.id.tv_ztdate, "field 'tvZtdate'", TextView.class);
    target.tvZtremark = Utils.findRequiredViewAsType(source, R.id.tv_ztremark, "field 'tvZtremark'", TextView.class);
    // The field name tvAddMan differs in case from its id tv_addman; the quoted string is the
    // label used in error messages.
    target.tvAddMan = Utils.findRequiredViewAsType(source, R.id.tv_addman, "field 'tvAddMan'", TextView.class);
  }

  @Override
  public void unbind() {
    ComprehensiveSelfFragment target = this.target;
    // The guard makes a repeated unbind throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvZtman = null;
    target.tvZtcardno = null;
    target.tvZtdate = null;
    target.tvZtremark = null;
    target.tvAddMan = null;

    // The subclass fields are cleared before the base class releases its own members.
    super.unbind();
  }
}
