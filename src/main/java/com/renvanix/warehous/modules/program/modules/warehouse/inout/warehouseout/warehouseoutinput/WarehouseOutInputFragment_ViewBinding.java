/*
 * ButterKnife binding for WarehouseOutInputFragment. The constructor finds the position and code
 * input views and the receive list in the inflated layout, stores them on the fragment, and wires
 * the submit button to onSubmit. unbind undoes all of this, then hands off to the base binding.
 */
package com.renvanix.warehous.modules.program.modules.warehouse.inout.warehouseout.warehouseoutinput;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment_ViewBinding;
import com.renvanix.warehous.widget.CustomInputView;

public class WarehouseOutInputFragment_ViewBinding extends BaseFragment_ViewBinding {
  private WarehouseOutInputFragment target;

  private View btSubmit;

  public WarehouseOutInputFragment_ViewBinding(final WarehouseOutInputFragment target,
                                               View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout and the field types must stay in step.
    target.civPosition = Utils.findRequiredViewAsType(source, R.id.civ_position, "field 'civPosition'", CustomInputView.class);
    target.civCode = Utils.findRequiredViewAsType(source, R.id.civ_code, "field 'civCode'", CustomInputView.class);
    target.receiveRecyclerView = Utils.findRequiredViewAsType(source, R.id.receive_recyclerView, "field 'receiveRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_submit, "method 'onSubmit'");
    btSubmit = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap is
    // less likely to call onSubmit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    WarehouseOutInputFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civPosition = null;
    target.civCode = null;
    target.receiveRecyclerView = null;

    btSubmit.setOnClickListener(null);
    btSubmit = null;

    super.unbind();
  }
}
