/*
 * Binds ExpensePanel's views: the constructor looks up both HorizontalScrollViews and both
 * LinearLayouts by ID into the panel's fields and routes tv_ok clicks to onOk through a debouncing
 * listener. unbind detaches the listener and clears every reference.
 */
package com.renvanix.warehous.modules.program.widget.expensepanel;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.widget.BasePopuWindow_ViewBinding;

public class ExpensePanel_ViewBinding extends BasePopuWindow_ViewBinding {
  private ExpensePanel target;

  /**
   * Keeps the tv_ok view so unbind can remove its click listener.
   */
  private View view2131297742;

  public ExpensePanel_ViewBinding(final ExpensePanel target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the ID is absent from the layout or has another type, so
    // the panel's fields are non-null once binding succeeds.
    target.hv_layout_title = Utils.findRequiredViewAsType(source, R.id.hv_layout_title, "field 'hv_layout_title'", HorizontalScrollView.class);
    target.hv_layout_content = Utils.findRequiredViewAsType(source, R.id.hv_layout_content, "field 'hv_layout_content'", HorizontalScrollView.class);
    target.ll_layout_title = Utils.findRequiredViewAsType(source, R.id.ll_layout_title, "field 'll_layout_title'", LinearLayout.class);
    target.ll_layout_content = Utils.findRequiredViewAsType(source, R.id.ll_layout_content, "field 'll_layout_content'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onOk'");
    view2131297742 = view;
    // A debouncing listener drops rapid repeat taps, so one burst of taps calls onOk once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onOk();
      }
    });
  }

  @Override
  public void unbind() {
    ExpensePanel target = this.target;
    // Unbinding is allowed once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hv_layout_title = null;
    target.hv_layout_content = null;
    target.ll_layout_title = null;
    target.ll_layout_content = null;

    view2131297742.setOnClickListener(null);
    view2131297742 = null;

    // The panel's own bindings are cleared before the base popup window's bindings.
    super.unbind();
  }
}
