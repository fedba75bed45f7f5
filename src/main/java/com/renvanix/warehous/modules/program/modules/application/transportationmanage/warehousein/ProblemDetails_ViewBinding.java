/*
 * Binds the eight ProblemDetails views by id with ButterKnife after the base class binds its own,
 * and clears them again on unbind.
 */
package com.renvanix.warehous.modules.program.modules.application.transportationmanage.warehousein;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.base.BaseUpLoadActivity_ViewBinding;

public class ProblemDetails_ViewBinding extends BaseUpLoadActivity_ViewBinding {
  private ProblemDetails target;

  @UiThread
  public ProblemDetails_ViewBinding(ProblemDetails target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProblemDetails_ViewBinding(ProblemDetails target, View source) {
    // The base bindings run first, so the base activity's fields are set before these.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view is not of the given type;
    // the quoted text names the field in that error.
    target.endregion = Utils.findRequiredViewAsType(source, R.id.endregion, "field 'endregion'", TextView.class);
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
    ProblemDetails target = this.target;
    // A second unbind fails here instead of nulling the fields twice.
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

    // The base class clears its own bindings last, the reverse of the constructor order.
    super.unbind();
  }
}
