/*
 * Fills tv_title and gv_grid on a WarehousePopWindow from the source view and routes tv_cancle
 * clicks to onCancle through a debouncing listener. unbind clears both fields and the listener. It
 * may run only once; a second call throws IllegalStateException.
 */
package com.renvanix.warehous.modules.program.widget;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;

public class WarehousePopWindow_ViewBinding implements Unbinder {
  private WarehousePopWindow target;

  private View view2131296777;

  public WarehousePopWindow_ViewBinding(WarehousePopWindow target, View source) {
    this.target = target;

    View view;
    // Both views are required, and the popup's init uses them right after the binding.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.gv_grid = Utils.findRequiredViewAsType(source, R.id.gv_grid, "field 'gv_grid'", GridView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'onCancle'");
    view2131296777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancle();
      }
    });
  }

  @Override
  public void unbind() {
    WarehousePopWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.gv_grid = null;

    // The listener is cleared so the cancel view no longer refers to the popup.
    view2131296777.setOnClickListener(null);
    view2131296777 = null;
  }
}
