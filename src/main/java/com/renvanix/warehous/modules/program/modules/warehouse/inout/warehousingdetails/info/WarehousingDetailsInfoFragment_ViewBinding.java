/*
 * Looks up the info fragment's six TextViews by id in its view and assigns them to the fragment's
 * fields; unbind nulls all six and then lets the base class release its own bindings.
 */
package com.renvanix.warehous.modules.program.modules.warehouse.inout.warehousingdetails.info;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment_ViewBinding;

public class WarehousingDetailsInfoFragment_ViewBinding extends BaseFragment_ViewBinding {
  private WarehousingDetailsInfoFragment target;

  @UiThread
  public WarehousingDetailsInfoFragment_ViewBinding(WarehousingDetailsInfoFragment target,
      View source) {
    super(target, source);

    this.target = target;

    // Each findRequiredViewAsType throws, naming the field, if its id is missing from the layout
    // or is not a TextView, so a layout change fails at bind time rather than later in setData.
    target.tvStockoutin = Utils.findRequiredViewAsType(source, R.id.tv_stockoutin, "field 'tvStockoutin'", TextView.class);
    target.tvInMethod = Utils.findRequiredViewAsType(source, R.id.tv_in_method, "field 'tvInMethod'", TextView.class);
    target.tvInType = Utils.findRequiredViewAsType(source, R.id.tv_in_type, "field 'tvInType'", TextView.class);
    target.tvPartner = Utils.findRequiredViewAsType(source, R.id.tv_partner, "field 'tvPartner'", TextView.class);
    target.tvSupplier = Utils.findRequiredViewAsType(source, R.id.tv_supplier, "field 'tvSupplier'", TextView.class);
    target.tvSourceNo = Utils.findRequiredViewAsType(source, R.id.tv_source_no, "field 'tvSourceNo'", TextView.class);
  }

  @Override
  public void unbind() {
    WarehousingDetailsInfoFragment target = this.target;
    // A second unbind fails here; this.target is cleared first, so the method cannot run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStockoutin = null;
    target.tvInMethod = null;
    target.tvInType = null;
    target.tvPartner = null;
    target.tvSupplier = null;
    target.tvSourceNo = null;

    // The base class's bindings are released only after this fragment's own fields are nulled.
    super.unbind();
  }
}
