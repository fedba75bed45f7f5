/*
 * Binds the fragment's views and click handlers to its layout and later releases them. The
 * constructor looks up each required view, stores it in the fragment's fields, and wires
 * debouncing click listeners. The site label goes to onSiteClick, and the four date buttons go to
 * onDateClick with the clicked view, so its id selects the range. The clickable views are kept
 * here so that unbind can remove their listeners, clear the fragment's fields and then let the
 * base class release its own bindings.
 */
package com.renvanix.warehous.modules.program.modules.application.receiptmanagement.receipt.record;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment_ViewBinding;
import com.renvanix.warehous.widget.RadioDateHorizontal;

public class ReceiptRecordFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ReceiptRecordFragment target;

  /**
   * These clickable views are held only so unbind can detach their listeners; each field pairs
   * with one listener set in the constructor.
   */
  private View view2131297864;

  private View view2131297151;

  private View view2131297153;

  private View view2131297138;

  private View view2131297145;

  public ReceiptRecordFragment_ViewBinding(final ReceiptRecordFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, and its description names the field and
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.tv_site, "field 'tvSite' and method 'onSiteClick'");
    target.tvSite = Utils.castView(view, R.id.tv_site, "field 'tvSite'", TextView.class);
    view2131297864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSiteClick();
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", RadioDateHorizontal.class);
    target.rlSignFilter = Utils.findRequiredViewAsType(source, R.id.rl_sign_filter, "field 'rlSignFilter'", RelativeLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rb_today, "method 'onDateClick'");
    view2131297151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view lets onDateClick switch on its id, since all four date buttons
        // share this handler.
        target.onDateClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_week, "method 'onDateClick'");
    view2131297153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_mouth, "method 'onDateClick'");
    view2131297138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_self, "method 'onDateClick'");
    view2131297145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReceiptRecordFragment target = this.target;
    // A second unbind call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after its layout is gone.
    target.tvSite = null;
    target.tvDate = null;
    target.rlSignFilter = null;
    target.rvList = null;
    target.smartRefresh = null;

    view2131297864.setOnClickListener(null);
    view2131297864 = null;
    view2131297151.setOnClickListener(null);
    view2131297151 = null;
    view2131297153.setOnClickListener(null);
    view2131297153 = null;
    view2131297138.setOnClickListener(null);
    view2131297138 = null;
    view2131297145.setOnClickListener(null);
    view2131297145 = null;

    // The base bindings are released last, after this class's own fields and listeners.
    super.unbind();
  }
}
