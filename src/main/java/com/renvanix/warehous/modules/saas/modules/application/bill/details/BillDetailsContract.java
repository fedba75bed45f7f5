/*
 * Pairs the bill-details presenter, which loads a bill by shipNo, with its view, which receives
 * either the loaded BillEntity or a failure message.
 */
package com.renvanix.warehous.modules.saas.modules.application.bill.details;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.saas.entity.BillEntity;

public interface BillDetailsContract {
	interface Presenter extends BaseContract.Presenter<BillDetailsContract.View>{
		void loadBillData(String shipNo);
	}
	interface View extends BaseContract.View{
		void loadSuccess(BillEntity billEntity);
		void loadFail(String msg);
	}
}
