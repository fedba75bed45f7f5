/*
 * Binds ApplicationFragment's views. The constructor finds srl_refresh and the search and scan
 * icons in source, then wires the icons to onSearchClick and onScanClick through debouncing click
 * listeners. unbind undoes each of these steps. The findRequired calls throw when an id is missing
 * from the layout.
 */
package com.renvanix.warehous.modules.program.modules.application;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseListFragment_ViewBinding;

public class ApplicationFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private ApplicationFragment target;

  /**
   * The search icon is kept so unbind can remove its listener; the next field does the same for
   * the scan icon.
   */
  private View view2131296854;

  private View view2131296853;

  @UiThread
  public ApplicationFragment_ViewBinding(final ApplicationFragment target, View source) {
    super(target, source);

    this.target = target;

    target.srl_refresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srl_refresh'", SwipeRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_seach, "method 'onSearchClick'");
    view2131296854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onScanClick'");
    view2131296853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScanClick();
      }
    });
  }

  @Override
  public void unbind() {
    ApplicationFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl_refresh = null;

    view2131296854.setOnClickListener(null);
    view2131296854 = null;
    view2131296853.setOnClickListener(null);
    view2131296853 = null;

    super.unbind();
  }
}
