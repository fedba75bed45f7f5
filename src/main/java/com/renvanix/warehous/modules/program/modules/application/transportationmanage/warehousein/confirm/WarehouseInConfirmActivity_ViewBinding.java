/*
 * Binds the activity's labels, position input and confirm button to their layout views, and clears
 * them again on unbind. The constructor lets the base binding bind the inherited views first, then
 * looks up each view here by id. unbind reverses this, clearing this class's references before
 * calling the base class's unbind.
 */
package com.renvanix.warehous.modules.program.modules.application.transportationmanage.warehousein.confirm;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.base.BaseUpLoadActivity_ViewBinding;
import com.renvanix.warehous.widget.CustomInputView;

public class WarehouseInConfirmActivity_ViewBinding extends BaseUpLoadActivity_ViewBinding {
  private WarehouseInConfirmActivity target;

  private View btOk;

  public WarehouseInConfirmActivity_ViewBinding(WarehouseInConfirmActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public WarehouseInConfirmActivity_ViewBinding(final WarehouseInConfirmActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and names the field in
    // the message.
    target.tvExpressNumber = Utils.findRequiredViewAsType(source, R.id.tv_express_number, "field 'tvExpressNumber'", TextView.class);
    target.tvLinkMan = Utils.findRequiredViewAsType(source, R.id.tv_link_man, "field 'tvLinkMan'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.tvGoodsInfo = Utils.findRequiredViewAsType(source, R.id.tv_goods_info, "field 'tvGoodsInfo'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.civPosition = Utils.findRequiredViewAsType(source, R.id.civ_position, "field 'civPosition'", CustomInputView.class);
    view = Utils.findRequiredView(source, R.id.bt_ok, "method 'onSure'");
    btOk = view;
    // The debouncing listener drops rapid repeated taps, so a quick double tap opens the confirm
    // dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSure();
      }
    });
  }

  @Override
  public void unbind() {
    WarehouseInConfirmActivity target = this.target;
    // A second unbind call fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvExpressNumber = null;
    target.tvLinkMan = null;
    target.tvPhoneNumber = null;
    target.tvGoodsInfo = null;
    target.tvRemark = null;
    target.tvDate = null;
    target.civPosition = null;

    btOk.setOnClickListener(null);
    btOk = null;

    super.unbind();
  }
}
