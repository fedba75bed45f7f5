/*
 * Generated ButterKnife binding that finds tv_ok, esp_panel and search_bar in the inflated view,
 * failing if any is missing or has the wrong type. It stores them in the window's fields and
 * routes tv_ok clicks to onOK. unbind undoes all of this before the superclass unbinds its own
 * views.
 */
package com.renvanix.warehous.modules.program.modules.application.bill.customer;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnorel.smart.excel.widget.ExcelSmarkPanel;
import com.renvanix.warehous.R;
import com.renvanix.warehous.widget.BasePopuWindow_ViewBinding;
import com.renvanix.warehous.widget.SearchBar;

public class CustomerPopWindow_ViewBinding extends BasePopuWindow_ViewBinding {
  private CustomerPopWindow target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View tvOkView;

  public CustomerPopWindow_ViewBinding(final CustomerPopWindow target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'onOK'");
    target.tv_ok = Utils.castView(view, R.id.tv_ok, "field 'tv_ok'", TextView.class);
    tvOkView = view;
    // Debounced, so several clicks arriving together trigger onOK once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOK();
      }
    });
    target.esp_panel = Utils.findRequiredViewAsType(source, R.id.esp_panel, "field 'esp_panel'", ExcelSmarkPanel.class);
    target.search_bar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'search_bar'", SearchBar.class);
  }

  @Override
  public void unbind() {
    CustomerPopWindow target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_ok = null;
    target.esp_panel = null;
    target.search_bar = null;

    tvOkView.setOnClickListener(null);
    tvOkView = null;

    super.unbind();
  }
}
