/*
 * Fills the activity's four view fields by id and clears them again. The one-argument constructor
 * searches the window's decor view. The two-argument one lets the base binding run first, then
 * looks up each id in source and casts it, failing with the quoted field name if a view is missing
 * or of another type. unbind undoes this, ending with the base class.
 */
package com.renvanix.warehous.modules.program.modules.warehouse.inout.warehousing.warehousingorder;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;
import com.renvanix.warehous.widget.RadioDateHorizontal;
import com.renvanix.warehous.widget.SearchBar;

public class WarehousingOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WarehousingOrderActivity target;

  @UiThread
  public WarehousingOrderActivity_ViewBinding(WarehousingOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WarehousingOrderActivity_ViewBinding(WarehousingOrderActivity target, View source) {
    super(target, source);
    this.target = target;

    target.vSearch = Utils.findRequiredViewAsType(source, R.id.v_search, "field 'vSearch'", SearchBar.class);
    target.rhDate = Utils.findRequiredViewAsType(source, R.id.rh_date, "field 'rhDate'", RadioDateHorizontal.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WarehousingOrderActivity target = this.target;
    // target is nulled at once, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vSearch = null;
    target.rhDate = null;
    target.rvList = null;
    target.smartRefreshLayout = null;

    super.unbind();
  }
}
