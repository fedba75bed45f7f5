/*
 * Connects WalletActivity's annotated fields and click methods to the views of its layout, and
 * undoes that on unbind. The constructor looks up each required view under the given root. It
 * assigns the five view fields and wires four clickable views to wchat, ipay, refresh and sure,
 * keeping those four views so unbind can remove their listeners. unbind clears the target's fields
 * and listeners, then calls the base unbind, and it can run once.
 */
package com.renvanix.warehous.modules.program.modules.person.wallet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;

public class WalletActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WalletActivity target;

  private View wchatView;
  private View ipayView;
  private View refreshView;
  private View sureView;

  public WalletActivity_ViewBinding(WalletActivity target) {
    // Uses the window's decor view as the root, so every id is searched for across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing view, or one of another type, makes the lookup throw, and the quoted text names
    // the field in the message.
    target.wchatImg = Utils.findRequiredViewAsType(source, R.id.wchat_img, "field 'wchatImg'", ImageView.class);
    target.ipayImg = Utils.findRequiredViewAsType(source, R.id.ipay_img, "field 'ipayImg'", ImageView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
    target.siteText = Utils.findRequiredViewAsType(source, R.id.site_text, "field 'siteText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wchat, "method 'wchat'");
    wchatView = view;
    // The debouncing listener drops a click that comes right after another, so a quick double tap
    // on sure does not start two top-ups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wchat();
      }
    });
    view = Utils.findRequiredView(source, R.id.ipay, "method 'ipay'");
    ipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ipay();
      }
    });
    view = Utils.findRequiredView(source, R.id.refresh, "method 'refresh'");
    refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refresh();
      }
    });
    view = Utils.findRequiredView(source, R.id.sure, "method 'sure'");
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sure();
      }
    });
  }

  @Override
  public void unbind() {
    WalletActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wchatImg = null;
    target.ipayImg = null;
    target.amount = null;
    target.recyclerView = null;
    target.siteText = null;

    wchatView.setOnClickListener(null);
    wchatView = null;
    ipayView.setOnClickListener(null);
    ipayView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
    sureView.setOnClickListener(null);
    sureView = null;

    super.unbind();
  }
}
