/*
 * Butter Knife binding that looks up the six CustomInputView fields and the next button in the
 * inflated view. It wires the button to onNext through a debouncing click listener. unbind
 * reverses this: it nulls every bound field, detaches the click listener and then lets the base
 * binding unbind.
 */
package com.renvanix.warehous.modules.program.modules.application.endarrange.info;

import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment_ViewBinding;
import com.renvanix.warehous.widget.CustomInputView;

public class EndArrangeInfoFragment_ViewBinding extends BaseFragment_ViewBinding {
  private EndArrangeInfoFragment target;

  /**
   * The button is kept separately so unbind can still remove its listener after the target's field
   * has been nulled.
   */
  private View btNextView;

  public EndArrangeInfoFragment_ViewBinding(final EndArrangeInfoFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // mismatch fails at binding time rather than later.
    target.civDate = Utils.findRequiredViewAsType(source, R.id.civ_date, "field 'civDate'", CustomInputView.class);
    target.civCarno = Utils.findRequiredViewAsType(source, R.id.civ_carno, "field 'civCarno'", CustomInputView.class);
    target.civName = Utils.findRequiredViewAsType(source, R.id.civ_name, "field 'civName'", CustomInputView.class);
    target.civPhone = Utils.findRequiredViewAsType(source, R.id.civ_phone, "field 'civPhone'", CustomInputView.class);
    target.civCost = Utils.findRequiredViewAsType(source, R.id.civ_cost, "field 'civCost'", CustomInputView.class);
    target.civRemake = Utils.findRequiredViewAsType(source, R.id.civ_remake, "field 'civRemake'", CustomInputView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onNext'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    btNextView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not open two confirm
    // dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNext();
      }
    });
  }

  @Override
  public void unbind() {
    EndArrangeInfoFragment target = this.target;
    // A second unbind throws, since the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civDate = null;
    target.civCarno = null;
    target.civName = null;
    target.civPhone = null;
    target.civCost = null;
    target.civRemake = null;
    target.btNext = null;

    btNextView.setOnClickListener(null);
    btNextView = null;

    super.unbind();
  }
}
