/*
 * Binds FilterSelect: the constructor looks up each annotated child by id inside source, stores it
 * in the matching field of target, and loads the down and up arrow drawables. unbind clears those
 * view fields and drops its target, so one binding can be cleared only once.
 */
package com.renvanix.warehous.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;

public class FilterSelect_ViewBinding implements Unbinder {
  private FilterSelect target;

  @UiThread
  public FilterSelect_ViewBinding(FilterSelect target) {
    // FilterSelect is itself a View, so it serves as both the target and the root that ids are
    // searched from.
    this(target, target);
  }

  @UiThread
  public FilterSelect_ViewBinding(FilterSelect target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or the view has a
    // different type, naming the field in its message.
    target.lin_hint_select = Utils.findRequiredViewAsType(source, R.id.lin_hint_select, "field 'lin_hint_select'", LinearLayout.class);
    target.lin_select_2 = Utils.findRequiredViewAsType(source, R.id.lin_select_2, "field 'lin_select_2'", LinearLayout.class);
    target.lin_select_1 = Utils.findRequiredViewAsType(source, R.id.lin_select_1, "field 'lin_select_1'", LinearLayout.class);
    target.lin_select_3 = Utils.findRequiredViewAsType(source, R.id.lin_select_3, "field 'lin_select_3'", LinearLayout.class);
    target.lin_select_4 = Utils.findRequiredViewAsType(source, R.id.lin_select_4, "field 'lin_select_4'", LinearLayout.class);
    target.llWhole = Utils.findRequiredViewAsType(source, R.id.ll_whole, "field 'llWhole'", LinearLayout.class);
    target.tvOneText = Utils.findRequiredViewAsType(source, R.id.tv_one_text, "field 'tvOneText'", TextView.class);
    target.tvThreeText = Utils.findRequiredViewAsType(source, R.id.tv_three_text, "field 'tvThreeText'", TextView.class);
    target.tvFourtext = Utils.findRequiredViewAsType(source, R.id.tv_four_text, "field 'tvFourtext'", TextView.class);
    target.tvTwoText = Utils.findRequiredViewAsType(source, R.id.tv_two_text, "field 'tvTwoText'", TextView.class);
    target.tvFiveText = Utils.findRequiredViewAsType(source, R.id.tv_five_text, "field 'tvFiveText'", TextView.class);
    target.linSelect5 = Utils.findRequiredViewAsType(source, R.id.lin_select_5, "field 'linSelect5'", LinearLayout.class);
    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);

    // The arrows that setIconChange and initIcon put on the text views.
    target.ic_down = ContextCompat.getDrawable(source.getContext(), R.drawable.vector_drawable_down_orange);
    target.ic_up = ContextCompat.getDrawable(source.getContext(), R.drawable.vector_drawable_up_orange);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterSelect target = this.target;
    // Clearing the target first makes any second unbind call fail here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are cleared; ic_down and ic_up keep their drawables.
    target.lin_hint_select = null;
    target.lin_select_2 = null;
    target.lin_select_1 = null;
    target.lin_select_3 = null;
    target.lin_select_4 = null;
    target.llWhole = null;
    target.tvOneText = null;
    target.tvThreeText = null;
    target.tvFourtext = null;
    target.tvTwoText = null;
    target.tvFiveText = null;
    target.linSelect5 = null;
    target.ll_parent = null;
  }
}
