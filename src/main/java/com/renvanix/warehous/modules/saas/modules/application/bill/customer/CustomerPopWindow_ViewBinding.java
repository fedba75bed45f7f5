/*
 * Binds the OK button, table panel and search bar of a CustomerPopWindow by id under a root view,
 * after the base popup binding has done its part. It also routes OK clicks to onOK. unbind clears
 * these fields and detaches the click listener, and can run only once.
 */
package com.renvanix.warehous.modules.saas.modules.application.bill.customer;

import android.support.annotation.UiThread;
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

  private View view7f0905ce;

  @UiThread
  public CustomerPopWindow_ViewBinding(CustomerPopWindow target, View source) {
    super(target, source);

    this.target = target;

    // The error text names both the field and the onOK method, because the one view serves both.
    View view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'onOK'");
    target.tv_ok = Utils.castView(view, R.id.tv_ok, "field 'tv_ok'", TextView.class);
    // The view is kept so that unbind can remove its click listener later.
    view7f0905ce = view;
    // Clicks go through ButterKnife's debouncing listener before reaching onOK.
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
    // target is nulled on the first unbind, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_ok = null;
    target.esp_panel = null;
    target.search_bar = null;

    // Removing the listener stops the button from keeping a reference to the popup after unbind.
    view7f0905ce.setOnClickListener(null);
    view7f0905ce = null;

    super.unbind();
  }
}
