/*
 * Binds a PrinterTypeActivity: the list becomes rv_list, and clicks on the tv_right view call
 * newType with no argument. The base binding has already stored that same view in the tv_right
 * field as an optional lookup. Here the lookup is required, so a layout without that view throws.
 */
package com.selnorel.smart.printer.modules.main.set;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnorel.smart.printer.R;
import com.selnorel.smart.printer.base.BaseActivity_ViewBinding;

@SuppressWarnings("all")
public class PrinterTypeActivity_ViewBinding extends BaseActivity_ViewBinding {
	private PrinterTypeActivity target;

	/**
	 * Kept only so unbind can remove the newType click listener.
	 */
	private View view2131493148;

	@UiThread
	public PrinterTypeActivity_ViewBinding(PrinterTypeActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public PrinterTypeActivity_ViewBinding(final PrinterTypeActivity target, View source) {
		super(target, source);

		this.target = target;

		View view;
		target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
		view = Utils.findRequiredView(source, R.id.tv_right, "method 'newType'");
		view2131493148 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.newType();
			}
		});
	}

	@Override
	public void unbind() {
		PrinterTypeActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.rv_list = null;

		view2131493148.setOnClickListener(null);
		view2131493148 = null;

		// Called after this class's cleanup, which leaves tv_right itself for the base unbind to
		// null.
		super.unbind();
	}
}
