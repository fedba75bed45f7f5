/*
 * Binds BillQueryActivity's layout views to its fields, attaches debouncing click listeners on
 * four views that call its handler methods, and loads the time filter labels into timeList. The
 * one-argument constructor does its lookups under the activity window's decor view. unbind may run
 * only once: it clears the fields and listeners, then calls the base binding's unbind.
 */
package com.renvanix.warehous.modules.program.modules.application.bill.query;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;
import com.renvanix.warehous.widget.FilterSelect;
import com.renvanix.warehous.widget.SearchCustomerBar;
import com.renvanix.warehous.widget.ViewPagerCompat;

public class BillQueryActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private BillQueryActivity target;

  /**
   * Each clickable view is kept here so unbind can remove the listener attached to it.
   */
  private View view2131297498;

  private View view2131296929;

  private View view2131297001;

  private View view2131297813;

  public BillQueryActivity_ViewBinding(BillQueryActivity target) {
    // Looks up every view under the decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public BillQueryActivity_ViewBinding(final BillQueryActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_addman, "field 'tv_addman' and method 'clickOperator'");
    target.tv_addman = Utils.castView(view, R.id.tv_addman, "field 'tv_addman'", TextView.class);
    view2131297498 = view;
    // A debouncing listener, so rapid repeated taps call clickOperator once rather than several
    // times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOperator();
      }
    });
    target.searchbar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchbar'", SearchCustomerBar.class);
    target.filterSelect = Utils.findRequiredViewAsType(source, R.id.filter_select, "field 'filterSelect'", FilterSelect.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPagerCompat.class);
    target.tvModelText = Utils.findRequiredViewAsType(source, R.id.tv_model_text, "field 'tvModelText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_filter, "field 'll_filter' and method 'onFilter'");
    target.ll_filter = Utils.castView(view, R.id.ll_filter, "field 'll_filter'", LinearLayout.class);
    view2131296929 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilter(p0);
      }
    });
    // ll_switch and tv_right have handlers but no field on the activity, so only the reference
    // kept for unbind holds them.
    view = Utils.findRequiredView(source, R.id.ll_switch, "method 'onSwitchModle'");
    view2131297001 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSwitchModle();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onBill'");
    view2131297813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBill(p0);
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    // The time filter labels come from resources, read through the source view's context.
    target.timeList = res.getStringArray(R.array.bill_filter_time_new);
  }

  @Override
  public void unbind() {
    BillQueryActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_addman = null;
    target.searchbar = null;
    target.filterSelect = null;
    target.flContent = null;
    target.llHead = null;
    target.viewpage = null;
    target.tvModelText = null;
    target.ll_filter = null;

    // Listeners are removed because they capture the activity through target.
    view2131297498.setOnClickListener(null);
    view2131297498 = null;
    view2131296929.setOnClickListener(null);
    view2131296929 = null;
    view2131297001.setOnClickListener(null);
    view2131297001 = null;
    view2131297813.setOnClickListener(null);
    view2131297813 = null;

    super.unbind();
  }
}
