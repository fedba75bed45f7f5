package com.renvanix.warehous.modules.saas.modules.finance;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment_ViewBinding;

public class FinanceFragment_ViewBinding extends BaseFragment_ViewBinding {
  private FinanceFragment target;

  @UiThread
  public FinanceFragment_ViewBinding(FinanceFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no swipe_refresh_layout view, or if that view is not a
    // SwipeRefreshLayout.
    target.srl_refresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'srl_refresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FinanceFragment target = this.target;
    // A second unbind throws. The target is cleared before the fields so a repeated call fails at
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl_refresh = null;

    // This class releases its own field before the base fields.
    super.unbind();
  }
}
