/*
 * Contract between the arrived-list screen and its presenter. The view receives a list of
 * VehicleDetailsEntity or a failure message, and the presenter loads that list for a date range
 * and a status code passed as a string.
 */
package com.renvanix.warehous.modules.program.modules.application.dispatch.arrivate.reachorder;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.VehicleDetailsEntity;

import java.util.List;

public interface ReachOderContract {
    interface View extends BaseContract.View {
        void loadListSuccess(List<VehicleDetailsEntity> datas);
        void loadListFail( String msg);
    }

    interface Presenter extends BaseContract.Presenter<View> {
        void loadArriveList(String date1, String date2, String status);
    }
}
