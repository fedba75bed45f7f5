/*
 * Binds the arrange-info form to its layout. The constructor looks up each required view by id,
 * casts it to its declared type, stores it on the fragment and hooks the next button to onNext.
 * unbind reverses this once, nulling the fragment's fields and the button's listener before
 * handing over to the base binding.
 */
package com.renvanix.warehous.modules.program.modules.application.arrange.info;

import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment_ViewBinding;
import com.renvanix.warehous.widget.CustomInputView;

public class ArrangeInfoFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ArrangeInfoFragment target;

  private View btNextView;

  public ArrangeInfoFragment_ViewBinding(final ArrangeInfoFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the field when the id is missing or the
    // view has another type.
    target.civDate = Utils.findRequiredViewAsType(source, R.id.civ_date, "field 'civDate'", CustomInputView.class);
    target.civCarno = Utils.findRequiredViewAsType(source, R.id.civ_carno, "field 'civCarno'", CustomInputView.class);
    target.civName = Utils.findRequiredViewAsType(source, R.id.civ_name, "field 'civName'", CustomInputView.class);
    target.civPhone = Utils.findRequiredViewAsType(source, R.id.civ_phone, "field 'civPhone'", CustomInputView.class);
    target.civCost = Utils.findRequiredViewAsType(source, R.id.civ_cost, "field 'civCost'", CustomInputView.class);
    target.civRemake = Utils.findRequiredViewAsType(source, R.id.civ_remake, "field 'civRemake'", CustomInputView.class);
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onNext'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    btNextView = view;
    // DebouncingOnClickListener ignores a click that follows too closely on a handled one, which
    // keeps a quick double tap from running onNext twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
  }

  @Override
  public void unbind() {
    ArrangeInfoFragment target = this.target;
    // A null target marks an earlier unbind, so a second call fails instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civDate = null;
    target.civCarno = null;
    target.civName = null;
    target.civPhone = null;
    target.civCost = null;
    target.civRemake = null;
    target.btNext = null;

    btNextView.setOnClickListener(null);
    btNextView = null;

    super.unbind();
  }
}
