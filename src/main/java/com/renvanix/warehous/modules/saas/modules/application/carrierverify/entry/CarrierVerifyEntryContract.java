/*
 * Defines the two sides of the carrier reconciliation screen: the view receives parsed rows
 * through showData, and the presenter fetches them in loadData from the filter values and paging
 * numbers that the activity passes.
 */
package com.renvanix.warehous.modules.saas.modules.application.carrierverify.entry;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.saas.entity.CarrierVerifyEntryEntity;

import java.util.List;

public interface CarrierVerifyEntryContract {
	interface View extends BaseContract.View {
		void showData(List<CarrierVerifyEntryEntity> showTransfer);
	}

	interface Presenter extends BaseContract.Presenter<CarrierVerifyEntryContract.View> {
		void loadData(String supplierName, String beginDate, String endDate, String[] sites, int pageNum, int limit);
	}
}
