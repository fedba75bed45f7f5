/*
 * Binds SearchManageActivity's tab layout, pager and search bar with ButterKnife. Through
 * debouncing listeners, clicks on R.id.iv_scan go to onScan() and clicks on R.id.tv_search_c go to
 * search(). The two click views are kept in fields so unbind can detach their listeners before it
 * clears the activity's fields and the base bindings.
 */
package com.renvanix.warehous.modules.program.modules.application.transportationmanage.search;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;
import com.renvanix.warehous.widget.SearchBar;
import com.renvanix.warehous.widget.ViewPagerCompat;

public class SearchManageActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SearchManageActivity target;

  private View scanView;

  private View searchView;

  public SearchManageActivity_ViewBinding(SearchManageActivity target) {
    // This binds against the window's decor view, so the content layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public SearchManageActivity_ViewBinding(final SearchManageActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPagerCompat.class);
    target.searchbar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchbar'", SearchBar.class);
    // findRequiredView throws if the layout has no view with this id.
    scanView = Utils.findRequiredView(source, R.id.iv_scan, "method 'onScan'");
    scanView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScan();
      }
    });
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
    SearchManageActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewpage = null;
    target.searchbar = null;

    // Removing the listeners stops clicks from reaching an activity whose fields have been
    // cleared.
    scanView.setOnClickListener(null);
    scanView = null;
    searchView.setOnClickListener(null);
    searchView = null;

    super.unbind();
  }
}
