/*
 * Binds DestActivity's list, refresh layout and search field to the views with matching ids,
 * throwing if any of them is missing, and clears them again on unbind.
 */
package com.renvanix.warehous.modules.saas.modules.application.bill.dest;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;

public class DestActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DestActivity target;

  @UiThread
  public DestActivity_ViewBinding(DestActivity target) {
    // The one-argument form binds against the window's decor view, so the content layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DestActivity_ViewBinding(DestActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.srl_refresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srl_refresh'", SwipeRefreshLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
  }

  @Override
  public void unbind() {
    DestActivity target = this.target;
    // unbind works only once; a second call throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;
    target.srl_refresh = null;
    target.et_search = null;

    // Base bindings are cleared after this class's own fields.
    super.unbind();
  }
}
