/*
 * Connects TransferStockFragment to its layout: each required view is looked up under the source
 * view, cast and stored in a field of the fragment, and clickable ones get debounced listeners
 * that call the fragment's handlers. Two strings are also read from resources at bind time. The
 * superclass binds its own views first. unbind undoes the work in reverse: it clears the
 * fragment's view fields, removes the listeners, then lets the superclass clear its part. The
 * constructor must run before unbind, and unbind may run only once.
 */
package com.renvanix.warehous.modules.program.modules.application.transfer.stock;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.modules.application.transfer.base.TransferBaseFragment_ViewBinding;
import com.renvanix.warehous.widget.RadioDateHorizontal;

public class TransferStockFragment_ViewBinding extends TransferBaseFragment_ViewBinding {
  /**
   * Non-null only while bound; unbind sets it to null, so a second unbind call throws
   * IllegalStateException.
   */
  private TransferStockFragment target;

  /**
   * Clickable views are kept here as well as in the fragment, because unbind nulls the fragment's
   * fields before it removes these listeners.
   */
  private View tvTabLeftView;
  private View tvTabRightView;
  private View btSubmitView;
  private View tvAllView;
  private View tvTypeView;

  public TransferStockFragment_ViewBinding(final TransferStockFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the quoted text names the
    // field and method for that error message.
    view = Utils.findRequiredView(source, R.id.tv_tab_left, "field 'tvTabLeft' and method 'onTabSelect'");
    target.tvTabLeft = Utils.castView(view, R.id.tv_tab_left, "field 'tvTabLeft'", TextView.class);
    tvTabLeftView = view;
    // Both tab views call onTabSelect with the clicked view, so the fragment tells the left and
    // right tabs apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabSelect(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_right, "field 'tvTabRight' and method 'onTabSelect'");
    target.tvTabRight = Utils.castView(view, R.id.tv_tab_right, "field 'tvTabRight'", TextView.class);
    tvTabRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabSelect(p0);
      }
    });
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onSubmit'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    btSubmitView = view;
    // The clicked view is dropped because onSubmit takes no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onAllSelect'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view to TextView and throws with a message naming
        // onAllSelect's first parameter if the cast fails.
        target.onAllSelect(Utils.castParam(p0, "doClick", 0, "onAllSelect", 0, TextView.class));
      }
    });
    target.llTabParent = Utils.findRequiredViewAsType(source, R.id.ll_table_parent, "field 'llTabParent'", LinearLayout.class);
    target.rlFilter = Utils.findRequiredViewAsType(source, R.id.rl_filter, "field 'rlFilter'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onType'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    tvTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onType(p0);
      }
    });
    target.viewDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'viewDate'", RadioDateHorizontal.class);

    // The strings are read once from the source view's context resources; unbind does not clear
    // them because they hold no view.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.transferBatch = res.getString(R.string.transfer_batch);
    target.transferSing = res.getString(R.string.transfer_sing);
  }

  @Override
  public void unbind() {
    TransferStockFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the view fields keeps the fragment from holding views after unbind.
    target.tvTabLeft = null;
    target.tvTabRight = null;
    target.llTab = null;
    target.llBottom = null;
    target.btSubmit = null;
    target.tvAll = null;
    target.llTabParent = null;
    target.rlFilter = null;
    target.tvType = null;
    target.viewDate = null;

    // Each listener captures the fragment, so it is removed to break the link from the view back
    // to the fragment.
    tvTabLeftView.setOnClickListener(null);
    tvTabLeftView = null;
    tvTabRightView.setOnClickListener(null);
    tvTabRightView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;

    // The superclass is cleared last, reversing the order used in the constructor.
    super.unbind();
  }
}
