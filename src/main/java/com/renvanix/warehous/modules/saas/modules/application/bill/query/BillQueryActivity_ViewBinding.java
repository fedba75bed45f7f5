/*
 * Connects BillQueryActivity to its layout. The constructor looks up each required view by id,
 * assigns it to the matching activity field and wires clicks on tv_type, ll_filter and ll_switch
 * to onSelectType, onFilter and onSwitchModle. It also loads two string array resources into
 * timeList and typeArray. unbind reverses this by nulling the fields and detaching the listeners,
 * and it may run only once.
 */
package com.renvanix.warehous.modules.saas.modules.application.bill.query;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;
import com.renvanix.warehous.widget.FilterSelect;
import com.renvanix.warehous.widget.SearchBar;
import com.renvanix.warehous.widget.ViewPagerCompat;

public class BillQueryActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BillQueryActivity target;

  private View tvTypeView;
  private View llFilterView;
  private View llSwitchView;

  @UiThread
  public BillQueryActivity_ViewBinding(BillQueryActivity target) {
    // Given only the activity, the window's decor view is the root searched for each id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillQueryActivity_ViewBinding(final BillQueryActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Butter Knife's required lookup throws when the id is absent; the description string names
    // the field and method for that error.
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onSelectType'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    tvTypeView = view;
    // The debouncing listener ignores further clicks until the next frame, so a double tap opens a
    // single popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectType();
      }
    });
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", SearchBar.class);
    target.filterSelect = Utils.findRequiredViewAsType(source, R.id.filter_select, "field 'filterSelect'", FilterSelect.class);
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPagerCompat.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.tvModelText = Utils.findRequiredViewAsType(source, R.id.tv_model_text, "field 'tvModelText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_filter, "field 'll_filter' and method 'onFilter'");
    target.ll_filter = Utils.castView(view, R.id.ll_filter, "field 'll_filter'", LinearLayout.class);
    llFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilter(p0);
      }
    });
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    // ll_switch is bound only for its click; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.ll_switch, "method 'onSwitchModle'");
    llSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSwitchModle();
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    // Both arrays are filled here; setUpView copies typeArray and setUpData copies timeList, so
    // both rely on this having run.
    target.timeList = res.getStringArray(R.array.bill_filter_time);
    target.typeArray = res.getStringArray(R.array.saas_billquery_type);
  }

  @Override
  public void unbind() {
    BillQueryActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.searchBar = null;
    target.filterSelect = null;
    target.llHead = null;
    target.viewpage = null;
    target.flContent = null;
    target.tvModelText = null;
    target.ll_filter = null;
    target.llSearch = null;

    // Listeners are removed so the views no longer refer to the activity.
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    llFilterView.setOnClickListener(null);
    llFilterView = null;
    llSwitchView.setOnClickListener(null);
    llSwitchView = null;

    super.unbind();
  }
}
