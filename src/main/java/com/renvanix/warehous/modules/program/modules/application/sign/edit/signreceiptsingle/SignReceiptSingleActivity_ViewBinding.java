/*
 * Binds the activity's views to their layout ids, routes the confirm button to onSubmitData, and
 * loads the success string into msg. unbind reverses all of this exactly once, clearing the
 * subclass fields first and then the base class's.
 */
package com.renvanix.warehous.modules.program.modules.application.sign.edit.signreceiptsingle;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.base.BaseUpLoadActivity_ViewBinding;
import com.renvanix.warehous.widget.CustomInputView;

public class SignReceiptSingleActivity_ViewBinding extends BaseUpLoadActivity_ViewBinding {
  private SignReceiptSingleActivity target;

  private View btOkView;

  public SignReceiptSingleActivity_ViewBinding(SignReceiptSingleActivity target) {
    // With no source view given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public SignReceiptSingleActivity_ViewBinding(final SignReceiptSingleActivity target, View source) {
    // The base class binds its own fields first.
    super(target, source);

    this.target = target;

    View view;
    target.civName = Utils.findRequiredViewAsType(source, R.id.civ_name, "field 'civName'", CustomInputView.class); 
    target.civCarno = Utils.findRequiredViewAsType(source, R.id.civ_carno, "field 'civCarno'", CustomInputView.class); 
    target.civPhone = Utils.findRequiredViewAsType(source, R.id.civ_phone, "field 'civPhone'", CustomInputView.class); 
    target.civRemake = Utils.findRequiredViewAsType(source, R.id.civ_remake, "field 'civRemake'", CustomInputView.class); 
    // Throws if the id is missing. The description string appears in that error message.
    view = Utils.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onSubmitData'");
    target.btOk = Utils.castView(view, R.id.bt_ok, "field 'btOk'", Button.class); 
    btOkView = view;
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled, so one tap can't start two submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSubmitData();
      }
    });
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class); 

    Context context = source.getContext();
    // The string is resolved once, at bind time.
    target.msg = context.getResources().getString(R.string.success);
  }

  @Override
  public void unbind() {
    SignReceiptSingleActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civName = null;
    target.civCarno = null;
    target.civPhone = null;
    target.civRemake = null;
    target.btOk = null;
    target.tvTotal = null;

    // Removing the listener lets the button stop referencing the activity.
    btOkView.setOnClickListener(null);
    btOkView = null;

    super.unbind();
  }
}
