/*
 * Connects the bill fragment to its layout: the constructor looks up the search bar and table
 * panel, stores them in the fragment's fields, and routes clicks on the filter button to
 * filterParameter. unbind releases those references and the click listener. Each binding must be
 * unbound at most once.
 */
package com.renvanix.warehous.modules.program.modules.finance.accountspayable.bill;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnorel.smart.excel.widget.ExcelSmarkPanel;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment_ViewBinding;
import com.renvanix.warehous.widget.SearchBar;

public class AccountsPayableBillFragment_ViewBinding extends BaseFragment_ViewBinding {
  private AccountsPayableBillFragment target;

  private View clFilterButton;

  public AccountsPayableBillFragment_ViewBinding(final AccountsPayableBillFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // ButterKnife's required lookups throw if the id is missing from the layout or the view has a
    // different type, so a layout change surfaces here at bind time.
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", SearchBar.class);
    target.espPanel = Utils.findRequiredViewAsType(source, R.id.esp_panel, "field 'espPanel'", ExcelSmarkPanel.class);
    view = Utils.findRequiredView(source, R.id.cl_filter_button, "method 'filterParameter'");
    clFilterButton = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap opens only one filter dropdown.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterParameter(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountsPayableBillFragment target = this.target;
    // target is set to null below, so a second unbind fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchBar = null;
    target.espPanel = null;

    // The listener is removed before the reference is dropped so the button no longer holds the
    // fragment.
    clFilterButton.setOnClickListener(null);
    clFilterButton = null;

    super.unbind();
  }
}
