/*
 * Connects the seven TextView fields of ComprehensiveExceptionFragment to views in its inflated
 * layout and nulls them on unbind. Base-class bindings are set up before these fields and torn
 * down after them.
 */
package com.renvanix.warehous.modules.program.modules.application.comprehensive.exception;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment_ViewBinding;

public class ComprehensiveExceptionFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set only until unbind runs; null marks the bindings as cleared.
   */
  private ComprehensiveExceptionFragment target;

  @UiThread
  public ComprehensiveExceptionFragment_ViewBinding(ComprehensiveExceptionFragment target,
      View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView, and names the field
    // in the message.
    target.tvDstatus = Utils.findRequiredViewAsType(source, R.id.tv_dstatus, "field 'tvDstatus'", TextView.class);
    target.tvEdate = Utils.findRequiredViewAsType(source, R.id.tv_edate, "field 'tvEdate'", TextView.class);
    target.tvFbsite = Utils.findRequiredViewAsType(source, R.id.tv_fbsite, "field 'tvFbsite'", TextView.class);
    target.tvEtype = Utils.findRequiredViewAsType(source, R.id.tv_etype, "field 'tvEtype'", TextView.class);
    target.tvEmoney = Utils.findRequiredViewAsType(source, R.id.tv_emoney, "field 'tvEmoney'", TextView.class);
    target.tvEqty = Utils.findRequiredViewAsType(source, R.id.tv_eqty, "field 'tvEqty'", TextView.class);
    target.tvEdescribe = Utils.findRequiredViewAsType(source, R.id.tv_edescribe, "field 'tvEdescribe'", TextView.class);
  }

  @Override
  public void unbind() {
    ComprehensiveExceptionFragment target = this.target;
    // Rejects a second unbind call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the view references so the fragment does not hold on to a destroyed view tree.
    target.tvDstatus = null;
    target.tvEdate = null;
    target.tvFbsite = null;
    target.tvEtype = null;
    target.tvEmoney = null;
    target.tvEqty = null;
    target.tvEdescribe = null;

    super.unbind();
  }
}
