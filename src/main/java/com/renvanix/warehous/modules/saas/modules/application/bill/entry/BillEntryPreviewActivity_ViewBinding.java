/*
 * Butter Knife binding for the preview activity. The constructor looks up each bound view by id
 * under the source view, stores it in the matching activity field, and attaches debouncing click
 * listeners that call gotoNextUI, onSearchKey and onScan. unbind reverses this by nulling the
 * fields and detaching the listeners, and it may be called only once per binding.
 */
package com.renvanix.warehous.modules.saas.modules.application.bill.entry;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;
import com.renvanix.warehous.widget.SearchBar;

public class BillEntryPreviewActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Becomes null in unbind, and that null is how a second unbind is detected.
   */
  private BillEntryPreviewActivity target;

  /**
   * Keeps the bt_next view so unbind can remove its click listener.
   */
  private View view2131296400;

  /**
   * Keeps the bt_search view so unbind can remove its click listener.
   */
  private View view2131296427;

  /**
   * Keeps the iv_scan view so unbind can remove its click listener.
   */
  private View view2131296853;

  @UiThread
  public BillEntryPreviewActivity_ViewBinding(BillEntryPreviewActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillEntryPreviewActivity_ViewBinding(final BillEntryPreviewActivity target, View source) {
    // The base class binds its own views before this class binds the activity's.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has a different type, and
    // the quoted text names the field in the error message.
    target.tvFtid = Utils.findRequiredViewAsType(source, R.id.tv_ftid, "field 'tvFtid'", TextView.class);
    target.tvCargono = Utils.findRequiredViewAsType(source, R.id.tv_cargono, "field 'tvCargono'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.tvSite = Utils.findRequiredViewAsType(source, R.id.tv_site, "field 'tvSite'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.tvShipper = Utils.findRequiredViewAsType(source, R.id.tv_shipper, "field 'tvShipper'", TextView.class);
    target.tvShipperPhone = Utils.findRequiredViewAsType(source, R.id.tv_shipper_phone, "field 'tvShipperPhone'", TextView.class);
    target.tvShipperTel = Utils.findRequiredViewAsType(source, R.id.tv_shipper_tel, "field 'tvShipperTel'", TextView.class);
    target.tvShipperAddress = Utils.findRequiredViewAsType(source, R.id.tv_shipper_address, "field 'tvShipperAddress'", TextView.class);
    target.tvCsige = Utils.findRequiredViewAsType(source, R.id.tv_csige, "field 'tvCsige'", TextView.class);
    target.tvCsigePhone = Utils.findRequiredViewAsType(source, R.id.tv_csige_phone, "field 'tvCsigePhone'", TextView.class);
    target.tvCsigeTel = Utils.findRequiredViewAsType(source, R.id.tv_csige_tel, "field 'tvCsigeTel'", TextView.class);
    target.clContactMore = Utils.findRequiredViewAsType(source, R.id.cl_contact_more, "field 'clContactMore'", ConstraintLayout.class);
    target.tvCostMore = Utils.findRequiredViewAsType(source, R.id.tv_cost_more, "field 'tvCostMore'", TextView.class);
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
    target.textView21 = Utils.findRequiredViewAsType(source, R.id.textView21, "field 'textView21'", TextView.class);
    target.textView23 = Utils.findRequiredViewAsType(source, R.id.textView23, "field 'textView23'", TextView.class);
    target.textView20 = Utils.findRequiredViewAsType(source, R.id.textView20, "field 'textView20'", TextView.class);
    target.textView24 = Utils.findRequiredViewAsType(source, R.id.textView24, "field 'textView24'", TextView.class);
    target.tvCsigeCompany = Utils.findRequiredViewAsType(source, R.id.tv_csige_company, "field 'tvCsigeCompany'", TextView.class);
    target.tvCsigeAddrees = Utils.findRequiredViewAsType(source, R.id.tv_csige_addrees, "field 'tvCsigeAddrees'", TextView.class);
    target.llShipperTel = Utils.findRequiredViewAsType(source, R.id.ll_shipper_tel, "field 'llShipperTel'", LinearLayout.class);
    target.llShipperAddress = Utils.findRequiredViewAsType(source, R.id.ll_shipper_address, "field 'llShipperAddress'", LinearLayout.class);
    target.llCsigeTel = Utils.findRequiredViewAsType(source, R.id.ll_csige_tel, "field 'llCsigeTel'", LinearLayout.class);
    target.llCsigeAddrees = Utils.findRequiredViewAsType(source, R.id.ll_csige_addrees, "field 'llCsigeAddrees'", LinearLayout.class);
    target.llReceiptRequest = Utils.findRequiredViewAsType(source, R.id.ll_receipt_request, "field 'llReceiptRequest'", LinearLayout.class);
    target.llRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
    target.llOther = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'llOther'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // The button is needed both as a field and as a click source, so it is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'bt_next' and method 'gotoNextUI'");
    target.bt_next = Utils.castView(view, R.id.bt_next, "field 'bt_next'", Button.class);
    view2131296400 = view;
    // The debouncing listener drops further clicks until the pending one has been posted through,
    // so a fast double tap calls gotoNextUI once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoNextUI();
      }
    });
    target.vSearch = Utils.findRequiredViewAsType(source, R.id.v_search, "field 'vSearch'", SearchBar.class);
    view = Utils.findRequiredView(source, R.id.bt_search, "field 'btSearch' and method 'onSearchKey'");
    target.btSearch = Utils.castView(view, R.id.bt_search, "field 'btSearch'", Button.class);
    view2131296427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchKey();
      }
    });
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    // The scan icon has no field in the activity; it is looked up only to attach the onScan
    // handler.
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onScan'");
    view2131296853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScan();
      }
    });
  }

  @Override
  public void unbind() {
    BillEntryPreviewActivity target = this.target;
    // A second unbind on the same binding throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views.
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
    target.bt_next = null;
    target.vSearch = null;
    target.btSearch = null;
    target.llContent = null;

    // Removing the listeners stops the views from holding callbacks that point back at the
    // activity.
    view2131296400.setOnClickListener(null);
    view2131296400 = null;
    view2131296427.setOnClickListener(null);
    view2131296427 = null;
    view2131296853.setOnClickListener(null);
    view2131296853 = null;

    // The base class unbinds last, after this class's own fields and listeners are cleared.
    super.unbind();
  }
}
