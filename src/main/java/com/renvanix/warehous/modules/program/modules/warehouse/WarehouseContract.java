/*
 * Declares the warehouse home screen's view–presenter pair. The presenter loads the in/out totals
 * for a date range and warehouse center, and separately the tile list, and returns them through
 * the view's two show methods.
 */
package com.renvanix.warehous.modules.program.modules.warehouse;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.WareHouseModeEntity;

import java.util.List;

public interface WarehouseContract {

    interface Presenter extends BaseContract.Presenter<View> {
        void loadComprehensive(String startDate, String endDate, String foreignID);
        void loadMode();
    }
    interface View extends BaseContract.View {
        void showComprehensive(long inCount, long outCount);
        void showMode(List<WareHouseModeEntity> list);
    }
}
