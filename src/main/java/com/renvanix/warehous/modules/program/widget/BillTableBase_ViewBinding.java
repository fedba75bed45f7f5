/*
 * Binds the views of a BillTableBase layout to its fields and wires click and long-click handlers
 * to its methods, then undoes all of it in unbind. The constructor looks up each id in the source
 * view, casts it to the declared type and stores it in the target's field. For views that get a
 * handler, it also keeps the view in a numbered field of this binder. unbind clears the target's
 * fields and then uses those numbered fields to detach each listener. A binder serves one bind and
 * one unbind; a second unbind throws.
 */
package com.renvanix.warehous.modules.program.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.widget.BillCheck;
import com.renvanix.warehous.widget.BillPaymentCheck;
import com.renvanix.warehous.widget.EditPullGridView;
import com.renvanix.warehous.widget.EditPullListView;

/**
 * Implements Butter Knife's Unbinder, so the owner keeps this object and calls unbind when the
 * views are no longer used; the target reference is the only state that marks whether bindings are
 * still live.
 */
public class BillTableBase_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled at the start of unbind; a null value is how unbind detects
   * that it already ran.
   */
  private BillTableBase target;

  /**
   * Each numbered View field holds a view that received a listener, kept only so unbind can remove
   * that listener; views bound without a handler are not stored in such a field.
   */
  private View view2131296920;

  private View view2131296826;

  private View view2131296815;

  private View view2131296857;

  private View view2131296849;

  private View view2131296850;

  private View view2131297540;

  private View view2131296860;

  private View view2131296818;

  /**
   * Uses the target itself as the source view, which the language allows only because
   * BillTableBase is a View; ids are then searched inside the target's own hierarchy.
   */
  public BillTableBase_ViewBinding(BillTableBase target) {
    this(target, target);
  }

  /**
   * Every lookup uses the required form, so if any id is absent from source, Butter Knife throws
   * an IllegalStateException whose message includes the quoted description, and binding stops
   * there with earlier fields already set.
   */
  public BillTableBase_ViewBinding(final BillTableBase target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, so the cast, the numbered field
    // and the listener all refer to the same found view.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_entry, "field 'll_entry' and method 'setEntryColumn'");
    target.ll_entry = Utils.castView(view, R.id.ll_entry, "field 'll_entry'", LinearLayout.class);
    view2131296920 = view;
    // A long click on ll_entry returns whatever setEntryColumn returns; true tells Android the
    // long click was consumed.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.setEntryColumn();
      }
    });
    // Field-only bindings: findRequiredViewAsType combines lookup and cast, throwing if the view
    // is missing or is not of the given class.
    target.ll_fnames = Utils.findRequiredViewAsType(source, R.id.ll_fnames, "field 'll_fnames'", LinearLayout.class);
    target.ll_qtys = Utils.findRequiredViewAsType(source, R.id.ll_qtys, "field 'll_qtys'", LinearLayout.class);
    target.ll_model = Utils.findRequiredViewAsType(source, R.id.ll_model, "field 'll_model'", LinearLayout.class);
    target.ll_packs = Utils.findRequiredViewAsType(source, R.id.ll_packs, "field 'll_packs'", LinearLayout.class);
    target.ll_volumer = Utils.findRequiredViewAsType(source, R.id.ll_volumer, "field 'll_volumer'", LinearLayout.class);
    target.ll_weights = Utils.findRequiredViewAsType(source, R.id.ll_weights, "field 'll_weights'", LinearLayout.class);
    target.ll_fdvalue = Utils.findRequiredViewAsType(source, R.id.ll_fdvalue, "field 'll_fdvalue'", LinearLayout.class);
    target.ll_fisafes = Utils.findRequiredViewAsType(source, R.id.ll_fisafes, "field 'll_fisafes'", LinearLayout.class);
    target.ll_glfdelive = Utils.findRequiredViewAsType(source, R.id.ll_glfdelive, "field 'll_glfdelive'", LinearLayout.class);
    target.ll_freceipt = Utils.findRequiredViewAsType(source, R.id.ll_freceipt, "field 'll_freceipt'", LinearLayout.class);
    target.ll_lrecgoodsmoney = Utils.findRequiredViewAsType(source, R.id.ll_lrecgoodsmoney, "field 'll_lrecgoodsmoney'", LinearLayout.class);
    target.ll_control = Utils.findRequiredViewAsType(source, R.id.ll_control, "field 'll_control'", LinearLayout.class);
    target.ll_control_parent = Utils.findRequiredViewAsType(source, R.id.ll_control_parent, "field 'll_control_parent'", LinearLayout.class);
    target.et_ftid = Utils.findRequiredViewAsType(source, R.id.et_ftid, "field 'et_ftid'", EditText.class);
    target.et_gno = Utils.findRequiredViewAsType(source, R.id.et_gno, "field 'et_gno'", EditText.class);
    target.et_csige_phone = Utils.findRequiredViewAsType(source, R.id.et_csige_phone, "field 'et_csige_phone'", EditText.class);
    target.et_shipper_phone = Utils.findRequiredViewAsType(source, R.id.et_shipper_phone, "field 'et_shipper_phone'", EditText.class);
    target.et_csige_address = Utils.findRequiredViewAsType(source, R.id.et_csige_address, "field 'et_csige_address'", EditText.class);
    target.et_fcod = Utils.findRequiredViewAsType(source, R.id.et_fcod, "field 'et_fcod'", EditText.class);
    target.et_receipt = Utils.findRequiredViewAsType(source, R.id.et_receipt, "field 'et_receipt'", EditText.class);
    target.et_idcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'et_idcard'", EditText.class);
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
    target.et_frebate = Utils.findRequiredViewAsType(source, R.id.et_frebate, "field 'et_frebate'", EditText.class);
    target.et_fadvance = Utils.findRequiredViewAsType(source, R.id.et_fadvance, "field 'et_fadvance'", EditText.class);
    target.et_fbasic = Utils.findRequiredViewAsType(source, R.id.et_fbasic, "field 'et_fbasic'", EditText.class);
    target.et_fcash = Utils.findRequiredViewAsType(source, R.id.et_fcash, "field 'et_fcash'", EditText.class);
    target.et_fcarry = Utils.findRequiredViewAsType(source, R.id.et_fcarry, "field 'et_fcarry'", EditText.class);
    target.et_fmonth = Utils.findRequiredViewAsType(source, R.id.et_fmonth, "field 'et_fmonth'", EditText.class);
    target.et_fback = Utils.findRequiredViewAsType(source, R.id.et_fback, "field 'et_fback'", EditText.class);
    target.et_fcoddle = Utils.findRequiredViewAsType(source, R.id.et_fcoddle, "field 'et_fcoddle'", EditText.class);
    // These three ids are cast to project widget classes rather than EditText, so binding fails if
    // the layout declares another view type for them.
    target.et_est = Utils.findRequiredViewAsType(source, R.id.et_est, "field 'et_est'", EditPullGridView.class);
    target.et_csige = Utils.findRequiredViewAsType(source, R.id.et_csige, "field 'et_csige'", EditPullListView.class);
    target.et_shipper = Utils.findRequiredViewAsType(source, R.id.et_shipper, "field 'et_shipper'", EditPullListView.class);
    view = Utils.findRequiredView(source, R.id.iv_est, "field 'iv_est' and method 'setEst'");
    target.iv_est = Utils.castView(view, R.id.iv_est, "field 'iv_est'", ImageView.class);
    view2131296826 = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread re-enables
    // clicks after the previous one, so a quick double tap normally runs setEst once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setEst();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_csige, "field 'iv_csige' and method 'setCsige'");
    target.iv_csige = Utils.castView(view, R.id.iv_csige, "field 'iv_csige'", ImageView.class);
    view2131296815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setCsige();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shipper, "field 'iv_shipper' and method 'setShipper'");
    target.iv_shipper = Utils.castView(view, R.id.iv_shipper, "field 'iv_shipper'", ImageView.class);
    view2131296857 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setShipper();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_receipt, "field 'iv_receipt' and method 'setReceipt'");
    target.iv_receipt = Utils.castView(view, R.id.iv_receipt, "field 'iv_receipt'", ImageView.class);
    view2131296849 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setReceipt();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_remark, "field 'iv_remark' and method 'setRemark'");
    target.iv_remark = Utils.castView(view, R.id.iv_remark, "field 'iv_remark'", ImageView.class);
    view2131296850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setRemark();
      }
    });
    target.ll_idcard = Utils.findRequiredViewAsType(source, R.id.ll_idcard, "field 'll_idcard'", LinearLayout.class);
    // v_idcard is stored as a plain View, so no cast is done and any view type under that id is
    // accepted.
    target.v_idcard = Utils.findRequiredView(source, R.id.v_idcard, "field 'v_idcard'");
    target.tv_lendsite = Utils.findRequiredViewAsType(source, R.id.tv_lendsite, "field 'tv_lendsite'", TextView.class);
    target.cb_backtype = Utils.findRequiredViewAsType(source, R.id.cb_backtype, "field 'cb_backtype'", BillCheck.class);
    target.cb_delivetype = Utils.findRequiredViewAsType(source, R.id.cb_delivetype, "field 'cb_delivetype'", BillCheck.class);
    target.cb_payment = Utils.findRequiredViewAsType(source, R.id.cb_payment, "field 'cb_payment'", BillPaymentCheck.class);
    target.model_name = Utils.findRequiredViewAsType(source, R.id.model_name, "field 'model_name'", TextView.class);
    // iv_shipphone gets no field, only a handler, and calls the same setShipper as iv_shipper;
    // likewise iv_csigphone below shares setCsige with iv_csige.
    view = Utils.findRequiredView(source, R.id.iv_shipphone, "method 'setShipper'");
    view2131296860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setShipper();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_csigphone, "method 'setCsige'");
    view2131296818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setCsige();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_calculator, "method 'setCalculator'");
    view2131297540 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setCalculator();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local before nulling the field, so the remaining statements can still
    // reach the bound object after this binder is marked cleared.
    BillTableBase target = this.target;
    // A second call throws here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the target's references to the views; each field set in the
    // constructor has a line here, so a new binding needs a matching line in this list.
    target.ll_entry = null;
    target.ll_fnames = null;
    target.ll_qtys = null;
    target.ll_model = null;
    target.ll_packs = null;
    target.ll_volumer = null;
    target.ll_weights = null;
    target.ll_fdvalue = null;
    target.ll_fisafes = null;
    target.ll_glfdelive = null;
    target.ll_freceipt = null;
    target.ll_lrecgoodsmoney = null;
    target.ll_control = null;
    target.ll_control_parent = null;
    target.et_ftid = null;
    target.et_gno = null;
    target.et_csige_phone = null;
    target.et_shipper_phone = null;
    target.et_csige_address = null;
    target.et_fcod = null;
    target.et_receipt = null;
    target.et_idcard = null;
    target.et_remark = null;
    target.et_frebate = null;
    target.et_fadvance = null;
    target.et_fbasic = null;
    target.et_fcash = null;
    target.et_fcarry = null;
    target.et_fmonth = null;
    target.et_fback = null;
    target.et_fcoddle = null;
    target.et_est = null;
    target.et_csige = null;
    target.et_shipper = null;
    target.iv_est = null;
    target.iv_csige = null;
    target.iv_shipper = null;
    target.iv_receipt = null;
    target.iv_remark = null;
    target.ll_idcard = null;
    target.v_idcard = null;
    target.tv_lendsite = null;
    target.cb_backtype = null;
    target.cb_delivetype = null;
    target.cb_payment = null;
    target.model_name = null;

    // Listeners are removed from the stored views before those fields are cleared; the long-click
    // view takes setOnLongClickListener(null) because that is the listener it was given, and the
    // other eight take setOnClickListener(null).
    view2131296920.setOnLongClickListener(null);
    view2131296920 = null;
    view2131296826.setOnClickListener(null);
    view2131296826 = null;
    view2131296815.setOnClickListener(null);
    view2131296815 = null;
    view2131296857.setOnClickListener(null);
    view2131296857 = null;
    view2131296849.setOnClickListener(null);
    view2131296849 = null;
    view2131296850.setOnClickListener(null);
    view2131296850 = null;
    view2131296860.setOnClickListener(null);
    view2131296860 = null;
    view2131296818.setOnClickListener(null);
    view2131296818 = null;
    view2131297540.setOnClickListener(null);
    view2131297540 = null;
  }
}
