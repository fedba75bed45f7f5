/*
 * Binds the four tabs of a DateMultCheck and routes a click on any of them to clickCheck with the
 * clicked view. Each tab is looked up as required and cast to TextView, failing with the quoted
 * field and method names otherwise. It is also kept in a private field so unbind can detach its
 * listener.
 */
package com.renvanix.warehous.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;

public class DateMultCheck_ViewBinding implements Unbinder {
  private DateMultCheck target;

  /**
   * Holds the tv_day view only so unbind can remove its click listener; the other three view
   * fields do the same for week, month and custom.
   */
  private View view2131231452;

  private View view2131231502;

  private View view2131231471;

  private View view2131231420;

  @UiThread
  public DateMultCheck_ViewBinding(DateMultCheck target) {
    // The DateMultCheck is itself a View, so it serves as the root for the id lookups.
    this(target, target);
  }

  @UiThread
  public DateMultCheck_ViewBinding(final DateMultCheck target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_day, "field 'tv_day' and method 'clickCheck'");
    target.tv_day = Utils.castView(view, R.id.tv_day, "field 'tv_day'", TextView.class);
    view2131231452 = view;
    // ButterKnife's debouncing listener ignores further clicks on debounced views until its
    // re-enable has been posted on the main thread, so a fast double tap reaches clickCheck once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCheck(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_week, "field 'tv_week' and method 'clickCheck'");
    target.tv_week = Utils.castView(view, R.id.tv_week, "field 'tv_week'", TextView.class);
    view2131231502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCheck(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_month, "field 'tv_month' and method 'clickCheck'");
    target.tv_month = Utils.castView(view, R.id.tv_month, "field 'tv_month'", TextView.class);
    view2131231471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCheck(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_custom, "field 'tv_custom' and method 'clickCheck'");
    target.tv_custom = Utils.castView(view, R.id.tv_custom, "field 'tv_custom'", TextView.class);
    view2131231420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCheck(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DateMultCheck target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a second unbind throws above rather than touching the already
    // cleared views.
    this.target = null;

    target.tv_day = null;
    target.tv_week = null;
    target.tv_month = null;
    target.tv_custom = null;

    // Listeners are removed before the fields are dropped, so the views no longer call into the
    // unbound target.
    view2131231452.setOnClickListener(null);
    view2131231452 = null;
    view2131231502.setOnClickListener(null);
    view2131231502 = null;
    view2131231471.setOnClickListener(null);
    view2131231471 = null;
    view2131231420.setOnClickListener(null);
    view2131231420 = null;
  }
}
