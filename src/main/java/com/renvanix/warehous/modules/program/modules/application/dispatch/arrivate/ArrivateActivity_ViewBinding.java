/*
 * Binds ArrivateActivity to its layout with ButterKnife helpers. The constructor looks up four
 * radio buttons and the pager by id and stores them in the activity's fields. It sends every
 * checked change on the buttons to tabSelect and reads four title strings from resources. unbind
 * undoes this by nulling the fields, detaching the listeners and then unbinding the base class,
 * and it may run only once.
 */
package com.renvanix.warehous.modules.program.modules.application.dispatch.arrivate;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;
import com.renvanix.warehous.widget.ViewPagerCompat;

public class ArrivateActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ArrivateActivity target;

  /**
   * Kept so unbind can detach listeners after the activity's button fields are nulled.
   */
  private View onorderRadioView;
  private View reachRadioView;
  private View midwayRadioView;
  private View reachOrderRadioView;

  @UiThread
  public ArrivateActivity_ViewBinding(ArrivateActivity target) {
    // Defaults the lookup root to the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArrivateActivity_ViewBinding(final ArrivateActivity target, View source) {
    // The base class binds its own views before this class's lookups.
    super(target, source);

    this.target = target;

    View view;
    // A missing id makes findRequiredView fail with a message naming the field and method, so the
    // layout must define all four buttons.
    view = Utils.findRequiredView(source, R.id.rb_onorder, "field 'rbOnorder' and method 'tabSelect'");
    target.rbOnorder = Utils.castView(view, R.id.rb_onorder, "field 'rbOnorder'", RadioButton.class);
    onorderRadioView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.tabSelect(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_reach, "field 'rbReach' and method 'tabSelect'");
    target.rbReach = Utils.castView(view, R.id.rb_reach, "field 'rbReach'", RadioButton.class);
    reachRadioView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.tabSelect(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_midway, "field 'rbMidway' and method 'tabSelect'");
    target.rbMidway = Utils.castView(view, R.id.rb_midway, "field 'rbMidway'", RadioButton.class);
    midwayRadioView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.tabSelect(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_reach_order, "field 'rbReachOrder' and method 'tabSelect'");
    target.rbReachOrder = Utils.castView(view, R.id.rb_reach_order, "field 'rbReachOrder'", RadioButton.class);
    reachOrderRadioView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.tabSelect(p0, p1);
      }
    });
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPagerCompat.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // The titles are read here, and initView appends them in this order, so the binding must run
    // before setUpView.
    target.arrivateOnorder = res.getString(R.string.arrivate_onorder);
    target.arrivateReach = res.getString(R.string.arrivate_reach);
    target.arrivateMidway = res.getString(R.string.arrivate_midway);
    target.arrivateReachOrder = res.getString(R.string.arrivate_reach_order);
  }

  @Override
  public void unbind() {
    ArrivateActivity target = this.target;
    // Guards against a second unbind, which would otherwise work on a cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer holds the views.
    target.rbOnorder = null;
    target.rbReach = null;
    target.rbMidway = null;
    target.rbReachOrder = null;
    target.viewpage = null;

    ((CompoundButton) onorderRadioView).setOnCheckedChangeListener(null);
    onorderRadioView = null;
    ((CompoundButton) reachRadioView).setOnCheckedChangeListener(null);
    reachRadioView = null;
    ((CompoundButton) midwayRadioView).setOnCheckedChangeListener(null);
    midwayRadioView = null;
    ((CompoundButton) reachOrderRadioView).setOnCheckedChangeListener(null);
    reachOrderRadioView = null;

    // Base bindings are released last.
    super.unbind();
  }
}
