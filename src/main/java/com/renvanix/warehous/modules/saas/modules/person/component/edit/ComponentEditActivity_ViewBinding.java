/*
 * Wires the component-editing screen to its layout. The constructor looks up four views and stores
 * them in the activity's fields. It then finds five clickable rows and attaches debounced
 * listeners that forward each tap to the matching activity method: newComponent, addLayout,
 * addElement, onSave or showStruct. Each clickable view is also kept in a field of this binding so
 * unbind can detach its listener. The binding holds these references until unbind, which clears
 * the activity fields and listeners and then lets the base binding release its own.
 */
package com.renvanix.warehous.modules.saas.modules.person.component.edit;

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

  private View view2131296960;

  private View view2131296947;

  private View view2131296919;

  private View view2131296980;

  private View view2131297813;

  public ComponentEditActivity_ViewBinding(ComponentEditActivity target) {
    // Uses the window's decor view as the root to search, so every id must exist somewhere in the
    // activity's inflated hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public ComponentEditActivity_ViewBinding(final ComponentEditActivity target, View source) {
    // The base binding runs first, so the views it binds are set before this class touches the
    // same hierarchy.
    super(target, source);

    this.target = target;

    target.eg_content = Utils.findRequiredViewAsType(source, R.id.eg_content, "field 'eg_content'", EditGroup.class);
    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
    target.dl_drawer = Utils.findRequiredViewAsType(source, R.id.dl_drawer, "field 'dl_drawer'", DrawerLayout.class);
    target.ll_struct = Utils.findRequiredViewAsType(source, R.id.ll_struct, "field 'll_struct'", LinearLayout.class);
    // One local is reused for each lookup; the per-view fields below keep the references that
    // unbind needs.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_new, "method 'newComponent'");
    view2131296960 = view;
    // The debouncing listener drops clicks that arrive before the previous one has been posted
    // through, so a quick double tap on a row runs its handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newComponent();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_layout, "method 'addLayout'");
    view2131296947 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_element, "method 'addElement'");
    view2131296919 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addElement();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_save, "method 'onSave'");
    view2131296980 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSave();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'showStruct'");
    view2131297813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showStruct();
      }
    });
  }

  @Override
  public void unbind() {
    ComponentEditActivity target = this.target;
    // A second unbind fails here instead of dereferencing views that are already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind call hits the check above.
    this.target = null;

    target.eg_content = null;
    target.ll_parent = null;
    target.dl_drawer = null;
    target.ll_struct = null;

    view2131296960.setOnClickListener(null);
    view2131296960 = null;
    view2131296947.setOnClickListener(null);
    view2131296947 = null;
    view2131296919.setOnClickListener(null);
    view2131296919 = null;
    view2131296980.setOnClickListener(null);
    view2131296980 = null;
    view2131297813.setOnClickListener(null);
    view2131297813 = null;

    // Base cleanup runs last, after this class has dropped everything it set.
    super.unbind();
  }
}
