/*
 * Defines the two sides of the entry list screen: the presenter loads by sid and answers the view
 * with either the parsed list or an error message.
 */
package com.renvanix.warehous.modules.program.modules.application.shorts.arrivate.entry;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.VehicleIDEntryEntity;

import java.util.List;

/**
 * 短途物流 - 到货登记
 */
public interface ShortArrivateEntryContract {
    interface View extends BaseContract.View {
        void requestListSuccess(List<VehicleIDEntryEntity> listSuccess);

        void requestFail(String errorMsg);
    }

    interface Presenter extends BaseContract.Presenter<View> {
        void loadShortArriveEntry(String sid);
    }

}
