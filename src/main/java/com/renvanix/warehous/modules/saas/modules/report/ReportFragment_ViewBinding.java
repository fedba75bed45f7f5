/*
 * Binds ll_web_content from the fragment's view and clears it in unbind. unbind may run only once,
 * because target is nulled on the first call and a second call throws IllegalStateException. This
 * class clears its own field before unbinding the base binding.
 */
package com.renvanix.warehous.modules.saas.modules.report;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment_ViewBinding;

public class ReportFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ReportFragment target;

  public ReportFragment_ViewBinding(ReportFragment target, View source) {
    super(target, source);

    this.target = target;

    target.ll_web_content = Utils.findRequiredViewAsType(source, R.id.ll_web_content, "field 'll_web_content'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_web_content = null;

    super.unbind();
  }
}
