/*
 * Connects BillNoAreaActivity to its layout through Butter Knife. The constructor fills the two
 * EditText fields and attaches debounced click listeners that send bt_close to onClose and bt_save
 * to onSave. The clicked views are kept in fields so that unbind can remove their listeners and
 * clear every reference. A second unbind throws.
 */
package com.renvanix.warehous.modules.program.modules.person.params.area;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;

public class BillNoAreaActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BillNoAreaActivity target;

  private View view2131296377;

  private View view2131296423;

  public BillNoAreaActivity_ViewBinding(BillNoAreaActivity target) {
    // With no source view given, the window's decor view is searched, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BillNoAreaActivity_ViewBinding(final BillNoAreaActivity target, View source) {
    super(target, source);

    this.target = target;

    target.et_start = Utils.findRequiredViewAsType(source, R.id.et_start, "field 'et_start'", EditText.class);
    target.et_end = Utils.findRequiredViewAsType(source, R.id.et_end, "field 'et_end'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_close, "method 'onClose'");
    view2131296377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_save, "method 'onSave'");
    view2131296423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSave();
      }
    });
  }

  @Override
  public void unbind() {
    BillNoAreaActivity target = this.target;
    // The target reference doubles as the bound marker: it is cleared before anything else, so a
    // repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_start = null;
    target.et_end = null;

    view2131296377.setOnClickListener(null);
    view2131296377 = null;
    view2131296423.setOnClickListener(null);
    view2131296423 = null;

    super.unbind();
  }
}
