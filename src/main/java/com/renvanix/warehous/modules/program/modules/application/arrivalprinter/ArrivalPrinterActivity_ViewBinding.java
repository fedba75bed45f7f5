/*
 * Binds the arrival printer screen's views, click handlers and string arrays onto an
 * ArrivalPrinterActivity, and undoes those bindings later. The constructor looks up each required
 * view under a root view and writes it into the activity's fields. It keeps the three clickable
 * views so their listeners can be removed, and reads three string arrays from the root view's
 * resources. unbind must follow construction exactly once; it clears the activity fields and
 * listeners before handing over to the parent binding.
 */
package com.renvanix.warehous.modules.program.modules.application.arrivalprinter;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;
import com.renvanix.warehous.widget.FilterSelect;
import com.renvanix.warehous.widget.SearchBar;

public class ArrivalPrinterActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which is how a second unbind call is detected and rejected.
   */
  private ArrivalPrinterActivity target;

  private View tvAllView;

  private View btSubmitView;

  private View intelligentSortingLlView;

  public ArrivalPrinterActivity_ViewBinding(ArrivalPrinterActivity target) {
    // Uses the window's decor view as the lookup root, so every id below must exist somewhere in
    // the activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  public ArrivalPrinterActivity_ViewBinding(final ArrivalPrinterActivity target, View source) {
    super(target, source);

    this.target = target;

    target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", SearchBar.class);
    target.filterSelect = Utils.findRequiredViewAsType(source, R.id.filter_select, "field 'filterSelect'", FilterSelect.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    View view;
    // Looked up as a plain View first because the same view is both stored in tvAll and given a
    // listener; a missing id throws with this description in the message.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onAllSelect'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllView = view;
    // The debouncing listener drops further clicks that arrive before the current one has been
    // handled, so a double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllSelect(Utils.castParam(p0, "doClick", 0, "onAllSelect", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onPrinter'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    btSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrinter();
      }
    });
    target.intelligentSorting = Utils.findRequiredViewAsType(source, R.id.intelligentSorting, "field 'intelligentSorting'", TextView.class);
    // Only a click listener is bound for this enclosing layout; the TextView inside it is bound
    // separately just above.
    view = Utils.findRequiredView(source, R.id.intelligentSorting_ll, "method 'onIntelligentSorting'");
    intelligentSortingLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIntelligentSorting();
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    target.stockFilter = res.getStringArray(R.array.stock_filter_all);
    target.printAll = res.getStringArray(R.array.print_all);
    target.timeList = res.getStringArray(R.array.bill_filter_time_new);
  }

  @Override
  public void unbind() {
    ArrivalPrinterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchBar = null;
    target.filterSelect = null;
    target.rvList = null;
    target.flContent = null;
    target.llBottom = null;
    target.tvAll = null;
    target.btSubmit = null;
    target.intelligentSorting = null;

    // Listeners are detached so the views no longer reach the activity through the anonymous click
    // handlers.
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
    intelligentSortingLlView.setOnClickListener(null);
    intelligentSortingLlView = null;

    super.unbind();
  }
}
