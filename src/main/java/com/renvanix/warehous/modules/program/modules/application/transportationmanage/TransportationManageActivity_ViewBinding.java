/*
 * Binds TransportationManageActivity's tab bar and pager to its fields. Both the tv_right view and
 * the search view are sent to addWarehouseIn. unbind clears the fields, removes both listeners,
 * then calls the superclass.
 */
package com.renvanix.warehous.modules.program.modules.application.transportationmanage;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;
import com.renvanix.warehous.widget.ViewPagerCompat;

public class TransportationManageActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TransportationManageActivity target;

  private View tvRightView;
  private View searchView;

  public TransportationManageActivity_ViewBinding(TransportationManageActivity target) {
    // With no root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public TransportationManageActivity_ViewBinding(final TransportationManageActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPagerCompat.class);
    // tv_right is stored only here, for removing its listener; the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'addWarehouseIn'");
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addWarehouseIn(p0);
      }
    });
    // Search uses the same handler, which branches on the view id.
    view = Utils.findRequiredView(source, R.id.search, "method 'addWarehouseIn'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addWarehouseIn(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TransportationManageActivity target = this.target;
    // A second unbind throws, because target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewpage = null;

    // The listeners capture the activity, so they are removed to drop that reference.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    searchView.setOnClickListener(null);
    searchView = null;

    super.unbind();
  }
}
