/*
 * Binds a PrinterClassicActivity to its layout: the bill text, label and receiver areas, empty
 * text and three print buttons become activity fields, and each button's click goes to printLabel,
 * printReceiver or printAll. The base constructor first binds the shared title-bar views. Every
 * lookup here is required, so a layout missing any of these views stops construction with an
 * exception. unbind undoes this class's work, then hands off to the base unbind.
 */
package com.selnorel.smart.printer.modules.main.printer.classic;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnorel.smart.printer.R;
import com.selnorel.smart.printer.base.BaseActivity_ViewBinding;

@SuppressWarnings("all")
public class PrinterClassicActivity_ViewBinding extends BaseActivity_ViewBinding {
	/**
	 * Kept apart from the base class's own target; each level clears its copy, and null here makes
	 * a repeated unbind throw.
	 */
	private PrinterClassicActivity target;

	/**
	 * The three button views are kept only so unbind can detach their click listeners.
	 */
	private View view2131492906;
	private View view2131492907;
	private View view2131492905;

	@UiThread
	public PrinterClassicActivity_ViewBinding(PrinterClassicActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public PrinterClassicActivity_ViewBinding(final PrinterClassicActivity target, View source) {
		super(target, source);

		this.target = target;

		View view;
		target.tv_bill = Utils.findRequiredViewAsType(source, R.id.tv_bill, "field 'tv_bill'", TextView.class);
		target.v_label = Utils.findRequiredView(source, R.id.v_label, "field 'v_label'");
		target.v_receiver = Utils.findRequiredView(source, R.id.v_receiver, "field 'v_receiver'");
		target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
		view = Utils.findRequiredView(source, R.id.bt_print_label, "field 'bt_print_label' and method 'printLabel'");
		target.bt_print_label = Utils.castView(view, R.id.bt_print_label, "field 'bt_print_label'", Button.class);
		view2131492906 = view;
		// The debouncing listener ignores a repeat click until the current one has been handled,
		// so a quick double tap calls printLabel once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.printLabel(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.bt_print_receiver, "field 'bt_print_receiver' and method 'printReceiver'");
		target.bt_print_receiver = Utils.castView(view, R.id.bt_print_receiver, "field 'bt_print_receiver'", Button.class);
		view2131492907 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.printReceiver(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.bt_print_all, "field 'bt_print_all' and method 'printAll'");
		target.bt_print_all = Utils.castView(view, R.id.bt_print_all, "field 'bt_print_all'", Button.class);
		view2131492905 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.printAll(p0);
			}
		});
	}

	@Override
	public void unbind() {
		PrinterClassicActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tv_bill = null;
		target.v_label = null;
		target.v_receiver = null;
		target.tv_empty = null;
		target.bt_print_label = null;
		target.bt_print_receiver = null;
		target.bt_print_all = null;

		view2131492906.setOnClickListener(null);
		view2131492906 = null;
		view2131492907.setOnClickListener(null);
		view2131492907 = null;
		view2131492905.setOnClickListener(null);
		view2131492905 = null;

		// Runs after this class has cleared its own fields and listeners; the base unbind then
		// clears the title-bar fields.
		super.unbind();
	}
}
