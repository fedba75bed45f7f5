/*
 * Binds the ll_content field of SetBillDefaultActivity from the layout and routes clicks on
 * tv_right, through a debounced listener, to save. The tv_right view is kept so that unbind can
 * remove that listener. unbind clears the field and references, throws if it is called a second
 * time, and then hands over to the base binding.
 */
package com.renvanix.warehous.modules.program.modules.person.params.defaults;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;

public class SetBillDefaultActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SetBillDefaultActivity target;

  private View view2131297813;

  public SetBillDefaultActivity_ViewBinding(SetBillDefaultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetBillDefaultActivity_ViewBinding(final SetBillDefaultActivity target, View source) {
    super(target, source);

    this.target = target;

    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    View view;
    // tv_right is looked up as a required view, so a layout without it fails at bind time instead
    // of on the first tap.
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'save'");
    view2131297813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.save();
      }
    });
  }

  @Override
  public void unbind() {
    SetBillDefaultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_content = null;

    view2131297813.setOnClickListener(null);
    view2131297813 = null;

    super.unbind();
  }
}
