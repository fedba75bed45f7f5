/*
 * Binds BasicDataActivity's expandable list into its el_list field and wires three debounced
 * buttons: the right-hand label to allSelect, update to updateData and clear to clearData. The
 * one-argument constructor searches from the window's decor view. unbind detaches the listeners,
 * clears the field and then the base bindings, and throws if it is called twice.
 */
package com.renvanix.warehous.modules.program.modules.person.basic;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;

public class BasicDataActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BasicDataActivity target;

  private View tvRightView;
  private View btUpdateView;
  private View btClearView;

  public BasicDataActivity_ViewBinding(BasicDataActivity target) {
    // Searching from the decor view covers the whole window, so each required id may sit anywhere
    // in the activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  public BasicDataActivity_ViewBinding(final BasicDataActivity target, View source) {
    super(target, source);

    this.target = target;

    target.el_list = Utils.findRequiredViewAsType(source, R.id.el_list, "field 'el_list'", ExpandableListView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'allSelect'");
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allSelect();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_update, "method 'updateData'");
    btUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateData();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_clear, "method 'clearData'");
    btClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearData();
      }
    });
  }

  @Override
  public void unbind() {
    BasicDataActivity target = this.target;
    // The target is nulled before any cleanup, so only the first unbind gets past this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.el_list = null;

    tvRightView.setOnClickListener(null);
    tvRightView = null;
    btUpdateView.setOnClickListener(null);
    btUpdateView = null;
    btClearView.setOnClickListener(null);
    btClearView = null;

    super.unbind();
  }
}
