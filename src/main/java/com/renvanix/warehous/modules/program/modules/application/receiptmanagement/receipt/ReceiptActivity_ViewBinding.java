/*
 * Connects ReceiptActivity's views and strings to its fields. Each of the three radio buttons is
 * looked up by id, stored in its field and given a checked-change listener that forwards to
 * tabSelect. The pager and three title strings are filled in afterwards. The views that received
 * listeners are kept, so unbind can detach them, null the activity's fields, and refuse a second
 * call.
 */
package com.renvanix.warehous.modules.program.modules.application.receiptmanagement.receipt;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;
import com.renvanix.warehous.widget.ViewPagerCompat;

public class ReceiptActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ReceiptActivity target;

  private View rbAddView;

  private View rbDetailsView;

  private View rbRecordView;

  @UiThread
  public ReceiptActivity_ViewBinding(ReceiptActivity target) {
    // Uses the window's decor view, so every id must exist somewhere in the activity's full view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiptActivity_ViewBinding(final ReceiptActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if rb_add is not in source. The message names the field and method that need the
    // view.
    view = Utils.findRequiredView(source, R.id.rb_add, "field 'rbAdd' and method 'tabSelect'");
    // castView throws if the view found is not a RadioButton.
    target.rbAdd = Utils.castView(view, R.id.rb_add, "field 'rbAdd'", RadioButton.class);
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

    Context context = source.getContext();
    Resources res = context.getResources();
    // The activity's initView reads these strings as pager titles, so they must be set before it
    // runs.
    target.retrunAdd = res.getString(R.string.retrun_receipt_add);
    target.retrunDetails = res.getString(R.string.retrun_receipt_details);
    target.retrunRecord = res.getString(R.string.retrun_receipt_record);
  }

  @Override
  public void unbind() {
    ReceiptActivity target = this.target;
    // A second unbind fails fast instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbAdd = null;
    target.rbDetails = null;
    target.rbRecord = null;
    target.viewpage = null;

    ((CompoundButton) rbAddView).setOnCheckedChangeListener(null);
    rbAddView = null;
    ((CompoundButton) rbDetailsView).setOnCheckedChangeListener(null);
    rbDetailsView = null;
    ((CompoundButton) rbRecordView).setOnCheckedChangeListener(null);
    rbRecordView = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}
