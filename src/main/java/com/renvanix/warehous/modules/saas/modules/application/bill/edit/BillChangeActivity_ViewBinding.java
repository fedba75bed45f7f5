/*
 * Binds BillChangeActivity's views. The constructor looks up the content container and both
 * buttons in the given root and fails if any is absent. Button clicks go to onSave and
 * saveAndPrinter through debouncing listeners. The one-argument constructor uses the window's
 * decor view as the root. unbind clears the field and the listeners and then the base bindings.
 */
package com.renvanix.warehous.modules.saas.modules.application.bill.edit;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;

public class BillChangeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BillChangeActivity target;

  /**
   * Kept so unbind can detach the click listener it set.
   */
  private View saveView;

  private View savePrinterView;

  public BillChangeActivity_ViewBinding(BillChangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BillChangeActivity_ViewBinding(final BillChangeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_save, "method 'onSave'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSave();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_save_printer, "method 'saveAndPrinter'");
    savePrinterView = view;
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
    // A second unbind finds the target already null and throws, so cleanup runs at most once for
    // each binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_content = null;

    // Removing the listeners stops the buttons from holding references to the activity after
    // unbind.
    saveView.setOnClickListener(null);
    saveView = null;
    savePrinterView.setOnClickListener(null);
    savePrinterView = null;

    super.unbind();
  }
}
