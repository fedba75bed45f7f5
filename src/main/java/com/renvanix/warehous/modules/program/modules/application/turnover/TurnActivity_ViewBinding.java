/*
 * Connects TurnActivity to its layout. It finds the two radio buttons, stores them in the
 * activity's fields and sends each button's checked changes to tabSelect. unbind undoes this by
 * clearing the fields and listeners before passing control to the base binding, and it may run
 * only once.
 */
package com.renvanix.warehous.modules.program.modules.application.turnover;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;

public class TurnActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TurnActivity target;

  private View view7f09037c;

  private View view7f09036d;

  @UiThread
  public TurnActivity_ViewBinding(TurnActivity target) {
    // This form searches the whole window's decor view, so the activity's content must already be
    // set when it runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TurnActivity_ViewBinding(final TurnActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if rb_summary is not in the layout. The text names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.rb_summary, "field 'rb_summary' and method 'tabSelect'");
    target.rb_summary = Utils.castView(view, R.id.rb_summary, "field 'rb_summary'", RadioButton.class);
    // The view is kept here so unbind can remove the listener from it after the activity's field
    // has been nulled.
    view7f09037c = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.tabSelect(button,checked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_entry, "field 'rb_entry' and method 'tabSelect'");
    target.rb_entry = Utils.castView(view, R.id.rb_entry, "field 'rb_entry'", RadioButton.class);
    view7f09036d = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.tabSelect(button,checked);
      }
    });
  }

  @Override
  public void unbind() {
    TurnActivity target = this.target;
    // A second unbind fails here, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rb_summary = null;
    target.rb_entry = null;

    ((CompoundButton) view7f09037c).setOnCheckedChangeListener(null);
    view7f09037c = null;
    ((CompoundButton) view7f09036d).setOnCheckedChangeListener(null);
    view7f09036d = null;

    super.unbind();
  }
}
