/*
 * Uses ButterKnife to bind BillTableActivity's layout. The constructor stores required views in
 * the activity's fields and wires tv_right, bt_save and bt_save_printer to clickRight, save and
 * savePrinter. unbind undoes all of this, and the three clicked views are kept in fields so that
 * their listeners can be removed.
 */
package com.renvanix.warehous.modules.program.modules.application.bill.table;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;
import com.renvanix.warehous.modules.program.widget.BillTable;

public class BillTableActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BillTableActivity target;

  private View view2131297813;

  private View view2131296423;

  private View view2131296424;

  public BillTableActivity_ViewBinding(BillTableActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public BillTableActivity_ViewBinding(final BillTableActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field when the id is missing or
    // the view has another type.
    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
    target.s_content = Utils.findRequiredViewAsType(source, R.id.s_content, "field 's_content'", ScrollView.class);
    target.v_bill = Utils.findRequiredViewAsType(source, R.id.v_bill, "field 'v_bill'", BillTable.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    // tv_right and bt_save_printer both lead to the print path, and only bt_save leads to save.
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'clickRight'");
    view2131297813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRight();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_save, "method 'save'");
    view2131296423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_save_printer, "method 'savePrinter'");
    view2131296424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.savePrinter();
      }
    });
  }

  @Override
  public void unbind() {
    BillTableActivity target = this.target;
    // Calling unbind a second time throws. The target is cleared first and then its view fields
    // are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_parent = null;
    target.s_content = null;
    target.v_bill = null;
    target.ll_bottom = null;

    // Removing the listeners drops the click targets' references back to the activity.
    view2131297813.setOnClickListener(null);
    view2131297813 = null;
    view2131296423.setOnClickListener(null);
    view2131296423 = null;
    view2131296424.setOnClickListener(null);
    view2131296424 = null;

    super.unbind();
  }
}
