/*
 * Connects the fragment's four widget fields to views in the inflated layout and resolves its
 * refresh color from R.color.orange_dark. The constructor fills these fields, and unbind clears
 * them so the fragment stops holding its views.
 */
package com.renvanix.warehous.modules.program.modules.application.dispatch.manage.fragment.record;

import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment_ViewBinding;
import com.renvanix.warehous.widget.RadioDateHorizontal;

public class DispatchRecordMFragment_ViewBinding extends BaseFragment_ViewBinding {
  private DispatchRecordMFragment target;

  public DispatchRecordMFragment_ViewBinding(DispatchRecordMFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup is required: a missing id or a view of another type throws, naming the field in
    // the message.
    target.rvRecordList = Utils.findRequiredViewAsType(source, R.id.rv_record_list, "field 'rvRecordList'", RecyclerView.class);
    target.slRefresh = Utils.findRequiredViewAsType(source, R.id.sl_refresh, "field 'slRefresh'", SwipeRefreshLayout.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.rhDate = Utils.findRequiredViewAsType(source, R.id.rh_date, "field 'rhDate'", RadioDateHorizontal.class);
    // The color is resolved from the source view's context, so the fragment can use refreshColor
    // when it sets up the list.
    target.refreshColor = ContextCompat.getColor(source.getContext(), R.color.orange_dark);
  }

  @Override
  public void unbind() {
    DispatchRecordMFragment target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecordList = null;
    target.slRefresh = null;
    target.tvSize = null;
    target.rhDate = null;

    // The base class clears its own bindings last, after this class has cleared the fragment's
    // fields.
    super.unbind();
  }
}
