/*
 * Sets the view fields of BaseArrivateFragment from its view tree. The constructor runs the base
 * binding first and then looks up each required view by id with a type check. No listeners are
 * attached here, because initView wires the refresh and tab handlers. unbind nulls every field and
 * then clears the base bindings, and a second unbind throws.
 */
package com.renvanix.warehous.modules.saas.modules.application.dispatch.arrivate.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment_ViewBinding;
import com.renvanix.warehous.widget.BottomTable;
import com.renvanix.warehous.widget.RadioDateHorizontal;
import com.renvanix.warehous.widget.SearchBar;

public class BaseArrivateFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set to null by unbind, which lets a repeated unbind be detected.
   */
  private BaseArrivateFragment target;

  public BaseArrivateFragment_ViewBinding(BaseArrivateFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, naming the field in
    // the message.
    target.vSearch = Utils.findRequiredViewAsType(source, R.id.v_search, "field 'vSearch'", SearchBar.class);
    target.vRadioDateHorizontal = Utils.findRequiredViewAsType(source, R.id.v_radiohorizontal, "field 'vRadioDateHorizontal'", RadioDateHorizontal.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_onorder_list, "field 'rvList'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.llFooterTab = Utils.findRequiredViewAsType(source, R.id.ll_table_parent, "field 'llFooterTab'", LinearLayout.class);
    target.vTab2 = Utils.findRequiredViewAsType(source, R.id.v_tab2, "field 'vTab2'", BottomTable.class);
    target.llFooterTab1 = Utils.findRequiredViewAsType(source, R.id.ll_footer_tab1, "field 'llFooterTab1'", LinearLayout.class);
    target.tvNetwork = Utils.findRequiredViewAsType(source, R.id.tv_network, "field 'tvNetwork'", TextView.class);
    target.rlFilter = Utils.findRequiredViewAsType(source, R.id.rl_filter, "field 'rlFilter'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BaseArrivateFragment target = this.target;
    // A second unbind fails here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vSearch = null;
    target.vRadioDateHorizontal = null;
    target.rvList = null;
    target.smartRefresh = null;
    target.tvSize = null;
    target.tvTotal = null;
    target.llFooterTab = null;
    target.vTab2 = null;
    target.llFooterTab1 = null;
    target.tvNetwork = null;
    target.rlFilter = null;

    // The base class fields are cleared after this class's own fields.
    super.unbind();
  }
}
