/*
 * Connects DateToStartPicker's view fields and click handlers to views found under a given root
 * view, and undoes that in unbind. The constructor runs the base binding first. It then looks up
 * each view by id, casts it, and attaches debounced click listeners that call the picker's
 * methods. Each clicked view is kept in a field so that unbind can detach its listener. unbind
 * nulls the picker's view fields and then lets the base class clear its own.
 */
package com.renvanix.warehous.widget;

import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.weigan.loopview.LoopView;

public class DateToStartPicker_ViewBinding extends BasePopupWindowWithMask_ViewBinding {
  private DateToStartPicker target;

  private View view2131297161;

  private View view2131297392;

  private View view2131296656;

  private View view2131297742;

  private View view2131296454;

  @UiThread
  public DateToStartPicker_ViewBinding(final DateToStartPicker target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView and its typed form throw when the id is absent from the layout, naming the
    // field in the message. A layout missing any of these views therefore fails here rather than
    // later.
    target.llStartEnd = Utils.findRequiredViewAsType(source, R.id.ll_start_end, "field 'llStartEnd'", LinearLayout.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.startTab = Utils.findRequiredView(source, R.id.startTab, "field 'startTab'");
    target.endTab = Utils.findRequiredView(source, R.id.endTab, "field 'endTab'");
    target.loopYear = Utils.findRequiredViewAsType(source, R.id.loop_year, "field 'loopYear'", LoopView.class);
    target.loopMonth = Utils.findRequiredViewAsType(source, R.id.loop_month, "field 'loopMonth'", LoopView.class);
    target.loopDay = Utils.findRequiredViewAsType(source, R.id.loop_day, "field 'loopDay'", LoopView.class);
    // The reset button is both a field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.resetting, "field 'resetting' and method 'onResetting'");
    target.resetting = Utils.castView(view, R.id.resetting, "field 'resetting'", TextView.class);
    view2131297161 = view;
    // DebouncingOnClickListener ignores a click that arrives too soon after the previous one, so a
    // quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.startDate, "method 'onStartClick'");
    view2131297392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.endDate, "method 'onEndClick'");
    view2131296656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEndClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onDefine'");
    view2131297742 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDefine();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancle, "method 'onCancle'");
    view2131296454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancle();
      }
    });
    // The colour is resolved once, from the source view's context.
    target.black = ContextCompat.getColor(source.getContext(), R.color.black);
  }

  @Override
  public void unbind() {
    DateToStartPicker target = this.target;
    // A second call throws, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llStartEnd = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.startTab = null;
    target.endTab = null;
    target.loopYear = null;
    target.loopMonth = null;
    target.loopDay = null;
    target.resetting = null;

    // Removes the listeners so that the anonymous classes holding target no longer hang from the
    // views.
    view2131297161.setOnClickListener(null);
    view2131297161 = null;
    view2131297392.setOnClickListener(null);
    view2131297392 = null;
    view2131296656.setOnClickListener(null);
    view2131296656 = null;
    view2131297742.setOnClickListener(null);
    view2131297742 = null;
    view2131296454.setOnClickListener(null);
    view2131296454 = null;

    // The base class clears its bindings last, after this class has cleared its own.
    super.unbind();
  }
}
