/*
 * Binds BillChangeActivity's views. The constructor finds ll_content and wires bt_save to save and
 * bt_save_printer to saveAndPrinter through debouncing listeners. It keeps both button views so
 * unbind can detach their listeners.
 */
package com.renvanix.warehous.modules.program.modules.application.bill.edit;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;

public class BillChangeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BillChangeActivity target;

  private View view7f0901a7;

  private View view7f0901a8;

  public BillChangeActivity_ViewBinding(BillChangeActivity target) {
    // With no root given, the search runs from the window's decor view, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public BillChangeActivity_ViewBinding(final BillChangeActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredView throws if the id is absent from the layout; the quoted text names the field
    // or method in the error message.
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_save, "method 'save'");
    view7f0901a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_save_printer, "method 'saveAndPrinter'");
    view7f0901a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveAndPrinter();
      }
    });
  }

  @Override
  public void unbind() {
    BillChangeActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_content = null;

    view7f0901a7.setOnClickListener(null);
    view7f0901a7 = null;
    view7f0901a8.setOnClickListener(null);
    view7f0901a8 = null;

    super.unbind();
  }
}
