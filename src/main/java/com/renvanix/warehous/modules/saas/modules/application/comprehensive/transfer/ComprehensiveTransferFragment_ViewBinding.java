/*
 * Attaches ComprehensiveTransferFragment's seventeen TextView fields and its sign LinearLayout to
 * views looked up by id in the inflated layout, and detaches them on unbind. Construction calls
 * the base binding first, so inherited fields are bound before these. Unbind clears these fields
 * and then calls the base unbind last, mirroring that order.
 */
package com.renvanix.warehous.modules.saas.modules.application.comprehensive.transfer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment_ViewBinding;

public class ComprehensiveTransferFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Holds the fragment until unbind and is null afterwards, which is how a repeated unbind is
   * detected.
   */
  private ComprehensiveTransferFragment target;

  public ComprehensiveTransferFragment_ViewBinding(ComprehensiveTransferFragment target,
      View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from the layout or the
    // view has a different type. A renamed or removed view therefore shows up when the fragment's
    // view is bound, rather than as a null in setData.
    target.tvTranname = Utils.findRequiredViewAsType(source, R.id.tv_tranname, "field 'tvTranname'", TextView.class);
    target.tvTrandate = Utils.findRequiredViewAsType(source, R.id.tv_trandate, "field 'tvTrandate'", TextView.class);
    target.tvTranno = Utils.findRequiredViewAsType(source, R.id.tv_tranno, "field 'tvTranno'", TextView.class);
    target.tvTranman = Utils.findRequiredViewAsType(source, R.id.tv_tranman, "field 'tvTranman'", TextView.class);
    target.tvLcaltel = Utils.findRequiredViewAsType(source, R.id.tv_Lcaltel, "field 'tvLcaltel'", TextView.class);
    target.tvArrivetel = Utils.findRequiredViewAsType(source, R.id.tv_arrivetel, "field 'tvArrivetel'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.tvFtmonth = Utils.findRequiredViewAsType(source, R.id.tv_ftmonth, "field 'tvFtmonth'", TextView.class);
    target.tvMidsendmoney = Utils.findRequiredViewAsType(source, R.id.tv_midsendmoney, "field 'tvMidsendmoney'", TextView.class);
    target.tvFtland = Utils.findRequiredViewAsType(source, R.id.tv_ftland, "field 'tvFtland'", TextView.class);
    target.tvDischargemoney = Utils.findRequiredViewAsType(source, R.id.tv_dischargemoney, "field 'tvDischargemoney'", TextView.class);
    target.tvOhtermoney = Utils.findRequiredViewAsType(source, R.id.tv_ohtermoney, "field 'tvOhtermoney'", TextView.class);
    target.tvSdate = Utils.findRequiredViewAsType(source, R.id.tv_sdate, "field 'tvSdate'", TextView.class);
    target.tvStype = Utils.findRequiredViewAsType(source, R.id.tv_stype, "field 'tvStype'", TextView.class);
    target.tvSidno = Utils.findRequiredViewAsType(source, R.id.tv_sidno, "field 'tvSidno'", TextView.class);
    target.tvSphone = Utils.findRequiredViewAsType(source, R.id.tv_sphone, "field 'tvSphone'", TextView.class);
    // The sign section container is bound as a LinearLayout because setData toggles its visibility
    // as a whole.
    target.llSign = Utils.findRequiredViewAsType(source, R.id.ll_sign, "field 'llSign'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ComprehensiveTransferFragment target = this.target;
    // A second unbind call throws IllegalStateException because the first call already set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the destroyed view hierarchy; any code
    // touching these fields after unbind will find null.
    target.tvTranname = null;
    target.tvTrandate = null;
    target.tvTranno = null;
    target.tvTranman = null;
    target.tvLcaltel = null;
    target.tvArrivetel = null;
    target.tvTotalMoney = null;
    target.tvPayMoney = null;
    target.tvFtmonth = null;
    target.tvMidsendmoney = null;
    target.tvFtland = null;
    target.tvDischargemoney = null;
    target.tvOhtermoney = null;
    target.tvSdate = null;
    target.tvStype = null;
    target.tvSidno = null;
    target.tvSphone = null;
    target.llSign = null;

    super.unbind();
  }
}
