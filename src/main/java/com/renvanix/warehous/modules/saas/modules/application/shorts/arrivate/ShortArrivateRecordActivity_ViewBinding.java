/*
 * Binds the activity's five view fields to their layout ids and clears them again on unbind.
 * Construction looks each view up under the given root and assigns it; unbind nulls the fields and
 * then lets the base binding clear its own.
 */
package com.renvanix.warehous.modules.saas.modules.application.shorts.arrivate;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;
import com.renvanix.warehous.widget.RadioDateHorizontal;
import com.renvanix.warehous.widget.SearchBar;

public class ShortArrivateRecordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ShortArrivateRecordActivity target;

  @UiThread
  public ShortArrivateRecordActivity_ViewBinding(ShortArrivateRecordActivity target) {
    // Without an explicit root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShortArrivateRecordActivity_ViewBinding(ShortArrivateRecordActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup is required: a missing id or wrong view type throws instead of leaving a null
    // field.
    target.vSearch = Utils.findRequiredViewAsType(source, R.id.v_search, "field 'vSearch'", SearchBar.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", RadioDateHorizontal.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
  }

  @Override
  public void unbind() {
    ShortArrivateRecordActivity target = this.target;
    // A second unbind throws because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vSearch = null;
    target.tvDate = null;
    target.rvList = null;
    target.smartRefresh = null;
    target.tvSize = null;

    super.unbind();
  }
}
