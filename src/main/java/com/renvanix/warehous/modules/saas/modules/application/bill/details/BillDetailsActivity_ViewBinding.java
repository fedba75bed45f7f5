/*
 * Connects BillDetailsActivity's view fields and click handlers to its layout, and later
 * disconnects them. The constructor looks up each required view by id under the source view, casts
 * it to the field's type and assigns it to the activity. It also attaches debounced click
 * listeners that call onContactMore, onCostMore, onCallPhone or onPrinter, and keeps those views
 * in its own fields. unbind nulls every field it assigned, removes the listeners and then calls
 * the base unbind; a second call throws.
 */
package com.renvanix.warehous.modules.saas.modules.application.bill.details;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;

public class BillDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind, and it also serves as the already-unbound check.
   */
  private BillDetailsActivity target;

  /**
   * Views that received click listeners, kept only so that unbind can remove those listeners.
   */
  private View tvMoreView;
  private View tvCostMoreView;
  private View csigePhoneView;
  private View shipperPhoneView;
  private View shipperTelView;
  private View csigeTelView;
  private View rightView;

  public BillDetailsActivity_ViewBinding(BillDetailsActivity target) {
    // Searches the activity's whole window, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BillDetailsActivity_ViewBinding(final BillDetailsActivity target, View source) {
    // The base binding runs first, with the same target and source.
    super(target, source);

    this.target = target;

    // Reused for each view that both fills a field and gets a listener, so that view is looked up
    // only once.
    View view;
    // A required lookup throws an exception naming the quoted field if the id is missing under
    // source or its view is not of the given class, so a layout that drops one of these ids fails
    // when the binding is built.
    target.tvFtid = Utils.findRequiredViewAsType(source, R.id.tv_ftid, "field 'tvFtid'", TextView.class);
    target.tvCargono = Utils.findRequiredViewAsType(source, R.id.tv_cargono, "field 'tvCargono'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.tvSite = Utils.findRequiredViewAsType(source, R.id.tv_site, "field 'tvSite'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onContactMore'");
    // castView reuses the view already found, so the field and the click host are the same object.
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    tvMoreView = view;
    // The debouncing listener ignores clicks that arrive before the reset it posts to the main
    // thread has run, so a quick double tap calls onContactMore only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContactMore();
      }
    });
    // Contact views whose displayed text onCallPhone later reads to dial.
    target.tvShipper = Utils.findRequiredViewAsType(source, R.id.tv_shipper, "field 'tvShipper'", TextView.class);
    target.tvShipperPhone = Utils.findRequiredViewAsType(source, R.id.tv_shipper_phone, "field 'tvShipperPhone'", TextView.class);
    target.tvShipperTel = Utils.findRequiredViewAsType(source, R.id.tv_shipper_tel, "field 'tvShipperTel'", TextView.class);
    target.tvShipperAddress = Utils.findRequiredViewAsType(source, R.id.tv_shipper_address, "field 'tvShipperAddress'", TextView.class);
    target.tvCsige = Utils.findRequiredViewAsType(source, R.id.tv_csige, "field 'tvCsige'", TextView.class);
    target.tvCsigePhone = Utils.findRequiredViewAsType(source, R.id.tv_csige_phone, "field 'tvCsigePhone'", TextView.class);
    target.tvCsigeTel = Utils.findRequiredViewAsType(source, R.id.tv_csige_tel, "field 'tvCsigeTel'", TextView.class);
    target.clContactMore = Utils.findRequiredViewAsType(source, R.id.cl_contact_more, "field 'clContactMore'", ConstraintLayout.class);
    // Cost link, bound the same way as tv_more but calling onCostMore.
    view = Utils.findRequiredView(source, R.id.tv_cost_more, "field 'tvCostMore' and method 'onCostMore'");
    target.tvCostMore = Utils.castView(view, R.id.tv_cost_more, "field 'tvCostMore'", TextView.class);
    tvCostMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    target.clCostMore = Utils.findRequiredViewAsType(source, R.id.cl_cost_more, "field 'clCostMore'", ConstraintLayout.class);
    target.tvBacktype = Utils.findRequiredViewAsType(source, R.id.tv_backtype, "field 'tvBacktype'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvShipCompany = Utils.findRequiredViewAsType(source, R.id.tv_ship_company, "field 'tvShipCompany'", TextView.class);
    target.llCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
    // Of textView20 to textView24, the activity writes only textView21, where it sets the
    // custom-fee caption.
    target.textView21 = Utils.findRequiredViewAsType(source, R.id.textView21, "field 'textView21'", TextView.class);
    target.textView23 = Utils.findRequiredViewAsType(source, R.id.textView23, "field 'textView23'", TextView.class);
    target.textView20 = Utils.findRequiredViewAsType(source, R.id.textView20, "field 'textView20'", TextView.class);
    target.textView24 = Utils.findRequiredViewAsType(source, R.id.textView24, "field 'textView24'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvShippingDate = Utils.findRequiredViewAsType(source, R.id.tv_shipping_date, "field 'tvShippingDate'", TextView.class);
    target.tvCsigeCompany = Utils.findRequiredViewAsType(source, R.id.tv_csige_company, "field 'tvCsigeCompany'", TextView.class);
    target.tvCsigeAddrees = Utils.findRequiredViewAsType(source, R.id.tv_csige_addrees, "field 'tvCsigeAddrees'", TextView.class);
    // These ll containers are the rows that loadSuccess hides when their values are empty.
    target.llShipperTel = Utils.findRequiredViewAsType(source, R.id.ll_shipper_tel, "field 'llShipperTel'", LinearLayout.class);
    target.llShipperAddress = Utils.findRequiredViewAsType(source, R.id.ll_shipper_address, "field 'llShipperAddress'", LinearLayout.class);
    target.llCsigeTel = Utils.findRequiredViewAsType(source, R.id.ll_csige_tel, "field 'llCsigeTel'", LinearLayout.class);
    target.llCsigeAddrees = Utils.findRequiredViewAsType(source, R.id.ll_csige_addrees, "field 'llCsigeAddrees'", LinearLayout.class);
    target.llReceiptRequest = Utils.findRequiredViewAsType(source, R.id.ll_receipt_request, "field 'llReceiptRequest'", LinearLayout.class);
    target.llRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
    target.llOther = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'llOther'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // The phone icons have no field; their listeners pass the tapped view so that onCallPhone can
    // pick the number by its id.
    view = Utils.findRequiredView(source, R.id.iv_csige_phone, "method 'onCallPhone'");
    csigePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCallPhone(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shipper_phone, "method 'onCallPhone'");
    shipperPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCallPhone(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shipper_tel, "method 'onCallPhone'");
    shipperTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCallPhone(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_csige_tel, "method 'onCallPhone'");
    csigeTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCallPhone(p0);
      }
    });
    // tv_right is looked up in the same window, so the print label set in setUpView gets the print
    // action.
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onPrinter'");
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrinter();
      }
    });
  }

  @Override
  public void unbind() {
    BillDetailsActivity target = this.target;
    // Checking and clearing target first makes a second unbind throw before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, any activity method that reads these fields, such as a late loadSuccess, would
    // throw NullPointerException.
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
    target.textView21 = null;
    target.textView23 = null;
    target.textView20 = null;
    target.textView24 = null;
    target.tvCreateTime = null;
    target.tvShippingDate = null;
    target.tvCsigeCompany = null;
    target.tvCsigeAddrees = null;
    target.llShipperTel = null;
    target.llShipperAddress = null;
    target.llCsigeTel = null;
    target.llCsigeAddrees = null;
    target.llReceiptRequest = null;
    target.llRemark = null;
    target.llOther = null;
    target.rvList = null;

    // The anonymous listeners capture target, so removing them drops the views' hold on the
    // activity.
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    tvCostMoreView.setOnClickListener(null);
    tvCostMoreView = null;
    csigePhoneView.setOnClickListener(null);
    csigePhoneView = null;
    shipperPhoneView.setOnClickListener(null);
    shipperPhoneView = null;
    shipperTelView.setOnClickListener(null);
    shipperTelView = null;
    csigeTelView.setOnClickListener(null);
    csigeTelView = null;
    rightView.setOnClickListener(null);
    rightView = null;

    // The base unbind runs last, after this class's own fields are cleared.
    super.unbind();
  }
}
