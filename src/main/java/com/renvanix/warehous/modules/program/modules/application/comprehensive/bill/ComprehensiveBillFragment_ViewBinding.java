/*
 * Binds a bill-detail fragment's view fields to views found by id in its inflated layout, and
 * routes clicks on five of those views to the fragment's handlers. The constructor lets the base
 * binding go first, then looks up each view, casts it to its declared type and assigns it to the
 * target's field. It keeps the five clickable views in its own fields so that unbind can detach
 * their listeners. unbind reverses everything and may be called only once per instance.
 */
package com.renvanix.warehous.modules.program.modules.application.comprehensive.bill;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment_ViewBinding;

/**
 * Extends the base fragment binding, so the base-class fields are bound and released by the
 * superclass using the same root view.
 */
public class ComprehensiveBillFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * The bound fragment; non-null means the bindings are live, and null after unbind marks them as
   * cleared, which is what makes a second unbind fail.
   */
  private ComprehensiveBillFragment target;

  /**
   * The five views that get click listeners are held here so unbind can reach them after the
   * target's fields are nulled. Only tvMore also has a field on the target; the four icon views
   * exist only here.
   */
  private View tvMoreView;
  private View ivCsigePhoneView;
  private View ivShipperPhoneView;
  private View ivCsigeTelView;
  private View ivShipperTelView;

  /**
   * source is the root view that must contain every id below; if any id is absent, or the view is
   * not of the requested class, the lookup throws and names the description string, so layout and
   * fragment must change together.
   */
  public ComprehensiveBillFragment_ViewBinding(final ComprehensiveBillFragment target, View source) {
    // Runs before any lookup here, so the base-class fields are already set when this constructor
    // continues.
    super(target, source);

    this.target = target;

    // One local is reused for each view that needs both a field assignment or a listener and a
    // stored reference.
    View view;
    target.tvFtid = Utils.findRequiredViewAsType(source, R.id.tv_ftid, "field 'tvFtid'", TextView.class);
    target.tvCargono = Utils.findRequiredViewAsType(source, R.id.tv_cargono, "field 'tvCargono'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.tvSite = Utils.findRequiredViewAsType(source, R.id.tv_site, "field 'tvSite'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvQty = Utils.findRequiredViewAsType(source, R.id.tv_qty, "field 'tvQty'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvVolume = Utils.findRequiredViewAsType(source, R.id.tv_volume, "field 'tvVolume'", TextView.class);
    // tv_more is fetched once as a plain View and then cast, because the same instance serves as
    // the tvMore field, the stored reference and the click target; the description therefore names
    // both the field and the handler.
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onContactMore'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    tvMoreView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives while an earlier
    // debounced click is still pending on the main thread, so a fast double tap calls the handler
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures target, so this view keeps a reference to the fragment
        // until unbind clears the listener.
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
    target.tvFname = Utils.findRequiredViewAsType(source, R.id.tv_fname, "field 'tvFname'", TextView.class);
    // The declared class is LinearLayout, so the layout element with this id must be a
    // LinearLayout or a subclass, or the cast in the lookup fails.
    target.clContactMore = Utils.findRequiredViewAsType(source, R.id.cl_contact_more, "field 'clContactMore'", LinearLayout.class);
    target.llCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
    target.tvCsigeAddrees = Utils.findRequiredViewAsType(source, R.id.tv_csige_addrees, "field 'tvCsigeAddrees'", TextView.class);
    target.llShipperTel = Utils.findRequiredViewAsType(source, R.id.ll_shipper_tel, "field 'llShipperTel'", LinearLayout.class);
    target.llShipperAddress = Utils.findRequiredViewAsType(source, R.id.ll_shipper_address, "field 'llShipperAddress'", LinearLayout.class);
    target.llCsigeTel = Utils.findRequiredViewAsType(source, R.id.ll_csige_tel, "field 'llCsigeTel'", LinearLayout.class);
    target.llCsigeAddrees = Utils.findRequiredViewAsType(source, R.id.ll_csige_addrees, "field 'llCsigeAddrees'", LinearLayout.class);
    target.ll_csige_phone = Utils.findRequiredViewAsType(source, R.id.ll_csige_phone, "field 'll_csige_phone'", LinearLayout.class);
    target.tvBankman = Utils.findRequiredViewAsType(source, R.id.tv_bankman, "field 'tvBankman'", TextView.class);
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
    target.tvBankCard = Utils.findRequiredViewAsType(source, R.id.tv_bankcard, "field 'tvBankCard'", TextView.class);
    target.tvShipCompany = Utils.findRequiredViewAsType(source, R.id.tv_ship_company, "field 'tvShipCompany'", TextView.class);
    target.tvCsigeCompany = Utils.findRequiredViewAsType(source, R.id.tv_csige_company, "field 'tvCsigeCompany'", TextView.class);
    target.tvPaymentStatus = Utils.findRequiredViewAsType(source, R.id.tv_payment_status, "field 'tvPaymentStatus'", TextView.class);
    target.tvPaymentOther = Utils.findRequiredViewAsType(source, R.id.tv_payment_other, "field 'tvPaymentOther'", TextView.class);
    target.tvFcod = Utils.findRequiredViewAsType(source, R.id.tv_fcod, "field 'tvFcod'", TextView.class);
    target.tvCodStatus = Utils.findRequiredViewAsType(source, R.id.tv_cod_status, "field 'tvCodStatus'", TextView.class);
    target.tv_change = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tv_change'", TextView.class);
    target.tvFtotal = Utils.findRequiredViewAsType(source, R.id.tv_ftotal, "field 'tvFtotal'", TextView.class);
    target.tvFbasic = Utils.findRequiredViewAsType(source, R.id.tv_fbasic, "field 'tvFbasic'", TextView.class);
    target.tvSsmoney = Utils.findRequiredViewAsType(source, R.id.tv_ssmoney, "field 'tvSsmoney'", TextView.class);
    target.tvBillyd = Utils.findRequiredViewAsType(source, R.id.tv_billyd, "field 'tvBillyd'", TextView.class);
    target.tvFadvance = Utils.findRequiredViewAsType(source, R.id.tv_fadvance, "field 'tvFadvance'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tv_payment_method = Utils.findRequiredViewAsType(source, R.id.tv_payment_method, "field 'tv_payment_method'", TextView.class);
    target.tvAddman = Utils.findRequiredViewAsType(source, R.id.tv_addman, "field 'tvAddman'", TextView.class);
    target.tvFrebate = Utils.findRequiredViewAsType(source, R.id.tv_frebate, "field 'tvFrebate'", TextView.class);
    target.tvTransport = Utils.findRequiredViewAsType(source, R.id.tv_transport, "field 'tvTransport'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvBacktype = Utils.findRequiredViewAsType(source, R.id.tv_backtype, "field 'tvBacktype'", TextView.class);
    target.llReceiptRequest = Utils.findRequiredViewAsType(source, R.id.ll_receipt_request, "field 'llReceiptRequest'", LinearLayout.class);
    target.tvField = Utils.findRequiredViewAsType(source, R.id.tv_field, "field 'tvField'", TextView.class);
    target.tvFieldTitle = Utils.findRequiredViewAsType(source, R.id.tv_field_title, "field 'tvFieldTitle'", TextView.class);
    target.tvFDeliveTitle = Utils.findRequiredViewAsType(source, R.id.tv_FDelive_title, "field 'tvFDeliveTitle'", TextView.class);
    target.tvFDelive = Utils.findRequiredViewAsType(source, R.id.tv_FDelive, "field 'tvFDelive'", TextView.class);
    target.tvDelivery = Utils.findRequiredViewAsType(source, R.id.tv_delivery, "field 'tvDelivery'", TextView.class);
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
    target.receiptOrder = Utils.findRequiredViewAsType(source, R.id.receipt_order, "field 'receiptOrder'", TextView.class);
    target.tvFrbstatus = Utils.findRequiredViewAsType(source, R.id.tv_frbstatus, "field 'tvFrbstatus'", TextView.class);
    target.tvFdfstatus = Utils.findRequiredViewAsType(source, R.id.tv_fdfstatus, "field 'tvFdfstatus'", TextView.class);
    target.tvLrecGoodsMoney = Utils.findRequiredViewAsType(source, R.id.tv_lrec_goods_money, "field 'tvLrecGoodsMoney'", TextView.class);
    target.tvFisafe = Utils.findRequiredViewAsType(source, R.id.tv_fisafe, "field 'tvFisafe'", TextView.class);
    target.tvZDYModelTitle = Utils.findRequiredViewAsType(source, R.id.tv_ZDY_Model_title, "field 'tvZDYModelTitle'", TextView.class);
    target.tvZDYModel = Utils.findRequiredViewAsType(source, R.id.tv_ZDY_Model, "field 'tvZDYModel'", TextView.class);
    target.signPeople = Utils.findRequiredViewAsType(source, R.id.sign_people, "field 'signPeople'", TextView.class);
    target.signTime = Utils.findRequiredViewAsType(source, R.id.sign_time, "field 'signTime'", TextView.class);
    target.signRemarks = Utils.findRequiredViewAsType(source, R.id.sign_remarks, "field 'signRemarks'", TextView.class);
    target.tvFMianDan = Utils.findRequiredViewAsType(source, R.id.tv_FMianDan, "field 'tvFMianDan'", TextView.class);
    target.tvVerificationCode = Utils.findRequiredViewAsType(source, R.id.tv_verification_code, "field 'tvVerificationCode'", TextView.class);
    target.driverLl = Utils.findRequiredViewAsType(source, R.id.driver_ll, "field 'driverLl'", LinearLayout.class);
    target.driverTx = Utils.findRequiredViewAsType(source, R.id.driver_tx, "field 'driverTx'", TextView.class);
    target.licensePlateLl = Utils.findRequiredViewAsType(source, R.id.license_plate_ll, "field 'licensePlateLl'", LinearLayout.class);
    target.licensePlateTx = Utils.findRequiredViewAsType(source, R.id.license_plate_tx, "field 'licensePlateTx'", TextView.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    target.waitNotice = Utils.findRequiredViewAsType(source, R.id.waitnotice, "field 'waitNotice'", TextView.class);
    target.waitnoticeLl = Utils.findRequiredViewAsType(source, R.id.waitnotice_ll, "field 'waitnoticeLl'", LinearLayout.class);
    target.tvCopyShipper = Utils.findRequiredViewAsType(source, R.id.tv_copy_shipper, "field 'tvCopyShipper'", TextView.class);
    target.tvCopyConsignee = Utils.findRequiredViewAsType(source, R.id.tv_copy_consignee, "field 'tvCopyConsignee'", TextView.class);
    target.tvSaleman = Utils.findRequiredViewAsType(source, R.id.tv_saleman, "field 'tvSaleman'", TextView.class);
    // Only a listener is attached here; no field on the target is assigned, so the fragment can
    // reach this view only through the clicked view passed to its handler.
    view = Utils.findRequiredView(source, R.id.iv_csige_phone, "method 'onCallPhone'");
    ivCsigePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four icon listeners call the same onCallPhone and pass the clicked view p0, so the
        // handler has to tell the consignee and shipper phone and tel icons apart from that view,
        // for example by its id.
        target.onCallPhone(p0);
      }
    });
    // Same pattern as the consignee phone icon, for the shipper phone icon.
    view = Utils.findRequiredView(source, R.id.iv_shipper_phone, "method 'onCallPhone'");
    ivShipperPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCallPhone(p0);
      }
    });
    // Same pattern, for the consignee tel icon.
    view = Utils.findRequiredView(source, R.id.iv_csige_tel, "method 'onCallPhone'");
    ivCsigeTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCallPhone(p0);
      }
    });
    // Same pattern, for the shipper tel icon; it is the last of the four lookups.
    view = Utils.findRequiredView(source, R.id.iv_shipper_tel, "method 'onCallPhone'");
    ivShipperTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCallPhone(p0);
      }
    });
  }

  /**
   * Releases everything the constructor set up. The order is: clear the target reference, null the
   * fragment's view fields, detach the listeners, then let the base class clear its own fields.
   */
  @Override
  public void unbind() {
    // Copies target into a local so the field can be nulled before the clearing starts while the
    // local is still used for it.
    ComprehensiveBillFragment target = this.target;
    // A second call finds the field already null and throws instead of failing partway through the
    // clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field means the fragment no longer holds the views of a layout that has been
    // torn down, so those views can be collected while the fragment instance itself lives on.
    target.tvFtid = null;
    target.tvCargono = null;
    target.tvEnd = null;
    target.tvSite = null;
    target.tvStatus = null;
    target.tvQty = null;
    target.tvWeight = null;
    target.tvVolume = null;
    target.tvMore = null;
    target.tvShipper = null;
    target.tvShipperPhone = null;
    target.tvShipperTel = null;
    target.tvShipperAddress = null;
    target.tvCsige = null;
    target.tvCsigePhone = null;
    target.tvCsigeTel = null;
    target.tvFname = null;
    target.clContactMore = null;
    target.llCompany = null;
    target.tvCsigeAddrees = null;
    target.llShipperTel = null;
    target.llShipperAddress = null;
    target.llCsigeTel = null;
    target.llCsigeAddrees = null;
    target.ll_csige_phone = null;
    target.tvBankman = null;
    target.tvBank = null;
    target.tvBankCard = null;
    target.tvShipCompany = null;
    target.tvCsigeCompany = null;
    target.tvPaymentStatus = null;
    target.tvPaymentOther = null;
    target.tvFcod = null;
    target.tvCodStatus = null;
    target.tv_change = null;
    target.tvFtotal = null;
    target.tvFbasic = null;
    target.tvSsmoney = null;
    target.tvBillyd = null;
    target.tvFadvance = null;
    target.tvDate = null;
    target.tv_payment_method = null;
    target.tvAddman = null;
    target.tvFrebate = null;
    target.tvTransport = null;
    target.tvRemark = null;
    target.tvBacktype = null;
    target.llReceiptRequest = null;
    target.tvField = null;
    target.tvFieldTitle = null;
    target.tvFDeliveTitle = null;
    target.tvFDelive = null;
    target.tvDelivery = null;
    target.tvLine = null;
    target.receiptOrder = null;
    target.tvFrbstatus = null;
    target.tvFdfstatus = null;
    target.tvLrecGoodsMoney = null;
    target.tvFisafe = null;
    target.tvZDYModelTitle = null;
    target.tvZDYModel = null;
    target.signPeople = null;
    target.signTime = null;
    target.signRemarks = null;
    target.tvFMianDan = null;
    target.tvVerificationCode = null;
    target.driverLl = null;
    target.driverTx = null;
    target.licensePlateLl = null;
    target.licensePlateTx = null;
    target.tvCopy = null;
    target.waitNotice = null;
    target.waitnoticeLl = null;
    target.tvCopyShipper = null;
    target.tvCopyConsignee = null;
    target.tvSaleman = null;

    // Removing the listeners drops the captured target reference from each view. The stored views
    // are then nulled so this binding also lets go of them. Every view must still be non-null
    // here, which holds because the constructor assigned all five or threw.
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    ivCsigePhoneView.setOnClickListener(null);
    ivCsigePhoneView = null;
    ivShipperPhoneView.setOnClickListener(null);
    ivShipperPhoneView = null;
    ivCsigeTelView.setOnClickListener(null);
    ivCsigeTelView = null;
    ivShipperTelView.setOnClickListener(null);
    ivShipperTelView = null;

    // Runs last, so this subclass's fields and listeners are already gone when the base class
    // clears its own bindings.
    super.unbind();
  }
}
