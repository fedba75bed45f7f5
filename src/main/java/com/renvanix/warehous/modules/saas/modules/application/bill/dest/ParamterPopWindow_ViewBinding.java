/*
 * Binds ParamterPopWindow's OK button, list, refresh layout and search field to the views with
 * matching ids, throwing if any of them is missing. It routes OK taps to onOK and undoes all of
 * this on unbind.
 */
package com.renvanix.warehous.modules.saas.modules.application.bill.dest;

import android.support.annotation.UiThread;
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

  private View tvOkView;

  @UiThread
  public ParamterPopWindow_ViewBinding(final ParamterPopWindow target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The OK view is looked up once and kept in tvOkView, so that its click listener can be
    // removed on unbind.
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'onOK'");
    target.tv_ok = Utils.castView(view, R.id.tv_ok, "field 'tv_ok'", TextView.class);
    tvOkView = view;
    // The debouncing listener ignores rapid repeat taps before it forwards to onOK.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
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
    // A second unbind throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_ok = null;
    target.rv_list = null;
    target.srl_refresh = null;
    target.et_search = null;

    // Removing the listener lets the view release the popup, which the listener refers to.
    tvOkView.setOnClickListener(null);
    tvOkView = null;

    super.unbind();
  }
}
