/*
 * ButterKnife binding for BillActivity. The constructor looks up the content container and the
 * printer page editor in the given source view, failing if either is missing, and wires the two
 * save buttons to onSave and saveAndPrinter through debouncing listeners. The one-argument
 * constructor uses the window's decor view as the source. unbind may run only once; it clears the
 * activity's fields and the button listeners, drops its own references, and then lets the base
 * binding release its part.
 */
package com.renvanix.warehous.modules.saas.modules.application.bill;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;
import com.renvanix.warehous.widget.BillPrinterPageEdit;

public class BillActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BillActivity target;

  /**
   * Button references are kept only so unbind can remove their listeners.
   */
  private View view7f0900a7;

  private View view7f0900a8;

  public BillActivity_ViewBinding(BillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BillActivity_ViewBinding(final BillActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.v_printer_edit = Utils.findRequiredViewAsType(source, R.id.v_printer_edit, "field 'v_printer_edit'", BillPrinterPageEdit.class);
    view = Utils.findRequiredView(source, R.id.bt_save, "method 'onSave'");
    view7f0900a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSave();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_save_printer, "method 'saveAndPrinter'");
    view7f0900a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveAndPrinter();
      }
    });
  }

  @Override
  public void unbind() {
    BillActivity target = this.target;
    // The first unbind clears target, so any second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_content = null;
    target.v_printer_edit = null;

    view7f0900a7.setOnClickListener(null);
    view7f0900a7 = null;
    view7f0900a8.setOnClickListener(null);
    view7f0900a8 = null;

    super.unbind();
  }
}
