/*
 * Connects a SingleSignActivity to its inflated layout. The constructor runs the base binding
 * first, then finds each required view by id and stores it on the activity's fields. It gives four
 * of those views debounced click listeners that forward to the activity's handlers, and it loads
 * the filter labels from resources. unbind undoes all of this in a fixed order: it clears the
 * target first so that a second call throws, then nulls every view field, then detaches the four
 * listeners, and finally lets the base binding release its own views.
 */
package com.renvanix.warehous.modules.program.modules.application.singlesign;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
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

public class SingleSignActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the activity until unbind; a null value here is how unbind detects that the bindings
   * were already cleared.
   */
  private SingleSignActivity target;

  /**
   * Each clickable view is kept in its own field so that unbind can remove its listener after the
   * activity's fields have been nulled.
   */
  private View viewTypeSelect;

  private View viewSearch;

  private View viewSure;

  private View viewScan;

  @UiThread
  public SingleSignActivity_ViewBinding(SingleSignActivity target) {
    // Uses the window's decor view as the root, so the id lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SingleSignActivity_ViewBinding(final SingleSignActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, and the quoted
    // description names the field in that error.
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
    // tv_type is both stored on a field and wired to a handler, which is why the description names
    // the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onSelectType'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    viewTypeSelect = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a fast double tap calls onSelectType once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectType();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_search, "field 'btSearch' and method 'onSearchKey'");
    target.btSearch = Utils.castView(view, R.id.bt_search, "field 'btSearch'", Button.class);
    viewSearch = view;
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
    // bt_sure and iv_scan are looked up only to attach listeners; neither view is stored on a
    // field of the activity.
    view = Utils.findRequiredView(source, R.id.bt_sure, "method 'onSign'");
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSign();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onScan'");
    viewScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScan();
      }
    });

    // The labels come from the source view's context; the activity uses them as the options of its
    // type filter.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.typeArray = res.getStringArray(R.array.sign_filter);
  }

  @Override
  public void unbind() {
    SingleSignActivity target = this.target;
    // A second unbind fails here instead of dereferencing the views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any field is touched, so a failure partway through still leaves
    // the binding marked as cleared.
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

    // Removing the listeners drops the anonymous classes that hold a reference to the activity.
    viewTypeSelect.setOnClickListener(null);
    viewTypeSelect = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
    viewScan.setOnClickListener(null);
    viewScan = null;

    // The base binding is released last, after this class's own fields are gone.
    super.unbind();
  }
}
