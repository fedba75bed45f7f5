/*
 * Binds the activity's two radio buttons and pager, and its two label strings. Both buttons get
 * checked-change listeners that forward to tabSelect. unbind clears the fields, removes the
 * listeners and then defers to the base binding; a second call throws.
 */
package com.renvanix.warehous.modules.saas.modules.application.transfer;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;
import com.renvanix.warehous.widget.ViewPagerCompat;

public class TransferActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TransferActivity target;

  /**
   * The bound view is kept so that unbind can remove its listener.
   */
  private View view7f09037b;

  private View view7f090378;

  @UiThread
  public TransferActivity_ViewBinding(TransferActivity target) {
    // Binds against the activity window's decor view, so every id is looked up in the whole
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransferActivity_ViewBinding(final TransferActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The description string appears in the error raised if the view is missing, and names the
    // field and method that need it.
    view = Utils.findRequiredView(source, R.id.rb_stock_details, "field 'rbStockDetails' and method 'tabSelect'");
    target.rbStockDetails = Utils.castView(view, R.id.rb_stock_details, "field 'rbStockDetails'", RadioButton.class);
    view7f09037b = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.tabSelect(button, checked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_record_details, "field 'rbRecordDetails' and method 'tabSelect'");
    target.rbRecordDetails = Utils.castView(view, R.id.rb_record_details, "field 'rbRecordDetails'", RadioButton.class);
    view7f090378 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.tabSelect(button, checked);
      }
    });
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPagerCompat.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // The strings are resolved once at bind time from the view's context, before setUpView uses
    // them.
    target.stock = res.getString(R.string.transfer_stock);
    target.record = res.getString(R.string.transfer_record);
  }

  @Override
  public void unbind() {
    TransferActivity target = this.target;
    // Clearing target first makes any later unbind fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbStockDetails = null;
    target.rbRecordDetails = null;
    target.viewpage = null;

    ((CompoundButton) view7f09037b).setOnCheckedChangeListener(null);
    view7f09037b = null;
    ((CompoundButton) view7f090378).setOnCheckedChangeListener(null);
    view7f090378 = null;

    super.unbind();
  }
}
