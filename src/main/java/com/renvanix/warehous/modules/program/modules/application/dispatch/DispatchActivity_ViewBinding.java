/*
 * Binds DispatchActivity to its layout with ButterKnife helpers. The constructor finds the pager,
 * three radio buttons and the radio group by id and stores them in the activity's fields. It also
 * routes each button's checked changes to tabSelect and loads three title strings from resources.
 * unbind reverses this, clearing the fields and listeners, and may be called only once.
 */
package com.renvanix.warehous.modules.program.modules.application.dispatch;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;
import com.renvanix.warehous.widget.ViewPagerCompat;

public class DispatchActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DispatchActivity target;

  /**
   * Kept so unbind can remove the listeners after the activity's fields have been cleared.
   */
  private View stockRadioView;
  private View infoRadioView;
  private View recordRadioView;

  @UiThread
  public DispatchActivity_ViewBinding(DispatchActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DispatchActivity_ViewBinding(final DispatchActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPagerCompat.class);
    // findRequiredView fails with an error naming the field and method when the id is absent, so
    // the layout must contain each of these ids.
    view = Utils.findRequiredView(source, R.id.rb_stock, "field 'rbStock' and method 'tabSelect'");
    target.rbStock = Utils.castView(view, R.id.rb_stock, "field 'rbStock'", RadioButton.class);
    stockRadioView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.tabSelect(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_info, "field 'rbInfo' and method 'tabSelect'");
    target.rbInfo = Utils.castView(view, R.id.rb_info, "field 'rbInfo'", RadioButton.class);
    infoRadioView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.tabSelect(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_record, "field 'rbRecord' and method 'tabSelect'");
    target.rbRecord = Utils.castView(view, R.id.rb_record, "field 'rbRecord'", RadioButton.class);
    recordRadioView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.tabSelect(p0, p1);
      }
    });
    target.rgTabGroup = Utils.findRequiredViewAsType(source, R.id.rg_tab_group, "field 'rgTabGroup'", RadioGroup.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // These strings become the page titles in initView, so binding must run before setUpView.
    target.dispatchStock = res.getString(R.string.dispatch_stock);
    target.dispatchInfo = res.getString(R.string.dispatch_info);
    target.dispatchRecord = res.getString(R.string.dispatch_record);
  }

  @Override
  public void unbind() {
    DispatchActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpage = null;
    target.rbStock = null;
    target.rbInfo = null;
    target.rbRecord = null;
    target.rgTabGroup = null;

    ((CompoundButton) stockRadioView).setOnCheckedChangeListener(null);
    stockRadioView = null;
    ((CompoundButton) infoRadioView).setOnCheckedChangeListener(null);
    infoRadioView = null;
    ((CompoundButton) recordRadioView).setOnCheckedChangeListener(null);
    recordRadioView = null;

    // The base class is unbound last, after this class has released its own views.
    super.unbind();
  }
}
