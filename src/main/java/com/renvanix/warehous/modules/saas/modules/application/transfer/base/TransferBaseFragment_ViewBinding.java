/*
 * Binds the fragment's six views, and reads the time and type string arrays and the orange colour
 * from the view's resources. These are set at bind time, so initView can copy the arrays when the
 * view is created. unbind clears only the view fields and then defers to the base binding; the
 * arrays and colour stay set.
 */
package com.renvanix.warehous.modules.saas.modules.application.transfer.base;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment_ViewBinding;
import com.renvanix.warehous.widget.FilterSelect;
import com.renvanix.warehous.widget.SearchBar;

public class TransferBaseFragment_ViewBinding extends BaseFragment_ViewBinding {
  private TransferBaseFragment target;


  @UiThread
  public TransferBaseFragment_ViewBinding(TransferBaseFragment target, View source) {
    super(target, source);

    this.target = target;

    target.vSearch = Utils.findRequiredViewAsType(source, R.id.v_search, "field 'vSearch'", SearchBar.class);
    target.vFilter = Utils.findRequiredViewAsType(source, R.id.v_filter, "field 'vFilter'", FilterSelect.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.llFooterTab1 = Utils.findRequiredViewAsType(source, R.id.ll_footer_tab1, "field 'llFooterTab1'", LinearLayout.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // These arrays fill timeData and typeData in initView; a null here would make Arrays.asList
    // fail there.
    target.timeList = res.getStringArray(R.array.bill_filter_time);
    target.filter = res.getStringArray(R.array.transfer);
    // ContextCompat resolves the colour for the view's context on every API level.
    target.defaultColor = ContextCompat.getColor(context, R.color.orange_dark);
  }

  @Override
  public void unbind() {
    TransferBaseFragment target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vSearch = null;
    target.vFilter = null;
    target.rvList = null;
    target.smartRefresh = null;
    target.tvSize = null;
    target.llFooterTab1 = null;

    super.unbind();
  }
}
