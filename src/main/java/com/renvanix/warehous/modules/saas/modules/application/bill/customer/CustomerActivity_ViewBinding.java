/*
 * Finds the list, refresh layout and search bar by id under a root view and stores them in the
 * CustomerActivity fields, after the base binding has bound its own views. unbind reverses this
 * and can run only once per binding.
 */
package com.renvanix.warehous.modules.saas.modules.application.bill.customer;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;
import com.renvanix.warehous.widget.SearchBar;

public class CustomerActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CustomerActivity target;

  @UiThread
  public CustomerActivity_ViewBinding(CustomerActivity target) {
    // With no root view given, the window's decor view is searched, so all three ids must be
    // present in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerActivity_ViewBinding(CustomerActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // is of another type, so binding fails at once rather than leaving a null field.
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.rls_list = Utils.findRequiredViewAsType(source, R.id.rls_list, "field 'rls_list'", SmartRefreshLayout.class);
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", SearchBar.class);
  }

  @Override
  public void unbind() {
    CustomerActivity target = this.target;
    // target is nulled on the first unbind, so a second call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;
    target.rls_list = null;
    target.searchBar = null;

    // The subclass fields are cleared before the base binding releases its own views.
    super.unbind();
  }
}
