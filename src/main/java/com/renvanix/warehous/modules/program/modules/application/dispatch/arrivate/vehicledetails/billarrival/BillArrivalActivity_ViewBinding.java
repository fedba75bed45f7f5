/*
 * Binds the views of the bill arrival screen to fields of BillArrivalActivity, and routes clicks
 * on eleven of those views to its handler methods; unbind later undoes both. The constructor looks
 * up each view by resource id under the given root view and writes it straight into the activity's
 * field, checking its type as it goes. For clickable views it also attaches a listener that calls
 * the matching activity method, and keeps the view in a private field of its own. unbind uses
 * those kept views to detach the listeners, then nulls the activity's fields, and only then lets
 * the base binding clear its own views.
 */
package com.renvanix.warehous.modules.program.modules.application.dispatch.arrivate.vehicledetails.billarrival;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;

public class BillArrivalActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept so unbind can reach the activity's fields; unbind sets it to null, and that null is the
   * mark that the bindings are already cleared.
   */
  private BillArrivalActivity target;

  /**
   * Each of these eleven fields holds a view that got a click listener, so unbind can detach it.
   * Seven of them have no matching field on the activity, so this binding holds the only reference
   * to them.
   */
  private View tvMoreClickView;
  private View tvCostMoreClickView;
  private View tvPayClickClickView;
  private View tvInfoMoreClickView;
  private View btUnloadClickView;
  private View ivCsigePhoneView;
  private View ivShipperPhoneView;
  private View ivCsigeTelView;
  private View ivShipperTelView;
  private View tvRightView;
  private View llSendMessageView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole window. It
   * must run after the activity has set its content view, or the required lookups below fail.
   */
  public BillArrivalActivity_ViewBinding(BillArrivalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BillArrivalActivity_ViewBinding(final BillArrivalActivity target, View source) {
    // The base binding binds its own views first. Both bindings search the same root view.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails with the quoted description if the id is absent from the root
    // or the view is not of the given class, so a layout change that drops or retypes a view
    // breaks here at once, not later with a null field.
    target.tvFtid = Utils.findRequiredViewAsType(source, R.id.tv_ftid, "field 'tvFtid'", TextView.class);
    target.tvCargono = Utils.findRequiredViewAsType(source, R.id.tv_cargono, "field 'tvCargono'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.tvSite = Utils.findRequiredViewAsType(source, R.id.tv_site, "field 'tvSite'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // One local is reused for every view that needs both a field and a listener: it is found
    // untyped first, then cast for the field, and the same object is kept for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onContactMore'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    tvMoreClickView = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the first has
    // been handled, so a fast double tap does not run onContactMore twice.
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
    // clContactMore is bound as a ConstraintLayout but clCostMore below as a LinearLayout. Each
    // class must match the element type in the layout, or the cast check fails.
    target.clContactMore = Utils.findRequiredViewAsType(source, R.id.cl_contact_more, "field 'clContactMore'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cost_more, "field 'tvCostMore' and method 'onCostMore'");
    target.tvCostMore = Utils.castView(view, R.id.tv_cost_more, "field 'tvCostMore'", TextView.class);
    tvCostMoreClickView = view;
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
    // The id, field and description all use the underscore name tv_pay_click, while the kept view
    // uses tvPayClickClickView. Renaming one side needs the other renamed too, since the
    // description text only appears in error messages.
    view = Utils.findRequiredView(source, R.id.tv_pay_click, "field 'tv_pay_click' and method 'clickPayBill'");
    target.tv_pay_click = Utils.castView(view, R.id.tv_pay_click, "field 'tv_pay_click'", TextView.class);
    tvPayClickClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickPayBill();
      }
    });
    target.tv_pay_status = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tv_pay_status'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_payment_method = Utils.findRequiredViewAsType(source, R.id.tv_payment_method, "field 'tv_payment_method'", TextView.class);
    target.tvTransport = Utils.findRequiredViewAsType(source, R.id.tv_transport, "field 'tvTransport'", TextView.class);
    target.tvDelivery = Utils.findRequiredViewAsType(source, R.id.tv_delivery, "field 'tvDelivery'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // Unlike onContactMore and onCostMore, onInfoMore receives the clicked view as an argument.
    view = Utils.findRequiredView(source, R.id.tv_info_more, "field 'tvInfoMore' and method 'onInfoMore'");
    target.tvInfoMore = Utils.castView(view, R.id.tv_info_more, "field 'tvInfoMore'", TextView.class);
    tvInfoMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onInfoMore(clickedView);
      }
    });
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.tvGLFDelive = Utils.findRequiredViewAsType(source, R.id.tv_GLFDelive, "field 'tvGLFDelive'", TextView.class);
    target.tvGLFTTranMoney = Utils.findRequiredViewAsType(source, R.id.tv_GLFTTranMoney, "field 'tvGLFTTranMoney'", TextView.class);
    // The checkbox is bound without a listener; clicks on the ll_send_message row further down
    // call isSendMessage instead.
    target.cbSendMessage = Utils.findRequiredViewAsType(source, R.id.cb_send_message, "field 'cbSendMessage'", CheckBox.class);
    // The unload button is both a field and a click target, so the activity can change its state
    // while onUnload handles the tap.
    view = Utils.findRequiredView(source, R.id.bt_unload, "field 'btUnload' and method 'onUnload'");
    target.btUnload = Utils.castView(view, R.id.bt_unload, "field 'btUnload'", Button.class);
    btUnloadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onUnload();
      }
    });
    target.llUnload = Utils.findRequiredViewAsType(source, R.id.ll_unload, "field 'llUnload'", LinearLayout.class);
    // These four icons are bound only for clicks, with no activity field. Each of them calls the
    // same onCallPhone with the clicked view, so the handler must tell them apart by the view, for
    // example by its id.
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
    // tv_right gets no field here, only the onPrinter click. Its lookup is still required, so a
    // root without this id fails at construction.
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onPrinter'");
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPrinter();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_send_message, "method 'isSendMessage'");
    llSendMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.isSendMessage();
      }
    });
  }

  /**
   * Must run at most once, after the constructor has finished; a second call throws before
   * touching anything.
   */
  @Override
  public void unbind() {
    BillArrivalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, so that if a later step throws, the binding still
    // counts as cleared.
    this.target = null;

    // Nulling every bound field lets the activity drop its view references once its views are
    // gone. Any activity code that runs after unbind and reads these fields will see null.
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
    target.tv_payment_method = null;
    target.tvTransport = null;
    target.tvDelivery = null;
    target.rvList = null;
    target.tvInfoMore = null;
    target.llTitle = null;
    target.tvGLFDelive = null;
    target.tvGLFTTranMoney = null;
    target.cbSendMessage = null;
    target.btUnload = null;
    target.llUnload = null;

    // Detaching each listener matters, because each anonymous listener captures the activity. A
    // kept view that outlives the activity would otherwise keep it reachable, and a late click
    // could call a handler after its fields are null.
    tvMoreClickView.setOnClickListener(null);
    tvMoreClickView = null;
    tvCostMoreClickView.setOnClickListener(null);
    tvCostMoreClickView = null;
    tvPayClickClickView.setOnClickListener(null);
    tvPayClickClickView = null;
    tvInfoMoreClickView.setOnClickListener(null);
    tvInfoMoreClickView = null;
    btUnloadClickView.setOnClickListener(null);
    btUnloadClickView = null;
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
    llSendMessageView.setOnClickListener(null);
    llSendMessageView = null;

    // The base class clears its own bindings last, mirroring the order of the constructor, where
    // super bound first.
    super.unbind();
  }
}
