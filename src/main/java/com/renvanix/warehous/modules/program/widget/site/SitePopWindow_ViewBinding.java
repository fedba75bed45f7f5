/*
 * Generated Butter Knife binder for SitePopWindow. It looks up each required view by id, casts it
 * and assigns it to the popup's fields, and routes tv_ok clicks to onOK. unbind reverses this and
 * then lets the base binding clear its own part.
 */
package com.renvanix.warehous.modules.program.widget.site;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.widget.BasePopuWindow_ViewBinding;

public class SitePopWindow_ViewBinding extends BasePopuWindow_ViewBinding {
  private SitePopWindow target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View tvOkView;

  public SitePopWindow_ViewBinding(SitePopWindow target, View source) {
    super(target, source);
    this.target = target;

    View viewSource;
    // findRequiredView throws when the id is absent, and the description string is used in that
    // error message.
    viewSource = Utils.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'onOK'");
    target.tv_ok = Utils.castView(viewSource, R.id.tv_ok, "field 'tv_ok'", TextView.class);
    tvOkView = viewSource;
    // The debouncing listener drops rapid repeat clicks, so onOK is not run twice for one quick
    // double tap.
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onOK();
      }
    });
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.srl_refresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srl_refresh'", SwipeRefreshLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
  }

  @Override
  public void unbind() {
    SitePopWindow target = this.target;
    // A second unbind throws instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_ok = null;
    target.rv_list = null;
    target.srl_refresh = null;
    target.et_search = null;

    tvOkView.setOnClickListener(null);
    tvOkView = null;

    // The base binding is released last, after this class's fields are cleared.
    super.unbind();
  }
}
