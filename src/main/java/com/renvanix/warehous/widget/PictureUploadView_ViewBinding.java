/*
 * Finds rv_list in the source view and assigns it to the target's rvList, throwing when the view
 * is missing. unbind clears the field and throws IllegalStateException on a second call.
 */
package com.renvanix.warehous.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;

public class PictureUploadView_ViewBinding implements Unbinder {
  private PictureUploadView target;

  @UiThread
  public PictureUploadView_ViewBinding(PictureUploadView target) {
    // With only a target, the view itself is the tree searched.
    this(target, target);
  }

  @UiThread
  public PictureUploadView_ViewBinding(PictureUploadView target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureUploadView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
