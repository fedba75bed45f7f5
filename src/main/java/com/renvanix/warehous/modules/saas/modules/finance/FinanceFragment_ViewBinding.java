/*
 * Extends the base fragment binding and adds no views of its own; it keeps the FinanceFragment
 * only so that unbind can run once.
 */
package com.renvanix.warehous.modules.saas.modules.finance;

import android.support.annotation.UiThread;
import android.view.View;

import com.renvanix.warehous.modules.base.BaseFragment_ViewBinding;

public class FinanceFragment_ViewBinding extends BaseFragment_ViewBinding {
  private FinanceFragment target;

  @UiThread
  public FinanceFragment_ViewBinding(FinanceFragment target, View source) {
    super(target, source);

    this.target = target;
  }

  @Override
  public void unbind() {
    FinanceFragment target = this.target;
    // A second unbind finds target already null and throws, so the base unbind runs at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    super.unbind();
  }
}
