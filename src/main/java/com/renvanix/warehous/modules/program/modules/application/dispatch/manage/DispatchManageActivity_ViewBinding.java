/*
 * Connects DispatchManageActivity's tab views and title strings to its fields. The constructor
 * finds the pager, the three tab buttons and their group, and routes every checked change of any
 * tab button to tabSelect. It also reads the three title strings. unbind clears the fields,
 * detaches the three listeners and then releases the base binding; it throws if called a second
 * time.
 */
package com.renvanix.warehous.modules.program.modules.application.dispatch.manage;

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

public class DispatchManageActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null between construction and unbind; unbind uses null to detect a repeated call.
   */
  private DispatchManageActivity target;

  /**
   * These three references exist so unbind can detach each listener from the exact view it was
   * added to.
   */
  private View rbStockCheckedView;

  private View rbInfoCheckedView;

  private View rbRecordCheckedView;

  @UiThread
  public DispatchManageActivity_ViewBinding(DispatchManageActivity target) {
    // The window's decor view is the search root, so every id must be found in the activity's own
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DispatchManageActivity_ViewBinding(final DispatchManageActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPagerCompat.class);
    view = Utils.findRequiredView(source, R.id.rb_stock, "field 'rbStock' and method 'tabSelect'");
    target.rbStock = Utils.castView(view, R.id.rb_stock, "field 'rbStock'", RadioButton.class);
    rbStockCheckedView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.tabSelect(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_info, "field 'rbInfo' and method 'tabSelect'");
    target.rbInfo = Utils.castView(view, R.id.rb_info, "field 'rbInfo'", RadioButton.class);
    rbInfoCheckedView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.tabSelect(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_record, "field 'rbRecord' and method 'tabSelect'");
    target.rbRecord = Utils.castView(view, R.id.rb_record, "field 'rbRecord'", RadioButton.class);
    rbRecordCheckedView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.tabSelect(p0, p1);
      }
    });
    // The group is bound as a field only and gets no listener, so tab changes reach the activity
    // only through the buttons.
    target.rgTabGroup = Utils.findRequiredViewAsType(source, R.id.rg_tab_group, "field 'rgTabGroup'", RadioGroup.class);

    Resources res = source.getContext().getResources();
    // The strings are read once, at bind time, into plain fields.
    target.dispatchStock = res.getString(R.string.dispatch_stock);
    target.dispatchInfo = res.getString(R.string.dispatch_info);
    target.dispatchRecord = res.getString(R.string.dispatch_record);
  }

  @Override
  public void unbind() {
    DispatchManageActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.viewpage = null;
    target.rbStock = null;
    target.rbInfo = null;
    target.rbRecord = null;
    target.rgTabGroup = null;

    ((CompoundButton) rbStockCheckedView).setOnCheckedChangeListener(null);
    rbStockCheckedView = null;
    ((CompoundButton) rbInfoCheckedView).setOnCheckedChangeListener(null);
    rbInfoCheckedView = null;
    ((CompoundButton) rbRecordCheckedView).setOnCheckedChangeListener(null);
    rbRecordCheckedView = null;

    super.unbind();
  }
}
