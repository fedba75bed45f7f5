/*
 * Connects WarehouseOutDetailsActivity to its layout for ButterKnife. The constructor looks up the
 * two radio buttons and the pager, stores them in the activity's fields and forwards both buttons'
 * check changes to tabSelect. unbind undoes all of it.
 */
package com.renvanix.warehous.modules.program.modules.warehouse.inout.warehouseoutdetails;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;
import com.renvanix.warehous.widget.ViewPagerCompat;

public class WarehouseOutDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WarehouseOutDetailsActivity target;

  private View rbInfoView;

  private View rbGoodsView;

  @UiThread
  public WarehouseOutDetailsActivity_ViewBinding(WarehouseOutDetailsActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WarehouseOutDetailsActivity_ViewBinding(final WarehouseOutDetailsActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing view makes the required lookup throw, and the description string names the field
    // and the method in the error message.
    view = Utils.findRequiredView(source, R.id.rb_info, "field 'rbInfo' and method 'tabSelect'");
    target.rbInfo = Utils.castView(view, R.id.rb_info, "field 'rbInfo'", RadioButton.class);
    // The view is kept here as well as in the activity field because unbind clears the field first
    // and still needs the view to remove the listener.
    rbInfoView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.tabSelect(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_goods, "field 'rbGoods' and method 'tabSelect'");
    target.rbGoods = Utils.castView(view, R.id.rb_goods, "field 'rbGoods'", RadioButton.class);
    rbGoodsView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.tabSelect(p0, p1);
      }
    });
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPagerCompat.class);
  }

  @Override
  public void unbind() {
    WarehouseOutDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else means a second unbind hits the exception above.
    this.target = null;

    target.rbInfo = null;
    target.rbGoods = null;
    target.viewpage = null;

    ((CompoundButton) rbInfoView).setOnCheckedChangeListener(null);
    rbInfoView = null;
    ((CompoundButton) rbGoodsView).setOnCheckedChangeListener(null);
    rbGoodsView = null;

    super.unbind();
  }
}
