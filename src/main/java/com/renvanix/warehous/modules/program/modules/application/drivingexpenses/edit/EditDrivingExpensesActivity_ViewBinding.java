/*
 * Binds the edit activity's views, click handlers and two resource string arrays, and reverses
 * this on unbind. The constructor looks up four views into fields on the target. It attaches
 * debounced listeners to three more views, which call setCarInfo, setExpensesInfo and onSubmit.
 * Those three views are kept in fields only so unbind can detach their listeners. Unbind can
 * succeed once: it clears the target first and throws on any later call.
 */
package com.renvanix.warehous.modules.program.modules.application.drivingexpenses.edit;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;

public class EditDrivingExpensesActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EditDrivingExpensesActivity target;

  private View view2131297545;

  private View view2131297635;

  private View view2131296433;

  public EditDrivingExpensesActivity_ViewBinding(EditDrivingExpensesActivity target) {
    // The window's decor view is used as the root, so lookups search the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  public EditDrivingExpensesActivity_ViewBinding(final EditDrivingExpensesActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws with the quoted description when the view is absent or has
    // another type, so the layout must contain all of these ids.
    target.flCarInfo = Utils.findRequiredViewAsType(source, R.id.fl_car_info, "field 'flCarInfo'", FlexboxLayout.class);
    target.flExpensesInfo = Utils.findRequiredViewAsType(source, R.id.fl_expenses_info, "field 'flExpensesInfo'", FlexboxLayout.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvProfit = Utils.findRequiredViewAsType(source, R.id.tv_profit, "field 'tvProfit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_car_set, "method 'setCarInfo'");
    view2131297545 = view;
    // The debouncing listener swallows repeated taps that arrive before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setCarInfo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_expenses_set, "method 'setExpensesInfo'");
    view2131297635 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setExpensesInfo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_submit, "method 'onSubmit'");
    view2131296433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other two handlers, onSubmit takes no view argument, so the clicked view is
        // not passed on.
        target.onSubmit();
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();

    // These arrays come from resources rather than from the layout, so unbind leaves them in
    // place.
    target.sourceTypes = res.getStringArray(R.array.driving_expenses_select_type);
    target.vehicleNatures = res.getStringArray(R.array.driving_expenses_vehicle_nature);
  }

  @Override
  public void unbind() {
    EditDrivingExpensesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flCarInfo = null;
    target.flExpensesInfo = null;
    target.tvTotal = null;
    target.tvProfit = null;

    view2131297545.setOnClickListener(null);
    view2131297545 = null;
    view2131297635.setOnClickListener(null);
    view2131297635 = null;
    view2131296433.setOnClickListener(null);
    view2131296433 = null;

    // The base class unbinds last, after this class has released its own fields and listeners.
    super.unbind();
  }
}
