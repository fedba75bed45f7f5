/*
 * Finds the ten text views of the record details layout by id and stores them in the fragment's
 * fields, where its order handler writes transport order data into them. The base binding runs
 * first, then each lookup uses findRequiredViewAsType, which fails with the quoted field name when
 * the id is missing or the view is not a TextView. unbind reverses this by nulling every field and
 * then calling the base unbind, and it may run once per binding.
 */
package com.renvanix.warehous.modules.saas.modules.application.vehicleentry.recorddetails;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment_ViewBinding;

public class RecordDetailsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private RecordDetailsFragment target;

  public RecordDetailsFragment_ViewBinding(RecordDetailsFragment target, View source) {
    super(target, source);

    this.target = target;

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
  }

  @Override
  public void unbind() {
    RecordDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind hits the check above and throws
    // instead of touching the fragment again.
    this.target = null;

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

    super.unbind();
  }
}
