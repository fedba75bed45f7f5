/*
 * Links a DispatchRecordFragment to its layout. The constructor looks up each bound view by id,
 * stores it in the matching field and then loads the time filter string array. unbind clears the
 * view fields again.
 */
package com.renvanix.warehous.modules.saas.modules.application.dispatch.record;

import android.content.Context;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment_ViewBinding;
import com.renvanix.warehous.widget.RadioDateHorizontal;

public class DispatchRecordFragment_ViewBinding extends BaseFragment_ViewBinding {
  private DispatchRecordFragment target;

  @UiThread
  public DispatchRecordFragment_ViewBinding(DispatchRecordFragment target, View source) {
    // The base binding runs first, so the base fields are set before these.
    super(target, source);
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.rhDate = Utils.findRequiredViewAsType(source, R.id.rh_date, "field 'rhDate'", RadioDateHorizontal.class);
    target.rvRecordList = Utils.findRequiredViewAsType(source, R.id.rv_record_list, "field 'rvRecordList'", RecyclerView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    Context context = source.getContext();
    target.timeList = context.getResources().getStringArray(R.array.bill_filter_time);
  }

  @Override
  public void unbind() {
    DispatchRecordFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Only views are nulled; timeList is a plain array and stays.
    target.rhDate = null;
    target.rvRecordList = null;
    target.tvSize = null;
    target.smartRefresh = null;
    target.llBottom = null;

    super.unbind();
  }
}
