/*
 * Binds the details activity's list, refresh layout and count label to views found under a root
 * view, and clears them on unbind. The one-argument constructor uses the window's decor view as
 * that root. No click listeners are attached, so unbind only nulls the three fields before the
 * base unbind runs. Calling unbind twice throws an IllegalStateException because target is already
 * null.
 */
package com.renvanix.warehous.modules.saas.modules.application.delivery.details;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;

public class ArrangeDeliveryDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ArrangeDeliveryDetailsActivity target;

  @UiThread
  public ArrangeDeliveryDetailsActivity_ViewBinding(ArrangeDeliveryDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArrangeDeliveryDetailsActivity_ViewBinding(ArrangeDeliveryDetailsActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // A missing or mistyped view fails here with the field name in the message.
    target.rvVehicleList = Utils.findRequiredViewAsType(source, R.id.rv_vehicle_list, "field 'rvVehicleList'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
  }

  @Override
  public void unbind() {
    ArrangeDeliveryDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvVehicleList = null;
    target.swipeRefreshLayout = null;
    target.tvSize = null;

    super.unbind();
  }
}
