/*
 * Binds the info fragment's eleven text views for ButterKnife, each looked up by its layout id and
 * cast to TextView. On unbind it nulls them all before handing off to the base binding. No
 * listeners are attached, so unbind only clears fields.
 */
package com.renvanix.warehous.modules.program.modules.warehouse.inout.warehouseoutdetails.info;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment_ViewBinding;

public class WarehouseOutDetailsInfoFragment_ViewBinding extends BaseFragment_ViewBinding {
  private WarehouseOutDetailsInfoFragment target;

  @UiThread
  public WarehouseOutDetailsInfoFragment_ViewBinding(WarehouseOutDetailsInfoFragment target,
      View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not a TextView,
    // naming the field in the message. Ids are matched with their exact case, as tv_AddMan and
    // tv_Remark show.
    target.tvStockoutno = Utils.findRequiredViewAsType(source, R.id.tv_stockoutno, "field 'tvStockoutno'", TextView.class);
    target.tvOutMethod = Utils.findRequiredViewAsType(source, R.id.tv_out_method, "field 'tvOutMethod'", TextView.class);
    target.tvOutType = Utils.findRequiredViewAsType(source, R.id.tv_out_type, "field 'tvOutType'", TextView.class);
    target.tvPartner = Utils.findRequiredViewAsType(source, R.id.tv_partner, "field 'tvPartner'", TextView.class);
    target.tvCustomer = Utils.findRequiredViewAsType(source, R.id.tv_customer, "field 'tvCustomer'", TextView.class);
    target.tvLinkMan = Utils.findRequiredViewAsType(source, R.id.tv_link_man, "field 'tvLinkMan'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvReceipt = Utils.findRequiredViewAsType(source, R.id.tv_receipt, "field 'tvReceipt'", TextView.class);
    target.tvAddMan = Utils.findRequiredViewAsType(source, R.id.tv_AddMan, "field 'tvAddMan'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_Remark, "field 'tvRemark'", TextView.class);
  }

  @Override
  public void unbind() {
    WarehouseOutDetailsInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind reaches the exception instead of nulling the
    // fields twice.
    this.target = null;

    target.tvStockoutno = null;
    target.tvOutMethod = null;
    target.tvOutType = null;
    target.tvPartner = null;
    target.tvCustomer = null;
    target.tvLinkMan = null;
    target.tvAddress = null;
    target.tvPayType = null;
    target.tvReceipt = null;
    target.tvAddMan = null;
    target.tvRemark = null;

    // The base binding is unbound last, after this class's own fields are cleared.
    super.unbind();
  }
}
