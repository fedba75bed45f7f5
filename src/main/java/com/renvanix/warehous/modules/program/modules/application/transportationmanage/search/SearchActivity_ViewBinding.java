/*
 * Binds SearchActivity's list and search bar with ButterKnife and routes clicks on
 * R.id.tv_search_c to search() through a debouncing listener that drops rapid repeat clicks.
 * unbind clears the fields, detaches the click listener and then releases the base bindings.
 */
package com.renvanix.warehous.modules.program.modules.application.transportationmanage.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;
import com.renvanix.warehous.widget.SearchBar;

public class SearchActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SearchActivity target;

  private View searchView;

  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.searchbar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchbar'", SearchBar.class);
    // The view reference is kept so unbind can remove its listener.
    searchView = Utils.findRequiredView(source, R.id.tv_search_c, "method 'search'");
    searchView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.searchbar = null;

    searchView.setOnClickListener(null);
    searchView = null;

    super.unbind();
  }
}
