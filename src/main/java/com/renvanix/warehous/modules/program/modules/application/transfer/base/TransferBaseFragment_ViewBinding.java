/*
 * Butter Knife binding for TransferBaseFragment. The constructor finds each required view in the
 * source layout and stores it on the fragment. It then loads the time and transfer filter arrays
 * and two colors from resources, all of which initView later reads. unbind clears only the view
 * fields and the target reference.
 */
package com.renvanix.warehous.modules.program.modules.application.transfer.base;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment_ViewBinding;
import com.renvanix.warehous.widget.SearchBar;

public class TransferBaseFragment_ViewBinding extends BaseFragment_ViewBinding {
  private TransferBaseFragment target;

  public TransferBaseFragment_ViewBinding(TransferBaseFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws with the field name in its message if the id is missing or the view has a
    // different type.
    target.vSearch = Utils.findRequiredViewAsType(source, R.id.v_search, "field 'vSearch'", SearchBar.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.llFooterTab1 = Utils.findRequiredViewAsType(source, R.id.ll_footer_tab1, "field 'llFooterTab1'", LinearLayout.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // These arrays become timeData and typeData in initView. unbind leaves them and the colors in
    // place.
    target.timeList = res.getStringArray(R.array.bill_filter_time);
    target.filter = res.getStringArray(R.array.transfer);
    target.baseTextColor = ContextCompat.getColor(context, R.color.black_level_three);
    target.defaultColor = ContextCompat.getColor(context, R.color.orange_dark);
  }

  @Override
  public void unbind() {
    TransferBaseFragment target = this.target;
    // The target is cleared below, so a second unbind ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vSearch = null;
    target.rvList = null;
    target.swipeRefreshLayout = null;
    target.tvSize = null;
    target.llFooterTab1 = null;

    // Parent bindings are released after this class's own fields.
    super.unbind();
  }
}
