/*
 * Connects DispatchActivity to its layout. It finds the pager and the three radio buttons by id,
 * stores them in the activity's fields, routes each button's checked changes to tabSelect, and
 * loads the three tab titles from string resources. unbind reverses this by clearing the fields
 * and listeners, and it may run only once.
 */
package com.renvanix.warehous.modules.saas.modules.application.dispatch;

import android.content.res.Resources;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;
import com.renvanix.warehous.widget.ViewPagerCompat;

public class DispatchActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DispatchActivity target;

  private View rbStockView;
  private View rbInfoView;
  private View rbRecordView;

  public DispatchActivity_ViewBinding(DispatchActivity target) {
    // With only an activity given, the window's decor view is the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public DispatchActivity_ViewBinding(final DispatchActivity target, View source) {
    super(target, source);

    this.target = target;

    // The required lookups throw an exception naming the field if the id is missing from the
    // layout.
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPagerCompat.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rb_stock, "field 'rbStock' and method 'tabSelect'");
    target.rbStock = Utils.castView(view, R.id.rb_stock, "field 'rbStock'", RadioButton.class);
    // The view is kept so unbind can remove the listener after the activity's field has been
    // cleared.
    rbStockView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        // Fires for both checking and unchecking; tabSelect decides which to act on.
        target.tabSelect(button, checked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_info, "field 'rbInfo' and method 'tabSelect'");
    target.rbInfo = Utils.castView(view, R.id.rb_info, "field 'rbInfo'", RadioButton.class);
    rbInfoView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.tabSelect(button, checked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_record, "field 'rbRecord' and method 'tabSelect'");
    target.rbRecord = Utils.castView(view, R.id.rb_record, "field 'rbRecord'", RadioButton.class);
    rbRecordView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.tabSelect(button, checked);
      }
    });

    // Resources come from the source view's context; these strings become the pager titles in
    // setUpData.
    Resources res = source.getContext().getResources();
    target.dispatchStock = res.getString(R.string.dispatch_stock);
    target.dispatchInfo = res.getString(R.string.dispatch_info);
    target.dispatchRecord = res.getString(R.string.dispatch_record);
  }

  @Override
  public void unbind() {
    DispatchActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpage = null;
    target.rbStock = null;
    target.rbInfo = null;
    target.rbRecord = null;

    ((CompoundButton) rbStockView).setOnCheckedChangeListener(null);
    rbStockView = null;
    ((CompoundButton) rbInfoView).setOnCheckedChangeListener(null);
    rbInfoView = null;
    ((CompoundButton) rbRecordView).setOnCheckedChangeListener(null);
    rbRecordView = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}
