/*
 * Binds the activity's views from a view tree: it stores the two radio buttons and the pager into
 * the activity's fields and forwards both buttons' checked-change events to tabSelect. unbind
 * reverses all of this and may run only once per binding.
 */
package com.renvanix.warehous.modules.program.modules.warehouse.inout.warehousingdetails;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;
import com.renvanix.warehous.widget.ViewPagerCompat;

public class WarehousingDetailsAcitity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null while bound; unbind sets it to null, and that null marks the bindings as cleared.
   */
  private WarehousingDetailsAcitity target;

  /**
   * The button views are kept separately so unbind can still remove their listeners after the
   * activity's fields are nulled.
   */
  private View rbInfoView;
  private View rbGoodsView;

  @UiThread
  public WarehousingDetailsAcitity_ViewBinding(WarehousingDetailsAcitity target) {
    // Binds against the window's decor view, so every id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WarehousingDetailsAcitity_ViewBinding(final WarehousingDetailsAcitity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Utils.findRequiredView throws with this description if rb_info is absent, and castView
    // throws if it is not a RadioButton.
    view = Utils.findRequiredView(source, R.id.rb_info, "field 'rbInfo' and method 'tabSelect'");
    target.rbInfo = Utils.castView(view, R.id.rb_info, "field 'rbInfo'", RadioButton.class);
    rbInfoView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.tabSelect(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_goods, "field 'rbGoods' and method 'tabSelect'");
    target.rbGoods = Utils.castView(view, R.id.rb_goods, "field 'rbGoods'", RadioButton.class);
    rbGoodsView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.tabSelect(button, isChecked);
      }
    });
    // The pager gets no listener here, so swiping pages does not update the radio buttons.
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPagerCompat.class);
  }

  @Override
  public void unbind() {
    WarehousingDetailsAcitity target = this.target;
    // A second unbind call fails here instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbInfo = null;
    target.rbGoods = null;
    target.viewpage = null;

    ((CompoundButton) rbInfoView).setOnCheckedChangeListener(null);
    rbInfoView = null;
    ((CompoundButton) rbGoodsView).setOnCheckedChangeListener(null);
    rbGoodsView = null;

    // The base class's own bindings are released last, after this class's fields and listeners.
    super.unbind();
  }
}
