/*
 * Connects AddShortStockActivity to its layout. The constructor looks up each required view by id
 * and assigns the activity's fields. It wires tv_submit to onSubmit and tv_all to onAllSelect with
 * debouncing click listeners, and it reads orange_dark into defaultColor. unbind reverses this
 * once and throws if called again.
 */
package com.renvanix.warehous.modules.program.modules.application.shorts.entry.add;

import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;
import com.renvanix.warehous.widget.FilterSelect;
import com.renvanix.warehous.widget.SearchBar;

public class AddShortStockActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddShortStockActivity target;

  private View tvSubmitView;

  private View tvAllView;

  /**
   * Uses the window's decor view as the root for every id lookup.
   */
  public AddShortStockActivity_ViewBinding(AddShortStockActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddShortStockActivity_ViewBinding(final AddShortStockActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", SearchBar.class);
    target.rvStockList = Utils.findRequiredViewAsType(source, R.id.rv_stock_list, "field 'rvStockList'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // tvSubmit is both a field and a click target, so the view is also kept in tvSubmitView for
    // unbind to detach.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onSubmit'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", Button.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
    // tv_all clicks toggle select-all through onAllSelect, and the same view shows the toggle's
    // label.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onAllSelect'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllSelect();
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.filterSelect = Utils.findRequiredViewAsType(source, R.id.filter_select, "field 'filterSelect'", FilterSelect.class);
    // Resolved here from the source view's context, so defaultColor is ready before setUpView
    // colours the refresh spinner.
    target.defaultColor = ContextCompat.getColor(source.getContext(), R.color.orange_dark);
  }

  @Override
  public void unbind() {
    AddShortStockActivity target = this.target;
    // target doubles as the bound flag: it is nulled before anything else, so a second unbind
    // fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchBar = null;
    target.rvStockList = null;
    target.swipeRefreshLayout = null;
    target.tvSubmit = null;
    target.tvAll = null;
    target.llBottom = null;
    target.filterSelect = null;

    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;

    super.unbind();
  }
}
