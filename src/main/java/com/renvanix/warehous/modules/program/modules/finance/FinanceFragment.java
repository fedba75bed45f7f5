/*
 * Shows the total receivable and payable money for a chosen date range, plus six entries that each
 * open another finance screen after a permission check. After injection the fragment attaches
 * itself to FinancePresenter, and init loads today's totals. The date tags and the custom date
 * picker update the shared startDate and endDate fields, then reload with the same type and site.
 * The presenter answers through showData, which sums the rows by type into the two text views.
 */
package com.renvanix.warehous.modules.program.modules.finance;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.DateEntity;
import com.renvanix.warehous.modules.base.BaseFragment;
import com.renvanix.warehous.modules.program.entity.ReceiverPayEntity;
import com.renvanix.warehous.modules.program.local.Permissions;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.utils.ConvertUtils;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.DatePicker;
import com.renvanix.warehous.widget.RadioDateHorizontal;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Describe: 财务
 */

public class FinanceFragment extends BaseFragment<FinancePresenter> implements FinanceContract.View{

	@BindView(R.id.v_date_check)
	RadioDateHorizontal radioDateHorizontal;
	@BindView(R.id.tv_ys)
	TextView tvYs;
	@BindView(R.id.tv_yf)
	TextView tvyf;

	Permissions permissions;

	/**
	 * The current query range; every reload, including one from the picker, reads and writes these
	 * fields.
	 */
	String startDate;
	String endDate;
	String site, type;

	@Override
	public int getLayout() {
		return R.layout.fragment_finance;
	}

	@Override
	public void onFragmentViewCreated() {
		super.onFragmentViewCreated();
		setFragmentTitle(getString(R.string.main_bottom_finance));
		fragmentComponent.inject(this);
		// If injection left no presenter, init is skipped, so no data loads and no date listeners
		// are set.
		if(presenter == null) {
			return;
		}
		presenter.attachView(this);
		init();
	}

	private void init() {
		// Created before any load or click, so the permission checks in the click handlers and in
		// showData have an instance to use.
		permissions = new Permissions(getActivity());

		startDate = endDate = DateUtil.getCurrentDate();
		radioDateHorizontal.setChangeWeekAndMouthContent();

		site = UserHelpers.getInstance().getUser().getLogSite();
		// Type stays 全部 and site stays the login site for every request this fragment makes.
		type = "全部";

		presenter.loadData(startDate, endDate, type, site);

		// This only marks the today tag as selected; the load for today already started above.
		radioDateHorizontal.setDefault(RadioDateHorizontal.TODAY);   // the first load is today's
		radioDateHorizontal.setOnTagClick(new View.OnClickListener(){
			@Override
			public void onClick(View view) {
				switch (view.getId()) {
					case R.id.rb_today:
						/*今日*/
						startDate = endDate = DateUtil.getCurrentDate();
						presenter.loadData(startDate, endDate, type, site);
						break;
					case R.id.rb_week:
						/*本周*/
						startDate = DateUtil.getInterValDate(7);
						endDate = DateUtil.getCurrentDate();
						presenter.loadData(startDate, endDate, type, site);
						break;
					case R.id.rb_mouth:
						/*本月*/
						startDate = DateUtil.getInterValDate(30);
						endDate = DateUtil.getCurrentDate();
						presenter.loadData(startDate, endDate, type, site);
						break;
					// A custom range loads nothing here; the request is sent only when the picker
					// reports completion.
					case R.id.rb_self:
						/*选择日期*/
						onCallDatePicker(startDate, endDate);
						break;
				}
			}
		});
	}

	/*财务凭证*/
	@OnClick(R.id.ll_financial_voucher)
	void onFinancialVoucher() {
		// Each entry checks its own permission code and, without it, shows a message and opens
		// nothing; every entry passes 101 as the request code to ARouter's navigation.
		if(!permissions.hasPermission(59006L)) {
			UIUtils.showMsg(getActivity(), getString(R.string.tips_no_permission));
			return;
		}
		// Only this route carries an argument: param_arg0 set to add.
		ARouter.getInstance().build("/program/modules/finance/financialvoucher/FinancialVoucherActivity")
				.withString("param_arg0","add")
				.navigation(getActivity(), 101);

	}

	/*资金账户*/
	@OnClick(R.id.ll_capital_account)
	void onCapitalAccount() {
		if(!permissions.hasPermission(59005L)) {
			UIUtils.showMsg(getActivity(), getString(R.string.tips_no_permission));
			return;
		}
		ARouter.getInstance().build("/program/modules/application/captial/CapitalActivity").navigation(getActivity(), 101);

	}

	/*应付账款*/
	@OnClick(R.id.ll_account_payable)
	void noAccountsPayable() {
		if(!permissions.hasPermission(59002L)) {
			UIUtils.showMsg(getActivity(), getString(R.string.tips_no_permission));
			return;
		}
		ARouter.getInstance().build("/program/modules/finance/accountspayable/AccountsPayableActivity").navigation(getActivity(), 101);

	}

	/*提成结算*/
	@OnClick(R.id.ll_collection_settlement)
	void onCollectionSettlement() {
		if(!permissions.hasPermission(59003L)) {
			UIUtils.showMsg(getActivity(), getString(R.string.tips_no_permission));
			return;
		}
		ARouter.getInstance().build("/program/modules/finance/collectionsettlement/CollectionSettlementActivity").navigation(getActivity(), 101);

	}

	/*应收账款*/
	@OnClick(R.id.ll_account_receivable)
	void onAccountReceivable() {
		if(!permissions.hasPermission(59001L)) {
			UIUtils.showMsg(getActivity(), getString(R.string.tips_no_permission));
			return;
		}
		ARouter.getInstance().build("/program/modules/finance/accountsreceivable/AccountsReceivableActivity").navigation(getActivity(), 101);

	}

	/*排款结算*/
	@OnClick(R.id.ll_payment_settlement)
	void onPaymentSettlement() {
		if(!permissions.hasPermission(59004L)) {
			UIUtils.showMsg(getActivity(), getString(R.string.tips_no_permission));
			return;
		}
		ARouter.getInstance().build("/program/modules/finance/paymentsettlement/PaymentSettlementActivity").navigation(getActivity(), 101);

	}

	public void onCallDatePicker(String startDate, String endDate) {
		// The first child of the activity's content view serves as the anchor the picker is shown
		// against.
		View view = ((ViewGroup) getActivity().findViewById(android.R.id.content)).getChildAt(0);
		DatePicker pop = new DatePicker(context);
		pop.setCompleteListener(new DatePicker.onCompletedListener() {
			@Override
			public void onCompleted(DateEntity entity) {
				// The tag label is each date with its first five characters dropped, joined by a
				// slash.
				radioDateHorizontal.setSelfText(entity.getStartDate().substring(5)+"/"+entity.getEndDate().substring(5));
				// The qualified names are needed because a plain startDate here would name the
				// method's parameter, not the field.
				FinanceFragment.this.startDate = entity.getStartDate();
				FinanceFragment.this.endDate = entity.getEndDate();
				presenter.loadData(FinanceFragment.this.startDate, FinanceFragment.this.endDate, type, site);
			}
		});
		pop.onShow(view, startDate, endDate, 0);
	}

	@Override
	public void showData(List<ReceiverPayEntity> data) {
		// Rows of type 应收 add to yingShou and rows of type 应付 add to yingFu; other types are
		// ignored, and an empty list leaves both at 0.0. For example, rows 应收 100.5, 应付 20 and 应收
		// 50 give 150.5 and 20.
		double yingShou = 0.0;
		double yingFu = 0.0;
		for(ReceiverPayEntity entity : data) {
			if(entity.getType().equals("应收")) {
				yingShou += entity.getFMoney();
			} else if(entity.getType().equals("应付")) {
				yingFu += entity.getFMoney();
			}
		}
		// Without the permission checked here, both totals are shown as *** even though they were
		// fetched and summed.
		tvYs.setText(permissions.hasPermission(59L) ? "￥"+ ConvertUtils.resumerScientific(yingShou) : "***");
		tvyf.setText(permissions.hasPermission(59L) ? "￥"+ ConvertUtils.resumerScientific(yingFu) : "***");
		tvYs.setSelected(true);
		tvyf.setSelected(true);
	}
}
