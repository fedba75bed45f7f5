/*
 * Extends the popup base class's binding to wire a DatePicker. After the base binding runs, it
 * sets the eight picker view fields, connects four clickable views to onStartClick, onEndClick,
 * onDefine and onCancle, and reads the black color. unbind clears this class's fields and
 * listeners, then hands over to the base unbind.
 */
package com.renvanix.warehous.widget;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.weigan.loopview.LoopView;

public class DatePicker_ViewBinding extends BasePopupWindowWithMask_ViewBinding {
  /**
   * Set to null on unbind; a null value marks this binding as already unbound.
   */
  private DatePicker target;

  /**
   * Clickable views held only so unbind can remove their listeners; DatePicker has no field for
   * any of them.
   */
  private View view2131231180;

  private View view2131231190;

  private View view2131231002;

  private View view2131230797;

  @UiThread
  public DatePicker_ViewBinding(final DatePicker target, View source) {
    // The base class binding runs before any DatePicker field is set.
    super(target, source);

    this.target = target;

    target.llStartEnd = Utils.findRequiredViewAsType(source, R.id.ll_start_end, "field 'llStartEnd'", LinearLayout.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    // The two tab bars are plain Views, so no type cast is needed.
    target.startTab = Utils.findRequiredView(source, R.id.startTab, "field 'startTab'");
    target.endTab = Utils.findRequiredView(source, R.id.endTab, "field 'endTab'");
    target.loopYear = Utils.findRequiredViewAsType(source, R.id.loop_year, "field 'loopYear'", LoopView.class);
    target.loopMonth = Utils.findRequiredViewAsType(source, R.id.loop_month, "field 'loopMonth'", LoopView.class);
    target.loopDay = Utils.findRequiredViewAsType(source, R.id.loop_day, "field 'loopDay'", LoopView.class);
    View startDateView = Utils.findRequiredView(source, R.id.startDate, "method 'onStartClick'");
    view2131231180 = startDateView;
    // Each click goes through a debouncing listener, so rapid repeat taps on these buttons reach
    // the picker once.
    startDateView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartClick();
      }
    });
    View endDateView = Utils.findRequiredView(source, R.id.endDate, "method 'onEndClick'");
    view2131231190 = endDateView;
    endDateView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEndClick();
      }
    });
    View okView = Utils.findRequiredView(source, R.id.tv_ok, "method 'onDefine'");
    view2131231002 = okView;
    okView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDefine();
      }
    });
    View cancleView = Utils.findRequiredView(source, R.id.cancle, "method 'onCancle'");
    view2131230797 = cancleView;
    cancleView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancle();
      }
    });

    Context context = source.getContext();
    // Resolved through ContextCompat with the source's context; this stores a color value, not a
    // resource id.
    target.black = ContextCompat.getColor(context, R.color.black);
  }

  @Override
  @CallSuper
  public void unbind() {
    DatePicker target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeat unbind throw here, before super.unbind could run again.
    this.target = null;

    target.llStartEnd = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.startTab = null;
    target.endTab = null;
    target.loopYear = null;
    target.loopMonth = null;
    target.loopDay = null;

    view2131231180.setOnClickListener(null);
    view2131231180 = null;
    view2131231190.setOnClickListener(null);
    view2131231190 = null;
    view2131231002.setOnClickListener(null);
    view2131231002 = null;
    view2131230797.setOnClickListener(null);
    view2131230797 = null;

    // Called last, after this class has dropped its own fields and listeners.
    super.unbind();
  }
}
