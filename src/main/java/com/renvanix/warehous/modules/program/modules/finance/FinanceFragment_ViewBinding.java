/*
 * Connects FinanceFragment to its layout. The constructor looks up the date selector and both
 * total text views, then wires six clickable rows to the fragment's handlers; unbind reverses all
 * of it. Each click goes through a DebouncingOnClickListener, and each clicked view is kept in a
 * field so unbind can detach its listener.
 */
package com.renvanix.warehous.modules.program.modules.finance;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment_ViewBinding;
import com.renvanix.warehous.widget.RadioDateHorizontal;

public class FinanceFragment_ViewBinding extends BaseFragment_ViewBinding {
	/**
	 * Non-null from construction until unbind; null marks the bindings as cleared.
	 */
	private FinanceFragment target;

	private View view2131296930;
	private View view2131296906;
	private View view2131296892;
	private View view2131296909;
	private View view2131296893;
	private View view2131296970;

	public FinanceFragment_ViewBinding(final FinanceFragment target, View source) {
		super(target, source);
		this.target = target;

		// A missing id or a view of another type throws, and the quoted text names the field in
		// the error message.
		target.radioDateHorizontal = Utils.findRequiredViewAsType(source, R.id.v_date_check, "field 'radioDateHorizontal'", RadioDateHorizontal.class);
		target.tvYs = Utils.findRequiredViewAsType(source, R.id.tv_ys, "field 'tvYs'", TextView.class);
		target.tvyf = Utils.findRequiredViewAsType(source, R.id.tv_yf, "field 'tvyf'", TextView.class);
		View view;
		view = Utils.findRequiredView(source, R.id.ll_financial_voucher, "method 'onFinancialVoucher'");
		view2131296930 = view;
		// The debouncing listener drops repeat clicks that arrive before the previous one has been
		// handled, so a quick double tap does not open a screen twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onFinancialVoucher();
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_capital_account, "method 'onCapitalAccount'");
		view2131296906 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onCapitalAccount();
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_account_payable, "method 'noAccountsPayable'");
		view2131296892 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.noAccountsPayable();
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_collection_settlement, "method 'onCollectionSettlement'");
		view2131296909 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onCollectionSettlement();
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_account_receivable, "method 'onAccountReceivable'");
		view2131296893 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onAccountReceivable();
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_payment_settlement, "method 'onPaymentSettlement'");
		view2131296970 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onPaymentSettlement();
			}
		});
	}

	@Override
	public void unbind() {
		FinanceFragment target = this.target;
		// A second unbind throws instead of silently doing nothing.
		if(target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.radioDateHorizontal = null;
		target.tvYs = null;
		target.tvyf = null;

		// Removing the listeners stops these views from keeping the fragment reachable through the
		// anonymous listeners after unbinding.
		view2131296930.setOnClickListener(null);
		view2131296930 = null;
		view2131296906.setOnClickListener(null);
		view2131296906 = null;
		view2131296892.setOnClickListener(null);
		view2131296892 = null;
		view2131296909.setOnClickListener(null);
		view2131296909 = null;
		view2131296893.setOnClickListener(null);
		view2131296893 = null;
		view2131296970.setOnClickListener(null);
		view2131296970 = null;

		// The base binding is cleared last, after this class's own fields.
		super.unbind();
	}
}
