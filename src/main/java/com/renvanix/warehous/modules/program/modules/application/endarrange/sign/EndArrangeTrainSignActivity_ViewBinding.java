/*
 * Attaches the views of the sign-off activity's layout to its fields and connects four clickable
 * views to its handler methods, using ButterKnife's lookup and cast helpers. The constructor looks
 * up each view in the given root, casts it to the field's type and assigns it on the activity. It
 * keeps the four clickable views in fields so that unbind can detach their listeners later. It
 * also resolves two colors from resources. unbind may run once: it clears the activity's view
 * fields, removes the listeners and then hands over to the base binding.
 */
package com.renvanix.warehous.modules.program.modules.application.endarrange.sign;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;
import com.renvanix.warehous.widget.SearchBar;

public class EndArrangeTrainSignActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set until unbind runs. Afterwards it is null, which is how a second unbind is detected.
   */
  private EndArrangeTrainSignActivity target;

  /**
   * view2131297895, view2131297896, view2131297504 and view2131296433 hold the clickable views.
   * unbind needs them to remove the listeners attached below.
   */
  private View view2131297895;

  private View view2131297896;

  private View view2131297504;

  private View view2131296433;

  /**
   * Searches the window's decor view, so the ids are resolved against the whole activity window.
   */
  public EndArrangeTrainSignActivity_ViewBinding(EndArrangeTrainSignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EndArrangeTrainSignActivity_ViewBinding(final EndArrangeTrainSignActivity target,
      View source) {
    // The base binding runs first, so its own bindings exist before the fields below are set.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent or of the wrong type. The quoted text
    // names the field in that error.
    target.rvVehicleList = Utils.findRequiredViewAsType(source, R.id.rv_vehicle_list, "field 'rvVehicleList'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    View view;
    // One lookup supplies both the field and the click target, so the field and its listener refer
    // to the same view instance.
    view = Utils.findRequiredView(source, R.id.tv_tab_left, "field 'tvTabLeft' and method 'onTabSelect'");
    target.tvTabLeft = Utils.castView(view, R.id.tv_tab_left, "field 'tvTabLeft'", TextView.class);
    view2131297895 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before the handler is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTabSelect(clicked);
      }
    });
    // Both tabs go to the same onTabSelect, so the handler has to tell them apart by the clicked
    // view it receives.
    view = Utils.findRequiredView(source, R.id.tv_tab_right, "field 'tvTabRight' and method 'onTabSelect'");
    target.tvTabRight = Utils.castView(view, R.id.tv_tab_right, "field 'tvTabRight'", TextView.class);
    view2131297896 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTabSelect(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onAllSelect'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    view2131297504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // castParam casts the clicked view to TextView to fit onAllSelect's parameter and throws
        // if that cast fails.
        target.onAllSelect(Utils.<TextView>castParam(clicked, "doClick", 0, "onAllSelect", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onSubmit'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    view2131296433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // onSubmit takes no arguments, so the clicked view is not passed on.
        target.onSubmit();
      }
    });
    target.vSearch = Utils.findRequiredViewAsType(source, R.id.v_search, "field 'vSearch'", SearchBar.class);

    // The colors are read once at bind time and stored as resolved ints, so the activity does not
    // look them up again.
    Context context = source.getContext();
    target.baseTextColor = ContextCompat.getColor(context, R.color.black_level_three);
    target.defaultColor = ContextCompat.getColor(context, R.color.orange_dark);
  }

  @Override
  public void unbind() {
    EndArrangeTrainSignActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later call fails at the check above.
    this.target = null;

    target.rvVehicleList = null;
    target.swipeRefreshLayout = null;
    target.tvTabLeft = null;
    target.tvTabRight = null;
    target.tvAll = null;
    target.btSubmit = null;
    target.vSearch = null;

    // The listeners are removed before the references are dropped, so the views stop calling into
    // the activity.
    view2131297895.setOnClickListener(null);
    view2131297895 = null;
    view2131297896.setOnClickListener(null);
    view2131297896 = null;
    view2131297504.setOnClickListener(null);
    view2131297504 = null;
    view2131296433.setOnClickListener(null);
    view2131296433 = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}
