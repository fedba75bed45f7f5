/*
 * Connects DispatchEntryActivity's views, listeners and title strings to a root view using
 * ButterKnife, and can undo that connection. Both radio buttons forward check changes to
 * tabSelect, tv_right forwards debounced clicks to onMore, and the two title fields are read from
 * string resources. unbind clears the activity's view fields and removes each listener, and
 * calling it a second time throws IllegalStateException.
 */
package com.renvanix.warehous.modules.program.modules.application.dispatch.entry;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;
import com.renvanix.warehous.widget.ViewPagerCompat;

public class DispatchEntryActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * This field becomes null after unbind, which is how a repeated unbind is detected.
   */
  private DispatchEntryActivity target;

  private View view2131297081;

  private View view2131297078;

  private View view2131297708;

  @UiThread
  public DispatchEntryActivity_ViewBinding(DispatchEntryActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DispatchEntryActivity_ViewBinding(final DispatchEntryActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description names the
    // field and method that needed it.
    view = Utils.findRequiredView(source, R.id.rb_stock_details, "field 'rbStockDetails' and method 'tabSelect'");
    target.rbStockDetails = Utils.castView(view, R.id.rb_stock_details, "field 'rbStockDetails'", RadioButton.class);
    // The view references are kept so that unbind can remove the listeners it attached.
    view2131297081 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.tabSelect(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_record_details, "field 'rbRecordDetails' and method 'tabSelect'");
    target.rbRecordDetails = Utils.castView(view, R.id.rb_record_details, "field 'rbRecordDetails'", RadioButton.class);
    view2131297078 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.tabSelect(button, isChecked);
      }
    });
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPagerCompat.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onMore'");
    view2131297708 = view;
    // The debouncing listener ignores rapid repeated taps, so onMore does not open several dialogs
    // at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onMore();
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    // These strings become the page titles in initView.
    target.recordDetails = res.getString(R.string.dispatch_record_details);
    target.stockDetails = res.getString(R.string.dispatch_stock_details);
  }

  @Override
  public void unbind() {
    DispatchEntryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbStockDetails = null;
    target.rbRecordDetails = null;
    target.viewpage = null;

    ((CompoundButton) view2131297081).setOnCheckedChangeListener(null);
    view2131297081 = null;
    ((CompoundButton) view2131297078).setOnCheckedChangeListener(null);
    view2131297078 = null;
    view2131297708.setOnClickListener(null);
    view2131297708 = null;

    // The parent's bindings are released only after this class has cleared its own fields and
    // listeners.
    super.unbind();
  }
}
