/*
 * Binds the six annotated views of CoutMorePopWindow by id from the given source view, and unbind
 * clears them again. Utils.findRequiredViewAsType throws when an id is missing or the view has
 * another type, so binding never completes with those fields null.
 */
package com.renvanix.warehous.modules.program.modules.application.bill.data;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;

public class CoutMorePopWindow_ViewBinding implements Unbinder {
  private CoutMorePopWindow target;

  @UiThread
  public CoutMorePopWindow_ViewBinding(CoutMorePopWindow target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.allV = Utils.findRequiredViewAsType(source, R.id.all_v, "field 'allV'", TextView.class);
    target.allNum = Utils.findRequiredViewAsType(source, R.id.all_num, "field 'allNum'", TextView.class);
    target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", LinearLayout.class);
    target.addIv = Utils.findRequiredViewAsType(source, R.id.add_iv, "field 'addIv'", ImageView.class);
    target.btTotal = Utils.findRequiredViewAsType(source, R.id.bt_total, "field 'btTotal'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoutMorePopWindow target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the window's references to its views.
    target.rvList = null;
    target.allV = null;
    target.allNum = null;
    target.confirm = null;
    target.addIv = null;
    target.btTotal = null;
  }
}
