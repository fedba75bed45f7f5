/*
 * Connects the activity's tab, select-all, batch and submit views to their handler methods through
 * debounced click listeners, on top of the bindings set up by BaseSignActivity_ViewBinding. unbind
 * detaches these listeners, drops the references and then calls the base unbind.
 */
package com.renvanix.warehous.modules.saas.modules.application.sign.signreceipt;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.saas.modules.application.sign.base.BaseSignActivity_ViewBinding;

public class SignReceiptActivity_ViewBinding extends BaseSignActivity_ViewBinding {
  private SignReceiptActivity target;

  private View tvTabLeftView;
  private View tvTabRightView;
  private View tvAllView;
  private View tvBatchView;
  private View btSubmitView;

  public SignReceiptActivity_ViewBinding(SignReceiptActivity target) {
    // Views are looked up under the window's decor view, which covers the whole layout.
    this(target, target.getWindow().getDecorView());
  }

  public SignReceiptActivity_ViewBinding(final SignReceiptActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredView fails with the quoted method name if the id is missing from the layout.
    tvTabLeftView = Utils.findRequiredView(source, R.id.tv_tab_left, "method 'onTabSelect'");
    tvTabLeftView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTabSelect(clicked);
      }
    });
    tvTabRightView = Utils.findRequiredView(source, R.id.tv_tab_right, "method 'onTabSelect'");
    tvTabRightView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTabSelect(clicked);
      }
    });
    tvAllView = Utils.findRequiredView(source, R.id.tv_all, "method 'onAllSelect'");
    tvAllView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is cast to TextView to match onAllSelect's parameter.
        target.onAllSelect(Utils.castParam(clicked, "doClick", 0, "onAllSelect", 0, TextView.class));
      }
    });
    tvBatchView = Utils.findRequiredView(source, R.id.tv_batch, "method 'onBatchModel'");
    tvBatchView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBatchModel();
      }
    });
    btSubmitView = Utils.findRequiredView(source, R.id.bt_submit, "method 'onSubmit'");
    btSubmitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvTabLeftView.setOnClickListener(null);
    tvTabLeftView = null;
    tvTabRightView.setOnClickListener(null);
    tvTabRightView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvBatchView.setOnClickListener(null);
    tvBatchView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;

    super.unbind();
  }
}
