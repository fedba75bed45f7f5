/*
 * Connects ArrivateActivity to its view tree. It finds the four radio buttons and the pager by id,
 * sends every checked-state change of the buttons to tabSelect, and copies the four tab titles
 * from string resources. unbind undoes this: it nulls the activity's fields, detaches the
 * listeners and then clears the base bindings. A second unbind throws.
 */
package com.renvanix.warehous.modules.saas.modules.application.dispatch.arrivate;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;
import com.renvanix.warehous.widget.ViewPagerCompat;

public class ArrivateActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, and that null is how a repeated unbind is detected.
   */
  private ArrivateActivity target;

  /**
   * Kept so unbind can detach the listeners after the activity's own fields have been nulled.
   */
  private View onorderView;
  private View reachView;
  private View midwayView;
  private View reachOrderView;

  public ArrivateActivity_ViewBinding(ArrivateActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // for the lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  public ArrivateActivity_ViewBinding(final ArrivateActivity target, View source) {
    // The base class binds its own fields before this class binds its fields.
    super(target, source);

    this.target = target;

    View view;
    // The description text appears in the exception thrown if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.rb_onorder, "field 'rbOnorder' and method 'tabSelect'");
    target.rbOnorder = Utils.castView(view, R.id.rb_onorder, "field 'rbOnorder'", RadioButton.class);
    onorderView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Forwards both checked and unchecked events; tabSelect ignores the unchecked ones.
        target.tabSelect(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_reach, "field 'rbReach' and method 'tabSelect'");
    target.rbReach = Utils.castView(view, R.id.rb_reach, "field 'rbReach'", RadioButton.class);
    reachView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.tabSelect(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_midway, "field 'rbMidway' and method 'tabSelect'");
    target.rbMidway = Utils.castView(view, R.id.rb_midway, "field 'rbMidway'", RadioButton.class);
    midwayView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.tabSelect(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_reach_order, "field 'rbReachOrder' and method 'tabSelect'");
    target.rbReachOrder = Utils.castView(view, R.id.rb_reach_order, "field 'rbReachOrder'", RadioButton.class);
    reachOrderView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.tabSelect(button, isChecked);
      }
    });
    // A missing view or one of the wrong type throws, naming the field.
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPagerCompat.class);

    // The strings come from the source view's context, so they follow that context's resource
    // configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    // These become the pager titles that setUpData adds in tab order.
    target.arrivateOnorder = res.getString(R.string.arrivate_onorder);
    target.arrivateReach = res.getString(R.string.arrivate_reach);
    target.arrivateMidway = res.getString(R.string.arrivate_midway);
    target.arrivateReachOrder = res.getString(R.string.arrivate_reach_order);
  }

  @Override
  public void unbind() {
    ArrivateActivity target = this.target;
    // A second call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the activity from keeping the views alive after unbind.
    target.rbOnorder = null;
    target.rbReach = null;
    target.rbMidway = null;
    target.rbReachOrder = null;
    target.viewpage = null;

    ((CompoundButton) onorderView).setOnCheckedChangeListener(null);
    // The listener was detached through the stored view because target.rbOnorder is already null
    // at this point.
    onorderView = null;
    ((CompoundButton) reachView).setOnCheckedChangeListener(null);
    reachView = null;
    ((CompoundButton) midwayView).setOnCheckedChangeListener(null);
    midwayView = null;
    ((CompoundButton) reachOrderView).setOnCheckedChangeListener(null);
    reachOrderView = null;

    // The base bindings are cleared last, after this class's own fields.
    super.unbind();
  }
}
