/*
 * Connects the dispatch info fragment's fields to views in its layout and wires two user inputs to
 * its methods. The constructor looks up each required view by id and stores it on the fragment. It
 * installs a click handler for the next button and a checked-change handler for the billing
 * switch, then reads two dimensions in pixels. unbind reverses this: it clears the fragment's view
 * fields and listeners, then hands off to the base binding, and it may run only once per instance.
 */
package com.renvanix.warehous.modules.program.modules.application.dispatch.info;

import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment_ViewBinding;
import com.renvanix.warehous.widget.CustomInputView;

public class DispatchInfoFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private DispatchInfoFragment target;

  /**
   * Kept only so unbind can remove the click listener from the same view it was added to.
   */
  private View btNextClickView;

  private View sBilldefaultCheckView;

  @UiThread
  public DispatchInfoFragment_ViewBinding(final DispatchInfoFragment target, View source) {
    // Base-class bindings are set up before the fragment's own fields.
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field when the id is absent or the view
    // has another type, so a layout change fails at bind time instead of leaving a null field.
    target.civStart = Utils.findRequiredViewAsType(source, R.id.civ_start, "field 'civStart'", CustomInputView.class);
    target.civEnd = Utils.findRequiredViewAsType(source, R.id.civ_end, "field 'civEnd'", CustomInputView.class);
    target.civArrive = Utils.findRequiredViewAsType(source, R.id.civ_arrive, "field 'civArrive'", CustomInputView.class);
    target.civCarno = Utils.findRequiredViewAsType(source, R.id.civ_carno, "field 'civCarno'", CustomInputView.class);
    target.civVtype = Utils.findRequiredViewAsType(source, R.id.civ_vtype, "field 'civVtype'", CustomInputView.class);
    // The view is fetched untyped first so the same reference can be cast for the field and also
    // kept for listener removal.
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onNextData'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    btNextClickView = view;
    // Rapid repeated taps are collapsed, so one burst of clicks does not run onNextData more than
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextData();
      }
    });
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FlexboxLayout.class);
    target.llVerticalParent = Utils.findRequiredViewAsType(source, R.id.ll_vertical_parent, "field 'llVerticalParent'", LinearLayout.class);
    target.civAccountName = Utils.findRequiredViewAsType(source, R.id.civ_account_name, "field 'civAccountName'", CustomInputView.class);
    target.civAccountBack = Utils.findRequiredViewAsType(source, R.id.civ_account_back, "field 'civAccountBack'", CustomInputView.class);
    target.civAccountCard = Utils.findRequiredViewAsType(source, R.id.civ_account_card, "field 'civAccountCard'", CustomInputView.class);
    target.civLenght = Utils.findRequiredViewAsType(source, R.id.civ_lenght, "field 'civLenght'", CustomInputView.class);
    target.civWidth = Utils.findRequiredViewAsType(source, R.id.civ_width, "field 'civWidth'", CustomInputView.class);
    target.civHeight = Utils.findRequiredViewAsType(source, R.id.civ_height, "field 'civHeight'", CustomInputView.class);
    target.flAccountInfo = Utils.findRequiredViewAsType(source, R.id.fl_account_info, "field 'flAccountInfo'", FlexboxLayout.class);
    target.flCarInfo = Utils.findRequiredViewAsType(source, R.id.fl_car_info, "field 'flCarInfo'", FlexboxLayout.class);
    view = Utils.findRequiredView(source, R.id.s_billdefault, "field 'sBilldefault' and method 'switchBillAuto'");
    target.sBilldefault = Utils.castView(view, R.id.s_billdefault, "field 'sBilldefault'", Switch.class);
    sBilldefaultCheckView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.switchBillAuto(p1);
      }
    });

    Resources res = source.getContext().getResources();
    // getDimensionPixelSize converts each dimension to whole pixels for the current screen
    // density.
    target.sideHeight = res.getDimensionPixelSize(R.dimen.dp_400);
    target.typeHeight = res.getDimensionPixelSize(R.dimen.dp_40);
  }

  @Override
  public void unbind() {
    DispatchInfoFragment target = this.target;
    // A second unbind call lands here and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.civStart = null;
    target.civEnd = null;
    target.civArrive = null;
    target.civCarno = null;
    target.civVtype = null;
    target.btNext = null;
    target.flContent = null;
    target.llVerticalParent = null;
    target.civAccountName = null;
    target.civAccountBack = null;
    target.civAccountCard = null;
    target.civLenght = null;
    target.civWidth = null;
    target.civHeight = null;
    target.flAccountInfo = null;
    target.flCarInfo = null;
    target.sBilldefault = null;

    // Removing the listeners stops the views from calling back into a fragment whose fields are
    // now null.
    btNextClickView.setOnClickListener(null);
    btNextClickView = null;
    ((CompoundButton) sBilldefaultCheckView).setOnCheckedChangeListener(null);
    sBilldefaultCheckView = null;

    // Base bindings are released last, after this class's own fields and listeners.
    super.unbind();
  }
}
