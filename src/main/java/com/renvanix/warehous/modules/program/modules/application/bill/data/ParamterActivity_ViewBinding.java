/*
 * Binds the rv_list, srl_refresh and et_search fields of a ParamterActivity from a root view after
 * the base binding runs, and clears them on unbind. The one-argument constructor uses the window's
 * decor view as the root. findRequiredViewAsType throws if an id is missing or its view has the
 * wrong type.
 */
package com.renvanix.warehous.modules.program.modules.application.bill.data;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;

public class ParamterActivity_ViewBinding extends BaseActivity_ViewBinding{
  private ParamterActivity target;

  public ParamterActivity_ViewBinding(ParamterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ParamterActivity_ViewBinding(ParamterActivity target, View source) {
    super(target,source);
    this.target = target;

    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.srl_refresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srl_refresh'", SwipeRefreshLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
  }

  @Override
  public void unbind() {
    ParamterActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;
    target.srl_refresh = null;
    target.et_search = null;

    super.unbind();
  }
}
