/*
 * Butter Knife binding for BaseSignActivity. It first lets the base binding run, then looks up the
 * list, refresh layout, date selector, search bar, tabs, select-all text, submit button, batch
 * text and the tab and bottom bars under the given root. Each lookup is required, so a layout
 * missing any of these ids fails during construction. It then reads the filter labels, two colors,
 * the scan icon and two strings from the root's resources. unbind clears only the view fields and
 * rejects a second call.
 */
package com.renvanix.warehous.modules.saas.modules.application.sign.base;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;
import com.renvanix.warehous.widget.RadioDateHorizontal;
import com.renvanix.warehous.widget.SearchBar;

public class BaseSignActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BaseSignActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  public BaseSignActivity_ViewBinding(BaseSignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseSignActivity_ViewBinding(BaseSignActivity target, View source) {
    // The base binding runs first, so inherited fields are bound before these.
    super(target, source);
    this.target = target;

    target.rvSignList = Utils.findRequiredViewAsType(source, R.id.rv_sign_list, "field 'rvSignList'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.vDate = Utils.findRequiredViewAsType(source, R.id.v_date, "field 'vDate'", RadioDateHorizontal.class);
    target.vSearch = Utils.findRequiredViewAsType(source, R.id.v_search, "field 'vSearch'", SearchBar.class);
    target.tvTabLeft = Utils.findRequiredViewAsType(source, R.id.tv_tab_left, "field 'tvTabLeft'", TextView.class);
    target.tvTabRight = Utils.findRequiredViewAsType(source, R.id.tv_tab_right, "field 'tvTabRight'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.btSubmit = Utils.findRequiredViewAsType(source, R.id.bt_submit, "field 'btSubmit'", Button.class);
    target.tvBatch = Utils.findRequiredViewAsType(source, R.id.tv_batch, "field 'tvBatch'", TextView.class);
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);

    // Resource values are resolved through the root view's context, not the activity directly.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.timeList = res.getStringArray(R.array.bill_filter_time);
    target.baseTextColor = ContextCompat.getColor(context, R.color.black_level_three);
    target.defaultColor = ContextCompat.getColor(context, R.color.orange_dark);
    target.drawableScan = ContextCompat.getDrawable(context, R.mipmap.btn_business_scan);
    target.signBatch = res.getString(R.string.sign_batch);
    target.signSing = res.getString(R.string.sign_sing);
  }

  @Override
  public void unbind() {
    BaseSignActivity target = this.target;
    // Guards against unbinding twice; target is cleared right after, so a second call always
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are nulled; the colors, strings, drawable and timeList stay set on the
    // activity.
    target.rvSignList = null;
    target.smartRefresh = null;
    target.vDate = null;
    target.vSearch = null;
    target.tvTabLeft = null;
    target.tvTabRight = null;
    target.tvAll = null;
    target.btSubmit = null;
    target.tvBatch = null;
    target.llTab = null;
    target.llBottom = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}
