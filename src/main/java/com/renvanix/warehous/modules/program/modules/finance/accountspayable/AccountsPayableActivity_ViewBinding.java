/*
 * Connects the activity to its layout. It finds the pager and filter bar by id and stores them in
 * the activity's fields, routes clicks on the right-hand text view to onRight, and loads the two
 * string arrays that init builds its filter lists from. unbind reverses this and can run only
 * once.
 */
package com.renvanix.warehous.modules.program.modules.finance.accountspayable;

import android.content.res.Resources;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;
import com.renvanix.warehous.widget.FilterSelect;
import com.renvanix.warehous.widget.ViewPagerCompat;

public class AccountsPayableActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AccountsPayableActivity target;

  private View tvRightView;

  public AccountsPayableActivity_ViewBinding(AccountsPayableActivity target) {
    // Uses the window's decor view as the root under which the ids are searched.
    this(target, target.getWindow().getDecorView());
  }

  public AccountsPayableActivity_ViewBinding(final AccountsPayableActivity target, View source) {
    // The base binding runs first, so its inherited fields, such as tv_right, are bound before
    // this class's own.
    super(target, source);

    this.target = target;

    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPagerCompat.class);
    target.filterSelect = Utils.findRequiredViewAsType(source, R.id.filter_select, "field 'filterSelect'", FilterSelect.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onRight'");
    tvRightView = view;
    // The debouncing listener ignores a click that follows another too quickly, so a burst of taps
    // calls onRight once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRight();
      }
    });

    Resources res = source.getContext().getResources();
    target.timeList = res.getStringArray(R.array.bill_filter_time);
    target.types = res.getStringArray(R.array.arrange_record);
  }

  @Override
  public void unbind() {
    AccountsPayableActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpage = null;
    target.filterSelect = null;

    // Removing the listener drops the view's reference to this binding, and through it the
    // activity.
    tvRightView.setOnClickListener(null);
    tvRightView = null;

    super.unbind();
  }
}
