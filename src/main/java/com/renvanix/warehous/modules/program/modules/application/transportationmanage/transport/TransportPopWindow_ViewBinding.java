/*
 * Connects a TransportPopWindow to its layout. The constructor finds the refresh layout, date
 * tabs, list and search bar by id, checks each one's type, and assigns it to the dialog's fields.
 * It also loads the scan drawable using the root view's context. unbind may run only once: it
 * nulls those view fields, then lets the base binding release its own.
 */
package com.renvanix.warehous.modules.program.modules.application.transportationmanage.transport;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseDialogFragment_ViewBinding;
import com.renvanix.warehous.widget.RadioDateHorizontal;
import com.renvanix.warehous.widget.SearchCustomerBar;

public class TransportPopWindow_ViewBinding extends BaseDialogFragment_ViewBinding {
  private TransportPopWindow target;

  public TransportPopWindow_ViewBinding(TransportPopWindow target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type, so a layout missing
    // one of these widgets fails as soon as the dialog is bound.
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", RadioDateHorizontal.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.vSearch = Utils.findRequiredViewAsType(source, R.id.v_search, "field 'vSearch'", SearchCustomerBar.class);

    Context context = source.getContext();
    target.drawableScan = ContextCompat.getDrawable(context, R.mipmap.btn_business_scan);
  }

  @Override
  public void unbind() {
    TransportPopWindow target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefresh = null;
    target.tvDate = null;
    target.rvList = null;
    target.vSearch = null;

    super.unbind();
  }
}
