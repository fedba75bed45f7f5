/*
 * Binds MainActivity's views and resources. The constructor finds the required bottom navigation
 * bar in the given root view and loads the tab title array, and unbind clears the view reference.
 */
package com.renvanix.warehous.modules.saas.modules;

import android.content.Context;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws, naming this field, when the id is absent or the view has
    // another type.
    target.bottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_bar, "field 'bottomNavigationBar'", BottomNavigationBar.class);

    Context context = source.getContext();
    target.main_bottom_bars = context.getResources().getStringArray(R.array.main_bottom_bars);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws because target is cleared on the first one. Only the view field is
    // nulled; main_bottom_bars keeps its array.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomNavigationBar = null;

    super.unbind();
  }
}
