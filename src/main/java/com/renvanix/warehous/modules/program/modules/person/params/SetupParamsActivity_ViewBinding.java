/*
 * Wires a settings screen's views to its activity: it looks up each required view in the inflated
 * layout, stores it in the activity's fields, and attaches click or checked-change listeners that
 * forward to activity methods. Plain rows get debounced click listeners that call no-argument
 * methods, and switches get checked-change listeners that pass the new boolean state. After the
 * views, four string arrays are loaded from the context's resources into the activity. unbind
 * undoes the work in reverse: it nulls the activity's fields, detaches every listener it attached,
 * and then lets the base binding clear its own state. The constructor must run before unbind, and
 * unbind may run only once.
 */
package com.renvanix.warehous.modules.program.modules.person.params;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;

/**
 * Extends the base activity binding, so every view the base class binds is bound first by super
 * and released last by super.unbind; this class handles only the settings screen's own fields and
 * handlers.
 */
public class SetupParamsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity being bound, kept so unbind can clear its fields; set to null in unbind, and that
   * null is the marker that makes a second unbind call throw.
   */
  private SetupParamsActivity target;

  /**
   * Each View field below holds a view that received a listener in the constructor, kept only so
   * unbind can remove that listener. Views that are only assigned to activity fields, like the
   * text views, get no field here because they have nothing to detach.
   */
  private View billCustomView;
  private View billAreaView;
  private View billAutoView;
  private View billScanView;
  private View billDefaultView;
  private View estCustomView;
  private View fnameCustomView;
  private View packCustomView;
  private View siteView;
  private View counterfeitingCodeView;
  private View delivelyView;
  private View receiptView;
  private View delivetypeView;
  private View paymentBillingOfficerView;
  private View billMemoryView;
  private View cityView;
  private View shipperMatchCsigeView;
  private View operatorView;
  private View orderContinueView;
  private View orderKeyView;
  private View orderRemindView;
  private View driverScanView;
  private View endScanView;

  private View trackingNumberView;
  private View timeChangeView;

  private View csigeMatchEstView;

  private View csigeMatchEntryView;

  private View csigeMatchDelivelyView;

  private View idcardView;
  private View signSingleView;
  private View volumeCalculatorView;
  private View electronicSignatureView;
  private View billDefaultSetView;

  private View volumeLrecdriverView;

  private View siteChangeView;
  private View customSelectModelView;
  private View paymentMatchTypeView;
  private View salemanMatchTypeView;
  private View memoryClearView;
  private View billModeView;
  private View billUploadView;

  /**
   * Uses the window's decor view as the lookup root, so every id is searched across the whole
   * activity window; the activity's content must already be set, otherwise the first required
   * lookup fails and throws.
   */
  public SetupParamsActivity_ViewBinding(SetupParamsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target parameter is final because each anonymous listener below captures it to call back
   * into the activity.
   */
  public SetupParamsActivity_ViewBinding(final SetupParamsActivity target, View source) {
    // Runs before any lookup here, so the base class's fields are already populated when the
    // settings handlers are attached.
    super(target, source);

    this.target = target;

    // One local is reused for every lookup, and each lookup result is copied into its own View
    // field before the local is overwritten by the next one.
    View view;
    // findRequiredView throws if rl_billcustom is missing from the layout, and the quoted
    // description names both the field and the method so the error says which binding failed.
    view = Utils.findRequiredView(source, R.id.rl_billcustom, "field 'rl_billcustom' and method 'billCustom'");
    // castView checks the found view against RelativeLayout and throws with the field description
    // if the layout declares a different widget type under this id.
    target.rl_billcustom = Utils.castView(view, R.id.rl_billcustom, "field 'rl_billcustom'", RelativeLayout.class);
    billCustomView = view;
    // Butter Knife's debouncing listener drops extra clicks that arrive in quick succession, so a
    // fast double tap calls billCustom once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.billCustom();
      }
    });
    // Same pattern as the previous row: a required RelativeLayout that gets a debounced click
    // handler calling the no-argument gotoBillArea.
    view = Utils.findRequiredView(source, R.id.rl_billarea, "field 'rl_billarea' and method 'gotoBillArea'");
    target.rl_billarea = Utils.castView(view, R.id.rl_billarea, "field 'rl_billarea'", RelativeLayout.class);
    billAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoBillArea();
      }
    });
    // First switch binding. Every switch from here on follows the same three steps: find and cast
    // to Switch, remember the view for unbind, then forward each checked-state change to a
    // one-argument activity method.
    view = Utils.findRequiredView(source, R.id.s_billauto, "field 's_billauto' and method 'switchBillAuto'");
    target.s_billauto = Utils.castView(view, R.id.s_billauto, "field 's_billauto'", Switch.class);
    billAutoView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // p1 is the switch's new checked state. Android also fires this listener when code calls
        // setChecked with a different value, so restoring saved settings onto these switches after
        // binding runs these handlers too.
        target.switchBillAuto(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.s_billscan, "field 's_billscan' and method 'switchBillScan'");
    target.s_billscan = Utils.castView(view, R.id.s_billscan, "field 's_billscan'", Switch.class);
    billScanView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.switchBillScan(p1);
      }
    });
    // The field name and the handler name switchhBillDefault differ in spelling; the binding links
    // them only through the description string and the direct call, so renaming the activity
    // method means changing this call as well.
    view = Utils.findRequiredView(source, R.id.s_billdefault, "field 's_billdefault' and method 'switchhBillDefault'");
    target.s_billdefault = Utils.castView(view, R.id.s_billdefault, "field 's_billdefault'", Switch.class);
    billDefaultView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.switchhBillDefault(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.s_estcustom, "field 's_estcustom' and method 'switchEstCustom'");
    target.s_estcustom = Utils.castView(view, R.id.s_estcustom, "field 's_estcustom'", Switch.class);
    estCustomView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.switchEstCustom(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.s_fnamecustom, "field 's_fnamecustom' and method 'switchFNameCustom'");
    target.s_fnamecustom = Utils.castView(view, R.id.s_fnamecustom, "field 's_fnamecustom'", Switch.class);
    fnameCustomView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.switchFNameCustom(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.s_packcustom, "field 's_packcustom' and method 'switchPackCustom'");
    target.s_packcustom = Utils.castView(view, R.id.s_packcustom, "field 's_packcustom'", Switch.class);
    packCustomView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.switchPackCustom(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.s_site, "field 's_site' and method 'switchSite'");
    target.s_site = Utils.castView(view, R.id.s_site, "field 's_site'", Switch.class);
    siteView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.switchSite(p1);
      }
    });
    // The id is_counterfeiting_code maps to the field isCounterfeitingCode and the method
    // isCounterfeiting; field, id and method names are paired by this binding only, not by any
    // naming rule.
    view = Utils.findRequiredView(source, R.id.is_counterfeiting_code, "field 'isCounterfeitingCode' and method 'isCounterfeiting'");
    target.isCounterfeitingCode = Utils.castView(view, R.id.is_counterfeiting_code, "field 'isCounterfeitingCode'", Switch.class);
    counterfeitingCodeView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.isCounterfeiting(p1);
      }
    });
    // Here the field and the handler share the name isDelively. Java keeps fields and methods in
    // separate namespaces, so target.isDelively and target.isDelively(p1) refer to different
    // members.
    view = Utils.findRequiredView(source, R.id.is_delively, "field 'isDelively' and method 'isDelively'");
    target.isDelively = Utils.castView(view, R.id.is_delively, "field 'isDelively'", Switch.class);
    delivelyView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.isDelively(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.is_receipt, "field 'isReceipt' and method 'isRreceipt'");
    target.isReceipt = Utils.castView(view, R.id.is_receipt, "field 'isReceipt'", Switch.class);
    receiptView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.isRreceipt(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.is_delivetype, "field 'isDelivetype' and method 'isdelive'");
    target.isDelivetype = Utils.castView(view, R.id.is_delivetype, "field 'isDelivetype'", Switch.class);
    delivetypeView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.isdelive(p1);
      }
    });
    // The handler name setPaymentBillingOfficerfficer is used exactly as the activity declares it,
    // and this call has to match it character for character to compile.
    view = Utils.findRequiredView(source, R.id.payment_billing_officer, "field 'paymentBillingOfficer' and method 'setPaymentBillingOfficerfficer'");
    target.paymentBillingOfficer = Utils.castView(view, R.id.payment_billing_officer, "field 'paymentBillingOfficer'", Switch.class);
    paymentBillingOfficerView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.setPaymentBillingOfficerfficer(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.s_billmemory, "field 's_billmemory' and method 'switchBillMemory'");
    target.s_billmemory = Utils.castView(view, R.id.s_billmemory, "field 's_billmemory'", Switch.class);
    billMemoryView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.switchBillMemory(p1);
      }
    });
    // The id is simply city, so the activity field is also named city even though it holds a
    // Switch rather than any location data.
    view = Utils.findRequiredView(source, R.id.city, "field 'city' and method 'switchCity'");
    target.city = Utils.castView(view, R.id.city, "field 'city'", Switch.class);
    cityView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.switchCity(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.s_shpper_match_csige, "field 's_shpper_match_csige' and method 'switchShipperMatchCsige'");
    target.s_shpper_match_csige = Utils.castView(view, R.id.s_shpper_match_csige, "field 's_shpper_match_csige'", Switch.class);
    shipperMatchCsigeView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.switchShipperMatchCsige(p1);
      }
    });
    // The id is_operator binds the field isOperator and forwards changes to switIsOperator with
    // the new checked state.
    view = Utils.findRequiredView(source, R.id.is_operator, "field 'isOperator' and method 'switIsOperator'");
    target.isOperator = Utils.castView(view, R.id.is_operator, "field 'isOperator'", Switch.class);
    operatorView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.switIsOperator(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.s_order_continue, "field 's_order_continue' and method 'switchOrderContinue'");
    target.s_order_continue = Utils.castView(view, R.id.s_order_continue, "field 's_order_continue'", Switch.class);
    orderContinueView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.switchOrderContinue(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.s_order_key, "field 's_order_key' and method 'switchOrderKeyStore'");
    target.s_order_key = Utils.castView(view, R.id.s_order_key, "field 's_order_key'", Switch.class);
    orderKeyView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.switchOrderKeyStore(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.s_order_remind, "field 's_order_remind' and method 'switchOrderRemind'");
    target.s_order_remind = Utils.castView(view, R.id.s_order_remind, "field 's_order_remind'", Switch.class);
    orderRemindView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.switchOrderRemind(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.s_driverscan, "field 's_driverscan' and method 'switchDriverScan'");
    target.s_driverscan = Utils.castView(view, R.id.s_driverscan, "field 's_driverscan'", Switch.class);
    driverScanView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.switchDriverScan(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.s_endscan, "field 's_endscan' and method 'switchEndScan'");
    target.s_endscan = Utils.castView(view, R.id.s_endscan, "field 's_endscan'", Switch.class);
    endScanView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.switchEndScan(p1);
      }
    });
    // From here the switches use ids without the s_ prefix, for example tracking_number bound to
    // trackingNumber; the forwarding works exactly like the earlier switches.
    view = Utils.findRequiredView(source, R.id.tracking_number, "field 'trackingNumber' and method 'switchTrackingNumber'");
    target.trackingNumber = Utils.castView(view, R.id.tracking_number, "field 'trackingNumber'", Switch.class);
    trackingNumberView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.switchTrackingNumber(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_change, "field 'timeChange' and method 'switChangeTime'");
    target.timeChange = Utils.castView(view, R.id.time_change, "field 'timeChange'", Switch.class);
    timeChangeView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.switChangeTime(p1);
      }
    });
    // These two text views are bound as fields only, with no listener. findRequiredViewAsType does
    // the lookup and the type check in one call, and it throws on a missing id or a non-TextView
    // just like the two-step form.
    target.tv_custom_select_model = Utils.findRequiredViewAsType(source, R.id.tv_custom_select_model, "field 'tv_custom_select_model'", TextView.class);
    target.tv_payment_matchtype = Utils.findRequiredViewAsType(source, R.id.tv_payment_matchtype, "field 'tv_payment_matchtype'", TextView.class);
    // The three csige-match switches that follow (est, entry, delively) each forward to their own
    // handler, so toggling one does not call another's method from this binding.
    view = Utils.findRequiredView(source, R.id.s_csige_match_est, "field 's_csige_match_est' and method 'switchCsigeMatchEst'");
    target.s_csige_match_est = Utils.castView(view, R.id.s_csige_match_est, "field 's_csige_match_est'", Switch.class);
    csigeMatchEstView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.switchCsigeMatchEst(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.s_csige_match_entry, "field 's_csige_match_entry' and method 'switchCsigeMatchEntry'");
    target.s_csige_match_entry = Utils.castView(view, R.id.s_csige_match_entry, "field 's_csige_match_entry'", Switch.class);
    csigeMatchEntryView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.switchCsigeMatchEntry(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.s_csige_match_delively, "field 's_csige_match_delively' and method 'switchCsigeMatchDelively'");
    target.s_csige_match_delively = Utils.castView(view, R.id.s_csige_match_delively, "field 's_csige_match_delively'", Switch.class);
    csigeMatchDelivelyView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.switchCsigeMatchDelively(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.s_idcard, "field 's_idcard' and method 'switchIdcard'");
    target.s_idcard = Utils.castView(view, R.id.s_idcard, "field 's_idcard'", Switch.class);
    idcardView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.switchIdcard(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_single, "field 'signSingle' and method 'switchSignSingle'");
    target.signSingle = Utils.castView(view, R.id.sign_single, "field 'signSingle'", Switch.class);
    signSingleView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.switchSignSingle(p1);
      }
    });
    // The field and the handler share the name volumeCalculator, in the same way as isDelively
    // above.
    view = Utils.findRequiredView(source, R.id.volume_calculator, "field 'volumeCalculator' and method 'volumeCalculator'");
    target.volumeCalculator = Utils.castView(view, R.id.volume_calculator, "field 'volumeCalculator'", Switch.class);
    volumeCalculatorView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.volumeCalculator(p1);
      }
    });
    // The switch field electronicSignature forwards to electronicDignature, the handler name
    // exactly as the activity declares it.
    view = Utils.findRequiredView(source, R.id.electronic_signature, "field 'electronicSignature' and method 'electronicDignature'");
    target.electronicSignature = Utils.castView(view, R.id.electronic_signature, "field 'electronicSignature'", Switch.class);
    electronicSignatureView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.electronicDignature(p1);
      }
    });
    // The next six bindings are field-only: three text views, the ll_billsurplus container and the
    // tv_used and tv_surplus labels. None gets a listener here, so the activity must update them
    // itself.
    target.tv_saleman_matchtype = Utils.findRequiredViewAsType(source, R.id.tv_saleman_matchtype, "field 'tv_saleman_matchtype'", TextView.class);
    target.tv_billmode = Utils.findRequiredViewAsType(source, R.id.tv_billmode, "field 'tv_billmode'", TextView.class);
    target.tv_billupload_select_model = Utils.findRequiredViewAsType(source, R.id.tv_billupload_select_model, "field 'tv_billupload_select_model'", TextView.class);
    target.ll_billsurplus = Utils.findRequiredViewAsType(source, R.id.ll_billsurplus, "field 'll_billsurplus'", LinearLayout.class);
    target.tv_used = Utils.findRequiredViewAsType(source, R.id.tv_used, "field 'tv_used'", TextView.class);
    target.tv_surplus = Utils.findRequiredViewAsType(source, R.id.tv_surplus, "field 'tv_surplus'", TextView.class);
    // This row is both a stored field and a click target, unlike the rows from
    // rl_custom_select_model onward, which are only click targets.
    view = Utils.findRequiredView(source, R.id.rl_billdefault_set, "field 'rl_billdefault_set' and method 'setBillDefaultSet'");
    target.rl_billdefault_set = Utils.castView(view, R.id.rl_billdefault_set, "field 'rl_billdefault_set'", RelativeLayout.class);
    billDefaultSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBillDefaultSet();
      }
    });
    // This RelativeLayout row is bound as a field without a listener. It is separate from the
    // s_csige_match_delively switch above, which has its own handler.
    target.rl_csige_match_delively = Utils.findRequiredViewAsType(source, R.id.rl_csige_match_delively, "field 'rl_csige_match_delively'", RelativeLayout.class);
    // The id volume_lrecdriver binds the field volumeLrecdriver and forwards to the
    // lowercase-named volumelrecdriver.
    view = Utils.findRequiredView(source, R.id.volume_lrecdriver, "field 'volumeLrecdriver' and method 'volumelrecdriver'");
    target.volumeLrecdriver = Utils.castView(view, R.id.volume_lrecdriver, "field 'volumeLrecdriver'", Switch.class);
    volumeLrecdriverView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.volumelrecdriver(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.site_change, "field 'siteChange' and method 'switChangeSite'");
    target.siteChange = Utils.castView(view, R.id.site_change, "field 'siteChange'", Switch.class);
    siteChangeView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.switChangeSite(p1);
      }
    });
    // The description here names only a method, because the activity has no field for this row;
    // the view is reachable only through customSelectModelView in this binding, and that reference
    // is needed solely to detach the listener later.
    view = Utils.findRequiredView(source, R.id.rl_custom_select_model, "method 'setCustomSelectModel'");
    customSelectModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setCustomSelectModel();
      }
    });
    // This row and the ones after it follow the same click-only pattern, each calling a different
    // no-argument activity method through a debounced listener.
    view = Utils.findRequiredView(source, R.id.rl_payment_match_type, "method 'paymentMatchType'");
    paymentMatchTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.paymentMatchType();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_saleman_match_type, "method 'saleManMatchType'");
    salemanMatchTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saleManMatchType();
      }
    });
    // Tapping the rl_memoryclear row calls clearMemory; any confirmation or effect depends on that
    // activity method, and this binding only forwards the click.
    view = Utils.findRequiredView(source, R.id.rl_memoryclear, "method 'clearMemory'");
    memoryClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearMemory();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_billmode, "method 'billModel'");
    billModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.billModel();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_billupload, "method 'billUploadModel'");
    billUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.billUploadModel();
      }
    });

    // Resources come from the source view's context, which for the decor-view constructor is the
    // window's context, so the arrays follow the activity's current configuration when binding
    // runs.
    Context context = source.getContext();
    Resources res = context.getResources();
    // The four string arrays are assigned to activity fields after all views are bound. unbind
    // does not clear them, so they stay on the activity after unbinding.
    target.customsArray = res.getStringArray(R.array.customsArray);
    target.billUploadArray = res.getStringArray(R.array.billUploadArray);
    target.customsSelectModelArray = res.getStringArray(R.array.customsSelectModelArray);
    target.memory_data_clear = res.getStringArray(R.array.memory_data_clear);
  }

  @Override
  public void unbind() {
    SetupParamsActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException instead of
    // silently calling into views that are gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target first means any later call to unbind fails at the check above,
    // even if an exception stops this method partway through.
    this.target = null;

    // Nulls every view field the constructor assigned on the activity, so the activity stops
    // referencing the views. Activity code that reads these fields after unbind gets null.
    target.rl_billcustom = null;
    target.rl_billarea = null;
    target.s_billauto = null;
    target.s_billscan = null;
    target.s_billdefault = null;
    target.s_estcustom = null;
    target.s_fnamecustom = null;
    target.s_packcustom = null;
    target.s_site = null;
    target.isCounterfeitingCode = null;
    target.isDelively = null;
    target.isReceipt = null;
    target.isDelivetype = null;
    target.paymentBillingOfficer = null;
    target.s_billmemory = null;
    target.city = null;
    target.s_shpper_match_csige = null;
    target.isOperator = null;
    target.s_order_continue = null;
    target.s_order_key = null;
    target.s_order_remind = null;
    target.s_driverscan = null;
    target.s_endscan = null;
    target.trackingNumber = null;
    target.timeChange = null;
    target.tv_custom_select_model = null;
    target.tv_payment_matchtype = null;
    target.s_csige_match_est = null;
    target.s_csige_match_entry = null;
    target.s_csige_match_delively = null;
    target.s_idcard = null;
    target.signSingle = null;
    target.volumeCalculator = null;
    target.electronicSignature = null;
    target.tv_saleman_matchtype = null;
    target.tv_billmode = null;
    target.tv_billupload_select_model = null;
    target.ll_billsurplus = null;
    target.tv_used = null;
    target.tv_surplus = null;
    target.rl_billdefault_set = null;
    target.rl_csige_match_delively = null;
    target.volumeLrecdriver = null;
    target.siteChange = null;

    // Removing the listeners matters because each anonymous listener holds the captured target;
    // otherwise a view that outlives the binding would keep the activity reachable and could still
    // call its handlers.
    billCustomView.setOnClickListener(null);
    billCustomView = null;
    billAreaView.setOnClickListener(null);
    billAreaView = null;
    ((CompoundButton) billAutoView).setOnCheckedChangeListener(null);
    billAutoView = null;
    ((CompoundButton) billScanView).setOnCheckedChangeListener(null);
    billScanView = null;
    ((CompoundButton) billDefaultView).setOnCheckedChangeListener(null);
    billDefaultView = null;
    ((CompoundButton) estCustomView).setOnCheckedChangeListener(null);
    estCustomView = null;
    ((CompoundButton) fnameCustomView).setOnCheckedChangeListener(null);
    fnameCustomView = null;
    ((CompoundButton) packCustomView).setOnCheckedChangeListener(null);
    packCustomView = null;
    ((CompoundButton) siteView).setOnCheckedChangeListener(null);
    siteView = null;
    ((CompoundButton) counterfeitingCodeView).setOnCheckedChangeListener(null);
    counterfeitingCodeView = null;
    ((CompoundButton) delivelyView).setOnCheckedChangeListener(null);
    delivelyView = null;
    ((CompoundButton) receiptView).setOnCheckedChangeListener(null);
    receiptView = null;
    ((CompoundButton) delivetypeView).setOnCheckedChangeListener(null);
    delivetypeView = null;
    ((CompoundButton) paymentBillingOfficerView).setOnCheckedChangeListener(null);
    paymentBillingOfficerView = null;
    ((CompoundButton) billMemoryView).setOnCheckedChangeListener(null);
    billMemoryView = null;
    ((CompoundButton) cityView).setOnCheckedChangeListener(null);
    cityView = null;
    ((CompoundButton) shipperMatchCsigeView).setOnCheckedChangeListener(null);
    shipperMatchCsigeView = null;
    ((CompoundButton) operatorView).setOnCheckedChangeListener(null);
    operatorView = null;
    ((CompoundButton) orderContinueView).setOnCheckedChangeListener(null);
    orderContinueView = null;
    ((CompoundButton) orderKeyView).setOnCheckedChangeListener(null);
    orderKeyView = null;
    ((CompoundButton) orderRemindView).setOnCheckedChangeListener(null);
    orderRemindView = null;
    ((CompoundButton) driverScanView).setOnCheckedChangeListener(null);
    driverScanView = null;
    ((CompoundButton) endScanView).setOnCheckedChangeListener(null);
    endScanView = null;
    ((CompoundButton) trackingNumberView).setOnCheckedChangeListener(null);
    trackingNumberView = null;
    ((CompoundButton) timeChangeView).setOnCheckedChangeListener(null);
    timeChangeView = null;
    ((CompoundButton) csigeMatchEstView).setOnCheckedChangeListener(null);
    csigeMatchEstView = null;
    ((CompoundButton) csigeMatchEntryView).setOnCheckedChangeListener(null);
    csigeMatchEntryView = null;
    ((CompoundButton) csigeMatchDelivelyView).setOnCheckedChangeListener(null);
    csigeMatchDelivelyView = null;
    ((CompoundButton) idcardView).setOnCheckedChangeListener(null);
    idcardView = null;
    ((CompoundButton) signSingleView).setOnCheckedChangeListener(null);
    signSingleView = null;
    ((CompoundButton) volumeCalculatorView).setOnCheckedChangeListener(null);
    volumeCalculatorView = null;
    ((CompoundButton) electronicSignatureView).setOnCheckedChangeListener(null);
    electronicSignatureView = null;
    // rl_billdefault_set was bound with a click listener, so it is cleared the same way as the
    // other RelativeLayout rows rather than through the CompoundButton path.
    billDefaultSetView.setOnClickListener(null);
    billDefaultSetView = null;
    ((CompoundButton) volumeLrecdriverView).setOnCheckedChangeListener(null);
    volumeLrecdriverView = null;
    ((CompoundButton) siteChangeView).setOnCheckedChangeListener(null);
    siteChangeView = null;
    // The click-only rows are detached last, matching their binding order in the constructor; each
    // reference is then nulled so the binding itself holds no views.
    customSelectModelView.setOnClickListener(null);
    customSelectModelView = null;
    paymentMatchTypeView.setOnClickListener(null);
    paymentMatchTypeView = null;
    salemanMatchTypeView.setOnClickListener(null);
    salemanMatchTypeView = null;
    memoryClearView.setOnClickListener(null);
    memoryClearView = null;
    billModeView.setOnClickListener(null);
    billModeView = null;
    billUploadView.setOnClickListener(null);
    billUploadView = null;

    // Called last so the base binding releases its own fields only after this subclass has
    // finished with everything that relies on the shared target.
    super.unbind();
  }
}
