/*
 * Binds SummaryActivity's views from its layout. The one-argument constructor uses the window's
 * decor view as the search root. The two-argument constructor finds each required view by id and
 * stores it in the activity's fields. Clicks on the site label reach onSiteClick through a
 * debounced listener. unbind clears those fields and the stored listener view, then the base
 * binding, and a second call throws.
 */
package com.renvanix.warehous.modules.saas.modules.application.receiptmanagement.summary;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;
import com.renvanix.warehous.widget.RadioDateHorizontal;

public class SummaryActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SummaryActivity target;

  private View view2131297864;

  @UiThread
  public SummaryActivity_ViewBinding(SummaryActivity target) {
    // The decor view is the root of the whole window, so the activity's content view must be set
    // before this binding is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SummaryActivity_ViewBinding(final SummaryActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_site, "field 'tvSite' and method 'onSiteClick'");
    target.tvSite = Utils.castView(view, R.id.tv_site, "field 'tvSite'", TextView.class);
    // Kept so unbind can remove the click listener, which holds on to the activity.
    view2131297864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSiteClick();
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", RadioDateHorizontal.class);
    target.rlSignFilter = Utils.findRequiredViewAsType(source, R.id.rl_sign_filter, "field 'rlSignFilter'", RelativeLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SummaryActivity target = this.target;
    // A repeated unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSite = null;
    target.tvDate = null;
    target.rlSignFilter = null;
    target.rvList = null;
    target.smartRefresh = null;

    view2131297864.setOnClickListener(null);
    view2131297864 = null;

    super.unbind();
  }
}
