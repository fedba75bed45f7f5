/*
 * Binds a PersonFragment's views from its inflated layout. Two text views and a LinearLayout are
 * stored into the fragment's fields, and ten views get debounced click listeners that forward to
 * fragment methods. Every lookup is a required one, so the layout must already contain each id
 * when the constructor runs, and a missing id fails here rather than at the first click. The
 * holder keeps its own reference to every clickable view so that unbind can detach the listeners.
 * unbind then clears the fragment fields, hands off to the base binding, and may run only once.
 */
package com.renvanix.warehous.modules.program.modules.person;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment_ViewBinding;

public class PersonFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Non-null from construction until the first unbind; nulling it is what makes a second unbind
   * throw.
   */
  private PersonFragment target;

  /**
   * Each of these view fields holds a clicked view only so that unbind can remove its listener;
   * none of them is handed to the fragment.
   */
  private View walletLlView;
  private View tvRightView;
  private View rlHeaderIconView;
  private View tvEditUserView;
  private View rlDataView;
  private View rlViewView;
  private View rlParamView;
  private View rlPrinterView;
  private View rlShareView;
  private View rlSetView;

  public PersonFragment_ViewBinding(final PersonFragment target, View source) {
    super(target, source);

    this.target = target;

    target.tv_user_site = Utils.findRequiredViewAsType(source, R.id.tv_user_site, "field 'tv_user_site'", TextView.class);
    target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", TextView.class);
    View view;
    // The wallet row is both a field and a click target, so it is looked up once as a plain View,
    // then cast for the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.wallet_ll, "field 'walletLl' and method 'openBasicDataScreen'");
    target.walletLl = Utils.castView(view, R.id.wallet_ll, "field 'walletLl'", LinearLayout.class);
    walletLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openBasicDataScreen();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onSiteSelect'");
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSiteSelect();
      }
    });
    // This binding and the next both call openUserSettingScreen, so tapping the header icon or the
    // edit label opens the same screen.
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
    view = Utils.findRequiredView(source, R.id.rl_data, "method 'rlData'");
    rlDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlData();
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
    // Copying to a local and nulling the field before any cleanup means a repeated call hits the
    // null check and throws instead of touching the views again.
    PersonFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_user_site = null;
    target.tv_company = null;
    target.walletLl = null;

    // Removing each listener stops the view from holding the anonymous listener, which in turn
    // holds the fragment; the view reference is then dropped.
    walletLlView.setOnClickListener(null);
    walletLlView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    rlHeaderIconView.setOnClickListener(null);
    rlHeaderIconView = null;
    tvEditUserView.setOnClickListener(null);
    tvEditUserView = null;
    rlDataView.setOnClickListener(null);
    rlDataView = null;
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

    // The base binding is released last, after this class's own fields and listeners.
    super.unbind();
  }
}
