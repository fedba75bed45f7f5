/*
 * Looks up ShortRecordFragment's four view fields by id in its layout; each lookup fails if the
 * view is missing or of another type. unbind nulls the target reference first, so a second call
 * throws. It then nulls the four fields and lets the base binding clear its own.
 */
package com.renvanix.warehous.modules.saas.modules.application.shorts.record;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment_ViewBinding;
import com.renvanix.warehous.widget.RadioDateHorizontal;

public class ShortRecordFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ShortRecordFragment target;

  public ShortRecordFragment_ViewBinding(ShortRecordFragment target, View source) {
    super(target, source);

    this.target = target;

    // All four ids are required, so they must exist in the layout the fragment returns from
    // getLayout.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", RadioDateHorizontal.class);
    target.rvRecordList = Utils.findRequiredViewAsType(source, R.id.rv_record_list, "field 'rvRecordList'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
  }

  @Override
  public void unbind() {
    ShortRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.rvRecordList = null;
    target.smartRefresh = null;
    target.tvSize = null;

    super.unbind();
  }
}
