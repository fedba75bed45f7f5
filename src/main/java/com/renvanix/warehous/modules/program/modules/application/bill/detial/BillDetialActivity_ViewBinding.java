/*
 * Wires the waybill detail screen's views to fields of a BillDetialActivity, routes their clicks
 * to its handler methods, and later undoes that wiring. The constructor first passes the target
 * and root to the base binding. It then looks up each view by resource id under the given root and
 * fails fast if a view is missing or has the wrong class. Each clickable view is kept in a field.
 * unbind may run only once: it nulls the activity's view fields, detaches and drops the stored
 * clickable views, and clears the base binding last.
 */
package com.renvanix.warehous.modules.program.modules.application.bill.detial;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;

public class BillDetialActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity being bound. The constructor sets it and unbind nulls it, and unbind treats a null
   * value as a repeated call.
   */
  private BillDetialActivity target;

  /**
   * Views that received a click listener. They are held only so unbind can detach each listener;
   * views without a handler need no such copy.
   */
  private View tvMoreView;
  private View tvCostMoreView;
  private View tvPayClickView;
  private View tvInfoMoreView;
  private View ivCsigePhoneView;
  private View ivShipperPhoneView;
  private View ivCsigeTelView;
  private View ivShipperTelView;
  private View tvRightView;

  /**
   * Uses the window's decor view as the search root, so ids are resolved across the whole activity
   * window.
   */
  public BillDetialActivity_ViewBinding(BillDetialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BillDetialActivity_ViewBinding(final BillDetialActivity target, View source) {
    // The same target and root go to the base binding before any of this screen's own views are
    // looked up.
    super(target, source);

    this.target = target;

    // Scratch reference reused for each view that needs a listener. The view is found untyped,
    // cast into the activity field where there is one, stored for unbind, then given its listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent under source or
    // the view is not of the given class. The quoted string only names the field in that message.
    target.tvFtid = Utils.findRequiredViewAsType(source, R.id.tv_ftid, "field 'tvFtid'", TextView.class);
    target.tvCargono = Utils.findRequiredViewAsType(source, R.id.tv_cargono, "field 'tvCargono'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.tvSite = Utils.findRequiredViewAsType(source, R.id.tv_site, "field 'tvSite'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // The description names both the field and onContactMore, so a missing tv_more reports both
    // uses of the view.
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onContactMore'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    tvMoreView = view;
    // The debouncing listener lets one tap through and ignores further taps until the main thread
    // re-enables it, so a quick double tap calls onContactMore only once. This anonymous class
    // captures target, which is why unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onContactMore();
      }
    });
    target.tvShipper = Utils.findRequiredViewAsType(source, R.id.tv_shipper, "field 'tvShipper'", TextView.class);
    target.tvShipperPhone = Utils.findRequiredViewAsType(source, R.id.tv_shipper_phone, "field 'tvShipperPhone'", TextView.class);
    target.tvShipperTel = Utils.findRequiredViewAsType(source, R.id.tv_shipper_tel, "field 'tvShipperTel'", TextView.class);
    target.tvShipperAddress = Utils.findRequiredViewAsType(source, R.id.tv_shipper_address, "field 'tvShipperAddress'", TextView.class);
    target.tvCsige = Utils.findRequiredViewAsType(source, R.id.tv_csige, "field 'tvCsige'", TextView.class);
    target.tvCsigePhone = Utils.findRequiredViewAsType(source, R.id.tv_csige_phone, "field 'tvCsigePhone'", TextView.class);
    target.tvCsigeTel = Utils.findRequiredViewAsType(source, R.id.tv_csige_tel, "field 'tvCsigeTel'", TextView.class);
    target.tvBankman = Utils.findRequiredViewAsType(source, R.id.tv_bankman, "field 'tvBankman'", TextView.class);
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
    target.tvBankcard = Utils.findRequiredViewAsType(source, R.id.tv_bankcard, "field 'tvBankcard'", TextView.class);
    target.clContactMore = Utils.findRequiredViewAsType(source, R.id.cl_contact_more, "field 'clContactMore'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cost_more, "field 'tvCostMore' and method 'onCostMore'");
    target.tvCostMore = Utils.castView(view, R.id.tv_cost_more, "field 'tvCostMore'", TextView.class);
    tvCostMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCostMore();
      }
    });
    target.tvFtotal = Utils.findRequiredViewAsType(source, R.id.tv_ftotal, "field 'tvFtotal'", TextView.class);
    target.tvFbasic = Utils.findRequiredViewAsType(source, R.id.tv_fbasic, "field 'tvFbasic'", TextView.class);
    target.tvFrebate = Utils.findRequiredViewAsType(source, R.id.tv_frebate, "field 'tvFrebate'", TextView.class);
    target.tvFcod = Utils.findRequiredViewAsType(source, R.id.tv_fcod, "field 'tvFcod'", TextView.class);
    target.tvFadvance = Utils.findRequiredViewAsType(source, R.id.tv_fadvance, "field 'tvFadvance'", TextView.class);
    target.tvTransfer = Utils.findRequiredViewAsType(source, R.id.tv_transfer, "field 'tvTransfer'", TextView.class);
    target.tvPack = Utils.findRequiredViewAsType(source, R.id.tv_Pack, "field 'tvPack'", TextView.class);
    target.tvFgweighing = Utils.findRequiredViewAsType(source, R.id.tv_fgweighing, "field 'tvFgweighing'", TextView.class);
    target.tvField = Utils.findRequiredViewAsType(source, R.id.tv_field, "field 'tvField'", TextView.class);
    // The class passed must match the widget declared for cl_cost_more in the layout. Here it is
    // LinearLayout, while cl_contact_more is bound as a ConstraintLayout.
    target.clCostMore = Utils.findRequiredViewAsType(source, R.id.cl_cost_more, "field 'clCostMore'", LinearLayout.class);
    target.tvBacktype = Utils.findRequiredViewAsType(source, R.id.tv_backtype, "field 'tvBacktype'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvShipCompany = Utils.findRequiredViewAsType(source, R.id.tv_ship_company, "field 'tvShipCompany'", TextView.class);
    target.llCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
    target.tv_ZDY_FGTransfer = Utils.findRequiredViewAsType(source, R.id.tv_ZDY_FGTransfer, "field 'tv_ZDY_FGTransfer'", TextView.class);
    target.tv_ZDY_FPack = Utils.findRequiredViewAsType(source, R.id.tv_ZDY_FPack, "field 'tv_ZDY_FPack'", TextView.class);
    target.tv_ZDY_FGWeighing = Utils.findRequiredViewAsType(source, R.id.tv_ZDY_FGWeighing, "field 'tv_ZDY_FGWeighing'", TextView.class);
    target.tv_ZDY_Field1 = Utils.findRequiredViewAsType(source, R.id.tv_ZDY_Field1, "field 'tv_ZDY_Field1'", TextView.class);
    target.tvAddman = Utils.findRequiredViewAsType(source, R.id.tv_addman, "field 'tvAddman'", TextView.class);
    target.tvCsigeCompany = Utils.findRequiredViewAsType(source, R.id.tv_csige_company, "field 'tvCsigeCompany'", TextView.class);
    target.tvCsigeAddrees = Utils.findRequiredViewAsType(source, R.id.tv_csige_addrees, "field 'tvCsigeAddrees'", TextView.class);
    target.llShipperTel = Utils.findRequiredViewAsType(source, R.id.ll_shipper_tel, "field 'llShipperTel'", LinearLayout.class);
    target.llShipperAddress = Utils.findRequiredViewAsType(source, R.id.ll_shipper_address, "field 'llShipperAddress'", LinearLayout.class);
    target.llCsigeTel = Utils.findRequiredViewAsType(source, R.id.ll_csige_tel, "field 'llCsigeTel'", LinearLayout.class);
    target.llCsigeAddrees = Utils.findRequiredViewAsType(source, R.id.ll_csige_addrees, "field 'llCsigeAddrees'", LinearLayout.class);
    target.llReceiptRequest = Utils.findRequiredViewAsType(source, R.id.ll_receipt_request, "field 'llReceiptRequest'", LinearLayout.class);
    target.llRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
    target.llOther = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'llOther'", LinearLayout.class);
    // Same pattern as tv_more: a single lookup fills tv_pay_click and carries the clickPayBill
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_pay_click, "field 'tv_pay_click' and method 'clickPayBill'");
    target.tv_pay_click = Utils.castView(view, R.id.tv_pay_click, "field 'tv_pay_click'", TextView.class);
    tvPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickPayBill();
      }
    });
    target.tv_pay_status = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tv_pay_status'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
    target.tv_payment_method = Utils.findRequiredViewAsType(source, R.id.tv_payment_method, "field 'tv_payment_method'", TextView.class);
    target.tvTransport = Utils.findRequiredViewAsType(source, R.id.tv_transport, "field 'tvTransport'", TextView.class);
    target.tvDelivery = Utils.findRequiredViewAsType(source, R.id.tv_delivery, "field 'tvDelivery'", TextView.class);
    // Only the RecyclerView reference is bound here; nothing in this binding sets its adapter or
    // layout manager.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_info_more, "field 'tvInfoMore' and method 'onInfoMore'");
    target.tvInfoMore = Utils.castView(view, R.id.tv_info_more, "field 'tvInfoMore'", TextView.class);
    tvInfoMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // castParam casts the clicked view to TextView before passing it to onInfoMore, and throws
        // IllegalStateException if the view is of some other class. The other handlers take either
        // no argument or a plain View.
        target.onInfoMore(Utils.castParam(clickedView, "doClick", 0, "onInfoMore", 0, TextView.class));
      }
    });
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.tvGLFDelive = Utils.findRequiredViewAsType(source, R.id.tv_GLFDelive, "field 'tvGLFDelive'", TextView.class);
    target.tvGLFTTranMoney = Utils.findRequiredViewAsType(source, R.id.tv_GLFTTranMoney, "field 'tvGLFTTranMoney'", TextView.class);
    target.tvZDYModelTitle = Utils.findRequiredViewAsType(source, R.id.tv_ZDY_Model_title, "field 'tvZDYModelTitle'", TextView.class);
    target.tvZDYModel = Utils.findRequiredViewAsType(source, R.id.tv_ZDY_Model, "field 'tvZDYModel'", TextView.class);
    // The four phone and tel icons all call onCallPhone with the clicked view, so the handler can
    // tell them apart by id, for example R.id.iv_csige_phone versus R.id.iv_shipper_tel. These
    // views get only a listener; no activity field receives them.
    view = Utils.findRequiredView(source, R.id.iv_csige_phone, "method 'onCallPhone'");
    ivCsigePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCallPhone(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shipper_phone, "method 'onCallPhone'");
    ivShipperPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCallPhone(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_csige_tel, "method 'onCallPhone'");
    ivCsigeTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCallPhone(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shipper_tel, "method 'onCallPhone'");
    ivShipperTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCallPhone(clickedView);
      }
    });
    // tv_right gets only the onPrinter listener. Like the icons above, it is kept in a field
    // solely for unbind.
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onPrinter'");
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPrinter();
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local and nulls the field before clearing anything. A second unbind
    // therefore fails with IllegalStateException instead of touching the activity again.
    BillDetialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field the constructor set. After unbind, any access to these fields from
    // the activity throws NullPointerException rather than reaching a detached view.
    target.tvFtid = null;
    target.tvCargono = null;
    target.tvEnd = null;
    target.tvSite = null;
    target.tvStatus = null;
    target.tvMore = null;
    target.tvShipper = null;
    target.tvShipperPhone = null;
    target.tvShipperTel = null;
    target.tvShipperAddress = null;
    target.tvCsige = null;
    target.tvCsigePhone = null;
    target.tvCsigeTel = null;
    target.tvBankman = null;
    target.tvBank = null;
    target.tvBankcard = null;
    target.clContactMore = null;
    target.tvCostMore = null;
    target.tvFtotal = null;
    target.tvFbasic = null;
    target.tvFrebate = null;
    target.tvFcod = null;
    target.tvFadvance = null;
    target.tvTransfer = null;
    target.tvPack = null;
    target.tvFgweighing = null;
    target.tvField = null;
    target.clCostMore = null;
    target.tvBacktype = null;
    target.tvRemark = null;
    target.tvShipCompany = null;
    target.llCompany = null;
    target.tv_ZDY_FGTransfer = null;
    target.tv_ZDY_FPack = null;
    target.tv_ZDY_FGWeighing = null;
    target.tv_ZDY_Field1 = null;
    target.tvAddman = null;
    target.tvCsigeCompany = null;
    target.tvCsigeAddrees = null;
    target.llShipperTel = null;
    target.llShipperAddress = null;
    target.llCsigeTel = null;
    target.llCsigeAddrees = null;
    target.llReceiptRequest = null;
    target.llRemark = null;
    target.llOther = null;
    target.tv_pay_click = null;
    target.tv_pay_status = null;
    target.tv_date = null;
    target.tvLine = null;
    target.tv_payment_method = null;
    target.tvTransport = null;
    target.tvDelivery = null;
    target.rvList = null;
    target.tvInfoMore = null;
    target.llTitle = null;
    target.tvGLFDelive = null;
    target.tvGLFTTranMoney = null;
    target.tvZDYModelTitle = null;
    target.tvZDYModel = null;

    // Detaching each stored listener drops the anonymous listener's captured reference to the
    // activity. The field is then nulled so this binding no longer holds the view. Every one of
    // these fields is non-null at this point, because the constructor would have thrown if any
    // lookup failed.
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    tvCostMoreView.setOnClickListener(null);
    tvCostMoreView = null;
    tvPayClickView.setOnClickListener(null);
    tvPayClickView = null;
    tvInfoMoreView.setOnClickListener(null);
    tvInfoMoreView = null;
    ivCsigePhoneView.setOnClickListener(null);
    ivCsigePhoneView = null;
    ivShipperPhoneView.setOnClickListener(null);
    ivShipperPhoneView = null;
    ivCsigeTelView.setOnClickListener(null);
    ivCsigeTelView = null;
    ivShipperTelView.setOnClickListener(null);
    ivShipperTelView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;

    // The base binding is cleared last, after this class has released everything it set up.
    super.unbind();
  }
}
