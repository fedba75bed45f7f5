/*
 * Binds the RecyclerView with id rv_list into EditDispatchActivity.rvList and clears it on unbind.
 * The one-argument constructor looks it up in the window's decor view. A missing view or a wrong
 * type makes findRequiredViewAsType throw, and a second unbind throws IllegalStateException.
 */
package com.renvanix.warehous.modules.program.modules.person.component.editdispatch;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;

public class EditDispatchActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EditDispatchActivity target;

  public EditDispatchActivity_ViewBinding(EditDispatchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditDispatchActivity_ViewBinding(EditDispatchActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EditDispatchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;

    super.unbind();
  }
}
