/*
 * Binds ExceptionEditActivity's views and listeners to a view tree and undoes that in unbind. The
 * constructor looks up the four display views and the processed radio button as fields, routes
 * both radio buttons' check changes to onHanldCheckChange, and routes the OK button's clicks to
 * onSubmit. unbind clears the same fields and listeners before delegating to the base binding.
 */
package com.renvanix.warehous.modules.program.modules.application.exception.edit;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;

public class ExceptionEditActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ExceptionEditActivity target;

  private View rbProcessedView;
  private View rbUntreatedView;
  private View btOkView;

  public ExceptionEditActivity_ViewBinding(ExceptionEditActivity target) {
    // Without an explicit root, lookups run against the activity window's decor view, so the
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ExceptionEditActivity_ViewBinding(final ExceptionEditActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws IllegalStateException naming the field when the ID is absent
    // from the tree or the view has the wrong type.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvMan = Utils.findRequiredViewAsType(source, R.id.tv_man, "field 'tvMan'", TextView.class);
    target.etResult = Utils.findRequiredViewAsType(source, R.id.et_result, "field 'etResult'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rb_processed, "field 'rbProcessed' and method 'onHanldCheckChange'");
    target.rbProcessed = Utils.castView(view, R.id.rb_processed, "field 'rbProcessed'", RadioButton.class);
    rbProcessedView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onHanldCheckChange(button, isChecked);
      }
    });
    // The untreated button is kept only for its listener, so the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.rb_untreated, "method 'onHanldCheckChange'");
    rbUntreatedView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onHanldCheckChange(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ok, "method 'onSubmit'");
    btOkView = view;
    // Debouncing drops further clicks until the main thread runs its queued reset, so a quick
    // double tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    ExceptionEditActivity target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.tvRemark = null;
    target.tvMan = null;
    target.etResult = null;
    target.rbProcessed = null;

    ((CompoundButton) rbProcessedView).setOnCheckedChangeListener(null);
    rbProcessedView = null;
    ((CompoundButton) rbUntreatedView).setOnCheckedChangeListener(null);
    rbUntreatedView = null;
    btOkView.setOnClickListener(null);
    btOkView = null;

    super.unbind();
  }
}
