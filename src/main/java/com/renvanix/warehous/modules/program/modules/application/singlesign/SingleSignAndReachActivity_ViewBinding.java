/*
 * Wires the views of a sign-and-arrival screen into fields of SingleSignAndReachActivity. It
 * attaches click handlers that forward to the activity's onSelectType, onSearchKey, onSign,
 * onBtReach and onScan methods, and it loads the type-filter string array. The constructor does
 * all binding after the base class has bound its own views. unbind reverses this: it nulls the
 * fields, detaches the five listeners, then lets the base class clear its part. Call unbind at
 * most once per instance, because a second call finds target already cleared and throws.
 */
package com.renvanix.warehous.modules.program.modules.application.singlesign;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;
import com.renvanix.warehous.widget.SearchBar;

public class SingleSignAndReachActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the bound activity until unbind runs; a null here marks the bindings as already cleared.
   */
  private SingleSignAndReachActivity target;

  /**
   * Clickable views are kept here so unbind can remove their listeners even after the activity's
   * own fields have been nulled.
   */
  private View tvTypeView;
  private View btSearchView;
  private View btSureView;
  private View btReachView;
  private View ivScanView;

  /**
   * Uses the activity window's decor view as the root, so every id below is looked up in the whole
   * window hierarchy.
   */
  public SingleSignAndReachActivity_ViewBinding(SingleSignAndReachActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SingleSignAndReachActivity_ViewBinding(final SingleSignAndReachActivity target, View source) {
    // The base binding runs first, so the views it handles are set before this class fills in the
    // screen-specific ones.
    super(target, source);

    this.target = target;

    // Each required lookup throws an IllegalStateException if the id is absent or the view has
    // another type, and the message names the quoted field. The layout must therefore contain
    // every id listed here with the expected widget type.
    target.tvFtid = Utils.findRequiredViewAsType(source, R.id.tv_ftid, "field 'tvFtid'", TextView.class);
    target.tvCargono = Utils.findRequiredViewAsType(source, R.id.tv_cargono, "field 'tvCargono'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.tvSite = Utils.findRequiredViewAsType(source, R.id.tv_site, "field 'tvSite'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvFname = Utils.findRequiredViewAsType(source, R.id.tv_fname, "field 'tvFname'", TextView.class);
    target.tvQty = Utils.findRequiredViewAsType(source, R.id.tv_qty, "field 'tvQty'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvVolume = Utils.findRequiredViewAsType(source, R.id.tv_volume, "field 'tvVolume'", TextView.class);
    target.tvShipper = Utils.findRequiredViewAsType(source, R.id.tv_shipper, "field 'tvShipper'", TextView.class);
    target.tvShipperPhone = Utils.findRequiredViewAsType(source, R.id.tv_shipper_phone, "field 'tvShipperPhone'", TextView.class);
    target.tvShipperTel = Utils.findRequiredViewAsType(source, R.id.tv_shipper_tel, "field 'tvShipperTel'", TextView.class);
    target.tvShipperAddress = Utils.findRequiredViewAsType(source, R.id.tv_shipper_address, "field 'tvShipperAddress'", TextView.class);
    target.tvCsige = Utils.findRequiredViewAsType(source, R.id.tv_csige, "field 'tvCsige'", TextView.class);
    target.tvCsigePhone = Utils.findRequiredViewAsType(source, R.id.tv_csige_phone, "field 'tvCsigePhone'", TextView.class);
    target.tvCsigeTel = Utils.findRequiredViewAsType(source, R.id.tv_csige_tel, "field 'tvCsigeTel'", TextView.class);
    target.vSearch = Utils.findRequiredViewAsType(source, R.id.v_search, "field 'vSearch'", SearchBar.class);
    View view;
    // The same view is cast into the field and also kept in tvTypeView, so the listener and the
    // later detach act on one object.
    target.tvType = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onSelectType'"), R.id.tv_type, "field 'tvType'", TextView.class);
    tvTypeView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a fast
    // double tap calls onSelectType once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectType();
      }
    });
    target.btSearch = Utils.castView(view = Utils.findRequiredView(source, R.id.bt_search, "field 'btSearch' and method 'onSearchKey'"), R.id.bt_search, "field 'btSearch'", Button.class);
    btSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchKey();
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", ScrollView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.tvEst = Utils.findRequiredViewAsType(source, R.id.tv_est, "field 'tvEst'", TextView.class);
    target.llSure = Utils.findRequiredViewAsType(source, R.id.ll_sure, "field 'llSure'", LinearLayout.class);
    target.btSure = Utils.castView(view = Utils.findRequiredView(source, R.id.bt_sure, "field 'btSure' and method 'onSign'"), R.id.bt_sure, "field 'btSure'", Button.class);
    btSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSign();
      }
    });
    target.btReach = Utils.castView(view = Utils.findRequiredView(source, R.id.bt_reach, "field 'btReach' and method 'onBtReach'"), R.id.bt_reach, "field 'btReach'", Button.class);
    btReachView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtReach();
      }
    });
    // The scan icon is looked up only for its click listener. The activity has no field for it, so
    // unbind has no field to null for it, only the listener to remove.
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onScan'");
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScan();
      }
    });
    // typeArray is filled once from the sign_filter array resource through the view's context, and
    // unbind never clears it.
    target.typeArray = source.getContext().getResources().getStringArray(R.array.sign_filter);
  }

  @Override
  public void unbind() {
    SingleSignAndReachActivity target = this.target;
    // A second unbind on the same instance throws instead of clearing twice.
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
    target.tvShipper = null;
    target.tvShipperPhone = null;
    target.tvShipperTel = null;
    target.tvShipperAddress = null;
    target.tvCsige = null;
    target.tvCsigePhone = null;
    target.tvCsigeTel = null;
    target.vSearch = null;
    target.tvType = null;
    target.btSearch = null;
    target.scrollView = null;
    target.llSearch = null;
    target.llInfo = null;
    target.tvEst = null;
    target.llSure = null;
    target.btSure = null;
    target.btReach = null;

    // Removing the listeners stops the retained views from holding the anonymous listeners, which
    // reach the activity through target.
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    btSearchView.setOnClickListener(null);
    btSearchView = null;
    btSureView.setOnClickListener(null);
    btSureView = null;
    btReachView.setOnClickListener(null);
    btReachView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;

    // The base class is cleared last, after this class's own fields and listeners.
    super.unbind();
  }
}
