/*
 * Binds the receipt management activity's list view and the string resources it relies on, and
 * clears the view on unbind. The strings set here supply the menu file name and every title the
 * activity uses for filtering and routing.
 */
package com.renvanix.warehous.modules.program.modules.application.receiptmanagement;

import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;

public class ReceiptManagementActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ReceiptManagementActivity target;

    @UiThread
    public ReceiptManagementActivity_ViewBinding(ReceiptManagementActivity target) {
        // Uses the decor view as the search root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReceiptManagementActivity_ViewBinding(ReceiptManagementActivity target, View source) {
        super(target, source);

        this.target = target;

        // Throws if rv_list is missing from the layout or is not a RecyclerView.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);

        Resources res = source.getContext().getResources();
        // The resource value must match the menu file's name exactly, because the activity loads
        // its entries from that file.
        target.fileName = res.getString(R.string.file_program_receipt);//注意JSON文件的名字，必须一模一样
        target.retrunReceipt = res.getString(R.string.app_retrun_receipt);
        target.receiveReceipt = res.getString(R.string.app_receive_receipt);
        target.returnFactoryReceipt = res.getString(R.string.app_return_to_factory_receipt);
        target.summaryReceipt = res.getString(R.string.app_summary_table_receipt);
        target.pictureReceivesign = res.getString(R.string.picture_receivesign);
    }

    @Override
    public void unbind() {
        ReceiptManagementActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only rvList is cleared, so the string fields stay set on the activity after unbind.
        target.rvList = null;

        super.unbind();
    }
}
