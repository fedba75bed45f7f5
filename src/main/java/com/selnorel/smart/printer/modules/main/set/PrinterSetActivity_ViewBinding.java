/*
 * Binds a PrinterSetActivity's settings screen. Two switches, the printer-edit row, the
 * upload-template row and the mode label become activity fields. The upload row, plus eight rows
 * that get no field, send their clicks to activity methods such as templateUpload, setPrinterType,
 * downloadTemplate, templateRestore and helper. The switches get checked-change listeners instead
 * of click listeners. The base constructor binds the title-bar views first, and unbind clears the
 * fields, detaches all eleven listeners and finishes with the base unbind.
 */
package com.selnorel.smart.printer.modules.main.set;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnorel.smart.printer.R;
import com.selnorel.smart.printer.base.BaseActivity_ViewBinding;

@SuppressWarnings("all")
public class PrinterSetActivity_ViewBinding extends BaseActivity_ViewBinding {
	private PrinterSetActivity target;

	/**
	 * One field per view that got a listener, so unbind can detach each one; there are eleven, and
	 * two of them are switches.
	 */
	private View view2131493050;
	private View view2131493046;
	private View view2131493049;
	private View view2131493038;
	private View view2131493037;
	private View view2131493044;
	private View view2131493033;
	private View view2131493032;
	private View view2131493041;
	private View view2131493043;
	private View view2131493030;

	@UiThread
	public PrinterSetActivity_ViewBinding(PrinterSetActivity target) {
		// Searches from the window's decor view, so the content view must already be set.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public PrinterSetActivity_ViewBinding(final PrinterSetActivity target, View source) {
		super(target, source);

		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.s_window, "field 's_window' and method 'switchWindowModel'");
		target.s_window = Utils.castView(view, R.id.s_window, "field 's_window'", Switch.class);
		// The view is cast to CompoundButton because setOnCheckedChangeListener is declared there,
		// not on View.
		view2131493050 = view;
		((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton p0, boolean p1) {
			}
		});
		// Looked up as a field only; it gets no listener, so it is not among the kept views.
		target.rl_printer_edit = Utils.findRequiredViewAsType(source, R.id.rl_printer_edit, "field 'rl_printer_edit'", RelativeLayout.class);
		view = Utils.findRequiredView(source, R.id.rl_upload_template, "field 'rl_upload_template' and method 'templateUpload'");
		target.rl_upload_template = Utils.castView(view, R.id.rl_upload_template, "field 'rl_upload_template'", RelativeLayout.class);
		view2131493046 = view;
		// Debounced like the other rows, so a quick second tap on the upload row is dropped until
		// the first click is handled.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.templateUpload(p0);
			}
		});
		// tv_mode is a plain TextView field; the mode row that opens setPrinterModel is a separate
		// view.
		target.tv_mode = Utils.findRequiredViewAsType(source, R.id.tv_mode, "field 'tv_mode'", TextView.class);
		view = Utils.findRequiredView(source, R.id.s_printer_edit, "field 's_printer_edit' and method 'switchPrinterEdit'");
		target.s_printer_edit = Utils.castView(view, R.id.s_printer_edit, "field 's_printer_edit'", Switch.class);
		view2131493049 = view;
		((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton p0, boolean p1) {
			}
		});
		// This row and the seven after it are found only to attach a click listener. The activity
		// holds no field for them, so the view fields here are their only references in this
		// binding.
		view = Utils.findRequiredView(source, R.id.rl_printer_type, "method 'setPrinterType'");
		view2131493038 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.setPrinterType(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_printer_mode, "method 'setPrinterModel'");
		view2131493037 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.setPrinterModel(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_synchronization, "method 'downloadTemplate'");
		view2131493044 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.downloadTemplate(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_new_template, "method 'templateNew'");
		view2131493033 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.templateNew(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_manager_template, "method 'templateManager'");
		view2131493032 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.templateManager(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_restore_template, "method 'templateRestore'");
		view2131493041 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.templateRestore(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_special, "method 'setSpecial'");
		view2131493043 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.setSpecial(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_helper, "method 'helper'");
		view2131493030 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.helper(p0);
			}
		});
	}

	@Override
	public void unbind() {
		PrinterSetActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Fields are cleared first. Then each kept view loses its listener in the order the
		// listeners were attached, and the two switch views go through a CompoundButton cast
		// because their fields are typed View.
		target.s_window = null;
		target.rl_printer_edit = null;
		target.rl_upload_template = null;
		target.tv_mode = null;
		target.s_printer_edit = null;

		((CompoundButton) view2131493050).setOnCheckedChangeListener(null);
		view2131493050 = null;
		view2131493046.setOnClickListener(null);
		view2131493046 = null;
		((CompoundButton) view2131493049).setOnCheckedChangeListener(null);
		view2131493049 = null;
		view2131493038.setOnClickListener(null);
		view2131493038 = null;
		view2131493037.setOnClickListener(null);
		view2131493037 = null;
		view2131493044.setOnClickListener(null);
		view2131493044 = null;
		view2131493033.setOnClickListener(null);
		view2131493033 = null;
		view2131493032.setOnClickListener(null);
		view2131493032 = null;
		view2131493041.setOnClickListener(null);
		view2131493041 = null;
		view2131493043.setOnClickListener(null);
		view2131493043 = null;
		view2131493030.setOnClickListener(null);
		view2131493030 = null;

		// Last step, after every listener here is gone; the base unbind clears the title-bar
		// fields and its own target.
		super.unbind();
	}
}
