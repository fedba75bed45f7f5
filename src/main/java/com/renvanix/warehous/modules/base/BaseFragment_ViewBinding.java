/*
 * ButterKnife binding for BaseFragment. The constructor fills the toolbar, title, subtitle,
 * divider, loading and right-text fields from the inflated layout, and unbind sets all of them
 * back to null.
 */
package com.renvanix.warehous.modules.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.widget.Loading;

public class BaseFragment_ViewBinding implements Unbinder {
  private BaseFragment target;

  @UiThread
  public BaseFragment_ViewBinding(BaseFragment target, View source) {
    this.target = target;

    // Every lookup here is optional, so a layout may leave out any of these views and the matching
    // field is then null.
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_title = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_title_sub = Utils.findOptionalViewAsType(source, R.id.tv_title_sub, "field 'tv_title_sub'", TextView.class);
    // divide is a plain View, so it uses findViewById directly with no type check.
    target.divide = source.findViewById(R.id.divide);
    target.v_load = Utils.findOptionalViewAsType(source, R.id.v_load, "field 'v_load'", Loading.class);
    target.tvRight = Utils.findOptionalViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseFragment target = this.target;
    // A second unbind throws, which is why BaseFragment nulls its unbinder after calling it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_title = null;
    target.tv_title_sub = null;
    target.divide = null;
    target.v_load = null;
    target.tvRight = null;
  }
}
