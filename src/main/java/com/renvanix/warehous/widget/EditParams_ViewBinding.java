/*
 * Connects an EditParams instance to its inflated content view. The constructor finds each
 * required view by id, casts it into the matching target field, and attaches click listeners that
 * call onClear, onCancle and onOk. The three clickable views are kept so that unbind can detach
 * their listeners. unbind also nulls the target's fields, and a second call throws.
 */
package com.renvanix.warehous.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;

public class EditParams_ViewBinding implements Unbinder {
  private EditParams target;

  private View tvLeftView;
  private View tvCancleView;
  private View tvOkView;

  public EditParams_ViewBinding(final EditParams target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field in the error that is raised when the view is missing
    // or has the wrong type.
    target.ll_group = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'll_group'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tv_left' and method 'onClear'");
    target.tv_left = Utils.castView(view, R.id.tv_left, "field 'tv_left'", TextView.class);
    tvLeftView = view;
    // DebouncingOnClickListener suppresses clicks that arrive in quick succession, so a fast
    // double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClear();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tv_cancle' and method 'onCancle'");
    target.tv_cancle = Utils.castView(view, R.id.tv_cancle, "field 'tv_cancle'", TextView.class);
    tvCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancle();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'onOk'");
    target.tv_ok = Utils.castView(view, R.id.tv_ok, "field 'tv_ok'", TextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOk();
      }
    });
    target.ll_body = Utils.findRequiredViewAsType(source, R.id.ll_body, "field 'll_body'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EditParams target = this.target;
    // Clearing target first makes a repeated unbind fail at once instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_group = null;
    target.tv_left = null;
    target.tv_cancle = null;
    target.tv_ok = null;
    target.ll_body = null;

    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvCancleView.setOnClickListener(null);
    tvCancleView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
