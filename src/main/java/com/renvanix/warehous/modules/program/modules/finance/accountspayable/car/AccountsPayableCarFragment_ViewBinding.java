/*
 * A Butter Knife binding for the payable car fragment. The constructor finds the search bar and
 * panel and stores them in the fragment's fields. It also wires the filter button to
 * filterParameter. unbind undoes each step and then lets the base binding undo its own.
 */
package com.renvanix.warehous.modules.program.modules.finance.accountspayable.car;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnorel.smart.excel.widget.ExcelSmarkPanel;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment_ViewBinding;
import com.renvanix.warehous.widget.SearchBar;

public class AccountsPayableCarFragment_ViewBinding extends BaseFragment_ViewBinding {
  private AccountsPayableCarFragment target;

  private View clFilterButton;

  @UiThread
  public AccountsPayableCarFragment_ViewBinding(final AccountsPayableCarFragment target,
      View source) {
    super(target, source);

    this.target = target;

    // A required lookup throws if the id is missing from the layout or the view has a different
    // type.
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", SearchBar.class);
    target.espPanel = Utils.findRequiredViewAsType(source, R.id.esp_panel, "field 'espPanel'", ExcelSmarkPanel.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cl_filter_button, "method 'filterParameter'");
    clFilterButton = view;
    // The debouncing listener ignores a click that arrives too soon after the previous one. This
    // stops rapid taps from opening several filter popups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterParameter(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountsPayableCarFragment target = this.target;
    // A second unbind fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchBar = null;
    target.espPanel = null;

    clFilterButton.setOnClickListener(null);
    clFilterButton = null;

    super.unbind();
  }
}
