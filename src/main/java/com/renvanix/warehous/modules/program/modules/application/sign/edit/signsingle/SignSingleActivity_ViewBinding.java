/*
 * Looks up the views of a SignSingleActivity layout, stores them in the activity's fields and
 * wires six click targets to its handler methods, then loads two check drawables and three strings
 * from resources. Every lookup is required and fails when an id is missing or of another type, so
 * the layout must already be in place when the constructor runs. unbind reverses the work: it
 * clears the fields, detaches every listener and finally lets the base binding release its own
 * views.
 */
package com.renvanix.warehous.modules.program.modules.application.sign.edit.signsingle;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.base.BaseUpLoadActivity_ViewBinding;
import com.renvanix.warehous.widget.CustomInputView;

public class SignSingleActivity_ViewBinding extends BaseUpLoadActivity_ViewBinding {
  /**
   * The bound activity; it is null after unbind, which is how a second unbind call is detected.
   */
  private SignSingleActivity target;

  /**
   * Each clickable view is kept here only so unbind can remove its listener, because the last
   * three have no field on the activity.
   */
  private View btOkClick;
  private View btSignClick;
  private View backLlClick;
  private View llPayCheckClick;
  private View llFcarryCheckClick;
  private View llFcodCheckClick;

  public SignSingleActivity_ViewBinding(SignSingleActivity target) {
    // Searches from the window's decor view, so the whole activity layout is the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  public SignSingleActivity_ViewBinding(final SignSingleActivity target, View source) {
    // The base upload binding fills its own views first, and this class then fills the fields that
    // SignSingleActivity declares.
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws with the quoted field description if the id is absent from
    // source or the view is not of the requested class.
    target.civName = Utils.findRequiredViewAsType(source, R.id.civ_name, "field 'civName'", CustomInputView.class);
    target.civCarno = Utils.findRequiredViewAsType(source, R.id.civ_carno, "field 'civCarno'", CustomInputView.class);
    target.civPhone = Utils.findRequiredViewAsType(source, R.id.civ_phone, "field 'civPhone'", CustomInputView.class);
    target.civRemake = Utils.findRequiredViewAsType(source, R.id.civ_remake, "field 'civRemake'", CustomInputView.class);
    target.civSsdev = Utils.findRequiredViewAsType(source, R.id.civ_ssdev, "field 'civSsdev'", CustomInputView.class);
    // Looked up once and cast separately, because the same view is both the btOk field and the
    // source of the onSign click.
    view = Utils.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onSign'");
    target.btOk = Utils.castView(view, R.id.bt_ok, "field 'btOk'", Button.class);
    btOkClick = view;
    // The debouncing listener drops a repeat tap that arrives before the previous click has been
    // handled, so a quick double tap does not call onSign twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSign();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_sign, "field 'btSignAndPrint' and method 'onSignAndPrint'");
    target.btSignAndPrint = Utils.castView(view, R.id.bt_sign, "field 'btSignAndPrint'", Button.class);
    btSignClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignAndPrint();
      }
    });
    target.tvFcarryType = Utils.findRequiredViewAsType(source, R.id.tv_fcarry_type, "field 'tvFcarryType'", TextView.class);
    target.tvLoanType = Utils.findRequiredViewAsType(source, R.id.tv_loan_type, "field 'tvLoanType'", TextView.class);
    target.ivFcarryCheck = Utils.findRequiredViewAsType(source, R.id.iv_fcarry_check, "field 'ivFcarryCheck'", ImageView.class);
    target.ivLoanCheck = Utils.findRequiredViewAsType(source, R.id.iv_loan_check, "field 'ivLoanCheck'", ImageView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.etTf = Utils.findRequiredViewAsType(source, R.id.et_tf, "field 'etTf'", EditText.class);
    target.tvCollection = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'tvCollection'", TextView.class);
    target.tv_pay_check= Utils.findRequiredViewAsType(source, R.id.tv_pay_check, "field 'tv_pay_check'", TextView.class);
    target.iv_pay_check= Utils.findRequiredViewAsType(source, R.id.iv_pay_check, "field 'iv_pay_check'", ImageView.class);
    target.isBcak= Utils.findRequiredViewAsType(source, R.id.isbcak, "field 'isBcak'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back_ll, "field 'backLl' and method 'clickbackLl'");
    target.backLl = Utils.castView(view, R.id.back_ll, "field 'backLl'", LinearLayout.class);
    backLlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickbackLl();
      }
    });
    // Click-only bindings: the three check rows call their handlers but are not stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.ll_pay_check, "method 'clickPayCheck'");
    llPayCheckClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPayCheck();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fcarry_check, "method 'clickFcarryCheck'");
    llFcarryCheckClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFcarryCheck();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fcod_check, "method 'clickFcodCheck'");
    llFcodCheckClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFcodCheck();
      }
    });

    // Resources are read from the source view's context after all views are bound.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.uncheck = ContextCompat.getDrawable(context, R.drawable.vector_drawable_hook_uncheck);
    target.check = ContextCompat.getDrawable(context, R.drawable.vector_drawable_hook_check);
    target.singeSign = res.getString(R.string.picture_singesign);
    target.deliveSign = res.getString(R.string.picture_delivesign);
    target.receiveSign = res.getString(R.string.picture_receivesign);
  }

  @Override
  public void unbind() {
    SignSingleActivity target = this.target;
    // Calling unbind twice throws, since target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civName = null;
    target.civCarno = null;
    target.civPhone = null;
    target.civRemake = null;
    target.civSsdev = null;
    target.btOk = null;
    target.btSignAndPrint = null;
    target.tvFcarryType = null;
    target.tvLoanType = null;
    target.ivFcarryCheck = null;
    target.ivLoanCheck = null;
    target.tvTotal = null;
    target.etTf = null;
    target.tvCollection = null;
    target.tv_pay_check= null;
    target.iv_pay_check= null;
    target.isBcak= null;
    target.backLl = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // captures target and would otherwise keep the activity reachable from its view.
    btOkClick.setOnClickListener(null);
    btOkClick = null;
    btSignClick.setOnClickListener(null);
    btSignClick = null;
    backLlClick.setOnClickListener(null);
    backLlClick = null;
    llPayCheckClick.setOnClickListener(null);
    llPayCheckClick = null;
    llFcarryCheckClick.setOnClickListener(null);
    llFcarryCheckClick = null;
    llFcodCheckClick.setOnClickListener(null);
    llFcodCheckClick = null;

    // The base binding is released last, after this class has cleared its own fields and
    // listeners.
    super.unbind();
  }
}
