/*
 * Binds the popup's tv_ok, rv_list, srl_refresh and et_search fields from the source view after
 * the base popup binding, and routes taps on tv_ok to onOK. unbind reverses this: it nulls the
 * fields, removes the click listener and then unbinds the base, throwing if called a second time.
 */
package com.renvanix.warehous.modules.program.modules.application.bill.data;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.widget.BasePopuWindow_ViewBinding;

public class ParamterPopWindow_ViewBinding extends BasePopuWindow_ViewBinding {
  private ParamterPopWindow target;

  /**
   * Kept so unbind can detach the click listener from the same view after the tv_ok field has been
   * cleared.
   */
  private View tvOkView;

  public ParamterPopWindow_ViewBinding(final ParamterPopWindow target, View source) {
    super(target, source);
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'onOK'");
    target.tv_ok = Utils.castView(view, R.id.tv_ok, "field 'tv_ok'", TextView.class);
    tvOkView = view;
    // DebouncingOnClickListener drops further taps until the next main-thread frame, so a quick
    // double tap calls onOK once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOK();
      }
    });
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.srl_refresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srl_refresh'", SwipeRefreshLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
  }

  @Override
  public void unbind() {
    ParamterPopWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_ok = null;
    target.rv_list = null;
    target.srl_refresh = null;
    target.et_search = null;

    // Removing the listener drops its reference to the target popup.
    tvOkView.setOnClickListener(null);
    tvOkView = null;

    super.unbind();
  }
}
