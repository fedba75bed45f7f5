/*
 * ButterKnife binding for SignBaseActivity. The constructor finds the scan view, stores it in
 * ivScan and routes its clicks to onScan. It also copies the time filter array, two colours, the
 * scan drawable and two sign strings from resources into the activity. unbind clears the view
 * field and the click listener, then lets the parent binding release its own bindings.
 */
package com.renvanix.warehous.modules.program.modules.application.sign.base;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;

public class SignBaseActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SignBaseActivity target;

  private View view2131296853;

  @UiThread
  public SignBaseActivity_ViewBinding(SignBaseActivity target) {
    // The window's decor view serves as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignBaseActivity_ViewBinding(final SignBaseActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if iv_scan is missing from the layout, and the description text
    // names the method that needed it.
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onScan'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    view2131296853 = view;
    // The debouncing listener drops a click that follows another too closely, so a double tap
    // opens the scanner only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScan(p0);
      }
    });
    // Resources are read through the source view's context, so the values follow that context's
    // configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.timeList = res.getStringArray(R.array.bill_filter_time);
    target.baseTextColor = ContextCompat.getColor(context, R.color.black_level_three);
    target.defaultColor = ContextCompat.getColor(context, R.color.orange_dark);
    target.drawableScan = ContextCompat.getDrawable(context, R.mipmap.btn_business_scan);
    target.signBatch = res.getString(R.string.sign_batch);
    target.signSing = res.getString(R.string.sign_sing);
  }

  @Override
  public void unbind() {
    SignBaseActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivScan = null;

    // The listener is removed through the saved view reference because ivScan has already been set
    // to null.
    view2131296853.setOnClickListener(null);
    view2131296853 = null;

    super.unbind();
  }
}
