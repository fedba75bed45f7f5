/*
 * Butter Knife binding that finds every @BindView field of DispatchInfoMFragment in the given root
 * view, wires bt_next to onNextData and fills the two dimension fields. unbind reverses all of
 * this.
 */
package com.renvanix.warehous.modules.program.modules.application.dispatch.manage.fragment.info;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment_ViewBinding;
import com.renvanix.warehous.widget.CustomInputView;

public class DispatchInfoMFragment_ViewBinding extends BaseFragment_ViewBinding {
  private DispatchInfoMFragment target;

  private View btNextView;

  public DispatchInfoMFragment_ViewBinding(final DispatchInfoMFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is missing or its view has the wrong type, so the
    // layout must contain all of these views.
    target.civStart = Utils.findRequiredViewAsType(source, R.id.civ_start, "field 'civStart'", CustomInputView.class);
    target.civCarno = Utils.findRequiredViewAsType(source, R.id.civ_carno, "field 'civCarno'", CustomInputView.class);
    target.civVtype = Utils.findRequiredViewAsType(source, R.id.civ_vtype, "field 'civVtype'", CustomInputView.class);
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onNextData'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    btNextView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not call
    // onNextData twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNextData();
      }
    });
    target.llVerticalParent = Utils.findRequiredViewAsType(source, R.id.ll_vertical_parent, "field 'llVerticalParent'", LinearLayout.class);
    target.civAccountName = Utils.findRequiredViewAsType(source, R.id.civ_account_name, "field 'civAccountName'", CustomInputView.class);
    target.civAccountBack = Utils.findRequiredViewAsType(source, R.id.civ_account_back, "field 'civAccountBack'", CustomInputView.class);
    target.flAccountInfo = Utils.findRequiredViewAsType(source, R.id.fl_account_info, "field 'flAccountInfo'", FlexboxLayout.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // Dimensions are converted to pixels for the current device before being stored on the
    // fragment.
    target.sideHeight = res.getDimensionPixelSize(R.dimen.dp_400);
    target.typeHeight = res.getDimensionPixelSize(R.dimen.dp_40);
  }

  @Override
  public void unbind() {
    DispatchInfoMFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civStart = null;
    target.civCarno = null;
    target.civVtype = null;
    target.btNext = null;
    target.llVerticalParent = null;
    target.civAccountName = null;
    target.civAccountBack = null;
    target.flAccountInfo = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    btNextView.setOnClickListener(null);
    btNextView = null;

    super.unbind();
  }
}
