/*
 * Binds the activity's layout views to its fields and wires the bottom button to
 * onUnloadOrArrange, then undoes both. The constructor looks up the two RecyclerViews, the
 * SwipeRefreshLayout and the button in source; ButterKnife's Utils throws if a required view is
 * missing or has the wrong type. unbind nulls the fields and removes the click listener, and it
 * may run only once, because target is cleared and a second call throws IllegalStateException.
 */
package com.renvanix.warehous.modules.program.modules.application.orderdriver.unload;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;

public class DriverOrderUnloadActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DriverOrderUnloadActivity target;

  private View btUnloadArrangeView;

  @UiThread
  public DriverOrderUnloadActivity_ViewBinding(DriverOrderUnloadActivity target) {
    // The one-argument form uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriverOrderUnloadActivity_ViewBinding(final DriverOrderUnloadActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.rvSiteList = Utils.findRequiredViewAsType(source, R.id.rv_site_list, "field 'rvSiteList'", RecyclerView.class);
    target.rvBillList = Utils.findRequiredViewAsType(source, R.id.rv_bill_list, "field 'rvBillList'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_unload_arrange, "field 'btUnloadArrange' and method 'onUnloadOrArrange'");
    target.btUnloadArrange = Utils.castView(view, R.id.bt_unload_arrange, "field 'btUnloadArrange'", Button.class);
    // Kept so unbind can remove the click listener later.
    btUnloadArrangeView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so one tap opens a single
    // confirmation dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUnloadOrArrange();
      }
    });
  }

  @Override
  public void unbind() {
    DriverOrderUnloadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSiteList = null;
    target.rvBillList = null;
    target.swipeRefreshLayout = null;
    target.btUnloadArrange = null;

    btUnloadArrangeView.setOnClickListener(null);
    btUnloadArrangeView = null;

    // The base class is unbound last, after this class has cleared its own fields.
    super.unbind();
  }
}
