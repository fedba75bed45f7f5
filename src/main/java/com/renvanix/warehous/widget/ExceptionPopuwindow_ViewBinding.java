/*
 * Fills ExceptionPopuwindow.rvList with the required RecyclerView found in source after the base
 * binding runs, and nulls it on unbind. unbind works only once: a second call throws
 * IllegalStateException before anything is cleared.
 */
package com.renvanix.warehous.widget;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.renvanix.warehous.R;

public class ExceptionPopuwindow_ViewBinding extends BasePopupWindowWithMask_ViewBinding {
  private ExceptionPopuwindow target;

  @UiThread
  public ExceptionPopuwindow_ViewBinding(ExceptionPopuwindow target, View source) {
    super(target, source);

    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ExceptionPopuwindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;

    super.unbind();
  }
}
