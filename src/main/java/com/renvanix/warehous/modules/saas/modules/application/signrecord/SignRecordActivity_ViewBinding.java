/*
 * ButterKnife binding for the sign record screen: the constructor finds the search bar, filter
 * bar, list, bottom table and refresh layout by id under the source view, casting each to its
 * field type, and loads timeList from a string array resource. unbind clears the view fields and
 * then runs the base unbinding, and may only run once.
 */
package com.renvanix.warehous.modules.saas.modules.application.signrecord;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;
import com.renvanix.warehous.widget.BottomTable;
import com.renvanix.warehous.widget.FilterSelect;
import com.renvanix.warehous.widget.SearchBar;

public class SignRecordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SignRecordActivity target;

  public SignRecordActivity_ViewBinding(SignRecordActivity target) {
    // With no source given, the window's decor view is the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public SignRecordActivity_ViewBinding(SignRecordActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails at bind time when the id is missing or the view has a different
    // type.
    target.vSearch = Utils.findRequiredViewAsType(source, R.id.v_search, "field 'vSearch'", SearchBar.class);
    target.vFilter = Utils.findRequiredViewAsType(source, R.id.v_filter, "field 'vFilter'", FilterSelect.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.vBottom = Utils.findRequiredViewAsType(source, R.id.v_bottom, "field 'vBottom'", BottomTable.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);

    Context context = source.getContext();
    // setUpView copies this array into timeData, so the binding has to run before it.
    target.timeList = context.getResources().getStringArray(R.array.bill_filter_time);
  }

  @Override
  public void unbind() {
    SignRecordActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vSearch = null;
    target.vFilter = null;
    target.rvList = null;
    target.vBottom = null;
    // timeList, a resource array, is left on the activity; only the view fields are cleared.
    target.smartRefresh = null;

    super.unbind();
  }
}
