/*
 * Connects SetActivity to its layout. The constructor looks up the version text view and the four
 * tappable rows, keeps each row, and attaches a debouncing listener that forwards the click to the
 * matching handler on the activity. unbind reverses this: it nulls the activity field, removes
 * each listener and drops the kept views. It works only once, and a second call throws
 * IllegalStateException.
 */
package com.renvanix.warehous.modules.saas.modules.person.setup;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;

public class SetActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SetActivity target;

  private View view2131297250;

  private View view2131297217;

  private View view2131297189;

  private View view2131296391;

  public SetActivity_ViewBinding(SetActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SetActivity_ViewBinding(SetActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The required lookups throw when the id is missing from the layout, and the message names the
    // field or method, so every view bound here must exist in activity_set.
    target.tv_version_code = Utils.findRequiredViewAsType(source, R.id.tv_version_code, "field 'tv_version_code'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_version, "method 'clickVersion'");
    view2131297250 = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so one fast double tap cannot, for example, run logout twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickVersion();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_our, "method 'clickOur'");
    view2131297217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickOur();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clear_cache, "method 'clickClearCache'");
    view2131297189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickClearCache();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_exit_login, "method 'clickExitLogin'");
    view2131296391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickExitLogin();
      }
    });
  }

  @Override
  public void unbind() {
    SetActivity target = this.target;
    // target doubles as the bound flag: it is nulled first, so a repeat call fails here instead of
    // touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_version_code = null;

    // Each listener is removed before its view reference is dropped, so the view no longer holds
    // the activity through its listener.
    view2131297250.setOnClickListener(null);
    view2131297250 = null;
    view2131297217.setOnClickListener(null);
    view2131297217 = null;
    view2131297189.setOnClickListener(null);
    view2131297189 = null;
    view2131296391.setOnClickListener(null);
    view2131296391 = null;

    super.unbind();
  }
}
