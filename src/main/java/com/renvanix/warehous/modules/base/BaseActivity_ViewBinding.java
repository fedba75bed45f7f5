/*
 * ButterKnife binding that finds BaseActivity's toolbar and header widgets under a root view and
 * assigns them to the activity's fields; unbind clears them. The lookups are optional, so a
 * missing id leaves its field null instead of throwing.
 */
package com.renvanix.warehous.modules.base;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.widget.Loading;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  public BaseActivity_ViewBinding(BaseActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ll_back = Utils.findOptionalViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.iv_back = Utils.findOptionalViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_back = Utils.findOptionalViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.tv_right = Utils.findOptionalViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.iv_right = Utils.findOptionalViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    target.tv_title = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_title_sub = Utils.findOptionalViewAsType(source, R.id.tv_title_sub, "field 'tv_title_sub'", TextView.class);
    // A plain findViewById with no type check, because the field is typed as View; null if the id
    // is absent.
    target.divide = source.findViewById(R.id.divide);
    target.v_load = Utils.findOptionalViewAsType(source, R.id.v_load, "field 'v_load'", Loading.class);
  }

  @Override
  public void unbind() {
    BaseActivity target = this.target;
    // Unbinding works once; a second call throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
    target.v_load = null;
  }
}
