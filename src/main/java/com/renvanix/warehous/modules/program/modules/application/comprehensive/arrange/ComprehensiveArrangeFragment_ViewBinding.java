/*
 * Connects the fields of ComprehensiveArrangeFragment to the views of its layout and releases them
 * again. The constructor looks up each id in the given root view and stores the typed result in
 * the fragment's field. unbind clears the same fields, so the fragment holds no views after its
 * view is destroyed. The base binding is set up first and released last.
 */
package com.renvanix.warehous.modules.program.modules.application.comprehensive.arrange;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment_ViewBinding;

public class ComprehensiveArrangeFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ComprehensiveArrangeFragment target;

  public ComprehensiveArrangeFragment_ViewBinding(ComprehensiveArrangeFragment target, View source) {
    super(target, source);

    // The target is kept so that unbind can reach the same fragment later; a null target marks the
    // bindings as cleared.
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, naming the field in the message, so a layout change that drops one of these ids fails
    // here rather than later.
    target.tvShid = Utils.findRequiredViewAsType(source, R.id.tv_shid, "field 'tvShid'", TextView.class);
    target.tvShCarno = Utils.findRequiredViewAsType(source, R.id.tv_shCarno, "field 'tvShCarno'", TextView.class);
    target.tvShdriver = Utils.findRequiredViewAsType(source, R.id.tv_shdriver, "field 'tvShdriver'", TextView.class);
    target.tvShtel = Utils.findRequiredViewAsType(source, R.id.tv_shtel, "field 'tvShtel'", TextView.class);
    target.tvQsman = Utils.findRequiredViewAsType(source, R.id.tv_qsman, "field 'tvQsman'", TextView.class);
    target.tvQscarno = Utils.findRequiredViewAsType(source, R.id.tv_qscarno, "field 'tvQscarno'", TextView.class);
    target.tvQsdate = Utils.findRequiredViewAsType(source, R.id.tv_qsdate, "field 'tvQsdate'", TextView.class);
    target.tvQsremark = Utils.findRequiredViewAsType(source, R.id.tv_qsremark, "field 'tvQsremark'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.tvAddMan = Utils.findRequiredViewAsType(source, R.id.tv_addman, "field 'tvAddMan'", TextView.class);
    target.llShid = Utils.findRequiredViewAsType(source, R.id.ll_shid, "field 'llShid'", LinearLayout.class);
    target.llShCarno = Utils.findRequiredViewAsType(source, R.id.ll_ShCarno, "field 'llShCarno'", LinearLayout.class);
    target.llShdriver = Utils.findRequiredViewAsType(source, R.id.ll_Shdriver, "field 'llShdriver'", LinearLayout.class);
    target.llShtel = Utils.findRequiredViewAsType(source, R.id.ll_Shtel, "field 'llShtel'", LinearLayout.class);
    target.SHFTMoney = Utils.findRequiredViewAsType(source, R.id.SHFTMoney, "field 'SHFTMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    ComprehensiveArrangeFragment target = this.target;
    // A second unbind call finds the target already null and throws instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShid = null;
    target.tvShCarno = null;
    target.tvShdriver = null;
    target.tvShtel = null;
    target.tvQsman = null;
    target.tvQscarno = null;
    target.tvQsdate = null;
    target.tvQsremark = null;
    target.tvTel = null;
    target.tvAddMan = null;
    target.llShid = null;
    target.llShCarno = null;
    target.llShdriver = null;
    target.llShtel = null;
    target.SHFTMoney = null;

    super.unbind();
  }
}
