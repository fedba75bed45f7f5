/*
 * Binds DetailsPopuwindow's four view fields from a root view and makes the cancel text call
 * onHide through a debounced listener. unbind nulls the fields, detaches that listener, and throws
 * if it is called a second time.
 */
package com.renvanix.warehous.widget;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;

public class DetailsPopuwindow_ViewBinding implements Unbinder {
  private DetailsPopuwindow target;

  private View view2131297543;

  @UiThread
  public DetailsPopuwindow_ViewBinding(final DetailsPopuwindow target, View source) {
    this.target = target;

    View view;
    target.tvTitleOk = Utils.findRequiredViewAsType(source, R.id.tv_title_ok, "field 'tvTitleOk'", TextView.class);
    // One lookup serves both the tvCancleOk field and its click handler. The view is kept so that
    // unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.tv_cancle_ok, "field 'tvCancleOk' and method 'onHide'");
    target.tvCancleOk = Utils.castView(view, R.id.tv_cancle_ok, "field 'tvCancleOk'", TextView.class);
    view2131297543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHide();
      }
    });
    target.rvSideList = Utils.findRequiredViewAsType(source, R.id.rv_side_list, "field 'rvSideList'", RecyclerView.class);
    // Each lookup throws if the id is missing from the layout, naming the field in the message.
    target.llListContent = Utils.findRequiredViewAsType(source, R.id.ll_list_content, "field 'llListContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DetailsPopuwindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleOk = null;
    target.tvCancleOk = null;
    target.rvSideList = null;
    target.llListContent = null;

    view2131297543.setOnClickListener(null);
    view2131297543 = null;
  }
}
