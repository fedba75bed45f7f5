/*
 * Binds RadioDateHorizontal for ButterKnife. The constructor looks up six required child views by
 * ID under the source view and copies them into the widget's package-private fields; unbind clears
 * them again. The one-argument form uses the widget as its own search root, which is how
 * ButterKnife.bind(this) in the widget's constructor reaches it.
 */
package com.renvanix.warehous.widget;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;

public class RadioDateHorizontal_ViewBinding implements Unbinder {
  private RadioDateHorizontal target;

  public RadioDateHorizontal_ViewBinding(RadioDateHorizontal target) {
    this(target, target);
  }

  public RadioDateHorizontal_ViewBinding(RadioDateHorizontal target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing or the view has another type, and the quoted field
    // name appears in the message.
    target.rbToday = Utils.findRequiredViewAsType(source, R.id.rb_today, "field 'rbToday'", RadioButton.class);
    target.rbWeek = Utils.findRequiredViewAsType(source, R.id.rb_week, "field 'rbWeek'", RadioButton.class);
    target.rbMouth = Utils.findRequiredViewAsType(source, R.id.rb_mouth, "field 'rbMouth'", RadioButton.class);
    target.rbSelf = Utils.findRequiredViewAsType(source, R.id.rb_self, "field 'rbSelf'", RadioButton.class);
    target.rbSystem = Utils.findRequiredViewAsType(source, R.id.rb_system, "field 'rbSystem'", RadioButton.class);
    target.rgTabGroup = Utils.findRequiredViewAsType(source, R.id.rg_tab_group, "field 'rgTabGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    RadioDateHorizontal target = this.target;
    // target is nulled on the first unbind, so a second call throws and each binding can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbToday = null;
    target.rbWeek = null;
    target.rbMouth = null;
    target.rbSelf = null;
    target.rbSystem = null;
    target.rgTabGroup = null;
  }
}
