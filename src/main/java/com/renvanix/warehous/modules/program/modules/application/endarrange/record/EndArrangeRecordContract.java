/*
 * Defines the view and presenter pair for a date-ranged list of arranged cars. The presenter loads
 * or deletes records by their SHID, and the view receives either the parsed list or a failure
 * message.
 */
package com.renvanix.warehous.modules.program.modules.application.endarrange.record;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.ArrangeCarEntity;

import java.util.List;

public interface EndArrangeRecordContract {
    interface View extends BaseContract.View{

        void requestCarListFail(String message);

        void requestCatListSuccess(List<ArrangeCarEntity> list);

    }
    interface Presenter extends BaseContract.Presenter<View> {

        void loadCarList(String startDate, String endDate);

        void loadFTList(String startDate, String endDate);

        void deleteCar(String shid);
    }
}
