/*
 * Defines how the vehicle-detail screen and its presenter talk to each other. The activity calls
 * loadEntryList with the vehicle id, and the presenter answers through loadListSuccess with parsed
 * entries or through loadFail with the server's message.
 */
package com.renvanix.warehous.modules.program.modules.application.dispatch.arrivate.vehicledetails;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.VehicleDetailsEntity;

import java.util.List;

public interface VehicleDetailsContract {
    interface View extends BaseContract.View {
        void loadListSuccess(List<VehicleDetailsEntity> vehicleDetailsEntity);

        void loadFail(String error);
    }

    interface Presenter extends BaseContract.Presenter<VehicleDetailsContract.View> {
        void loadEntryList(String vid);
    }
}
