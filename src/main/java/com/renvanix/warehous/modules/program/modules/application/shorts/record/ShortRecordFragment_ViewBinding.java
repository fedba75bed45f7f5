/*
 * ButterKnife binding for ShortRecordFragment. The constructor first lets the base class bind its
 * own fields, then finds each view field by id in the source view and casts it to the declared
 * type. After that it loads the string array and color resources into filter and defaultColor.
 * unbind nulls every view field and then lets the base class clear its part; the two resource
 * fields are not cleared.
 */
package com.renvanix.warehous.modules.program.modules.application.shorts.record;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment_ViewBinding;
import com.renvanix.warehous.widget.Loading;
import com.renvanix.warehous.widget.RadioDateHorizontal;
import com.renvanix.warehous.widget.SearchBar;

public class ShortRecordFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ShortRecordFragment target;

  public ShortRecordFragment_ViewBinding(ShortRecordFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // message names the field, for example field 'rvRecordList'.
    target.rvRecordList = Utils.findRequiredViewAsType(source, R.id.rv_record_list, "field 'rvRecordList'", RecyclerView.class);
    target.slRefresh = Utils.findRequiredViewAsType(source, R.id.sl_refresh, "field 'slRefresh'", SwipeRefreshLayout.class);
    target.vLoad = Utils.findRequiredViewAsType(source, R.id.v_load, "field 'vLoad'", Loading.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", RadioDateHorizontal.class);
    target.rlFilter = Utils.findRequiredViewAsType(source, R.id.rl_filter, "field 'rlFilter'", RelativeLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", SearchBar.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    target.filter = res.getStringArray(R.array.short_record);
    target.defaultColor = ContextCompat.getColor(context, R.color.orange_dark);
  }

  @Override
  public void unbind() {
    ShortRecordFragment target = this.target;
    // A null target marks bindings already cleared, so a second unbind fails instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecordList = null;
    target.slRefresh = null;
    target.vLoad = null;
    target.tvSize = null;
    target.llBottom = null;
    target.tvDate = null;
    target.rlFilter = null;
    target.tvType = null;
    target.searchBar = null;

    // The base unbind runs last, after this class has released its own fields.
    super.unbind();
  }
}
