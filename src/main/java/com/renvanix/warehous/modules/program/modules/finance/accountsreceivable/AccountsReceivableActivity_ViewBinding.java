/*
 * A Butter Knife binding for the receivable activity. It finds the pager and the filter bar and
 * wires the right-hand title view to onRight through a debouncing listener. It also loads the
 * period and type label arrays into timeList and types, which the activity's init reads. unbind
 * clears the view fields and the listener, and then calls the base unbind.
 */
package com.renvanix.warehous.modules.program.modules.finance.accountsreceivable;

import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;
import com.renvanix.warehous.widget.FilterSelect;
import com.renvanix.warehous.widget.ViewPagerCompat;

public class AccountsReceivableActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AccountsReceivableActivity target;

  private View tvRight;

  @UiThread
  public AccountsReceivableActivity_ViewBinding(AccountsReceivableActivity target) {
    // With no root given, the window's decor view is used to look up views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountsReceivableActivity_ViewBinding(final AccountsReceivableActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPagerCompat.class);
    target.filterSelect = Utils.findRequiredViewAsType(source, R.id.filter_select, "field 'filterSelect'", FilterSelect.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onRight'");
    tvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRight();
      }
    });
    // The string arrays are read from the source view's context resources.
    Resources resources = source.getContext().getResources();
    target.timeList = resources.getStringArray(R.array.bill_filter_time);
    target.types = resources.getStringArray(R.array.arrange_record);
  }

  @Override
  public void unbind() {
    AccountsReceivableActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpage = null;
    target.filterSelect = null;

    // The listener is removed so that the click view no longer calls back into the released
    // activity.
    tvRight.setOnClickListener(null);
    tvRight = null;

    super.unbind();
  }
}
