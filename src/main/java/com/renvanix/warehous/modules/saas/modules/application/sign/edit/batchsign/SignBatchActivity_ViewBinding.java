/*
 * Butter Knife binding for SignBatchActivity. It runs the upload base binding first, then assigns
 * the three input views and the confirm button, and routes button clicks to submitData. unbind
 * nulls those fields, detaches the click listener and releases the base binding last.
 */
package com.renvanix.warehous.modules.saas.modules.application.sign.edit.batchsign;

import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.saas.base.BaseUpLoadActivity_ViewBinding;
import com.renvanix.warehous.widget.CustomInputView;

public class SignBatchActivity_ViewBinding extends BaseUpLoadActivity_ViewBinding {
  private SignBatchActivity target;

  private View btOkView;

  public SignBatchActivity_ViewBinding(SignBatchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignBatchActivity_ViewBinding(final SignBatchActivity target, View source) {
    super(target, source);
    this.target = target;

    target.civName = Utils.findRequiredViewAsType(source, R.id.civ_name, "field 'civName'", CustomInputView.class);
    target.civCarno = Utils.findRequiredViewAsType(source, R.id.civ_carno, "field 'civCarno'", CustomInputView.class);
    target.civRemake = Utils.findRequiredViewAsType(source, R.id.civ_remake, "field 'civRemake'", CustomInputView.class);
    // One required lookup serves both the btOk field and the click handler, so a layout without
    // bt_ok fails here.
    View view = Utils.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'submitData'");
    target.btOk = Utils.castView(view, R.id.bt_ok, "field 'btOk'", Button.class);
    btOkView = view;
    // The debouncing listener drops rapid repeat taps, which limits repeated opening of the
    // confirm dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitData();
      }
    });
  }

  @Override
  public void unbind() {
    SignBatchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civName = null;
    target.civCarno = null;
    target.civRemake = null;
    target.btOk = null;

    // The listener is detached before the view reference is dropped, so the released activity is
    // no longer reachable from the button.
    btOkView.setOnClickListener(null);
    btOkView = null;

    super.unbind();
  }
}
