/*
 * Butter Knife binding for the popup. The constructor finds each required view in the inflated
 * source, assigns it to the popup's fields and resolves baseColor. It also wires three clicks: the
 * title label to onCancle, the second header label to onSubmit, and the mode toggle to
 * onChangeModel. unbind reverses this by clearing the fields and listeners, and it may run only
 * once.
 */
package com.renvanix.warehous.modules.saas.widget.bottom;

import android.content.Context;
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

public class SassBottomPopupWindow_ViewBinding extends BasePopupWindowWithMask_ViewBinding {
  private SassBottomPopupWindow target;

  /**
   * The three views with click handlers are kept so unbind can detach their listeners.
   */
  private View view247a;

  private View view24bc;

  private View view2521;

  public SassBottomPopupWindow_ViewBinding(final SassBottomPopupWindow target, View source) {
    // The base binding runs first, then this class binds its own views.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, so the layout must contain every one of
    // these views.
    view = Utils.findRequiredView(source, R.id.tv_title_ok, "field 'tv_title_ok' and method 'onCancle'");
    target.tv_title_ok = Utils.castView(view, R.id.tv_title_ok, "field 'tv_title_ok'", TextView.class);
    view247a = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap triggers the
    // handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancle();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle_ok, "field 'tv_cancle_ok' and method 'onSubmit'");
    target.tv_cancle_ok = Utils.castView(view, R.id.tv_cancle_ok, "field 'tv_cancle_ok'", TextView.class);
    view24bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onSubmit is the only handler that receives the clicked view.
        target.onSubmit(p0);
      }
    });
    target.rvSideList = Utils.findRequiredViewAsType(source, R.id.rv_side_list, "field 'rvSideList'", RecyclerView.class);
    target.llListContent = Utils.findRequiredViewAsType(source, R.id.ll_list_content, "field 'llListContent'", LinearLayout.class);
    target.v_search = Utils.findRequiredViewAsType(source, R.id.v_search, "field 'v_search'", SearchBar.class);
    view = Utils.findRequiredView(source, R.id.tv_change_model, "field 'tvChangeModel' and method 'onChangeModel'");
    target.tvChangeModel = Utils.castView(view, R.id.tv_change_model, "field 'tvChangeModel'", TextView.class);
    view2521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeModel();
      }
    });
    target.espPanel = Utils.findRequiredViewAsType(source, R.id.esp_panel, "field 'espPanel'", ExcelSmarkPanel.class);
    Context context = source.getContext();
    // baseColor is resolved once here, from the source view's context.
    target.baseColor = ContextCompat.getColor(context, R.color.orange_dark);
  }

  @Override
  public void unbind() {
    SassBottomPopupWindow target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_ok = null;
    target.tv_cancle_ok = null;
    target.rvSideList = null;
    target.llListContent = null;
    target.v_search = null;
    target.tvChangeModel = null;
    target.espPanel = null;

    view247a.setOnClickListener(null);
    view247a = null;
    view24bc.setOnClickListener(null);
    view24bc = null;
    view2521.setOnClickListener(null);
    view2521 = null;

    // The base class's bindings are released last.
    super.unbind();
  }
}
