/*
 * Connects the receipt activity to its view tree. It finds the three tab radio buttons and the
 * pager, stores them in the activity's fields, routes every checked-state change to tabSelect, and
 * loads three title strings from resources. unbind() releases all of this once, in reverse order,
 * and then lets the base class release its own bindings.
 */
package com.renvanix.warehous.modules.saas.modules.application.receiptmanagement.receivereceipt;

import android.content.res.Resources;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;
import com.renvanix.warehous.widget.ViewPagerCompat;

public class ReceiveReceiptActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ReceiveReceiptActivity target;

  private android.view.View rbAddView;
  private android.view.View rbDetailsView;
  private android.view.View rbRecordView;

  /**
   * With no root given, the window's decor view is used, so the ids are searched across the whole
   * activity window.
   */
  public ReceiveReceiptActivity_ViewBinding(ReceiveReceiptActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReceiveReceiptActivity_ViewBinding(final ReceiveReceiptActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing id makes findRequiredView throw, with this description in the message.
    view = Utils.findRequiredView(source, R.id.rb_add, "field 'rbAdd' and method 'tabSelect'");
    target.rbAdd = Utils.castView(view, R.id.rb_add, "field 'rbAdd'", RadioButton.class);
    rbAddView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Called on both checking and unchecking. The button and its new state are passed through
        // so tabSelect can filter by id and state.
        target.tabSelect(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_details, "field 'rbDetails' and method 'tabSelect'");
    target.rbDetails = Utils.castView(view, R.id.rb_details, "field 'rbDetails'", RadioButton.class);
    rbDetailsView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.tabSelect(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_record, "field 'rbRecord' and method 'tabSelect'");
    target.rbRecord = Utils.castView(view, R.id.rb_record, "field 'rbRecord'", RadioButton.class);
    rbRecordView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.tabSelect(p0, p1);
      }
    });
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPagerCompat.class);

    // The strings are read from the context's current resources each time a binding is built.
    Resources res = source.getContext().getResources();
    target.retrunAdd = res.getString(R.string.retrun_receipt_add);
    target.retrunDetails = res.getString(R.string.retrun_receipt_details);
    target.retrunRecord = res.getString(R.string.retrun_receipt_record);
  }

  @Override
  public void unbind() {
    ReceiveReceiptActivity target = this.target;
    // A second unbind throws here before anything changes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbAdd = null;
    target.rbDetails = null;
    target.rbRecord = null;
    target.viewpage = null;

    ((CompoundButton) rbAddView).setOnCheckedChangeListener(null);
    // The listeners are detached through the saved views, because the activity's matching fields
    // were nulled above.
    rbAddView = null;
    ((CompoundButton) rbDetailsView).setOnCheckedChangeListener(null);
    rbDetailsView = null;
    ((CompoundButton) rbRecordView).setOnCheckedChangeListener(null);
    rbRecordView = null;

    // The base class unbinds last.
    super.unbind();
  }
}
