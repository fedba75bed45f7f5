/*
 * Connects BottomTable's fields to its inflated layout: it looks up the table RecyclerView and the
 * parent LinearLayout by id and reads the popup height from a dimension resource. unbind clears
 * the two view fields and throws if it is called a second time.
 */
package com.renvanix.warehous.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;

public class BottomTable_ViewBinding implements Unbinder {
  private BottomTable target;

  @UiThread
  public BottomTable_ViewBinding(BottomTable target) {
    // With one argument the widget itself is the root searched for the views.
    this(target, target);
  }

  @UiThread
  public BottomTable_ViewBinding(BottomTable target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type.
    target.rv_table = Utils.findRequiredViewAsType(source, R.id.rv_table, "field 'rv_table'", RecyclerView.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    target.height = source.getContext().getResources().getDimensionPixelSize(R.dimen.dp_130);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomTable target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_table = null;
    target.llParent = null;
  }
}
