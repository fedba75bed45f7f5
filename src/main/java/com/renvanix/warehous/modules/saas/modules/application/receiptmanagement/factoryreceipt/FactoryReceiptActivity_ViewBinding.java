/*
 * ButterKnife binding for FactoryReceiptActivity: it looks up the three radio buttons and the
 * pager, wires every button's checked-change listener to tabSelect, and copies the three tab-title
 * strings from resources. The button views are kept in fields so that unbind can detach those
 * listeners after clearing the activity's view fields.
 */
package com.renvanix.warehous.modules.saas.modules.application.receiptmanagement.factoryreceipt;

import android.content.res.Resources;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;
import com.renvanix.warehous.widget.ViewPagerCompat;

public class FactoryReceiptActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FactoryReceiptActivity target;

  /**
   * Held only so unbind can remove the listeners set in the constructor.
   */
  private View rbAddView;
  private View rbDetailsView;
  private View rbRecordView;

  public FactoryReceiptActivity_ViewBinding(FactoryReceiptActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners below can capture it.
   */
  public FactoryReceiptActivity_ViewBinding(final FactoryReceiptActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if the view is missing; the message names both the field and the method that need it.
    view = Utils.findRequiredView(source, R.id.rb_add, "field 'rbAdd' and method 'tabSelect'");
    // castView throws if the view found is not a RadioButton.
    target.rbAdd = Utils.castView(view, R.id.rb_add, "field 'rbAdd'", RadioButton.class);
    // Kept for unbind; the listener set next forwards the button and its new checked state
    // unchanged, so tabSelect tells the buttons apart by id.
    rbAddView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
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

    Resources res = source.getContext().getResources();
    target.retrunAdd = res.getString(R.string.retrun_receipt_add);
    target.retrunDetails = res.getString(R.string.retrun_receipt_details);
    target.retrunRecord = res.getString(R.string.retrun_receipt_record);
  }

  @Override
  public void unbind() {
    FactoryReceiptActivity target = this.target;
    // The first unbind nulls target, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbAdd = null;
    target.rbDetails = null;
    target.rbRecord = null;
    target.viewpage = null;

    ((CompoundButton) rbAddView).setOnCheckedChangeListener(null);
    // With the listener removed just before, later check changes no longer call tabSelect on an
    // activity whose view fields are already null.
    rbAddView = null;
    ((CompoundButton) rbDetailsView).setOnCheckedChangeListener(null);
    rbDetailsView = null;
    ((CompoundButton) rbRecordView).setOnCheckedChangeListener(null);
    rbRecordView = null;

    // The base unbind runs last, after this class has released its own bindings.
    super.unbind();
  }
}
