/*
 * Links MessageFragment's refresh field to the view in its layout and later clears it. The
 * constructor looks the view up in the source tree, and unbind nulls it before the base binding
 * cleans up its own part.
 */
package com.renvanix.warehous.modules.saas.modules.message;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment_ViewBinding;

public class MessageFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MessageFragment target;

  @UiThread
  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no swipe_refresh_layout view or that view is not a
    // SwipeRefreshLayout.
    target.srl_refresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'srl_refresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MessageFragment target = this.target;
    // The target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl_refresh = null;

    super.unbind();
  }
}
