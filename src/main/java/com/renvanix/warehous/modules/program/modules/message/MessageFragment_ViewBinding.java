/*
 * Connects MessageFragment's srl_refresh field to the swipe_refresh_layout view after the base
 * binding has run, and clears that link again on unbind.
 */
package com.renvanix.warehous.modules.program.modules.message;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment_ViewBinding;

/**
 * Package : com.renvanix.warehous.modules.program.modules.message
 */

public class MessageFragment_ViewBinding extends BaseFragment_ViewBinding {
    private MessageFragment target;

    public MessageFragment_ViewBinding(MessageFragment target, View source) {
        super(target, source);
        this.target = target;
        // findRequiredViewAsType throws when the layout has no such view. The quoted text names
        // the field in that error.
        target.srl_refresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'srl_refresh'", SwipeRefreshLayout.class);

    }

    @Override
    public void unbind() {
        MessageFragment target = this.target;
        // A second unbind throws because the first one cleared target. This class nulls its own
        // field before the base class unbinds its views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.srl_refresh = null;
        super.unbind();
    }
}
