/*
 * Connects ArrangeDeliveryActivity to its layout. It finds the three radio buttons and the pager
 * in the source view, writes them into the activity's fields, sends every button's checked-change
 * events to tabSelect, and copies three string resources into Stock, Info and Record. unbind
 * undoes this, clearing the fields and detaching the listeners, and may run only once per binding.
 */
package com.renvanix.warehous.modules.saas.modules.application.delivery;

import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;
import com.renvanix.warehous.widget.ViewPagerCompat;

public class ArrangeDeliveryActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ArrangeDeliveryActivity target;

  /**
   * Held so that unbind can still detach the listeners after the activity's own fields are nulled.
   */
  private View rbInfoView;
  private View rbStockView;
  private View rbRecordView;

  @UiThread
  public ArrangeDeliveryActivity_ViewBinding(ArrangeDeliveryActivity target) {
    // Binds against the window's decor view, so the whole layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArrangeDeliveryActivity_ViewBinding(final ArrangeDeliveryActivity target, View source) {
    // The base class binds its views before this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails if no view with this id exists in source; the text names the field
    // and method that needed it.
    view = Utils.findRequiredView(source, R.id.rb_info, "field 'rbInfo' and method 'tabSelect'");
    target.rbInfo = Utils.castView(view, R.id.rb_info, "field 'rbInfo'", RadioButton.class);
    rbInfoView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.tabSelect(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_stock, "field 'rbStock' and method 'tabSelect'");
    target.rbStock = Utils.castView(view, R.id.rb_stock, "field 'rbStock'", RadioButton.class);
    rbStockView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.tabSelect(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_record, "field 'rbRecord' and method 'tabSelect'");
    target.rbRecord = Utils.castView(view, R.id.rb_record, "field 'rbRecord'", RadioButton.class);
    rbRecordView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.tabSelect(button, isChecked);
      }
    });
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPagerCompat.class);

    // Strings come from the source view's context; the activity uses them as page titles.
    Resources res = source.getContext().getResources();
    target.Stock = res.getString(R.string.dispatch_stock);
    target.Info = res.getString(R.string.dispatch_info);
    target.Record = res.getString(R.string.dispatch_record);
  }

  @Override
  public void unbind() {
    // A local copy lets this.target be cleared at once, so a second call finds null and throws.
    ArrangeDeliveryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbInfo = null;
    target.rbStock = null;
    target.rbRecord = null;
    target.viewpage = null;

    ((CompoundButton) rbInfoView).setOnCheckedChangeListener(null);
    rbInfoView = null;
    ((CompoundButton) rbStockView).setOnCheckedChangeListener(null);
    rbStockView = null;
    ((CompoundButton) rbRecordView).setOnCheckedChangeListener(null);
    rbRecordView = null;

    // The base class unbinds last.
    super.unbind();
  }
}
