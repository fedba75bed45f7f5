/*
 * Wires DriverOrderAddActivity to its layout. The constructor looks up each required view by id
 * and fails if one is missing. It attaches checked listeners on both radio buttons that call
 * tabSelect and a click listener on tv_right that calls onScan, and fills the two string fields
 * from resources. unbind then reverses all of this, and calling it a second time throws.
 */
package com.renvanix.warehous.modules.program.modules.application.orderdriver.add;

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

public class DriverOrderAddActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the activity until unbind; null means the bindings are already cleared.
   */
  private DriverOrderAddActivity target;

  /**
   * The bound views are kept so unbind can detach their listeners.
   */
  private View view2131297146;

  private View view2131297135;

  private View view2131297813;

  @UiThread
  public DriverOrderAddActivity_ViewBinding(DriverOrderAddActivity target) {
    // Uses the window's decor view as the root to search for views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriverOrderAddActivity_ViewBinding(final DriverOrderAddActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if the view is absent or of the wrong type, with a message naming the field.
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPagerCompat.class);
    view = Utils.findRequiredView(source, R.id.rb_stock, "field 'rbStock' and method 'tabSelect'");
    target.rbStock = Utils.castView(view, R.id.rb_stock, "field 'rbStock'", RadioButton.class);
    view2131297146 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.tabSelect(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_info, "field 'rbInfo' and method 'tabSelect'");
    target.rbInfo = Utils.castView(view, R.id.rb_info, "field 'rbInfo'", RadioButton.class);
    view2131297135 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.tabSelect(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onScan'");
    view2131297813 = view;
    // A debouncing listener ignores rapid repeat taps, so a double tap does not start two scans.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScan();
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    target.dispatchStock = res.getString(R.string.dispatch_stock);
    target.dispatchInfo = res.getString(R.string.dispatch_info);
  }

  @Override
  public void unbind() {
    DriverOrderAddActivity target = this.target;
    // Clearing target marks the binding as spent, which is why a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpage = null;
    target.rbStock = null;
    target.rbInfo = null;

    ((CompoundButton) view2131297146).setOnCheckedChangeListener(null);
    view2131297146 = null;
    ((CompoundButton) view2131297135).setOnCheckedChangeListener(null);
    view2131297135 = null;
    view2131297813.setOnClickListener(null);
    view2131297813 = null;

    // The base class clears its own bindings after this class.
    super.unbind();
  }
}
