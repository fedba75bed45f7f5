/*
 * Pairs the void-waybill view and presenter. The presenter loads a waybill by key and deletes one
 * by id and version, and the view receives the loaded entity, a failure message or a delete
 * confirmation.
 */
package com.renvanix.warehous.modules.program.modules.application.voidorder;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.ComprehensiveEntity;

public interface VoidWaybillContract {
	interface View extends BaseContract.View {
		void requestListSuccess(ComprehensiveEntity entity);

		void requestListFail(String error);

		void deleteSuccess(String message);
	}

	interface Presenter extends BaseContract.Presenter<View> {
		/**
		 * 根据查询关键字获取运单详情
		 */
		void loadFTComprehens(String key);

		void deleteData(String FtId,String version);
	}
}
