/*
 * Connects LookBoardFragment's view fields and click handlers to the views found in a source view,
 * and unbind reverses this. The constructor looks up each required view by id and casts it to the
 * field's type. It attaches debounced listeners that call clickSite, clickOperator and onCheck,
 * and keeps the three clicked views in fields so unbind can detach them. unbind clears the
 * fragment's fields and those references, then calls the base unbind; a second call throws.
 */
package com.renvanix.warehous.modules.program.modules.lookboard;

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

  private View view2131296374;

  private View view2131297864;

  private View view2131297498;

  @UiThread
  public LookBoardFragment_ViewBinding(final LookBoardFragment target, View source) {
    // The base binding runs first, for the members handled by BaseFragment.
    super(target, source);

    this.target = target;

    target.tv_sk = Utils.findRequiredViewAsType(source, R.id.tv_sk, "field 'tv_sk'", TextView.class);
    target.tv_fk = Utils.findRequiredViewAsType(source, R.id.tv_fk, "field 'tv_fk'", TextView.class);
    View view;
    // Required lookups fail with an exception that names the field and method when the id is
    // absent from the source view.
    view = Utils.findRequiredView(source, R.id.tv_site, "field 'tv_site' and method 'clickSite'");
    target.tv_site = Utils.castView(view, R.id.tv_site, "field 'tv_site'", TextView.class);
    view2131297864 = view;
    // Debounced so that rapid repeated taps do not run the handler more than once in a burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSite();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_addman, "field 'tv_addman' and method 'clickOperator'");
    target.tv_addman = Utils.castView(view, R.id.tv_addman, "field 'tv_addman'", TextView.class);
    view2131297498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOperator();
      }
    });
    target.srl_refresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'srl_refresh'", SwipeRefreshLayout.class);
    target.v_list = Utils.findRequiredViewAsType(source, R.id.v_list, "field 'v_list'", RecyclerView.class);
    target.v_date_check = Utils.findRequiredViewAsType(source, R.id.v_date_check, "field 'v_date_check'", DateMultCheck.class);
    // bt_check has no field in the fragment; its view is kept only so unbind can remove the
    // listener.
    view = Utils.findRequiredView(source, R.id.bt_check, "method 'onCheck'");
    view2131296374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheck();
      }
    });
  }

  @Override
  public void unbind() {
    LookBoardFragment target = this.target;
    // Nulling target right after the check makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_sk = null;
    target.tv_fk = null;
    target.tv_site = null;
    target.tv_addman = null;
    target.srl_refresh = null;
    target.v_list = null;
    target.v_date_check = null;

    // Removing the listeners stops the views from holding the fragment through the click handlers.
    view2131297864.setOnClickListener(null);
    view2131297864 = null;
    view2131297498.setOnClickListener(null);
    view2131297498 = null;
    view2131296374.setOnClickListener(null);
    view2131296374 = null;

    super.unbind();
  }
}
