/*
 * Pairs the presenter calls the details screen makes, loading entries by vehicle id and submitting
 * ids for review, with the view callbacks that receive the list result.
 */
package com.renvanix.warehous.modules.program.modules.application.orderdriver.details;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.VehicleDetailsEntity;

import java.util.List;

public interface DriverOrderDetailsContract {
    interface Presenter extends BaseContract.Presenter<View> {

        void loadEntryList(String id);


        /**
         * Receives the FTIDs of the picked rows, in selection order.
         */
        void examineBill(String[] id);

    }

    interface View extends BaseContract.View {

        void loadListSuccess(List<VehicleDetailsEntity> voList);

        void loadListFail(String msg);
    }
}
