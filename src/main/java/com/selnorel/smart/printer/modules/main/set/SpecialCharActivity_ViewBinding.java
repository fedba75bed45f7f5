/*
 * Binds SpecialCharActivity's views and listeners through ButterKnife. It finds the two text views
 * and the switch under the given root, stores them on the activity, and routes the switch's
 * checked changes and two row clicks to the activity's handlers. Views with listeners are also
 * kept in fields so unbind can detach them. unbind clears the activity's fields and may run only
 * once; a second call throws IllegalStateException.
 */
package com.selnorel.smart.printer.modules.main.set;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnorel.smart.printer.R;
import com.selnorel.smart.printer.base.BaseActivity_ViewBinding;

public class SpecialCharActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SpecialCharActivity target;

  private View sFcarryView;
  private View rlReturnedView;
  private View rlPackView;

  @UiThread
  public SpecialCharActivity_ViewBinding(SpecialCharActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be in
    // place when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialCharActivity_ViewBinding(final SpecialCharActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tv_return_content = Utils.findRequiredViewAsType(source, R.id.tv_return_content, "field 'tv_return_content'", TextView.class);
    target.tv_pack_content = Utils.findRequiredViewAsType(source, R.id.tv_pack_content, "field 'tv_pack_content'", TextView.class);
    View view;
    // One lookup serves both the field and the listener; findRequiredView throws if the id is
    // absent, naming both the field and the method in its message.
    view = Utils.findRequiredView(source, R.id.s_fcarry, "field 's_fcarry' and method 'switchFcarryPrinter'");
    target.s_fcarry = Utils.castView(view, R.id.s_fcarry, "field 's_fcarry'", Switch.class);
    sFcarryView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Only the new checked state is passed on; the button argument is ignored.
        target.switchFcarryPrinter(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_returned, "method 'clickReturn'");
    rlReturnedView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has processed the
    // current one, so a quick double tap calls clickReturn once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickReturn();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pack, "method 'clickPack'");
    rlPackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPack();
      }
    });
  }

  @Override
  public void unbind() {
    SpecialCharActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_return_content = null;
    target.tv_pack_content = null;
    target.s_fcarry = null;

    ((CompoundButton) sFcarryView).setOnCheckedChangeListener(null);
    sFcarryView = null;
    rlReturnedView.setOnClickListener(null);
    rlReturnedView = null;
    rlPackView.setOnClickListener(null);
    rlPackView = null;

    // The parent class's bindings are released last, after this class's own.
    super.unbind();
  }
}
