/*
 * Connects OrderActivity's fields and search click to its layout. The constructor looks up each
 * required view by id under the source view and casts it to the field's type. It then attaches a
 * debounced click listener that calls onSearchClick, and loads the scan drawable into
 * drawableScan. unbind undoes this by nulling the view fields and detaching the listener before
 * letting the base class clear its own bindings, and it may run only once.
 */
package com.renvanix.warehous.modules.program.modules.application.bill.order;

import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;
import com.renvanix.warehous.widget.RadioDateHorizontal;
import com.renvanix.warehous.widget.SearchBar;

public class OrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OrderActivity target;

  private View tvSearchView;

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type; the quoted field
    // name appears in that error.
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", RadioDateHorizontal.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.vSearch = Utils.findRequiredViewAsType(source, R.id.v_search, "field 'vSearch'", SearchBar.class);
    View view = Utils.findRequiredView(source, R.id.tv_search, "method 'onSearchClick'");
    tvSearchView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so
    // rapid taps do not start several searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick();
      }
    });
    target.drawableScan = ContextCompat.getDrawable(source.getContext(), R.mipmap.btn_business_scan);
  }

  @Override
  public void unbind() {
    OrderActivity target = this.target;
    // target is cleared before the fields, so a second unbind fails fast instead of touching a
    // released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefresh = null;
    target.tvDate = null;
    target.rvList = null;
    target.vSearch = null;

    tvSearchView.setOnClickListener(null);
    tvSearchView = null;

    super.unbind();
  }
}
