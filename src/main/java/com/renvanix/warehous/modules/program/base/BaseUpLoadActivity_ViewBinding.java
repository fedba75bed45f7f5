/*
 * ButterKnife binding that finds the upload screen's toolbar, back and right-side controls,
 * titles, divider, image views, loading widget and photo list in a view tree, and stores them in
 * the activity's fields. The constructor does every lookup at once. unbind later clears the same
 * fields and marks the binding as spent, so an instance binds and unbinds only once.
 */
package com.renvanix.warehous.modules.program.base;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.widget.Loading;

public class BaseUpLoadActivity_ViewBinding implements Unbinder {
  private BaseUpLoadActivity target;

  public BaseUpLoadActivity_ViewBinding(BaseUpLoadActivity target) {
    // The search root is the window's decor view, so views are found only if the activity's
    // content is already in its window.
    this(target, target.getWindow().getDecorView());
  }

  public BaseUpLoadActivity_ViewBinding(BaseUpLoadActivity target, View source) {
    this.target = target;

    // An optional lookup leaves the field null when the layout has no view with that id, instead
    // of throwing. A view that has the id but another type still fails the type check.
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ll_back = Utils.findOptionalViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.iv_back = Utils.findOptionalViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_back = Utils.findOptionalViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.tv_right = Utils.findOptionalViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.iv_right = Utils.findOptionalViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    target.tv_title = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_title_sub = Utils.findOptionalViewAsType(source, R.id.tv_title_sub, "field 'tv_title_sub'", TextView.class);
    // divide is read as a plain View with no type check, and it is null when absent.
    target.divide = source.findViewById(R.id.divide);
    target.ivAddImg = Utils.findOptionalViewAsType(source, R.id.iv_add, "field 'ivAddImg'", ImageView.class);
    target.llScrollImages = Utils.findOptionalViewAsType(source, R.id.ll_scroll_images, "field 'llScrollImages'", LinearLayout.class);
    target.v_load = Utils.findOptionalViewAsType(source, R.id.v_load, "field 'v_load'", Loading.class);
    target.ll_photo_list = Utils.findOptionalViewAsType(source, R.id.ll_photo_list, "field 'll_photo_list'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BaseUpLoadActivity target = this.target;
    // target is cleared before the fields, so any later unbind call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views it no longer shows.
    target.toolbar = null;
    target.ll_back = null;
    target.iv_back = null;
    target.tv_back = null;
    target.tv_right = null;
    target.iv_right = null;
    target.tv_title = null;
    target.tv_title_sub = null;
    target.divide = null;
    target.ivAddImg = null;
    target.llScrollImages = null;
    target.v_load = null;
    target.ll_photo_list = null;
  }
}
