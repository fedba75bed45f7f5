/*
 * Connects DispatchEntryActivity to its layout for ButterKnife. The constructor looks up the two
 * radio buttons, the pager and the right-hand title view, stores them in the activity's fields,
 * wires check and click listeners to tabSelect and onMore, and loads the two tab titles. The views
 * that carry listeners are kept in fields, so unbind can detach those listeners and clear every
 * reference once.
 */
package com.renvanix.warehous.modules.saas.modules.application.vehicleentry;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;
import com.renvanix.warehous.widget.ViewPagerCompat;

public class DispatchEntryActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DispatchEntryActivity target;

  private View view2131297147;

  private View view2131297144;

  private View view2131297813;

  @UiThread
  public DispatchEntryActivity_ViewBinding(DispatchEntryActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DispatchEntryActivity_ViewBinding(final DispatchEntryActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, so a layout without these views fails here
    // and not later.
    view = Utils.findRequiredView(source, R.id.rb_stock_details, "field 'rbStockDetails' and method 'tabSelect'");
    target.rbStockDetails = Utils.castView(view, R.id.rb_stock_details, "field 'rbStockDetails'", RadioButton.class);
    // Kept only so unbind can remove the listener from this exact view.
    view2131297147 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.tabSelect(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_record_details, "field 'rbRecordDetails' and method 'tabSelect'");
    target.rbRecordDetails = Utils.castView(view, R.id.rb_record_details, "field 'rbRecordDetails'", RadioButton.class);
    view2131297144 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.tabSelect(button, isChecked);
      }
    });
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPagerCompat.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onMore'");
    view2131297813 = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap does not start
    // onMore twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onMore();
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    // The titles come from the resources of the source view's context. setUpView adds them to the
    // pager in stock, then record, order.
    target.recordDetails = res.getString(R.string.dispatch_record_details);
    target.stockDetails = res.getString(R.string.dispatch_stock_details);
  }

  @Override
  public void unbind() {
    DispatchEntryActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbStockDetails = null;
    target.rbRecordDetails = null;
    target.viewpage = null;

    ((CompoundButton) view2131297147).setOnCheckedChangeListener(null);
    view2131297147 = null;
    ((CompoundButton) view2131297144).setOnCheckedChangeListener(null);
    view2131297144 = null;
    view2131297813.setOnClickListener(null);
    view2131297813 = null;

    // Parent bindings are cleared last, after this class has released its own views.
    super.unbind();
  }
}
