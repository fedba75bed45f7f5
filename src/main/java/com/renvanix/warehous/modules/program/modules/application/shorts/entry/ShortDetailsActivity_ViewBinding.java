/*
 * Connects ShortDetailsActivity to its layout. The constructor looks up each required view by id
 * and stores it in the activity's fields. It routes both radio buttons' check changes to tabSelect
 * and routes tv_right clicks to onMore through a debouncing listener. It also copies the two
 * page-title strings from resources. unbind undoes all of this once, nulling fields and removing
 * listeners; a second call throws IllegalStateException.
 */
package com.renvanix.warehous.modules.program.modules.application.shorts.entry;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;
import com.renvanix.warehous.widget.ViewPagerCompat;

public class ShortDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ShortDetailsActivity target;

  private View rbStockDetailsView;

  private View rbRecordDetailsView;

  private View tvRightView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * window.
   */
  public ShortDetailsActivity_ViewBinding(ShortDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShortDetailsActivity_ViewBinding(final ShortDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The radio view is kept in rbStockDetailsView as well as the field, because unbind needs it
    // to detach the listener after the field is nulled.
    view = Utils.findRequiredView(source, R.id.rb_stock_details, "field 'rbStockDetails' and method 'tabSelect'");
    target.rbStockDetails = Utils.castView(view, R.id.rb_stock_details, "field 'rbStockDetails'", RadioButton.class);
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
    // The pager has no listener, so only the field is set and nothing extra is kept for unbind.
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPagerCompat.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onMore'");
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMore();
      }
    });

    // The titles are read here, so initView only sees them if binding has happened before
    // setUpView.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.recordDetails = res.getString(R.string.dispatch_record_details);
    target.stockDetails = res.getString(R.string.dispatch_stock_details);
  }

  @Override
  public void unbind() {
    ShortDetailsActivity target = this.target;
    // target doubles as the bound flag: it is nulled first, so any later unbind fails fast instead
    // of touching cleared views.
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

    super.unbind();
  }
}
