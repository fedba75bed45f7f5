/*
 * Connects BaseUpLoadActivity's header, loading and photo-strip fields to views looked up by
 * resource id, and clears them again on unbind. Every lookup is optional, so an id missing from
 * the layout leaves its field null instead of throwing, which lets one base class serve layouts
 * with or without a toolbar or photo strip.
 */
package com.renvanix.warehous.modules.saas.base;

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
    // The window's decor view is used as the root, so the whole inflated content layout is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  public BaseUpLoadActivity_ViewBinding(BaseUpLoadActivity target, View source) {
    this.target = target;

    // Returns null when the id is absent; the description string names the field in the error
    // raised if the view has the wrong type.
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ll_back = Utils.findOptionalViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.iv_back = Utils.findOptionalViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_back = Utils.findOptionalViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.tv_right = Utils.findOptionalViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.iv_right = Utils.findOptionalViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    target.tv_title = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_title_sub = Utils.findOptionalViewAsType(source, R.id.tv_title_sub, "field 'tv_title_sub'", TextView.class);
    // A plain lookup with no type check, since the field is declared as View.
    target.divide = source.findViewById(R.id.divide);
    // Bound from the id iv_add, whose name differs from the field's.
    target.ivAddImg = Utils.findOptionalViewAsType(source, R.id.iv_add, "field 'ivAddImg'", ImageView.class);
    target.llScrollImages = Utils.findOptionalViewAsType(source, R.id.ll_scroll_images, "field 'llScrollImages'", LinearLayout.class);
    target.v_load = Utils.findOptionalViewAsType(source, R.id.v_load, "field 'v_load'", Loading.class);
    target.ll_photo_list = Utils.findOptionalViewAsType(source, R.id.ll_photo_list, "field 'll_photo_list'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BaseUpLoadActivity target = this.target;
    // unbind works once; a second call throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are nulled, so a failure while clearing
    // still marks the bindings as released.
    this.target = null;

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
