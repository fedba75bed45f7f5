/*
 * Butter Knife binding for BillTableEditActivity. The constructor finds ll_parent and v_bill in
 * the given view tree and wires the save and print buttons to save() and savePrinter() through
 * debouncing click listeners, and unbind undoes each of these steps.
 */
package com.renvanix.warehous.modules.program.modules.application.bill.table.edit;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;
import com.renvanix.warehous.modules.program.widget.BillTableChange;

public class BillTableEditActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BillTableEditActivity target;

  private View view2131296423;

  private View view2131296424;

  public BillTableEditActivity_ViewBinding(BillTableEditActivity target) {
    // With only the activity given, the window's decor view is used as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public BillTableEditActivity_ViewBinding(final BillTableEditActivity target, View source) {
    super(target, source);

    this.target = target;

    // Required lookups fail with a message naming the field or method if the id is missing from
    // the layout.
    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
    target.v_bill = Utils.findRequiredViewAsType(source, R.id.v_bill, "field 'v_bill'", BillTableChange.class);
    view2131296423 = Utils.findRequiredView(source, R.id.bt_save, "method 'save'");
    view2131296423.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
    view2131296424 = Utils.findRequiredView(source, R.id.bt_save_printer, "method 'savePrinter'");
    view2131296424.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.savePrinter();
      }
    });
  }

  @Override
  public void unbind() {
    BillTableEditActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_parent = null;
    target.v_bill = null;

    // Listeners are removed before the fields are nulled, so the buttons no longer reference the
    // activity through the anonymous listeners.
    view2131296423.setOnClickListener(null);
    view2131296423 = null;
    view2131296424.setOnClickListener(null);
    view2131296424 = null;

    super.unbind();
  }
}
