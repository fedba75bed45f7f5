/*
 * Connects a BillActivity to its layout. The constructor looks up six required views and stores
 * them in the activity's fields. It then attaches debounced click listeners to the save,
 * save-and-print and right-title views, which call clickSave, clickAndPrinter and intoOrder. The
 * three clickable views are kept in fields so that unbind can detach their listeners. Unbind
 * clears the activity's fields and listeners before running the base class's unbind, and it works
 * only once per binding.
 */
package com.renvanix.warehous.modules.program.modules.application.bill;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;
import com.renvanix.warehous.widget.BillPrinterPageEdit;
import com.renvanix.warehous.widget.PaySelector;
import com.renvanix.warehous.widget.PictureUploadView;

public class BillActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BillActivity target;

  private View view2131296423;

  private View view2131296424;

  private View view2131297813;

  public BillActivity_ViewBinding(BillActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public BillActivity_ViewBinding(final BillActivity target, View source) {
    // The base class binds first, and this class's lookups follow on the same source view.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // text names the field in that error.
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.v_printer_edit = Utils.findRequiredViewAsType(source, R.id.v_printer_edit, "field 'v_printer_edit'", BillPrinterPageEdit.class);
    target.v_pay_selector = Utils.findRequiredViewAsType(source, R.id.v_pay_selector, "field 'v_pay_selector'", PaySelector.class);
    target.v_picture_upload = Utils.findRequiredViewAsType(source, R.id.v_picture_upload, "field 'v_picture_upload'", PictureUploadView.class);
    target.ll_picture_upload = Utils.findRequiredViewAsType(source, R.id.ll_picture_upload, "field 'll_picture_upload'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_save, "method 'clickSave'");
    view2131296423 = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap reaches clickSave
    // once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickSave();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_save_printer, "method 'clickAndPrinter'");
    view2131296424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickAndPrinter();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'intoOrder'");
    view2131297813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.intoOrder();
      }
    });
  }

  @Override
  public void unbind() {
    BillActivity target = this.target;
    // target is nulled below, so a second unbind on the same binding fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_right = null;
    target.ll_content = null;
    target.v_printer_edit = null;
    target.v_pay_selector = null;
    target.v_picture_upload = null;
    target.ll_picture_upload = null;

    // Clearing the listeners removes the anonymous classes that hold the activity from the views.
    view2131296423.setOnClickListener(null);
    view2131296423 = null;
    view2131296424.setOnClickListener(null);
    view2131296424 = null;
    view2131297813.setOnClickListener(null);
    view2131297813 = null;

    // The base unbind runs last, after this class has cleared its own fields.
    super.unbind();
  }
}
