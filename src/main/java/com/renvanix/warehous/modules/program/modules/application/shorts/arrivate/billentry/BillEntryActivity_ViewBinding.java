/*
 * Binds BillEntryActivity's view fields to the views in its layout, wires the two "more" taps, and
 * clears all of it on unbind. The one-argument constructor binds against the window's decor view.
 * The two-argument one first lets BaseActivity_ViewBinding bind its part, then looks up each id
 * under source and casts it to the field's declared type, failing at once if a view is missing or
 * of another type. The two clickable views are kept in fields so unbind can detach their
 * listeners, and unbind may run only once.
 */
package com.renvanix.warehous.modules.program.modules.application.shorts.arrivate.billentry;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;

public class BillEntryActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private BillEntryActivity target;

  /**
   * Kept only so unbind can remove the click listener from the tv_more view.
   */
  private View moreView;

  /**
   * Kept only so unbind can remove the click listener from the tv_cost_more view.
   */
  private View costMoreView;

  /**
   * Uses the decor view as the lookup root, so the activity's layout must already be set on the
   * window, or the required ids will not be found.
   */
  @UiThread
  public BillEntryActivity_ViewBinding(BillEntryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillEntryActivity_ViewBinding(final BillEntryActivity target, View source) {
    // The superclass binds BaseActivity's own fields first; unbind reverses this by calling
    // super.unbind() last.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // another type, and the quoted description names the field in that message.
    target.tvFtid = Utils.findRequiredViewAsType(source, R.id.tv_ftid, "field 'tvFtid'", TextView.class);
    target.tvCargono = Utils.findRequiredViewAsType(source, R.id.tv_cargono, "field 'tvCargono'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.tvSite = Utils.findRequiredViewAsType(source, R.id.tv_site, "field 'tvSite'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvFname = Utils.findRequiredViewAsType(source, R.id.tv_fname, "field 'tvFname'", TextView.class);
    target.tvQty = Utils.findRequiredViewAsType(source, R.id.tv_qty, "field 'tvQty'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvVolume = Utils.findRequiredViewAsType(source, R.id.tv_volume, "field 'tvVolume'", TextView.class);
    // tv_more is both a field and a click target, so it is looked up untyped once, cast for the
    // field, and kept in moreView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onContactMore'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    moreView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // has handled the current one, so a rapid double tap calls onContactMore once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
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
    // Same pattern as tv_more, for the cost expander; its listener calls onCostMore.
    view = Utils.findRequiredView(source, R.id.tv_cost_more, "field 'tvCostMore' and method 'onCostMore'");
    target.tvCostMore = Utils.castView(view, R.id.tv_cost_more, "field 'tvCostMore'", TextView.class);
    costMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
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
    target.textView21 = Utils.findRequiredViewAsType(source, R.id.textView21, "field 'textView21'", TextView.class);
    target.textView23 = Utils.findRequiredViewAsType(source, R.id.textView23, "field 'textView23'", TextView.class);
    target.textView20 = Utils.findRequiredViewAsType(source, R.id.textView20, "field 'textView20'", TextView.class);
    target.textView24 = Utils.findRequiredViewAsType(source, R.id.textView24, "field 'textView24'", TextView.class);
    target.tvCsigeAddrees = Utils.findRequiredViewAsType(source, R.id.tv_csige_addrees, "field 'tvCsigeAddrees'", TextView.class);
    target.tvCsigeCompany = Utils.findRequiredViewAsType(source, R.id.tv_csige_company, "field 'tvCsigeCompany'", TextView.class);
  }

  /**
   * Clearing the target reference first makes a second unbind throw instead of touching a released
   * activity; every bound field is then nulled so the activity holds no view references.
   */
  @Override
  public void unbind() {
    BillEntryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFtid = null;
    target.tvCargono = null;
    target.tvEnd = null;
    target.tvSite = null;
    target.tvStatus = null;
    target.tvFname = null;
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
    target.textView21 = null;
    target.textView23 = null;
    target.textView20 = null;
    target.textView24 = null;
    target.tvCsigeAddrees = null;
    target.tvCsigeCompany = null;

    // Listeners are removed through the kept views rather than the target's fields, because those
    // fields were just set to null.
    moreView.setOnClickListener(null);
    moreView = null;
    costMoreView.setOnClickListener(null);
    costMoreView = null;

    // Base bindings are released last, in the reverse of the constructor's order.
    super.unbind();
  }
}
