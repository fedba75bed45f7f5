/*
 * Binds EndArrangeStockFragment to its layout. The constructor looks up ll_bottom and rv_list,
 * wires bt_manualscan and bt_scan to onManualscanClick and onScanClick through debouncing
 * listeners, and loads two colors. unbind reverses this and may run only once, because a second
 * call throws IllegalStateException.
 */
package com.renvanix.warehous.modules.program.modules.application.endarrange.stock;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment_ViewBinding;

public class EndArrangeStockFragment_ViewBinding extends BaseFragment_ViewBinding {
  private EndArrangeStockFragment target;

  private View btManualscan;

  private View btScan;

  public EndArrangeStockFragment_ViewBinding(final EndArrangeStockFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Fails with the quoted field name if the id is missing from the layout or is not of the
    // requested type.
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_manualscan, "method 'onManualscanClick'");
    btManualscan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onManualscanClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_scan, "method 'onScanClick'");
    btScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScanClick();
      }
    });

    // The colors are read once, at bind time, from the source view's context.
    Context context = source.getContext();
    target.baseTextColor= ContextCompat.getColor(context, R.color.black_level_three);
    target.defaultColor= ContextCompat.getColor(context, R.color.orange_dark);
  }

  @Override
  public void unbind() {
    EndArrangeStockFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_bottom = null;
    target.rv_list = null;

    // Clearing the listeners stops the released buttons from calling into the fragment.
    btManualscan.setOnClickListener(null);
    btManualscan = null;
    btScan.setOnClickListener(null);
    btScan = null;

    super.unbind();
  }
}
