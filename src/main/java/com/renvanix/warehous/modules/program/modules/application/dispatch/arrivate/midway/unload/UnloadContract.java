/*
 * Contract for the unload screen: the presenter loads waybills for a vehicle id and submits an
 * unload for one site, and the view receives the loaded list or a failure message.
 */
package com.renvanix.warehous.modules.program.modules.application.dispatch.arrivate.midway.unload;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.VehicleDetailsEntity;

import java.util.List;

public interface UnloadContract {


	interface View extends BaseContract.View {
		void loadListSuccess(List<VehicleDetailsEntity> entityList);

		void loadListFail(String msg);
	}

	interface Presenter extends BaseContract.Presenter<View> {
		void loadEntryList(String vid);

		void pushDischargeCargo(String vid,String userName,String site,String status);
	}

}
