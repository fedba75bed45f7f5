/*
 * Binds UnLoadActivity's views by id from a root view, wires the submit button to
 * onDischargeCargo, and resolves defaultColor; unbind reverses all of it. The one-argument
 * constructor uses the window's decor view as the root. findRequiredViewAsType and castView throw
 * when an id is missing or has the wrong type, so the layout must contain all five views.
 */
package com.renvanix.warehous.modules.program.modules.application.dispatch.arrivate.midway.unload;

import android.content.Context;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;

/**
 * 到站卸货/中转卸货
 */
public class UnLoadActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UnLoadActivity target;

  /**
   * Holds the submit button so that unbind can detach its click listener.
   */
  private View view7f0900b1;

  @UiThread
  public UnLoadActivity_ViewBinding(UnLoadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnLoadActivity_ViewBinding(final UnLoadActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rvSiteList = Utils.findRequiredViewAsType(source, R.id.rv_site_list, "field 'rvSiteList'", RecyclerView.class);
    target.rvBillList = Utils.findRequiredViewAsType(source, R.id.rv_bill_list, "field 'rvBillList'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onDischargeCargo'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    view7f0900b1 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap calls
    // onDischargeCargo once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDischargeCargo();
      }
    });

    Context context = source.getContext();
    // Resolved from the root view's context.
    target.defaultColor = ContextCompat.getColor(context, R.color.orange_dark);
  }

  @Override
  public void unbind() {
    UnLoadActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSiteList = null;
    target.rvBillList = null;
    target.swipeRefreshLayout = null;
    target.tvSize = null;
    target.btSubmit = null;

    // Removing the listener drops the button's reference back to the activity.
    view7f0900b1.setOnClickListener(null);
    view7f0900b1 = null;

    super.unbind();
  }
}
