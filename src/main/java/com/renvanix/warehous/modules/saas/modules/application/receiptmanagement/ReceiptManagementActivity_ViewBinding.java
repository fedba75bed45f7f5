/*
 * ButterKnife binding for ReceiptManagementActivity: the constructor finds the required
 * RecyclerView and fills the title and file-name strings from resources, and unbind clears only
 * the view reference.
 */
package com.renvanix.warehous.modules.saas.modules.application.receiptmanagement;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;

public class ReceiptManagementActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ReceiptManagementActivity target;

  public ReceiptManagementActivity_ViewBinding(ReceiptManagementActivity target) {
    // Binds against the window's decor view, so the activity's layout has to be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ReceiptManagementActivity_ViewBinding(ReceiptManagementActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if rv_list is missing from the layout or is not a RecyclerView.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);

    Resources res = source.getContext().getResources();
    target.fileName = res.getString(R.string.file_program_receipt);
    target.retrunReceipt = res.getString(R.string.app_retrun_receipt);
    target.receiveReceipt = res.getString(R.string.app_receive_receipt);
    target.returnFactoryReceipt = res.getString(R.string.app_return_to_factory_receipt);
    target.summaryReceipt = res.getString(R.string.app_summary_table_receipt);
    target.pictureReceivesign = res.getString(R.string.picture_receivesign);
  }

  @Override
  public void unbind() {
    ReceiptManagementActivity target = this.target;
    // The first unbind nulls target, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;

    super.unbind();
  }
}
