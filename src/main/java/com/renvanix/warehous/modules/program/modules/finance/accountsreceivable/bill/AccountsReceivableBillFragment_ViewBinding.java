/*
 * Connects AccountsReceivableBillFragment to its inflated layout using ButterKnife. The
 * constructor looks up search_bar and esp_panel in the source view and assigns them to the
 * fragment, throwing an exception that names the field if a view is missing or has the wrong type.
 * It also routes cl_filter_button clicks through a debouncing listener to filterParameter. unbind
 * clears the fields and the click listener, then lets the base binding clear its own state; a
 * second call throws IllegalStateException.
 */
package com.renvanix.warehous.modules.program.modules.finance.accountsreceivable.bill;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnorel.smart.excel.widget.ExcelSmarkPanel;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment_ViewBinding;
import com.renvanix.warehous.widget.SearchBar;

public class AccountsReceivableBillFragment_ViewBinding extends BaseFragment_ViewBinding {
  private AccountsReceivableBillFragment target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View clFilterButton;

  public AccountsReceivableBillFragment_ViewBinding(
      AccountsReceivableBillFragment target, View source) {
    super(target, source);

    this.target = target;

    target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", SearchBar.class);
    target.espPanel = Utils.findRequiredViewAsType(source, R.id.esp_panel, "field 'espPanel'", ExcelSmarkPanel.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cl_filter_button, "method 'filterParameter'");
    clFilterButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterParameter(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountsReceivableBillFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchBar = null;
    target.espPanel = null;

    clFilterButton.setOnClickListener(null);
    clFilterButton = null;

    // The base binding is cleared last, after this class's fields.
    super.unbind();
  }
}
