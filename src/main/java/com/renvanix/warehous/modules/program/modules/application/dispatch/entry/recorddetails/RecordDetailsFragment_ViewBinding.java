/*
 * Binds the record-details fragment's text views and phone icon from the fragment's inflated view
 * and routes icon taps to onDial. Fragments have no window, so only the constructor taking an
 * explicit source view exists. Unbind nulls every bound field and detaches the click listener,
 * then releases the base binding. Calling unbind twice throws.
 */
package com.renvanix.warehous.modules.program.modules.application.dispatch.entry.recorddetails;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment_ViewBinding;

public class RecordDetailsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private RecordDetailsFragment target;

  private View viewPhone;

  @UiThread
  public RecordDetailsFragment_ViewBinding(final RecordDetailsFragment target, View source) {
    // Base-class views are bound before this fragment's own ones.
    super(target, source);

    this.target = target;

    View view;
    target.tvVid = Utils.findRequiredViewAsType(source, R.id.tv_vid, "field 'tvVid'", TextView.class);
    target.tvPassside = Utils.findRequiredViewAsType(source, R.id.tv_passside, "field 'tvPassside'", TextView.class);
    target.tvCarno = Utils.findRequiredViewAsType(source, R.id.tv_carno, "field 'tvCarno'", TextView.class);
    target.tvDriver = Utils.findRequiredViewAsType(source, R.id.tv_driver, "field 'tvDriver'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.tvDriverTotal = Utils.findRequiredViewAsType(source, R.id.tv_driver_Total, "field 'tvDriverTotal'", TextView.class);
    target.tvFCash = Utils.findRequiredViewAsType(source, R.id.tv_FCash, "field 'tvFCash'", TextView.class);
    target.tvFvcarry = Utils.findRequiredViewAsType(source, R.id.tv_fvcarry, "field 'tvFvcarry'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // The phone icon is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.iv_phone, "field 'ivPhone' and method 'onDial'");
    target.ivPhone = Utils.castView(view, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    viewPhone = view;
    // Debounced, so a quick double tap does not start two dial actions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDial();
      }
    });
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
  }

  @Override
  public void unbind() {
    RecordDetailsFragment target = this.target;
    // A second unbind lands here, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the destroyed view hierarchy be released while the fragment itself
    // lives on.
    target.tvVid = null;
    target.tvPassside = null;
    target.tvCarno = null;
    target.tvDriver = null;
    target.tvTel = null;
    target.tvDriverTotal = null;
    target.tvFCash = null;
    target.tvFvcarry = null;
    target.tvBack = null;
    target.tvStatus = null;
    target.ivPhone = null;
    target.tvRemarks = null;

    // Removing the listener drops the anonymous class's hold on the fragment.
    viewPhone.setOnClickListener(null);
    viewPhone = null;

    super.unbind();
  }
}
