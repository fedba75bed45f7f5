/*
 * Binds a BottomPopuwindow to its layout. The constructor looks up each required view by id and
 * stores it in the popup's fields. It wires four click targets through debouncing listeners and
 * reads two string arrays and a color from resources. unbind reverses this, clearing the fields
 * and detaching the listeners before the base binding is released. It may run only once per
 * binding.
 */
package com.renvanix.warehous.widget.sitebottom;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnorel.smart.excel.widget.ExcelSmarkPanel;
import com.renvanix.warehous.R;
import com.renvanix.warehous.widget.BasePopupWindowWithMask_ViewBinding;
import com.renvanix.warehous.widget.SearchBar;

public class BottomPopuwindow_ViewBinding extends BasePopupWindowWithMask_ViewBinding {
  private BottomPopuwindow target;

  /**
   * These clicked views are kept so that unbind can detach their listeners after the target's own
   * fields are cleared.
   */
  private View tvTitleOkView;
  private View tvCancleOkView;
  private View tvChangeModelView;
  private View tvAllView;

  public BottomPopuwindow_ViewBinding(final BottomPopuwindow target, View source) {
    // The base class binds its inherited fields first, before the fields of this subclass are set.
    super(target, source);

    this.target = target;

    // A scratch holder, reassigned before each listener so that the listener attaches to the view
    // just found.
    View view;
    // findRequiredView throws if the id is absent from the layout, and the string names the field
    // and method for that error. castView then checks that the view is a TextView.
    target.tv_title_ok = Utils.castView(tvTitleOkView = view = Utils.findRequiredView(source, R.id.tv_title_ok, "field 'tv_title_ok' and method 'onCancle'"), R.id.tv_title_ok, "field 'tv_title_ok'", TextView.class);
    // Debouncing means a rapid double tap invokes the handler once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onCancle();
      }
    });
    target.tv_cancle_ok = Utils.castView(tvCancleOkView = view = Utils.findRequiredView(source, R.id.tv_cancle_ok, "field 'tv_cancle_ok' and method 'onSubmit'"), R.id.tv_cancle_ok, "field 'tv_cancle_ok'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        // Only this handler receives the clicked view as an argument.
        target.onSubmit(p0);
      }
    });
    target.rvSideList = Utils.findRequiredViewAsType(source, R.id.rv_side_list, "field 'rvSideList'", RecyclerView.class);
    target.llListContent = Utils.findRequiredViewAsType(source, R.id.ll_list_content, "field 'llListContent'", LinearLayout.class);
    target.v_search = Utils.findRequiredViewAsType(source, R.id.v_search, "field 'v_search'", SearchBar.class);
    target.tvChangeModel = Utils.castView(tvChangeModelView = view = Utils.findRequiredView(source, R.id.tv_change_model, "field 'tvChangeModel' and method 'onChangeModel'"), R.id.tv_change_model, "field 'tvChangeModel'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onChangeModel();
      }
    });
    target.espPanel = Utils.findRequiredViewAsType(source, R.id.esp_panel, "field 'espPanel'", ExcelSmarkPanel.class);
    target.tvAll = Utils.castView(tvAllView = view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'allSelect'"), R.id.tv_all, "field 'tvAll'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.allSelect();
      }
    });

    // The resources are read through the bound view's own context, so the arrays and color follow
    // that context's configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.vDrivers = res.getStringArray(R.array.driver_transport_type);
    target.wType = res.getStringArray(R.array.warehouse_type);
    // ContextCompat resolves the color the same way across API levels.
    target.baseColor = ContextCompat.getColor(context, R.color.orange_dark);
  }

  @Override
  public void unbind() {
    BottomPopuwindow target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the cleanup, so a repeat call fails at the guard above instead
    // of working on freed references.
    this.target = null;

    target.tv_title_ok = null;
    target.tv_cancle_ok = null;
    target.rvSideList = null;
    target.llListContent = null;
    target.v_search = null;
    target.tvChangeModel = null;
    target.espPanel = null;
    target.tvAll = null;

    // The listeners capture the target, so detaching them stops the views from keeping the popup
    // reachable.
    tvTitleOkView.setOnClickListener(null);
    tvTitleOkView = null;
    tvCancleOkView.setOnClickListener(null);
    tvCancleOkView = null;
    tvChangeModelView.setOnClickListener(null);
    tvChangeModelView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;

    // The base class bindings are released last, mirroring the order in the constructor.
    super.unbind();
  }
}
