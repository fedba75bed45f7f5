/*
 * Connects DriverOrderActivity's @BindView fields and its onRightClick handler to views through
 * ButterKnife. The constructor looks each view up by id under source and fails if a required view
 * is absent or of the wrong type, then wires tv_right to onRightClick with a debouncing listener
 * that ignores rapid repeat taps. unbind reverses this and may run only once.
 */
package com.renvanix.warehous.modules.program.modules.application.orderdriver;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;
import com.renvanix.warehous.widget.RadioDateHorizontal;
import com.renvanix.warehous.widget.SearchBar;

public class DriverOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DriverOrderActivity target;

  private View tvRightView;

  public DriverOrderActivity_ViewBinding(DriverOrderActivity target) {
    // The window's decor view is the lookup root, so ids anywhere in the activity's window are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public DriverOrderActivity_ViewBinding(final DriverOrderActivity target, View source) {
    super(target, source);

    this.target = target;

    target.vSearch = Utils.findRequiredViewAsType(source, R.id.v_search, "field 'vSearch'", SearchBar.class);
    target.rhDate = Utils.findRequiredViewAsType(source, R.id.rh_date, "field 'rhDate'", RadioDateHorizontal.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onRightClick'");
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightClick();
      }
    });
  }

  @Override
  public void unbind() {
    DriverOrderActivity target = this.target;
    // target is nulled by the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vSearch = null;
    target.rhDate = null;
    target.rvList = null;
    target.swipeRefreshLayout = null;

    // The listener is removed too, so tv_right no longer points back to the activity.
    tvRightView.setOnClickListener(null);
    tvRightView = null;

    super.unbind();
  }
}
