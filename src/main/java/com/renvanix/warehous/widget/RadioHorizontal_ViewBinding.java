/*
 * Binds the six RadioHorizontal widget fields to their views by id and clears them again. The
 * two-argument constructor fills each field, and findRequiredViewAsType fails if an id is missing
 * or has the wrong type. unbind nulls the fields and marks the binding as used.
 */
package com.renvanix.warehous.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;

public class RadioHorizontal_ViewBinding implements Unbinder {
  private RadioHorizontal target;

  @UiThread
  public RadioHorizontal_ViewBinding(RadioHorizontal target) {
    // For a custom view, the view itself is the root searched for the ids.
    this(target, target);
  }

  @UiThread
  public RadioHorizontal_ViewBinding(RadioHorizontal target, View source) {
    this.target = target;

    target.rbToday = Utils.findRequiredViewAsType(source, R.id.rb_today, "field 'rbToday'", RadioButton.class);
    target.rbWeek = Utils.findRequiredViewAsType(source, R.id.rb_week, "field 'rbWeek'", RadioButton.class);
    target.rbMouth = Utils.findRequiredViewAsType(source, R.id.rb_mouth, "field 'rbMouth'", RadioButton.class);
    target.rbSelf = Utils.findRequiredViewAsType(source, R.id.rb_self, "field 'rbSelf'", RadioButton.class);
    target.rbSystem = Utils.findRequiredViewAsType(source, R.id.rb_system, "field 'rbSystem'", RadioButton.class);
    target.rgTabGroup = Utils.findRequiredViewAsType(source, R.id.rg_tab_group, "field 'rgTabGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RadioHorizontal target = this.target;
    // Unbind works only once: target is cleared first, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the widget's references to its child views.
    target.rbToday = null;
    target.rbWeek = null;
    target.rbMouth = null;
    target.rbSelf = null;
    target.rbSystem = null;
    target.rgTabGroup = null;
  }
}
