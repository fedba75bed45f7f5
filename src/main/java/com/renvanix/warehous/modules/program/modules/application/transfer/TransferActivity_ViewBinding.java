/*
 * Connects TransferActivity's fields, string resources and event methods to its layout. Binding
 * finds each required view, stores it in the activity and installs listeners that forward to
 * tabSelect and onBatchModel. unbind reverses this by clearing the activity's fields and removing
 * every listener it installed.
 */
package com.renvanix.warehous.modules.program.modules.application.transfer;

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

public class TransferActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TransferActivity target;

  private View rbStockDetailsView;
  private View rbRecordDetailsView;
  private View tvRightView;

  @UiThread
  public TransferActivity_ViewBinding(TransferActivity target) {
    // Uses the window's decor view as the root in which all ids are looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransferActivity_ViewBinding(final TransferActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and its message names both the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.rb_stock_details, "field 'rbStockDetails' and method 'tabSelect'");
    target.rbStockDetails = Utils.castView(view, R.id.rb_stock_details, "field 'rbStockDetails'", RadioButton.class);
    // Kept so that unbind can remove the listener even after the activity's field has been
    // cleared.
    rbStockDetailsView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.tabSelect(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_record_details, "field 'rbRecordDetails' and method 'tabSelect'");
    target.rbRecordDetails = Utils.castView(view, R.id.rb_record_details, "field 'rbRecordDetails'", RadioButton.class);
    rbRecordDetailsView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.tabSelect(p0, p1);
      }
    });
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPagerCompat.class);
    // tv_right only receives a click listener here, with no field assigned. The debouncing
    // listener drops clicks that follow each other too quickly, so a double tap toggles the mode
    // only once.
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onBatchModel'");
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBatchModel();
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    // The four strings are read once at bind time from the context of the bound view.
    target.stock = res.getString(R.string.transfer_stock);
    target.record = res.getString(R.string.transfer_record);
    target.transferBatch = res.getString(R.string.transfer_batch);
    target.transferSing = res.getString(R.string.transfer_sing);
  }

  @Override
  public void unbind() {
    TransferActivity target = this.target;
    // A second call to unbind fails here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbStockDetails = null;
    target.rbRecordDetails = null;
    target.viewpage = null;

    ((CompoundButton) rbStockDetailsView).setOnCheckedChangeListener(null);
    rbStockDetailsView = null;
    ((CompoundButton) rbRecordDetailsView).setOnCheckedChangeListener(null);
    rbRecordDetailsView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;

    // The base class clears its own bindings last.
    super.unbind();
  }
}
