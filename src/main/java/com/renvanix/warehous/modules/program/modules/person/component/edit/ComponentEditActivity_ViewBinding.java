/*
 * Binds ComponentEditActivity's views and click handlers. The two-argument constructor looks up
 * four required views and stores them in the activity's fields. It also puts debounced click
 * listeners on five more views, which call newComponent, addLayout, addElement, onSave and
 * showStruct. Each clickable view is kept in a field so that unbind can detach its listener later.
 * unbind clears the activity fields, the listeners and the target, and then hands over to the base
 * binding; it may run only once.
 */
package com.renvanix.warehous.modules.program.modules.person.component.edit;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;
import com.renvanix.warehous.widget.EditGroup;

public class ComponentEditActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ComponentEditActivity target;

  private View llNewView;
  private View llLayoutView;
  private View llElementView;
  private View llSaveView;
  private View tvRightView;

  public ComponentEditActivity_ViewBinding(ComponentEditActivity target) {
    // The one-argument form binds against the window's decor view, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ComponentEditActivity_ViewBinding(final ComponentEditActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not of the given class,
    // and the quoted name goes into that error message.
    target.eg_content = Utils.findRequiredViewAsType(source, R.id.eg_content, "field 'eg_content'", EditGroup.class);
    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
    target.dl_drawer = Utils.findRequiredViewAsType(source, R.id.dl_drawer, "field 'dl_drawer'", DrawerLayout.class);
    target.ll_struct = Utils.findRequiredViewAsType(source, R.id.ll_struct, "field 'll_struct'", LinearLayout.class);
    View view;
    // The local view variable is reused for each clickable view, and the field copy is what unbind
    // later uses.
    llNewView = view = Utils.findRequiredView(source, R.id.ll_new, "method 'newComponent'");
    // The debouncing listener filters repeated clicks that arrive in quick succession, so a fast
    // double tap does not start newComponent twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.newComponent();
      }
    });
    llLayoutView = view = Utils.findRequiredView(source, R.id.ll_layout, "method 'addLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addLayout();
      }
    });
    llElementView = view = Utils.findRequiredView(source, R.id.ll_element, "method 'addElement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addElement();
      }
    });
    llSaveView = view = Utils.findRequiredView(source, R.id.ll_save, "method 'onSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSave();
      }
    });
    tvRightView = view = Utils.findRequiredView(source, R.id.tv_right, "method 'showStruct'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showStruct();
      }
    });
  }

  @Override
  public void unbind() {
    ComponentEditActivity target = this.target;
    // A second unbind call fails here instead of reaching the fields that the first call already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eg_content = null;
    target.ll_parent = null;
    target.dl_drawer = null;
    target.ll_struct = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    llNewView.setOnClickListener(null);
    llNewView = null;
    llLayoutView.setOnClickListener(null);
    llLayoutView = null;
    llElementView.setOnClickListener(null);
    llElementView = null;
    llSaveView.setOnClickListener(null);
    llSaveView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;

    // The base class's bindings are cleared last, after this class's own.
    super.unbind();
  }
}
