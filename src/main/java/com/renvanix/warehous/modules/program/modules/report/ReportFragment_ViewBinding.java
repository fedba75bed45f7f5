/*
 * Binds the report layout's web container to ReportFragment after the base bindings are made, and
 * clears it again on unbind. findRequiredViewAsType fails if the view is missing or has another
 * type. unbind may run only once: a second call throws IllegalStateException because target is
 * already null.
 */
package com.renvanix.warehous.modules.program.modules.report;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment_ViewBinding;

public class ReportFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ReportFragment target;

  @UiThread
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
