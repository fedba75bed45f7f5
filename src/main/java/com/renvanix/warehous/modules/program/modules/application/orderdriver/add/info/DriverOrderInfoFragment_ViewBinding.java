/*
 * Binds the fragment's layout to its fields: the constructor looks up each view by id and assigns
 * it, wires bt_next to onNextData through a debouncing click listener, and reads two dimension
 * resources into sideHeight and typeHeight. unbind reverses this by nulling the fields and
 * removing the click listener; it may be called only once.
 */
package com.renvanix.warehous.modules.program.modules.application.orderdriver.add.info;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment_ViewBinding;
import com.renvanix.warehous.widget.CustomInputView;

public class DriverOrderInfoFragment_ViewBinding extends BaseFragment_ViewBinding {
  private DriverOrderInfoFragment target;

  private View btNextView;

  public DriverOrderInfoFragment_ViewBinding(final DriverOrderInfoFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // description string is used in that error message.
    target.civEnd = Utils.findRequiredViewAsType(source, R.id.civ_end, "field 'civEnd'", CustomInputView.class);
    target.civLine = Utils.findRequiredViewAsType(source, R.id.civ_line, "field 'civLine'", CustomInputView.class);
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
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onNextData'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    btNextView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, which keeps onNextData
    // from posting the same order twice from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextData();
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    // Dimensions are converted to pixels for the current display, which gives the list heights the
    // fragment uses for its pickers.
    target.sideHeight = res.getDimensionPixelSize(R.dimen.dp_400);
    target.typeHeight = res.getDimensionPixelSize(R.dimen.dp_40);
  }

  @Override
  public void unbind() {
    DriverOrderInfoFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civEnd = null;
    target.civLine = null;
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
    target.btNext = null;

    // The listener is removed so the button no longer holds a reference to the fragment after
    // unbinding.
    btNextView.setOnClickListener(null);
    btNextView = null;

    super.unbind();
  }
}
