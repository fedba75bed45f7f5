/*
 * Binds a PrinterTypeSetActivity: the tab layout, pager, model, device, pairing, auth and
 * print-count texts, three rows and a save button become activity fields, all as required lookups.
 * Clicks on the save button and on four setter views go to save, setModel, setDevice, setPrintNum
 * and setAuth. Each goes through a debounced listener that passes the clicked view. Title-bar
 * views come from the base constructor first, and unbind clears the fields and five listeners
 * before calling the base unbind.
 */
package com.selnorel.smart.printer.modules.main.set;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnorel.smart.printer.R;
import com.selnorel.smart.printer.base.BaseActivity_ViewBinding;

@SuppressWarnings("all")
public class PrinterTypeSetActivity_ViewBinding extends BaseActivity_ViewBinding {
	private PrinterTypeSetActivity target;

	/**
	 * Five kept click targets, one per forwarded method, held only so unbind can detach their
	 * listeners.
	 */
	private View view2131492909;
	private View view2131493140;
	private View view2131493134;
	private View view2131493145;
	private View view2131493120;

	@UiThread
	public PrinterTypeSetActivity_ViewBinding(PrinterTypeSetActivity target) {
		// Searches from the window's decor view, so the content view must already be set.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public PrinterTypeSetActivity_ViewBinding(final PrinterTypeSetActivity target, View source) {
		super(target, source);

		this.target = target;

		View view;
		// Typed lookups check the view's class, so a view of another class under this id makes
		// construction throw.
		target.t_tab = Utils.findRequiredViewAsType(source, R.id.t_tab, "field 't_tab'", TabLayout.class);
		target.v_pager = Utils.findRequiredViewAsType(source, R.id.v_pager, "field 'v_pager'", ViewPager.class);
		target.tv_model = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tv_model'", TextView.class);
		target.tv_device = Utils.findRequiredViewAsType(source, R.id.tv_device, "field 'tv_device'", TextView.class);
		target.tv_device_pair = Utils.findRequiredViewAsType(source, R.id.tv_device_pair, "field 'tv_device_pair'", TextView.class);
		target.tv_auth = Utils.findRequiredViewAsType(source, R.id.tv_auth, "field 'tv_auth'", TextView.class);
		target.tv_print_num = Utils.findRequiredViewAsType(source, R.id.tv_print_num, "field 'tv_print_num'", TextView.class);
		target.ll_device = Utils.findRequiredViewAsType(source, R.id.ll_device, "field 'll_device'", RelativeLayout.class);
		target.ll_auth = Utils.findRequiredViewAsType(source, R.id.ll_auth, "field 'll_auth'", RelativeLayout.class);
		target.ll_print_num = Utils.findRequiredViewAsType(source, R.id.ll_print_num, "field 'll_print_num'", RelativeLayout.class);
		// The save button is both a field and a click target, so it is looked up once and then
		// cast to Button.
		view = Utils.findRequiredView(source, R.id.bt_save, "field 'bt_save' and method 'save'");
		target.bt_save = Utils.castView(view, R.id.bt_save, "field 'bt_save'", Button.class);
		view2131492909 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.save(p0);
			}
		});
		// The four setter views get no activity field; the kept view fields are their only
		// references here.
		view = Utils.findRequiredView(source, R.id.tv_model_set, "method 'setModel'");
		view2131493140 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.setModel(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_device_set, "method 'setDevice'");
		view2131493134 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.setDevice(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_print_num_set, "method 'setPrintNum'");
		view2131493145 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.setPrintNum(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_auth_set, "method 'setAuth'");
		view2131493120 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.setAuth(p0);
			}
		});
	}

	@Override
	public void unbind() {
		PrinterTypeSetActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Clears all eleven fields set in the constructor, including the save button, before
		// detaching listeners.
		target.t_tab = null;
		target.v_pager = null;
		target.tv_model = null;
		target.tv_device = null;
		target.tv_device_pair = null;
		target.tv_auth = null;
		target.tv_print_num = null;
		target.ll_device = null;
		target.ll_auth = null;
		target.ll_print_num = null;
		target.bt_save = null;

		view2131492909.setOnClickListener(null);
		view2131492909 = null;
		view2131493140.setOnClickListener(null);
		view2131493140 = null;
		view2131493134.setOnClickListener(null);
		view2131493134 = null;
		view2131493145.setOnClickListener(null);
		view2131493145 = null;
		view2131493120.setOnClickListener(null);
		view2131493120 = null;

		// Last, so the base unbind can null the title-bar fields and its own target after this
		// level is done.
		super.unbind();
	}
}
