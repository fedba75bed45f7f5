/*
 * Binds SearchBar for ButterKnife. It finds three child views by ID, stores them in the widget's
 * fields, and attaches two handlers: a TextWatcher that forwards onTextChanged to
 * OnSearchTextChange, and a debouncing click listener that calls OnRemoveClick. The views that
 * carry handlers are also kept in their own fields, so unbind can still detach the handlers after
 * clearing the widget's references.
 */
package com.renvanix.warehous.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;

public class SearchBar_ViewBinding implements Unbinder {
  private SearchBar target;

  private View etSelectAddressView;
  private TextWatcher etSelectAddressTextWatcher;

  private View btRemoveView;

  public SearchBar_ViewBinding(SearchBar target) {
    this(target, target);
  }

  public SearchBar_ViewBinding(final SearchBar target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.et_select_address, "field 'et_select_address' and method 'OnSearchTextChange'");
    target.et_select_address = Utils.castView(view, R.id.et_select_address, "field 'et_select_address'", EditText.class);
    etSelectAddressView = view;
    // Only onTextChanged does any work, so the buttons update on every edit; the before and after
    // callbacks are left empty.
    etSelectAddressTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(etSelectAddressTextWatcher);
    // tvSearch gets no handler here; its click listener comes from SearchBar.setOnSearchClick.
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_remove, "field 'bt_remove' and method 'OnRemoveClick'");
    target.bt_remove = Utils.castView(view, R.id.bt_remove, "field 'bt_remove'", Button.class);
    btRemoveView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
    // pending, so such a repeat does not call OnRemoveClick a second time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnRemoveClick();
      }
    });
  }

  @Override
  public void unbind() {
    SearchBar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The widget's fields are cleared first. The watcher and click listener are then detached
    // through the views stored at bind time, which stay reachable here after the widget's own
    // fields are null.
    target.et_select_address = null;
    target.tvSearch = null;
    target.bt_remove = null;

    ((TextView) etSelectAddressView).removeTextChangedListener(etSelectAddressTextWatcher);
    etSelectAddressTextWatcher = null;
    etSelectAddressView = null;
    btRemoveView.setOnClickListener(null);
    btRemoveView = null;
  }
}
