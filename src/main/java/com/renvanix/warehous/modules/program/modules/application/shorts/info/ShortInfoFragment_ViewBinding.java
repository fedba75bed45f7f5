/*
 * Binds the fragment's form to its layout. It looks up each CustomInputView and the next button by
 * id and stores them in the fragment's fields, and it routes button clicks to onNext. unbind
 * clears those fields, detaches the click listener and rejects a second call.
 */
package com.renvanix.warehous.modules.program.modules.application.shorts.info;

import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment_ViewBinding;
import com.renvanix.warehous.widget.CustomInputView;

public class ShortInfoFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ShortInfoFragment target;

  private View btNextView;

  public ShortInfoFragment_ViewBinding(final ShortInfoFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the layout lacks the id or the view has another type, so
    // fragment_short_entry must contain every id below.
    target.civEnd = Utils.findRequiredViewAsType(source, R.id.civ_end, "field 'civEnd'", CustomInputView.class);
    target.civCarno = Utils.findRequiredViewAsType(source, R.id.civ_carno, "field 'civCarno'", CustomInputView.class);
    target.civName = Utils.findRequiredViewAsType(source, R.id.civ_name, "field 'civName'", CustomInputView.class);
    target.civPhone = Utils.findRequiredViewAsType(source, R.id.civ_phone, "field 'civPhone'", CustomInputView.class);
    target.civCash = Utils.findRequiredViewAsType(source, R.id.civ_cash, "field 'civCash'", CustomInputView.class);
    target.civCarry = Utils.findRequiredViewAsType(source, R.id.civ_carry, "field 'civCarry'", CustomInputView.class);
    target.civBack = Utils.findRequiredViewAsType(source, R.id.civ_back, "field 'civBack'", CustomInputView.class);
    target.civDriverCash = Utils.findRequiredViewAsType(source, R.id.civ_driver_cash, "field 'civDriverCash'", CustomInputView.class);
    View view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onNext'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    btNextView = view;
    // The debouncing listener ignores clicks that follow too quickly, so a rapid double tap does
    // not run onNext twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNext();
      }
    });
  }

  @Override
  public void unbind() {
    ShortInfoFragment target = this.target;
    // A second unbind fails loudly instead of silently doing nothing.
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
    target.btNext = null;

    // Removing the listener drops the button's reference to the fragment through the click
    // callback.
    btNextView.setOnClickListener(null);
    btNextView = null;

    super.unbind();
  }
}
