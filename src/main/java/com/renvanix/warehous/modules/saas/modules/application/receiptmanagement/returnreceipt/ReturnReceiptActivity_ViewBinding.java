/*
 * Binds the return-receipt activity's three radio tabs, its pager and three title strings, and
 * later releases them. The constructor finds each view by id, stores it in the activity and routes
 * every checked-state change to tabSelect. It keeps the radios in private fields so unbind can
 * detach those listeners. unbind clears the activity's fields and listeners once, then defers to
 * the base binding; a second call throws.
 */
package com.renvanix.warehous.modules.saas.modules.application.receiptmanagement.returnreceipt;

import android.content.res.Resources;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;
import com.renvanix.warehous.widget.ViewPagerCompat;

public class ReturnReceiptActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ReturnReceiptActivity target;

  private View rbAddClickView;
  private View rbDetailsClickView;
  private View rbRecordClickView;

  public ReturnReceiptActivity_ViewBinding(ReturnReceiptActivity target) {
    // Binding against the window's decor view makes the whole activity layout the search root for
    // every id.
    this(target, target.getWindow().getDecorView());
  }

  public ReturnReceiptActivity_ViewBinding(final ReturnReceiptActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rb_add, "field 'rbAdd' and method 'tabSelect'");
    target.rbAdd = Utils.castView(view, R.id.rb_add, "field 'rbAdd'", RadioButton.class);
    rbAddClickView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.tabSelect(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_details, "field 'rbDetails' and method 'tabSelect'");
    target.rbDetails = Utils.castView(view, R.id.rb_details, "field 'rbDetails'", RadioButton.class);
    rbDetailsClickView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.tabSelect(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_record, "field 'rbRecord' and method 'tabSelect'");
    target.rbRecord = Utils.castView(view, R.id.rb_record, "field 'rbRecord'", RadioButton.class);
    rbRecordClickView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.tabSelect(buttonView, isChecked);
      }
    });
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPagerCompat.class);

    // The strings are read from resources once at bind time and stored as plain fields.
    Resources res = source.getContext().getResources();
    target.retrunAdd = res.getString(R.string.retrun_receipt_add);
    target.retrunDetails = res.getString(R.string.retrun_receipt_details);
    target.retrunRecord = res.getString(R.string.retrun_receipt_record);
  }

  @Override
  public void unbind() {
    ReturnReceiptActivity target = this.target;
    // A cleared target marks a finished unbind, so a repeated call throws instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbAdd = null;
    target.rbDetails = null;
    target.rbRecord = null;
    target.viewpage = null;

    ((CompoundButton) rbAddClickView).setOnCheckedChangeListener(null);
    rbAddClickView = null;
    ((CompoundButton) rbDetailsClickView).setOnCheckedChangeListener(null);
    rbDetailsClickView = null;
    ((CompoundButton) rbRecordClickView).setOnCheckedChangeListener(null);
    rbRecordClickView = null;

    super.unbind();
  }
}
