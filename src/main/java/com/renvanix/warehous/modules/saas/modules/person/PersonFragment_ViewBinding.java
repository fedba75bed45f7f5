/*
 * Binds PersonFragment's two text views and its data row to the layout, and wires eight clickable
 * views to the fragment's click methods. The constructor finds each view in the source tree, and
 * unbind reverses every step before the base binding clears its own part.
 */
package com.renvanix.warehous.modules.saas.modules.person;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment_ViewBinding;

public class PersonFragment_ViewBinding extends BaseFragment_ViewBinding {
  private PersonFragment target;

  /**
   * Each clicked view is kept here so that unbind can remove its listener.
   */
  private View rlDataView;

  private View rlHeaderIconView;

  private View tvEditUserView;

  private View rlViewView;

  private View rlParamView;

  private View rlPrinterView;

  private View rlShareView;

  private View rlSetView;

  @UiThread
  public PersonFragment_ViewBinding(final PersonFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Every lookup throws if its id is missing from source, so the layout must hold both text
    // views and all eight clickable ids.
    target.tv_user_site = Utils.findRequiredViewAsType(source, R.id.tv_user_site, "field 'tv_user_site'", TextView.class);
    target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", TextView.class);
    // rl_data is looked up once and serves as both a field and a click target; castView throws if
    // it is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_data, "field 'rl_data' and method 'openBasicDataScreen'");
    target.rl_data = Utils.castView(view, R.id.rl_data, "field 'rl_data'", RelativeLayout.class);
    rlDataView = view;
    // DebouncingOnClickListener uses one guard for all such listeners, reset by a post to the main
    // thread, so two taps in the same frame run only the first handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openBasicDataScreen();
      }
    });
    // The header icon and the edit link get separate listeners, but both call
    // openUserSettingScreen.
    view = Utils.findRequiredView(source, R.id.rl_headerIcon, "method 'openUserSettingScreen'");
    rlHeaderIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openUserSettingScreen();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_user, "method 'openUserSettingScreen'");
    tvEditUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openUserSettingScreen();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_view, "method 'openSetupComponentScreen'");
    rlViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openSetupComponentScreen();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_param, "method 'openSetupParamsScreen'");
    rlParamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openSetupParamsScreen();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_printer, "method 'openPrinterScreen'");
    rlPrinterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openPrinterScreen();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_share, "method 'openQRShareScreen'");
    rlShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openQRShareScreen();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_set, "method 'openSetScreen'");
    rlSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openSetScreen();
      }
    });
  }

  @Override
  public void unbind() {
    PersonFragment target = this.target;
    // Nulling target first makes a second unbind throw instead of running the cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_user_site = null;
    target.tv_company = null;
    target.rl_data = null;

    // Each anonymous listener captures the fragment, so removing it drops that reference from the
    // view.
    rlDataView.setOnClickListener(null);
    rlDataView = null;
    rlHeaderIconView.setOnClickListener(null);
    rlHeaderIconView = null;
    tvEditUserView.setOnClickListener(null);
    tvEditUserView = null;
    rlViewView.setOnClickListener(null);
    rlViewView = null;
    rlParamView.setOnClickListener(null);
    rlParamView = null;
    rlPrinterView.setOnClickListener(null);
    rlPrinterView = null;
    rlShareView.setOnClickListener(null);
    rlShareView = null;
    rlSetView.setOnClickListener(null);
    rlSetView = null;

    // The base class clears its own bindings last, after this class's fields.
    super.unbind();
  }
}
