/*
 * Binds SearchCustomerBar for ButterKnife. It looks up the edit field, the clear button and the
 * scan icon by ID and stores them in the widget's fields. It also attaches three handlers: a
 * TextWatcher whose onTextChanged calls OnSearchTextChange, and two debouncing click listeners
 * that call OnRemoveClick and onScan. Each view with a handler is kept here too, so unbind can
 * detach the handler once the widget's fields are cleared.
 */
package com.renvanix.warehous.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;

public class SearchCustomerBar_ViewBinding implements Unbinder {
  private SearchCustomerBar target;

  private View etSearchView;
  private TextWatcher etSearchTextWatcher;

  private View btRemoveView;

  private View ivScanView;

  /**
   * The widget is its own root view, so it serves as both target and source.
   */
  public SearchCustomerBar_ViewBinding(SearchCustomerBar target) {
    this(target, target);
  }

  public SearchCustomerBar_ViewBinding(final SearchCustomerBar target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method bound to it, and appears in the
    // exception if the ID is not found.
    view = Utils.findRequiredView(source, R.id.et_search, "field 'et_search' and method 'OnSearchTextChange'");
    target.et_search = Utils.castView(view, R.id.et_search, "field 'et_search'", EditText.class);
    etSearchView = view;
    // The before and after callbacks stay empty; onTextChanged alone keeps bt_remove in step with
    // the text.
    etSearchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.OnSearchTextChange(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etSearchTextWatcher);
    view = Utils.findRequiredView(source, R.id.bt_remove, "field 'bt_remove' and method 'OnRemoveClick'");
    target.bt_remove = Utils.castView(view, R.id.bt_remove, "field 'bt_remove'", Button.class);
    btRemoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnRemoveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onScan'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    ivScanView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
    // pending, so onScan is not called a second time for it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScan();
      }
    });
  }

  @Override
  public void unbind() {
    SearchCustomerBar target = this.target;
    // target is nulled on the first call, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search = null;
    target.bt_remove = null;
    target.ivScan = null;

    ((TextView) etSearchView).removeTextChangedListener(etSearchTextWatcher);
    etSearchTextWatcher = null;
    etSearchView = null;
    // Detaching the listeners stops the stored views from calling into a widget whose fields are
    // now null.
    btRemoveView.setOnClickListener(null);
    btRemoveView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
  }
}
