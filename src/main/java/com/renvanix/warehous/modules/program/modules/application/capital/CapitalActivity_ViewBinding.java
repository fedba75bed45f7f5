/*
 * Connects CapitalActivity to its layout. It looks up the pager and the two radio buttons under
 * the given root view, stores the pager in the activity's field, and sends check changes from both
 * buttons to tabSelect. unbind undoes all of this and may run only once per instance.
 */
package com.renvanix.warehous.modules.program.modules.application.capital;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;
import com.renvanix.warehous.widget.ViewPagerCompat;

public class CapitalActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CapitalActivity target;

  /**
   * The buttons are kept so that unbind can remove their listeners later.
   */
  private View rbSummary;
  private View rbEntry;

  @UiThread
  public CapitalActivity_ViewBinding(CapitalActivity target) {
    // With no root given, the window's decor view is used, so lookups cover the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CapitalActivity_ViewBinding(final CapitalActivity target, View source) {
    super(target, source);

    this.target = target;

    // Butter Knife's required lookups throw when the id is absent, and the description string
    // names the field or method in that error.
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPagerCompat.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rb_summary, "method 'tabSelect'");
    rbSummary = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.tabSelect(button, checked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_entry, "method 'tabSelect'");
    rbEntry = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.tabSelect(button, checked);
      }
    });
  }

  @Override
  public void unbind() {
    CapitalActivity target = this.target;
    // The target is cleared first, so a second unbind on the same instance throws instead of
    // touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpage = null;

    ((CompoundButton) rbSummary).setOnCheckedChangeListener(null);
    rbSummary = null;
    ((CompoundButton) rbEntry).setOnCheckedChangeListener(null);
    rbEntry = null;

    // The base class fields are released only after this class's own fields are cleared.
    super.unbind();
  }
}
