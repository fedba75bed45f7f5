/*
 * ButterKnife binding for DispatchInfoFragment. The constructor looks up every annotated view in
 * the inflated layout, wires the next button's click to onNextData, and loads the transport-type
 * array and the dp_40 size into the fragment's fields. unbind reverses this by nulling the view
 * fields and removing the click listener, and it can succeed only once per binding.
 */
package com.renvanix.warehous.modules.saas.modules.application.dispatch.info;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment_ViewBinding;
import com.renvanix.warehous.widget.CustomInputView;

public class DispatchInfoFragment_ViewBinding extends BaseFragment_ViewBinding {
  private DispatchInfoFragment target;

  private View btNextView;

  public DispatchInfoFragment_ViewBinding(final DispatchInfoFragment target, View source) {
    super(target, source);
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when an id is missing or has the
    // wrong view type, so the layout and these fields must stay in step.
    target.civEnd = Utils.findRequiredViewAsType(source, R.id.civ_end, "field 'civEnd'", CustomInputView.class);
    target.civArrive = Utils.findRequiredViewAsType(source, R.id.civ_arrive, "field 'civArrive'", CustomInputView.class);
    target.civCarno = Utils.findRequiredViewAsType(source, R.id.civ_carno, "field 'civCarno'", CustomInputView.class);
    target.civName = Utils.findRequiredViewAsType(source, R.id.civ_name, "field 'civName'", CustomInputView.class);
    target.civPhone = Utils.findRequiredViewAsType(source, R.id.civ_phone, "field 'civPhone'", CustomInputView.class);
    target.civCash = Utils.findRequiredViewAsType(source, R.id.civ_cash, "field 'civCash'", CustomInputView.class);
    target.civCarry = Utils.findRequiredViewAsType(source, R.id.civ_carry, "field 'civCarry'", CustomInputView.class);
    target.civBack = Utils.findRequiredViewAsType(source, R.id.civ_back, "field 'civBack'", CustomInputView.class);
    target.civDriverCash = Utils.findRequiredViewAsType(source, R.id.civ_driver_cash, "field 'civDriverCash'", CustomInputView.class);
    target.civStockRemake = Utils.findRequiredViewAsType(source, R.id.civ_stock_remake, "field 'civStockRemake'", CustomInputView.class);
    target.civVtype = Utils.findRequiredViewAsType(source, R.id.civ_vtype, "field 'civVtype'", CustomInputView.class);
    target.civInsure = Utils.findRequiredViewAsType(source, R.id.civ_insure, "field 'civInsure'", CustomInputView.class);
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onNextData'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    // Keeps the button so unbind can remove its listener later.
    btNextView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // rapid double tap calls onNextData once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextData();
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    // Resources are read once here, so vArray and typeHeight hold plain values after binding.
    target.vArray = res.getStringArray(R.array.transport_type);
    target.typeHeight = res.getDimensionPixelSize(R.dimen.dp_40);
  }

  @Override
  public void unbind() {
    DispatchInfoFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civEnd = null;
    target.civArrive = null;
    target.civCarno = null;
    target.civName = null;
    target.civPhone = null;
    target.civCash = null;
    target.civCarry = null;
    target.civBack = null;
    target.civDriverCash = null;
    target.civStockRemake = null;
    target.civVtype = null;
    target.civInsure = null;
    target.btNext = null;

    btNextView.setOnClickListener(null);
    btNextView = null;

    super.unbind();
  }
}
