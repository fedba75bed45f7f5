/*
 * Connects VoidWaybillActivity's fields and click handlers to the views of its layout. The
 * constructor looks up each required view by id, stores it in the matching activity field, and
 * sets debouncing click listeners on the scan, search and delete views. Those listeners call
 * onScan, onQuery and onDelete. unbind reverses this: it clears the activity fields, removes the
 * listeners, drops its own view references and then lets the base binding unbind. A binding can be
 * unbound only once.
 */
package com.renvanix.warehous.modules.program.modules.application.voidorder;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity_ViewBinding;
import com.renvanix.warehous.widget.SearchBar;

public class VoidWaybillActivity_ViewBinding extends BaseActivity_ViewBinding {
	private VoidWaybillActivity target;

	/**
	 * References to the three clickable views are kept so unbind can remove their listeners.
	 */
	private View view2131296853;
	private View view2131296427;
	private View view2131296623;

	public VoidWaybillActivity_ViewBinding(VoidWaybillActivity target) {
		// The one-argument form binds against the activity window's decor view, so lookups search
		// the whole window.
		this(target, target.getWindow().getDecorView());
	}

	public VoidWaybillActivity_ViewBinding(final VoidWaybillActivity target, View source) {
		super(target, source);

		this.target = target;

		// Each lookup is of a required view, so a layout missing one of these ids fails here at
		// bind time rather than later in the activity.
		target.vSearch = Utils.findRequiredViewAsType(source, R.id.v_search, "field 'vSearch'", SearchBar.class);
		target.tvftid = Utils.findRequiredViewAsType(source, R.id.tv_ftid, "field 'tvftid'", TextView.class);
		target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
		target.tvCargono = Utils.findRequiredViewAsType(source, R.id.tv_cargono, "field 'tvCargono'", TextView.class);
		target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
		target.tvSite = Utils.findRequiredViewAsType(source, R.id.tv_site, "field 'tvSite'", TextView.class);
		target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
		target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
		target.tvAddman = Utils.findRequiredViewAsType(source, R.id.tv_addman, "field 'tvAddman'", TextView.class);
		target.tvTransport = Utils.findRequiredViewAsType(source, R.id.tv_transport, "field 'tvTransport'", TextView.class);
		target.tvDelivery = Utils.findRequiredViewAsType(source, R.id.tv_delivery, "field 'tvDelivery'", TextView.class);
		target.receiptOrder = Utils.findRequiredViewAsType(source, R.id.receipt_order, "field 'receiptOrder'", TextView.class);
		target.tvZDYPM = Utils.findRequiredViewAsType(source, R.id.tv_ZDY_PM, "field 'tvZDYPM'", TextView.class);
		target.tvZDYModelqty = Utils.findRequiredViewAsType(source, R.id.tv_ZDY_Model_qty, "field 'tvZDYModelqty'", TextView.class);
		view2131296853 = Utils.findRequiredView(source, R.id.iv_scan, "method 'onScan'");
		// DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double
		// tap does not run a handler twice.
		view2131296853.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onScan();
			}
		});
		view2131296427 = Utils.findRequiredView(source, R.id.bt_search, "method 'onQuery'");
		view2131296427.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onQuery();
			}
		});
		view2131296623 = Utils.findRequiredView(source, R.id.delete, "method 'onDelete'");
		// The delete view calls onDelete, which opens the confirmation dialog only when a record
		// is loaded.
		view2131296623.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onDelete();
			}
		});
	}

	@Override
	public void unbind() {
		VoidWaybillActivity target = this.target;
		// target is nulled first, so a second unbind throws instead of clearing twice.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.vSearch = null;
		target.tvftid = null;
		target.tvStatus = null;
		target.tvCargono = null;
		target.tvEnd = null;
		target.tvSite = null;
		target.tvLine = null;
		target.tvDate = null;
		target.tvAddman = null;
		target.tvTransport = null;
		target.tvDelivery = null;
		target.receiptOrder = null;
		target.tvZDYPM = null;
		target.tvZDYModelqty = null;

		// Listeners are removed before the references are dropped, so the views no longer call
		// into the activity.
		view2131296853.setOnClickListener(null);
		view2131296853 = null;
		view2131296427.setOnClickListener(null);
		view2131296427 = null;
		view2131296623.setOnClickListener(null);
		view2131296623 = null;

		super.unbind();
	}
}
