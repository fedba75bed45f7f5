/*
 * Binds the board fragment's views by id and wires the site label's click to clickSite. The
 * constructor fills each field from the layout. unbind reverses this: it clears the fields,
 * detaches the click listener and then hands on to the base binding. unbind may run only once; a
 * second call throws.
 */
package com.renvanix.warehous.modules.saas.modules.lookboard;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment_ViewBinding;
import com.renvanix.warehous.widget.DateMultCheck;

public class LookBoardFragment_ViewBinding extends BaseFragment_ViewBinding {
  private LookBoardFragment target;

  /**
   * Kept so unbind can remove the click listener from the site label.
   */
  private View view2131297864;

  @UiThread
  public LookBoardFragment_ViewBinding(final LookBoardFragment target, View source) {
    super(target, source);
    this.target = target;

    target.tv_sk = Utils.findRequiredViewAsType(source, R.id.tv_sk, "field 'tv_sk'", TextView.class);
    target.tv_fk = Utils.findRequiredViewAsType(source, R.id.tv_fk, "field 'tv_fk'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_site, "field 'tv_site' and method 'clickSite'");
    target.tv_site = Utils.castView(view, R.id.tv_site, "field 'tv_site'", TextView.class);
    view2131297864 = view;
    // Butter Knife's debouncing listener ignores a click that arrives before the previous one has
    // been handled, so a quick double tap opens one popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickSite();
      }
    });
    target.tv_addman = Utils.findRequiredViewAsType(source, R.id.tv_addman, "field 'tv_addman'", TextView.class);
    target.srl_refresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'srl_refresh'", SwipeRefreshLayout.class);
    target.v_list = Utils.findRequiredViewAsType(source, R.id.v_list, "field 'v_list'", RecyclerView.class);
    target.v_date_check = Utils.findRequiredViewAsType(source, R.id.v_date_check, "field 'v_date_check'", DateMultCheck.class);
  }

  @Override
  public void unbind() {
    LookBoardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the check above.
    this.target = null;

    target.tv_sk = null;
    target.tv_fk = null;
    target.tv_site = null;
    target.tv_addman = null;
    target.srl_refresh = null;
    target.v_list = null;
    target.v_date_check = null;

    view2131297864.setOnClickListener(null);
    view2131297864 = null;

    super.unbind();
  }
}
