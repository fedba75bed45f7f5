/*
 * Binds the activity's views: the constructor looks up the vehicle list and the swipe-refresh
 * layout by id, stores them in the activity's fields, and wires the scan button to onScan through
 * a debouncing click listener. unbind clears those fields and the listener, and it may run only
 * once: a second call finds target null and throws IllegalStateException.
 */
package com.renvanix.warehous.modules.program.modules.application.endarrange.details;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;

public class EndArrangeTrainDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EndArrangeTrainDetailsActivity target;

  private View view7f0900aa;

  @UiThread
  public EndArrangeTrainDetailsActivity_ViewBinding(EndArrangeTrainDetailsActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the activity's
    // whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EndArrangeTrainDetailsActivity_ViewBinding(final EndArrangeTrainDetailsActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.rvVehicleList = Utils.findRequiredViewAsType(source, R.id.rv_vehicle_list, "field 'rvVehicleList'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_scan, "method 'onScan'");
    view7f0900aa = view;
    // The debouncing listener drops a second click that arrives while the previous one is still
    // pending, so one tap starts one scan.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScan();
      }
    });
  }

  @Override
  public void unbind() {
    EndArrangeTrainDetailsActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rvVehicleList = null;
    target.swipeRefreshLayout = null;

    // The button reference is kept only so its listener can be removed here.
    view7f0900aa.setOnClickListener(null);
    view7f0900aa = null;

    super.unbind();
  }
}
