/*
 * Connects ReachOrderFragment's view fields to the inflated layout, and fills its colour and hint
 * fields from resources. The constructor looks up each view by id and assigns it to the fragment's
 * field. It makes the date-type text view call onTypeClick through a debouncing click listener,
 * then reads the resources. unbind must run at most once: it nulls the fragment's view fields,
 * detaches the click listener and then lets the base binding clear its own part.
 */
package com.renvanix.warehous.modules.program.modules.application.dispatch.arrivate.reachorder;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment_ViewBinding;
import com.renvanix.warehous.widget.BottomTable;
import com.renvanix.warehous.widget.RadioDateHorizontal;
import com.renvanix.warehous.widget.SearchBar;

public class ReachOrderFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ReachOrderFragment target;

  /**
   * Keeps the date-type view so that unbind can remove its click listener after the fragment's
   * field has already been set to null.
   */
  private View view2131297590;

  public ReachOrderFragment_ViewBinding(final ReachOrderFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // another type, and the quoted field name goes into that message.
    target.llFooterTab1 = Utils.findRequiredViewAsType(source, R.id.ll_footer_tab1, "field 'llFooterTab1'", LinearLayout.class);
    target.vTab2 = Utils.findRequiredViewAsType(source, R.id.v_tab2, "field 'vTab2'", BottomTable.class);
    target.vSearch = Utils.findRequiredViewAsType(source, R.id.v_search, "field 'vSearch'", SearchBar.class);
    target.rvOnorderList = Utils.findRequiredViewAsType(source, R.id.rv_onorder_list, "field 'rvOnorderList'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rhDate = Utils.findRequiredViewAsType(source, R.id.rh_date, "field 'rhDate'", RadioDateHorizontal.class);
    target.rlSignFilter = Utils.findRequiredViewAsType(source, R.id.rl_sign_filter, "field 'rlSignFilter'", LinearLayout.class);
    // The view is looked up once and used twice: cast into the tvDateType field and given the
    // click handler, so both refer to the same widget.
    view = Utils.findRequiredView(source, R.id.tv_date_type, "field 'tvDateType' and method 'onTypeClick'");
    target.tvDateType = Utils.castView(view, R.id.tv_date_type, "field 'tvDateType'", TextView.class);
    view2131297590 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTypeClick();
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    // These values come from resources rather than views, so they are not cleared in unbind.
    target.defaultColor = ContextCompat.getColor(context, R.color.orange_dark);
    target.hint = res.getString(R.string.search_hint);
  }

  @Override
  public void unbind() {
    ReachOrderFragment target = this.target;
    // A second unbind call fails here rather than calling setOnClickListener on a view that has
    // been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llFooterTab1 = null;
    target.vTab2 = null;
    target.vSearch = null;
    target.rvOnorderList = null;
    target.swipeRefreshLayout = null;
    target.rhDate = null;
    target.rlSignFilter = null;
    target.tvDateType = null;

    view2131297590.setOnClickListener(null);
    view2131297590 = null;

    super.unbind();
  }
}
