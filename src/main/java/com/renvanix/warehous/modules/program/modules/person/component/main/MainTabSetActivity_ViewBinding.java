/*
 * Binds MainTabSetActivity's two GridViews into gv_mode and gv_default, and wires bt_save to the
 * activity's save method through a debounced click listener. The button is kept in btSaveView so
 * unbind can remove its listener. unbind clears the grids, the listener and the target before the
 * base binding, and throws IllegalStateException if called twice. The one-argument constructor
 * binds against the window's decor view.
 */
package com.renvanix.warehous.modules.program.modules.person.component.main;

import android.view.View;
import android.widget.GridView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;

public class MainTabSetActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MainTabSetActivity target;

  private View btSaveView;

  public MainTabSetActivity_ViewBinding(MainTabSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainTabSetActivity_ViewBinding(final MainTabSetActivity target, View source) {
    super(target, source);

    this.target = target;

    target.gv_mode = Utils.findRequiredViewAsType(source, R.id.gv_mode, "field 'gv_mode'", GridView.class);
    target.gv_default = Utils.findRequiredViewAsType(source, R.id.gv_default, "field 'gv_default'", GridView.class);
    View view;
    // The quoted text names the bound method in the error thrown when bt_save is missing.
    btSaveView = view = Utils.findRequiredView(source, R.id.bt_save, "method 'save'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.save();
      }
    });
  }

  @Override
  public void unbind() {
    MainTabSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gv_mode = null;
    target.gv_default = null;

    btSaveView.setOnClickListener(null);
    btSaveView = null;

    super.unbind();
  }
}
