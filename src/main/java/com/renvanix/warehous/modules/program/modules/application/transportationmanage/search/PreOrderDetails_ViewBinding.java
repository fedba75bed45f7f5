/*
 * Binds PreOrderDetails's views with ButterKnife. The constructor first lets the base class bind
 * its own views, then looks up each required view by id in the source view and assigns it to the
 * matching field. unbind clears these fields before the base bindings.
 */
package com.renvanix.warehous.modules.program.modules.application.transportationmanage.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.base.BaseUpLoadActivity_ViewBinding;

public class PreOrderDetails_ViewBinding extends BaseUpLoadActivity_ViewBinding {
  private PreOrderDetails target;

  public PreOrderDetails_ViewBinding(PreOrderDetails target) {
    // This uses the window's decor view, so the activity's content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PreOrderDetails_ViewBinding(PreOrderDetails target, View source) {
    super(target, source);

    this.target = target;

    target.endregion = Utils.findRequiredViewAsType(source, R.id.endregion, "field 'endregion'", TextView.class);
    // The field mOstatus is bound to R.id.ostatus. findRequiredViewAsType throws if the view is
    // missing or has another type.
    target.mOstatus = Utils.findRequiredViewAsType(source, R.id.ostatus, "field 'mOstatus'", TextView.class);
    target.ocustcontract = Utils.findRequiredViewAsType(source, R.id.ocustcontract, "field 'ocustcontract'", TextView.class);
    target.est = Utils.findRequiredViewAsType(source, R.id.est, "field 'est'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.rvPic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rvPic'", RecyclerView.class);
    target.btSure = Utils.findRequiredViewAsType(source, R.id.bt_sure, "field 'btSure'", Button.class);
  }

  @Override
  public void unbind() {
    PreOrderDetails target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.endregion = null;
    target.mOstatus = null;
    target.ocustcontract = null;
    target.est = null;
    target.remark = null;
    target.rvList = null;
    target.rvPic = null;
    target.btSure = null;

    super.unbind();
  }
}
