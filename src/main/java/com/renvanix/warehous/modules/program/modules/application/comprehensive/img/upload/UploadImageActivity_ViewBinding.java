/*
 * Binds UploadImageActivity's views. The constructor finds the required rv_list and assigns it to
 * the activity, then wires the submit and back views to onPushImage and onFinishTips. unbind
 * undoes this by clearing the activity field and both listeners before the base binding is
 * released.
 */
package com.renvanix.warehous.modules.program.modules.application.comprehensive.img.upload;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;

public class UploadImageActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UploadImageActivity target;

  private View btSubmitView;
  private View llBackView;

  @UiThread
  public UploadImageActivity_ViewBinding(UploadImageActivity target) {
    // Searches the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadImageActivity_ViewBinding(final UploadImageActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_submit, "method 'onPushImage'");
    btSubmitView = view;
    // The debouncing listener ignores a rapid second tap, so one double tap cannot open two
    // confirmation dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPushImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onFinishTips'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishTips();
      }
    });
  }

  @Override
  public void unbind() {
    UploadImageActivity target = this.target;
    // Nulling target at the start marks the binding as cleared, so a second unbind throws instead
    // of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;

    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;

    super.unbind();
  }
}
