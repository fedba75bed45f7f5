/*
 * Binds rv_list into CustomerDetails.rvList and clears it on unbind. The single-argument
 * constructor binds against the activity's whole window.
 */
package com.renvanix.warehous.modules.program.modules.application.transportationmanage.search;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;

public class CustomerDetails_ViewBinding extends BaseActivity_ViewBinding {
  private CustomerDetails target;

  @UiThread
  public CustomerDetails_ViewBinding(CustomerDetails target) {
    // Uses the window's decor view as the root, so rv_list is searched in the entire activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerDetails_ViewBinding(CustomerDetails target, View source) {
    super(target, source);
    this.target = target;

    // Throws if rv_list is missing or is not a RecyclerView.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CustomerDetails target = this.target;
    // Only one unbind is allowed, because target is set to null and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;

    super.unbind();
  }
}
