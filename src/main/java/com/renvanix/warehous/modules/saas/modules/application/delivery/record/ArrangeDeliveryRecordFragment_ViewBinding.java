/*
 * Connects the fragment to its inflated layout. The constructor looks up five views by id in
 * source and assigns them to the fragment's fields, then loads three string arrays from resources
 * into the array fields. unbind clears the view fields and then lets the base binding finish.
 */
package com.renvanix.warehous.modules.saas.modules.application.delivery.record;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment_ViewBinding;
import com.renvanix.warehous.widget.FilterSelect;

public class ArrangeDeliveryRecordFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ArrangeDeliveryRecordFragment target;

  @UiThread
  public ArrangeDeliveryRecordFragment_ViewBinding(ArrangeDeliveryRecordFragment target,
      View source) {
    super(target, source);
    this.target = target;

    // A required lookup throws if the id is missing or the view has a different type, and the
    // error message names the quoted field.
    target.vFilter = Utils.findRequiredViewAsType(source, R.id.v_filter, "field 'vFilter'", FilterSelect.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.llFooterTab1 = Utils.findRequiredViewAsType(source, R.id.ll_footer_tab1, "field 'llFooterTab1'", LinearLayout.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // The arrays are read once here, and unbind leaves them in place.
    target.timeType = res.getStringArray(R.array.sass_arrange_time);
    target.timeList = res.getStringArray(R.array.bill_filter_time);
    target.stockFilter = res.getStringArray(R.array.arrange_record);
  }

  @Override
  public void unbind() {
    ArrangeDeliveryRecordFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vFilter = null;
    target.rvList = null;
    target.smartRefresh = null;
    target.tvSize = null;
    target.llFooterTab1 = null;

    super.unbind();
  }
}
