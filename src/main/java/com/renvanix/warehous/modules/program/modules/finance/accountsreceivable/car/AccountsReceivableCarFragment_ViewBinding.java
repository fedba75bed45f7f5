package com.renvanix.warehous.modules.program.modules.finance.accountsreceivable.car;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnorel.smart.excel.widget.ExcelSmarkPanel;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment_ViewBinding;
import com.renvanix.warehous.widget.SearchBar;

/**
 * Binds the fragment's search bar, spreadsheet panel and filter-button click, and undoes these
 * bindings.
 */
public class AccountsReceivableCarFragment_ViewBinding extends BaseFragment_ViewBinding {
    private AccountsReceivableCarFragment target;
    private View clFilterButton;

    public AccountsReceivableCarFragment_ViewBinding(final AccountsReceivableCarFragment target,
                                                        View source) {
        super(target, source);
        this.target = target;
        // Each required lookup throws if the id is missing from the inflated layout or the view
        // has a different type. Binding therefore fails early instead of leaving a null field.
        target.searchBar  = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", SearchBar.class);
        target.espPanel = Utils.findRequiredViewAsType(source, R.id.esp_panel, "field 'espPanel'", ExcelSmarkPanel.class);
        View view;
        view = Utils.findRequiredView(source, R.id.cl_filter_button, "method 'filterParameter'");
        // The button is kept so unbind can remove its listener. Clicks go through a debouncing
        // listener, so rapid repeat taps do not open several filter dropdowns.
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
        AccountsReceivableCarFragment target = this.target;
        // target is nulled first, so a second unbind throws here instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.searchBar = null;
        target.espPanel = null;
        // Removing the listener drops the button's reference to this binding and, through it, to
        // the fragment. The base bindings are released last.
        clFilterButton.setOnClickListener(null);
        clFilterButton = null;
        super.unbind();
    }
}
