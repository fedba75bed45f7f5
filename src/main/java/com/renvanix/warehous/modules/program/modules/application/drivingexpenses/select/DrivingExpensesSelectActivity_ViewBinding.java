/*
 * Connects the activity's annotated fields and click methods to views found under a root view. The
 * constructor looks up each required view and stores it in the target. It wraps the site label and
 * the four date buttons in debouncing listeners that call `siteSelect` or `onDate`. It also loads
 * the `sourceTypes` string array from resources. `unbind` reverses this: it clears the target
 * fields and listeners, then calls the base `unbind`.
 */
package com.renvanix.warehous.modules.program.modules.application.drivingexpenses.select;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnorel.smart.excel.widget.ExcelSmarkPanel;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;
import com.renvanix.warehous.widget.RadioDateHorizontal;
import com.renvanix.warehous.widget.SearchBar;

public class DrivingExpensesSelectActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DrivingExpensesSelectActivity target;

  private View viewTvSite;

  private View viewRbToday;

  private View viewRbWeek;

  private View viewRbMouth;

  private View viewRbSelf;

  public DrivingExpensesSelectActivity_ViewBinding(DrivingExpensesSelectActivity target) {
    // The one-argument form searches the window's decor view, so the layout must already be set
    // when it runs.
    this(target, target.getWindow().getDecorView());
  }

  public DrivingExpensesSelectActivity_ViewBinding(final DrivingExpensesSelectActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // A required-view lookup fails at once if `tv_site` is missing from the layout. The same holds
    // for every lookup below.
    view = Utils.findRequiredView(source, R.id.tv_site, "field 'tvSite' and method 'siteSelect'");
    target.tvSite = Utils.castView(view, R.id.tv_site, "field 'tvSite'", TextView.class);
    viewTvSite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Casts the clicked view to `TextView`, so `siteSelect` receives the label itself and can
        // change its text.
        target.siteSelect(Utils.castParam(p0, "doClick", 0, "siteSelect", 0, TextView.class));
      }
    });
    target.vDate = Utils.findRequiredViewAsType(source, R.id.v_date, "field 'vDate'", RadioDateHorizontal.class);
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", SearchBar.class);
    target.espPanel = Utils.findRequiredViewAsType(source, R.id.esp_panel, "field 'espPanel'", ExcelSmarkPanel.class);
    view = Utils.findRequiredView(source, R.id.rb_today, "method 'onDate'");
    viewRbToday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDate(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_week, "method 'onDate'");
    viewRbWeek = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDate(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_mouth, "method 'onDate'");
    viewRbMouth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDate(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_self, "method 'onDate'");
    viewRbSelf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDate(p0);
      }
    });
    // Filled at bind time from resources, so the array is ready before the activity's `init`
    // compares `sourceType` with its entries.
    target.sourceTypes = source.getContext().getResources().getStringArray(R.array.driving_expenses_select_type);
  }

  @Override
  public void unbind() {
    DrivingExpensesSelectActivity target = this.target;
    // A second `unbind` throws here, because `target` is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSite = null;
    target.vDate = null;
    target.searchBar = null;
    target.espPanel = null;

    // Listeners are removed before the references are dropped, so clicks after unbinding no longer
    // reach the activity.
    viewTvSite.setOnClickListener(null);
    viewTvSite = null;
    viewRbToday.setOnClickListener(null);
    viewRbToday = null;
    viewRbWeek.setOnClickListener(null);
    viewRbWeek = null;
    viewRbMouth.setOnClickListener(null);
    viewRbMouth = null;
    viewRbSelf.setOnClickListener(null);
    viewRbSelf = null;

    super.unbind();
  }
}
