/*
 * Butter Knife binding for the activity: the constructor looks up each view in source, fills the
 * annotated fields and wires clicks to siteSelect, filterParameter, onDate and onAdd. unbind later
 * clears all of it. Each listener is a DebouncingOnClickListener, which ignores further clicks
 * until the previous click has been handled, so a fast double tap does not open a popup or screen
 * twice.
 */
package com.renvanix.warehous.modules.program.modules.application.drivingexpenses;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnorel.smart.excel.widget.ExcelSmarkPanel;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;
import com.renvanix.warehous.widget.RadioDateHorizontal;
import com.renvanix.warehous.widget.SearchBar;

public class DrivingExpensesActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DrivingExpensesActivity target;

  private View tvSiteView;

  private View clFilterButtonView;

  private View rbTodayView;

  private View rbWeekView;

  private View rbMouthView;

  private View rbSelfView;

  private View tvRightView;

  @UiThread
  public DrivingExpensesActivity_ViewBinding(DrivingExpensesActivity target) {
    // The single-argument form binds against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrivingExpensesActivity_ViewBinding(final DrivingExpensesActivity target, View source) {
    // The base class binding runs first, then this class binds its own views.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the description string names
    // the field and method for that error.
    view = Utils.findRequiredView(source, R.id.tv_site, "field 'tvSite' and method 'siteSelect'");
    target.tvSite = Utils.castView(view, R.id.tv_site, "field 'tvSite'", TextView.class);
    tvSiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is cast to TextView because siteSelect writes the chosen site label
        // back into it.
        target.siteSelect(Utils.castParam(p0, "doClick", 0, "siteSelect", 0, TextView.class));
      }
    });
    target.clSearch = Utils.findRequiredViewAsType(source, R.id.cl_search, "field 'clSearch'", ConstraintLayout.class);
    target.vDate = Utils.findRequiredViewAsType(source, R.id.v_date, "field 'vDate'", RadioDateHorizontal.class);
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", SearchBar.class);
    target.espPanel = Utils.findRequiredViewAsType(source, R.id.esp_panel, "field 'espPanel'", ExcelSmarkPanel.class);
    // The filter button has no field, only a listener; the view is kept so that unbind can detach
    // that listener.
    view = Utils.findRequiredView(source, R.id.cl_filter_button, "method 'filterParameter'");
    clFilterButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterParameter(p0);
      }
    });
    // All four date buttons call onDate, which switches on the clicked view's id to choose the
    // range.
    view = Utils.findRequiredView(source, R.id.rb_today, "method 'onDate'");
    rbTodayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDate(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_week, "method 'onDate'");
    rbWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDate(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_mouth, "method 'onDate'");
    rbMouthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDate(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_self, "method 'onDate'");
    rbSelfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDate(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onAdd'");
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAdd();
      }
    });
  }

  @Override
  public void unbind() {
    DrivingExpensesActivity target = this.target;
    // A second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSite = null;
    target.clSearch = null;
    target.vDate = null;
    target.searchBar = null;
    target.espPanel = null;

    // Each listener is removed so the views no longer reference the activity after unbinding.
    tvSiteView.setOnClickListener(null);
    tvSiteView = null;
    clFilterButtonView.setOnClickListener(null);
    clFilterButtonView = null;
    rbTodayView.setOnClickListener(null);
    rbTodayView = null;
    rbWeekView.setOnClickListener(null);
    rbWeekView = null;
    rbMouthView.setOnClickListener(null);
    rbMouthView = null;
    rbSelfView.setOnClickListener(null);
    rbSelfView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;

    // The base binding is cleared last, after this class's own views.
    super.unbind();
  }
}
