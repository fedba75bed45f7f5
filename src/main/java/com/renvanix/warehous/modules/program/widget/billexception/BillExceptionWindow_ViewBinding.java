/*
 * Extends the base popup binding by routing tv_ok clicks to BillExceptionWindow.onOk through a
 * debouncing listener. unbind first clears this class's target and listener, then calls the base
 * unbind. A second call throws IllegalStateException.
 */
package com.renvanix.warehous.modules.program.widget.billexception;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.widget.BasePopuWindow_ViewBinding;

public class BillExceptionWindow_ViewBinding extends BasePopuWindow_ViewBinding {
  private BillExceptionWindow target;

  private View view2131296924;

  public BillExceptionWindow_ViewBinding(BillExceptionWindow target, View source) {
    // The base binding runs first, binding the shared popup views before tv_ok is wired.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onOk'");
    view2131296924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOk();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296924.setOnClickListener(null);
    view2131296924 = null;

    // The base unbind runs last, after this class's own references are cleared.
    super.unbind();
  }
}
