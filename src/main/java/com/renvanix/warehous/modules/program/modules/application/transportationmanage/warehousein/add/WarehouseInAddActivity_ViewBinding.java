/*
 * Butter Knife binding for the add screen. The constructor finds each required view by id, stores
 * it in the activity's fields, wires the add-goods and submit buttons to onAddEntry and onSubmit,
 * and loads the pictureOther string. unbind reverses this: it clears the fields and listeners and
 * then lets the base binding clear its own, and it may run only once.
 */
package com.renvanix.warehous.modules.program.modules.application.transportationmanage.warehousein.add;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.base.BaseUpLoadActivity_ViewBinding;
import com.renvanix.warehous.widget.CustomInputView;

public class WarehouseInAddActivity_ViewBinding extends BaseUpLoadActivity_ViewBinding {
  /**
   * Non-null while bound; unbind uses it to detect a second call.
   */
  private WarehouseInAddActivity target;

  private View view2131296896;

  private View view2131296433;

  @UiThread
  public WarehouseInAddActivity_ViewBinding(WarehouseInAddActivity target) {
    // The window's decor view is the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WarehouseInAddActivity_ViewBinding(final WarehouseInAddActivity target, View source) {
    // The base class binds its own fields before these.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type, and the
    // quoted field name appears in that error.
    target.civExpressNumber = Utils.findRequiredViewAsType(source, R.id.civ_express_number, "field 'civExpressNumber'", CustomInputView.class);
    target.civCustomerId = Utils.findRequiredViewAsType(source, R.id.civ_customer_id, "field 'civCustomerId'", CustomInputView.class);
    target.civLinkMan = Utils.findRequiredViewAsType(source, R.id.civ_link_man, "field 'civLinkMan'", CustomInputView.class);
    target.civPhone = Utils.findRequiredViewAsType(source, R.id.civ_phone, "field 'civPhone'", CustomInputView.class);
    target.civEnd = Utils.findRequiredViewAsType(source, R.id.civ_end, "field 'civEnd'", CustomInputView.class);
    target.civRemark = Utils.findRequiredViewAsType(source, R.id.civ_remark, "field 'civRemark'", CustomInputView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.civPosition = Utils.findRequiredViewAsType(source, R.id.civ_position, "field 'civPosition'", CustomInputView.class);
    view = Utils.findRequiredView(source, R.id.ll_add_goods, "method 'onAddEntry'");
    // Kept so unbind can remove the click listener from the add-goods view.
    view2131296896 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap adds one row and submits
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddEntry();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_submit, "method 'onSubmit'");
    view2131296433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    // Used by pushData as the upload folder name.
    target.pictureOther = res.getString(R.string.picture_other);
  }

  @Override
  public void unbind() {
    WarehouseInAddActivity target = this.target;
    // A second unbind fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civExpressNumber = null;
    target.civCustomerId = null;
    target.civLinkMan = null;
    target.civPhone = null;
    target.civEnd = null;
    target.civRemark = null;
    target.rvList = null;
    target.civPosition = null;

    // Removing the listeners releases their references to the activity.
    view2131296896.setOnClickListener(null);
    view2131296896 = null;
    view2131296433.setOnClickListener(null);
    view2131296433 = null;

    super.unbind();
  }
}
