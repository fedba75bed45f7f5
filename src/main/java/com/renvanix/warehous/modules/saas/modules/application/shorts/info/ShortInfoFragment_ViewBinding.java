/*
 * Binds ShortInfoFragment's view fields to views of its layout by id and wires the next button to
 * onNext through a debouncing click listener. The constructor does the lookups, each failing if
 * the view is missing or of the wrong type. unbind reverses this: it nulls the fields, detaches
 * the click listener and may run only once.
 */
package com.renvanix.warehous.modules.saas.modules.application.shorts.info;

import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment_ViewBinding;
import com.renvanix.warehous.widget.CustomInputView;

public class ShortInfoFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private ShortInfoFragment target;

  /**
   * Kept so unbind can remove the click listener after target.btNext has been nulled.
   */
  private View btNextView;

  public ShortInfoFragment_ViewBinding(final ShortInfoFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.civEnd = Utils.findRequiredViewAsType(source, R.id.civ_end, "field 'civEnd'", CustomInputView.class);
    target.civCarno = Utils.findRequiredViewAsType(source, R.id.civ_carno, "field 'civCarno'", CustomInputView.class);
    target.civName = Utils.findRequiredViewAsType(source, R.id.civ_name, "field 'civName'", CustomInputView.class);
    target.civPhone = Utils.findRequiredViewAsType(source, R.id.civ_phone, "field 'civPhone'", CustomInputView.class);
    target.civCash = Utils.findRequiredViewAsType(source, R.id.civ_cash, "field 'civCash'", CustomInputView.class);
    target.civCarry = Utils.findRequiredViewAsType(source, R.id.civ_carry, "field 'civCarry'", CustomInputView.class);
    target.civBack = Utils.findRequiredViewAsType(source, R.id.civ_back, "field 'civBack'", CustomInputView.class);
    target.civDriverCash = Utils.findRequiredViewAsType(source, R.id.civ_driver_cash, "field 'civDriverCash'", CustomInputView.class);
    target.civCompanyAddress = Utils.findRequiredViewAsType(source, R.id.civ_company_address, "field 'civCompanyAddress'", CustomInputView.class);
    target.civRemark = Utils.findRequiredViewAsType(source, R.id.civ_remark, "field 'civRemark'", CustomInputView.class);
    // One lookup serves both the field and the click handler, so the error description names both.
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onNext'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    btNextView = view;
    // DebouncingOnClickListener ignores a tap that arrives while an earlier one is still pending,
    // so rapid taps do not call onNext repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
  }

  @Override
  public void unbind() {
    ShortInfoFragment target = this.target;
    // The first unbind nulls target, so a second call ends here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civEnd = null;
    target.civCarno = null;
    target.civName = null;
    target.civPhone = null;
    target.civCash = null;
    target.civCarry = null;
    target.civBack = null;
    target.civDriverCash = null;
    target.civCompanyAddress = null;
    target.civRemark = null;
    target.btNext = null;

    // Removing the listener drops the reference from the button back to the fragment.
    btNextView.setOnClickListener(null);
    btNextView = null;

    // The base binding clears its own state after this class has cleared its fields.
    super.unbind();
  }
}
