/*
 * Binds the popup's layout views to its fields and routes clicks on the select-all and OK texts to
 * clickAllSelect and onOK through debounced listeners. The constructor looks up each view by id
 * and throws if one is missing or has the wrong type. unbind clears the fields and listeners and
 * works only once, since a second call throws IllegalStateException.
 */
package com.renvanix.warehous.modules.program.widget.paramter;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.widget.BasePopuWindow_ViewBinding;

public class ParamterCheckWindow_ViewBinding extends BasePopuWindow_ViewBinding {
  private ParamterCheckWindow target;

  /**
   * Kept so that unbind can remove the select-all click listener.
   */
  private View view2131297506;

  /**
   * Kept so that unbind can remove the OK click listener.
   */
  private View view2131297742;

  public ParamterCheckWindow_ViewBinding(ParamterCheckWindow target, View source) {
    // The base class binds its own views before this popup's fields are set.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_allselect, "field 'tv_allselect' and method 'clickAllSelect'");
    target.tv_allselect = Utils.castView(view, R.id.tv_allselect, "field 'tv_allselect'", TextView.class);
    view2131297506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAllSelect();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'onOK'");
    target.tv_ok = Utils.castView(view, R.id.tv_ok, "field 'tv_ok'", TextView.class);
    view2131297742 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOK();
      }
    });
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.srl_refresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srl_refresh'", SwipeRefreshLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
  }

  @Override
  public void unbind() {
    ParamterCheckWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail with the exception above.
    this.target = null;

    target.tv_allselect = null;
    target.tv_ok = null;
    target.rv_list = null;
    target.srl_refresh = null;
    target.et_search = null;

    view2131297506.setOnClickListener(null);
    view2131297506 = null;
    view2131297742.setOnClickListener(null);
    view2131297742 = null;

    // The base bindings are released after this class's own fields and listeners.
    super.unbind();
  }
}
