/*
 * Binding for SPayAndDeliveType: it finds both grids and routes clicks on tv_ok and tv_cancle to
 * onOK and onCancle through debouncing listeners. The two clicked views are kept in fields so
 * unbind can detach their listeners. unbind also clears the grid fields and throws if called
 * twice.
 */
package com.renvanix.warehous.modules.saas.widget;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;

public class SPayAndDeliveType_ViewBinding implements Unbinder {
  private SPayAndDeliveType target;

  /**
   * Holds the tv_ok view only so unbind can remove its listener.
   */
  private View view2131297742;

  /**
   * Holds the tv_cancle view for the same reason.
   */
  private View view2131297542;

  @UiThread
  public SPayAndDeliveType_ViewBinding(final SPayAndDeliveType target, View source) {
    this.target = target;

    View view;
    target.gv_payment = Utils.findRequiredViewAsType(source, R.id.gv_payment, "field 'gv_payment'", GridView.class);
    target.gv_delivetype = Utils.findRequiredViewAsType(source, R.id.gv_delivetype, "field 'gv_delivetype'", GridView.class);
    // Throws if the layout has no tv_ok.
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onOK'");
    view2131297742 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOK();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'onCancle'");
    view2131297542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancle();
      }
    });
  }

  @Override
  public void unbind() {
    SPayAndDeliveType target = this.target;
    // A second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gv_payment = null;
    target.gv_delivetype = null;

    view2131297742.setOnClickListener(null);
    view2131297742 = null;
    view2131297542.setOnClickListener(null);
    view2131297542 = null;
  }
}
