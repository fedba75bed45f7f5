/*
 * Connects SetBillDefaultActivity to its layout. The constructor looks up ll_content and tv_right
 * under the source view, and ButterKnife throws if either is missing. It then routes taps on
 * tv_right to save(). unbind reverses this: it clears the field, removes the click listener and
 * then unbinds the base class.
 */
package com.renvanix.warehous.modules.saas.modules.person.params.defaults;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;

public class SetBillDefaultActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SetBillDefaultActivity target;

  private View tvRightView;

  public SetBillDefaultActivity_ViewBinding(SetBillDefaultActivity target) {
	// With only the activity given, the window's decor view is the root for all the lookups.
	this(target, target.getWindow().getDecorView());
  }

  public SetBillDefaultActivity_ViewBinding(final SetBillDefaultActivity target, View source) {
	super(target, source);

	this.target = target;

	target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
	View view;
	view = Utils.findRequiredView(source, R.id.tv_right, "method 'save'");
	tvRightView = view;
	// ButterKnife's debouncing listener ignores rapid repeat taps, so a quick double tap does not
	// run save() twice.
	view.setOnClickListener(new DebouncingOnClickListener() {
	  @Override
	  public void doClick(View p0) {
		target.save();
	  }
	});
  }

  @Override
  public void unbind() {
	SetBillDefaultActivity target = this.target;
	// A second unbind finds target already cleared and throws instead of unbinding twice.
	if (target == null) throw new IllegalStateException("Bindings already cleared.");
	this.target = null;

	target.ll_content = null;

	tvRightView.setOnClickListener(null);
	tvRightView = null;

	super.unbind();
  }
}
