/*
 * Binds the receiver-account screen's views and string arrays onto its activity fields, and clears
 * them again. The constructor looks up the filter widget and the panel by id, failing if either is
 * absent, then loads three string arrays from resources.
 */
package com.renvanix.warehous.modules.saas.modules.application.receiveraccount;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.selnorel.smart.excel.widget.ExcelSmarkPanel;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;
import com.renvanix.warehous.widget.FilterSelect;

public class ReceiverAccountActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ReceiverAccountActivity target;

  @UiThread
  public ReceiverAccountActivity_ViewBinding(ReceiverAccountActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiverAccountActivity_ViewBinding(ReceiverAccountActivity target, View source) {
    super(target, source);

    this.target = target;

    target.filterSelect = Utils.findRequiredViewAsType(source, R.id.filter_select, "field 'filterSelect'", FilterSelect.class);
    target.esp_panel = Utils.findRequiredViewAsType(source, R.id.esp_panel, "field 'esp_panel'", ExcelSmarkPanel.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    target.timeList = res.getStringArray(R.array.bill_filter_time);
    target.typeArray = res.getStringArray(R.array.saas_receiveraccount_type);
    target.statusArray = res.getStringArray(R.array.saas_receiveraccount_status);
  }

  @Override
  public void unbind() {
    ReceiverAccountActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are cleared; the three string arrays stay on the activity.
    target.filterSelect = null;
    target.esp_panel = null;

    super.unbind();
  }
}
