/*
 * Wires the fragment's views: the constructor finds the refresh layout and the search and scan
 * icons in the source view, stores the layout in the fragment and routes icon clicks to
 * onSearchClick and onScanClick through debounced listeners. unbind undoes all of this.
 */
package com.renvanix.warehous.modules.saas.modules.application;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseListFragment_ViewBinding;

public class ApplicationFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private ApplicationFragment target;

  private View view2131296854;

  private View view2131296853;

  public ApplicationFragment_ViewBinding(final ApplicationFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredView throws if the id is absent from the source view, so the layout must contain
    // all three views.
    target.srl_refresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srl_refresh'", SwipeRefreshLayout.class);
    View view;
    // Each clicked view is kept in a field so that unbind can remove its listener.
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
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl_refresh = null;

    view2131296854.setOnClickListener(null);
    view2131296854 = null;
    view2131296853.setOnClickListener(null);
    view2131296853 = null;

    // The base bindings are cleared only after this class's own fields.
    super.unbind();
  }
}
