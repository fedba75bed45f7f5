/*
 * Connects an ArrangeDeliveryInfoFragment to its inflated layout by looking up each input view and
 * the next button by id and storing them in the fragment's fields. It routes clicks on the next
 * button to onNext. unbind reverses this by clearing the fields, detaching the click listener and
 * then handing off to the parent binding.
 */
package com.renvanix.warehous.modules.saas.modules.application.delivery.info;

import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment_ViewBinding;
import com.renvanix.warehous.widget.CustomInputView;

public class ArrangeDeliveryInfoFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ArrangeDeliveryInfoFragment target;

  private View btNextView;

  public ArrangeDeliveryInfoFragment_ViewBinding(ArrangeDeliveryInfoFragment target,
      View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws if the id is missing or the view has a different type, and the
    // quoted field name goes into that error.
    target.civDate = Utils.findRequiredViewAsType(source, R.id.civ_date, "field 'civDate'", CustomInputView.class);
    target.civCarno = Utils.findRequiredViewAsType(source, R.id.civ_carno, "field 'civCarno'", CustomInputView.class);
    target.civName = Utils.findRequiredViewAsType(source, R.id.civ_name, "field 'civName'", CustomInputView.class);
    target.civPhone = Utils.findRequiredViewAsType(source, R.id.civ_phone, "field 'civPhone'", CustomInputView.class);
    target.civCost = Utils.findRequiredViewAsType(source, R.id.civ_cost, "field 'civCost'", CustomInputView.class);
    target.civRemake = Utils.findRequiredViewAsType(source, R.id.civ_remake, "field 'civRemake'", CustomInputView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onNext'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    // The button view is kept so that unbind can remove its listener even after target.btNext has
    // been set to null.
    btNextView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls onNext at most
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
  }

  @Override
  public void unbind() {
    ArrangeDeliveryInfoFragment target = this.target;
    // A second unbind call fails here, because target was already set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civDate = null;
    target.civCarno = null;
    target.civName = null;
    target.civPhone = null;
    target.civCost = null;
    target.civRemake = null;
    target.btNext = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    btNextView.setOnClickListener(null);
    btNextView = null;

    super.unbind();
  }
}
