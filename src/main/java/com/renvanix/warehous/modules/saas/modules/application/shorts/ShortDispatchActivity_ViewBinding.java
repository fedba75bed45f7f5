/*
 * Binds the short-dispatch activity's three radio buttons, its pager and its label strings, and
 * later undoes the binding. Each button is found by id, cast, kept in a private field and given a
 * checked-change listener that forwards to the activity's tabSelect. The pager is found the same
 * way, and three strings are read from resources. unbind clears the activity's view fields,
 * detaches the three listeners through the kept views, then lets the base class unbind.
 */
package com.renvanix.warehous.modules.saas.modules.application.shorts;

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

public class ShortDispatchActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ShortDispatchActivity target;

  /**
   * These are kept so unbind can still reach the buttons to remove their listeners after the
   * activity's fields are nulled.
   */
  private View rbStockView;
  private View rbInfoView;
  private View rbRecordView;

  @UiThread
  public ShortDispatchActivity_ViewBinding(ShortDispatchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShortDispatchActivity_ViewBinding(final ShortDispatchActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The description names both the field and the method, and it appears in the thrown error if
    // the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.rb_stock, "field 'rbStock' and method 'tabSelect'");
    target.rbStock = Utils.castView(view, R.id.rb_stock, "field 'rbStock'", RadioButton.class);
    rbStockView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.tabSelect(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_info, "field 'rbInfo' and method 'tabSelect'");
    target.rbInfo = Utils.castView(view, R.id.rb_info, "field 'rbInfo'", RadioButton.class);
    rbInfoView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.tabSelect(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_record, "field 'rbRecord' and method 'tabSelect'");
    target.rbRecord = Utils.castView(view, R.id.rb_record, "field 'rbRecord'", RadioButton.class);
    rbRecordView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.tabSelect(buttonView, isChecked);
      }
    });
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPagerCompat.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // These supply the activity's stock, entry and record labels, which setUpView and the pager
    // titles use.
    target.stock = res.getString(R.string.short_stock);
    target.entry = res.getString(R.string.short_entry);
    target.record = res.getString(R.string.short_record);
  }

  @Override
  public void unbind() {
    ShortDispatchActivity target = this.target;
    // A repeated unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbStock = null;
    target.rbInfo = null;
    target.rbRecord = null;
    target.viewpage = null;

    ((CompoundButton) rbStockView).setOnCheckedChangeListener(null);
    rbStockView = null;
    ((CompoundButton) rbInfoView).setOnCheckedChangeListener(null);
    rbInfoView = null;
    ((CompoundButton) rbRecordView).setOnCheckedChangeListener(null);
    rbRecordView = null;

    super.unbind();
  }
}
