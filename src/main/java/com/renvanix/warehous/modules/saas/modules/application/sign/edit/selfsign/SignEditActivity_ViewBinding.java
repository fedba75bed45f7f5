/*
 * Binds SignEditActivity's annotated view fields to the views in its layout and wires the OK
 * button to submitData. The constructor first lets the base binding handle the inherited fields,
 * then resolves each id in the given root view. unbind reverses this by clearing the fields and
 * the click listener before the base unbind runs. A binding can be unbound only once.
 */
package com.renvanix.warehous.modules.saas.modules.application.sign.edit.selfsign;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.saas.base.BaseUpLoadActivity_ViewBinding;
import com.renvanix.warehous.widget.CustomInputView;

public class SignEditActivity_ViewBinding extends BaseUpLoadActivity_ViewBinding {
  private SignEditActivity target;

  /**
   * Kept so unbind can remove the click listener set in the constructor.
   */
  private View btOkView;

  public SignEditActivity_ViewBinding(SignEditActivity target) {
    // Without an explicit root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public SignEditActivity_ViewBinding(final SignEditActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has the wrong
    // type, so a layout that drops one of these ids fails at bind time.
    target.civName = Utils.findRequiredViewAsType(source, R.id.civ_name, "field 'civName'", CustomInputView.class);
    target.civCarno = Utils.findRequiredViewAsType(source, R.id.civ_carno, "field 'civCarno'", CustomInputView.class);
    target.civAgent = Utils.findRequiredViewAsType(source, R.id.civ_agent, "field 'civAgent'", CustomInputView.class);
    target.civRemake = Utils.findRequiredViewAsType(source, R.id.civ_remake, "field 'civRemake'", CustomInputView.class);
    view = Utils.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'submitData'");
    target.btOk = Utils.castView(view, R.id.bt_ok, "field 'btOk'", Button.class);
    btOkView = view;
    // The debouncing listener drops clicks that arrive in quick succession, which keeps a double
    // tap from opening two confirmation dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitData();
      }
    });
    // Only bt_ok has a click handler; the sign button, the type labels and the check images are
    // bound as fields only.
    target.btSignAndPrint = Utils.findRequiredViewAsType(source, R.id.bt_sign, "field 'btSignAndPrint'", Button.class);
    target.tvTakeType = Utils.findRequiredViewAsType(source, R.id.tv_fcarry_type, "field 'tvTakeType'", TextView.class);
    target.tvLoanType = Utils.findRequiredViewAsType(source, R.id.tv_loan_type, "field 'tvLoanType'", TextView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_fcarry_check, "field 'ivCheck'", ImageView.class);
    target.ivLoanCheck = Utils.findRequiredViewAsType(source, R.id.iv_loan_check, "field 'ivLoanCheck'", ImageView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.etDeliveryPayMoney = Utils.findRequiredViewAsType(source, R.id.et_deliveryPayMoney, "field 'etDeliveryPayMoney'", EditText.class);
    target.tvCollection = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'tvCollection'", TextView.class);
  }

  @Override
  public void unbind() {
    SignEditActivity target = this.target;
    // target is cleared on the first unbind, so a second call fails here instead of touching a
    // released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civName = null;
    target.civCarno = null;
    target.civAgent = null;
    target.civRemake = null;
    target.btOk = null;
    target.btSignAndPrint = null;
    target.tvTakeType = null;
    target.tvLoanType = null;
    target.ivCheck = null;
    target.ivLoanCheck = null;
    target.tvTotal = null;
    target.etDeliveryPayMoney = null;
    target.tvCollection = null;

    btOkView.setOnClickListener(null);
    btOkView = null;

    // The base unbind runs last, after this class's own fields are cleared.
    super.unbind();
  }
}
