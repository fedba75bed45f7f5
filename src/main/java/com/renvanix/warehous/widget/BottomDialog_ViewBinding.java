/*
 * Fills BottomDialog's five button fields from a view for ButterKnife and clears them in unbind,
 * which throws if called twice.
 */
package com.renvanix.warehous.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;

public class BottomDialog_ViewBinding implements Unbinder {
  private BottomDialog target;

  @UiThread
  public BottomDialog_ViewBinding(BottomDialog target) {
    // Without an explicit view, it searches the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BottomDialog_ViewBinding(BottomDialog target, View source) {
    this.target = target;

    // Optional lookups: a missing id leaves the field null instead of throwing, so the matching
    // on* setter in BottomDialog would then fail on a null button.
    target.btAdd = Utils.findOptionalViewAsType(source, R.id.bt_add, "field 'btAdd'", Button.class);
    target.btPhoto = Utils.findOptionalViewAsType(source, R.id.bt_photo, "field 'btPhoto'", Button.class);
    target.btShare = Utils.findOptionalViewAsType(source, R.id.bt_share, "field 'btShare'", Button.class);
    target.btPrint = Utils.findOptionalViewAsType(source, R.id.bt_print, "field 'btPrint'", Button.class);
    target.btPdf = Utils.findOptionalViewAsType(source, R.id.bt_pdf, "field 'btPdf'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind hit the check above.
    this.target = null;

    target.btAdd = null;
    target.btPhoto = null;
    target.btShare = null;
      target.btPrint = null;
      target.btPdf = null;
  }
}
