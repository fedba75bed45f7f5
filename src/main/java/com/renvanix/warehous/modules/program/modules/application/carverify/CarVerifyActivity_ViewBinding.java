/*
 * Binds CarVerifyActivity's views and filter labels for ButterKnife. The constructor looks up
 * tvDate and esp_panel under the given root, failing if either is absent or of another type, and
 * loads timeList from the bill_filter_time string array. unbind clears only the two views.
 */
package com.renvanix.warehous.modules.program.modules.application.carverify;

import android.content.Context;
import android.view.View;

import butterknife.internal.Utils;

import com.selnorel.smart.excel.widget.ExcelSmarkPanel;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;
import com.renvanix.warehous.widget.RadioDateHorizontal;

public class CarVerifyActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CarVerifyActivity target;

  public CarVerifyActivity_ViewBinding(CarVerifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CarVerifyActivity_ViewBinding(CarVerifyActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", RadioDateHorizontal.class);
    target.esp_panel = Utils.findRequiredViewAsType(source, R.id.esp_panel, "field 'esp_panel'", ExcelSmarkPanel.class);

    Context context = source.getContext();
    target.timeList = context.getResources().getStringArray(R.array.bill_filter_time);
  }

  @Override
  public void unbind() {
    CarVerifyActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.esp_panel = null;

    super.unbind();
  }
}
