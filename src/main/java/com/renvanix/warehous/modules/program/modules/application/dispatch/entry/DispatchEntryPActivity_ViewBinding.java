/*
 * Binds DispatchEntryPActivity's views, listeners and tab-title strings, and undoes the view
 * bindings in unbind. Both radio buttons send checked changes to tabSelect, and the right-hand
 * title view sends debounced clicks to onMore. The pager and the titles are written straight into
 * the activity's fields. The bound views are kept in fields so that unbind can detach their
 * listeners, and unbind may run only once.
 */
package com.renvanix.warehous.modules.program.modules.application.dispatch.entry;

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

public class DispatchEntryPActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DispatchEntryPActivity target;

  private View view2131297147;

  private View view2131297144;

  private View view2131297813;

  @UiThread
  public DispatchEntryPActivity_ViewBinding(DispatchEntryPActivity target) {
    // Uses the window's decor view as the root for the view search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DispatchEntryPActivity_ViewBinding(final DispatchEntryPActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and the quoted field and
    // method names go into that error message.
    view = Utils.findRequiredView(source, R.id.rb_stock_details, "field 'rbStockDetails' and method 'tabSelect'");
    target.rbStockDetails = Utils.castView(view, R.id.rb_stock_details, "field 'rbStockDetails'", RadioButton.class);
    view2131297147 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.tabSelect(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_record_details, "field 'rbRecordDetails' and method 'tabSelect'");
    target.rbRecordDetails = Utils.castView(view, R.id.rb_record_details, "field 'rbRecordDetails'", RadioButton.class);
    view2131297144 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.tabSelect(buttonView, isChecked);
      }
    });
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPagerCompat.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onMore'");
    view2131297813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMore();
      }
    });
    // The title strings are set during binding, so initView can already read them when it builds
    // the tabs.
    Resources res = source.getContext().getResources();
    target.recordDetails = res.getString(R.string.dispatch_record_details);
    target.stockDetails = res.getString(R.string.dispatch_stock_details);
  }

  @Override
  public void unbind() {
    DispatchEntryPActivity target = this.target;
    // A second unbind throws instead of clearing the bindings twice.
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

    // The base class releases its own bindings last.
    super.unbind();
  }
}
