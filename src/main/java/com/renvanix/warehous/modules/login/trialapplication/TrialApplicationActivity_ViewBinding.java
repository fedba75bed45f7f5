/*
 * Wires the activity's layout to its fields and click handlers. The constructor looks up the name,
 * phone and code inputs and the code button by id. It attaches debounced listeners that call
 * onCode, back and submit. The one-argument constructor binds against the window's decor view.
 * unbind undoes all of this once, nulling the fields and detaching the listeners; a second call
 * throws.
 */
package com.renvanix.warehous.modules.login.trialapplication;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;

public class TrialApplicationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TrialApplicationActivity target;

  /**
   * These views are kept only so that unbind can detach their listeners.
   */
  private View btCodeView;
  private View ivRightView;
  private View submitView;

  public TrialApplicationActivity_ViewBinding(TrialApplicationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TrialApplicationActivity_ViewBinding(final TrialApplicationActivity target, View source) {
    super(target, source);

    this.target = target;

    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // The bt_code view is both the btCode field and the onCode trigger, so it is looked up once
    // and then cast to Button.
    View view = Utils.findRequiredView(source, R.id.bt_code, "field 'btCode' and method 'onCode'");
    target.btCode = Utils.castView(view, R.id.bt_code, "field 'btCode'", Button.class);
    btCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // onCode receives the clicked view, which it casts to TextView for the countdown.
        target.onCode(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'back'");
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'submit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    TrialApplicationActivity target = this.target;
    // target also serves as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etPhone = null;
    target.etCode = null;
    target.btCode = null;

    btCodeView.setOnClickListener(null);
    btCodeView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    // The base bindings are released last, after this class's own.
    super.unbind();
  }
}
