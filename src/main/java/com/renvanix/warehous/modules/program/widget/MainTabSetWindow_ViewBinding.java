/*
 * Binds a MainTabSetWindow to views inside a source view. It fills the grid field and routes
 * clicks on tv_ok and tv_cancle to onOK and onCancle through debouncing listeners. The constructor
 * does all the binding. unbind undoes it once, and a second call throws IllegalStateException.
 */
package com.renvanix.warehous.modules.program.widget;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;

public class MainTabSetWindow_ViewBinding implements Unbinder {
  private MainTabSetWindow target;

  private View view2131296924;

  private View view2131296777;

  public MainTabSetWindow_ViewBinding(MainTabSetWindow target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the layout has no view with this id, or if that view is not
    // a GridView.
    target.gv_view = Utils.findRequiredViewAsType(source, R.id.gv_view, "field 'gv_view'", GridView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onOK'");
    view2131296924 = view;
    // The debouncing listener turns a burst of rapid clicks into a single onOK call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOK();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'onCancle'");
    view2131296777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancle();
      }
    });
  }

  @Override
  public void unbind() {
    MainTabSetWindow target = this.target;
    // A null target means unbind already ran, so repeated unbinding fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gv_view = null;

    // Listeners are removed before the references are dropped, so the views stop referring to the
    // target.
    view2131296924.setOnClickListener(null);
    view2131296924 = null;
    view2131296777.setOnClickListener(null);
    view2131296777 = null;
  }
}
