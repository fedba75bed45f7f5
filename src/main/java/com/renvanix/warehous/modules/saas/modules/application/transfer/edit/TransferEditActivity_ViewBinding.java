/*
 * ButterKnife binding for the transfer edit activity: the constructor looks up every annotated
 * view by id and assigns it to the activity's fields. It also wires the submit button and the
 * back-advance row to the activity's click methods and resolves the bound colours and drawables
 * from the source view's context. unbind reverses this by clearing those fields and listeners, and
 * it may run only once per binding.
 */
package com.renvanix.warehous.modules.saas.modules.application.transfer.edit;

import android.content.Context;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;
import com.renvanix.warehous.widget.CustomInputView;

public class TransferEditActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held so that unbind can clear the activity's fields; unbind sets it to null to mark the
   * binding as spent.
   */
  private TransferEditActivity target;

  /**
   * The clicked views are kept only so unbind can detach their listeners.
   */
  private View btOkClickView;

  private View llBackAdviceClickView;

  @UiThread
  public TransferEditActivity_ViewBinding(TransferEditActivity target) {
    // With no explicit source, the window's decor view is searched, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransferEditActivity_ViewBinding(final TransferEditActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup fails with an error naming the field if the id is missing from the layout or the
    // view has a different type.
    target.civSupplierName = Utils.findRequiredViewAsType(source, R.id.civ_supplier_name, "field 'civSupplierName'", CustomInputView.class);
    target.civTranno = Utils.findRequiredViewAsType(source, R.id.civ_tranno, "field 'civTranno'", CustomInputView.class);
    target.civLocalTel = Utils.findRequiredViewAsType(source, R.id.civ_local_tel, "field 'civLocalTel'", CustomInputView.class);
    target.civDestPhone = Utils.findRequiredViewAsType(source, R.id.civ_dest_phone, "field 'civDestPhone'", CustomInputView.class);
    target.civSwitchPerson = Utils.findRequiredViewAsType(source, R.id.civ_switch_person, "field 'civSwitchPerson'", CustomInputView.class);
    target.civBalanceType = Utils.findRequiredViewAsType(source, R.id.civ_balance_type, "field 'civBalanceType'", CustomInputView.class);
    target.civPayMoney = Utils.findRequiredViewAsType(source, R.id.civ_pay_money, "field 'civPayMoney'", CustomInputView.class);
    target.civFtadvance = Utils.findRequiredViewAsType(source, R.id.civ_ftadvance, "field 'civFtadvance'", CustomInputView.class);
    target.tvAdvanceStatus = Utils.findRequiredViewAsType(source, R.id.tv_advance_status, "field 'tvAdvanceStatus'", TextView.class);
    target.civMidSendmoney = Utils.findRequiredViewAsType(source, R.id.civ_mid_sendmoney, "field 'civMidSendmoney'", CustomInputView.class);
    target.civDischargeMoney = Utils.findRequiredViewAsType(source, R.id.civ_discharge_money, "field 'civDischargeMoney'", CustomInputView.class);
    target.civLoadingMoney = Utils.findRequiredViewAsType(source, R.id.civ_loading_money, "field 'civLoadingMoney'", CustomInputView.class);
    target.civOhterMoney = Utils.findRequiredViewAsType(source, R.id.civ_ohter_money, "field 'civOhterMoney'", CustomInputView.class);
    target.civRemake = Utils.findRequiredViewAsType(source, R.id.civ_remake, "field 'civRemake'", CustomInputView.class);
    target.civTotalMmoney = Utils.findRequiredViewAsType(source, R.id.civ_total_money, "field 'civTotalMmoney'", CustomInputView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_fcarry_check, "field 'ivCheck'", ImageView.class);
    // The same view is both assigned to btOk and given the click listener, so its lookup message
    // names both the field and the method.
    view = Utils.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onSubmitData'");
    target.btOk = Utils.castView(view, R.id.bt_ok, "field 'btOk'", Button.class);
    btOkClickView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // opens one confirmation dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitData();
      }
    });
    // The back-advance row has no field; it is looked up only to attach the onBackAdvance click.
    view = Utils.findRequiredView(source, R.id.ll_back_advance, "method 'onBackAdvance'");
    llBackAdviceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackAdvance();
      }
    });

    // Colours and drawables are resolved once here with the source view's context, so they are
    // fixed for the life of the binding.
    Context context = source.getContext();
    target.baseTextColor = ContextCompat.getColor(context, R.color.black_level_three);
    target.defaultColor = ContextCompat.getColor(context, R.color.orange_dark);
    target.check = ContextCompat.getDrawable(context, R.drawable.vector_drawable_hook_check);
    target.unCheck = ContextCompat.getDrawable(context, R.drawable.vector_drawable_hook_uncheck);
  }

  @Override
  public void unbind() {
    TransferEditActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civSupplierName = null;
    target.civTranno = null;
    target.civLocalTel = null;
    target.civDestPhone = null;
    target.civSwitchPerson = null;
    target.civBalanceType = null;
    target.civPayMoney = null;
    target.civFtadvance = null;
    target.tvAdvanceStatus = null;
    target.civMidSendmoney = null;
    target.civDischargeMoney = null;
    target.civLoadingMoney = null;
    target.civOhterMoney = null;
    target.civRemake = null;
    target.civTotalMmoney = null;
    target.ivCheck = null;
    target.btOk = null;

    // Listeners are removed so the views no longer call back into a finished activity.
    btOkClickView.setOnClickListener(null);
    btOkClickView = null;
    llBackAdviceClickView.setOnClickListener(null);
    llBackAdviceClickView = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}
