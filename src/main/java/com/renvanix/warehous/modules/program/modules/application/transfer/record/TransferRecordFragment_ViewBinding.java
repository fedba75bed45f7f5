/*
 * Binds the record fragment's extra view and resource on top of the base binding. The super
 * constructor binds the inherited views first; then vFilter is looked up by id and signTypes is
 * loaded from a string array. unbind clears vFilter before the base unbind, and a second call
 * throws because target is already null.
 */
package com.renvanix.warehous.modules.program.modules.application.transfer.record;

import android.view.View;

import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.modules.application.transfer.base.TransferBaseFragment_ViewBinding;
import com.renvanix.warehous.widget.FilterSelect;

public class TransferRecordFragment_ViewBinding extends TransferBaseFragment_ViewBinding {
  private TransferRecordFragment target;

  public TransferRecordFragment_ViewBinding(TransferRecordFragment target, View source) {
    super(target, source);
    this.target = target;

    target.vFilter = Utils.findRequiredViewAsType(source, R.id.v_filter, "field 'vFilter'", FilterSelect.class);
    target.signTypes = source.getContext().getResources().getStringArray(R.array.transfer_sign_type);
  }

  @Override
  public void unbind() {
    TransferRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vFilter = null;

    super.unbind();
  }
}
